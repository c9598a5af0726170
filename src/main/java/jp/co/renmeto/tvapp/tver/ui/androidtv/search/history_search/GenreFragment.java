/*
 * Fetches the search filter from the SDK each time its view is created. It takes the tags of the
 * first content whose id is "genre" out of the JSON and shows them in a single-column list.
 * mAdapter outlives the view and is refilled on each successful fetch. binding lives only between
 * onCreateView and onDestroyView, which is why both callbacks check it before touching views.
 * Clicks read the item bound at that moment and hand its id to OnItemGenreClick.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.search.history_search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.model.channel.Tags;
import jp.co.renmeto.tvapp.databinding.FragmentSearchBinding;
import jp.co.renmeto.tvapp.tver.ui.androidtv.StationPresenter;
import jp.renmeto.appsdk.TVerApp;
import jp.renmeto.appsdk.callback.TVerAppCallback;
import jp.renmeto.appsdk.core.api.response.TVerAppResponse;
import jp.renmeto.appsdk.data.TVerAppError;

/**
 * The search screen's genre filter: the genre tags of the search filter in one column; choosing
 * one hands its id (the genre's tab href) to the listener.
 */
public class GenreFragment extends Fragment {

    public interface OnItemGenreClick {
        void onItemClick(String keyword);
    }

    private FragmentSearchBinding binding;
    /**
     * The adapter is created with the fragment, not with the view, so its items survive
     * onDestroyView. onSuccess clears it before refilling so a new view does not show duplicates.
     */
    private final ArrayObjectAdapter mAdapter = new ArrayObjectAdapter(new StationPresenter());
    private OnItemGenreClick mListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSearchBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ItemBridgeAdapter bridgeAdapter = new ItemBridgeAdapter(mAdapter);
        bridgeAdapter.setAdapterListener(new ItemBridgeAdapter.AdapterListener() {
            @Override
            public void onCreate(ItemBridgeAdapter.ViewHolder vh) {
                // vh.getItem is read at click time, so a recycled holder reports the tag it
                // currently shows.
                vh.itemView.setOnClickListener(v -> {
                    if (mListener != null && vh.getItem() instanceof Tags) {
                        mListener.onItemClick(((Tags) vh.getItem()).getId());
                    }
                });
            }
        });
        binding.verticalGridView.setAdapter(bridgeAdapter);
        // The no-result text is hidden while the request runs; the callbacks decide whether it
        // shows.
        binding.tvNoResult.setVisibility(View.GONE);

        TVerApp.callSearchFilter(new TVerAppCallback<TVerAppResponse, TVerAppError>() {
            @Override
            public void onSuccess(TVerAppResponse response) {
                // The reply can arrive after onDestroyView has set binding to null, in which case
                // nothing is filled.
                if (binding == null) {
                    return;
                }
                mAdapter.clear();
                try {
                    JSONArray contents = new JSONObject(response.getResult()).getJSONArray("contents");
                    for (int i = 0; i < contents.length(); i++) {
                        JSONObject content = contents.getJSONObject(i);
                        // getString throws JSONException for a content with no id. That ends the
                        // whole scan in the catch below.
                        if (content.getString("id").equals("genre")) {
                            JSONArray tags = content.getJSONArray("tags");
                            for (int j = 0; j < tags.length(); j++) {
                                Tags tag = new Gson().fromJson(String.valueOf(tags.getJSONObject(j)), Tags.class);
                                // The index is the tag's position within the genre array, counted
                                // from 0.
                                tag.setIndex(j);
                                mAdapter.add(tag);
                            }
                            // Only the first content with id "genre" is used.
                            break;
                        }
                    }
                } catch (JSONException e) {
                    // Tags added before the error stay in the list.
                    DebugLog.d("GenreFragment callSearchFilter", e.toString());
                }
                // The no-result text shows only when no tag was added, whether the genre entry was
                // missing, empty or failed on its first tag.
                binding.tvNoResult.setVisibility(mAdapter.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(TVerAppError error) {
                DebugLog.d("GenreFragment callSearchFilter", error.getMessage());
                if (binding != null) {
                    binding.tvNoResult.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public void setOnItemGenreClickListener(OnItemGenreClick listener) {
        mListener = listener;
    }

    /** The list is one column, so any genre in focus is at the left edge. */
    public boolean isSelectingLeftEdge() {
        // Unlike ChannelFragment, there is no stored edge flag; any focus inside the list counts
        // as the left edge.
        return binding != null && binding.verticalGridView.hasFocus();
    }

    /** Puts focus back on the genre last selected. */
    public void setRecentFocus() {
        // Only asks the list for focus and leaves the choice of row to the list. Nothing happens
        // while the list is empty or the view is gone.
        if (binding != null && mAdapter.size() > 0) {
            binding.verticalGridView.requestFocus();
        }
    }
}
