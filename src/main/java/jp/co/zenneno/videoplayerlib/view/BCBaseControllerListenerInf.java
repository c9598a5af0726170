package jp.co.zenneno.videoplayerlib.view;

/**
 * コントローラーの Listener インターフェース
 */
public interface BCBaseControllerListenerInf {
    /**
     * コントローラーが表示された際のイベント
     *
     * @param controller 表示されるコントローラー
     */
    void onShow(final BaseVideoController controller);

    /**
     * コントローラーが非表示になった際のイベント
     *
     * @param controller 非表示になったコントローラー
     */
    void onHide(final BaseVideoController controller);
}
