/*
 * Declares the monitoring contract, made of three parts. A MonitorInfoAdapter supplies the
 * descriptive values sent with metrics. A MonitorEventListener receives one parameter map per
 * playback or ad event. Two methods register and unregister listeners. Every adapter and listener
 * method except setParamBySource has a default, so an implementation overrides only what it can
 * supply.
 */
package jp.melrovio.streaksplayer.monitor;

import java.util.Map;

import jp.melrovio.streaksplayer.model.STRSource;

public interface MonitorLoader {

    /**
     * Defaults describe an unknown device and unknown content: null strings, false flags, ping
     * time 10 and expiry -1, with the OS fixed to "Android".
     */
    interface MonitorInfoAdapter {
        /**
         * Does nothing by default, so an adapter without its own implementation keeps whatever
         * getSession returns.
         */
        default void changeSession() {
        }

        default String getPlayerName() {
            return null;
        }

        default String getPlayerVersion() {
            return null;
        }

        default String getOS() {
            return "Android";
        }

        default String getOsVersion() {
            return null;
        }

        /**
         * -1 marks that no maximum session age is known.
         */
        default int getSessionMaxAge() {
            return -1;
        }

        default String getPlayerSize() {
            return null;
        }

        default boolean isPip() {
            return false;
        }

        default boolean isFullScreen() {
            return false;
        }

        default String getCatalog() {
            return null;
        }

        /**
         * The boxed Boolean lets an implementation return null for an unknown network flag; these
         * defaults report FALSE instead.
         */
        default Boolean isHosting() {
            return Boolean.FALSE;
        }

        default Boolean isPublicProxy() {
            return Boolean.FALSE;
        }

        default Boolean isVPN() {
            return Boolean.FALSE;
        }

        default Boolean isTOR() {
            return Boolean.FALSE;
        }

        /**
         * DefaultInfoAdapter does not override this, so that adapter reports false.
         */
        default boolean isDebug() {
            return false;
        }

        default String getDeviceVendor() {
            return null;
        }

        default String getDeviceBrand() {
            return null;
        }

        default String getDeviceModel() {
            return null;
        }

        default String getDeviceUUID() {
            return null;
        }

        default String getDeviceType() {
            return null;
        }

        default String getDeviceCode() {
            return null;
        }

        default String getUserAgent() {
            return null;
        }

        default String getCountry() {
            return null;
        }

        default String getAppName() {
            return null;
        }

        default String getAppVersion() {
            return null;
        }

        default String getUserType() {
            return null;
        }

        default String getUserId() {
            return null;
        }

        default String getPage() {
            return null;
        }

        default String getSession() {
            return null;
        }

        default String getProject() {
            return null;
        }

        default String getMediaId() {
            return null;
        }

        default String getEpgId() {
            return null;
        }

        default String getMediaRefId() {
            return null;
        }

        default String getContentId() {
            return null;
        }

        default String getContentType() {
            return null;
        }

        default String getTitle() {
            return null;
        }

        default String getReferer() {
            return null;
        }

        default String[] getTags() {
            return null;
        }

        /**
         * 10 is also the ping time DefaultInfoAdapter starts with.
         */
        default int getPingTime() {
            return 10;
        }

        default long getSessionExpired() {
            return -1;
        }

        /**
         * Unlike the other string defaults, the host default is an empty string rather than null.
         */
        default String getHost() {
            return "";
        }

        /**
         * The only abstract method, so each adapter must decide how a source's values change its
         * state.
         */
        void setParamBySource(STRSource source);
    }

    /**
     * Every callback does nothing by default, so a listener overrides only the events it handles;
     * each one receives a map from parameter names to values.
     */
    interface MonitorEventListener {
        default void onInit(Map<String, Object> params) {
        }

        default void onView(Map<String, Object> params) {
        }

        default void onJoin(Map<String, Object> params) {
        }

        default void onStart(Map<String, Object> params) {
        }

        default void onError(Map<String, Object> params) {
        }

        default void onPing(Map<String, Object> params) {
        }

        default void onStop(Map<String, Object> params) {
        }

        default void onResume(Map<String, Object> params) {
        }

        default void onBufferEnd(Map<String, Object> params) {
        }

        default void onAdView(Map<String, Object> params) {
        }

        default void onAdBreakStart(Map<String, Object> params) {
        }

        default void onAdBreakEnd(Map<String, Object> params) {
        }

        default void onAdStart(Map<String, Object> params) {
        }

        default void onAdEnd(Map<String, Object> params) {
        }

        default void onAdError(Map<String, Object> params) {
        }
    }

    void addEventListener(MonitorEventListener listener);

    void removeEventListener(MonitorEventListener listener);
}
