/*
 * Maps each delivery format to its media MIME type string, which getDeliveryMethodName returns;
 * HLS, for example, gives application/x-mpegURL.
 */
package jp.melrovio.streaksplayer.enums;

public enum DeliveryMethod {
    HLS("application/x-mpegURL"),
    MP4("video/mp4"),
    MPEG_DASH("application/dash+xml"),
    SMOOTH_STREAMING("application/vnd.ms-sstr+xml");

    private final String deliveryMethod;

    DeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public String getDeliveryMethodName() {
        return deliveryMethod;
    }
}
