/*
 * Wraps a random UUID string as a session identifier, with equals, hashCode and toString all based
 * on that string.
 */
package jp.co.cylaro.interactive.domain;

/**
 * SessionID
 * <p>
 * Note:
 * ・Uuidベースで作成する。
 *
 */
public class SessionID {

  // session_idを保証するために作成
  private String sessionID;

  /**
   * Constructor
   */
  public SessionID() {
    sessionID = java.util.UUID.randomUUID().toString();
  }

  /**
   * session_idの取得
   *
   * @return String
   */
  public String getSessionID() {
    return sessionID;
  }

  /**
   * session_id 再取得時.
   *
   * @return new SessionID
   */
  public SessionID newSessionID() {
    // Leaves this instance unchanged; callers must use the returned object, which holds a fresh
    // random UUID.
    return new SessionID();
  }

  @Override
  public int hashCode() {
    return sessionID.hashCode();
  }

  @Override
  public boolean equals(Object o) {
    // Equal when both UUID strings match, which agrees with hashCode.
    if (o instanceof SessionID) {
      SessionID other = (SessionID) o;
      return other.sessionID.equals(sessionID);
    } else {
      return false;
    }
  }

  @Override
  public String toString() {
    return sessionID;
  }
}
