/*
 * Names the ad template variants. fromString maps the lowercase tokens "vast", "vast1", "vast2"
 * and "vast3" onto them and returns UNKNOWN for null, empty or any other text.
 */
package jp.melrovio.streaksplayer.imaad.model;

import android.text.TextUtils;

public enum TemplateType {
    UNKNOWN,
    VAST,
    VAST_1,
    VAST_2,
    VAST_3;

    public static final String XML_PARSE_OPTION_KEY_TMEPLETE_TYPE = "vast_templete_type";

    public static TemplateType fromString(String str) {
        if (TextUtils.isEmpty(str)) {
            return UNKNOWN;
        } else if (str.equals("vast")) {
            return VAST;
        } else if (str.equals("vast1")) {
            return VAST_1;
        } else if (str.equals("vast2")) {
            return VAST_2;
        } else {
            return str.equals("vast3") ? VAST_3 : UNKNOWN;
        }
    }
}
