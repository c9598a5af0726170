/*
 * Keeps a playback monitor's status as single bits in one int, plus a nested ad-view bit and an
 * enabled switch. Every setter goes through updateFlag to set or clear its bit, and every getter
 * goes through hasFlag to test it. The bits are independent, so any mix can be on at once.
 * SinglePlayerMonitor reads and writes these bits through its state field, for example the ad,
 * buffer, pause, resume and join bits and adStatus.isView. It uses them to decide which timers to
 * run and which notifications to send. toString prints every flag, the ad status and the switch in
 * one line for logging.
 */
package jp.melrovio.streaksplayer.monitor;

public class MonitoringStatus {
    // Pause
    private static final int MONITORING_STATUS_PAUSE = 0x00010;

    // Resume
    private static final int MONITORING_STATUS_RESUME = 0x00020;

    // Seek
    private static final int MONITORING_STATUS_SEEK = 0x00040;

    // Buffer
    private static final int MONITORING_STATUS_BUFFER = 0x00080;

    // Fallback
    private static final int MONITORING_STATUS_FALLBACK = 0x00100;

    // Ad
    private static final int MONITORING_STATUS_AD = 0x00200;

    // Fail
    private static final int MONITORING_STATUS_FAIL = 0x00400;

    // SessionExpire
    private static final int MONITORING_STATUS_SESSION_EXPIRE = 0x00800;

    // End
    private static final int MONITORING_STATUS_END = 0x01000;

    // Init
    private static final int MONITORING_STATUS_INIT = 0x00001;

    // Start
    private static final int MONITORING_STATUS_START = 0x00002;

    // Loaded
    private static final int MONITORING_STATUS_LOADED = 0x00004;

    // Join
    private static final int MONITORING_STATUS_JOIN = 0x00008;

    /**
     * Bit set built from the status constants above; it starts at 0, so every status reads false
     * until it is set. Each constant is a distinct power of two, from 0x00001 for init up to
     * 0x01000 for end, so all thirteen fit without overlapping.
     */
    private int flags;

    /**
     * The ad-view bit lives in its own object apart from flags; the field is package-private, so
     * the monitor tests state.adStatus directly.
     */
    MonitoringAdStatus adStatus = new MonitoringAdStatus();

    /**
     * Package-private switch that is true by default; inside this class only toString reads it.
     */
    boolean enabled = true;

    private void updateFlag(int f, boolean v) {
        // Sets the bit with OR, or clears it with AND against its complement, and leaves the other
        // bits untouched. For example, with flags 0x30 (pause and resume), clearing pause gives
        // ~0x10 & 0x30 = 0x20. Repeating the same call changes nothing.
        this.flags = v ? (f | this.flags) : (~f & this.flags);
    }

    private boolean hasFlag(int f) {
        // Any nonzero result means the bit is on; this is exact because every mask passed in has a
        // single bit.
        return (f & this.flags) != 0;
    }

    public void setAd(boolean ad) {
        updateFlag(MONITORING_STATUS_AD, ad);
    }

    public boolean isAd() {
        return hasFlag(MONITORING_STATUS_AD);
    }

    public void setBuffer(boolean buffer) {
        updateFlag(MONITORING_STATUS_BUFFER, buffer);
    }

    public boolean isBuffer() {
        return hasFlag(MONITORING_STATUS_BUFFER);
    }

    public void setEnd(boolean end) {
        updateFlag(MONITORING_STATUS_END, end);
    }

    public boolean isEnd() {
        return hasFlag(MONITORING_STATUS_END);
    }

    public void setFail(boolean fail) {
        updateFlag(MONITORING_STATUS_FAIL, fail);
    }

    public boolean isFail() {
        return hasFlag(MONITORING_STATUS_FAIL);
    }

    public void setInit(boolean init) {
        updateFlag(MONITORING_STATUS_INIT, init);
    }

    public boolean isFallback() {
        return hasFlag(MONITORING_STATUS_FALLBACK);
    }

    public void setLoaded(boolean loaded) {
        updateFlag(MONITORING_STATUS_LOADED, loaded);
    }

    public boolean isInit() {
        return hasFlag(MONITORING_STATUS_INIT);
    }

    public void setPause(boolean pause) {
        updateFlag(MONITORING_STATUS_PAUSE, pause);
    }

    public boolean isLoaded() {
        return hasFlag(MONITORING_STATUS_LOADED);
    }

    public void setResume(boolean resume) {
        updateFlag(MONITORING_STATUS_RESUME, resume);
    }

    public boolean isPause() {
        return hasFlag(MONITORING_STATUS_PAUSE);
    }

    public void setSessionExpire(boolean sessionExpire) {
        updateFlag(MONITORING_STATUS_SESSION_EXPIRE, sessionExpire);
    }

    public boolean isResume() {
        return hasFlag(MONITORING_STATUS_RESUME);
    }

    public void setStart(boolean start) {
        updateFlag(MONITORING_STATUS_START, start);
    }

    public boolean isSeek() {
        return hasFlag(MONITORING_STATUS_SEEK);
    }

    public void setJoin(boolean join) {
        updateFlag(MONITORING_STATUS_JOIN, join);
    }

    public boolean isSessionExpire() {
        return hasFlag(MONITORING_STATUS_SESSION_EXPIRE);
    }

    public boolean isStart() {
        return hasFlag(MONITORING_STATUS_START);
    }

    public boolean isJoin() {
        return hasFlag(MONITORING_STATUS_JOIN);
    }

    public void reset() {
        // Clears all status bits at once, while adStatus and enabled keep their values.
        flags = 0;
    }

    @Override
    public String toString() {
        // Lists the flags in lifecycle order rather than bit order, then the nested ad status,
        // then the enabled switch under the key enable.
        return "MonitoringStatus{"
                + "init="
                + isInit()
                + ", start="
                + isStart()
                + ", join="
                + isJoin()
                + ", pause="
                + isPause()
                + ", resume="
                + isResume()
                + ", seek="
                + isSeek()
                + ", buffer="
                + isBuffer()
                + ", fallback="
                + isFallback()
                + ", ad="
                + isAd()
                + ", fail="
                + isFail()
                + ", sessionExpire="
                + isSessionExpire()
                + ", end="
                + isEnd()
                + ", adStatus="
                + adStatus
                + ", enable="
                + enabled
                + '}';
    }

    /**
     * Holds ad-specific bits in a flags field separate from the outer one and uses the same set,
     * clear and test logic; only the view bit is defined.
     */
    static class MonitoringAdStatus {

        // Ad view
        private static final int MONITORING_AD_STATUS_VIEW = 0x00004;

        private int flags;

        private void updateFlag(int f, boolean v) {
            this.flags = v ? (f | this.flags) : (~f & this.flags);
        }

        private boolean hasFlag(int f) {
            return (f & this.flags) != 0;
        }

        public void setView(boolean view) {
            updateFlag(MONITORING_AD_STATUS_VIEW, view);
        }

        public boolean isView() {
            return hasFlag(MONITORING_AD_STATUS_VIEW);
        }

        @Override
        public String toString() {
            return "MonitoringAdStatus{" + "view=" + isView() + '}';
        }
    }
}
