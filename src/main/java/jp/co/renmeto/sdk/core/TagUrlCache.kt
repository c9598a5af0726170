/*
 * Tracks the current screen URL and the referrer for the next view; update moves the current URL
 * into referrer unless an external referrer was set, and that one is used only once.
 */
package jp.co.renmeto.sdk.core

internal object TagUrlCache {

    private var externalReferrer: String? = null
    var url: String = ""
        private set
    var referrer: String = ""
        private set

    fun update(url: String?) {
        referrer = externalReferrer ?: this.url
        this.url = url.orEmpty()
        externalReferrer = null
    }

    fun setExternalReferrer(referrer: String?) {
        this.externalReferrer = referrer
    }

    fun clear() {
        url = ""
        referrer = ""
        externalReferrer = null
    }
}
