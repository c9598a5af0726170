/*
 * Four-corner keystone through the GimiApi singleton, with corner values passed through as raw
 * numbers. Writes map the IPointKeystone corner id to the library's position enum. Reads fetch a
 * comma-separated string of eight integers, parse it into a PointKeyStoneBean and copy each
 * corner's x and y into a PointKeystoneInfo. A missing, unreadable or wrongly sized string gives
 * all zeros instead of an error.
 */
package cc.popin.aladdin.common.device.core.keystone;

import android.util.SparseArray;

import cc.popin.aladdin.common.device.model.PointKeystoneInfo;
import cc.popin.aladdin.common.utils.GimiApi;

import com.xgimi.xgimiopenapi.beans.PointKeyStoneBean;
import com.xgimi.xgimiopenapi.enums.EnumPosition;

public class KeystoneAladdin1 extends KeystoneAdapter<PointKeystoneInfo> {

    /**
     * Built once in a static initializer; keys are the IPointKeystone corner ids 1 to 4.
     */
    private static final SparseArray<EnumPosition> ENUM_POSITION_MAP = new SparseArray<EnumPosition>() {{
        put(POS_TOP_LEFT, EnumPosition.LEFT_TOP);
        put(POS_TOP_RIGHT, EnumPosition.RIGHT_TOP);
        put(POS_BOTTOM_LEFT, EnumPosition.LEFT_BOTTOM);
        put(POS_BOTTOM_RIGHT, EnumPosition.RIGHT_BOTTOM);
    }};


    @Override
    public void setPointKeystone(int position, int direction, int horizontalValue, int verticalValue) throws Exception {
        // Direction is ignored here: the absolute horizontal and vertical values go straight to
        // the chosen corner.
        GimiApi.getInstance().setPointKeystone(ENUM_POSITION_MAP.get(position), horizontalValue, verticalValue);
    }

    @Override
    public PointKeystoneInfo getCurrentPointKeystone() {
        // Never null; at worst it is an all-zero bean.
        PointKeyStoneBean pointKeyStoneBean = getCurPointKeyStoneBean();

        PointKeystoneInfo pointKeystoneInfo = new PointKeystoneInfo();
        // Values are copied as they come from the device, with no percentage scaling as
        // KeystoneVase does.
        pointKeystoneInfo.setPositionValue(POS_TOP_LEFT, pointKeyStoneBean.getLeftTopX(), pointKeyStoneBean.getLeftTopY());
        pointKeystoneInfo.setPositionValue(POS_BOTTOM_LEFT, pointKeyStoneBean.getLeftBottomX(), pointKeyStoneBean.getLeftBottomY());

        pointKeystoneInfo.setPositionValue(POS_TOP_RIGHT, pointKeyStoneBean.getRightTopX(), pointKeyStoneBean.getRightTopY());
        pointKeystoneInfo.setPositionValue(POS_BOTTOM_RIGHT, pointKeyStoneBean.getRightBottomX(), pointKeyStoneBean.getRightBottomY());

        return pointKeystoneInfo;
    }

    /**
     * Turns the device's keystone string into a bean. A failed fetch leaves keystoneAngle null and
     * yields zeros. A string that does not split into exactly eight fields also yields zeros.
     * Eight fields that are not all integers make Integer.parseInt throw NumberFormatException to
     * the caller.
     */
    private static PointKeyStoneBean getCurPointKeyStoneBean() {
        PointKeyStoneBean pointKeyStoneBean;
        String keystoneAngle = null;
        try {
            keystoneAngle = GimiApi.getInstance().getPointKeystone();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (keystoneAngle != null) {
            String[] angleVals = keystoneAngle.split(",");
            if (angleVals != null && angleVals.length == 8) {
                // The eight fields go to the bean constructor in the order the device returns
                // them, for example "1,2,3,4,5,6,7,8" passes 1 through 8.
                pointKeyStoneBean = new PointKeyStoneBean(
                        Integer.parseInt(angleVals[0]),
                        Integer.parseInt(angleVals[1]),
                        Integer.parseInt(angleVals[2]),
                        Integer.parseInt(angleVals[3]),
                        Integer.parseInt(angleVals[4]),
                        Integer.parseInt(angleVals[5]),
                        Integer.parseInt(angleVals[6]),
                        Integer.parseInt(angleVals[7]));
            } else {
                pointKeyStoneBean = new PointKeyStoneBean(0, 0, 0, 0, 0, 0, 0, 0);
            }
        } else {
            pointKeyStoneBean = new PointKeyStoneBean(0, 0, 0, 0, 0, 0, 0, 0);
        }
        return pointKeyStoneBean;
    }

    @Override
    public void resetKeystone() {
        // One try covers all four writes, so an exception on any corner skips the corners after it
        // and is only logged.
        try {
            GimiApi.getInstance().setPointKeystone(EnumPosition.LEFT_TOP, 0, 0);

            GimiApi.getInstance().setPointKeystone(EnumPosition.LEFT_BOTTOM, 0, 0);

            GimiApi.getInstance().setPointKeystone(EnumPosition.RIGHT_BOTTOM, 0, 0);

            GimiApi.getInstance().setPointKeystone(EnumPosition.RIGHT_TOP, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean hasKeystoneValue() {
        // Tells callers that getCurrentPointKeystone returns real values.
        return true;
    }
}
