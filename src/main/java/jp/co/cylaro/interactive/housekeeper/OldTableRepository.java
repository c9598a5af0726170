/*
 * Removes old stored databases and reports whether that removal was recorded.
 */
package jp.co.cylaro.interactive.housekeeper;

public interface OldTableRepository {
    boolean drop();

    boolean exists();
}
