/*
 * Parcelable holder for the lambda that WebViewDialogFragment invokes with the callback URI.
 * writeToParcel and the Parcel constructor neither write nor read any field, and onResult is
 * assigned directly on the instance.
 */
package jp.co.renmeto.sdk.core

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

internal class WebViewDialogFragmentCallback() : Parcelable {
    var onResult: ((Uri) -> Unit)? = null

    constructor(parcel: Parcel) : this() {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebViewDialogFragmentCallback> {
        override fun createFromParcel(parcel: Parcel): WebViewDialogFragmentCallback {
            return WebViewDialogFragmentCallback(parcel)
        }

        override fun newArray(size: Int): Array<WebViewDialogFragmentCallback?> {
            return arrayOfNulls(size)
        }
    }
}
