/*
 * Empty abstract base for data-layer request types; it holds no state.
 */
package jp.co.calsazo.tver.basis.base;

/**
 * DataLayerで利用するRequestクラス
 */
abstract public class DataRequest {
    static private final String TAG = DataRequest.class.getSimpleName();

    /**
     * コンストラクタ
     */
    public DataRequest(){}
}
