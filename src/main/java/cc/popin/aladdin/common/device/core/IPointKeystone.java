/*
 * Contract for four-corner keystone correction, where T is the type of the snapshot that
 * getCurrentPointKeystone returns.
 */
package cc.popin.aladdin.common.device.core;

import cc.popin.aladdin.common.device.core.anno.AnnoPointDirection;
import cc.popin.aladdin.common.device.core.anno.AnnoPointPosition;

/**
 * 点校正
 */
public interface IPointKeystone<T> {
    String TAG = "PointKeystone";

    /**
     * Corner ids, checked through AnnoPointPosition; implementations use them as keys into their
     * own tables.
     */
    int POS_TOP_LEFT = 1;
    int POS_TOP_RIGHT = 2;
    int POS_BOTTOM_LEFT = 3;
    int POS_BOTTOM_RIGHT = 4;

    /**
     * Nudge directions, checked through AnnoPointDirection; up and down count as vertical in
     * KeystoneAdapter.isDirectionVertical.
     */
    int D_UP = 1;
    int D_DOWN = 2;
    int D_LEFT = 3;
    int D_RIGHT = 4;

    T getCurrentPointKeystone();

    void setPointKeystone(@AnnoPointPosition int position,
                          @AnnoPointDirection int direction,
                          int horizontalValue, int verticalValue) throws Exception;

    void resetKeystone();

    /**
     * Lets callers tell whether getCurrentPointKeystone returns usable corner values.
     */
    boolean hasKeystoneValue();
}
