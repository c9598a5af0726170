/*
 * Renders one page of a top carousel. newInstance packs the item fields into the arguments bundle,
 * and onCreateView reads them back and sets text, colours and visibility on the inflated binding
 * according to the item type. Series and special items then fetch extra JSON asynchronously and
 * fill the description and provider views when it arrives, so those views start hidden. Afterwards
 * the owner drives the focused or unfocused look through setIsShowInfo, setIsShowMenu,
 * setScaleBoth and setVisibility, all of which use the binding and so need onCreateView to have
 * returned a view first.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.tracing.Trace;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.model.episode.ContentListObject;
import jp.co.calsazo.tver.basis.model.episode.epsode_content.EpisodeContent;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.databinding.ItemViewpagerTopBinding;
import jp.co.renmeto.tvapp.listener.JsonCallback;
import jp.co.renmeto.tvapp.tver.bean.SpecialContentsResult;
import jp.co.renmeto.tvapp.util.ImageLoader;
import jp.co.renmeto.tvapp.util.Utils;
import jp.renmeto.appsdk.TVerApp;
import jp.renmeto.appsdk.callback.TVerAppCallback;
import jp.renmeto.appsdk.core.api.response.TVerAppResponse;
import jp.renmeto.appsdk.data.TVerAppError;

public class ItemFragment extends Fragment implements TraceFieldInterface {
    /**
     * Argument keys shared by newInstance and onCreateView; a value written under one constant
     * must be read back with the same constant.
     */
    private static final String TITLE = "title";
    private static final String IMAGE_URL = "imageUrl";
    private static final String SUBTITLE = "subtitle";
    private static final String DATE = "date";
    private static final String POSITON = "position";
    private static final String SERVICE = "service";
    private static final String MENU = "menu";
    private static final String IS_SHOW_INFO = "is_show_info";
    private static final String RIBBON_ID = "ribbon_id";
    private static final String DEVICE_LIMIT = "device_limit";
    private static final String IS_CAPTION = "is_caption";
    private static final String ONAIR_START_AT = "onairStartAt";
    private static final String END_DATE = "end_date";
    private static final String MULTIPLE_CATCHUP = "multiple_catchup";
    /**
     * onCreateView reads RIBBON_SPECIAL_URL and MULTIPLE_CATCHUP with the defaults "" and false.
     * newInstance does not put them, so fragments built there get those defaults.
     */
    private static final String RIBBON_SPECIAL_URL = "ribbonSpecialUrl";
    private static final String ID = "id";
    private static final String VERSION = "version";
    private static final String TYPE = "type";
    private static final String LIVE_TYPE = "live_type";

    public Trace _nr_trace;
    /**
     * Filled in onCreate from the default display metrics, in pixels.
     */
    private int screenWidth, screenHeight;
    private ItemViewpagerTopBinding binding;
    /**
     * mID and mVersion identify the content for the series and special data URLs; type selects the
     * branches in onCreateView and getSpecialMainContent.
     */
    private int mPosition;
    private String type;
    private String mID;
    private int mVersion;

    @Override
    public void _nr_setTrace(Trace trace) {
        this._nr_trace = trace;
    }

    /**
     * Stores every parameter under its key constant without validation, so null strings pass
     * straight through to the views.
     */
    public static ItemFragment newInstance(String title, String id, int version, String _type, int live_type,
                                           String imageUrl, String subtitle, String date,
                                           int position, String service, boolean menu, boolean isShowInfo, int ribbonId,
                                           boolean isCaption, String endDate, boolean deviceLimit, String onairStartAt) {
        Bundle args = new Bundle();
        args.putInt(POSITON, position);
        args.putString(TYPE, _type);
        args.putInt(LIVE_TYPE, live_type);
        args.putString(TITLE, title);
        args.putString(IMAGE_URL, imageUrl);
        args.putString(SUBTITLE, subtitle);
        args.putString(DATE, date);
        args.putString(SERVICE, service);
        args.putBoolean(MENU, menu);
        args.putBoolean(IS_SHOW_INFO, isShowInfo);
        args.putInt(RIBBON_ID, ribbonId);
        args.putBoolean(IS_CAPTION, isCaption);
        args.putBoolean(DEVICE_LIMIT, deviceLimit);
        args.putString(ONAIR_START_AT, onairStartAt);
        args.putString(END_DATE, endDate);
        args.putString(ID, id);
        args.putInt(VERSION, version);
        ItemFragment fragment = new ItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the host activity for the window manager; the fragment is attached during
        // onCreate, so getActivity() returns it.
        getWidthAndHeight();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no container no view is built and binding stays null, so the public setters below
        // must not be called on such an instance.
        if (container == null) {
            return null;
        }
        // The view is not attached to the container here, because the fragment manager adds the
        // returned root itself.
        binding = ItemViewpagerTopBinding.inflate(getLayoutInflater(), container, false);


        // Assumes getArguments() is non-null, which holds for every fragment built by newInstance.
        mPosition = getArguments().getInt(POSITON);
        type = getArguments().getString(TYPE);
        int live_type = getArguments().getInt(LIVE_TYPE);
        String imageUrl = getArguments().getString(IMAGE_URL);
        String specialUrl = getArguments().getString(RIBBON_SPECIAL_URL, "");
        String title = getArguments().getString(TITLE);
        String subtitle = getArguments().getString(SUBTITLE);
        String date = getArguments().getString(DATE);
        boolean isMultipleCatchup = getArguments().getBoolean(MULTIPLE_CATCHUP, false);
        String service = getArguments().getString(SERVICE);
        boolean menu = getArguments().getBoolean(MENU);
        boolean isShowInfo = getArguments().getBoolean(IS_SHOW_INFO);
        int ribbonId = getArguments().getInt(RIBBON_ID);
        boolean isCaption = getArguments().getBoolean(IS_CAPTION);
        String endDate = getArguments().getString(END_DATE);
        mID = getArguments().getString(ID);
        mVersion = getArguments().getInt(VERSION);
        boolean deviceLimit = getArguments().getBoolean(DEVICE_LIMIT);
        String onairStartAt = getArguments().getString(ONAIR_START_AT);

        // These three start hidden; only the asynchronous callbacks for series and special items
        // make them visible.
        binding.tvDescription.setVisibility(View.GONE);
        binding.tvProvider.setVisibility(View.GONE);
        binding.imgSpecial.setVisibility(View.GONE);

        // set text ribbon_id
        if (ribbonId != 0) {
            binding.tvRibbon.setText(Utils.getRibbonLabel(ribbonId));
            binding.tvRibbon.setVisibility(View.VISIBLE);
        }

        // set text end date & time
        if (type != null && type.equals("episode")) {
            binding.tvMovieEndTime.setVisibility(View.VISIBLE);
            binding.tvMovieEndTime.setText(endDate);
        } else {
            binding.tvMovieEndTime.setVisibility(View.GONE);
        }

        ImageLoader.LoadImageFull(getContext(), imageUrl, binding.imgPreview);

        binding.tvTitle.setText(title);

        // There are three layout paths. "series" hides the date and loads series details.
        // "special" and "specialMain" hide the title, ribbon and date until the special content
        // loads. Any other type, null included, sizes the info block through updateLayoutTopInfo.
        if (type != null && type.equals("series")) {
            binding.tvDateTime.setVisibility(View.GONE);
            getSeriesContent();
        } else if (type != null && (type.equals("special") || type.equals("specialMain"))) {
            binding.tvTitle.setVisibility(View.GONE);
            binding.tvRibbon.setVisibility(View.GONE);
            binding.tvDateTime.setVisibility(View.GONE);
            getSpecialMainContent();
        } else {
            updateLayoutTopInfo();
        }

        // Runs after the branch above. For non-live items tvDateTime still receives text here even
        // when the series or special path hid it, and that text then stays hidden.
        if (type != null && type.equals("live")) {
            // live_type 2 replaces the ribbon text and background with the live-special label,
            // overriding any label set from ribbonId.
            if (live_type == 2) {
                binding.tvRibbon.setText(getResources().getText(R.string.live_special_ribbon));
                binding.tvRibbon.setBackground(getResources().getDrawable(R.drawable.bg_live_status));
                binding.tvRibbon.setVisibility(View.VISIBLE);
            }

            // With deviceLimit, the episode line holds a fixed billboard message of up to 5 lines,
            // and the detail row and date are hidden.
            if (deviceLimit) {
                binding.tvEpisode.setMaxLines(5);
                binding.tvEpisode.setText(getString(R.string.live_title_billboard));
                binding.llDetail.setVisibility(View.GONE);
                binding.tvDateTime.setVisibility(View.GONE);
            } else {
                binding.tvEpisode.setTextColor(getResources().getColor(R.color.white));
                binding.tvEpisode.setMaxLines(3);
                Utils.setTextViewGone(binding.tvEpisode, subtitle);
                Utils.setTextViewGone(binding.tvDateTime, onairStartAt);
                binding.tvDateTime.setTextColor(getResources().getColor(R.color.color_blue_highlight));
            }
        } else {
            binding.tvEpisode.setTextColor(getResources().getColor(R.color.unfocused));
            binding.tvEpisode.setMaxLines(3);
            Utils.setTextViewGone(binding.tvEpisode, subtitle);
            // String concatenation turns a null into "null": service "A" with a null date shows "A
            // null".
            binding.tvDateTime.setText(service + " " + date);
            binding.tvDateTime.setTextColor(getResources().getColor(R.color.unfocused));
        }

        binding.imgCaption.setVisibility(isCaption ? View.VISIBLE : View.GONE);
        // INVISIBLE keeps the icon's space so the row does not shift; the caption icon uses GONE
        // and collapses instead.
        binding.imgMultipleCatchup.setVisibility(isMultipleCatchup ? View.VISIBLE : View.INVISIBLE);

        // binding is set by this point, which setIsShowMenu requires.
        setIsShowMenu(menu);
        return binding.getRoot();
    }

    /**
     * Called only for "special" or "specialMain", so type is non-null here. For "specialMain", mID
     * names a special whose first listed content supplies the real id and version; otherwise mID
     * and mVersion are used directly.
     */
    private void getSpecialMainContent() {
        if (type.equals("specialMain")) {
            TVerApp.callSpecialContents(mID, new TVerAppCallback<TVerAppResponse, TVerAppError>() {
                private static final String TAG = "callSpecialContentsDetail";

                public void onSuccess(TVerAppResponse response) {
                    DebugLog.d(TAG, response.getResult());
                    SpecialContentsResult result = new Gson().fromJson(response.getResult(), SpecialContentsResult.class);

                    // An empty or missing list leaves the special views hidden, and onFailure only
                    // logs.
                    if (result.specialContents != null && result.specialContents.size() > 0) {
                        ContentListObject object = result.specialContents.get(0);
                        int version = object.getContent().getVersion();
                        getSpecialContent(object.getContent().getId(), version);
                    }
                }

                public void onFailure(TVerAppError error) {
                    DebugLog.d(TAG, error.getMessage());
                }
            });
        } else {
            getSpecialContent(mID, mVersion);
        }
    }

    /**
     * Fetches the special content JSON from the SDK URL. On success it shows the title and special
     * image, plus the description when it is non-empty. Errors are ignored, so the views stay as
     * onCreateView left them. The parameter mID shadows the field of the same name.
     */
    private void getSpecialContent(String mID, int version) {
        String jsonStr = TVerApp.getSpecialContentDataURL(mID, version);
        DebugLog.e("rrr", "jsonStr : " + jsonStr);
        Utils.getJson(jsonStr, new JsonCallback() {
            @Override
            public void success(String json) {
                EpisodeContent episodeContent = new Gson().fromJson(json, EpisodeContent.class);
                String description = episodeContent.getDescription();

                // onCreateView hid the title for special items; it reappears only once the content
                // has loaded.
                binding.tvTitle.setVisibility(View.VISIBLE);
                binding.imgSpecial.setVisibility(View.VISIBLE);
                if (description == null || description.isEmpty()) {
                    binding.tvDescription.setVisibility(View.GONE);

                } else {
                    binding.tvDescription.setVisibility(View.VISIBLE);
                    binding.tvDescription.setText(description);
                }
            }

            @Override
            public void error(String msg) {
            }
        });
    }


    /**
     * Same fetch pattern for series items: the description and the broadcast provider name are
     * each shown only when non-null and non-empty.
     */
    private void getSeriesContent() {
        String jsonStr = TVerApp.getSeriesContentDataURL(mID, mVersion);
        DebugLog.e("rrr", "jsonStr : " + jsonStr);
        Utils.getJson(jsonStr, new JsonCallback() {
            @Override
            public void success(String json) {
                EpisodeContent episodeContent = new Gson().fromJson(json, EpisodeContent.class);

                String description = episodeContent.getDescription();
                String provider = episodeContent.getBroadcastProviderObject().getName();


                if (description == null || description.isEmpty()) {
                    binding.tvDescription.setVisibility(View.GONE);

                } else {
                    binding.tvDescription.setVisibility(View.VISIBLE);
                    binding.tvDescription.setText(description);
                }

                if (provider == null || provider.isEmpty()) {
                    binding.tvProvider.setVisibility(View.GONE);

                } else {
                    binding.tvProvider.setVisibility(View.VISIBLE);

                    binding.tvProvider.setText(provider);
                }

            }

            @Override
            public void error(String msg) {
            }
        });
    }

    /**
     * measure(0, 0) uses unspecified constraints to get the title's natural width. If that width
     * is below detail_width_top, lnInfo is given exactly that width; for example, a 300px title
     * against a 500px dimension makes lnInfo 500px wide.
     */
    private void updateLayoutTopInfo() {
        binding.tvTitle.measure(0, 0);
        int widthTop = (int) binding.lnInfo.getContext().getResources().getDimension(R.dimen.detail_width_top);


        if (binding.tvTitle.getMeasuredWidth() < widthTop) {
            android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(widthTop, LinearLayout.LayoutParams.WRAP_CONTENT);
            binding.lnInfo.setLayoutParams(params);
        }
    }

    /**
     * Shows the live ribbon drawable only when type is "live"; any other type, or null, hides the
     * view.
     */
    private void setImageOverlay(Context context, String type, ImageView view) {
        if (type != null && type.equals("live")) {
            view.setVisibility(View.VISIBLE);
            ImageLoader.LoadImageForTv(context, R.drawable.live_ribbon_528, view);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private void getWidthAndHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
    }

    /**
     * INVISIBLE keeps the space of the learn-more label, so hiding it does not shift the layout.
     */
    public void setIsShowMenu(boolean isShow) {
        binding.tvLearnMore.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * isShow selects between two looks. Focused: info shown, scale 1.0, full alpha, no shift.
     * Unfocused: info gone, scale 0.90, half alpha, image shifted 250px left.
     */
    public void setIsShowInfo(boolean enabled, boolean isShow) {
        binding.viewRoot.setVisibility(View.VISIBLE);

        binding.llTopInfo.setVisibility(isShow ? View.VISIBLE : View.GONE);
        setScaleBoth(isShow ? 1.0f : 0.90f);

        if (isShow) {
            binding.imgPreview.setAlpha(1.0f);
        } else {
            binding.imgPreview.setAlpha(0.5f);
        }
        if (!isShow) {
            // A zero-duration animator applies translationX at once; the else branch resets it to
            // 0 so a page that regains focus returns to place.
            ObjectAnimator moveLeft = ObjectAnimator.ofFloat(binding.imgPreview, "translationX", 0,
                    -250
            );
            moveLeft.setDuration(0);
            moveLeft.start();

        } else {
            ObjectAnimator moveLeft = ObjectAnimator.ofFloat(binding.imgPreview, "translationX", 0,
                    0
            );
            moveLeft.setDuration(0);
            moveLeft.start();
        }
    }

    /**
     * Delegates to the root view, so binding must already exist.
     */
    public void setScaleBoth(Float scale) {
        binding.viewRoot.setScaleBoth(scale);
    }

    public void setVisibility(int type) {
        binding.viewRoot.setVisibility(type);
    }
}
