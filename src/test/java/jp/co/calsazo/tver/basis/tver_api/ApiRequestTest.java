/*
 * Checks that ApiRequest keeps query parameters and headers in separate maps. It goes through both
 * the four-argument constructor and the three-argument one that takes no headers.
 */
package jp.co.calsazo.tver.basis.tver_api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import jp.co.calsazo.tver.basis.http.HttpRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {
    @Test
    public void paramsGoToTheQueryAndHeadersToTheHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("q", "1");
        Map<String, String> headers = new HashMap<>();
        headers.put("X-A", "b");

        // The trailing {} makes an anonymous subclass, so the test can construct ApiRequest
        // without a subclass of its own.
        ApiRequest request = new ApiRequest("/v4/x", HttpRequest.METHOD_GET, params, headers) {};

        assertEquals("b", request.getHeaders().get("X-A"));
        // The parameter name q must not turn up among the headers.
        assertNull(request.getHeaders().get("q"));
        assertEquals("1", request.getParams().get("q"));
        assertEquals("1", new ApiRequest("/v4/x", HttpRequest.METHOD_GET, params) {}.getParams().get("q"));
    }
}
