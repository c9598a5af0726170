/*
 * Builds the horizontal row of five shortcut buttons on the top screen and routes their clicks and
 * focus changes. onBindItemViewHolder creates the adapter and layout manager. It then installs a
 * click listener that hands the button position to MainTabActivity.handleButtonShortcut, and a
 * focus listener that recolors the text and reports the focused position to TopFragment.
 * getRequestFocusedView lets callers fetch a laid-out button by index so focus can be moved back
 * to it.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.databinding.FragmentShortcutBinding;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TopFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.adapter.ShortcutButtonAdapter;

public class ViewHolderOfShortcut extends RecyclerView.ViewHolder {
    private static final String BTN_FAVORITE = "お気に入り";
    private static final String BTN_RANKING = "ランキング";
    private static final String BTN_DRAMA = "ドラマ";
    private static final String BTN_VARIETY = "バラエティ";
    private static final String BTN_SPECIAL = "特集";
    private RecyclerView shortcutView;
    private TopFragment mTopFragment;
    /**
     * Reassigned on every accepted focus event to the button inside the view whose focus changed.
     */
    private AppCompatButton btnShortcut;
    /**
     * Index of the button that most recently gained focus; starts at 0.
     */
    private int selectedPos = 0;

    public ViewHolderOfShortcut(FragmentShortcutBinding binding, TopFragment _fragment) {
        super(binding.getRoot());
        this.mTopFragment = _fragment;
        this.shortcutView = binding.shortcutView;
    }

    public void onBindItemViewHolder() {
        List<String> buttonsShortcut = getButtonsShortcut();
        // Horizontal and not reversed, so buttons appear left to right in the order of
        // getButtonsShortcut.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.mTopFragment.getContext(), LinearLayoutManager.HORIZONTAL, false);
        ShortcutButtonAdapter shortcutAdapter = new ShortcutButtonAdapter(buttonsShortcut);
        shortcutView.setHasFixedSize(true);
        // Five cached views matches the five labels in the list.
        shortcutView.setItemViewCacheSize(5);
        shortcutView.setLayoutManager(linearLayoutManager);
        // Each bind creates a fresh adapter and layout manager, replacing whatever was set before
        // along with its listeners.
        shortcutView.setAdapter(shortcutAdapter);
        shortcutAdapter.setOnClickItem(new ShortcutButtonAdapter.ItemClickListener() {
            @Override
            public void onClick(final int position, final AppCompatButton btnShortcut) {
                // The cast requires the hosting activity to be MainTabActivity; position is the
                // index into getButtonsShortcut, so 2 means the third label.
                MainTabActivity mainTabActivity = ((MainTabActivity) mTopFragment.getActivity());
                mainTabActivity.handleButtonShortcut(position, btnShortcut);
            }
        });
        shortcutAdapter.setOnFocusChange(new ShortcutButtonAdapter.ItemFocusListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus, final int position) {
                if (mTopFragment.getActivity() != null) {
                    FragmentManager fragmentManager = ((MainTabActivity) mTopFragment.getActivity()).getSupportFragmentManager();
                    List<Fragment> fragments = fragmentManager.getFragments();
                    // When another fragment sits last in the manager's list, the event is dropped,
                    // leaving text color, selectedPos and the TopFragment notification unchanged;
                    // with no activity attached the event is still handled.
                    if (fragments.size() > 0 && fragments.get(fragments.size() - 1) instanceof TopFragment == false) {
                        return;
                    }
                }
                btnShortcut = v.findViewById(R.id.btnShortcut);
                if (hasFocus) {
                    // Only a gain of focus records the position and tells TopFragment; a loss only
                    // resets the color.
                    selectedPos = position;
                    btnShortcut.setTextColor(mTopFragment.getResources().getColor(R.color.white));
                    DebugLog.w("isSelectingTopEdge", "onFocusChange: " + position);
                    if (mTopFragment != null)
                        mTopFragment.setFocusedViewShortcut(position);
                } else {
                    // The color is restored when focus leaves, so at most one button shows the
                    // focused color.
                    btnShortcut.setTextColor(mTopFragment.getResources().getColor(R.color.unfocused));
                }
            }
        });
    }

    public View getRequestFocusedView(int selectedPos) {
        DebugLog.w("isSelectingTopEdge", "requestFocusedView: " + selectedPos + " - " + shortcutView.getChildCount());
        // getChildCount and getChildAt cover attached child views only, so the index is among
        // laid-out children; with five children, index 5 gives null.
        if (shortcutView != null && selectedPos < shortcutView.getChildCount()) {
            return shortcutView.getChildAt(selectedPos);
        }
        return null;
    }

    /**
     * The order here fixes the positions 0 to 4 passed to the click and focus handlers.
     */
    private List<String> getButtonsShortcut() {
        List<String> buttons = new ArrayList<>();
        buttons.add(BTN_FAVORITE);
        buttons.add(BTN_RANKING);
        buttons.add(BTN_DRAMA);
        buttons.add(BTN_VARIETY);
        buttons.add(BTN_SPECIAL);
        return buttons;
    }

}
