/*
 * Holds integer codes for voice commands. They cover light on and off, brightness and
 * color-temperature steps and extremes, several light modes, closing the current app and
 * simulating a keystroke. The codes are plain constants in a nested Consts class with no behavior,
 * numbered 1 to 22 without gaps.
 */
package cc.popin.aladdin.common.utils;

public class VoiceCommand {
    public static class Consts {
        public static final int LIGHT_OPEN = 1;
        public static final int LIGHT_CLOSE = 2;
        public static final int LIGHT_BRIGHTER = 3;
        public static final int LIGHT_DARKER = 4;
        public static final int LIGHT_WARMER = 5;
        public static final int LIGHT_COLDER = 6;
        public static final int LIGHT_NIGHT = 7;
        public static final int LIGHT_BRIGHTEST = 8;
        public static final int LIGHT_DARKEST = 9;
        public static final int LIGHT_WARMEST = 10;
        public static final int LIGHT_COLDEST = 11;

        /**
         * These codes continue the light codes' sequence, so every constant in the class is unique
         * and one int identifies one command.
         */
        public static final int APP_CLOSE_CURRENT = 12;
        public static final int SIMULATE_KEYSTROKE = 13;
        public static final int LIGHT_CUSTOMIZE = 14;
        public static final int LIGHT_DALEN_MODE1 = 15;
        public static final int LIGHT_DALEN_MODE2 = 16;
        public static final int LIGHT_DALEN_MODE3 = 17;
        public static final int LIGHT_DALEN_MODE4 = 18;
        public static final int LIGHT_ECO = 19;
        public static final int LIGHT_SLEEP = 20;
        public static final int LIGHT_MODE_CHANGE = 21;
        public static final int LIGHT_MODE_BREATH = 22;

    }
}
