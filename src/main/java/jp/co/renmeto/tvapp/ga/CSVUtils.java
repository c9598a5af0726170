/*
 * Collects analytics events as CSV rows in memory and writes them to a file under a CSV folder in
 * external storage. open() sets the file path, creates the folder if it does not exist and starts
 * a new buffer holding the header row. Each writeCsv call then appends one timestamped row, and
 * flush writes the whole buffer to ga.csv, replacing what was there. open() must run first:
 * writeCsv needs the buffer it creates, and flush throws a RuntimeException while no path has been
 * set.
 */
package jp.co.renmeto.tvapp.ga;

import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import jp.co.calsazo.tver.basis.debug.DebugLog;

public class CSVUtils {
    public static final String TAG = "CSVUtils";
    public static final String mComma = ",";

    /**
     * Full path of the output file. Only open() sets it, and flush reads null as meaning open()
     * has not run yet.
     */
    private static String mFileName;
    /**
     * Holds the header plus every row added since the last open(). flush does not clear it, so
     * each flush writes all rows again from the start.
     */
    private static StringBuilder mStringBuilder;

    public static void open() {
        DebugLog.d(TAG, "open");

        File file;

        String dir = null;

        String state = Environment.getExternalStorageState();
        // dir gets a value only when external storage reports MEDIA_MOUNTED.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
            dir = (path != null) ? path + "/CSV" : null;
        }

        file = new File(dir);
        if (!file.exists()) {
            file.mkdir();
        }

        mFileName = dir + "/ga.csv";
        // Each open() replaces the buffer, so rows that were not flushed before a second open()
        // are dropped.
        mStringBuilder = new StringBuilder();
        mStringBuilder.append("time");
        mStringBuilder.append(mComma);
        mStringBuilder.append("category");
        mStringBuilder.append(mComma);
        mStringBuilder.append("action");
        mStringBuilder.append(mComma);
        mStringBuilder.append("label");
        mStringBuilder.append(mComma);
        mStringBuilder.append("screen");
        mStringBuilder.append("\n");
    }

    public static void writeCsv(String category, String action, String label, String screen){
        DebugLog.d(TAG,"writeCsv-category" + category + ",action:" + action + ",label:" + label + ",screen:" + screen);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());

        // Timestamps have millisecond precision and use the device's default time zone, taken from
        // Calendar.getInstance().
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.JAPANESE);
        String str = dateFormat.format(cal.getTime());
        mStringBuilder.append(str);
        mStringBuilder.append(mComma);
        // Values are appended without quoting, and a null argument appears as the text "null".
        mStringBuilder.append(category);
        mStringBuilder.append(mComma);
        mStringBuilder.append(action);
        mStringBuilder.append(mComma);
        mStringBuilder.append(label);
        mStringBuilder.append(mComma);
        mStringBuilder.append(screen);
        mStringBuilder.append("\n");

    }

    public static void flush() {
        DebugLog.d(TAG, "flush");

        if (mFileName == null) {
            throw new RuntimeException("You should call open() before flush()");
        }
        try {
            File filePath = new File(mFileName);
            // The false argument truncates the file, so after a flush the file holds exactly the
            // current buffer.
            FileOutputStream fos = new FileOutputStream(filePath, false);
            // getBytes() with no argument encodes with the platform default charset.
            fos.write(mStringBuilder.toString().getBytes());
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
