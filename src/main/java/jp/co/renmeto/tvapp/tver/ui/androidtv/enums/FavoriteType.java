/*
 * Four favorite filters: all, series, talent and special, with no fields.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.enums;

/**
 * The Enum FavoriteType.
 */
public enum FavoriteType {

	FAVORITE_TYPE_ALL,

	FAVORITE_TYPE_SERIES,

	FAVORITE_TYPE_TALENT,

	FAVORITE_TYPE_SPECIAL
}
