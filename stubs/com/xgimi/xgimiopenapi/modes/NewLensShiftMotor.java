// Stand-in for the XGIMI projector SDK (com.xgimi.*), which no registry serves: the members the project calls, holding what is set.
package com.xgimi.xgimiopenapi.modes;

/** The lens motor. */
public enum NewLensShiftMotor {
    INSTANCE;

    public void controlMotor(int command) {
    }
}
