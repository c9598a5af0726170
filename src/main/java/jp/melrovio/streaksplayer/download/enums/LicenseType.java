/*
 * Maps the license type strings used by the download code to enum constants, and back through
 * getValue.
 */
package jp.melrovio.streaksplayer.download.enums;

/**
 * 라이선스 타입
 */
public enum LicenseType {
    /** Widevine */
    WIDEVINE("widevine"),
    /** AES */
    AES("aes");

    private final String value;

    LicenseType(final String value) {
        this.value = value;
    }

    /**
     * Matches the stored value exactly and case-sensitively, so "aes" gives AES, while "AES", an
     * unknown string or null throws IllegalStateException rather than returning null.
     */
    public static LicenseType getLicenseType(final String licenseValue) {
        for (LicenseType licenseType : values()) {
            if (licenseType.value.equals(licenseValue)) {
                return licenseType;
            }
        }

        throw new IllegalStateException("Unknown license type");
    }

    /**
     * 라이선스 타입을 가져온다.
     *
     * @return 라이선스 타입
     */
    public String getValue() {
        return value;
    }

}
