/*
 * Holds a configuration response: minimum and latest version strings for each TV platform, a
 * service flag with a maintenance message, and privacy-policy revision numbers. It carries fields
 * only and has no logic.
 */
package jp.co.renmeto.tvapp.tver.bean;

public class ConfigResult {
    public Version version;
    public boolean service;
    public String maintenanceMessage;
    public PrivacyPolicy privacyPolicy;

    public static class Version {
        public Min min;
        public Latest latest;

        public static class Min {
            public String androidtv;
            public String firetv;

        }

        public static class Latest {
            public String androidtv;
            public String firetv;
        }
    }

    public static class PrivacyPolicy {
        public boolean required;
        public int revision;
        public int lastestRequiredRevision;
    }
}
