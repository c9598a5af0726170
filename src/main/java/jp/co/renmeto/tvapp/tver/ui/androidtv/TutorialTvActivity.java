/*
 * Runs a four-step onboarding questionnaire on a TV screen: gender, birth year and month, how the
 * app will be used, and a seven-digit postal code. The four panels lnQuestion1–4 share one layout,
 * and showQuestion1–showQuestion4 switch between them, the progress dots, the title and the Next
 * button. Answers are kept in fields and in the spinners and zip views until the last step.
 * onResult first checks the postal code with the SDK, then stores the answers in the SDK and in
 * Integralcore, and finally opens MainTabActivity. Postal digits come from an on-screen number
 * keyboard through the IKeyboardClick callbacks, not from the system keyboard.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.renrevia.integralcore.Integralcore;
import jp.co.renrevia.integralcore.dtos.QuestionnaireDto;
import jp.co.renrevia.integralcore.interfaces.IntegralcoreFunction;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.callback.TVerSDKCallback;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.sdk.data.QuestionAnswer;
import jp.co.renmeto.sdk.data.TVerSDKError;
import jp.co.renmeto.sdk.data.TVerSDKProfile;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.base.AbsBaseActivity;
import jp.co.renmeto.tvapp.databinding.ActivityTvTutorialBinding;
import jp.co.renmeto.tvapp.ga.FirebaseAnalyticsEvent;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IKeyboardClick;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.DetailPrivacyActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.profile.ProfileActivity;
import jp.co.renmeto.tvapp.util.IntegralcoreUtil;
import jp.co.renmeto.tvapp.util.Utils;
import jp.co.renmeto.tvapp.util.preference.TverPreference;
import jp.co.renmeto.tvapp.widget.CustomDialog;

/**
 * Acts as the click listener for every answer button, as the number keyboard's callback target,
 * and as the focus listener for btnMale and btnNext.
 */
public class TutorialTvActivity extends AbsBaseActivity implements IKeyboardClick, View.OnFocusChangeListener {

    private ActivityTvTutorialBinding binding;
    /**
     * Years from 1900 up to the current year, in order, so a spinner position maps directly to a
     * year through this list.
     */
    private List<Integer> listYear;
    /**
     * Months 1 to 12; spinner position 0 is month 1.
     */
    private List<Integer> listMouth;
    /**
     * Gender code sent as is: 1 for btnMale, 2 for btnFeMale, 9 for btnOther, 0 for btnNone. It
     * starts at 1 to match btnMale being preselected in initUI, and showQuestion1 uses it to
     * restore focus when the user goes back.
     */
    private int q1Selected = 1;
    /**
     * Usage answer, 1 for btnYourSelf and 2 for btnAllUser; showQuestion3 focuses the button
     * matching this value.
     */
    private int mGrossAudience = 1;

    @Override
    protected View setLayout() {
        // initView reads binding, so setLayout must run before it.
        binding = ActivityTvTutorialBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        // initUI runs before initData, so the spinners get their adapters and listeners after the
        // click listeners and the first panel are already set up.
        initUI();
        initData();
    }

    private void initUI() {
        showQuestion1();
        // The number keyboard is only shown while a zip field is being edited on the fourth panel.
        this.binding.numberKeyboard.setVisibility(View.GONE);
        this.binding.btnMale.setOnClickListener(this);
        this.binding.btnFeMale.setOnClickListener(this);
        this.binding.btnOther.setOnClickListener(this);
        this.binding.btnNone.setOnClickListener(this);
        this.binding.btnYourSelf.setOnClickListener(this);
        this.binding.btnAllUser.setOnClickListener(this);
        this.binding.btnNext.setOnClickListener(this);
        this.binding.tvPrivacyPolicy.setOnClickListener(this);
        // The zip fields are buttons, not text inputs; clicking one opens the number keyboard and
        // marks that field as the active target (see onClick).
        this.binding.edtZipCode1.setOnClickListener(this);
        this.binding.edtZipCode2.setOnClickListener(this);

        this.binding.btnMale.setOnFocusChangeListener(this);
        this.binding.btnNext.setOnFocusChangeListener(this);

        this.binding.numberKeyboard.setIKeyboardClick(this);

        // Moves to the second zip field once three digits are in the first one. This is the path
        // that OnNormalButton triggers when it appends the third digit.
        this.binding.edtZipCode1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() == 3) {
                    binding.edtZipCode1.setSelected(false);
                    binding.edtZipCode2.setSelected(true);

                    // zip2 is focused first and then the keyboard, so focus ends on the keyboard
                    // while zip2 stays marked as the typing target through its selected state.
                    binding.edtZipCode2.requestFocus();
                    binding.numberKeyboard.requestFocus();

                } else if (editable.toString().isEmpty()) {
                    // Reached when OnClear deletes the last digit; it only resets the text color
                    // state list.
                    onUpdateZipCodeSelector(binding.edtZipCode1);
                }

            }
        });

        this.binding.edtZipCode2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The fourth digit completes the code: the keyboard is hidden and focus moves to
                // Next, so one more press submits.
                if (editable.toString().length() == 4) {
                    binding.numberKeyboard.setVisibility(View.GONE);
                    binding.edtZipCode2.setSelected(false);
                    binding.btnNext.requestFocus();

                } else if (editable.toString().isEmpty()) {
                    onUpdateZipCodeSelector(binding.edtZipCode2);
                }
            }
        });

        // txtDefaultYear is a placeholder shown before any year is chosen; clicking it opens the
        // spinner's dropdown instead.
        this.binding.txtDefaultYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.spinnerYear.performClick();
            }
        });

        this.binding.txtDefaultMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.spinnerMouth.performClick();
            }
        });

        // btnMale starts selected and focused as the default answer; onFocusChange clears this
        // highlight once focus leaves it.
        this.binding.btnMale.setSelected(true);
        this.binding.btnMale.requestFocus();
    }

    /**
     * Resets the text color first and then sets the selected state. OnNormalButton, OnClear and
     * OnOk use that selected state to decide which zip field receives input.
     */
    private void onUpdateZipCodeSelectedState(AppCompatButton edtZipCode, boolean isSelected) {
        onUpdateZipCodeSelector(edtZipCode);
        edtZipCode.setSelected(isSelected);
    }

    /**
     * Applies the tutorial text color state list, so the color follows the view's selected state.
     */
    private void onUpdateZipCodeSelector(AppCompatButton edtZipCode) {
        TextUtils.isEmpty(edtZipCode.getText().toString());
        edtZipCode.setTextColor(ContextCompat.getColorStateList(this, R.color.text_color_tutorial_selector));
    }

    private void initData() {
        listYear = new ArrayList<>();
        listMouth = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // The upper bound is read once at screen creation, so the list ends at the year in which
        // the activity was opened.
        int cCurrentYear = calendar.get(Calendar.YEAR);

        int startYear = 1900;
        int endYear = cCurrentYear;

        for (int i = startYear; i <= endYear; i++) {
            listYear.add(i);
        }

        startYear = 1;
        endYear = 12;

        for (int i = startYear; i <= endYear; i++) {
            listMouth.add(i);
        }

        //---- Custom for Spinner Year ------
        ArrayAdapter<Integer> adapterYear = new ArrayAdapter<Integer>(this, R.layout.item_spinner_year, listYear);
        adapterYear.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.binding.spinnerYear.setAdapter(adapterYear);
        // The default year is index 88 of a list starting at 1900, that is, the 89th entry.
        // Passing false for animate avoids an animated jump.
        this.binding.spinnerYear.setSelection(88, false);

        //------ Custom for Spinner Month------
        ArrayAdapter<Integer> adapterMonth = new ArrayAdapter<Integer>(this, R.layout.item_spinner_year, listMouth);
        adapterMonth.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.binding.spinnerMouth.setAdapter(adapterMonth);
        // Index 3 presets month 4. The placeholders still cover these presets, so they do not
        // count as answers until the user picks a value.
        this.binding.spinnerMouth.setSelection(3, false);

        // The first pick swaps the year placeholder for the real spinner. Focus then moves to the
        // month control, to its placeholder if it still shows and to the spinner otherwise.
        AdapterView.OnItemSelectedListener onYearListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (binding.txtDefaultYear.getVisibility() == View.VISIBLE) {
                    binding.spinnerYear.setVisibility(View.VISIBLE);
                    binding.spinnerYear.setFocusable(true);
                    binding.txtDefaultYear.setVisibility(View.GONE);
                    binding.txtDefaultYear.setFocusable(false);
                }

                if (binding.txtDefaultMonth.getVisibility() == View.VISIBLE) {
                    binding.txtDefaultMonth.requestFocus();
                } else {
                    binding.spinnerMouth.requestFocus();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };

        binding.spinnerYear.setOnItemSelectedListener(onYearListener);
        // The same listener is also registered through setOnItemSelectedEvenIfUnchangedListener,
        // so both registration paths run the same handling.
        binding.spinnerYear.setOnItemSelectedEvenIfUnchangedListener(onYearListener);

        AdapterView.OnItemSelectedListener onMonthListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first month pick replaces the placeholder with the spinner; afterwards focus
                // moves to Next, so the user can continue right away.
                if (binding.txtDefaultMonth.getVisibility() == View.VISIBLE) {
                    binding.spinnerMouth.setVisibility(View.VISIBLE);
                    binding.spinnerMouth.setFocusable(true);
                    binding.txtDefaultMonth.setVisibility(View.GONE);
                    binding.txtDefaultMonth.setFocusable(false);
                }

                binding.btnNext.requestFocus();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
        binding.spinnerMouth.setOnItemSelectedListener(onMonthListener);
        binding.spinnerMouth.setOnItemSelectedEvenIfUnchangedListener(onMonthListener);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the panels in reverse order. On the fourth panel an open keyboard is
        // closed first, and only a second Back returns to the third question. From the first
        // question it opens ProfileActivity through startActivityClearTask.
        Utils.playSoundEffect(this);
        if (this.binding.lnQuestion4.isShown()) {
            if (this.binding.numberKeyboard.isShown()) {
                // Only the field that is currently selected is deselected and loses focus, so
                // neither field stays marked as the input target after the keyboard closes.
                if (this.binding.edtZipCode1.isSelected()) {
                    onUpdateZipCodeSelectedState(this.binding.edtZipCode1, false);
                    this.binding.edtZipCode1.clearFocus();

                } else if (this.binding.edtZipCode2.isSelected()) {
                    onUpdateZipCodeSelectedState(this.binding.edtZipCode2, false);
                    this.binding.edtZipCode2.clearFocus();
                }
                this.binding.numberKeyboard.setVisibility(View.GONE);
            } else {
                showQuestion3();
            }
        } else if (this.binding.lnQuestion3.isShown()) {
            showQuestion2();
        } else if (this.binding.lnQuestion2.isShown()) {
            showQuestion1();
        } else if (this.binding.lnQuestion1.isShown()) {
            this.startActivityClearTask(ProfileActivity.class);
        }
    }

    @Override
    public void onClick(View v) {
        // Each answer button stores its code and opens the next panel directly; btnNext is needed
        // only where input has to be checked first.
        switch (v.getId()) {
            case R.id.btnMale: {
                q1Selected = 1;
                showQuestion2();
            }
            break;
            case R.id.btnFeMale: {
                q1Selected = 2;
                showQuestion2();
            }
            break;
            case R.id.btnOther: {
                q1Selected = 9;
                showQuestion2();
            }
            break;
            case R.id.btnNone: {
                q1Selected = 0;
                showQuestion2();
            }
            break;
            case R.id.btnNext: {
                // On the zip panel both parts must be full, three and four digits. The keyboard
                // callbacks never let them grow longer, so ">=" acts as "==" here.
                if (this.binding.lnQuestion4.isShown()) {
                    if (this.binding.edtZipCode1.getText().toString().length() >= 3
                            && this.binding.edtZipCode2.getText().toString().length() >= 4) {
                        onResult();
                    } else {
                        Toast.makeText(this, getString(R.string.ques_error), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (this.binding.lnQuestion2.isShown()) {
                        // The birthday is accepted only after both spinners were really used and
                        // the month is before the current one; otherwise a short toast shows
                        // ques_error and the panel stays.
                        if (isSelectedBirthdayValid()) {
                            showQuestion3();
                        } else {
                            Toast.makeText(this, getString(R.string.ques_error), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Reached on panels where showQuestion1 and showQuestion3 have hidden
                        // btnNext, so it only runs if the button somehow gets a click there.
                        showQuestion3();
                    }
                }
            }
            break;
            case R.id.btnYourSelf: {
                mGrossAudience = 1;
                showQuestion4();
            }
            break;
            case R.id.btnAllUser: {
                mGrossAudience = 2;
                showQuestion4();
            }
            break;
            // Opening a zip field always selects it and deselects the other, so keyboard input has
            // exactly one target.
            case R.id.edtZipCode1: {
                this.binding.numberKeyboard.setVisibility(View.VISIBLE);
                this.binding.numberKeyboard.requestFocus();
                onUpdateZipCodeSelectedState(this.binding.edtZipCode1, true);
                onUpdateZipCodeSelectedState(this.binding.edtZipCode2, false);
            }
            break;
            case R.id.edtZipCode2: {
                this.binding.numberKeyboard.setVisibility(View.VISIBLE);
                this.binding.numberKeyboard.requestFocus();
                onUpdateZipCodeSelectedState(this.binding.edtZipCode1, false);
                onUpdateZipCodeSelectedState(this.binding.edtZipCode2, true);
            }
            break;
            // Opens the privacy details screen on top of this one; the questionnaire state stays
            // as it was when the user comes back.
            case R.id.tvPrivacyPolicy:
                this.startActivity(new Intent(this, DetailPrivacyActivity.class));
                break;
        }
    }

    /**
     * Returns false while either placeholder is visible, meaning the user has not yet picked both
     * values. Otherwise the chosen year and month must lie strictly before the current month.
     */
    private boolean isSelectedBirthdayValid() {
        if (binding.txtDefaultMonth.getVisibility() == View.VISIBLE || binding.txtDefaultYear.getVisibility() == View.VISIBLE) {
            return false;
        } else {
            boolean result = false;
            Calendar calendar = Calendar.getInstance();
            int cCurrentYear = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so 1 is added to compare it with the 1–12 values in
            // listMouth.
            int cCurrentMonth = calendar.get(Calendar.MONTH) + 1;
            int year = this.listYear.get(this.binding.spinnerYear.getSelectedItemPosition());
            int month = this.listMouth.get(this.binding.spinnerMouth.getSelectedItemPosition());

            // Example: if the current month is 5 of the current year, month 4 of that year passes
            // and month 5 fails; any earlier year passes whatever the month.
            if (year < cCurrentYear)
                return true;
            else if (year == cCurrentYear && month < cCurrentMonth)
                return true;
            return result;
        }
    }

    private void showQuestion1() {
        // Each panel reports a screen view both to Firebase Analytics and through TVerTag, with
        // the same screen path.
        FirebaseAnalyticsEvent.getInstance().analyticsView(this, "/initialize/guidance/attribution/gender", getClass().getSimpleName());
        TVerTag.sendViewLog(new EventLogParams()
                .setScreenName("/initialize/guidance/attribution/gender")
                .setAction("screen_view"));

        binding.dot1.setSelected(true);
        binding.dot2.setSelected(false);
        binding.dot3.setSelected(false);
        binding.dot4.setSelected(false);
        this.binding.lnQuestion1.setVisibility(View.VISIBLE);
        this.binding.lnQuestion2.setVisibility(View.GONE);
        this.binding.lnQuestion3.setVisibility(View.GONE);
        this.binding.lnQuestion4.setVisibility(View.GONE);

        this.binding.btnNext.setVisibility(View.GONE);
        this.binding.numberKeyboard.setVisibility(View.GONE);
        // Focus goes back to whichever answer was last chosen, so returning from Q2 lands on the
        // previous choice.
        if (q1Selected == 1) {
            this.binding.btnMale.setFocusable(true);
            this.binding.btnMale.requestFocus();
        } else if (q1Selected == 2) {
            this.binding.btnFeMale.setFocusable(true);
            this.binding.btnFeMale.requestFocus();
        } else if (q1Selected == 9) {
            this.binding.btnOther.setFocusable(true);
            this.binding.btnOther.requestFocus();
        } else if (q1Selected == 0) {
            this.binding.btnNone.setFocusable(true);
            this.binding.btnNone.requestFocus();
        }
        this.binding.tvQuestionTitle.setText("Q1. あなたの性別は？");
    }

    private void showQuestion2() {
        FirebaseAnalyticsEvent.getInstance().analyticsView(this, "/initialize/guidance/attribution/birthday", getClass().getSimpleName());
        TVerTag.sendViewLog(new EventLogParams()
                .setScreenName("/initialize/guidance/attribution/birthday")
                .setAction("screen_view"));

        binding.dot1.setSelected(false);
        binding.dot2.setSelected(true);
        binding.dot3.setSelected(false);
        binding.dot4.setSelected(false);
        // Focus goes to the placeholder until a year has been picked, because the spinner itself
        // stays hidden until then.
        if (binding.txtDefaultYear.getVisibility() == View.VISIBLE) {
            binding.txtDefaultYear.requestFocus();
        } else {
            this.binding.spinnerYear.requestFocus();
        }
        this.binding.lnQuestion1.setVisibility(View.GONE);
        this.binding.lnQuestion2.setVisibility(View.VISIBLE);
        this.binding.lnQuestion3.setVisibility(View.GONE);
        this.binding.lnQuestion4.setVisibility(View.GONE);

        this.binding.btnNext.setVisibility(View.VISIBLE);
        // The Next button is rebuilt with explicit size and margins, anchored bottom-right.
        // showQuestion4 gives it a different width, so each panel sets its own parameters.
        int age_btn_width = (int) getResources().getDimension(R.dimen.age_btn_width);
        int age_btn_height = (int) getResources().getDimension(R.dimen.age_btn_height);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                age_btn_width, age_btn_height
        );
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        int age_btn_margin_bottom = (int) getResources().getDimension(R.dimen.age_btn_margin_bottom);
        int age_btn_margin_right = (int) getResources().getDimension(R.dimen.age_btn_margin_right);
        layoutParams.bottomMargin = age_btn_margin_bottom;
        layoutParams.rightMargin = age_btn_margin_right;
        this.binding.btnNext.setLayoutParams(layoutParams);

        this.binding.numberKeyboard.setVisibility(View.GONE);
        this.binding.tvQuestionTitle.setText("Q2. あなたの生年月は？");
        this.binding.btnNext.setText("次へ");
    }

    private void showQuestion3() {
        FirebaseAnalyticsEvent.getInstance().analyticsView(this, "/initialize/guidance/attribution/grossaudience", getClass().getSimpleName());
        TVerTag.sendViewLog(new EventLogParams()
                .setScreenName("/initialize/guidance/attribution/grossaudience")
                .setAction("screen_view"));

        binding.dot1.setSelected(false);
        binding.dot2.setSelected(false);
        binding.dot3.setSelected(true);
        binding.dot4.setSelected(false);
        this.binding.lnQuestion1.setVisibility(View.GONE);
        this.binding.lnQuestion2.setVisibility(View.GONE);
        this.binding.lnQuestion3.setVisibility(View.VISIBLE);
        // Any value other than 1 focuses btnAllUser.
        if (mGrossAudience == 1) {
            this.binding.btnYourSelf.setFocusable(true);
            this.binding.btnYourSelf.requestFocus();
        } else {
            this.binding.btnAllUser.setFocusable(true);
            this.binding.btnAllUser.requestFocus();
        }

        this.binding.lnQuestion4.setVisibility(View.GONE);
        this.binding.btnNext.setVisibility(View.GONE);
        this.binding.numberKeyboard.setVisibility(View.GONE);
        this.binding.tvQuestionTitle.setText("Q3. このアプリをどのように使いますか？");
    }

    /**
     * Opens the zip panel with the first zip field selected and the keyboard showing and focused,
     * so digits can be typed at once.
     */
    private void showQuestion4() {
        FirebaseAnalyticsEvent.getInstance().analyticsView(this, "/initialize/guidance/attribution/zipcode", getClass().getSimpleName());
        TVerTag.sendViewLog(new EventLogParams()
                .setScreenName("/initialize/guidance/attribution/zipcode")
                .setAction("screen_view"));

        binding.dot1.setSelected(false);
        binding.dot2.setSelected(false);
        binding.dot3.setSelected(false);
        binding.dot4.setSelected(true);
        this.binding.lnQuestion1.setVisibility(View.GONE);
        this.binding.lnQuestion2.setVisibility(View.GONE);
        this.binding.lnQuestion3.setVisibility(View.GONE);

        this.binding.btnNext.setVisibility(View.VISIBLE);
        // Uses the zipcode width but the same height and margins as the birthday panel's Next
        // button.
        int zipcode_btn_width = (int) getResources().getDimension(R.dimen.zipcode_btn_width);
        int age_btn_height = (int) getResources().getDimension(R.dimen.age_btn_height);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                zipcode_btn_width, age_btn_height
        );
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        int age_btn_margin_bottom = (int) getResources().getDimension(R.dimen.age_btn_margin_bottom);
        int age_btn_margin_right = (int) getResources().getDimension(R.dimen.age_btn_margin_right);
        layoutParams.bottomMargin = age_btn_margin_bottom;
        layoutParams.rightMargin = age_btn_margin_right;
        this.binding.btnNext.setLayoutParams(layoutParams);

        this.binding.lnQuestion4.setVisibility(View.VISIBLE);
        // The keyboard is hidden here and shown again a few steps later, after zip1 has been
        // focused. The net effect is a visible keyboard holding the focus.
        this.binding.numberKeyboard.setVisibility(View.GONE);
        this.binding.tvQuestionTitle.setText("Q4. 郵便番号を入力してください");
        this.binding.btnNext.setText("回答する");

        this.binding.edtZipCode1.requestFocus();
        this.binding.numberKeyboard.setVisibility(View.VISIBLE);
        this.binding.numberKeyboard.requestFocus();
        onUpdateZipCodeSelectedState(this.binding.edtZipCode1, true);
        onUpdateZipCodeSelectedState(this.binding.edtZipCode2, false);
    }


    /**
     * Appends the pressed key's tag to the selected field, up to 3 digits in the first and 4 in
     * the second. The TextWatchers react to the new length and advance focus.
     */
    @Override
    public void OnNormalButton(String tag) {
        if (this.binding.edtZipCode1.isSelected()) {
            if (this.binding.edtZipCode1.getText().toString().length() < 3) {
                // Concatenating the current text with the tag rebuilds the whole string, and the
                // new text fires the TextWatcher.
                this.binding.edtZipCode1.setText(binding.edtZipCode1.getText() + tag);
            }
        } else if (this.binding.edtZipCode2.isSelected()) {
            if (this.binding.edtZipCode2.getText().toString().length() < 4) {
                this.binding.edtZipCode2.setText(binding.edtZipCode2.getText() + tag);
            }
        }
    }

    @Override
    public void OnClear() {
        if (this.binding.edtZipCode1.isSelected()) {
            int count = this.binding.edtZipCode1.getText().toString().length();
            if (count > 0) {
                this.binding.edtZipCode1.setText(binding.edtZipCode1.getText().toString().substring(0, count - 1));
            }
        } else if (this.binding.edtZipCode2.isSelected()) {
            int count = this.binding.edtZipCode2.getText().toString().length();
            if (count > 0) {
                this.binding.edtZipCode2.setText(binding.edtZipCode2.getText().toString().substring(0, count - 1));
            }
        }
    }

    @Override
    public void OnOk() {
        if (this.binding.edtZipCode1.isSelected()) {
            if (this.binding.edtZipCode1.getText().toString().length() == 3) {
                onUpdateZipCodeSelectedState(this.binding.edtZipCode1, false);
                onUpdateZipCodeSelectedState(this.binding.edtZipCode2, true);

                this.binding.edtZipCode2.requestFocus();
                this.binding.numberKeyboard.requestFocus();
                return;
            } else {
                onUpdateZipCodeSelectedState(this.binding.edtZipCode1, false);
                // An incomplete field is left as it is; focus moves to the privacy policy link so
                // the user can leave the keyboard area.
                this.binding.edtZipCode1.clearFocus();
                this.binding.tvPrivacyPolicy.requestFocus();
            }

        } else if (this.binding.edtZipCode2.isSelected()) {
            if (this.binding.edtZipCode2.getText().toString().length() == 4) {
                // Same outcome as the second TextWatcher reaching four digits: the keyboard hides
                // and Next takes focus.
                this.binding.numberKeyboard.setVisibility(View.GONE);
                this.binding.edtZipCode2.setSelected(false);
                this.binding.btnNext.requestFocus();

            } else {
                onUpdateZipCodeSelectedState(this.binding.edtZipCode2, false);
                this.binding.edtZipCode2.clearFocus();
                this.binding.tvPrivacyPolicy.requestFocus();
            }
        }
        // Runs for every path that does not return early, including when neither field is
        // selected.
        this.binding.numberKeyboard.setVisibility(View.GONE);
    }

    private void onResult() {
        // Builds the birthday as the year, a hyphen and a two-digit month, for example month 4
        // gives "YYYY-04". The values are captured before the asynchronous check so later UI
        // changes cannot alter them.
        String values = String.format("%d-%02d", this.listYear.get(this.binding.spinnerYear.getSelectedItemPosition()),
                this.listMouth.get(this.binding.spinnerMouth.getSelectedItemPosition())
        );
        // The two parts are joined without a separator, giving the seven-digit code that is
        // checked and stored.
        String post = this.binding.edtZipCode1.getText().toString() + this.binding.edtZipCode2.getText().toString();
        int sex = this.q1Selected;
        // The SDK checks the postal code first; answers are saved only if it reports true.
        TVerTV.Validations.verifyZipCode(post,
                new TVerSDKCallback<Boolean>() {
                    final String TAG = "verifyZipCode";

                    @Override
                    public void onSuccess(Boolean result) {
                        DebugLog.w(TAG, "onSuccess " + result);
                        if (result) {
                            QuestionAnswer questionAnswer = new QuestionAnswer();
                            questionAnswer.setGender(sex);
                            questionAnswer.setBirthday(values);
                            questionAnswer.setZipCode(post);
                            // mGrossAudience is read when the callback runs, not when onResult is
                            // called.
                            questionAnswer.setType(mGrossAudience);
                            DebugLog.d("QuestionAnswer", Objects.toString(questionAnswer));
                            // The answers are first stored through the SDK, then also sent to
                            // Integralcore, which decides when the screen moves on.
                            TVerTV.updateQuestionAnswer(questionAnswer);
                            saveQuestionnaireIntegralCore();
                        } else {
                            // A false result shows the ques_email_error string through both a
                            // toast and a dialog, and the user stays on the zip panel.
                            setErrorMessageUI(getString(R.string.ques_email_error));
                        }
                    }

                    @Override
                    public void onError(TVerSDKError error) {
                        DebugLog.w(TAG, "onError " + error.getError());
                        // The SDK's error text is shown to the user as it is.
                        setErrorMessageUI(error.getError());
                    }
                });
    }

    /**
     * Builds the Integralcore questionnaire from the same spinner and zip state onResult used,
     * keyed by the current SDK profile id.
     */
    private void saveQuestionnaireIntegralCore() {
        TVerSDKProfile currentProfile = TVerTV.getCurrentProfile();
        DebugLog.d("QuestionAnswer", "saveQuestionnaireIntegralCore");
        // This format puts a two-digit month and the day 01 after the year, for example month 4
        // gives "YYYY0401", to fill birthYyyymm01.
        String birth = String.format("%d%02d01", this.listYear.get(this.binding.spinnerYear.getSelectedItemPosition()),
                this.listMouth.get(this.binding.spinnerMouth.getSelectedItemPosition())
        );
        String postCode = this.binding.edtZipCode1.getText().toString() + this.binding.edtZipCode2.getText().toString();
        int genderCode = q1Selected;
        int grossAudience = mGrossAudience;
        QuestionnaireDto questionnaireDto = new QuestionnaireDto();
        questionnaireDto.uuid = currentProfile.getId();
        questionnaireDto.birthYyyymm01 = birth;
        questionnaireDto.postCode = postCode;
        questionnaireDto.genderCode = genderCode;
        questionnaireDto.grossAudience = grossAudience;

        boolean isFirstProfile = IntegralcoreUtil.isFirstProfile(currentProfile);

        // Only the first profile sets providing3rdContentPartner; for other profiles the DTO field
        // keeps its default.
        if (isFirstProfile) {
            questionnaireDto.providing3rdContentPartner = true;
        }

        sendQuestionnaire(questionnaireDto, isFirstProfile);
    }

    private void sendQuestionnaire(QuestionnaireDto questionnaireDto, boolean isFirstProfile) {
        DebugLog.w("sendQuestionnaireDto", "currentUser: " + new Gson().toJson(questionnaireDto));
        // If the Integralcore watch status is already saved and this is not the first profile,
        // nothing is sent. Only the sync log is sent and the main screen opens, on the UI thread.
        if (TverPreference.getIntegralcoreWatchStatus() && !isFirstProfile) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sendSyncLog();
                    moveMainActivity();
                }
            });
        } else {
            Integralcore.sendQuestionnaireDto(this, questionnaireDto, new IntegralcoreFunction<QuestionnaireDto, QuestionnaireDto>() {
                @Override
                public QuestionnaireDto apply(QuestionnaireDto notification) {
                    // Status 200 stores the returned city code and the watch status, so later
                    // non-first profiles take the shortcut above. Only the navigation is posted to
                    // the UI thread.
                    if (notification.statusCode == 200) {
                        TverPreference.saveCityCode(notification.cityCode);
                        TverPreference.saveIntegralcoreWatchStatus(true);
                        sendSyncLog();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                moveMainActivity();
                            }
                        });
                    } else if (notification.statusCode == 400) {
                        // Status 400 picks a message from the first error's "name". A birthday
                        // field gets ques_birth_error, postCode gets ques_email_error, any other
                        // non-null name is shown as text, and a missing list or name keeps
                        // ques_email_error.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String message = getString(R.string.ques_email_error);
                                ArrayList<HashMap<String, Object>> errors = notification.errors;
                                if (errors != null && errors.size() > 0) {
                                    Object name = errors.get(0).get("name");
                                    if (name instanceof String && (name.equals("birthYyyymm01"))) {
                                        message = getString(R.string.ques_birth_error);
                                    } else if (name instanceof String && name.equals("postCode")) {
                                        message = getString(R.string.ques_email_error);
                                    } else if (name != null) {
                                        message = name.toString();
                                    }
                                }

                                setErrorMessageUI(message);
                            }
                        });
                    } else {
                        // Any other status still moves on to the main screen, so only 400 keeps
                        // the user on the questionnaire.
                        moveMainActivity();
                    }
                    // The callback's return value is not used by this screen; it always returns
                    // null.
                    return null;
                }
            });
        }
    }

    private void sendSyncLog() {
        // send sync log
        Utils.sendSyncLog(this);
    }

    /**
     * Marks the current profile as having answered the questionnaire, then starts MainTabActivity
     * and finishes this activity, so Back cannot return here.
     */
    private void moveMainActivity() {
        TVerSDKProfile currentProfile = TVerTV.getCurrentProfile();
        // The flag is saved before the activity starts, keyed by the SDK profile id.
        TverPreference.saveAnswerQuestion(currentProfile.getId(), true);
        Intent intent = new Intent(this, MainTabActivity.class);
        Utils.addCastParameter(this, intent);
        startActivity(intent);
        finish();
    }

    /**
     * The same message is shown twice, as a short toast and as a dialog; the dialog's buttons only
     * close it.
     */
    private void setErrorMessageUI(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        CustomDialog.showRadioDialog(this, message, new CustomDialog.DialogClickListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void confirm() {

            }
        });
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            // Losing focus removes the initial selected highlight from btnMale that initUI set, so
            // it stops looking preselected once the user moves on.
            case R.id.btnMale: {
                if (!hasFocus) {
                    binding.btnMale.setSelected(false);

                }
            }
            break;
            case R.id.btnNext: {
                // Both branches point btnNext's left-focus neighbor at the privacy policy link, so
                // pressing left from Next always reaches it.
                if (this.binding.lnQuestion4.getVisibility() == View.VISIBLE) {
                    this.binding.btnNext.setNextFocusLeftId(R.id.tvPrivacyPolicy);
                } else {
                    this.binding.btnNext.setNextFocusLeftId(R.id.tvPrivacyPolicy);
                }
            }
            break;
        }
    }
}
