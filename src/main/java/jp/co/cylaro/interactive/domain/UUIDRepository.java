package jp.co.cylaro.interactive.domain;

/**
 * UUIDのI/O Interface
 * <p>
 * データの格納場所などを定義するため、例外定義を規制しない
 * </p>
 */
public interface UUIDRepository {
  /**
   * 指定のIDへの格納
   *
   * @param uuid String
   * @return success
   */
  boolean save(String uuid);

  /**
   * 既存を取得時のUpdate
   *
   * @param uuid String
   * @return success
   */
  boolean update(String uuid);

  /**
   * 削除
   *
   * @return success
   */
  boolean remove();

  /**
   * 取得（既にある場合は、どこから取得でもよい）
   *
   * @return uuid
   */
  String load();
}
