// Stand-in for the TreasureData Android SDK (com.treasuredata.android), which no registry serves: the members the
// project calls; events are kept in memory, not uploaded.
package com.treasuredata.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TreasureData {
    private static TreasureData shared;
    private String defaultDatabase;
    private String defaultTable;
    private final List<Map<String, Object>> events = new ArrayList<>();

    public static void initializeEncryptionKey(String key) { }

    public static void disableLogging() { }

    public static void initializeSharedInstance(Context context, String apiKey) {
        shared = new TreasureData();
    }

    public static TreasureData sharedInstance() {
        return shared;
    }

    public void setDefaultDatabase(String database) { defaultDatabase = database; }
    public void setDefaultTable(String table) { defaultTable = table; }
    /**
     * These add no fields here, while the real SDK appends a unique id, device model, app and
     * locale details to each event.
     */
    public void enableAutoAppendUniqId() { }
    public void enableAutoAppendModelInformation() { }
    public void enableAutoAppendAppInformation() { }
    public void enableAutoAppendLocaleInformation() { }

    public void addEvent(String table, Map<String, Object> record) {
        Map<String, Object> event = new HashMap<>(record);
        event.put("table", table);
        events.add(event);
    }
}
