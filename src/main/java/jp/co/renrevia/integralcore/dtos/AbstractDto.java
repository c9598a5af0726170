/*
 * Base for the DTOs: errors stays null until setSdkConnectionError replaces it with a new list
 * holding only this instance's connection-failure map.
 */
package jp.co.renrevia.integralcore.dtos;

import java.util.ArrayList;
import java.util.HashMap;

public class AbstractDto {
    public ArrayList<HashMap<String, Object>> errors = null;

    private HashMap<String, Object> sdkConnectionError = new HashMap<String, Object>() {{
        put("errorType", "sdkConnectionError");
        put("message", "計測APIとの通信に失敗しました");
    }};

    public void setSdkConnectionError() {
        ArrayList<HashMap<String, Object>> errorList = new ArrayList<>();
        errorList.add(this.sdkConnectionError);
        this.errors = errorList;
    }
}
