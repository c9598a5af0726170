/*
 * Parses an HTTP response in its constructor: subclass header parsing, then any error object in
 * the JSON body, then subclass body parsing only when no error was found.
 */
package jp.co.calsazo.tver.basis.tver_api;

import java.util.Map;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.DataError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * APIのレスポンスをモデルクラス，エラークラスにparseするクラス
 * error以外の内容が必要なクラスはこのクラスを継承して実装
 */
public abstract class ApiResponse extends HttpResponse {

    protected final static String ERROR = "error";
    protected final static String DATA = "data";

    private final static String TAG = "ApiResponse";

    public ApiResponse(int httpStatus, Map<String, String> headers, String body) throws JSONException {
        super(httpStatus, headers, body);

        parseHeader();

        parseError();

        // エラーがなければ bodyのparse
        if(this.error == null) {
            // Overrides run from this constructor before the subclass's own field initializers, so
            // fields they set must not carry initializers.
            parseBody();
        }
    }

    public ApiResponse(HttpResponse httpResponse) throws JSONException {
        this(httpResponse.getHttpStatus(), httpResponse.getHeaders(), httpResponse.getTextBody());
    }

    protected abstract void parseHeader();

    protected abstract void parseBody() throws JSONException;

    private void parseError() throws JSONException {
        if (textBody != null) {
            // A non-null body that is not a JSON object throws JSONException out of the
            // constructor.
            JSONObject jo = new JSONObject(this.textBody);
            JSONObject data = jo.optJSONObject(ERROR);
            if (data != null) {
                this.error = new DataError(data);
            }
        }
    }
}
