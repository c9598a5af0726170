/*
 * No-op base for IPointKeystone so subclasses override only what their hardware supports. By
 * default it reports no snapshot (null) and hasKeystoneValue false. Setting and resetting do
 * nothing.
 */
package cc.popin.aladdin.common.device.core.keystone;

import cc.popin.aladdin.common.device.core.IPointKeystone;
import cc.popin.aladdin.common.device.core.anno.AnnoPointDirection;

public class KeystoneAdapter<T> implements IPointKeystone<T> {

    @Override
    public T getCurrentPointKeystone() {
        return null;
    }

    @Override
    public void setPointKeystone(int position, int direction, int horizontalValue, int verticalValue) throws Exception {

    }

    @Override
    public void resetKeystone() {

    }


    /**
     * Shared helper for subclasses that encode the axis of a nudge; D_UP and D_DOWN are vertical,
     * and the other directions are horizontal.
     */
    protected boolean isDirectionVertical(@AnnoPointDirection int direction) {
        return D_UP == direction || D_DOWN == direction;
    }

    @Override
    public boolean hasKeystoneValue() {
        return false;
    }
}
