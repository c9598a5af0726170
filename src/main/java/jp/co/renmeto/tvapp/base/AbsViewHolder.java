/*
 * RecyclerView holder base that keeps the event listener passed at construction. On bind, it shows
 * a progress bar driven by the subclass's getProgressStatus value.
 */
package jp.co.renmeto.tvapp.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import jp.co.renmeto.tvapp.listener.FragmentEventListener;

public abstract class AbsViewHolder<B> extends RecyclerView.ViewHolder {

    ProgressBar progressBar;
    FragmentEventListener eventListener;
    private ArrayList<ImageView> mask_Arr = new ArrayList<>();

    public AbsViewHolder(View view, FragmentEventListener eventListener) {
        super(view);
        this.eventListener = eventListener;
    }

    /**
     * Nothing happens unless progressBar has been assigned. A status of 0 hides the bar; any other
     * value shows it with that progress, so 40 shows the bar at 40.
     */
    public void bindData(final B data) {
        if (progressBar != null) {
            int status = getProgressStatus();
            if (status == 0) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(status);
            }
        }
    }

    public abstract int getProgressStatus();
}
