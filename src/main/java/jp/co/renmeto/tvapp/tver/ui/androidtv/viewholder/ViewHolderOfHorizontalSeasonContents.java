/*
 * Binds one season of an Android TV details screen as a titled horizontal card row. Binding stamps
 * each episode with its index and row number. It then rebuilds a CustomListRowDetailPresenter
 * inside flSection and fills an adapter whose card style depends on whether the type is live. The
 * presenter is kept in a field so the fragment can read its grid view and selected position
 * afterwards. A click hands the focused card to the CatchupDetailsFragment, opens the content
 * through CatchupHelper and sends a TVerTag click event.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.viewholder;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.tver.basis.model.episode.ContentListObject;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.databinding.ViewholderOfHorizontalSeasonContentsBinding;
import jp.co.renmeto.tvapp.tver.ui.androidtv.CardPresenter;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.CustomListRowDetailPresenter;
import jp.co.renmeto.tvapp.tver.ui.androidtv.details.CatchupDetailsFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.helper.CatchupHelper;
import jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IVideoCardSelectedListener;
import jp.co.renmeto.tvapp.util.Utils;

/**
 * androidTV
 */
public class ViewHolderOfHorizontalSeasonContents extends RecyclerView.ViewHolder {
    private ViewholderOfHorizontalSeasonContentsBinding binding;
    private IVideoCardSelectedListener mIVideoCardSelectedListener;
    /**
     * Checked with Utils.isLive on each bind to choose between the two card presenter styles.
     */
    private String mType;
    private Activity mActivity;

    private Fragment    mFragment;
    /**
     * Read at click time, so clicks log the season position from the most recent bind.
     */
    private int         posSeason = 0;
    private ArrayObjectAdapter adapter;
    private CustomListRowDetailPresenter listRowPresenter;

    public ViewHolderOfHorizontalSeasonContents(ViewholderOfHorizontalSeasonContentsBinding binding,
                                                Activity activity,
                                                IVideoCardSelectedListener IVideoCardSelectedListener,
                                                String type){
        super(binding.getRoot());
        this.binding = binding;
        this.mActivity = activity;
        this.mIVideoCardSelectedListener = IVideoCardSelectedListener;
        this.mType = type;
    }

    public void onBindItemViewHolder(Fragment fragment, ContentListObject season, int rowPosition) {
        mFragment = fragment;
        posSeason = season.getPosItem();
        List<ContentListObject> list = season.getContents();
        // Writes into the season's own content objects, so the indices stay on them after this
        // bind; for example, the third episode of row 2 gets position 2 and rowPosition 2.
        for(int i=0; i < list.size(); i++){
            list.get(i).position = i;
            list.get(i).rowPosition = rowPosition;
        }
        binding.btnTitle.setText(season.getContent().getTitle());
        binding.flSection.removeAllViews();
        // The list size is passed to the presenter, so the row is sized for this season's episode
        // count.
        listRowPresenter = new CustomListRowDetailPresenter(fragment, list.size(), 1, false, new ItemViewClickedListener());
        Presenter.ViewHolder holder = listRowPresenter.onCreateViewHolder(binding.flSection);
        binding.flSection.addView(holder.view);
        if(Utils.isLive(mType)) {
            adapter = new ArrayObjectAdapter(new CardPresenter(20, mIVideoCardSelectedListener));
        }else{
            adapter = new ArrayObjectAdapter(new CardPresenter(0, mIVideoCardSelectedListener));
        }
        adapter.addAll(0, list);
        listRowPresenter.onBindViewHolder(holder, new ListRow(adapter));

    }

    /**
     * listRowPresenter is null until the first bind, so this and getFocusedPosition must only be
     * called after onBindItemViewHolder.
     */
    public HorizontalGridView getHorizontalGridView(){
        return listRowPresenter.getViewList();
    }

    public int getFocusedPosition(){
        return listRowPresenter.getSelectedPos();
    }

    private final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(
                Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {

            if (item instanceof ContentListObject) {
                // The row holder must be a ListRowPresenter.ViewHolder and the fragment a
                // CatchupDetailsFragment; other kinds throw ClassCastException.
                ListRowPresenter.ViewHolder viewHolder = (ListRowPresenter.ViewHolder) rowViewHolder;
                // The grid's focused child is handed to the fragment before navigation starts.
                HorizontalGridView mHorizontalGridView = viewHolder.getGridView();
                ((CatchupDetailsFragment)mFragment).setCurrentFocus(mHorizontalGridView.getFocusedChild());
                ContentListObject c = (ContentListObject) item;

                // The selected position within the row is passed along, with empty strings for the
                // other two text arguments.
                CatchupHelper.moveToSpecialOrDetails(mActivity, "", c, "", viewHolder.getSelectedPosition());
                // Example: a season at posItem 1 and an episode at posItem 4 log
                // /1/episode/4/<type>/<id>; both values are used as stored.
                TVerTag.sendEventLog(new EventLogParams()
                    .setAction("click")
                    .setCategory("app")
                    .setLabel("/" + posSeason + "/" + "episode" + "/" + c.getPosItem() + "/" + c.getType() + "/" + c.getContent().getId()));
            }
        }
    }


}
