/*
 * Reads device identity values from three sources: the secure settings, the global settings table
 * and a firmware file. Each call reads afresh, and nothing is cached.
 */
package cc.popin.aladdin.common.utils;

import android.content.Context;
import android.provider.Settings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class DeviceUtils {
    /** Where the firmware writes the device name. */
    static final String DEVICE_NAME_FILE = "/data/system/device_name";

    /**
     * The device's Android id.
     */
    public static String getUserId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * A value of the system settings table (e.g. the device name under "XgimiDeviceName").
     */
    public static String queryDeviceNameSql(Context context, String key) {
        // Settings.Global.getString returns null when the key is absent.
        return Settings.Global.getString(context.getContentResolver(), key);
    }

    /**
     * The first line of the device name file, or null.
     */
    public static String getDeviceNameFromFile() {
        File file = new File(DEVICE_NAME_FILE);
        // A missing file gives null without an attempt to open it.
        if (!file.exists()) {
            return null;
        }
        // Try-with-resources closes the reader on every path. An empty file makes readLine return
        // null, and a read error is printed and also gives null.
        try (BufferedReader br = new BufferedReader(new FileReader(file))) {
            return br.readLine();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
