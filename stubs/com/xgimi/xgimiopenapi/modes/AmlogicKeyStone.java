// Stand-in for the XGIMI projector SDK (com.xgimi.*), which no registry serves: the members the project calls, holding what is set.
package com.xgimi.xgimiopenapi.modes;

/** Relative corner correction (the project reads no value back). */
public enum AmlogicKeyStone {
    INSTANCE;

    public void setCorrectKeystone(int step, int axis) {
    }
}
