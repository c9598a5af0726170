package jp.co.renmeto.tvapp.util;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    public static StringBuilder createCopyRight(List<String> copyRightVar) {
        StringBuilder builder = new StringBuilder();
        String dbc;
        for (int i = 0; i < copyRightVar.size(); i++) {
            dbc = ToDBC(copyRightVar.get(i).trim());
            // Each run of whitespace is replaced by a single fullwidth space.
            Pattern p = Pattern.compile("\\s+|\t|\r|\n");
            Matcher m = p.matcher(dbc);
            dbc = m.replaceAll("　");
            // \s does not match the fullwidth space, so the spaces just inserted survive here and
            // the second ToDBC turns each into one ASCII space: "Ａ\n B" becomes "A B".
            dbc = dbc.replace("\n", "　").replaceAll("\\s+", " ").trim();
            dbc = ToDBC(dbc);
            builder.append(dbc);
            // Every entry, the last included, is followed by a fullwidth space.
            builder.append("　");
        }
        return builder;
    }

    /**
     * 全角英数を半角英数変換
     *
     * @param input String
     * @return String
     */
    private static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uff00' && c[i] < '\uff5f') {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }


    public static String numberPrecodeFormat(int number) {
        // 5 gives "05"; 123 stays "123".
        return new DecimalFormat("00").format(number);
    }

    public static String listToString(List<Integer> selected) {
        if (selected == null) {
            return null;
        }
        StringBuilder str = new StringBuilder();
        // The flag puts a comma before every value but the first; an empty list gives "".
        boolean flag = false;
        for (Integer value : selected) {
            if (flag) {
                str.append(",");
            } else {
                flag = true;
            }
            str.append(value);
        }
        return str.toString();
    }


    public static String getIdInUrl(String url) {
        String regex = "/([a-zA-Z0-9]*)/*$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(url);
        String id = "";
        // Keeps the last match, the trailing alphanumeric segment before any trailing slashes:
        // "/series/abc123/" gives "abc123", and a last segment with other characters gives "".
        while (matcher.find()) {
            id = matcher.group(1);
        }
        return id.replaceAll("/", "");
    }

    public static long strToTimeStamp(String strDate) {
        long timeStep = System.currentTimeMillis();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//小写的mm表示的是分钟
        try {
            // On a ParseException the time captured before parsing is returned.
            timeStep = dateFormat.parse(strDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return timeStep;
    }

    public static boolean isNullOrEmpty(String input) {
        return input == null || input.equals("");
    }
}
