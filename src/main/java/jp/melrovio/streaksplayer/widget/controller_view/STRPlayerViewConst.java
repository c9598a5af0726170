/*
 * Shared constants for the controller view. There is one bit per optional part, so several parts
 * can be combined in a mask, plus the default seek step and hide timeout in milliseconds. Small
 * codes cover the full screen icon and loading bar modes. STRControllerViewSettings reads the part
 * bits and the defaults.
 */
package jp.melrovio.streaksplayer.widget.controller_view;

public class STRPlayerViewConst {
    public @interface USE_PARTS {}
    /**
     * The eleven part bits below OR together to exactly this value, 0x7FF, so it includes every
     * part.
     */
    public static final int ALL_PARTS_USE = 0b00000000000000000000011111111111;
    /**
     * Clears every bit, so each isUse check in the settings returns false.
     */
    public static final int NO_PARTS_USE = 0b00000000000000000000000000000000;

    public static final int BUTTON_CLOSE = 0b00000000000000000000000000000001;
    public static final int BUTTON_SIZE_CHANGE = 0b00000000000000000000000000000010;
    public static final int BUTTON_SETTINGS = 0b00000000000000000000000000000100;
    public static final int BUTTON_PREVIOUS = 0b00000000000000000000000000001000;
    public static final int BUTTON_REWIND = 0b00000000000000000000000000010000;
    public static final int BUTTON_PLAY = 0b00000000000000000000000000100000;
    public static final int BUTTON_FAST_FORWARD = 0b00000000000000000000000001000000;
    public static final int BUTTON_NEXT = 0b00000000000000000000000010000000;
    public static final int SEEK_BAR = 0b00000000000000000000000100000000;
    public static final int TEXT_PROGRESS = 0b00000000000000000000001000000000;
    public static final int TEXT_DURATION = 0b00000000000000000000010000000000;

    public static final int DEFAULT_FAST_FORWARD_MILLIS = 10_000;  //10 sec
    public static final int DEFAULT_REWIND_MILLIS = 10_000;  //10 sec
    /**
     * The settings treat negative values the same way as zero.
     */
    public static final int DEFAULT_SHOW_CONTROLLER_TIMEOUT_MILLIS = 3000;  //0 means no auto hide

    public @interface ShowFullScreenIcon {}
    /**
     * Default for the settings' showFullScreenIcon; the other choice is FULL_SCREEN_TO_DEFAULT.
     */
    public static final int DEFAULT_TO_FULL_SCREEN = 0b00;
    public static final int FULL_SCREEN_TO_DEFAULT = 0b01;

    public @interface ShowLoading {}
    /**
     * Three separate mode codes grouped under the ShowLoading marker.
     */
    public static final int SHOW_LOADING_BAR_WHEN_CREATED = 0b00;
    public static final int SHOW_LOADING_BAR_WHEN_PLAYER_SETUP_FINISHED = 0b01;
    public static final int LOADING_BAR_NEVER_SHOW = 0b10;
}
