/*
 * Immutable daily alarm time that converts to the device SDK's RTCBean. Nothing checks that hour
 * and minute are in range.
 */
package cc.popin.aladdin.common.device.model;

import com.xgimi.xgimiopenapi.beans.RTCBean;

/**
 * A daily alarm time (hour and minute).
 */
public class AlarmBean {
    private final int hour;
    private final int minute;

    public AlarmBean(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    /**
     * The same time as the device SDK's alarm bean.
     */
    public RTCBean getBean() {
        // Builds a new bean on each call from the same two values.
        return new RTCBean(hour, minute);
    }
}
