/*
 * Membership helpers for Leanback adapters that act only on ArrayObjectAdapter; any other adapter
 * reads as not containing the item and is left unchanged.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.extension

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ObjectAdapter

fun ObjectAdapter.has(item: Any): Boolean {
	if (this !is ArrayObjectAdapter) return false
	return indexOf(item) >= 0
}

fun ObjectAdapter.insertOrRemoveIfNeed(insert: Boolean, item: Any?) {
	if (item == null) return
	if (this !is ArrayObjectAdapter) return
	if (insert) {
		// Skips the add when the item is present, so it is never added twice.
		if (indexOf(item) < 0) {
			add(item)
		}
	} else {
		remove(item)
	}
}
