/*
 * Operating systems, each holding an integer code from 1 to 7.
 */
package jp.co.renrevia.integralcore.enums;

public enum OS_TYPE {
    IOS(1),
    ANDROID(2),
    WINDOWS(3),
    MAC(4),
    LINUX(5),
    ANDROID_TV(6),
    FIRE_OS(7);
    public int value;
    OS_TYPE(int value) {
        this.value = value;
    }
}
