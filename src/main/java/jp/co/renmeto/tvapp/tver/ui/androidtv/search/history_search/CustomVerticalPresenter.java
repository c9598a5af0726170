/*
 * Extends the leanback vertical grid so that each time an item is selected, the host fragment is
 * told the position and whether it lies on the grid's left or right edge. Edge tests use position
 * % numberOfDivede as the column index. Only the PersonDetailsFragment branch also uses the total
 * item count. Each listed fragment type gets its own calls, and any other fragment is ignored.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.search.history_search;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.VerticalGridPresenter;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.renmeto.tvapp.tver.ui.androidtv.HomeTabFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.ProgramDeliveryEndSoonFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.ProgramLineUpFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.area.AreaListFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.details.PersonDetailsFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.section.SectionListFragment;

public class CustomVerticalPresenter extends VerticalGridPresenter {
    /**
     * Host fragment, checked by type on every selection to choose which callbacks to make.
     */
    private Fragment mFragment;

    /**
     * Number of grid columns; must be non-zero, as it is used as a modulus.
     */
    private int mNumberOfDivede;

    /**
     * Total item count, used only in the PersonDetailsFragment right-edge test.
     */
    private int mSize;

    public CustomVerticalPresenter(int focusZoomFactor, boolean useFocusDimmer, Fragment fragment, int numberOfDivede, int size) {
        super(focusZoomFactor, useFocusDimmer);
        // Shadows are turned off for every grid this presenter builds.
        setShadowEnabled(false);
        mFragment = fragment;
        mNumberOfDivede = numberOfDivede;
        mSize = size;
    }


    @Override
    protected void initializeGridViewHolder(ViewHolder vh) {
        super.initializeGridViewHolder(vh);
        // Added once per grid view holder when it is set up, so every selection change on that
        // grid reaches the fragment.
        vh.getGridView().addOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                super.onChildViewHolderSelected(parent, child, position, subposition);

                Log.d("TAG", "onChildViewHolderSelected: "+position + "-"+subposition);
                Log.d("TAG", "onChildViewHolderSelected: "+position + "-"+parent.getChildCount());

                // Example with 5 columns: position 10 gives 10 % 5 = 0, a left edge; position 9
                // gives 9 % 5 = 4, which the lineup and ending-soon branches treat as a right edge
                // through the fixed 4. The person-details branch uses the last column,
                // numberOfDivede - 1, or the last item, mSize - 1: with 4 columns and 6 items,
                // position 5 gives 5 % 4 = 1 but is still a right edge.
                if (mFragment instanceof HomeTabFragment) {
                    ((HomeTabFragment) mFragment).setIsSelectingLeftEdge(position == 0 || position % mNumberOfDivede == 0);

                }else if (mFragment instanceof ProgramLineUpFragment) {
                    ((ProgramLineUpFragment) mFragment).setVideoCardSelected(position);
                    ((ProgramLineUpFragment) mFragment).setIsSelectingLeftEdge(position == 0 || position % mNumberOfDivede == 0);
                    ((ProgramLineUpFragment) mFragment).setIsSelectingRightEdge(4 == position || 4 == position % mNumberOfDivede);

                }else if (mFragment instanceof ProgramDeliveryEndSoonFragment) {
                    ((ProgramDeliveryEndSoonFragment) mFragment).setVideoCardSelected(position);
                    ((ProgramDeliveryEndSoonFragment) mFragment).setIsSelectingLeftEdge(position == 0 || position % mNumberOfDivede == 0);
                    ((ProgramDeliveryEndSoonFragment) mFragment).setIsSelectingRightEdge(4 == position || 4 == position % mNumberOfDivede);

                } else if (mFragment instanceof AreaListFragment) {
                    ((AreaListFragment) mFragment).setVideoCardSelected(position);
                    ((AreaListFragment) mFragment).setIsSelectingLeftEdge(position == 0 || position % mNumberOfDivede == 0, false);

                } else if (mFragment instanceof PersonDetailsFragment) {
                    ((PersonDetailsFragment) mFragment).setIsSelectingLeftEdge(position == 0 || position % mNumberOfDivede == 0);
                    ((PersonDetailsFragment) mFragment).setIsSelectingRightEdge(mNumberOfDivede - 1 == position || mNumberOfDivede - 1 == position % mNumberOfDivede || position == mSize - 1);

                } else if (mFragment instanceof SectionListFragment) {
                    ((SectionListFragment) mFragment).setVideoCardSelected(position);
                    ((SectionListFragment) mFragment).setIsSelectingLeftEdge(position == 0 || position % mNumberOfDivede == 0);
                }
            }


        });
    }

}
