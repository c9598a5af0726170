package jp.melrovio.streaksplayer.beaconlib;

/**
 * Beacon configuration holding the VR settings.
 */
public class STRBeaconConfig {

    /**
     * May be null; no check is made here.
     */
    private final STRBeaconVrConfig vr;

    public STRBeaconConfig(STRBeaconVrConfig vr) {
        this.vr = vr;
    }

    public STRBeaconVrConfig getVr() {
        return vr;
    }
}
