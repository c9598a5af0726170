// Stand-in for the XGIMI projector SDK (com.xgimi.*), which no registry serves: the members the project calls, holding what is set.
package com.xgimi.xgimiopenapi.beans;

public class RTCBean {
    public final int hour;
    public final int minute;

    public RTCBean(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }
}
