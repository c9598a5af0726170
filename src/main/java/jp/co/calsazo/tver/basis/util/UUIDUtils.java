/*
 * Converts between UUIDs with hyphens and 32-digit strings without them.
 */
package jp.co.calsazo.tver.basis.util;

import java.util.UUID;

/**
 * UUID helpers for the API id.
 */
public class UUIDUtils {

    /**
     * @return a random UUID as 32 hex digits without hyphens
     */
    public static String generateUUID() {
        // The 36-character standard form loses its four hyphens, leaving 32 characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Puts hyphens into 32 hex digits in the 8-4-4-4-12 form.
     */
    public static String insertHyphenToUUID(String uuid) {
        // Precondition: at least 20 characters, or substring throws. The cuts fall at 8, 12, 16
        // and 20, with the remainder last.
        return uuid.substring(0, 8) + "-" + uuid.substring(8, 12) + "-" + uuid.substring(12, 16) + "-"
                + uuid.substring(16, 20) + "-" + uuid.substring(20);
    }
}
