/*
 * Two-way result callback carrying either a body string or an error message.
 */
package jp.co.renmeto.tvapp.listener;

/**
 * Result of Utils.getJson: the body on success, the error text otherwise.
 */
public interface JsonCallback {
    void success(String result);

    void error(String errorMsg);
}
