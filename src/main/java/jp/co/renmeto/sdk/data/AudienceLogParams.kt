/*
 * Holds four optional string values for an audience log entry. They are filled by chaining
 * setters, each of which stores its argument and returns this same instance.
 */
package jp.co.renmeto.sdk.data

class AudienceLogParams {
    /**
     * Properties are readable from outside but writable only through the setters below. Values
     * never set stay null.
     */
    var action: String? = null
        private set
    var viewPoint: String? = null
        private set
    var speed: String? = null
        private set
    var custom: String? = null
        private set

    fun setAction(action: String?): AudienceLogParams {
        this.action = action
        return this
    }

    fun setViewPoint(viewPoint: String?): AudienceLogParams {
        this.viewPoint = viewPoint
        return this
    }

    fun setSpeed(speed: String?): AudienceLogParams {
        this.speed = speed
        return this
    }

    fun setCustom(custom: String?): AudienceLogParams {
        this.custom = custom
        return this
    }

}
