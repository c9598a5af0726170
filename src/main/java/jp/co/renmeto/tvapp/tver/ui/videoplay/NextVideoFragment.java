/*
 * Counts down on the main thread with a Handler that reposts tick every second. When the count
 * reaches zero, or CENTER or ENTER is pressed, it starts the next episode through
 * OnPlayNextListener. playNext is the single exit: it cancels pending ticks, shows loading and
 * fires the listener at most once. onDestroyView also cancels the ticks, since tick writes to
 * binding.
 */
package jp.co.renmeto.tvapp.tver.ui.videoplay;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.databinding.NextVideoFragmentBinding;

/**
 * The next-video screen over the ended player: the next episode's title and a countdown; at its
 * end, or on CENTER, the next episode starts. Back leaves the player.
 */
public class NextVideoFragment extends Fragment {
    private static final String ARG_TITLE = "title";
    private static final String ARG_SUBTITLE = "subtitle";
    private static final int COUNTDOWN_SEC = 10;

    public interface OnPlayNextListener {
        void onPlayNext();
    }

    private NextVideoFragmentBinding binding;
    private OnPlayNextListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The count is kept across view re-creation; only a new instance starts again at 10.
     */
    private int remainSec = COUNTDOWN_SEC;

    public static NextVideoFragment newInstance(String title, String subtitle) {
        NextVideoFragment fragment = new NextVideoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_SUBTITLE, subtitle);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnPlayNextListener(OnPlayNextListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = NextVideoFragmentBinding.inflate(inflater, container, false);
        binding.tvTitle.setText(requireArguments().getString(ARG_TITLE));
        binding.tvSubtitle.setText(requireArguments().getString(ARG_SUBTITLE));
        binding.loadingView.hide();
        View root = binding.getRoot();
        // The root takes focus so that its key listener receives remote keys.
        root.setFocusable(true);
        root.setFocusableInTouchMode(true);
        root.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down of CENTER or ENTER is used. Other keys, back included, return
            // false and are left to other handlers.
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
                playNext();
                return true;
            }
            return false;
        });
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.requestFocus();
        tick();
    }

    private void tick() {
        // Shows the count before testing it. Starting at 10, the text runs 10, 9 down to 0 over
        // ten seconds, and playNext runs on the tick that shows 0.
        binding.txtTime.setText(getString(R.string.next_video_countdown, remainSec));
        if (remainSec == 0) {
            playNext();
            return;
        }
        remainSec--;
        handler.postDelayed(this::tick, 1000);
    }

    private void playNext() {
        // Passing null removes every pending tick of this handler, so no tick runs after playback
        // is requested.
        handler.removeCallbacksAndMessages(null);
        binding.loadingView.show();
        // The listener is cleared before it is called, so a key press and the last tick arriving
        // together still start the next episode only once.
        OnPlayNextListener l = listener;
        listener = null;
        if (l != null) {
            l.onPlayNext();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown so that no tick writes to the nulled binding.
        handler.removeCallbacksAndMessages(null);
        binding = null;
    }
}
