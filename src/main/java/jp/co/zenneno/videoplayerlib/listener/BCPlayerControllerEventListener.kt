package jp.co.zenneno.videoplayerlib.listener

/**
 * Receives user actions from the player controller so the host app can update like, favorite and
 * recommendation state.
 */
interface BCPlayerControllerEventListener {
    /**
     * Callback when like/unlike is executed
     * @param like True for like
     */
    fun onClickedLikeButton(like: Boolean)

    /**
     * Callback when favorite is registered/unregistered
     * @param favorite True for favorites
     */
    fun onClickedFavoriteButton(favorite : Boolean)

    /**
     * Callback when recommended content is clicked
     * @param label Label of the clicked item
     * @param episodeId Episode ID of the clicked item
     */
    fun onClickedRecommendItem(label : String, episodeId: String)
}
