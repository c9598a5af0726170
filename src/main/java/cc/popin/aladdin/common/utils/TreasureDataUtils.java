/*
 * Sets up the TreasureData analytics library and sends events to it off the caller's thread. init
 * configures the shared TreasureData instance with a default database and table and with automatic
 * unique-id, model, app and locale fields. It also creates a WorkHandler whose callback ignores
 * messages. addEvent adds user id, OS build, country and child-mode fields to the record, then
 * posts the library call onto the handler's thread. init must run before any posted event
 * executes, because that task uses the shared instance init creates.
 */
package cc.popin.aladdin.common.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import cc.popin.aladdin.common.global.GlobalProperties;

import com.treasuredata.android.TreasureData;

import java.util.Map;

public class TreasureDataUtils {
    /**
     * Background handler used only through post; its callback returns false for every message.
     */
    private static WorkHandler mHandler;

    private static void initHandler() {
        mHandler = new WorkHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        });
    }

    public static void init(String database, String table, Context context) {
        // The handler is created here, and addEvent also creates it lazily when it is still null.
        initHandler();
        /*
         * Encryption
         * */
        TreasureData.initializeEncryptionKey("YOUR_TD_ENCRYPTION_KEY");
        //　disable logging, on release
        TreasureData.disableLogging();
        // Initialize TreasureData Android Library
        TreasureData.initializeSharedInstance(context, "YOUR_TD_WRITE_API_KEY");
        TreasureData.sharedInstance().setDefaultDatabase(database);
        TreasureData.sharedInstance().setDefaultTable(table);
        TreasureData.sharedInstance().enableAutoAppendUniqId();
        TreasureData.sharedInstance().enableAutoAppendModelInformation();
        TreasureData.sharedInstance().enableAutoAppendAppInformation();
        TreasureData.sharedInstance().enableAutoAppendLocaleInformation();
        //register sharing
        if (!"cc.popin.aladdin.home".equals(context.getPackageName())) {
            SharingDataUtils.register(context);
        }
    }

    public static void appendUserId(Map<String, Object> record, Context context) {
        if (record != null) {
            // These keys overwrite any values the caller already stored under the same names; a
            // null record is left untouched.
            record.put("uid", DeviceUtils.getUserId(context));
            record.put("os_vi", Build.VERSION.INCREMENTAL);
            record.put("const_country", GlobalProperties.getCountry(context));
        }
    }

    private static void appendChildMode(Map<String, Object> record, Context context) {
        if (record != null) {
            // A failure while reading child mode is printed and ignored, so the event is still
            // sent, just without the child_m field.
            try {
                record.put("child_m", SharingDataUtils.isChildMode());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public static void addEvent(final String table, final Map<String, Object> record, final Context context) {
        appendUserId(record, context);
        appendChildMode(record, context);
        if (mHandler == null) {
            initHandler();
        }
        // The record is not copied before posting and is read later on the worker thread, so
        // changes the caller makes afterwards can appear in the sent event.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                TreasureData.sharedInstance().addEvent(table, record);
            }
        });
    }
}
