package jp.co.calsazo.tver.basis;

/**
 * モジュールが単体でリソース処理を行うためのクラス
 */
final public class R {
    /**
     * インスタンス化禁止
     */
    private R(){}
}
