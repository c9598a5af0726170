/*
 * Runs one HTTP request on AsyncTask's thread pool and builds an HttpResponse from the status, the
 * headers and a binary or text body. A null result stands for an I/O failure. An AsyncTask runs
 * only once, so each request needs a new executor.
 */
package jp.co.calsazo.tver.basis.http;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import jp.co.calsazo.tver.basis.debug.DebugLog;

/**
 * Runs one HTTP request in the background and reports its response, or its failure, to the
 * listener on the main thread. A cancelled request reports nothing.
 */
public class HttpRequestExecutor extends AsyncTask<HttpRequest, Void, HttpResponse> {
    private static final String TAG = HttpRequestExecutor.class.getSimpleName();

    /**
     * The connect and read timeouts are separate, so a slow response gets longer than a slow
     * connect.
     */
    private static final int CONNECT_TIMEOUT_MS = 15000;
    private static final int READ_TIMEOUT_MS = 30000;

    public interface HttpRequestExecutorListener {
        void onRequestFinish(HttpRequest request, HttpResponse response);

        void onRequestError(HttpRequest request);
    }

    private HttpRequestExecutorListener listener;
    /**
     * Kept so onPostExecute can hand the same request back to the listener.
     */
    private HttpRequest request;

    public void setHttpRequestListener(HttpRequestExecutorListener listener) {
        this.listener = listener;
    }

    public void executeRequest(HttpRequest request) {
        this.request = request;
        // Uses the shared pool, so several requests run in parallel rather than one by one on the
        // serial default.
        executeOnExecutor(THREAD_POOL_EXECUTOR, request);
    }

    @Override
    protected HttpResponse doInBackground(HttpRequest... requests) {
        HttpRequest request = requests[0];
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.setRequestMethod(request.getMethod());
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                // Headers with null values are skipped.
                if (header.getValue() != null) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // Only methods other than GET and DELETE get a body, and it is sent form-encoded.
            if (!request.isMethodGet() && !request.isMethodDelete()) {
                byte[] body = request.getEncodedParams().getBytes(HttpHeader.DEFAULT_ENCODING);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; " + HttpHeader.CHARSET_UTF8);
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }

            int status = connection.getResponseCode();
            Map<String, String> headers = HttpResponse.parseHeader(connection);
            String contentType = headers.get(HttpHeader.CONTENT_TYPE);
            // Image, audio and video responses are read as raw bytes. Everything else is read as
            // text.
            if (contentType != null && (contentType.startsWith(HttpHeader.CONTENT_TYPE_IMAGE)
                    || contentType.startsWith(HttpHeader.CONTENT_TYPE_AUDIO)
                    || contentType.startsWith(HttpHeader.CONTENT_TYPE_VIDEO))) {
                return new HttpResponse(status, headers, HttpResponse.parseBinaryBody(connection));
            }
            // A failed status with no error stream returns headers only, with no body to read.
            if (!HttpStatusCode.isSuccess(status) && connection.getErrorStream() == null) {
                return new HttpResponse(status, headers);
            }
            return new HttpResponse(status, headers, HttpResponse.parseTextBody(connection));
        } catch (IOException e) {
            DebugLog.e(TAG, e.getMessage(), e);
            // A null result makes onPostExecute call onRequestError.
            return null;
        } finally {
            if (connection != null) {
                // Runs on every path, including the early returns, so the connection is always
                // released.
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(HttpResponse response) {
        // With no listener set, the result is dropped.
        if (listener == null) {
            return;
        }
        if (response != null) {
            listener.onRequestFinish(request, response);
        } else {
            listener.onRequestError(request);
        }
    }
}
