/*
 * Base grid adapter that holds view references for progress, masks, ranking and category icons. It
 * computes watch progress from stored resume info and turns detail navigation into scheme URLs.
 * Those URLs go to the host's FragmentEventListener through postEvent.
 */
package jp.co.renmeto.tvapp.base;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import java.util.HashMap;

import jp.co.zenneno.videoplayerlib.BCVideoPlayerManager;
import jp.co.zenneno.videoplayerlib.model.ResumeInfo;
import jp.co.renmeto.tvapp.listener.FragmentEventListener;
import jp.co.renmeto.tvapp.tver.manager.SchemeManager;

public abstract class BaseGridAdapter<E> extends BaseAdapter {

    public boolean clickAble = true;
    // progress
    public ProgressBar progressBar;
    // image mask
    public ImageView catch_detail_overplay;
    public AppCompatTextView red_mask;
    // ranking sequence
    public ImageView ranking_num;
    // category icon
    public ImageView section_image1;
    public ImageView section_image2;
    public ImageView section_image3;
    public ImageView section_image4;
    public ImageView section_image5;
    public FragmentEventListener eventListener;
    private Fragment fragment;

    public BaseGridAdapter(Context context, Fragment mFragment) {
        fragment = mFragment;
        // The cast throws ClassCastException when the context does not implement
        // FragmentEventListener.
        eventListener = (FragmentEventListener) context;
    }

    public abstract int getProgressStatus(final E entry);

    /**
     * Returns a percentage of position over duration: 30 of 120 gives 0.25 × 100 = 25. No resume
     * info gives 0, and a zero duration gives float division by zero (Infinity or NaN).
     */
    public float getProgressStatus(Context context, String videoId) {
        ResumeInfo resumeInfo = BCVideoPlayerManager.getResumeInfo(context, videoId);
        float status = 0;
        if (resumeInfo != null) {
            float currentPosition = resumeInfo.getPosition();
            float totalLength = resumeInfo.getDuration();
            // progress計算
            status = currentPosition / totalLength;
            status = status * 100;
        }
        return status;
    }

    /**
     * Builds a "catchup_detail" scheme URL carrying href and hands it to the listener.
     */
    public void toCatchupDetail(String href) {
        HashMap<String, String> params = new HashMap<>();
        params.put("href", href);
        String url = SchemeManager.getInstance().makeUrl("catchup_detail", params);
        postEvent(url);
    }

    protected void postEvent(String url) {
        // When eventListener is null, the URL is dropped without notice.
        if (eventListener != null) {
            eventListener.onPageChanged(url, null);
        }
    }

    /**
     * Same flow as toCatchupDetail, with "program_detail" and start_time added to the parameters.
     */
    public void toProgramDetail(String href, String start_time) {
        HashMap<String, String> params = new HashMap<>();
        params.put("href", href);
        params.put("start_time", start_time);
        String url = SchemeManager.getInstance().makeUrl("program_detail", params);
        postEvent(url);
    }
}
