/*
 * Forced-update settings: a required version string, a message and a store button label.
 * isUpdateRequired turns the required version and the caller's version into integers and compares
 * them.
 */
package jp.co.calsazo.tver.basis.model.config;

import jp.co.calsazo.tver.basis.model.DataModel;

public class ForceUpdate extends DataModel {
    private String version;

    private String message;

    private String storeButtonName;

    public String getVersion() {
        return version;
    }

    public String getMessage() {
        return message;
    }

    public String getStoreButtonName() {
        return storeButtonName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStoreButtonName(String storeButtonName) {
        this.storeButtonName = storeButtonName;
    }

    /**
     * For example, current "1.2.3" (1002003) against required "1.3.0" (1003000) gives true. When
     * the required version is null or malformed, it maps to -1 and no current version is lower, so
     * the result is false.
     */
    public boolean isUpdateRequired(String currentVersion) {
        return versionToInt(currentVersion) < versionToInt(version);
    }

    private static int versionToInt(String version) {
        if (version == null) {
            return -1;
        }

        String[] elements = version.split("\\.");
        if (elements == null || elements.length != 3) {
            return -1;
        }

        int[] intElements = new int[elements.length];

        for (int i = 0; i < elements.length; i++) {
            try {
                intElements[i] = Integer.parseInt(elements[i]);
            } catch (NumberFormatException e) {
                // A part that is not a number counts as 0, so "1.x.2" maps to 1000002.
                intElements[i] = 0;
            }
        }

        // Each part gets weights of 1000000, 1000 and 1, so "2.10.3" becomes 2010003.
        return intElements[0] * 1000000 + intElements[1] * 1000 + intElements[2];
    }
}
