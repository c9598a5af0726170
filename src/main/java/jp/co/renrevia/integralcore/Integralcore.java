/*
 * Builds measurement or questionnaire payloads from device and app facts and posts them from a new
 * thread. A shared post helper serializes the dto with a filtered Gson and reads back the status
 * and any JSON body. Every payload carries an install id that getIuid creates once in a file and
 * reuses. send ignores the reply; sendQuestionnaireDto copies reply fields into the same dto and
 * passes it to a callback.
 */
package jp.co.renrevia.integralcore;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import jp.co.renrevia.integralcore.dtos.AbstractDto;
import jp.co.renrevia.integralcore.dtos.IntegralcoreMeasureDto;
import jp.co.renrevia.integralcore.dtos.QuestionnaireDto;
import jp.co.renrevia.integralcore.enums.DEVICE_TYPE;
import jp.co.renrevia.integralcore.enums.OS_TYPE;
import jp.co.renrevia.integralcore.enums.REQUEST_TYPE;
import jp.co.renrevia.integralcore.interfaces.IntegralcoreFunction;
import jp.co.renrevia.integralcore.utils.JsonUtil;

/**
 * Sends measurements and questionnaires to the measurement API as JSON posts, on a worker thread.
 * The server URL is the system property "integralcore.url" (default below).
 */
public class Integralcore {

    static final String SDK_VERSION = "1.0.0";
    private static final String DEFAULT_URL = "https://api.integralcore.renrevia.example/v1";

    /** Public fields only; the callback is not sent. */
    private static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            // A field is serialized only if it is public and not of the callback type, so private
            // state and IntegralcoreFunction fields never reach the request body.
            return !f.hasModifier(Modifier.PUBLIC) || f.getDeclaredClass() == IntegralcoreFunction.class;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    private Integralcore() {
    }

    /**
     * Sends one page measurement for the app.
     */
    public static void send(Context context) {
        // Device facts come from the application context, while the calling package and class
        // below come from the context passed in, so an Activity reports its own class name.
        final Context app = context.getApplicationContext();
        final IntegralcoreMeasureDto dto = new IntegralcoreMeasureDto();
        dto.iuid = getIuid(app);
        dto.packageName = app.getPackageName();
        dto.sdk = Build.VERSION.SDK_INT;
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        dto.width = metrics.widthPixels;
        dto.height = metrics.heightPixels;
        dto.isWifiConntected = isWifiConnected(app);
        dto.integralcoreSdkVersion = SDK_VERSION;
        dto.deviceType = DEVICE_TYPE.TV.value;
        dto.osType = osType(app);
        dto.requestType = REQUEST_TYPE.MEASURE.value;
        dto.language = Locale.getDefault().getLanguage();
        dto.callingPackageName = context.getPackageName();
        dto.callingClassName = context.getClass().getName();
        // The post runs on a new thread, off the caller's thread, and its status and body are
        // discarded.
        new Thread(new Runnable() {
            @Override
            public void run() {
                post("/measure", dto);
            }
        }).start();
    }

    /**
     * Posts the questionnaire, fills statusCode, uuid, cityCode and errors of the same dto from
     * the answer and hands it to the callback (on the worker thread). Without an answer the
     * statusCode is 0 and errors holds the connection error.
     */
    public static void sendQuestionnaireDto(Context context, final QuestionnaireDto dto,
                                            final IntegralcoreFunction<QuestionnaireDto, QuestionnaireDto> callback) {
        final Context app = context.getApplicationContext();
        dto.iuid = getIuid(app);
        dto.requestType = REQUEST_TYPE.QUESTIONNAIRE_SEND.value;
        // The local time of the device, with no zone in the text.
        dto.postDatetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        dto.deviceType = DEVICE_TYPE.TV.value;
        dto.osType = osType(app);
        dto.userAgent = System.getProperty("http.agent");
        dto.integralcoreSdkVersion = SDK_VERSION;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Answer answer = post("/questionnaire", dto);
                dto.statusCode = answer.status;
                if (answer.json != null) {
                    String uuid = JsonUtil.readJsonNodeAsString(answer.json, "uuid");
                    // Each reply field overwrites the dto only when present, so values set before
                    // the call survive a reply without them.
                    if (uuid != null) dto.uuid = uuid;
                    String cityCode = JsonUtil.readJsonNodeAsString(answer.json, "cityCode");
                    if (cityCode != null) dto.cityCode = cityCode;
                    try {
                        // A missing or unreadable errors array leaves errors null.
                        dto.errors = JsonUtil.readJsonArrayAsJsonList(answer.json.optJSONArray("errors"));
                    } catch (Exception e) {
                        dto.errors = null;
                    }
                } else if (answer.status == 0) {
                    dto.setSdkConnectionError();
                }
                if (callback != null) {
                    callback.apply(dto);
                }
            }
        }).start();
    }

    private static class Answer {
        int status;
        JSONObject json;
    }

    private static Answer post(String path, AbstractDto dto) {
        Answer answer = new Answer();
        HttpURLConnection conn = null;
        try {
            // The system property can replace the default base URL at run time; the path is
            // appended directly, so the base must not end with a slash.
            conn = (HttpURLConnection) new URL(System.getProperty("integralcore.url", DEFAULT_URL) + path).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(GSON.toJson(dto).getBytes("UTF-8"));
            out.close();
            answer.status = conn.getResponseCode();
            // Replies with status 400 or above are read from the error stream, so their JSON body
            // still reaches the caller.
            InputStream in = answer.status < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (in != null) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
                in.close();
                String text = body.toString("UTF-8").trim();
                // Only a body starting with "{" is parsed; any other text leaves json null with
                // the status kept.
                if (text.startsWith("{")) answer.json = new JSONObject(text);
            }
        } catch (Exception e) {
            // Any failure, even after a status was read, resets the answer to status 0 and no
            // JSON, which callers treat as no connection.
            answer.status = 0;
            answer.json = null;
        } finally {
            if (conn != null) conn.disconnect();
        }
        return answer;
    }

    /**
     * The install id, kept in files/integralcore/uuid.txt (first line) and made on first use.
     */
    static synchronized String getIuid(Context context) {
        File file = new File(context.getFilesDir(), "/integralcore/uuid.txt");
        try {
            if (file.exists()) {
                BufferedReader br = new BufferedReader(new FileReader(file));
                String iuid = br.readLine();
                br.close();
                // An empty or missing first line is treated as no id, and a new one replaces the
                // file.
                if (iuid != null && !iuid.isEmpty()) return iuid;
            }
            String iuid = UUID.randomUUID().toString();
            file.getParentFile().mkdirs();
            FileWriter w = new FileWriter(file);
            w.write(iuid + "\n");
            w.close();
            return iuid;
        } catch (Exception e) {
            // When the file can be neither read nor written, the id is null and the payload goes
            // out with a null iuid.
            return null;
        }
    }

    private static int osType(Context context) {
        // Devices reporting that system feature are sent as FIRE_OS; all others as ANDROID_TV.
        return context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv")
                ? OS_TYPE.FIRE_OS.value : OS_TYPE.ANDROID_TV.value;
    }

    private static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // True only for an active, connected network of Wi-Fi type; with no connectivity service
        // or no active network, it is false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
