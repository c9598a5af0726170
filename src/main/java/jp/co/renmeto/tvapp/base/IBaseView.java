/*
 * Operations a screen offers for progress, plain and coded error messages, and closing.
 */
package jp.co.renmeto.tvapp.base;

public interface IBaseView {
    void showProgress(String message);

    void showProgress(String message, int totalCells);

    void showMessage(String message);

    void hideProgress();

    void close();

    void showErrorMessage(String errorCode, String errorMessage);
}
