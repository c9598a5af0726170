/*
 * Keystone correction on the platform ProjCommon, which works in absolute pixel corners of a 1280
 * by 720 frame, while callers work in percentages from 0 to 100. Each corner may move only inside
 * a 270 by 180 box anchored at its own frame corner, held in the four bound tables. getPointValue
 * turns a percentage into a pixel inside that box and getShowValue turns a pixel back into a
 * percentage. On the right and bottom edges the scale is reversed, so 0 percent is always the
 * untouched frame corner.
 */
package cc.popin.aladdin.common.device.core.keystone;

import android.os.ProjCommon;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;

import cc.popin.aladdin.common.device.model.PointKeystoneInfo;

public class KeystoneVase extends KeystoneAdapter<PointKeystoneInfo> {

    /**
     * Lowest allowed x per corner; the right corners may move inward as far as 1010.
     */
    private final static SparseIntArray MIN_KEYSTONE_X = new SparseIntArray() {{
        append(POS_TOP_LEFT, 0);
        append(POS_TOP_RIGHT, 1280 - 270);
        append(POS_BOTTOM_LEFT, 0);
        append(POS_BOTTOM_RIGHT, 1280 - 270);
    }};

    /**
     * Lowest allowed y per corner; the bottom corners may move up as far as 540.
     */
    private final static SparseIntArray MIN_KEYSTONE_Y = new SparseIntArray() {{
        append(POS_TOP_LEFT, 0);
        append(POS_TOP_RIGHT, 0);
        append(POS_BOTTOM_LEFT, 720 - 180);
        append(POS_BOTTOM_RIGHT, 720 - 180);
    }};

    /**
     * Highest allowed x per corner; with the minimums each box is 270 pixels wide.
     */
    private final static SparseIntArray MAX_KEYSTONE_X = new SparseIntArray() {{
        append(POS_TOP_LEFT, 270);
        append(POS_TOP_RIGHT, 1280);
        append(POS_BOTTOM_LEFT, 270);
        append(POS_BOTTOM_RIGHT, 1280);
    }};

    /**
     * Highest allowed y per corner; with the minimums each box is 180 pixels high.
     */
    private final static SparseIntArray MAX_KEYSTONE_Y = new SparseIntArray() {{
        append(POS_TOP_LEFT, 180);
        append(POS_TOP_RIGHT, 180);
        append(POS_BOTTOM_LEFT, 720);
        append(POS_BOTTOM_RIGHT, 720);
    }};


    public KeystoneVase() {
    }

    @Override
    public void setPointKeystone(int position, int direction, int horizontalValue, int verticalValue) throws Exception {
        // corner indices run clockwise from the top left
        int index;
        switch (position) {
            case POS_TOP_LEFT:
                index = 0;
                break;
            case POS_TOP_RIGHT:
                index = 1;
                break;
            case POS_BOTTOM_RIGHT:
                index = 2;
                break;
            case POS_BOTTOM_LEFT:
                index = 3;
                break;
            default:
                index = -1;
        }

        // Unknown position ids are ignored without calling the device.
        if (index == -1) return;

        // For example POS_TOP_RIGHT at 50 horizontal and 0 vertical sends index 1 with x 1145 and
        // y 0.
        ProjCommon.getInstance().setPointKeystone(index,
                getPointValue(horizontalValue, position, true),
                getPointValue(verticalValue, position, false)
        );
    }

    @Override
    public PointKeystoneInfo getCurrentPointKeystone() {
        String keystoneAngle = ProjCommon.getInstance().getPointKeystone();
        // A missing or wrongly sized string falls back to the untouched frame, which getShowValue
        // turns into 0 percent for every corner.
        if (TextUtils.isEmpty(keystoneAngle) || keystoneAngle.split(",").length != 8) {
            keystoneAngle = "0,0,1280,0,1280,720,0,720";
        }
        // Pairs are read as x,y for top left, top right, bottom right and bottom left, the same
        // order as the setPointKeystone indices.
        String[] angleVals = keystoneAngle.split(",");
        Log.d(TAG, "getCurrentPointKeystone:" + keystoneAngle);
        return from(angleVals);
    }

    private PointKeystoneInfo from(String[] angleVals) {
        // A field that is not an integer makes Integer.parseInt throw NumberFormatException to the
        // caller.
        int[] leftTop = {Integer.parseInt(angleVals[0]), Integer.parseInt(angleVals[1])};
        int[] rightTop = {Integer.parseInt(angleVals[2]), Integer.parseInt(angleVals[3])};
        int[] rightBottom = {Integer.parseInt(angleVals[4]), Integer.parseInt(angleVals[5])};
        int[] leftBottom = {Integer.parseInt(angleVals[6]), Integer.parseInt(angleVals[7])};

        PointKeystoneInfo pointKeystoneInfo = new PointKeystoneInfo();
        updateKeystone(pointKeystoneInfo, leftTop, POS_TOP_LEFT);
        updateKeystone(pointKeystoneInfo, rightTop, POS_TOP_RIGHT);
        updateKeystone(pointKeystoneInfo, rightBottom, POS_BOTTOM_RIGHT);
        updateKeystone(pointKeystoneInfo, leftBottom, POS_BOTTOM_LEFT);
        return pointKeystoneInfo;
    }

    private void updateKeystone(PointKeystoneInfo pointKeystoneInfo, int[] pos, int position) {
        pointKeystoneInfo.setPositionValue(position, getShowValue(pos[0], position, true), getShowValue(pos[1], position, false));
    }

    /**
     * Clamps the pixel into the corner's box, then measures its distance from the frame corner as
     * a ceiling percentage. Example for POS_TOP_RIGHT x: min 1010, max 1280; pixel 1145 gives 1280
     * - 1145 = 135, and 135 * 100 / 270 = 50. Pixel 1300 is clamped to 1280 and gives 0.
     */
    private int getShowValue(int keystoneValue, int position, boolean isHorizontal) {
        SparseIntArray minSparseArray = isHorizontal ? MIN_KEYSTONE_X : MIN_KEYSTONE_Y;
        SparseIntArray maxSparseArray = isHorizontal ? MAX_KEYSTONE_X : MAX_KEYSTONE_Y;
        final int minKeystoneValue = minSparseArray.get(position);
        final int maxKeystoneValue = maxSparseArray.get(position);
        keystoneValue = Math.min(maxKeystoneValue, Math.max(minKeystoneValue, keystoneValue));
        // Right-edge x and bottom-edge y are reversed, so the distance is taken from the maximum,
        // the frame edge, rather than the minimum.
        boolean reverseValue = (isHorizontal && (position == POS_TOP_RIGHT || position == POS_BOTTOM_RIGHT)) ||
                (!isHorizontal && (position == POS_BOTTOM_LEFT || position == POS_BOTTOM_RIGHT));
        float realValue = keystoneValue - minKeystoneValue;
        if (reverseValue) {
            realValue = maxKeystoneValue - keystoneValue;
        }
        float percent = realValue * 100 / (maxKeystoneValue - minKeystoneValue);
        // The ceiling offsets the truncation in getPointValue: 33 percent becomes 89 pixels, and
        // 89 * 100 / 270 = 32.96 rounds back up to 33.
        return (int) Math.ceil(percent);
    }

    /**
     * Inverse of getShowValue without clamping, so percentages outside 0 to 100 give pixels
     * outside the box. Integer division truncates; for example POS_BOTTOM_LEFT y at 100 gives 100
     * * 180 / 100 = 180 and returns 720 - 180 = 540.
     */
    private int getPointValue(int keystoneValue, int position, boolean isHorizontal) {
        SparseIntArray minSparseArray = isHorizontal ? MIN_KEYSTONE_X : MIN_KEYSTONE_Y;
        SparseIntArray maxSparseArray = isHorizontal ? MAX_KEYSTONE_X : MAX_KEYSTONE_Y;
        final int minKeystoneValue = minSparseArray.get(position);
        final int maxKeystoneValue = maxSparseArray.get(position);
        boolean reverseValue = (isHorizontal && (position == POS_TOP_RIGHT || position == POS_BOTTOM_RIGHT)) ||
                (!isHorizontal && (position == POS_BOTTOM_LEFT || position == POS_BOTTOM_RIGHT));
        if (reverseValue) {
            int realValue = keystoneValue * (maxKeystoneValue - minKeystoneValue) / 100;
            return maxKeystoneValue - realValue;
        } else {
            int realValue = keystoneValue * (maxKeystoneValue - minKeystoneValue) / 100;
            return minKeystoneValue + realValue;
        }
    }

    @Override
    public void resetKeystone() {
        // Puts each corner index back on its frame corner, the same layout as the fallback string
        // in getCurrentPointKeystone.
        ProjCommon.getInstance().setPointKeystone(0, 0, 0);
        ProjCommon.getInstance().setPointKeystone(1, 1280, 0);
        ProjCommon.getInstance().setPointKeystone(2, 1280, 720);
        ProjCommon.getInstance().setPointKeystone(3, 0, 720);
    }

    @Override
    public boolean hasKeystoneValue() {
        return true;
    }
}
