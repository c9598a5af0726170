/*
 * Collects six optional string fields for an event log entry. Each setter stores its argument and
 * returns this same object, so calls can be chained in any order.
 */
package jp.co.renmeto.sdk.data

class EventLogParams {
    /**
     * Getters are public and setters private, so values change only through the chain methods
     * below and stay null if never set.
     */
    var screenName: String? = null
        private set
    var action: String? = null
        private set
    var category: String? = null
        private set
    var label: String? = null
        private set
    var provider: String? = null
        private set
    var custom: String? = null
        private set

    fun setScreenName(screenName: String?): EventLogParams {
        this.screenName = screenName
        return this
    }

    fun setAction(action: String?): EventLogParams {
        this.action = action
        return this
    }

    fun setCategory(category: String?): EventLogParams {
        this.category = category
        return this
    }

    fun setLabel(label: String?): EventLogParams {
        this.label = label
        return this
    }

    fun setProvider(provider: String?): EventLogParams {
        this.provider = provider
        return this
    }

    fun setCustom(custom: String?): EventLogParams {
        this.custom = custom
        return this
    }

}
