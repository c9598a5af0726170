// Stand-in for the XGIMI projector SDK (com.xgimi.*), which no registry serves: the members the project calls, holding what is set.
package com.xgimi.api;

import java.util.HashMap;
import java.util.Map;

public class XgimiCommonManager {
    private static final XgimiCommonManager INSTANCE = new XgimiCommonManager();
    private final Map<String, String> environment = new HashMap<>();

    public static XgimiCommonManager getInstance() {
        return INSTANCE;
    }

    public String getEnvironment(String key) {
        return environment.get(key);
    }
}
