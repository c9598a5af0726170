package jp.co.renmeto.tvapp.tver.dvr_live_tv.model

/**
 * Ends a load with a failure; exception may be null, so the message is the only detail always
 * present.
 */
data class MediaLoadFail(
    val exception: Throwable?,
    val message: String
) : MediaLoadResult() {
    /**
     * A failure is terminal, like success, so isFinish is true.
     */
    override val isFinish: Boolean
        get() = true
}
