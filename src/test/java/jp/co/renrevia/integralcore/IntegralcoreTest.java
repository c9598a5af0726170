/*
 * Sends Integralcore requests to an HttpServer on the loopback address that carries
 * IntegralcoreApi's handlers, and checks both what arrives and what comes back. Each test gets its
 * own server, which tearDown stops. send() fills in a questionnaire, waits on a latch for the
 * callback, and returns the answer. The measure test instead polls IntegralcoreApi.POSTS until the
 * request lands.
 */
package jp.co.renrevia.integralcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import jp.co.renrevia.integralcore.dtos.QuestionnaireDto;
import jp.co.renrevia.integralcore.views.IntegralcoreMeasureView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.IntegralcoreApi;

@RunWith(RobolectricTestRunner.class)
public class IntegralcoreTest {
    private HttpServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, so each test's server gets its own.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        IntegralcoreApi.register(server);
        server.start();
        // POSTS is static, so it is cleared for each test to make index 0 this test's first
        // request.
        IntegralcoreApi.POSTS.clear();
    }

    @After
    public void tearDown() {
        // stop(0) does not wait for exchanges in progress; the system property is cleared so a
        // later test never sees a value left by this one.
        server.stop(0);
        System.clearProperty("integralcore.url");
    }

    private QuestionnaireDto send(String birth, String postCode) throws Exception {
        QuestionnaireDto dto = new QuestionnaireDto();
        dto.uuid = "profile1";
        dto.birthYyyymm01 = birth;
        dto.postCode = postCode;
        dto.genderCode = 1;
        // The callback may run on another thread; the latch makes the answer's write happen before
        // the read below.
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<QuestionnaireDto> answer = new AtomicReference<>();
        Integralcore.sendQuestionnaireDto(context, dto, d -> {
            answer.set(d);
            done.countDown();
            return null;
        });
        // Fails the test if no answer arrives within 10 seconds, instead of hanging.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return answer.get();
    }

    @Test
    public void sendsQuestionnaireAndHandsBackTheAnswer() throws Exception {
        QuestionnaireDto answer = send("19880401", "1000001");
        // statusCode is a boxed Integer, so it is cast to int to pick assertEquals(long, long)
        // over the Object overload.
        assertEquals(200, (int) answer.statusCode);
        assertEquals("13100", answer.cityCode);
        JsonObject post = IntegralcoreApi.POSTS.get(0);
        assertEquals(2, post.get("requestType").getAsInt());
        assertEquals("1000001", post.get("postCode").getAsString());
        // The iuid that was sent is only checked to be non-empty.
        assertTrue(post.get("iuid").getAsString().length() > 0);
    }

    @Test
    public void refusedQuestionnaireNamesTheFieldAndUnreachableServerGivesStatus0() throws Exception {
        // A three-digit post code must be refused with status 400 and an error whose name is
        // postCode.
        QuestionnaireDto refused = send("19880401", "100");
        assertEquals(400, (int) refused.statusCode);
        assertEquals("postCode", refused.errors.get(0).get("name"));

        // With the server stopped the request cannot connect; the answer then carries status 0 and
        // errorType sdkConnectionError instead of an exception, so send() still returns.
        server.stop(0);
        QuestionnaireDto unsent = send("19880401", "1000001");
        assertEquals(0, (int) unsent.statusCode);
        assertEquals("sdkConnectionError", unsent.errors.get(0).get("errorType"));
    }

    @Test
    public void measureViewSendsAMeasurement() throws Exception {
        // Constructing the view alone sends the measurement; the loop waits up to 100 × 50 ms,
        // five seconds, for it.
        new IntegralcoreMeasureView(context);
        for (int i = 0; i < 100 && IntegralcoreApi.POSTS.isEmpty(); i++) {
            Thread.sleep(50);
        }
        JsonObject post = IntegralcoreApi.POSTS.get(0);
        assertEquals(1, post.get("requestType").getAsInt());
        assertEquals(context.getPackageName(), post.get("packageName").getAsString());
    }
}
