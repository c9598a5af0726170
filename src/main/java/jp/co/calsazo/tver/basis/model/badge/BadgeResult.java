/*
 * Read-only holder of a last-viewed time and a new flag; with no setters, unset fields read as 0
 * and false.
 */
package jp.co.calsazo.tver.basis.model.badge;

public class BadgeResult {

    private long lastViewedTime;
    private boolean isNew = false;

    public boolean isNew() {
        return isNew;
    }

    public long getLastViewedTime() {
        return lastViewedTime;
    }
}
