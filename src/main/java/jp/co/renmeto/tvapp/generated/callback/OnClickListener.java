/*
 * One instance is made per clickable view, each holding its own source id, while all of them can
 * share one Listener that tells the views apart by that id, e.g. ids 1 and 2 for two buttons in
 * the same layout.
 */
package jp.co.renmeto.tvapp.generated.callback;

/**
 * Click listener of the data-bound layouts (written by the databinding compiler in a real build):
 * forwards each click with the source id it was created with to the binding.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
