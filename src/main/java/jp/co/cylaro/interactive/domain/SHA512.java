package jp.co.cylaro.interactive.domain;

import java.security.MessageDigest;

import jp.co.cylaro.interactive.commons.LOG;

/**
 * Encrypted ID Service (SHA512)
 *
 * Note
 * - SHA512の標準実装で暗号化を実施する。
 * - 16進数で暗号化し、String返却。
 *
 */
public class SHA512 {

  public SHA512() {
  }

  /**
   * generate SHA512
   *
   * @param id source string
   * @return hex digest
   */
  public String digest(String id) {
    try {
      MessageDigest digest = MessageDigest.getInstance("SHA-512");
      // getBytes uses the platform default charset, so non-ASCII input may hash differently across
      // platforms.
      digest.update(id.getBytes());
      return toEncryptedString(digest.digest());
    } catch (Exception e) {
      LOG.e("digest is Error", e);
      throw new RuntimeException(e);
    }
  }

  /**
   * convert to 16 code String
   *
   * @param bytes digest bytes
   * @return hex string
   */
  private String toEncryptedString(byte[] bytes) {
    StringBuilder builder = new StringBuilder();
    for (byte b : bytes) {
      // Two lowercase hex digits per byte, so a SHA-512 digest of 64 bytes yields 128 characters.
      // The byte -1 formats as "ff".
      builder.append(String.format("%02x", b));
    }
    return builder.toString();
  }
}
