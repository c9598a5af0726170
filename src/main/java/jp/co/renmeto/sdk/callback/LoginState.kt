package jp.co.renmeto.sdk.callback

/**
 * TVer ログイン画面の状態を表す列挙型。
 */
public enum class LoginState {
    /** TVer ログイン画面が表示された */
    Start,
    /** TVer ログイン処理が正常に完了した */
    Completed,
    /** TVer ログイン処理中にユーザがキャンセルした */
    Canceled,
}
