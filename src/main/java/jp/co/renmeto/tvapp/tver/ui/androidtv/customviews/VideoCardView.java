/*
 * A Leanback card for TV rows that inflates one of several layouts, chosen by an integer card
 * type, and then lets callers fill in the title, subtitle, times, expiry, progress, ranking image
 * and a list button. The constructor binds only the child views that the chosen layout contains,
 * so fields for absent views stay null; setters without null checks must only be called for types
 * whose layout has that view. setSelected is the focus hook: it reports row and item positions to
 * the registered listener, recolors and resizes text per type, redraws the ranking image for
 * top-style cards and resets the preview margins. The row position lives in the title view's tag
 * and the item position in a field, so both setters must run before a selection reports them.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.BaseCardView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.constants.Resource;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TopFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IVideoCardSelectedListener;
import jp.co.renmeto.tvapp.util.Utils;

/**
 * Extends BaseCardView only for its card behavior; all visible content comes from the layout
 * inflated in the constructor.
 */
public class VideoCardView extends BaseCardView{

    private RelativeLayout rlItem;
    private RelativeLayout rlContent;
    private RelativeLayout rlItemChild;
    private RelativeLayout rlText;
    private RoundedImageView imgPreview;
    private RoundedImageView imgOverlay;
    private AppCompatTextView tvRanking;
    private AppCompatTextView tvTitle;
    private AppCompatTextView tvSubtitle;
    private AppCompatTextView tvTime;
    private AppCompatTextView tvDate;
    private AppCompatTextView tvExpire;
    private AppCompatTextView tvDeviceLimit;
    private AppCompatTextView tvBroadcastDate;
    private AppCompatTextView tvServices;
    private ImageView imgCaption;
    private ImageView imgMultipleCatchup;
    private ProgressBar progressMovie;
    private AppCompatButton btnList;
    private RelativeLayout rlList;
    private View vNewState;
    /**
     * Card type fixed at construction; it picks the layout and the styling branches in
     * setSelected.
     */
    private int mType = 0;
    /**
     * Last rank given to setImgRanking; setSelected reuses it to redraw the ranking image at the
     * focused or normal size.
     */
    private int mRankNo = 0;
    /**
     * Item position within its row, reported to the listener on selection.
     */
    private int mPosition;
    /**
     * Bound only by the top layout (types 6, 4 and 21); setImgRanking pads it for ranks 9 and
     * below.
     */
    private ConstraintLayout clItem;
    /**
     * Bound only by the top layout, so showImgRanking has no effect for other types and
     * setImgRanking needs it to be present.
     */
    private ImageView imgRankingTop;

    /**
     * Receives selection callbacks; while it is null, selection changes only restyle the card.
     */
    private IVideoCardSelectedListener iVideoCardSelectedListener;

    /**
     * Delegates with no attributes, so the card gets the default style chosen by the next
     * constructor.
     */
    public VideoCardView(Context context, int type, String componentType, String fragment) {
        this(context, null, type, componentType, fragment);
    }

    public VideoCardView(Context context, AttributeSet attrs, int type, String componentType, String fragment) {
        // Supplies the Leanback image card style as the default style.
        this(context, attrs, R.style.Widget_Leanback_ImageCardView, type, componentType, fragment);
    }

    /**
     * Chooses one layout per type group and binds that layout's views; inflating with this card as
     * root attaches the layout, so the returned view is the card itself and the lookups search
     * inside it.
     */
    public VideoCardView(Context context, AttributeSet attrs, int defStyleAttr, int type, String componentType, String fragment) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);

        // The layout inflated depends on the card type
        if (type == 1
                || type == 12
                || type == 5
                || type == 18
                || type == 15
                || type == 16
        ) {
            View view = inflater.inflate(R.layout.video_card_view, this);

            rlItem = view.findViewById(R.id.rlItem);
            rlContent = view.findViewById(R.id.rlContent);
            rlItemChild = view.findViewById(R.id.rlItemChild);
            tvRanking = view.findViewById(R.id.tvRanking);
            vNewState = view.findViewById(R.id.vNewState);
            rlText = view.findViewById(R.id.rlText);
            tvTitle = view.findViewById(R.id.tvTitle);
            imgPreview = view.findViewById(R.id.imgPreview);
            imgOverlay = view.findViewById(R.id.imgOverlay);
            progressMovie = view.findViewById(R.id.progressMovie);
            rlList = view.findViewById(R.id.rlList);
            btnList = view.findViewById(R.id.btnList);
            imgMultipleCatchup = view.findViewById(R.id.imgMultipleCatchup);
            // Every branch stores the type, because setSelected and setImgRanking branch on it
            // later.
            mType = type;
        } else if (type == 2
                || type == 22
        ) {
            View view = inflater.inflate(R.layout.video_card_view_2, this);

            rlItem = view.findViewById(R.id.rlItem);
            rlContent = view.findViewById(R.id.rlContent);
            rlItemChild = view.findViewById(R.id.rlItemChild);
            rlText = view.findViewById(R.id.rlText);
            tvTitle = view.findViewById(R.id.tvTitle);
            imgPreview = view.findViewById(R.id.imgPreview);
            imgOverlay = view.findViewById(R.id.imgOverlay);
            progressMovie = view.findViewById(R.id.progressMovie);
            tvSubtitle = view.findViewById(R.id.tvSubtitle);
            tvExpire = view.findViewById(R.id.tvExpire);
            rlList = view.findViewById(R.id.rlList);
            btnList = view.findViewById(R.id.btnList);
            mType = type;
        } else if (type == 6
                || type == 4
                || type == 21
        ) {
            View view = inflater.inflate(R.layout.video_card_view_top, this);

            clItem = view.findViewById(R.id.clItem);

            rlItem = view.findViewById(R.id.rlItem);
            rlContent = view.findViewById(R.id.rlContent);
            rlItemChild = view.findViewById(R.id.rlItemChild);
            tvRanking = view.findViewById(R.id.tvRanking);
            vNewState = view.findViewById(R.id.vNewState);
            rlText = view.findViewById(R.id.rlText);
            tvTitle = view.findViewById(R.id.tvTitle);
            imgPreview = view.findViewById(R.id.imgPreview);
            imgOverlay = view.findViewById(R.id.imgOverlay);
            progressMovie = view.findViewById(R.id.progressMovie);
            rlList = view.findViewById(R.id.rlList);
            btnList = view.findViewById(R.id.btnList);
            imgRankingTop = view.findViewById(R.id.imgRankingTop);
            imgMultipleCatchup = view.findViewById(R.id.imgMultipleCatchup);
            mType = type;
            // Only the top-layout branch keeps the component type and fragment label; other types
            // keep a null component type and an empty label, so they never push a component type
            // on selection.
            mComponentType = componentType;
            mFragment = fragment;
        } else if (type == 9) {
            View view = inflater.inflate(R.layout.video_card_view_2_ranking, this);

            rlItem = view.findViewById(R.id.rlItem);
            rlContent = view.findViewById(R.id.rlContent);
            rlItemChild = view.findViewById(R.id.rlItemChild);
            vNewState = view.findViewById(R.id.vNewState);
            tvRanking = view.findViewById(R.id.tvRanking);
            rlText = view.findViewById(R.id.rlText);
            tvTitle = view.findViewById(R.id.tvTitle);
            imgPreview = view.findViewById(R.id.imgPreview);
            imgOverlay = view.findViewById(R.id.imgOverlay);
            progressMovie = view.findViewById(R.id.progressMovie);
            tvSubtitle = view.findViewById(R.id.tvSubtitle);
            imgCaption = view.findViewById(R.id.imgCaption);
            rlList = view.findViewById(R.id.rlList);
            btnList = view.findViewById(R.id.btnList);
            imgMultipleCatchup = view.findViewById(R.id.imgMultipleCatchup);
            mType = type;
        } else if (type == 17) {
            View view = inflater.inflate(R.layout.video_card_view_mylist, this);

            rlItem = view.findViewById(R.id.rlItem);
            rlContent = view.findViewById(R.id.rlContent);
            rlItemChild = view.findViewById(R.id.rlItemChild);
            vNewState = view.findViewById(R.id.vNewState);
            rlText = view.findViewById(R.id.rlText);
            tvTitle = view.findViewById(R.id.tvTitle);
            imgPreview = view.findViewById(R.id.imgPreview);
            imgOverlay = view.findViewById(R.id.imgOverlay);
            progressMovie = view.findViewById(R.id.progressMovie);
            tvSubtitle = view.findViewById(R.id.tvSubtitle);
            tvTime = view.findViewById(R.id.tvTime);
            tvBroadcastDate = view.findViewById(R.id.tvBroadcastDate);
            tvExpire = view.findViewById(R.id.tvExpire);
            rlList = view.findViewById(R.id.rlList);
            btnList = view.findViewById(R.id.btnList);
            mType = type;
        } else if (type == 10) {
            View view = inflater.inflate(R.layout.video_card_view_live, this);

            rlItem = view.findViewById(R.id.rlItem);
            rlContent = view.findViewById(R.id.rlContent);
            rlItemChild = view.findViewById(R.id.rlItemChild);
            vNewState = view.findViewById(R.id.vNewState);
            rlText = view.findViewById(R.id.rlText);
            tvTitle = view.findViewById(R.id.tvTitle);
            imgPreview = view.findViewById(R.id.imgPreview);
            imgOverlay = view.findViewById(R.id.imgOverlay);
            progressMovie = view.findViewById(R.id.progressMovie);
            tvSubtitle = view.findViewById(R.id.tvSubtitle);
            tvTime = view.findViewById(R.id.tvTime);
            tvBroadcastDate = view.findViewById(R.id.tvBroadcastDate);
            tvDeviceLimit = view.findViewById(R.id.tvDeviceLimit);
            rlList = view.findViewById(R.id.rlList);
            btnList = view.findViewById(R.id.btnList);
            mType = type;
        } else if (type == 19) {
            View view = inflater.inflate(R.layout.video_card_view_special_live, this);

            rlItem = view.findViewById(R.id.rlItem);
            rlContent = view.findViewById(R.id.rlContent);
            rlItemChild = view.findViewById(R.id.rlItemChild);
            vNewState = view.findViewById(R.id.vNewState);
            rlText = view.findViewById(R.id.rlText);
            tvTitle = view.findViewById(R.id.tvTitle);
            imgPreview = view.findViewById(R.id.imgPreview);
            imgOverlay = view.findViewById(R.id.imgOverlay);
            progressMovie = view.findViewById(R.id.progressMovie);
            tvSubtitle = view.findViewById(R.id.tvSubtitle);
            tvTime = view.findViewById(R.id.tvTime);
            tvBroadcastDate = view.findViewById(R.id.tvBroadcastDate);
            tvDeviceLimit = view.findViewById(R.id.tvDeviceLimit);
            rlList = view.findViewById(R.id.rlList);
            btnList = view.findViewById(R.id.btnList);
            mType = type;
        } else {
            // Any other card type
            View view = inflater.inflate(R.layout.video_card_view_3, this);

            // This default layout binds the widest set of views, including the only tvDate and
            // tvServices, which setDate and setServiceName need.
            rlItem = view.findViewById(R.id.rlItem);
            rlContent = view.findViewById(R.id.rlContent);
            rlItemChild = view.findViewById(R.id.rlItemChild);
            vNewState = view.findViewById(R.id.vNewState);
            rlText = view.findViewById(R.id.rlText);
            tvTitle = view.findViewById(R.id.tvTitle);
            imgPreview = view.findViewById(R.id.imgPreview);
            imgOverlay = view.findViewById(R.id.imgOverlay);
            progressMovie = view.findViewById(R.id.progressMovie);
            tvSubtitle = view.findViewById(R.id.tvSubtitle);
            imgCaption = view.findViewById(R.id.imgCaption);
            tvDate = view.findViewById(R.id.tvDate);
            tvServices = view.findViewById(R.id.tvServices);
            tvTime = view.findViewById(R.id.tvTime);
            tvBroadcastDate = view.findViewById(R.id.tvBroadcastDate);
            tvExpire = view.findViewById(R.id.tvExpire);
            rlList = view.findViewById(R.id.rlList);
            btnList = view.findViewById(R.id.btnList);
            imgMultipleCatchup = view.findViewById(R.id.imgMultipleCatchup);
            mType = type;
        }
    }

    /**
     * Pushed to the top fragment on selection when the fragment label matches.
     */
    private String mComponentType;
    /**
     * Starts empty so that cards of non-top types never take the TopFragment branch in
     * setSelected.
     */
    private String mFragment = "";
    @Override
    public void setSelected(boolean selected) {
        // The base state is updated before anything else, so the listener runs after the card is
        // already marked selected.
        super.setSelected(selected);

        if (selected) {
            if (iVideoCardSelectedListener != null) {
                // The listener is cast to TopFragment, so for cards created with this label the
                // registered listener must be that fragment; the component type is set before the
                // callback so the fragment already has it when it handles the selection.
                if (mFragment == "TopFragment") {
                    ((TopFragment) iVideoCardSelectedListener).setComponentType(mComponentType);
                }
                // getRowPosition unboxes the title tag, so setRowPosition must have been called
                // before any selection while a listener is set.
                iVideoCardSelectedListener.OnVideoCardSelected(getRowPosition(), getPosition());
            }
        }
        // Mirrors the selected state onto the item container so that views inside it see focus as
        // well.
        rlItem.setSelected(selected);
        // The cast requires imgPreview's parent to be a RelativeLayout; the same params object is
        // applied to both images at the end.
        RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) imgPreview.getLayoutParams();

        if (selected) {
            if (tvRanking != null) {
                tvRanking.setTextColor(getResources().getColor(R.color.white));
            }

            if(tvExpire != null) {
                tvExpire.setTextColor(getResources().getColor(R.color.white));
            }

            if(tvBroadcastDate != null) {
                tvBroadcastDate.setTextColor(getResources().getColor(R.color.white));
            }

            // Type 8 only recolors its subtitle when focused.
            if (mType == 8) {
                if (tvSubtitle != null) {
                    tvSubtitle.setTextColor(getResources().getColor(R.color.white));
                }
            }
            else if (mType == 17 || mType == 16) {
                if (tvTitle != null) {
                    tvTitle.setTextSize(13);
                }
                if(tvExpire != null) {
                    tvExpire.setTextSize(9.5f);
                }
                if (tvSubtitle != null) {
                    tvSubtitle.setTextSize(10.5f);
                    tvSubtitle.setTextColor(getResources().getColor(R.color.white));
                }
                if(tvBroadcastDate != null) {
                    tvBroadcastDate.setTextSize(9.5f);
                }
            }
            else if(mType == 10 || mType == 19) {
                // For the live types 10 and 19, the device-limit text turns white on focus and
                // back to gray when focus leaves.
                if(tvDeviceLimit != null){
                    tvDeviceLimit.setTextColor(getResources().getColor(R.color.white));
                }
            }
        }
        else {
            // Unfocused colors are restored here, since the focused branch overwrote them with
            // white.
            if(tvRanking != null) {
                tvRanking.setTextColor(getResources().getColor(R.color.text_color_blue));
            }
            if(tvBroadcastDate != null) {
                // Live types 10 and 19 show the broadcast date in highlight blue when unfocused;
                // every other type shows it in gray.
                if(mType == 10 || mType == 19) {
                    tvBroadcastDate.setTextColor(getResources().getColor(R.color.color_blue_highlight));
                }else{
                    tvBroadcastDate.setTextColor(getResources().getColor(R.color.gray_80));
                }
            }
            if(tvDeviceLimit != null){
                if(mType == 10 || mType == 19) {
                    tvDeviceLimit.setTextColor(getResources().getColor(R.color.gray_80));
                }
            }

            if (mType == 8) {
                if (tvSubtitle != null) {
                    tvSubtitle.setTextColor(getResources().getColor(R.color.gray_80));
                }
                if(tvExpire != null) {
                    tvExpire.setTextColor(getResources().getColor(R.color.text_color_blue));
                }
            }
            else if (mType == 17 || mType == 16) {
                if (tvTitle != null) {
                    tvTitle.setTextSize(12.5f);
                }
                if(tvExpire != null) {
                    tvExpire.setTextColor(getResources().getColor(R.color.color_blue_highlight));
                    tvExpire.setTextSize(9f);
                }
                if (tvSubtitle != null) {
                    tvSubtitle.setTextColor(getResources().getColor(R.color.gray_80));
                    tvSubtitle.setTextSize(10f);
                }
                if(tvBroadcastDate != null) {
                    tvBroadcastDate.setTextSize(9.5f);
                }
            }
            else {
                if(tvExpire != null) {
                    tvExpire.setTextColor(getResources().getColor(R.color.text_color_blue));
                }
            }
        }
        // Top-style cards redraw the ranking image with the stored rank so that its size and image
        // follow focus.
        if (mType == 6 || mType == 4 || mType == 21) {
            setImgRanking(mRankNo, selected);
        }
        // For type 19 with the list button showing, the button shifts 13 dp right on focus and
        // back to 0 when unfocused; the cast requires rlList's parent to be a FrameLayout.
        if (mType == 19 && rlList.getVisibility() == View.VISIBLE) {
            FrameLayout.LayoutParams listParams = (FrameLayout.LayoutParams) rlList.getLayoutParams();
            if (selected) {
                int left = (int) Utils.dpToPx(rlList.getContext(), 13);
                listParams.leftMargin = left;
            }
            else {
                listParams.leftMargin = 0;
            }
            rlList.setLayoutParams(listParams);
        }

        // Margins are zeroed in both states, and the overlay receives the same params object as
        // the preview, so both images share one set of layout params.
        rlParams.leftMargin = 0;
        rlParams.rightMargin = 0;
        rlParams.topMargin = 0;
        imgPreview.setLayoutParams(rlParams);
        imgOverlay.setLayoutParams(rlParams);
    }

    /**
     * Passing null turns off selection callbacks.
     */
    public void setVideoCardSelectedListener(IVideoCardSelectedListener iVideoCardSelectedListener) {
        this.iVideoCardSelectedListener = iVideoCardSelectedListener;
    }

    /**
     * 12.5 matches the unfocused title size that setSelected uses for types 16 and 17.
     */
    public void initTextSizeTitle() {
        if(tvTitle != null) {
            tvTitle.setTextSize(12.5f);
        }
    }

    public ImageView getImagePreview() {
        return imgPreview;
    }

    /**
     * tvRanking exists only for types 1, 12, 5, 18, 15, 16, 6, 4, 21 and 9. The value shown here
     * is separate from mRankNo, so getRanking does not reflect it.
     */
    public void setRanking(int rank) {
        tvRanking.setVisibility(VISIBLE);
        tvRanking.setText(String.valueOf(rank));
    }

    /**
     * Has no effect for layouts without the top ranking image.
     */
    public void showImgRanking(boolean bIsShow) {
        if(bIsShow) {
            if (imgRankingTop != null) {
                imgRankingTop.setVisibility(View.VISIBLE);
            }
        }else{
            if (imgRankingTop != null) {
                imgRankingTop.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the rank last passed to setImgRanking, or 0 if it was never called, not the text set
     * by setRanking.
     */
    public int getRanking() {
        return mRankNo;
    }

    /**
     * Stores the rank first, even when nothing else changes, so that setSelected can redraw later.
     * Ranks 1 to 10 pick an image from an array at rank minus one, so rank 3 uses index 2. Ranks
     * above 10 get a transparent placeholder, and 0 or negative ranks change nothing but the
     * stored value.
     */
    public void setImgRanking(int rankNo, boolean selected) {
        mRankNo = rankNo;

        if(rankNo > 0) {
            // Any positive rank adds a 10 dp top padding that this method never removes, which
            // leaves room for the ranking image.
            rlItem.setPadding(0, (int) Utils.dpToPx(getContext(), 10), 0, 0);
        }

        if (selected && rankNo > 0 && rankNo <= 10) {      //フォーカスある選択時　＆　Ranking number > 0 & <= 10
            // Focused case: the size and image change runs later through post on the image view,
            // not during this call.
            imgRankingTop.post(new Runnable() {
                @Override
                public void run() {
                    imgRankingTop.getLayoutParams().width = (int) getResources().getDimension(R.dimen.focus_ranking_image);
                    imgRankingTop.getLayoutParams().height = (int) getResources().getDimension(R.dimen.focus_ranking_image);

                    imgRankingTop.setImageResource(Resource.numFocusImgIdArr[rankNo - 1]);      //Set Ranking number image when card view be selected
                    // Only on focus, rank 10 gets extra left padding on the image and rank 9 gets
                    // 9 dp right padding on the container.
                    if (rankNo == 10) {     //Got 10
                        int padSize10 = (int) getResources().getDimension(R.dimen.img_ranking_padding_left);
                        imgRankingTop.setPadding(padSize10, 0, 0, 0);
                    } else if (rankNo == 9) {       //Got 9
                        clItem.setPadding(0, 0, (int) Utils.dpToPx(getContext(), 9), 0);
                    }
                    imgRankingTop.requestLayout();
                }
            });
        }
        else if(rankNo > 0 && rankNo <= 10) {    //フォーカスないの選択時　＆　Ranking number > 0 & <= 10
            // Unfocused case: uses the normal-size dimension and image array, again deferred
            // through post.
            imgRankingTop.post(new Runnable(){
                @Override
                public void run() {
                    imgRankingTop.getLayoutParams().width = (int) getResources().getDimension(R.dimen.normal_ranking_image);
                    imgRankingTop.getLayoutParams().height = (int) getResources().getDimension(R.dimen.normal_ranking_image);

                    imgRankingTop.setImageResource(Resource.numNormalImgIdArr[rankNo - 1]);
                    // Rank 10 clears the image padding and every other rank clears the container
                    // padding, which undoes the focused branch's extra padding.
                    if (rankNo == 10) {
                        imgRankingTop.setPadding(0,0,0,0);
                    } else {
                        clItem.setPadding(0, 0, 0, 0);
                    }
                    imgRankingTop.requestLayout();
                }
            });
        }else if(rankNo > 10) {     //Ranking number > 10
            imgRankingTop.getLayoutParams().width = (int) getResources().getDimension(R.dimen.null_ranking_image_width);
            imgRankingTop.getLayoutParams().height = (int) getResources().getDimension(R.dimen.null_ranking_image_height);
            imgRankingTop.setImageResource(android.R.color.transparent);
        }
    }

    /**
     * tvBroadcastDate exists only for types 17, 10, 19 and the default layout.
     */
    public void setBroadcastDate(String broadcastDate) {
        tvBroadcastDate.setVisibility(VISIBLE);
        tvBroadcastDate.setText(broadcastDate);
    }

    /**
     * Tolerates layouts without the view; GONE frees its space instead of leaving a gap.
     */
    public void setTvDeviceLimit(boolean bTemp){
        if(tvDeviceLimit != null){
            if(bTemp){
                tvDeviceLimit.setVisibility(VISIBLE);
            }else{
                tvDeviceLimit.setVisibility(GONE);
            }
        }
    }

    /**
     * tvExpire exists only for types 2, 22, 17 and the default layout.
     */
    public void setExpire(String expire) {
        tvExpire.setVisibility(VISIBLE);
        tvExpire.setText(expire);
    }

    public void setImageView(Drawable d) {
        imgPreview.setImageDrawable(d);
    }

    /**
     * Cancels any pending Glide loads on both images and drops their drawables, so a reused card
     * does not show the previous item's pictures.
     */
    public void clear() {
        Glide.with(imgPreview).clear(imgPreview);
        imgPreview.setImageDrawable(null);

        Glide.with(imgOverlay).clear(imgOverlay);
        imgOverlay.setImageDrawable(null);
    }

    /**
     * Takes a View visibility constant; the view is not bound for types 2 and 22.
     */
    public void visibleNewState(int visibility) {
        vNewState.setVisibility(visibility);
    }

    public String getTitle() {
        return tvTitle.getText().toString();
    }

    public void setTitle(String title){
        tvTitle.setText(title);
    }

    public void hideTitle() {
        tvTitle.setVisibility(GONE);
    }

    /**
     * Unlike visibleSubtitle, this checks for a missing subtitle view and also makes it visible.
     */
    public void setSubtitle(String subtitle){
        if(tvSubtitle != null) {
            tvSubtitle.setVisibility(VISIBLE);
            tvSubtitle.setText(subtitle);
        }
    }

    /**
     * Assumes the layout has a subtitle view, which is not the case for the first and top layout
     * groups.
     */
    public void visibleSubtitle(int visibility) {
        tvSubtitle.setVisibility(visibility);
    }

    /**
     * The caption changes only while the subtitle is visible, so set the subtitle's visibility
     * first. imgCaption exists only for type 9 and the default layout.
     */
    public void visibleCaption(int visibility) {
        if(tvSubtitle.getVisibility() == VISIBLE) {
            imgCaption.setVisibility(visibility);
        }
    }

    /**
     * Only the default layout binds tvServices.
     */
    public void setServiceName(String serviceName){
        tvServices.setText(serviceName);
    }

    /**
     * Only the default layout binds tvDate.
     */
    public void setDate(String date) {
        tvDate.setText(date);
    }

    /**
     * tvTime exists for types 17, 10, 19 and the default layout.
     */
    public void setTime(String time) {
        tvTime.setVisibility(VISIBLE);
        tvTime.setText(time);
    }

    public void hiddenTime() {
        tvTime.setVisibility(GONE);
    }

    /**
     * The icon exists only in the first, top, type 9 and default layouts.
     */
    public void setMultipleCatchup(boolean visible) {
        imgMultipleCatchup.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * A progress of 0 hides the bar with INVISIBLE, so it keeps its space; any other value, such
     * as 40, is set on the bar and shown.
     */
    public void setProgress(int progress){
        progressMovie.setProgress(progress);
        progressMovie.setVisibility(progress != 0 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Replaces the card's content with a list button: the item turns INVISIBLE, so the card keeps
     * its size. That exact label gets 15 sp and any other text gets 12 sp. The argument must be
     * non-null because equals is called on it.
     */
    public void setListButton(String s) {
        rlItem.setVisibility(INVISIBLE);
        rlList.setVisibility(VISIBLE);
        btnList.setText(s);

        if(s.equals("一覧へ")) {
            btnList.setTextSize(15);
        }else{
            btnList.setTextSize(12);
        }
    }

    /**
     * Reverses setListButton; a reused card must call this to show its content again.
     */
    public void unsetListButton() {
        rlItem.setVisibility(VISIBLE);
        rlList.setVisibility(GONE);
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * The row position is stored as the title view's tag, not in a field.
     */
    public void setRowPosition(int position) {
        tvTitle.setTag(position);
    }

    /**
     * The cast and unboxing require an Integer tag set earlier by setRowPosition.
     */
    public int getRowPosition() {
        return (Integer) tvTitle.getTag();
    }

    public ImageView getImageOverlay() {
        return imgOverlay;
    }
}
