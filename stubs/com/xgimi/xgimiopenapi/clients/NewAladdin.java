// Stand-in for the XGIMI projector SDK (com.xgimi.*), which no registry serves: the members the project calls, holding what is set.
package com.xgimi.xgimiopenapi.clients;

import com.xgimi.xgimiopenapi.beans.NewRTCBean;

import java.util.HashMap;
import java.util.Map;

/** The newer projector client: its services are always connected; alarms are kept by id. */
public class NewAladdin extends NewBaseProjector {
    private final Map<Integer, NewRTCBean> alarms = new HashMap<>();
    private String dalenMcuBin;

    public boolean isCustomServiceConnected() { return true; }
    public boolean isSoundModeServiceConnected() { return true; }
    public boolean isXgimiServiceConnected() { return true; }

    public void setAIDLConnectedListener(AIDLConnectedListener listener) {
        if (listener != null) listener.onConnected();
    }

    public String getBootMode() { return "normal"; }

    public void setAlarm(int id, NewRTCBean bean) {
        alarms.put(id, bean);
    }

    /** Answers with the alarm set under the id (null if none). */
    public void getAlarm(int id, int type, RTCCallback callback) {
        if (callback != null) callback.onResult(alarms.get(id));
    }

    public void privateControl(String name, int enable, int x, int y, int z, int yaw, int pitch, int roll, int role, int distance) { }
    public void setDalenCallBack(DalenCallback callback) { }
    public void setUpdateDalenMcuBin(String path) { dalenMcuBin = path; }
    public String getUpdateDalenMcuBin() { return dalenMcuBin; }
    public void startDalenMcuUpdate() { }
    public void setUpdateDalenMcuCallback(DalenOTACallback callback) { }
    public void generateLogoByTrapezoid(int type) { }

    public interface RTCCallback {
        void onResult(NewRTCBean bean);
    }

    public interface DalenCallback {
        void onResult(int type, int value);
    }

    public interface DalenOTACallback {
        void onProgress(int progress);
    }
}
