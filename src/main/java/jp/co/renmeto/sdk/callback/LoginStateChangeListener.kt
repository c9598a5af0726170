package jp.co.renmeto.sdk.callback

/**
 * Receives the state of the SDK's HTML login screen as it moves from start to completion or
 * cancellation.
 */
public interface LoginStateChangeListener {
    /**
     * SDK のログイン状態が変化したときに呼び出されるメソッド。
     *
     * @param state ログイン状態（HTML 表示画面の状態）
     */
    public fun onChange(state: LoginState)
}
