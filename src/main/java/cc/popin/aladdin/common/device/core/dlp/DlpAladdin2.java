/*
 * Variant of DlpAladdin1 that keeps its GimiApi power, brightness and projection-mode handling and
 * sends lens motor commands to NewLensShiftMotor instead.
 */
package cc.popin.aladdin.common.device.core.dlp;

import com.xgimi.xgimiopenapi.modes.NewLensShiftMotor;

public class DlpAladdin2 extends DlpAladdin1 {
    @Override
    public void motorUp() {
        // The new motor takes plain codes 0, 1 and 2 for up, down and stop.
        NewLensShiftMotor.INSTANCE.controlMotor(0);
    }

    @Override
    public void motorDown() {
        NewLensShiftMotor.INSTANCE.controlMotor(1);
    }

    @Override
    public void motorStop() {
        NewLensShiftMotor.INSTANCE.controlMotor(2);
    }
}
