// Stand-in for the XGIMI projector SDK (com.xgimi.*), which no registry serves: the members the project calls, holding what is set.
package com.xgimi.api;

import java.util.HashMap;
import java.util.Map;

public class XgimiManager {
    private static final XgimiManager INSTANCE = new XgimiManager();
    private final Map<String, String> dlp = new HashMap<>();

    public static XgimiManager getInstance() {
        return INSTANCE;
    }

    public void xgimiDlp(String environment, String value, String arg1, String arg2) {
        dlp.put(environment, value);
    }
}
