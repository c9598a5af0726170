/*
 * A leanback card built around one button whose background tracks focus and a separately set click
 * state. On focus it reports its stored position to an optional listener. setSelected and
 * setBackground(boolean) together decide the button's background.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.leanback.widget.BaseCardView;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IVideoCardSelectedListener;

public class HeaderCardView extends BaseCardView {
    private IVideoCardSelectedListener iVideoCardSelectedListener;
    private LinearLayout parentItem;
    private AppCompatButton btnSeason;
    private int mPosition;
    private Boolean isClick;

    public HeaderCardView(@NonNull Context context, int type) {
        this(context, null, type);
    }

    public HeaderCardView(@NonNull Context context, @Nullable AttributeSet attrs, int type) {
        this(context, attrs, R.style.Widget_Leanback_ImageCardView, type);
    }

    /**
     * Type 7 inflates the special-tab layout and any other value the season layout; both need
     * parent_item and btnSeason, since btnSeason is used unchecked later.
     */
    public HeaderCardView(@NonNull Context context, @Nullable AttributeSet attrs, int cardType, int type) {
        super(context, attrs, cardType);
        LayoutInflater inflater = LayoutInflater.from(context);
        View inflatedView;
        if(type == 7){
            inflatedView = inflater.inflate(R.layout.item_special_tab, this);
        }else{
            inflatedView = inflater.inflate(R.layout.item_season, this);
        }
        parentItem = inflatedView.findViewById(R.id.parent_item);
        btnSeason = inflatedView.findViewById(R.id.btnSeason);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        DebugLog.d("selected","isSelected" + selected);
        // Focus always shows bg_header_card and calls the listener with 0 and this card's
        // position. Losing focus shows bg_selected_menu if the card was marked clicked, else no
        // background. isClick is a Boolean set only by setBackground(boolean), so that must run
        // before the first focus loss or unboxing null throws a NullPointerException.
        if (selected) {
            btnSeason.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_header_card));
            if (iVideoCardSelectedListener != null) {
                iVideoCardSelectedListener.OnVideoCardSelected(0, getPosition());
            }
        }else{
            if(isClick){
                btnSeason.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_selected_menu));
            }else{
                btnSeason.setBackground(null);
            }
        }
    }

    public void setVideoCardSelectedListener(@Nullable IVideoCardSelectedListener onVideoCardSelectedListener) {
        this.iVideoCardSelectedListener = onVideoCardSelectedListener;
    }

    public String getTitle() {
        return btnSeason.getText().toString();
    }

    public void setTitle(String name){
        btnSeason.setText(name);
    }

    public void setPosition(int position){
        this.mPosition = position;
    }

    public int getPosition(){
        return this.mPosition;
    }

    /**
     * Overloads View.setBackground with a boolean and styles only btnSeason, not the card; it also
     * stores the click state that setSelected uses when focus is lost.
     */
    public void setBackground(boolean isClick){
        this.isClick = isClick;
        if(isClick){
            btnSeason.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_header_card));
        } else {
            btnSeason.setBackground(null);
        }
    }

}
