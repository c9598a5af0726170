/*
 * Static helpers shared across the player SDK. They turn the engine's track list into
 * STRTrackGroupArray, build header values from SDK_NAME, SDK_VERSION and the app package, and walk
 * an exception's cause chain to decide whether to retry. They also join paths, remove list items
 * by position and hash strings. No method keeps state, so they may be called in any order.
 */
package jp.melrovio.streaksplayer.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.google.android.exoplayer2.StreaksFormat;
import com.google.android.exoplayer2.StreaksPlaybackException;
import com.google.android.exoplayer2.s0;
import com.google.android.exoplayer2.source.StreaksBehindLiveWindowException;
import com.google.android.exoplayer2.upstream.StreaksHttpDataSource;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import jp.melrovio.streaksplayer.model.STRFormat;
import jp.melrovio.streaksplayer.model.STRTrackGroup;
import jp.melrovio.streaksplayer.model.STRTrackGroupArray;

/** SDK 内で共通に使う小さな処理です. */
public final class STRUtil {
    /** SDK の名前と版 (User-Agent と X-Streaks-Client に使う). */
    static final String SDK_NAME = "StreaksPlayer";
    /**
     * Both header builders read this value, so changing it changes the User-Agent and the
     * X-Streaks-Client value together.
     */
    static final String SDK_VERSION = "1.0";

    private STRUtil() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** indexes の位置の要素を後ろから除きます (前の位置がずれないように). */
    public static <T> void clearListItem(List<Integer> indexes, List<T> list) {
        if (indexes == null || list == null) {
            return;
        }
        // Sorting a copy in descending order removes higher positions first, so earlier positions
        // don't shift. For example, indexes [1, 3] on [a, b, c, d] remove d and then b, leaving
        // [a, c], and the caller's index list stays unsorted.
        List<Integer> sorted = new ArrayList<>(indexes);
        Collections.sort(sorted, Collections.reverseOrder());
        // Unboxing into int makes list.remove pick the by-position overload instead of
        // remove(Object); positions outside 0..size-1 are skipped silently.
        for (int index : sorted) {
            if (0 <= index && index < list.size()) {
                list.remove(index);
            }
        }
    }

    /** エンジンのトラック情報を SDK の形にします (エンジンの種類 2:映像 1:音声 3:字幕). */
    public static STRTrackGroupArray convertTracks(s0 tracks) {
        // A null input yields an empty array rather than null, so callers can iterate the result
        // directly.
        if (tracks == null) {
            return new STRTrackGroupArray(new STRTrackGroupArray.Group[0]);
        }
        List<STRTrackGroupArray.Group> groups = new ArrayList<>();
        for (s0.Group g : tracks.groups) {
            // Any engine type other than 2 or 1 falls through to TRACK_TYPE_TEXT.
            int type = g.type == 2 ? STRTrackGroup.TRACK_TYPE_VIDEO
                    : g.type == 1 ? STRTrackGroup.TRACK_TYPE_AUDIO : STRTrackGroup.TRACK_TYPE_TEXT;
            STRFormat[] formats = new STRFormat[g.formats.length];
            for (int i = 0; i < formats.length; i++) {
                formats[i] = new STRFormat(g.formats[i]);
            }
            // The group's hashCode serves as the STRTrackGroup id, and the last flag is true only
            // when the group carries more than one format.
            groups.add(new STRTrackGroupArray.Group(new STRTrackGroup(type, g.hashCode(), formats), g.selected, formats.length > 1));
        }
        return new STRTrackGroupArray(groups.toArray(new STRTrackGroupArray.Group[0]));
    }

    /** SDK の既定の User-Agent です. */
    public static String getDefaultUserAgent(Context context) {
        // A device release of 14 gives StreaksPlayer/1.0 (Linux;Android 14) followed by a space
        // and the package name; with a null context nothing follows that space.
        return SDK_NAME + "/" + SDK_VERSION + " (Linux;Android " + Build.VERSION.RELEASE + ") "
                + (context == null ? "" : context.getPackageName());
    }

    /** WebView の既定の User-Agent です. 取れないときは SDK の既定の値です. */
    public static String getWebViewDefaultUserAgent(Context context) {
        // A RuntimeException from WebSettings, or a null or empty result, falls back to
        // getDefaultUserAgent.
        try {
            String ua = WebSettings.getDefaultUserAgent(context);
            if (!TextUtils.isEmpty(ua)) {
                return ua;
            }
        } catch (RuntimeException ignored) {
            // WebView が無い端末
        }
        return getDefaultUserAgent(context);
    }

    /** STREAKS API に送る X-Streaks-Client ヘッダの値 (SDK 名/版 と アプリのパッケージ) です. */
    public static String getStreaksApiStreaksClient(Context context) {
        String client = SDK_NAME + "-android/" + SDK_VERSION;
        return context == null ? client : client + " " + context.getPackageName();
    }

    /** 通信の一時的な失敗など、再試行で直る見込みのあるエラーかどうか. */
    public static boolean isRetryableError(StreaksPlaybackException error) {
        if (error == null) {
            return false;
        }
        // The walk starts at the cause, not at error itself, and the first matching link decides
        // the answer.
        for (Throwable cause = error.getCause(); cause != null; cause = cause.getCause()) {
            if (cause instanceof StreaksHttpDataSource.InvalidResponseCodeException) {
                // This check runs before the other types, so a value in d below 500, such as 404,
                // ends the walk with false, while 500 or more, such as 503, returns true.
                int code = ((StreaksHttpDataSource.InvalidResponseCodeException) cause).d;
                return code >= 500;
            }
            if (cause instanceof StreaksBehindLiveWindowException
                    || cause instanceof SocketTimeoutException
                    || cause instanceof UnknownHostException
                    || cause instanceof StreaksHttpDataSource.HttpDataSourceException) {
                return true;
            }
        }
        return false;
    }

    /** パスの要素を "/" で繋ぎます. */
    public static String join(List<String> segments) {
        return TextUtils.join("/", segments);
    }

    /** 文字列の MD5 (小文字の 16 進) です. */
    public static String makeMD5Hash(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            // %02x formats each byte as two lowercase hex digits, negative bytes included, so the
            // 16-byte digest always yields 32 characters.
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
