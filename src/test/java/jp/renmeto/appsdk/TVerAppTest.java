/*
 * Tests the SDK's static entry point against SdkServer. init in @Before loads the settings and
 * platform info. Content calls, an HTTP error, a session error and a failed init are then each
 * checked through the callback result. callback and result share the single slot got: callback
 * clears it and returns a callback that stores either the response or the error, and result waits
 * until the slot is filled.
 */
package jp.renmeto.appsdk;

import static jp.co.renmeto.sdk.SdkServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import jp.co.renmeto.sdk.SdkServer;
import jp.renmeto.appsdk.callback.TVerAppCallback;
import jp.renmeto.appsdk.core.TVerAppErrorCode;
import jp.renmeto.appsdk.core.api.response.TVerAppResponse;
import jp.renmeto.appsdk.data.TVerAppError;
import jp.renmeto.appsdk.data.TVerAppInitOptions;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TVerAppTest {
    /**
     * One slot holds the latest callback outcome, a response or an error, so result can be cast to
     * whichever type the test expects.
     */
    private final Object[] got = new Object[1];

    private TVerAppCallback<TVerAppResponse, TVerAppError> callback() {
        // Cleared when the callback is created, before the call is made, so result cannot return
        // the previous call's outcome.
        got[0] = null;
        return new TVerAppCallback<TVerAppResponse, TVerAppError>() {
            public void onSuccess(TVerAppResponse response) {
                got[0] = response;
            }

            public void onFailure(TVerAppError error) {
                got[0] = error;
            }
        };
    }

    private Object result() throws InterruptedException {
        // Waits through SdkServer.await until one of the callback methods has stored something.
        await(() -> got[0] != null);
        return got[0];
    }

    @Before
    public void init() throws Exception {
        TVerApp.init(new TVerAppInitOptions(SdkServer.base(), "4.0.0", TVerApp.PlatformType.ANDROID_TV), callback());
        // Every test needs a successful init first, and a failure here stops the test before its
        // body runs.
        assertTrue(result() instanceof TVerAppResponse);
        // The third argument is null here; the session test later passes "ms-expired" in that
        // place to make calls fail.
        TVerApp.setPlatformInfo("pu-test", "pt-test", null);
    }

    @Test
    public void contentCallsReturnParsedResults() throws Exception {
        TVerApp.callSeries("sr0001", callback());
        JSONObject series = new JSONObject(((TVerAppResponse) result()).getResult());
        // getResult returns a JSON string, and the parsed series title must match what the server
        // returns for sr0001.
        assertEquals("港町の灯台守", series.getJSONObject("content").getString("title"));

        TVerApp.callSeasonEpisodes("ss0002", callback());
        JSONObject episodes = new JSONObject(((TVerAppResponse) result()).getResult());
        // The first entry of the contents array for season ss0002 must be episode ep0004.
        assertEquals("ep0004", episodes.getJSONArray("contents").getJSONObject(0).getJSONObject("content").getString("id"));
    }

    @Test
    public void anHttpErrorReachesTheCallback() throws Exception {
        TVerApp.callSeries("sr9999", callback());
        TVerAppError error = (TVerAppError) result();
        // The error carries the raw HTTP response, and its own code repeats the status: 404 for an
        // unknown series.
        assertEquals(404, error.getHttpError().getResponse().code());
        assertEquals(404, error.getCode());
    }

    @Test
    public void aFailedSessionReachesTheCallbackAndTheErrorListener() throws Exception {
        TVerAppError[] session = new TVerAppError[1];
        // Registered before the failing call, so the session error also reaches this listener.
        TVerApp.setOnErrorListener(error -> session[0] = error);
        TVerApp.setPlatformInfo("pu-test", "pt-test", "ms-expired");
        TVerApp.callEpisode("ep0001", callback());
        TVerAppError error = (TVerAppError) result();
        assertEquals(10001, error.getCode());
        // The callback error's code must be 10001, and the error given to the listener must be
        // marked as a session error.
        assertTrue(session[0].isSessionError());
    }

    @Test
    public void initReportsAMissingSettingFile() throws Exception {
        System.clearProperty("tver.app.cdn"); // set by the app's stand-in server in other tests
        // A settings location under /nowhere must fail to download, giving
        // SettingJSONDownloadError's code.
        TVerApp.init(new TVerAppInitOptions(SdkServer.base() + "/nowhere", "4.0.0", TVerApp.PlatformType.ANDROID_TV), callback());
        TVerAppError error = (TVerAppError) result();
        assertEquals(TVerAppErrorCode.SettingJSONDownloadError.getCode(), error.getCode());
    }
}
