// Stand-in for the XGIMI projector SDK (com.xgimi.*), which no registry serves: the members the project calls, holding what is set.
package com.xgimi.xgimiopenapi.beans;

/** Corner points in the order of the device string: left top, left bottom, right top, right bottom (x, y each). */
public class PointKeyStoneBean {
    private final int[] v;

    public PointKeyStoneBean(int leftTopX, int leftTopY, int leftBottomX, int leftBottomY,
                             int rightTopX, int rightTopY, int rightBottomX, int rightBottomY) {
        v = new int[]{leftTopX, leftTopY, leftBottomX, leftBottomY, rightTopX, rightTopY, rightBottomX, rightBottomY};
    }

    public int getLeftTopX() { return v[0]; }
    public int getLeftTopY() { return v[1]; }
    public int getLeftBottomX() { return v[2]; }
    public int getLeftBottomY() { return v[3]; }
    public int getRightTopX() { return v[4]; }
    public int getRightTopY() { return v[5]; }
    public int getRightBottomX() { return v[6]; }
    public int getRightBottomY() { return v[7]; }
}
