/*
 * Joins strings with a delimiter between neighbours; the List form copies into an array and uses
 * the array form.
 */
package jp.co.calsazo.tver.basis.util;

import java.util.List;

/**
 * 配列の要素を任意の区切り文字をはさんで連結する
 */
public class StringJoiner {
    private static final String TAG = "StringJoiner";

    /**
     * 配列の要素を任意の区切り文字をはさんで連結
     * @param delimiter 区切り文字
     * @param array 連結したい要素が入った配列
     * @return 連結後の文字列
     */
    public static String join(String delimiter, String[] array) {
        // For "," and {"a","b","c"} this gives "a,b,c". An empty array gives "", and a null
        // element is appended as "null".
        StringBuilder buf = new StringBuilder();
        if (array.length > 0) {
            buf.append(array[0]);
            for (int i = 1; i < array.length; i++) {
                buf.append(delimiter);
                buf.append(array[i]);
            }
        } else {
            buf.append("");
        }
        return buf.toString();
    }

    public static String join(String delimiter, List<String> array) {
        String [] arr = array.toArray(new String[]{});
        return join(delimiter, arr);
    }
}
