/*
 * Device categories, each holding a fixed integer code.
 */
package jp.co.renrevia.integralcore.enums;

public enum DEVICE_TYPE {
    SP(1),
    PC(2),
    TV(3);
    public int value;
    DEVICE_TYPE(int value) {
        this.value = value;
    }
}
