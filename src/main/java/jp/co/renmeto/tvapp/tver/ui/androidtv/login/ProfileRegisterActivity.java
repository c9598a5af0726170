/*
 * Lets the user name a profile on a TV screen. A keyboard fragment edits the name box through
 * listener callbacks, with the cursor capped at 10 to match the keyboard's 10-character limit. A
 * Handler loop redraws the box every 500 ms to fake a blinking cursor while focus is off the card
 * views. Saving sets the name through the SDK and switches the layout to login options. Leaving by
 * back or destroy removes the current profile if it still has no name. isRunDelete keeps that
 * clean-up to once until the next onResume.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.login;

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
import jp.co.renmeto.sdk.data.TVerSDKProfile;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.base.AbsBaseActivity;
import jp.co.renmeto.tvapp.databinding.ActivityProfileRegisterBinding;
import jp.co.renmeto.tvapp.ga.FirebaseAnalyticsEvent;
import jp.co.renmeto.tvapp.tver.manager.IdSdkManager;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.StationCardView;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.VideoCardSearchView;
import jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.keyboard.KeyBoardLoginFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.profile.ProfileActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.search.history_search.HistorySearchCardView;
import jp.co.renmeto.tvapp.util.ImageLoader;
import jp.co.renmeto.tvapp.util.Utils;
import jp.co.renmeto.tvapp.util.preference.TverPreference;

public class ProfileRegisterActivity extends AbsBaseActivity implements IClickHandlerListener {
    /**
     * Intent extra holding a name to prefill into the box and the keyboard.
     */
    public static final String KEY_PROFILE_REGISTER = "key_profile_register";
    public static final boolean SELECT_PROFILE_REGISTER = false;
    private ActivityProfileRegisterBinding binding;
    private KeyBoardLoginFragment keyBoardFragment;
    /**
     * cursorPosition is the last position reported by the keyboard; mCursorPosition is the one
     * last applied to the box, which blink restores after each redraw.
     */
    private int cursorPosition = 0;
    private int mCursorPosition = 0;
    private int imvAvatar = R.drawable.bg_button_profile1;
    /**
     * Set by the focus listener; when false, the blink loop stops re-posting itself.
     */
    private boolean isBlink = false;
    /**
     * Reset in onResume, so the empty-profile clean-up can run again after returning to this
     * screen.
     */
    private boolean isRunDelete = false;
    /**
     * Replaced on every blink, so onPause cancels only the post from the newest handler, the one
     * with the pending runnable.
     */
    private Handler mBlinkHandler = null;
    private Runnable mBlinkRunnable = new Runnable() {
        @Override
        public void run() {
            if (isBlink) {
                blink();
            }
        }
    };

    private KeyBoardLoginFragment.OnButtonClickListener buttonFocusListener = new KeyBoardLoginFragment.OnButtonClickListener() {

        @Override
        public void onEditSearchEmpty() {
            binding.edtSearchBox.setText("");
            handleButton(false);
            // Clearing the box puts the layout back in editing mode with the cursor at the start.
            setSelection(0);
        }

        @Override
        public void onSuggestSearch(String keyword, int iPos) {
            // Any keyboard edit after a save switches back to the save-button layout.
            handleButton(false);
            binding.edtSearchBox.setText(keyword);
            // Once the keyboard has reported a cursor, its position iPos is used. Otherwise the
            // cursor goes to the end: keyword "abc" gives selection 3. An empty keyword leaves the
            // selection as it is.
            if(cursorPosition != 0){
                setSelection(iPos);
            } else {
                if (!keyword.isEmpty()) {
                    setSelection(keyword.length());
                }
            }
        }

        @Override
        public void onFocusSearchBox() {

        }

        @Override
        public void onSetCursor(int iPos) {
            cursorPosition = iPos;
            setSelection(cursorPosition);
        }

        @Override
        public void onCheckError(Boolean isError) {

        }
    };

    private void setSelection(int iPos) {
        // Positions above 10 are ignored and mCursorPosition keeps its old value, matching the
        // keyboard's 10-character maximum.
        if (iPos > 10) return;
        mCursorPosition = iPos;
        binding.edtSearchBox.setSelection(mCursorPosition);
    }

    /**
     * Activity Pause
     */
    @Override
    public void onPause() {
        super.onPause();
        // The handler is null until the first blink, so there may be nothing to cancel.
        if (mBlinkHandler != null) {
            mBlinkHandler.removeCallbacks(mBlinkRunnable);
        }
    }

    /**
     * Blink
     */
    private void blink() {
        if (!isBlink) {
            return;
        }
        // Setting the text to itself and marking it pressed forces a redraw; the selection is
        // reapplied afterwards.
        binding.edtSearchBox.setText(binding.edtSearchBox.getText());
        binding.edtSearchBox.setPressed(true);
        // The length check keeps setSelection from pointing past the end of the text, which
        // EditText rejects with an exception.
        if (binding.edtSearchBox.getText().toString().length() >= mCursorPosition) {
            binding.edtSearchBox.setSelection(mCursorPosition);
        }
        mBlinkHandler = new Handler();
        // The runnable calls blink again while isBlink holds, so each call keeps a 500 ms loop
        // going.
        mBlinkHandler.postDelayed(mBlinkRunnable, 500);
    }

    @Override
    protected View setLayout() {
        binding = ActivityProfileRegisterBinding.inflate(getLayoutInflater());
        binding.setClickHandler(this);
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        binding.edtSearchBox.setSelection(0);
        keyBoardFragment = new KeyBoardLoginFragment();
        keyBoardFragment.setOnButtonClickListener(buttonFocusListener);
        keyBoardFragment.setNumberMax(10);
        Utils.addFragment(getSupportFragmentManager(), R.id.fr_keyboard, keyBoardFragment);
        Intent intent = getIntent();
        if(intent != null){
            final String name = intent.getStringExtra(KEY_PROFILE_REGISTER);
            if (name != null) {
                DebugLog.d("TAG", "onGlobalFocusChanged: " + name);
                binding.edtSearchBox.setText(name);
                binding.edtSearchBox.setSelection(name.length());
                // The name goes to the keyboard fragment's own text 800 ms after the fragment is
                // added, so the box and keyboard start with the same text.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run()
                    {
                        keyBoardFragment.setText(name);
                    }
                }, 800);
            }
        }
        binding.llBody.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                DebugLog.d("TAG", "onGlobalFocusChanged: oldFocus: " + oldFocus + "\n newFocus: " + newFocus);
                float alpha;
                // Focus on any card view dims the box to half alpha and stops blinking; any other
                // focus restores full alpha and blinking.
                if (newFocus instanceof HistorySearchCardView || newFocus instanceof VideoCardSearchView || newFocus instanceof StationCardView) {
                    isBlink = false;
                    alpha = 0.5f;
                } else {
                    isBlink = true;
                    alpha = 1f;
                }
                // blink is called only when the alpha changes or no loop has started yet, so
                // repeated focus moves in one state do not stack extra loops.
                if (alpha != binding.edtSearchBox.getAlpha() || mBlinkHandler == null) {
                    binding.edtSearchBox.setAlpha(alpha);
                    blink();
                }
            }
        });

        if (TVerTV.getProfileImage() != null) {
            // 顔写真
            ImageLoader.LoadImageFull(this, TVerTV.getProfileImage(), binding.imgAvatar);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isRunDelete = false;
        if (keyBoardFragment != null) {
            keyBoardFragment.setRequestTop();
        }
        TVerTag.sendViewLog(new EventLogParams()
                .setScreenName("/profiles/create")
                .setAction("screen_view"));
        FirebaseAnalyticsEvent.getInstance().analyticsView(this, "/profiles/create", this.getClass().getSimpleName());
    }

    @Override
    public void onClick(View view) {
        // Every branch stores login-selection type 2 for the current profile before acting.
        TVerSDKProfile profiles = TVerTV.getCurrentProfile();
        int viewId = view.getId();
        if (viewId == R.id.btnCancel) {
            //アカウントの新規作成
            TverPreference.saveHasSelectTypeLogin(profiles.getId(), 2);
            Intent intent = new Intent(this, TermAgreementActivity.class);
            Utils.addCastParameter(this, intent);
            startActivity(intent);
        } else if (viewId == R.id.btnSave) {
            //プロフィール保存
            String userName = binding.edtSearchBox.getText().toString().trim();
            // A name that is empty after trimming shows a toast and keeps the editing layout.
            if (!userName.isEmpty()) {
                handleButton(true);
                saveProfile(userName);
                TverPreference.saveHasSelectTypeLogin(profiles.getId(), 2);
                // Focus moves to the registration-login button that handleButton(true) has just
                // made visible.
                binding.btnRegistrationLogin.requestFocus();
            } else {
                Toast.makeText(this, "プロフィール名を入力してください", Toast.LENGTH_SHORT).show();
            }
        } else if (viewId == R.id.btnRegistrationLogin) {
            //他 login
            TverPreference.saveHasSelectTypeLogin(profiles.getId(), 2);
            DialogRegistrationLoginFragment.newInstance().show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Pressing left on the keyboard's left edge jumps focus to the save button; other keys
            // get the default handling.
            if (KeyEvent.KEYCODE_DPAD_LEFT == event.getKeyCode() && keyBoardFragment.isSelectingLeftEdge()) {
                binding.btnSave.requestFocus();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    private void handleButton(boolean isShow) {
        if (isShow) {
            //show login button
            binding.llButton.setVisibility(View.VISIBLE);
            binding.clLoginInfo.setVisibility(View.VISIBLE);
            //hide profile view
            binding.llTitle.setVisibility(View.GONE);
            binding.tvError.setVisibility(View.GONE);
            binding.frKeyboard.setVisibility(View.GONE);
            //focus
            binding.btnSave.setNextFocusDownId(binding.btnRegistrationLogin.getId());
            binding.btnSave.setVisibility(View.GONE);
            binding.edtSearchBox.setCursorVisible(false);
        } else {
            //show save button
            binding.btnSave.setVisibility(View.VISIBLE);
            binding.btnSave.setNextFocusDownId(binding.btnSave.getId());
            //hide login button
            binding.llButton.setVisibility(View.GONE);
            binding.clLoginInfo.setVisibility(View.GONE);
            //show profile view
            binding.frKeyboard.setVisibility(View.VISIBLE);
            binding.edtSearchBox.setCursorVisible(true);
        }
    }

    private void saveProfile(String userName) {
        IdSdkManager.getInstance();
        TVerTV.setProfileName(userName, "");
        Toast.makeText(this, "保存されました。", Toast.LENGTH_SHORT).show();
        // Clears the keyboard's own keyword once the name is handed to the SDK.
        keyBoardFragment.clearAllKeyword();
    }

    @Override
    public void onBackPressed() {
        DebugLog.d("ProfileRegisterActivity", "onBackPressed ");
        // super.onBackPressed is not called here; removeProfileNameNullBack decides whether to
        // call it.
        removeProfileNameNullBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DebugLog.d("ProfileRegisterActivity", "onDestroy ");
        removeProfileNameNullStop();
    }

    private void removeProfileNameNullStop() {

        // Runs at destroy, so a screen left for a while and shown again keeps its profile; isRunDelete
        // skips it after the back key's clean-up.
        if (!isRunDelete) {
            isRunDelete = true;
            String profileName = TVerTV.getCurrentProfile().getProfileName();
            if (profileName == null || profileName.isEmpty()) {
                TVerTV.removeProfile(TVerTV.getCurrentProfile().getId());
            }
        }
    }

    private void removeProfileNameNullBack(){

        // If clean-up has already run since the last onResume, only the default back handling
        // happens.
        if(!isRunDelete){
            isRunDelete = true;
            String profileName = TVerTV.getCurrentProfile().getProfileName();
            // An unnamed profile is removed and this returns before super.onBackPressed; the
            // delayed runnable in removeEmptyProfile closes the screen.
            if(profileName == null || profileName.isEmpty()){
                removeEmptyProfile();
                return;
            }
            // A named profile clears the task to profile selection, and the default back handling
            // still runs after it.
            startActivityClearTask(ProfileActivity.class);
        }
        super.onBackPressed();
    }

    private void removeEmptyProfile() {

        // The count is taken before removal. With one profile, listSize is 1, so the Welcome
        // screen opens; with three, the screen only finishes, 300 ms later.
        final int listSize =  TVerTV.listProfiles().length;
        TVerTV.removeProfile(TVerTV.getCurrentProfile().getId());

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(listSize < 2){
                    //ログイン 画面へ
                    startActivity(WelcomeActivity.class);
                }
                finish();
            }
        }, 300);
    }
}
