/*
 * Card view for one talent in a Leanback row: it inflates its layout once and offers setters for
 * picture, name and favourite mark. It also hands out the image view itself, for callers that load
 * pictures into it. The column and row index are only stored for callers to set and read back; the
 * card never uses them itself.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.leanback.widget.BaseCardView;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.databinding.ItemPersonDetailBinding;

/**
 * Leanback card for a talent: round picture, name, and a mark when the talent is a favourite.
 */
public class PersonCardView extends BaseCardView {
    private final ItemPersonDetailBinding binding;
    private int mPosition;
    private int mRowPosition;

    public PersonCardView(@NonNull Context context) {
        super(context, null, R.style.Widget_Leanback_ImageCardView);
        binding = ItemPersonDetailBinding.inflate(LayoutInflater.from(context), this, true);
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

    public ImageView getImagePreview() {
        return binding.imgPerson;
    }

    public void setImageView(Drawable drawable) {
        binding.imgPerson.setImageDrawable(drawable);
    }

    public void setPersonName(String name) {
        binding.tvPerson.setText(name);
    }

    public void setImageFavorite(boolean isFavorite) {
        // GONE rather than INVISIBLE, so a card that is not a favourite leaves no empty space for
        // the mark.
        binding.imgFavorite.setVisibility(isFavorite ? VISIBLE : GONE);
    }
}
