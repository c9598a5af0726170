/*
 * Contract for driving the projector's display engine: switching it on or off, per-colour LED
 * brightness, lens motor movement and whether the projection is mirrored.
 */
package cc.popin.aladdin.common.device.core;

import cc.popin.aladdin.common.device.core.anno.AnnoDlpLed;

public interface IDlp {

    /**
     * Colour channel ids taken by the brightness methods; AnnoDlpLed limits those parameters to
     * these three values.
     */
    int LED_R = 1;
    int LED_G = 2;
    int LED_B = 3;

    boolean isDlpStateOn() throws Exception;

    void setDlpState(boolean isOn) throws Exception;

    void setOptoBrightness(@AnnoDlpLed int led, int value) throws Exception;

    int getOptoBrightness(@AnnoDlpLed int led) throws Exception;

    void motorUp();

    void motorDown();

    void motorStop();

    /**
     * Does nothing by default; the shown implementations override it to refresh the cached
     * projection mode that isReverse reads.
     */
    default void getProjectionMode(){

    }

    boolean isReverse();
}
