/*
 * IDlp implementation backed by the platform ProjCommon singleton for power, brightness, lens
 * motor and projection mode. The projection mode is cached in a field that only getProjectionMode
 * updates. isReverse reads the cache without fetching, so getProjectionMode must run first to
 * reflect the current mode.
 */
package cc.popin.aladdin.common.device.core.dlp;

import android.os.ProjCommon;

import cc.popin.aladdin.common.device.core.IDlp;

public class DlpVase implements IDlp {

    /**
     * Starts at 1, which isReverse counts as not mirrored, until getProjectionMode replaces it.
     */
    int mProjectionMode = 1;

    @Override
    public boolean isDlpStateOn() {
        return ProjCommon.getInstance().isDlpStateOn();
    }

    @Override
    public void setDlpState(boolean isOn) {
        ProjCommon.getInstance().setDlpState(isOn);
    }

    @Override
    public void setOptoBrightness(int led, int value) {

    }

    @Override
    public int getOptoBrightness(int led) {
        return ProjCommon.getInstance().getOptBrightness();
    }

    @Override
    public void motorUp() {
        // Motor codes 0, 1 and 2 mean up, down and stop, the same codes DlpAladdin2 uses.
        ProjCommon.getInstance().controlMotor(0);
    }

    @Override
    public void motorDown() {
        ProjCommon.getInstance().controlMotor(1);

    }

    @Override
    public void motorStop() {
        ProjCommon.getInstance().controlMotor(2);
    }

    @Override
    public void getProjectionMode() {
        try {
            // On failure the exception is logged and the cached mode keeps its last value.
            mProjectionMode = ProjCommon.getInstance().getProjectionMode();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isReverse() {
        // modes 3 and 4 are the mirrored projections
        return mProjectionMode==3||
                mProjectionMode==4;
    }

}
