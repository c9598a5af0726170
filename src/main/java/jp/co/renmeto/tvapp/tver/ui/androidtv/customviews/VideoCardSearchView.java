/*
 * Search card that inflates its layout once and is then filled per item through setters for title,
 * subtitle, broadcast date and preview image. The column and row index are only stored for
 * callers, which set and read them for focus handling; the card never reads them itself. clear()
 * cancels Glide's request for the preview and removes the picture.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.leanback.widget.BaseCardView;

import com.bumptech.glide.Glide;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.databinding.VideoCardSearchViewBinding;

/**
 * Card of the search screens (results and recommendations): thumbnail, title, subtitle and
 * broadcast date, with its column and row in the result grid for focus syncing.
 */
public class VideoCardSearchView extends BaseCardView {
    private final VideoCardSearchViewBinding binding;
    private int mPosition;
    private int mRowPosition;

    /** gridView: the result grid holding this card's row (the card needs nothing from it). */
    public VideoCardSearchView(@NonNull Context context, View gridView) {
        super(context, null, R.style.Widget_Leanback_ImageCardView);
        binding = VideoCardSearchViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /** Search cards have no my-list button: the item area shows alone. */
    public void unsetListButton() {
        binding.rlItem.setVisibility(VISIBLE);
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setRowPosition(int rowPosition) {
        mRowPosition = rowPosition;
    }

    public int getRowPosition() {
        return mRowPosition;
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    public void setSubtitle(String subtitle) {
        // Every call makes the view visible and nothing in this class hides the subtitle or date
        // again, so once set they stay visible on this card.
        binding.tvSubtitle.setVisibility(VISIBLE);
        binding.tvSubtitle.setText(subtitle);
    }

    public void setBroadcastDate(String broadcastDate) {
        binding.tvBroadcastDate.setVisibility(VISIBLE);
        binding.tvBroadcastDate.setText(broadcastDate);
    }

    public ImageView getImagePreview() {
        return binding.imgPreview;
    }

    public void clear() {
        // Cancelling first stops a load still running for an earlier item from landing on this
        // card later; the drawable is then emptied in case nothing was pending.
        Glide.with(binding.imgPreview).clear(binding.imgPreview);
        binding.imgPreview.setImageDrawable(null);
    }
}
