/*
 * Keystone correction that moves one corner by one step per call, using a singleton keystone
 * controller, plus a reset through DisplayManager. Only position and direction decide the command;
 * reading values is left to the adapter defaults.
 */
package cc.popin.aladdin.common.device.core.keystone;

import cc.popin.aladdin.common.device.model.PointKeystoneInfo;

import com.xgimi.gmpf.api.DisplayManager;
import com.xgimi.xgimiopenapi.modes.AmlogicKeyStone;

public class KeystoneAladdin2 extends KeystoneAdapter<PointKeystoneInfo> {

    @Override
    public void setPointKeystone(int position, int direction, int horizontalValue, int verticalValue) throws Exception {
        // Step sign: left and up move by -1, right and down by +1.
        int arg1 = direction == D_LEFT || direction == D_UP ? -1 : 1;
        // Corner-and-axis code: each corner has a horizontal and a vertical code; for example
        // POS_TOP_RIGHT with D_UP gives arg1 -1 and arg2 3.
        int arg2;
        if (position == POS_TOP_LEFT) {
            arg2 = isDirectionVertical(direction) ? 1 : 0;
        } else if (position == POS_TOP_RIGHT) {
            arg2 = isDirectionVertical(direction) ? 3 : 2;
        } else if (position == POS_BOTTOM_LEFT) {
            arg2 = isDirectionVertical(direction) ? 7 : 6;
        } else {
            arg2 = isDirectionVertical(direction) ? 5 : 4;
        }
        // horizontalValue and verticalValue are not used; each call is a single relative step.
        AmlogicKeyStone.INSTANCE.setCorrectKeystone(arg1, arg2);
    }

    @Override
    public void resetKeystone() {
        DisplayManager.getInstance().correctKeystoneReset((byte) 0);
    }

}
