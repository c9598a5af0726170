/*
 * Runs SuggestDataManager against a local HttpServer that serves DICTIONARY at /dictionary.json
 * and 404 elsewhere, counting each hit. The request helper sends one DataRequest and idles the
 * main looper until the listener records a response or an error string, then returns the first
 * record. The tests check that the dictionary is fetched once and reused, and that a failed
 * download is reported while refresh requests fetch again.
 */
package jp.co.calsazo.tver.basis.data.api.v4.suggest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.DataManagerListener;
import jp.co.calsazo.tver.basis.model.Suggest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SuggestDataManagerTest {
    /**
     * The assertions below depend on exactly these two entries and their i1 keys.
     */
    private static final String DICTIONARY = "{\"contents\":["
            + "{\"name\":\"Drama A\",\"i1\":\"|dramaa|\",\"o1\":2,\"t\":\"series\",\"id\":\"s1\"},"
            + "{\"name\":\"News\",\"i1\":\"|news|\",\"o1\":1,\"t\":\"series\",\"id\":\"s2\"}]}";

    private HttpServer server;
    private String base;
    private final AtomicInteger hits = new AtomicInteger();
    private final List<Object> results = new ArrayList<>();

    private final DataManagerListener listener = new DataManagerListener() {
        @Override
        public void onRequestFinish(DataRequest input, DataResponse output) {
            results.add(output);
        }

        @Override
        public void onRequestError(DataRequest dataRequest) {
            results.add("error");
        }

        @Override
        public void onRequestErrorAndSessionExpire(DataRequest dataRequest) {
            results.add("expired");
        }
    };

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free loopback port, which is read back into base.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            // Only this exact path succeeds; /missing.json in the second test gets 404.
            boolean found = exchange.getRequestURI().getPath().equals("/dictionary.json");
            byte[] body = (found ? DICTIONARY : "not found").getBytes("UTF-8");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private Object request(SuggestDataManager manager, DataRequest request, String path) throws Exception {
        results.clear();
        assertTrue(manager.request(request, base + path));
        // The main looper is idled in the loop so results posted to it get delivered. If ten
        // seconds pass without a result, results.get(0) throws and fails the test.
        for (long end = System.currentTimeMillis() + 10000; results.isEmpty() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return results.get(0);
    }

    private static String names(Object response) {
        StringBuilder names = new StringBuilder();
        for (Suggest suggest : ((SuggestDataKeywordSearchResponse) response).getSuggests()) {
            names.append(suggest.getName()).append(';');
        }
        return names.toString();
    }

    @Test
    public void downloadsTheDictionaryOnceAndAnswersKeywordSearchesFromIt() throws Exception {
        SuggestDataManager manager = new SuggestDataManager(RuntimeEnvironment.getApplication());
        manager.addDataManagerListener(listener);

        assertEquals("Drama A;", names(request(manager, new SuggestDataKeywordSearchRequest("drama"), "/dictionary.json")));
        SuggestDataKeywordSearchRequest forward = new SuggestDataKeywordSearchRequest("ews");
        // Forward matching requires the keyword at the start, and ews starts neither entry, so the
        // list comes back empty.
        forward.setForwardMatch();
        assertEquals("", names(request(manager, forward, "/dictionary.json")));
        // Upper-case NEWS still finds News, so matching ignores case.
        assertEquals("News;", names(request(manager, new SuggestDataKeywordSearchRequest("NEWS"), "/dictionary.json")));
        // Three searches caused one hit, so the dictionary downloaded on the first search is
        // reused; the availability check with an empty path also answers from it.
        assertEquals(1, hits.get());
        assertTrue(((SuggestDataAvailableCheckResponse) request(manager, new SuggestDataAvailableCheckRequest(), "")).dataIsAvailable());
    }

    @Test
    public void reportsAFailedDownloadAsAnErrorAndRefreshesOnRequest() throws Exception {
        SuggestDataManager manager = new SuggestDataManager(RuntimeEnvironment.getApplication());
        manager.addDataManagerListener(listener);

        // A 404 on the download arrives through onRequestError, recorded as error.
        assertEquals("error", request(manager, new SuggestDataKeywordSearchRequest("news"), "/missing.json"));
        assertTrue(((SuggestDataRefreshResponse) request(manager, new SuggestDataRefreshRequest(), "/dictionary.json")).isResult());
        assertTrue(((SuggestDataRefreshResponse) request(manager, new SuggestDataRefreshRequest(), "/dictionary.json")).isResult());
        // One failed download plus two refreshes gives 3 hits, so every refresh downloads again
        // even when data is already held.
        assertEquals(3, hits.get());
    }
}
