package jp.co.cylaro.interactive.domain;

import android.content.Context;

import jp.co.cylaro.interactive.infra.UUIDRepositoryImpl;

/**
 * UUID stored through UUIDRepository
 */
public class UUID {

  private UUIDRepository repo;

  public UUID(Context context) {
    repo = new UUIDRepositoryImpl(context);
  }

  /**
   * save a new random ID
   *
   * @return success
   */
  public boolean save() {
    // Success is whatever the repository reports; no ID is returned to the caller.
    boolean success = repo.save(java.util.UUID.randomUUID().toString());
    return success;
  }

  /**
   * update ID, uuid == null is not allow
   *
   * @param uuid String
   * @return success
   */
  public boolean update(String uuid) {
    // Null is rejected before reaching the repository.
    if (uuid == null) throw new IllegalArgumentException("invalid uuid is " + uuid);
    boolean success = repo.update(uuid);
    return success;
  }

  /**
   * replace(remove and save)
   *
   * @return success
   */
  public boolean replace() {
    // The result of remove is ignored, so the outcome depends only on save.
    repo.remove();
    return save();
  }

  /**
   * load uuid
   * if null, uuid unregistered.
   *
   * @return uuid
   */
  public String load() {
    return repo.load();
  }

}
