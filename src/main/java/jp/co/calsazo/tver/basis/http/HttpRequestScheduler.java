package jp.co.calsazo.tver.basis.http;

import android.util.Pair;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

/**
 * Scheduler for HTTP requests
 */
public class HttpRequestScheduler implements HttpRequestExecutor.HttpRequestExecutorListener {
  private static final String TAG = HttpRequestScheduler.class.getSimpleName();

  /**
   * No more than this many requests run at once. Later requests wait in FIFO order.
   */
  private static final int DEFAULT_POOL_SIZE = 5;
  private int requestPoolSize;
  /**
   * Holds only running requests, keyed by the request object, with the executor and the caller's
   * listener. Its size is what is compared with the pool size.
   */
  private Map<HttpRequest, Pair<HttpRequestExecutor, HttpRequestExecutor.HttpRequestExecutorListener>> processingRequest;
  private Queue<Pair<HttpRequest, HttpRequestExecutor.HttpRequestExecutorListener>> waitingQueue;

  /**
   * HttpRequestScheduler constructor
   *
   * @param poolSize maximum number of simultaneous requests
   */
  public HttpRequestScheduler(int poolSize) {
    this.requestPoolSize = poolSize;
    this.processingRequest = new HashMap<HttpRequest, Pair<HttpRequestExecutor,
        HttpRequestExecutor.HttpRequestExecutorListener>>();
    this.waitingQueue = new ArrayDeque<Pair<HttpRequest, HttpRequestExecutor.HttpRequestExecutorListener>>();
  }

  public HttpRequestScheduler() {
    this(DEFAULT_POOL_SIZE);
  }

  /**
   * Execute an HTTP request
   *
   * @param request the request
   * @param listener a listener for the request status
   */
  public void executeRequest(HttpRequest request, HttpRequestExecutor.HttpRequestExecutorListener listener) {
    if (processingRequest.size() < requestPoolSize) {
      HttpRequestExecutor executor = new HttpRequestExecutor();
      // The scheduler listens to the executor itself, so it can free the slot before forwarding
      // the result to the caller's listener.
      executor.setHttpRequestListener(this);
      executor.executeRequest(request);
      processingRequest.put(request, new Pair<HttpRequestExecutor,
          HttpRequestExecutor.HttpRequestExecutorListener>(executor, listener));
    } else {
      enqueue(new Pair<HttpRequest, HttpRequestExecutor.HttpRequestExecutorListener>(request, listener));
    }
  }

  /**
   * Cancel an HTTP request
   *
   * @param request the request to cancel
   */
  public void cancelRequest(HttpRequest request) {
    if (!processingRequest.containsKey(request)) {
      Pair<HttpRequest, HttpRequestExecutor.HttpRequestExecutorListener> waitingRequest = null;
      for (Pair<HttpRequest, HttpRequestExecutor.HttpRequestExecutorListener> r : waitingQueue) {
        // If the same request is queued more than once, only the last match is removed.
        if (r.first.equals(request)) {
          waitingRequest = r;
        }
      }

      if (waitingRequest != null) {
        waitingQueue.remove(waitingRequest);
      }

      return;
    }

    // cancel an unfinished request
    Pair<HttpRequestExecutor, HttpRequestExecutor.HttpRequestExecutorListener> pair =
        processingRequest.remove(request);
    HttpRequestExecutor requestExecutor = pair.first;
    executeWaitingRequest();

    // cancel the HttpRequestExecutor
    if (requestExecutor != null) {
      requestExecutor.cancel(true);
    }
  }

  /**
   * Add a request to the end of the waiting queue
   *
   * @param r the request
   */
  private void enqueue(Pair<HttpRequest, HttpRequestExecutor.HttpRequestExecutorListener> r) {
    waitingQueue.add(r);
  }

  /**
   * Remove and return the first request from the queue
   *
   * @return the first HTTP request in the queue; throws if there is no enqueued request
   */
  private Pair<HttpRequest, HttpRequestExecutor.HttpRequestExecutorListener> dequeue() {
    return waitingQueue.remove();
  }

  /**
   * Execute the first request from the waiting queue
   */
  private void executeWaitingRequest() {
    // Safe to call when the queue is empty.
    if (waitingQueue.size() <= 0) {
      return;
    }

    Pair<HttpRequest, HttpRequestExecutor.HttpRequestExecutorListener> pair = dequeue();
    executeRequest(pair.first, pair.second);
  }

  @Override
  public void onRequestFinish(HttpRequest request, HttpResponse response) {
    // The entry is removed before the next request is started, so that request sees a free slot.
    HttpRequestExecutor.HttpRequestExecutorListener listener = processingRequest.remove(request).second;
    executeWaitingRequest();
    if (listener != null) {
      listener.onRequestFinish(request, response);
    }
  }

  @Override
  public void onRequestError(HttpRequest request) {
    HttpRequestExecutor.HttpRequestExecutorListener listener = processingRequest.remove(request).second;
    executeWaitingRequest();
    if (listener != null) {
      listener.onRequestError(request);
    }
  }
}
