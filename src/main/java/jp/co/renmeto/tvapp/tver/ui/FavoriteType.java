/*
 * Four favorite categories: all, or series, talent or special.
 */
package jp.co.renmeto.tvapp.tver.ui;

public enum FavoriteType {
    FAVORITE_TYPE_ALL,      // すべて
    FAVORITE_TYPE_SERIES,   // マイリストシリーズ
    FAVORITE_TYPE_TALENT,   // マイリストタレント
    FAVORITE_TYPE_SPECIAL   // マイリストスペシャル
}
