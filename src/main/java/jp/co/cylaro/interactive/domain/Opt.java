package jp.co.cylaro.interactive.domain;

import android.content.Context;

/**
 * Opt-out is recorded by overwriting the stored ID with a marker value rather than deleting it.
 */
public class Opt {
  private static final String KEY = "optout";

  private UUID uuid;

  public Opt(Context context) {
    uuid = new UUID(context);
  }

  /**
   * Check Out-Status
   *
   * @return out
   */
  public boolean isOut() {
    return KEY.equals(uuid.load());
  }

  /**
   * set Opt In
   *
   * @return success
   */
  public boolean in() {
    // Opt-in issues a fresh random ID and fails when none is stored yet.
    return uuid.load() != null ? uuid.replace() : false;
  }

  /**
   * set Opt Out
   * not delete, the stored id is updated
   *
   * @return success
   */
  public boolean out() {
    // Fails rather than creating a record when no ID is stored.
    return uuid.load() != null ? uuid.update(KEY) : false;
  }


}
