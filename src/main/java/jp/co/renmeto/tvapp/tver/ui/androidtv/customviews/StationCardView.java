/*
 * Leanback card whose only content is one line of text, set through setTextStation; the layout is
 * inflated once in the constructor and kept in the binding.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.customviews;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.leanback.widget.BaseCardView;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.databinding.ItemStationBinding;

/**
 * Card of the search screen's channel and genre lists: one line of text (the tag name).
 */
public class StationCardView extends BaseCardView {
    private final ItemStationBinding binding;

    public StationCardView(@NonNull Context context) {
        super(context, null, R.style.Widget_Leanback_ImageCardView);
        // Attached to the card itself, so the inflated layout becomes the card's child.
        binding = ItemStationBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setTextStation(String text) {
        binding.tvStation.setText(text);
    }
}
