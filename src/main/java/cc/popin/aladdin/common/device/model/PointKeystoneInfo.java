/*
 * Stores two keystone values per corner position in a SparseArray, keyed by the position constant.
 */
package cc.popin.aladdin.common.device.model;

import android.util.SparseArray;

/**
 * Horizontal and vertical keystone value of each corner (IPointKeystone.POS_*).
 */
public class PointKeystoneInfo {
    /**
     * Each entry is a two-element array: index 0 holds the horizontal value and index 1 the
     * vertical one.
     */
    private final SparseArray<int[]> values = new SparseArray<>();

    public void setPositionValue(int position, int horizontalValue, int verticalValue) {
        // Setting a position again replaces its pair.
        values.put(position, new int[]{horizontalValue, verticalValue});
    }

    public int getHorizontalValue(int position) {
        int[] v = values.get(position);
        // A position that was never set reads as 0.
        return v == null ? 0 : v[0];
    }

    public int getVerticalValue(int position) {
        int[] v = values.get(position);
        return v == null ? 0 : v[1];
    }
}
