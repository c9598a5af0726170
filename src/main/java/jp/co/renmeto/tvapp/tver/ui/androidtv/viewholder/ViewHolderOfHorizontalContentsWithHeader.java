/*
 * Renders one home-screen component on Android TV, either as a horizontal row of cards under a
 * header or, for type "banner", as a single banner. For rows, it builds a Leanback row presenter
 * inside the flSection frame and fills an ArrayObjectAdapter with the contents. Known list types
 * also get a trailing TopData "show all" entry, and then presenter and adapter are bound together.
 * The component's id, label and type are kept in fields so the click listener and tag logging can
 * read them later. Clicks are ignored while the owning fragment is not visible; otherwise they
 * send a TVerTag click event and navigate through CatchupHelper or MainTabActivity.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.viewholder;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.model.episode.Content;
import jp.co.calsazo.tver.basis.model.episode.ContentListObject;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.databinding.ViewholderOfHorizontalContentsWithHeaderBinding;
import jp.co.renmeto.tvapp.ga.FirebaseAnalyticsEvent;
import jp.co.renmeto.tvapp.tver.bean.HomeResult;
import jp.co.renmeto.tvapp.tver.bean.TopData;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.CardPresenter;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TopFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.CustomHomeListRowPresenter;
import jp.co.renmeto.tvapp.tver.ui.androidtv.helper.CatchupHelper;
import jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IVideoCardSelectedListener;
import jp.co.renmeto.tvapp.util.ImageLoader;

/**
 * androidTV
 */
public class ViewHolderOfHorizontalContentsWithHeader extends RecyclerView.ViewHolder {
    /**
     * Cap on the favorite cards shown in a row; a favorite list longer than this also gets the
     * trailing show-all entry.
     */
    private final int MAX_SIZE_FAVORITE = 10;

    private ViewholderOfHorizontalContentsWithHeaderBinding binding;
    /**
     * Overwritten on every non-banner bind, so the constructor value only lasts until the first
     * bind.
     */
    private int mType;
    private IVideoCardSelectedListener mIVideoCardSelectedListener;
    private Activity mActivity;
    private String mFragment;
    /**
     * Empty until the first bind; every click event's component_id falls back to componentLabel
     * while this is empty.
     */
    private String componentID = "";
    private String componentLabel = "";
    private String componentType = "";
    /**
     * Checked against the activity's visible fragment before any card click is handled.
     */
    private Fragment fragmentCurrent;

    public ViewHolderOfHorizontalContentsWithHeader(ViewholderOfHorizontalContentsWithHeaderBinding binding,
                                                    Activity activity,
                                                    IVideoCardSelectedListener IVideoCardSelectedListener,
                                                    int type,
                                                    String fragment,
                                                    Fragment fragmentCurrent){
        super(binding.getRoot());
        this.binding = binding;
        this.mActivity = activity;
        this.mType = type;
        this.mIVideoCardSelectedListener = IVideoCardSelectedListener;
        this.mFragment = fragment;
        this.fragmentCurrent = fragmentCurrent;
    }

    /**
     * Each bind rebuilds the row presenter and adapter from scratch, so nothing from a previously
     * bound component stays in the frame.
     */
    public void onBindItemViewHolder(final int position, HomeResult.Component component) {
        componentID = component.componentID;
        componentLabel = component.label;
        componentType = component.type;
        // equals is called on component.type, so every component must carry a non-null type.
        if (!component.type.equals("banner")) {
            binding.llMainItem.setVisibility(View.VISIBLE);
            binding.rlBannerItem.setVisibility(View.GONE);

            binding.btnTitle.setText(component.label != null ? component.label : "");
            binding.flSection.removeAllViews();
            // Rows whose label contains this fixed phrase use card type 4 and every other row uses
            // 6; the same value goes to both the row presenter and the card presenter.
            if (component.label != null && component.label.contains("ご当地番組特集")) {
                mType = 4;
            }else {
                mType = 6;
            }
            Presenter listRowPresenter = new CustomHomeListRowPresenter(mType, 1, false,
                    new ItemViewClickedListener(), component.type);
            // The presenter's view is created against flSection and added to it by hand, outside a
            // RowsFragment.
            Presenter.ViewHolder holder = listRowPresenter.onCreateViewHolder(binding.flSection);
            binding.flSection.addView(holder.view);
            ArrayObjectAdapter adapter = new ArrayObjectAdapter(new CardPresenter(mType, mIVideoCardSelectedListener, component.type, mFragment));
            int sizeContent = component.contents.size();

            // An empty component takes the else branch, which adds nothing and binds an empty row.
            if(sizeContent > 0) {
                switch (componentType) {
                    case "newer":
                    case "episodeRanking":
                    case "ranking":
                    case "ender":
                    case "special":
                    case "specialContent":
                        addComponentButtonLoadMore(adapter, component, position, sizeContent);
                        break;
                    case "favorite":
                        // Example: 14 favorites gives min(14, 10) = 10 cards plus a show-all
                        // entry; 7 favorites gives 7 cards and no show-all entry.
                        addComponentButtonLoadMore(adapter, component, position, Math.min(sizeContent, MAX_SIZE_FAVORITE));
                        break;
                    // Types not listed, including unknown ones, get all their contents and no
                    // show-all entry.
                    default:
                        adapter.addAll(0, component.contents);
                        break;
                }
            }else{
                adapter.addAll(0, component.contents);
            }

            listRowPresenter.onBindViewHolder(holder, new ListRow(adapter));
        } else {
            binding.llMainItem.setVisibility(View.GONE);
            binding.rlBannerItem.setVisibility(View.VISIBLE);

            // Only the first content is shown, so a banner component must hold at least one entry.
            ContentListObject banner = component.contents.get(0);
            ImageLoader.LoadImageForTv(mActivity, banner.getContent().getImageURL(), binding.imgBanner);
            binding.btnBanner.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The listener must be a TopFragment here, since it is cast to record the
                    // component type and the focused row.
                    if (hasFocus) {
                        ((TopFragment) mIVideoCardSelectedListener).setComponentType("banner");
                        ((TopFragment) mIVideoCardSelectedListener).setCurrentRow(position);
                    }
                }
            });

            binding.btnBanner.setOnClickListener((v) ->{
                ((TopFragment) mIVideoCardSelectedListener).setFocusedViewCatchup(v);
                // Example: a banner at position 2 with content id X logs the label
                // /3/banner/0/banner/X; the row number is one-based.
                TVerTag.sendEventLog(new EventLogParams()
                        .setAction("click")
                        .setCategory("app")
                        .setCustom("{\"component_id\":\"" + (componentID.isEmpty() ? componentLabel : componentID)+ "\"}")
                        .setLabel("/" + (position + 1) + "/" + "banner" + "/" + 0 +"/"+"banner"+ "/" + banner.getContent().getId()));
                ((MainTabActivity)mActivity).buttonBannerClick(banner.getContent().getTargetURL());
            });
        }
    }

    /**
     * Adds the first numSize contents and, except for a short favorite list, a "show all" item.
     */
    private void addComponentButtonLoadMore(ArrayObjectAdapter adapter, HomeResult.Component component, int position, int numSize) {
        // numSize must not exceed contents.size(), or get(i) throws; both callers pass at most
        // that size.
        for (int i = 0; i < numSize; i++) {
            adapter.add(component.contents.get(i));
        }

        //add "Đọc thêm"
        if (component.type.equals("favorite") && component.contents.size() <= MAX_SIZE_FAVORITE ) {
            return;
        }
        // The show-all entry carries the optional's id when there is one, else the literal "all";
        // that id later becomes the list id passed to CatchupHelper.
        String idAll = "";
        if (component.optional != null && component.optional.getId() != null) {
            idAll = component.optional.getId();
        } else {
            idAll = "all";
        }
        // The position stored here is the raw adapter position; click logging later uses it
        // unchanged, without the +1 applied to card and banner labels.
        TopData top = new TopData(component.label, idAll, position, componentType);
        if (component.optional != null && component.optional.getSpecialContent() != null) {
            top.setOptional(component.optional);
        }
        adapter.add(top);
    }

    private final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(
                Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {

            // Clicks that arrive while the fragment is not the visible one are dropped, with no
            // logging and no navigation.
            if(!((MainTabActivity)mActivity).isFragmentCurrentVisible(fragmentCurrent)){
                return;
            }

            if (item instanceof ContentListObject) {
                ContentListObject c = (ContentListObject) item;
                // Example: the card at index 3 in row 0 of a ranking component logs
                // /1/ranking/3/<type>/<id>; the row is one-based and the card index zero-based.
                String label = "/" + (c.rowPosition + 1) + "/" + componentType + "/" + c.position + "/" + c.getType() + "/" + c.getContent().getId();
                DebugLog.d("Component", "Log EventTag: " +label);
                TVerTag.sendEventLog(new EventLogParams()
                        .setAction("click")
                        .setCategory("app")
                        .setLabel(label)
                        .setCustom("{\"component_id\":\"" + (componentID.isEmpty() ? componentLabel : componentID)+ "\"}")
                );

                FirebaseAnalyticsEvent.getInstance().analyticsView(mActivity, "/recommends", getClass().getSimpleName());
                CatchupHelper.moveToSpecialOrSeriesDetails(mActivity, c, true);
            } else if (item instanceof TopData) {
                // TopData items are the show-all entries; their type picks the target screen, and
                // a null type makes the click do nothing.
                TopData c = (TopData) item;
                if (c.getType() != null) {
                    if (c.getType().equals("ranking")) {
                        logTVerTag(c.getPosition(), c.getType(), "all");
                        CatchupHelper.toRankingList(mActivity, c.getId(), 1);
                    } else if (c.getType().equals("episodeRanking")) {
                        logTVerTag(c.getPosition(), c.getType(), "all");
                        CatchupHelper.toRankingList(mActivity, c.getId(), 12);
                    } else if (c.getType().equals("newer")) {
                        logTVerTag(c.getPosition(), c.getType(), "all");
                        CatchupHelper.toSectionList(mActivity, c.getLabel(), c.getId(), 13);
                    } else if (c.getType().equals("ender")) {
                        logTVerTag(c.getPosition(), c.getType(), "all");
                        CatchupHelper.toSectionList(mActivity, c.getLabel(), c.getId(), 14);
                    } else if (c.getType().equals("specialContent")) {
                        // A specialContent item may reach here without an optional;
                        // addComponentButtonLoadMore sets the optional only when its special
                        // content is set. Without it, the click does nothing.
                        Content content = c.getOptional() != null ? c.getOptional().getSpecialContent().content : null;
                        if (content != null) {
                            logTVerTag(c.getPosition(), c.getType(), content.getId());
                            CatchupHelper.toCatchupArea(mActivity, c.getOptional().getSpecialContent().type, content.getId(), content.specialMainID, content.getVersion(), content.specialMainTitle, content.getTitle());
                        }
                    } else if (c.getType().equals("favorite")) {
                        // The favorite click logs position, type and id without the component_id
                        // custom field that the other branches send.
                        TVerTag.sendEventLog(new EventLogParams()
                                .setAction("click")
                                .setCategory("app")
                                .setLabel("/" + c.getPosition() + "/" + c.getType() + "/" + c.getId()));
                        CatchupHelper.toMyList(mActivity);
                    } else {
                        // Of the types that receive a show-all entry, only special reaches this
                        // branch; it goes to changeAreaList with a fixed area name.
                        logTVerTag(c.getPosition(), c.getType(), "all");
                        CatchupHelper.changeAreaList(mActivity, true, "特集");
                    }
                }
            }
        }

        /**
         * Shared by the show-all branches; the label is /position/type/contentId, using the
         * position exactly as stored in TopData.
         */
        private void logTVerTag(int position, String componentType, String contentId) {
            String label = "/" + position + "/" + componentType + "/" + contentId;
            DebugLog.d("logTVerTag", "Label log: " +label);
            TVerTag.sendEventLog(new EventLogParams()
                    .setAction("click")
                    .setCategory("app")
                    .setLabel(label)
                    .setCustom("{\"component_id\":\"" + (componentID.isEmpty() ? componentLabel : componentID)+ "\"}"));
        }
    }
}
