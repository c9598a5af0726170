// Stand-in for the XGIMI projector SDK (com.xgimi.*), which no registry serves: the members the project calls, holding what is set.
package com.xgimi.clients;

public class GimiSoundModeManager {
    private static final GimiSoundModeManager INSTANCE = new GimiSoundModeManager();
    private int soundMode;

    public static GimiSoundModeManager getInstance() {
        return INSTANCE;
    }

    public int getCurrentSoundMode() {
        return soundMode;
    }

    public void setCurrentSoundMode(int mode) {
        soundMode = mode;
    }
}
