/*
 * Lets the user rename the current profile with an on-screen keyboard fragment, or delete the
 * profile through the base class dialog. initView reads intent extras, fills the name box and
 * avatar from TVerTV, and attaches KeyBoardLoginFragment, whose callbacks rewrite the box text and
 * move the cursor through setSelection. A global focus listener dims the box when a card view
 * takes focus; otherwise it starts blink, which re-posts itself every 500 ms while isBlink stays
 * true, and onPause cancels the pending tick. Saving passes the name and the intent's pincode to
 * TVerTV.setProfileName, then after 800 ms opens ProfileActivity and finishes.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.databinding.ActivityProfileSettingBinding;
import jp.co.renmeto.tvapp.ga.FirebaseAnalyticsEvent;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.StationCardView;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.VideoCardSearchView;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.keyboard.KeyBoardLoginFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.profile.ProfileActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.search.history_search.HistorySearchCardView;
import jp.co.renmeto.tvapp.util.ImageLoader;
import jp.co.renmeto.tvapp.util.Utils;

public class ProfileSettingActivity extends ProfileSettingBaseActivity {
    /**
     * Assigned in setLayout; every other method reaches its views through it.
     */
    private ActivityProfileSettingBinding binding;

    /**
     * Last cursor index applied by setSelection, which blink restores on each tick; blink checks
     * it against the text length before using it.
     */
    private int mCursorPosition = 0;
    /**
     * Set by the focus listener: false while a card view has focus. Both blink and mBlinkRunnable
     * stop rescheduling once it is false.
     */
    private boolean isBlink = false;
    /**
     * Null until the first blink call, which lets the focus listener force that first call even
     * when the alpha is unchanged; onPause uses it to cancel the pending tick.
     */
    private Handler mBlinkHandler = null;
    private KeyBoardLoginFragment keyBoardFragment;
    /**
     * Last position reported by the keyboard's onSetCursor; onSuggestSearch checks zero against
     * nonzero to decide where to put the cursor.
     */
    private int cursorPosition =0;
    /**
     * Empty unless the intent carries KEY_PINCODE; passed unchanged to TVerTV.setProfileName.
     */
    private String mPincode = "";

    @Override
    protected View setLayout() {
        binding = ActivityProfileSettingBinding.inflate(getLayoutInflater());
        // Hands the loading view to the base class so setLoadingProgress works during save and
        // delete.
        loadingView = binding.loadingView;
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        binding.btnSave.setOnClickListener(this);
        binding.btnDelete.setOnClickListener(this);
        // -1 means the extra is absent. saveProfileName and the base delete flow use it to choose
        // where to navigate.
        fromProfileManager = getIntent().getIntExtra("FROM_SETTINGPROFILE", -1);
        // Profile count taken once when the screen opens; after a deletion the base class compares
        // it with 1.
        profileSize = TVerTV.listProfiles().length;
        keyBoardFragment = new KeyBoardLoginFragment();
        keyBoardFragment.setOnButtonClickListener(buttonFocusListener);
        // The limit of 10 matches the bound that setSelection enforces on cursor positions.
        keyBoardFragment.setNumberMax(10);
        Utils.addFragment(getSupportFragmentManager(), R.id.fr_keyboard, keyBoardFragment);

        String pincode = getIntent().getStringExtra("KEY_PINCODE");
        if (pincode != null) {
            mPincode = pincode;
        }
        // A null name becomes "", so the setText and length calls below work on an empty string.
        final String profileName = TVerTV.getProfileName() != null? TVerTV.getProfileName() : "";
        binding.edtSearchBox.setText(profileName);
        binding.edtSearchBox.setSelection(profileName.length());
        if (TVerTV.getProfileImage() != null) {
            ImageLoader.LoadImageFull(this, TVerTV.getProfileImage(), binding.imgAvatar);
        } else {
            // For example, image number 3 gives "bg_button_profile3", looked up as a drawable by
            // name; getIdentifier returns 0 when no drawable has that name.
            String imageProfileName = "bg_button_profile" + TVerTV.getCurrentProfile().getProfileImageNo();
            int resID =
                    getResources().getIdentifier(imageProfileName, "drawable", getPackageName());
            binding.imgAvatar.setImageResource(resID);
        }

        // The initial name reaches the keyboard fragment 800 ms after it was added, not right
        // away; new Handler() posts to the looper of the calling UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                keyBoardFragment.setText(profileName);
            }
        }, 800);

        binding.llBody.getViewTreeObserver()
                .addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
                    @Override
                    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                        DebugLog.d("TAG",
                                "onGlobalFocusChanged: oldFocus: " + oldFocus + "\n newFocus: " + newFocus);
                        final float alpha;
                        // The search, history and station card views dim the box to half alpha and
                        // stop blinking. Any other focus target, including null, restores full
                        // alpha and blinking.
                        if (newFocus instanceof HistorySearchCardView
                                || newFocus instanceof VideoCardSearchView
                                || newFocus instanceof StationCardView) {
                            isBlink = false;
                            alpha = 0.5f;
                        } else {
                            isBlink = true;
                            alpha = 1.0f;
                        }

                        // Blink is called again only when the alpha changes or has never started.
                        // Focus moves between views of the same group therefore do not start a
                        // second 500 ms chain beside the running one.
                        if (!(alpha == binding.edtSearchBox.getAlpha()) || mBlinkHandler == null) {
                            binding.edtSearchBox.setAlpha(alpha);
                            blink();
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the pending tick is removed. Because mBlinkHandler stays non-null, blinking resumes
        // only after a focus change that alters the alpha.
        if (mBlinkHandler != null) {
            mBlinkHandler.removeCallbacks(mBlinkRunnable);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (keyBoardFragment != null)
            keyBoardFragment.setRequestTop();
        // The same screen path goes to TVerTag and Firebase on every resume, as in
        // ProfileSettingForLoginUserActivity.
        TVerTag.sendViewLog(new EventLogParams().setScreenName("/profiles/settings").setAction("screen_view"));
        FirebaseAnalyticsEvent.getInstance().analyticsView(this,  "/profiles/settings", this.getClass().getSimpleName());
    }

    /**
     * Each tick sets the box's text back to itself, marks the box pressed, restores the selection
     * and schedules mBlinkRunnable 500 ms later on a new Handler, which replaces the reference
     * that onPause cancels with.
     */
    private void blink() {
        if (isBlink) {
            binding.edtSearchBox.setText(binding.edtSearchBox.getText());
            binding.edtSearchBox.setPressed(true);
            // EditText.setSelection throws past the end of the text. With text "ab" and
            // mCursorPosition 3, the current selection is kept instead.
            if (binding.edtSearchBox.getText().toString().length() >= mCursorPosition) {
                binding.edtSearchBox.setSelection(mCursorPosition);
            }
            mBlinkHandler = new Handler();
            mBlinkHandler.postDelayed(mBlinkRunnable, 500);
        }
    }

    /**
     * Checks isBlink again, so a tick queued before focus moved to a card ends the chain.
     */
    private Runnable mBlinkRunnable = new Runnable() {
        public void run() {
            if (isBlink) {
                blink();
            }
        }
    };

    /**
     * The keyboard fragment reports text and cursor changes; these callbacks copy them into
     * edtSearchBox.
     */
    private KeyBoardLoginFragment.OnButtonClickListener buttonFocusListener =
            new KeyBoardLoginFragment.OnButtonClickListener() {

                @Override
                public void onSetCursor(int cursorPosition) {
                    // Stored first, then applied through setSelection, which ignores positions
                    // above 10.
                    ProfileSettingActivity.this.cursorPosition = cursorPosition;
                    setSelection(ProfileSettingActivity.this.cursorPosition);
                }

                @Override
                public void onCheckError(Boolean backSpace) {

                }

                // Replaces the box text with key. With a nonzero reported cursor, the given length
                // is used; otherwise the cursor goes to the end of key. For example, cursor 0 and
                // key "abc" select position 3, and an empty key leaves the selection alone.
                @Override
                public void onSuggestSearch(String key, int length) {
                    binding.edtSearchBox.setText(key);

                    if (cursorPosition !=0) {
                        setSelection(length);
                    } else {
                        if (!key.isEmpty()) {
                            setSelection(key.length());
                        }
                    }
                }


                @Override
                public void onEditSearchEmpty() {
                    // Clearing the text and resetting the cursor to 0 keeps blink's restored
                    // position in range.
                    binding.edtSearchBox.setText("");
                    setSelection(0);
                }

                @Override
                public void onFocusSearchBox() {

                }
            };

    public boolean dispatchKeyEvent(KeyEvent event) {

        /**
         * Handle key left: if the keyboard's left edge is selected and users press left key,
         * focus moves to the save button.
         */
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (keyBoardFragment.isSelectingLeftEdge()) {
                        binding.btnSave.requestFocus();
                        return true;
                    }
                    break;
            }
        }

        // Every other key, including the key-up of a handled left press, gets default dispatch.
        return super.dispatchKeyEvent(event);
    }

    /**
     * Positions above 10 are dropped silently, leaving both mCursorPosition and the selection
     * unchanged: head 11 does nothing, while head 4 becomes the new restore point for blink. The
     * text length is not checked here.
     */
    private void setSelection(int head) {
        if (head <= 10) {
            mCursorPosition=head;
           binding.edtSearchBox.setSelection(mCursorPosition);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btnSave:
                // The name is trimmed, so a name of only spaces counts as empty and shows a short
                // toast instead of saving.
                String profileName = binding.edtSearchBox.getText().toString().trim();
                if (!profileName.isEmpty()){
                    setLoadingProgress(View.VISIBLE);
                    saveProfileName(profileName);
                } else {
                    Toast.makeText(this, "プロフィール名を入力してください", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnDelete:
                dialogConfirmDeleteAccount();
        }
    }

    /**
     * Does not wait for a result from setProfileName. The loading view is hidden after a fixed 800
     * ms, then ProfileActivity starts, with KEY_FROM_PROFILE set to 3 only when the screen was
     * opened with FROM_SETTINGPROFILE. finish removes this screen.
     */
    private void saveProfileName(final String profileName) {
        TVerTV.setProfileName(profileName, mPincode);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setLoadingProgress(View.GONE);
                Intent intent = new Intent(ProfileSettingActivity.this, ProfileActivity.class);
                if (fromProfileManager != -1) {
                    intent.putExtra("KEY_FROM_PROFILE", 3);
                }
                startActivity(intent);
                finish();
            }
        }, 800);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a RESULT_DELETE request comes back OK, RESULT_OK is passed to this screen's caller
        // and the screen closes, as the base class also does.
        if (requestCode == RESULT_DELETE) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }
        }
    }
}
