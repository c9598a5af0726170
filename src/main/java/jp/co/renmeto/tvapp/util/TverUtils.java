/*
 * Static helpers for screens that render QR codes with ZXing, dedupe search words, read screen
 * size and package details, convert date strings, compare dotted version numbers and turn resume
 * data from BCVideoPlayerManager into progress values. The methods are independent and keep no
 * shared mutable state. The only coupling is in formats: getSystemDate writes the same "yyyy-M-d
 * HH:mm:ss" pattern that comparTimeIsUpdata parses, and convertDateIntegralCore and convertDateSDK
 * convert between a year-month string and a yyyyMMdd string in opposite directions.
 */
package jp.co.renmeto.tvapp.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.zenneno.videoplayerlib.BCVideoPlayerManager;
import jp.co.zenneno.videoplayerlib.model.ResumeInfo;

public class TverUtils {

    public static void startWebviewBrowser(Activity activity, String url) {
    }

    public static void startWebviewBrowser(Activity activity, String url, String no, String email) {
    }

    /**
     * Only null and the zero-length string count as empty; a string of spaces is not empty.
     */
    public static boolean isEmpty(String value) {
        return (null == value || value.isEmpty());
    }

    private static final String TAG = "TverUtils";

    /**
     * Opaque ARGB colours used for the set and unset modules of the QR matrix.
     */
    private static final int BLACK = 0xFF000000;
    private static final int WHITE = 0xFFFFFFFF;

    /** Shows contents as a 300-pixel QR code in imageView; a failed encoding is logged and leaves it empty. */
    public static void setQRCode(ImageView imageView, String contents) {
        // Only exceptions are caught here; a null return from encodeAsBitmap leaves the view's
        // current image unchanged.
        try {
            Bitmap qrBitmap = encodeAsBitmap(contents, 300);
            if (qrBitmap != null) {
                imageView.setImageBitmap(qrBitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Encodes contents as a square QR code of dimension by dimension pixels and copies the module
     * matrix into an ARGB_8888 bitmap. A WriterException propagates to the caller, while an
     * IllegalArgumentException from the encoder is turned into a null return.
     */
    public static Bitmap encodeAsBitmap(String contents, int dimension) throws WriterException {
        BitMatrix result;
        try {
            result = new MultiFormatWriter().encode(contents, BarcodeFormat.QR_CODE, dimension, dimension, null);
        } catch (IllegalArgumentException iae) {
            return null;
        }
        // The matrix size is read back from the result instead of reusing dimension.
        int w = result.getWidth();
        int h = result.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            // The pixel array is row-major, so row y starts at y * w; this is the stride that
            // setPixels receives below.
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Splits on single spaces, keeps the first occurrence of each word in order, and rejoins the
     * words with single spaces. For example "a b a c" becomes "a b c". Consecutive spaces yield
     * empty tokens, and only the first empty token is kept.
     */
    public static String removesRightTring(String key) {
        // 重複を除いた単語を格納するセット
        Set<String> set = new LinkedHashSet<>();

        // 引数で渡された文字列を格納する配列
        String[] keyList = key.split(" ");
        StringBuilder ksb = new StringBuilder();
        for (int j = 0; j < keyList.length; j++) {
            if (!(set.contains(keyList[j]))) {
                set.add(keyList[j]);
                ksb.append(keyList[j]);
                ksb.append(" ");
            }
        }
        // Drops the trailing space appended after the last kept word.
        return ksb.toString().substring(0, ksb.toString().length() - 1);
    }

    /**
     * Returns a new list without repeated elements, keeping first occurrences in their original
     * order; the input list is not modified.
     */
    public static List<String> getNewList(List<String> keyList) {
        List<String> newList = new LinkedList<>();
        for (int i = 0; i < keyList.size(); i++) {
            if (!newList.contains(keyList.get(i))) {
                newList.add(keyList.get(i));
            }
        }
        return newList;
    }

    /**
     * スクリーンサイズ（幅）取得
     * @param activity activity
     * @return 幅
     */
    public static int getWidthPixels(Activity activity) {
        // Falls back to 1080 when there is no activity or the metrics lookup throws;
        // getHeightPixels uses 1920 in the same cases.
        if (activity != null) {
            DisplayMetrics dm = new DisplayMetrics();
            try {
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            } catch (Exception e) {
                return 1080;
            }
            return dm.widthPixels;
        }
        return 1080;
    }

    /**
     * スクリーンサイズ（高さ）取得
     * @param activity activity
     * @return 高さ
     */
    public static int getHeightPixels(Activity activity) {
        if (activity != null) {
            DisplayMetrics dm = new DisplayMetrics();
            try {
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            } catch (Exception e) {
                return 1920;
            }
            return dm.heightPixels;
        }
        return 1920;
    }

    /**
     * バージョン名の取得
     * @param activity activity
     * @return ver
     */
    public static String getVersionName(Activity activity) {
        // Returns "" for a null activity or an unknown package, so callers get an empty string
        // rather than null in these cases.
        if (activity == null) return "";
        PackageManager packageManager = activity.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
            String versionName = packageInfo.versionName;
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getApplicationName(Activity activity) {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = activity.getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        String applicationName = (String) packageManager.getApplicationLabel(applicationInfo);
        return applicationName;
    }

    /**
     * Opens url with an ACTION_VIEW intent, so any handler for the URI may open it. A failure,
     * such as no matching activity, is only logged.
     */
    public static void startPlayStore(Activity activity, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        } catch (Exception e) {
            DebugLog.d("startPlayStore",""+e.toString());
        }
    }

    /**
     * Check whether the application(app) is installed.
     * @param context context
     * @param uri uri
     * @return true/false
     */
    public static boolean isAppInstalled(Context context, String uri) {
        // The uri argument is used as a package name; an unknown package is caught and reported as
        // false.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(uri, 0);
            return info != null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Get system date time.
     */
    @SuppressLint("SimpleDateFormat")
    public static String getSystemDate() {
        // This pattern matches the one comparTimeIsUpdata parses, so its output can be passed back
        // there.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-M-d HH:mm:ss");
        Date curData = new Date(System.currentTimeMillis());
        return dateFormat.format(curData);
    }


    /**
     * Parses both times with the shared pattern and returns true when serverTime is at most one
     * hour after localTime, including any time at or before it. For example, a server time 90
     * minutes later gives 1.5 and returns false. A ParseException propagates.
     */
    @SuppressLint("SimpleDateFormat")
    public static boolean comparTimeIsUpdata(String localTime, String serverTime) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d HH:mm:ss");
        Date curData = format.parse(localTime);
        Date endData = format.parse(serverTime);
        // The millisecond difference divided by 3,600,000 gives hours.
        double mm = (double) (endData.getTime() - curData.getTime()) / (60 * 60 * 1000); //小时
        return mm <= 1;
    }

    /**
     * Convert Date string
     * @param below below
     * @return date
     */
    @SuppressLint("SimpleDateFormat")
    public static String convertDateIntegralCore(String below) {
        // Turns a year-month string into yyyyMMdd with the day fixed at 01, and returns null if
        // parsing fails.
        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM", Locale.US);
        try {
            Date date = originalFormat.parse(below);
            return new SimpleDateFormat("yyyyMM01", Locale.US).format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @SuppressLint("SimpleDateFormat")
    public static String convertDateSDK(String below) {
        // The inverse of convertDateIntegralCore: it keeps year and month, drops the day, and
        // returns null if parsing fails.
        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        try {
            Date date = originalFormat.parse(below);
            return new SimpleDateFormat("yyyy-MM", Locale.US).format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns true only when str2 is a strictly higher dotted version than str1. Components are
     * compared numerically, so "1.2" against "1.10" gives 10 - 2 = 8 and returns true. A
     * non-numeric component throws NumberFormatException.
     */
    public static boolean comp(String str1, String str2) {
        String[] versionArray1 = str1.split("\\.");
        String[] versionArray2 = str2.split("\\.");
        int idx = 0;
        int minLength = Math.min(versionArray1.length, versionArray2.length);
        int diff = 0;
        while (idx < minLength) {
            diff = Integer.parseInt(versionArray2[idx]) - Integer.parseInt(versionArray1[idx]);
            if (diff > 0) {
                return true;
            } else if (diff < 0) {
                return false;
            }
            idx++;
        }
        // When all shared components are equal, a longer str2 counts as newer ("1.2" to "1.2.1" is
        // true), while a longer str1 or identical strings leave diff at 0 and return false.
        if (versionArray2.length > minLength) {
            diff = 1;
        }
        return diff > 0;
    }

    /**
     * 画面回転状態を調べる
     * @return true: インターフェースの向き = 縦, false: インターフェースの向き = 横
     */
    public static boolean isScreenOriatationPortrait(Context context) {
        // Portrait is the default when the configuration cannot be read.
        boolean isPortrait = true;
        try {
            isPortrait = context.getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_PORTRAIT;
        } catch (Exception e) {
            DebugLog.e(TAG, "isScreenOriatationPortrait error", e);
        }
        return isPortrait;
    }

    /**
     * Scales current_position/duration onto 0..total and truncates. For example, total 100,
     * position 30000 and duration 120000 give 25. A zero duration or position returns 0.
     */
    public static int getProgress(int current_position, int duration, int total) {
        int resultProgress = 0;
        if (duration != 0 && current_position != 0) {
            // Multiplication is in long, so total * current_position cannot overflow before the
            // division.
            resultProgress = (int) ((long) total * current_position / duration);
        }
        return resultProgress;
    }

    public static int getProgress(String current_position, String duration) {
        int resultProgress = 0;
        if (current_position!=null&&duration!=null&&!duration.equals("0")&&!current_position.equals("0")) {
            // Computes a percentage, so "150" of "600" gives 25; the 100L widens the product to
            // long before the division. Non-numeric strings throw NumberFormatException.
            resultProgress = (int) (Integer.parseInt(current_position) * 100L / Integer.parseInt(duration));
        }
        return resultProgress;
    }

    /**
     * Looks up resume data by contentId, or by videoId when contentId is null or empty, or by ""
     * when both are.
     */
    public static int getProgress(Context context, String contentId, String videoId) {
        int resultProgress = 0;
        if (contentId == null || "".equals(contentId)) {
            if (videoId == null || "".equals(videoId)) {
                contentId = "";
            } else {
                contentId = videoId;
            }
        }
        ResumeInfo info = BCVideoPlayerManager.getResumeInfo(context, contentId);

        // 進捗率が存在しているか判定
        if (info != null) {
            DebugLog.d("ResumeInfo", "ResumeInfo != null");
            double position = Double.valueOf(info.getPosition());
            double duration = Double.valueOf(info.getDuration());
            // 進捗率（千分率）を取得
            double res = position/duration;
            // The ratio is scaled to per mille: position 450 of duration 1800 gives 0.25 and then
            // 250.
            resultProgress = (int) (res * 1000);
            DebugLog.d("ResumeInfo","position:"+position+" duration:"+duration+" progress:"+resultProgress+" res:"+res);
        }
        return resultProgress;
    }

    /**
     * Uses the same id fallback as the per-mille getProgress and returns the saved position, or 0
     * when no resume data exists.
     */
    public static int getPosition(Context context, String contentId, String videoId) {
        int position = 0;
        if (contentId == null || "".equals(contentId)) {
            if (videoId == null || "".equals(videoId)) {
                contentId = "";
            } else {
                contentId = videoId;
            }
        }
        ResumeInfo info = BCVideoPlayerManager.getResumeInfo(context, contentId);
        int duration = 0;
        if (info != null) {
            position = info.getPosition();
            duration = info.getDuration();
        }
        // The duration is read only for this log line.
        DebugLog.d("getPosition","position:"+position+" duration:"+duration);
        return position;
    }

    /**
     * Finds the name of the running process with the given pid; returns null when the process list
     * is unavailable or has no match.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if(runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }
}
