package jp.co.calsazo.tver.basis.model;

/**
 * Ad targeting expansion stored as JSON; customParams goes into the ad tag.
 */
public class Expansion {
    /**
     * Has a getter and no setter here, so it is read-only.
     */
    private String customParams;

    public String getCustomParams() {
        return customParams;
    }
}
