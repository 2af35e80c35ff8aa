/*
 * Runs a step-by-step screen for recovering a password or a tenant login, built from a ViewFlipper
 * of up to three pages, a StepView header and a presenter. The presenter is created with this
 * activity as its view, and the View-contract methods here (showNextPager, countdownSmsCode,
 * showFinishDialog and others) are how results move the flow forward. The launch extra picks one
 * of three modes, and switchMode gives the same two input fields different labels and meanings in
 * each mode. The shared index mPosition ties together the visible flipper page, the header step,
 * which presenter call the commit button makes and which tracking ids are reported. onCreate has
 * to call findView before switchMode and setListener, because both of them use the views it looks
 * up.
 */
package com.meituan.epassport.modules.password.view;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.epassport.base.BaseActivity;
import com.meituan.epassport.base.SchedulerProvider;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.BizConstants;
import com.meituan.epassport.core.extra.EditTextFilter;
import com.meituan.epassport.dialog.SimpleDialogFragment;
import com.meituan.epassport.modules.password.FindPasswordContract;
import com.meituan.epassport.modules.password.model.AccInfo;
import com.meituan.epassport.modules.password.model.PhoneInfo;
import com.meituan.epassport.modules.password.presenter.FindPassWordPresenter;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.track.StatUtil;
import com.meituan.epassport.base.utils.AccountUtils;
import com.meituan.epassport.utils.AppUtils;
import com.meituan.epassport.utils.KeyboardStatusDetector;
import com.meituan.epassport.utils.ObservableUtil;
import com.meituan.epassport.base.utils.RegularUtils;
import com.meituan.epassport.utils.ToastUtil;
import com.meituan.epassport.manage.StepView;
import com.meituan.epassport.widgets.popupListWindow.PopupListAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Serves as the view side of FindPasswordContract and also listens for soft-keyboard visibility,
 * so the region-code popup can react when the keyboard opens or closes.
 */
public class FindPassWordActivity extends BaseActivity implements FindPasswordContract.View, KeyboardStatusDetector.KeyboardVisibilityListener {
    /**
     * Each method begins by checking PatchProxy.isSupport against this field; when that returns
     * true, the call goes through accessDispatch and the rest of the method body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Intent extra key whose int value is one of the TYPE_ constants below.
     */
    public static final String LAUNCH_TYPE = "launch_type";

    /**
     * Account mode: an optional business number plus an account on step 0, an SMS password sent to
     * the bound phone on step 1, and a new password on step 2.
     */
    public static final int TYPE_ACCOUNT = 1;

    /**
     * Phone mode: a phone number plus an SMS code on step 0, picking an account from a list on
     * step 1, and a new password on step 2.
     */
    public static final int TYPE_PHONE = 2;

    /**
     * Tenant mode: the same first page as phone mode, but picking an account sends its part key
     * and login back to the caller and closes the screen; the header has two steps.
     */
    public static final int TYPE_TENANT = 3;

    public static final int LOGIN_REQUEST = 1;

    /**
     * Assigned once in onCreate; every send, verify and reset action goes through it, and onPause
     * unsubscribes it.
     */
    private FindPasswordContract.Presenter mPresenter;

    private String TAG;

    /**
     * Holds one of the TYPE_ values, set once in onCreate; every per-mode branch below compares
     * against it, so any other value skips all of them.
     */
    private int mModeType;

    private StepView mStepView;

    private ImageView mIvClearFirstOne;

    private ImageView mIvClearFirstTwo;

    private View mCodeLayout;

    /**
     * Holds the business number in account mode and the phone number in phone and tenant modes;
     * findView caps it at 15 characters.
     */
    private EditText mCodeEdit;

    private TextView mCodeText;

    /**
     * Holds the account name in account mode, but the SMS code in phone and tenant modes, where
     * switchMode relabels it.
     */
    private EditText mAccountEdit;

    private TextView mAccountText;

    /**
     * Button that sends an SMS code to the number in mCodeEdit. Its label also works as an idle
     * flag: the mCodeEdit watcher enables it only while the label is the biz_retrieve_code text.
     */
    private Button mCaptchaPhoneBtn;

    private LinearLayout mHeadCodeLayout;

    private RelativeLayout mHeadCodeArrow;

    /**
     * Shows the chosen region label; getInterCode parses the dialing code out of this text
     * whenever an SMS code is sent or verified.
     */
    private TextView mHeadCode;

    private ImageView mIvArrow;

    private ImageView mIvClearSecondOne;

    private LinearLayout mCaptcha;

    private TextView mCaptchaPhone;

    private EditText mCaptchaEdit;

    /**
     * Button that sends the SMS password to the account's bound phone on step 1 of account mode;
     * countdownSmsPassword runs its timer.
     */
    private Button mCaptchaBtn;

    private ImageView mIvClearThirdOne;

    private EditText mResetPwdEdit;

    private ToggleButton passwordEye;

    private Button mCommitBtn;

    private LinearLayout mAccountCheck;

    private ListView mAccountList;

    private TextView mChooseViewHint;

    private ViewFlipper mFlipper;

    private TextView mCallService;

    /**
     * Index of the current page, from 0 to 2. Only showNextPager changes it, and only upward. The
     * commit handlers branch on it, and stepPosition and onDestroy read it.
     */
    private int mPosition;

    /**
     * Set by onVisibilityChanged; while it is true, a tap on the region row only hides the
     * keyboard.
     */
    private boolean isKeyboardVisible;

    private PopupListAdapter mCountryListAdapter;

    /**
     * Built by initPopupWindow, which runs only in phone and tenant modes, so this stays null in
     * account mode; the null checks in showPopupWindow and onVisibilityChanged depend on that.
     */
    private ListPopupWindow mCountryListPopup;

    private KeyboardStatusDetector mKeyboardDetector;

    private StepView.StepAdapter mStepAdapter;

    private TextView mAnotherWayTv;

    /**
     * Keeps only the most recently started countdown; onDestroy unsubscribes it.
     */
    private Subscription mCountdownSubscription;

    static {
        PaladinResolver.register("9bf65835eb3927bd312ebde7978f5cbf");
    }

    /**
     * Only fills TAG with the simple class name; like every method here, it is preceded by the
     * PatchProxy guard.
     */
    public FindPassWordActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03e55312f4ccbcfd530464ccb295cebe", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03e55312f4ccbcfd530464ccb295cebe");
            return;
        }
        TAG = FindPassWordActivity.class.getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "bb7a3ca05ebe0cb8729cef4c2793aa1c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "bb7a3ca05ebe0cb8729cef4c2793aa1c");
            return;
        }
        super.onCreate(savedInstanceState);
        // Inflates the layout through PaladinResolver; findView must run after this, because it
        // looks up ids inside this content view.
        initContentView(PaladinResolver.resolve(R.layout.biz_pass_word_activity), true);
        showBackButton();
        setBackButtonImage(BizThemeManager.THEME.getBackButtonDrawable());
        // A missing extra falls back to TYPE_ACCOUNT.
        mModeType = getIntent().getIntExtra(LAUNCH_TYPE, TYPE_ACCOUNT);
        mPresenter = createPresenter();
        // Order matters: switchMode and setListener use the fields findView fills, and setListener
        // reads mModeType to decide whether to show the alternative-recovery link.
        findView();
        switchMode();
        setListener();
    }

    /**
     * Passes this activity as the view, so presenter results come back through the contract
     * methods below, together with the shared SchedulerProvider instance.
     */
    public FindPasswordContract.Presenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "da5ed6c245ed26bbf7d9d1d74ee45a27", 4611686018427387904L)) {
            return (FindPasswordContract.Presenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "da5ed6c245ed26bbf7d9d1d74ee45a27");
        }
        return new FindPassWordPresenter(this, SchedulerProvider.getInstance());
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ef170c849d9bbf5cc700aaa3cbfb07e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0ef170c849d9bbf5cc700aaa3cbfb07e");
            return;
        }
        super.onPause();
        // Cancels the presenter's work each time the screen leaves the foreground; the SMS
        // countdown is a separate subscription and keeps running until it reaches zero or
        // onDestroy runs.
        mPresenter.unSubscribe();
    }

    private void findView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "804a9e6a00052005f46b93a7eb9e0ba5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "804a9e6a00052005f46b93a7eb9e0ba5");
            return;
        }
        mStepView=(StepView)findViewById(R.id.step_header);
        mIvClearFirstOne = (ImageView) findViewById(R.id.biz_iv_clear_one);
        mIvClearFirstTwo = (ImageView) findViewById(R.id.biz_iv_clear_two);
        mCodeLayout = findViewById(R.id.biz_code_layout);
        mCodeText = (TextView) findViewById(R.id.code_text);
        mCodeEdit = (EditText) findViewById(R.id.code_edit);
        mAccountText = (TextView) findViewById(R.id.account_text);
        mAccountEdit = (EditText) findViewById(R.id.account_edit);
        mCaptchaPhoneBtn = (Button) findViewById(R.id.code_btn);
        // Caps the business or phone number at 15 characters whatever the mode, because this
        // filter is set before switchMode runs.
        mCodeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        mHeadCodeLayout = (LinearLayout) findViewById(R.id.head_code_layout);
        mHeadCodeArrow = (RelativeLayout) findViewById(R.id.head_code_arrow);
        mHeadCode = (TextView) findViewById(R.id.head_code);
        mIvArrow = (ImageView) findViewById(R.id.biz_ic_arrow);
        mIvClearSecondOne = (ImageView) findViewById(R.id.biz_iv_clear_second_one);
        mAccountCheck = (LinearLayout) findViewById(R.id.account_check);
        mAccountList = (ListView) findViewById(R.id.account_list);
        mChooseViewHint = (TextView) findViewById(R.id.choose_account_hint);
        mCaptcha = (LinearLayout) findViewById(R.id.captcha);
        mCaptchaPhone = (TextView) findViewById(R.id.captcha_phone);
        mCaptchaEdit = (EditText) findViewById(R.id.captcha_edit);
        mCaptchaBtn = (Button) findViewById(R.id.captcha_btn);
        mIvClearThirdOne = (ImageView) findViewById(R.id.biz_iv_clear_third_one);
        mResetPwdEdit = (EditText) findViewById(R.id.reset_password);
        // EditTextFilter.setFilter with a limit of 16 is applied to the new-password field only
        // when the account params report a non-zero part type.
        if (AccountGlobal.INSTANCE.getAccountParams().getPartType() != 0) {
            EditTextFilter.setFilter(mResetPwdEdit,16);
        }
        passwordEye = (ToggleButton) findViewById(R.id.password_eye);
        mCommitBtn = (Button) findViewById(R.id.commit_btn);
        // Commit button background and service-link color come from the active theme, so they
        // follow BizThemeManager rather than the layout.
        mCommitBtn.setBackgroundResource(BizThemeManager.THEME.getBtnDrawable());
        mCallService = (TextView) findViewById(R.id.call_service);
        mCallService.setTextColor(BizThemeManager.THEME.getThemeColor());
        // Its children are the pages; showNextPager steps through them in order, and nothing here
        // steps back.
        mFlipper = (ViewFlipper) findViewById(R.id.mFlipper);
        mAnotherWayTv = (TextView) findViewById(R.id.another_way_tv);
    }



    @Override
    public void showNextPager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1cb3bdbede559b1f90d13425963af930", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1cb3bdbede559b1f90d13425963af930");
            return;
        }
        // Pages run from 0 to 2, so a call on the last page does nothing. The increment, showNext
        // and stepPosition stay together so that the flipper page, the header and mPosition always
        // agree.
        if (mPosition == 2) return;
        mPosition++;
        mFlipper.showNext();
        stepPosition(mPosition);
    }

    /**
     * Sets up labels, hints and visibility for mModeType and builds the step header adapter. It
     * then enters step 0 with the commit button disabled, and only the text watchers in
     * setListener turn it back on.
     */
    private void switchMode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cde0d9e5215ee7ab6a4af294d8534b28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cde0d9e5215ee7ab6a4af294d8534b28");
            return;
        }
        if (mModeType == TYPE_ACCOUNT) {
            // The business-number row appears only when the theme enables tenants; in that case
            // the mAccountEdit and mCodeEdit watchers require both fields before commit is
            // enabled.
            mCodeLayout.setVisibility(BizThemeManager.THEME.isShowTenant()?View.VISIBLE:View.GONE);
            setToolbarTitle(R.string.biz_forget_password);
            mAccountText.setText(R.string.biz_business_account);
            mCodeText.setText(R.string.biz_business_number);
            mCodeEdit.setHint(R.string.biz_please_input_bus_num);
            mAccountEdit.setHint(R.string.biz_please_input_bus_acc);
            mCaptchaPhoneBtn.setVisibility(View.GONE);
            mHeadCodeLayout.setVisibility(View.GONE);
            // Email-address text input for the account name, since this field takes an account
            // rather than an SMS code in this mode.
            mAccountEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            mAccountCheck.setVisibility(View.GONE);
            mCaptcha.setVisibility(View.VISIBLE);
            // Header with three titles. getTitle returns null for any position past the array, and
            // getCount is kept equal to the array length.
            mStepAdapter=new StepView.StepAdapter(){

                public int[] titles = {
                        R.string.biz_input_account,
                        R.string.biz_captcha_phone_number,
                        R.string.biz_rewrite_password
                };
                @Override
                public String getTitle(int position) {

                    if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "e7a04eb6bb69d3e721c46b23ed9c8bf3", 4611686018427387904L)) {
                        return (String) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "e7a04eb6bb69d3e721c46b23ed9c8bf3");
                    }
                    // Example: position 1 gives the biz_captcha_phone_number title, and position
                    // 3, past the three entries, gives null.
                    return position < titles.length ? getString(titles[position]) : null;

                }

                @Override
                public int getCount() {
                    return 3;
                }
            };
        } else if (mModeType == TYPE_PHONE) {
            // Always visible here, because in this mode the row holds the phone number, which is
            // required.
            mCodeLayout.setVisibility(View.VISIBLE);
            setToolbarTitle(R.string.biz_forget_acc_pw);
            mCodeText.setText(R.string.biz_phone_number);
            // The fields swap roles here: mCodeEdit takes the phone number and mAccountEdit takes
            // the SMS code.
            mAccountText.setText(R.string.biz_captcha_number);
            mCodeEdit.setHint(R.string.biz_please_input_phone_number);
            mAccountEdit.setHint(R.string.biz_please_captcha_number);
            mCaptchaPhoneBtn.setVisibility(View.VISIBLE);
            // The region-code row follows the theme; when it is hidden, mHeadCode keeps whatever
            // text the layout gives it, and getInterCode still reads it.
            mHeadCodeLayout.setVisibility(BizThemeManager.THEME.isShowRegionCode()?View.VISIBLE:View.GONE);
            // Built here, before setListener runs, so the popup already exists by the time the
            // region row can be tapped.
            initPopupWindow();
            // The account list takes the second page in this mode, and the SMS-to-bound-phone
            // block used by account mode is hidden.
            mAccountCheck.setVisibility(View.VISIBLE);
            mCaptcha.setVisibility(View.GONE);
            mStepAdapter=new StepView.StepAdapter(){

                // The second title is the account choice, matching the list page that replaces
                // account mode's SMS page.
                public int[] titles = {
                        R.string.biz_captcha_phone_number,
                        R.string.biz_choose_account,
                        R.string.biz_rewrite_password
                };
                @Override
                public String getTitle(int position) {

                    if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "fd92b5366b1d28eb0c1dbc000eaa62c6", 4611686018427387904L)) {
                        return (String) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "fd92b5366b1d28eb0c1dbc000eaa62c6");
                    }
                    return position < titles.length ? getString(titles[position]) : null;

                }

                @Override
                public int getCount() {
                    return 3;
                }
            };
        } else if (mModeType == TYPE_TENANT) {
            // Tenant setup lives in its own method, but it still falls through to the shared
            // header and step-0 lines below.
            switchForgetTenant();
        }
        mStepView.setAdapter(mStepAdapter);
        stepPosition(0);
        // Commit starts disabled on every mode's first page.
        mCommitBtn.setEnabled(false);
    }

    /**
     * Sets up tenant mode with the same fields and popup as phone mode, but the header has only
     * two titles. Unlike the other modes, mCodeLayout visibility is not touched here, so it stays
     * as the layout sets it.
     */
    private void switchForgetTenant() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "029c3478b155fd3e52be9c9766b9085a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "029c3478b155fd3e52be9c9766b9085a");
            return;
        }
        setToolbarTitle(R.string.biz_forget_tenant);
        mCodeText.setText(R.string.biz_phone_number);
        mAccountText.setText(R.string.biz_captcha_number);
        mCodeEdit.setHint(R.string.biz_please_input_phone_number);
        mAccountEdit.setHint(R.string.biz_please_captcha_number);
        mCaptchaPhoneBtn.setVisibility(View.VISIBLE);
        mHeadCodeLayout.setVisibility(BizThemeManager.THEME.isShowRegionCode()?View.VISIBLE:View.GONE);
        // As in phone mode, the popup is built before setListener so that the region row works
        // from the start.
        initPopupWindow();
        mAccountCheck.setVisibility(View.VISIBLE);
        mCaptcha.setVisibility(View.GONE);
        mStepAdapter=new StepView.StepAdapter(){

            public int[] titles = {
                    R.string.biz_captcha_phone_number,
                    R.string.pretty_choose_account,
            };
            @Override
            public String getTitle(int position) {

                if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "3c4b134837648f2953d69c243e66f739", 4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "3c4b134837648f2953d69c243e66f739");
                }
                return position < titles.length ? getString(titles[position]) : null;

            }

            @Override
            public int getCount() {
                // Two steps, matching the two titles above.
                return 2;
            }
        };
    }

    /**
     * Called by the presenter with the accounts found for the verified phone. A null result or an
     * empty list returns early and leaves any earlier adapter in place; otherwise a new
     * AccountAdapter replaces it.
     */
    @Override
    public void showAccountList(AccInfo accInfo) {
        if (PatchProxy.isSupport(new Object[]{accInfo}, this, changeQuickRedirect, false, "433caffa91a2f822917a2dd9a2f19a3f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{accInfo}, this, changeQuickRedirect, false, "433caffa91a2f822917a2dd9a2f19a3f");
            return;
        }
        if (accInfo == null) {
            return;
        }
        if (accInfo.getList() == null || accInfo.getList().isEmpty()) {
            return;
        }
        AccountAdapter adapter = new AccountAdapter();
        adapter.setData(accInfo.getList());
        mAccountList.setAdapter(adapter);
    }

    /**
     * Extracts the dialing code from the region label: it drops the first character and keeps
     * everything before the first '('. For example, "+852(HK)" gives "852". An empty or null label
     * gives "86".
     */
    private String getInterCode(String interCode) {
        if (PatchProxy.isSupport(new Object[]{interCode}, this, changeQuickRedirect, false, "0e2b6c5935a32b3d1a9c2a1b0efddfec", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{interCode}, this, changeQuickRedirect, false, "0e2b6c5935a32b3d1a9c2a1b0efddfec");
        }
        if (!TextUtils.isEmpty(interCode)) {
            return interCode.substring(1, interCode.indexOf('('));
        } else {
            return "86";
        }
    }

    /**
     * Builds a modal list popup anchored under the region row, with a fully transparent
     * ColorDrawable as its background. Any dismissal, whether by selection, an outside tap or
     * onVisibilityChanged, resets the arrow icon to point down.
     */
    private void initPopupWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "72d3942dba9487943d9af9411e307fbe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "72d3942dba9487943d9af9411e307fbe");
            return;
        }
        mCountryListPopup = new ListPopupWindow(this);
        mCountryListPopup.setBackgroundDrawable(new ColorDrawable(0));
        mCountryListPopup.setAnchorView(mHeadCodeLayout);
        mCountryListPopup.setModal(true);
        mCountryListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8f52e6fea184a133263615b82550d96c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8f52e6fea184a133263615b82550d96c");
                    return;
                }
                mIvArrow.setImageResource(PaladinResolver.resolve(R.drawable.biz_ic_arrow_down));
            }
        });
        // Items come from BizConstants.COUNTRY_ARRAY through PopupListAdapter.transform; the click
        // handler in showPopupWindow updates their selected flags.
        mCountryListAdapter = new PopupListAdapter(this, PopupListAdapter.transform(Arrays.asList(BizConstants.COUNTRY_ARRAY), true));
        mCountryListPopup.setAdapter(mCountryListAdapter);
    }

    /**
     * Opens the region list, unless the keyboard is up: in that case the tap only hides the
     * keyboard, and the list opens on a later tap once isKeyboardVisible has turned false. On
     * opening, the arrow flips up and a click handler is bound to the popup's list.
     */
    public void showPopupWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fbc1236d8c459f25c383a4206ae42bc6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fbc1236d8c459f25c383a4206ae42bc6");
            return;
        }
        if (isKeyboardVisible) {
            AccountUtils.hideSoftInput(this);
        }else {
            // The isShowing check keeps a second tap from showing and binding an already open
            // popup again.
            if (mCountryListPopup!=null && !mCountryListPopup.isShowing()){
                mCountryListPopup.show();
                mIvArrow.setImageResource(PaladinResolver.resolve(R.drawable.biz_ic_arrow_up));
                //点击事件
                ListView listView = mCountryListPopup.getListView();
                if (listView != null) {
                    RxAdapterView.itemClicks(listView).subscribe(new Action1<Integer>() {
                        @Override
                        public void call(Integer position) {
                            if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "65a38584a18d831dfec3d44895a297aa", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "65a38584a18d831dfec3d44895a297aa");
                                return;
                            }
                            // Single selection: it clears the first selected item it finds, then
                            // marks the tapped one, so at most one item ends up selected.
                            for (PopupListAdapter.ItemModel model : (List<PopupListAdapter.ItemModel>) mCountryListAdapter.getData()) {
                                if (model.isSelected()) {
                                    model.setSelected(false);
                                    break;
                                }
                            }
                            PopupListAdapter.ItemModel itemModel = (PopupListAdapter.ItemModel) mCountryListAdapter.getItem(position);
                            itemModel.setSelected(true);
                            // This label is what getInterCode parses later when the SMS code is
                            // sent or verified.
                            mHeadCode.setText(itemModel.getText());
                            mCountryListAdapter.notifyDataSetChanged();
                            // Dismissing here runs the dismiss listener from initPopupWindow,
                            // which turns the arrow back down.
                            mCountryListPopup.dismiss();
                        }
                    });
                }
            }
        }
    }

    /**
     * Wires every input, button and keyboard callback, once, from onCreate. Several watchers write
     * the commit button's enabled state, so whichever field was edited last decides it until
     * stepPosition resets it on the next step.
     */
    private void setListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f54e519e8eeae82fbc612e51ff47721", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f54e519e8eeae82fbc612e51ff47721");
            return;
        }
        mKeyboardDetector = new KeyboardStatusDetector();
        // The detector reports keyboard changes to onVisibilityChanged, which keeps
        // isKeyboardVisible current for showPopupWindow.
        mKeyboardDetector.registerActivity(this);
        mKeyboardDetector.setmVisibilityListener(this);
        // The whole arrow area, not only the icon, opens the region list.
        mHeadCodeArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "7e2d0cd5a9c08bf6b5df36e39b9bb49b", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "7e2d0cd5a9c08bf6b5df36e39b9bb49b");
                    return;
                }
                showPopupWindow();
            }
        });
        mCommitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "6e2b20b56cdb6f496f96aed560bb52eb", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "6e2b20b56cdb6f496f96aed560bb52eb");
                    return;
                }
                // The keyboard is hidden before any commit so it does not cover the results or
                // dialogs that follow.
                AccountUtils.hideSoftInput(FindPassWordActivity.this);
                if (mModeType == TYPE_PHONE) {
                    clickPhoneCommitBtn();
                } else if (mModeType == TYPE_ACCOUNT) {
                    clickAccountCommitBtn();
                } else if (mModeType == TYPE_TENANT) {
                    clickPhoneCommitBtn();
                }
            }
        });

        // With tenants shown by the theme, commit needs both this field and mCodeEdit to be
        // non-empty; otherwise this field alone decides. In phone and tenant modes this field
        // holds the SMS code, so the same rule applies to the code there.
        mAccountEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "18ce6a743074e03bf2afbcd0767c462f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "18ce6a743074e03bf2afbcd0767c462f");
                    return;
                }
                super.afterTextChanged(s);
                if (BizThemeManager.THEME.isShowTenant()){
                    mCommitBtn.setEnabled((s.length() != 0 && mCodeEdit.length() != 0));
                }else {
                    mCommitBtn.setEnabled((s.length() != 0));
                }
            }
        });

        // Each clear icon gets its field's text and focus streams through
        // ObservableUtil.handleClearBtn, and handleClearBtnClick links the icon to the field it
        // empties.
        Observable<CharSequence> observeCodeEdit = RxTextView.textChanges(mCodeEdit);
        Observable<CharSequence> observeAccountEdit = RxTextView.textChanges(mAccountEdit);
        Observable<Boolean> focusCodeEdit = RxView.focusChanges(mCodeEdit);
        Observable<Boolean> focusAccountEdit = RxView.focusChanges(mAccountEdit);
        ObservableUtil.handleClearBtn(mIvClearFirstOne, observeCodeEdit, focusCodeEdit);
        ObservableUtil.handleClearBtn(mIvClearFirstTwo, observeAccountEdit, focusAccountEdit);
        ObservableUtil.handleClearBtnClick(mIvClearFirstOne, mCodeEdit);
        ObservableUtil.handleClearBtnClick(mIvClearFirstTwo, mAccountEdit);

        // Enter on key-down acts like a tap on commit. Returning false leaves the key event
        // unconsumed, so the EditText still gets it.
        mAccountEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (PatchProxy.isSupport(new Object[]{v, new Integer(keyCode), event}, this, changeQuickRedirect, false, "fdf8ae7549830c5ae568165c260b82d1", 4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{v, new Integer(keyCode), event}, this, changeQuickRedirect, false, "fdf8ae7549830c5ae568165c260b82d1");
                }
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mCommitBtn.performClick();
                }
                return false;
            }
        });

        Observable<CharSequence> observeCaptchaEdit = RxTextView.textChanges(mCaptchaEdit);
        Observable<Boolean> focusCaptchaEdit = RxView.focusChanges(mCaptchaEdit);
        ObservableUtil.handleClearBtn(mIvClearSecondOne, observeCaptchaEdit, focusCaptchaEdit);
        ObservableUtil.handleClearBtnClick(mIvClearSecondOne, mCaptchaEdit);
        // The same Enter-to-commit behavior for the SMS password field on account mode's second
        // page.
        mCaptchaEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (PatchProxy.isSupport(new Object[]{v, new Integer(keyCode), event}, this, changeQuickRedirect, false, "e464de91fa0d9af69ab8a68ddc188307", 4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{v, new Integer(keyCode), event}, this, changeQuickRedirect, false, "e464de91fa0d9af69ab8a68ddc188307");
                }
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mCommitBtn.performClick();
                }
                return false;
            }
        });

        // These streams are created before the key listener, but they are only handed to the
        // clear-icon helpers further down.
        Observable<CharSequence> observeResetEdit = RxTextView.textChanges(mResetPwdEdit);
        Observable<Boolean> focusResetEdit = RxView.focusChanges(mResetPwdEdit);

        mResetPwdEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (PatchProxy.isSupport(new Object[]{v, new Integer(keyCode), event}, this, changeQuickRedirect, false, "238ddf262bd6e98969ae6b4dfda7f6d4", 4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{v, new Integer(keyCode), event}, this, changeQuickRedirect, false, "238ddf262bd6e98969ae6b4dfda7f6d4");
                }
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mCommitBtn.performClick();
                }
                return false;
            }
        });

        ObservableUtil.handleClearBtn(mIvClearThirdOne, observeResetEdit, focusResetEdit);
        ObservableUtil.handleClearBtnClick(mIvClearThirdOne, mResetPwdEdit);

        // setOnKeyListener keeps one listener per view, so this replaces the listener set on
        // mCaptchaEdit above; both do the same thing.
        mCaptchaEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (PatchProxy.isSupport(new Object[]{v, new Integer(keyCode), event}, this, changeQuickRedirect, false, "a6813cfdf1ca0c213231ebe154c1f0be", 4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{v, new Integer(keyCode), event}, this, changeQuickRedirect, false, "a6813cfdf1ca0c213231ebe154c1f0be");
                }
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mCommitBtn.performClick();
                }
                return false;
            }
        });

        // On account mode's second page, any text in the SMS password field enables commit, and
        // clearing the field disables it.
        mCaptchaEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "357e9daa3bd1f528a4fcbba34c56bd21", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "357e9daa3bd1f528a4fcbba34c56bd21");
                    return;
                }
                super.afterTextChanged(s);
                mCommitBtn.setEnabled(s.length() != 0);
            }
        });

        // On the new-password page, commit is enabled exactly when the field is non-empty;
        // stepPosition has already disabled it on entering step 2.
        mResetPwdEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "1a04f757977fcb1709b3056ed8b7de22", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "1a04f757977fcb1709b3056ed8b7de22");
                    return;
                }
                super.afterTextChanged(s);
                if (s.length() == 0) {
                    mCommitBtn.setEnabled(false);
                } else {
                    mCommitBtn.setEnabled(true);
                }
            }
        });

        mCodeEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "a7c5ec23b35a9569ffa51b7c54d45325", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "a7c5ec23b35a9569ffa51b7c54d45325");
                    return;
                }
                super.afterTextChanged(s);
                // This field affects commit only when the theme shows tenants; then both this
                // field and mAccountEdit must be non-empty.
                if (BizThemeManager.THEME.isShowTenant()){
                    if (s.length() == 0 || mAccountEdit.length() == 0) {
                        mCommitBtn.setEnabled(false);
                    } else {
                        mCommitBtn.setEnabled(true);
                    }
                }

                // The send-code button is enabled only for a number that passes
                // RegularUtils.isMobileSimple and only while its label is the idle
                // biz_retrieve_code text. During a countdown the label is different, so typing
                // cannot re-enable the button early.
                boolean simpleMobile = RegularUtils.isMobileSimple(s.toString()) && TextUtils.equals(mCaptchaPhoneBtn.getText(), getString(R.string.biz_retrieve_code));
                mCaptchaPhoneBtn.setEnabled(simpleMobile);
            }
        });

        mAccountList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "b60d54b73010966121a42138f4905c7c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "b60d54b73010966121a42138f4905c7c");
                    return;
                }
                // Phone mode: it moves to the new-password page and stores the chosen account's
                // login and part_key on the presenter, before commit on step 2 calls
                // resetPasswordForPhone. A null item still advances the page but stores nothing.
                if (mModeType == TYPE_PHONE) {
                    showNextPager();
                    Object obj = parent.getAdapter().getItem(position);
                    if (obj != null) {
                        AccInfo.Account account = (AccInfo.Account) obj;
                        mPresenter.setLogin(account.login);
                        mPresenter.setPartKey(account.part_key);
                    }
                }
                // Tenant mode returns the chosen account to the caller under the extras "tenant"
                // and "login" with RESULT_OK, then closes the screen.
                if (mModeType == TYPE_TENANT) {
                    Intent intent = new Intent();
                    AccInfo.Account account = (AccInfo.Account) parent.getAdapter().getItem(position);
                    intent.putExtra("tenant",account.part_key);
                    intent.putExtra("login",account.login);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        mCaptchaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "b19085abf00d14bb34533870f2ab0693", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "b19085abf00d14bb34533870f2ab0693");
                    return;
                }
                // Asks the presenter to send the SMS password; the timer on this button starts
                // only when the presenter calls countdownSmsPassword.
                mPresenter.sendSmsPassword(false);
            }
        });

        mCaptchaPhoneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "7d8f45bf047e3ebf3665cd0f307a799f", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "7d8f45bf047e3ebf3665cd0f307a799f");
                    return;
                }
                // An empty number stops here with a toast. Otherwise the number and the dialing
                // code parsed from mHeadCode go to the presenter, which starts this button's timer
                // through countdownSmsCode.
                String mobileString = mCodeEdit.getText().toString();
                if (TextUtils.isEmpty(mobileString)) {
                    ToastUtil.show(v.getContext(), "请输入手机号");
                    return;
                }
                mPresenter.sendSmsCode(mobileString, getInterCode(mHeadCode.getText().toString()));
            }
        });

        mCallService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "f7729de9d292116b339e6f09664d257c", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "f7729de9d292116b339e6f09664d257c");
                    return;
                }
                // Opens the dialer with the service phone number from the global account params.
                AppUtils.startDialActivity(FindPassWordActivity.this,AccountGlobal.INSTANCE.getAccountParams().getBizServicePhone());
            }
        });
        // Called last so that the eye toggle's initial performClick runs after every field watcher
        // is in place.
        setToggleEyeListener();

        // The alternative-recovery link shows only in phone mode, and only when the theme provides
        // both a text and a click listener.
        if (mModeType == TYPE_PHONE){
            if (!TextUtils.isEmpty(BizThemeManager.THEME.getFindPwdText()) && BizThemeManager.THEME.getFindPwdTvClickListener() != null){
                mAnotherWayTv.setVisibility(View.VISIBLE);
                mAnotherWayTv.setText(BizThemeManager.THEME.getFindPwdText());
                mAnotherWayTv.setTextColor(BizThemeManager.THEME.getThemeColor());
                mAnotherWayTv.setOnClickListener(BizThemeManager.THEME.getFindPwdTvClickListener());
            }
        }

    }

    /**
     * Applies the UI for a step and switches tracking: it ends the previous step's page event,
     * starts the new one, and then moves the header. Step 1 hides commit in phone mode, where the
     * account list replaces it, and in tenant mode, which also changes the list hint; step 2
     * relabels commit and disables it until a new password is typed.
     */
    private void stepPosition(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "503a7b6e0b327914abbc1ee124ede602", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "503a7b6e0b327914abbc1ee124ede602");
            return;
        }
        if(position == 0) {
            // Only visibility is set at step 0; switchMode disables the button right after this
            // call.
            mCommitBtn.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            mCommitBtn.setEnabled(false);
            // On step 1, commit stays visible only in account mode, where it submits the SMS
            // password.
            mCommitBtn.setVisibility(mModeType==TYPE_PHONE?View.GONE:View.VISIBLE);
            if (mModeType==TYPE_TENANT){
                mCommitBtn.setVisibility(View.GONE);
                mChooseViewHint.setText(getString(R.string.find_tenant_id));
            }

        } else if (position == 2) {
            // From here on, the commit button keeps this fixed label.
            mCommitBtn.setText("确认");
            mCommitBtn.setEnabled(false);
            mCommitBtn.setVisibility(View.VISIBLE);
        }

        // This reads the field mPosition rather than the argument; every caller passes mPosition,
        // so the two match. The service link shows only on account mode's SMS page, and only when
        // the global service-phone flag is set.
        if (mModeType == TYPE_ACCOUNT && mPosition == 1 && AccountGlobal.INSTANCE.isServicePhone()) {
            mCallService.setVisibility(View.VISIBLE);
            mCallService.setTextColor(BizThemeManager.THEME.getThemeColor());
        } else {
            mCallService.setVisibility(View.GONE);
        }
        // Passing position - 1 ends the page that was just left; at step 0 this gives -1, which
        // exitTrack ignores.
        exitTrack(position - 1);
        enterTrack(position);
        mStepView.setStepPosition(position);
    }

    /**
     * Commit in account mode: step 0 sends the business number and account to request the SMS,
     * step 1 verifies the typed SMS password, and step 2 submits the new password.
     */
    private void clickAccountCommitBtn() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76ddb53dc84d5ad859221ab2d5de061b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76ddb53dc84d5ad859221ab2d5de061b");
            return;
        }
        switch (mPosition) {
            case 0:
                mPresenter.sendSmsAccount(mCodeEdit.getText().toString(), mAccountEdit.getText().toString());
                break;
            case 1:
                mPresenter.verifySmsPassword(mCaptchaEdit.getText().toString());
                break;
            case 2:
                mPresenter.resetPasswordForAcc(mResetPwdEdit.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * Commit in phone and tenant modes. Step 0 verifies the SMS code, taken from mAccountEdit as
     * the first argument, against the phone in mCodeEdit and the parsed dialing code. Step 1 has
     * no case because the account list click moves the flow on, and step 2 submits the new
     * password.
     */
    private void clickPhoneCommitBtn() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d1c159a83e71becff4359cbe90101e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d1c159a83e71becff4359cbe90101e1");
            return;
        }
        switch (mPosition) {
            case 0:
                String account = mAccountEdit.getText().toString();
                String mobileString = mCodeEdit.getText().toString();
                String interCode = getInterCode(mHeadCode.getText().toString());
                mPresenter.verifySmsCode(account, mobileString, interCode);
                break;
            case 2:
                mPresenter.resetPasswordForPhone(mResetPwdEdit.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * Fills the step-1 label in account mode with the masked phone number from the presenter,
     * formatted through the biz_phone_captcha string.
     */
    @Override
    public void getMaskPhoneSuccess(PhoneInfo phoneInfo) {
        if (PatchProxy.isSupport(new Object[]{phoneInfo}, this, changeQuickRedirect, false, "4591dc137b0b94530d59c0a92f0a5c4b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{phoneInfo}, this, changeQuickRedirect, false, "4591dc137b0b94530d59c0a92f0a5c4b");
            return;
        }
        mCaptchaPhone.setText(String.format(getString(R.string.biz_phone_captcha), phoneInfo.maskMobile));
    }

    @Override
    public void showToast(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "dd2efcb8475e77ac3069319bb263a997", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "dd2efcb8475e77ac3069319bb263a997");
            return;
        }
        ToastUtil.show(this, msg);
    }

    /**
     * Runs the countdown on account mode's SMS password button.
     */
    @Override
    public void countdownSmsPassword() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "09c199b399245d1f5ee4e8c0e30668ec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "09c199b399245d1f5ee4e8c0e30668ec");
            return;
        }
        countdown(mCaptchaBtn);
    }

    /**
     * Runs the countdown on the send-code button next to the phone field.
     */
    @Override
    public void countdownSmsCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "29b5fb9229cf1d4093f8cd4bd328c994", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "29b5fb9229cf1d4093f8cd4bd328c994");
            return;
        }
        countdown(mCaptchaPhoneBtn);
    }

    /**
     * Locks the given button and shows a countdown on it. interval(2, 1, SECONDS) emits 0 after
     * two seconds and then one more number each second, and these are mapped to 60 - n, so the
     * label runs 60, 59, ... 0 over about 62 seconds. takeUntil lets the 0 through and then
     * completes, so the subscriber always gets a final 0, which restores the idle label and
     * enables the button.
     */
    private void countdown(final Button captchaBtn) {
        if (PatchProxy.isSupport(new Object[]{captchaBtn}, this, changeQuickRedirect, false, "2cf22964eab5c9d75c1051665e1aec18", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{captchaBtn}, this, changeQuickRedirect, false, "2cf22964eab5c9d75c1051665e1aec18");
            return;
        }
        // Until the first tick two seconds later, the button shows the biz_retrieve_code_send
        // text.
        captchaBtn.setText(R.string.biz_retrieve_code_send);
        captchaBtn.setEnabled(false);
        mCountdownSubscription = Observable.interval(2, 1, TimeUnit.SECONDS)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long aLong) {
                        if (PatchProxy.isSupport(new Object[]{aLong}, this, changeQuickRedirect, false, "a6d35603ecac3a756511ca2db243af01", 4611686018427387904L)) {
                            return (Integer) PatchProxy.accessDispatch(new Object[]{aLong}, this, changeQuickRedirect, false, "a6d35603ecac3a756511ca2db243af01");
                        }
                        // Example: the tick with value 15 becomes 45 seconds left.
                        return 60 - aLong.intValue();
                    }
                })
                .takeUntil(new Func1<Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer integer) {
                        if (PatchProxy.isSupport(new Object[]{integer}, this, changeQuickRedirect, false, "be6924bd6b58fb0b0f162eb5cd59e06f", 4611686018427387904L)) {
                            return (Boolean) PatchProxy.accessDispatch(new Object[]{integer}, this, changeQuickRedirect, false, "be6924bd6b58fb0b0f162eb5cd59e06f");
                        }
                        return integer == 0;
                    }
                })
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        if (PatchProxy.isSupport(new Object[]{integer}, this, changeQuickRedirect, false, "f456997efd5ca3c385b9590d8603be25", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{integer}, this, changeQuickRedirect, false, "f456997efd5ca3c385b9590d8603be25");
                            return;
                        }
                        // Writes the seconds left into a fixed format. At 0 the lines below
                        // replace it with the idle label, which the mCodeEdit watcher checks.
                        captchaBtn.setText(String.format(Locale.getDefault(), "%ds后重试", integer));
                        if (integer == 0) {
                            captchaBtn.setText(R.string.biz_retrieve_code);
                            captchaBtn.setEnabled(true);
                        }
                    }
                });
    }

    /**
     * Each click on the eye toggle is mapped to its checked state after the click: checked shows
     * the new password as plain text, and unchecked masks it.
     */
    private void setToggleEyeListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2fea13a122dfaf48a894fbb862f47d05", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2fea13a122dfaf48a894fbb862f47d05");
            return;
        }
        RxView.clicks(passwordEye)
                .map(new Func1<Void, Boolean>() {
                    @Override
                    public Boolean call(Void aVoid) {
                        if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false, "4d58eee20671fe3b96a35b1fe312f32e", 4611686018427387904L)) {
                            return (Boolean) PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false, "4d58eee20671fe3b96a35b1fe312f32e");
                        }
                        return passwordEye.isChecked();
                    }
                }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isCheck) {
                if (PatchProxy.isSupport(new Object[]{isCheck}, this, changeQuickRedirect, false, "cad6860d245c92d2761ec251b2427a1d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{isCheck}, this, changeQuickRedirect, false, "cad6860d245c92d2761ec251b2427a1d");
                    return;
                }
                if (isCheck) {
                    mResetPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mResetPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                Editable etext = mResetPwdEdit.getText();
                if (!TextUtils.isEmpty(etext)) {
                    // After the input type changes, the cursor is placed at the end of any
                    // existing text.
                    Selection.setSelection(etext, etext.length());
                }
            }
        });
        // performClick flips the toggle once and fires the subscription right away, so the field's
        // input type matches the toggle's state from the start.
        passwordEye.performClick();
    }

    /**
     * If the host registered a forgot-password callback on AccountGlobal, success goes to that
     * callback and nothing else happens here. Otherwise a dialog opens whose right button
     * dismisses it and finishes the activity, and a view event is logged for account and phone
     * modes but not for tenant mode.
     */
    @Override
    public void showFinishDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de94c0941e1563c479b7084bb43d4cc8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de94c0941e1563c479b7084bb43d4cc8");
            return;
        }
        if (AccountGlobal.INSTANCE.mIForgotCallback != null) {
            AccountGlobal.INSTANCE.mIForgotCallback.onResetPasswordSuccess(this);
        } else {
            new SimpleDialogFragment.Builder()
                    .setContent("修改成功,下次登录请使用新密码")
                    .setRightBtnText("我知道了")
                    .setOnBtnClickListener(new SimpleDialogFragment.OnDialogBtnClickListener() {
                        @Override
                        public void onLeftBtnClick(View v, DialogFragment fragment) {
                        }

                        @Override
                        public void onRightBtnClick(View v, DialogFragment fragment) {
                            if (PatchProxy.isSupport(new Object[]{v, fragment}, this, changeQuickRedirect, false, "cad0dd3d2f6c67723cdaae008f3e6b82", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{v, fragment}, this, changeQuickRedirect, false, "cad0dd3d2f6c67723cdaae008f3e6b82");
                                return;
                            }
                            fragment.dismiss();
                            finish();
                        }
                    })
                    .build()
                    .show(getSupportFragmentManager(), "FindPasswordSuccess");
            // These ids repeat the step-2 page id and cid that getPageId and getCid give for the
            // same mode.
            if(mModeType == TYPE_ACCOUNT) {
                StatUtil.onView("40629573", "c_r9unl5q4", "b_0kxsp3ib");
            } else if(mModeType == TYPE_PHONE) {
                StatUtil.onView("40629595", "c_pgewb66i", "b_pjocosgo");
            }
        }
    }


    /**
     * A TextWatcher that does nothing, so the anonymous watchers in setListener override only
     * afterTextChanged; their super calls have no effect.
     */
    private static class SimpleTextWatcher implements TextWatcher {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Records the keyboard state for showPopupWindow. An open region popup is always dismissed on
     * a change, and it is shown again only when the keyboard has just been hidden, so it stays
     * closed while the keyboard is up.
     */
    @Override
    public void onVisibilityChanged(boolean visibility) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visibility ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8fd3d012225b4c199b8c2f81b25f8464", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visibility ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8fd3d012225b4c199b8c2f81b25f8464");
            return;
        }
        this.isKeyboardVisible = visibility;
        if (mCountryListPopup != null && mCountryListPopup.isShowing()) {
            mCountryListPopup.dismiss();
            if (!visibility) {
                mCountryListPopup.show();
            }
        }
    }

    /**
     * Maps mode and step to the page id sent with tracking events. Steps past the listed ones fall
     * to the last id of their mode, so tenant step 2 would reuse step 1's id, and an unknown mode
     * gives an empty string.
     */
    private String getPageId(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "0d9e9855efcfe22813eca2576f061d36", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "0d9e9855efcfe22813eca2576f061d36");
        }
        switch (mModeType) {
            case TYPE_ACCOUNT:
                if (position == 0) {
                    return "40629561";
                } else if (position == 1) {
                    return "40629565";
                } else {
                    return "40629573";
                }
            case TYPE_PHONE:
                if (position == 0) {
                    return "40629587";
                } else if (position == 1) {
                    return "40629592";
                } else {
                    return "40629595";
                }
            case TYPE_TENANT:
                if (position == 0) {
                    return "40629537";
                } else {
                    return "40629545";
                }
        }
        return "";
    }

    /**
     * Works from the same mode-and-step table as getPageId and gives the matching cid; enterTrack
     * and exitTrack send the two as a pair, so the tables must stay aligned.
     */
    private String getCid(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "c0895d3386a126c425d8892a2944af30", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "c0895d3386a126c425d8892a2944af30");
        }
        switch (mModeType) {
            case TYPE_ACCOUNT:
                if (position == 0) {
                    return "c_urq7mieh";
                } else if (position == 1) {
                    return "c_fas57u0t";
                } else {
                    return "c_r9unl5q4";
                }
            case TYPE_PHONE:
                if (position == 0) {
                    return "c_zcfttpbk";
                } else if (position == 1) {
                    return "c_f67equv8";
                } else {
                    return "c_pgewb66i";
                }
            case TYPE_TENANT:
                if (position == 0) {
                    return "c_30t2kapa";
                } else {
                    return "c_8ru3gypf";
                }
        }
        return "";
    }

    /**
     * Starts the page event for the given step, using the ids getPageId and getCid return for the
     * current mode.
     */
    private void enterTrack(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "481a27b1d331e0f20b8c45b983c4a403", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "481a27b1d331e0f20b8c45b983c4a403");
            return;
        }
        StatUtil.onPageStart(getPageId(position), getCid(position));
    }

    /**
     * Ends the page event for the given step; negative steps, which stepPosition passes at step 0,
     * are skipped.
     */
    private void exitTrack(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "ad7398df27abe68f63b9b54b3ba67267", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "ad7398df27abe68f63b9b54b3ba67267");
            return;
        }
        if (position < 0) return;
        StatUtil.onPageEnd(getPageId(position), getCid(position));
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "67c505590920a6bb2d94254f08b88c60", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "67c505590920a6bb2d94254f08b88c60");
            return;
        }
        super.onDestroy();
        // Ends the tracking for whatever step is current, which stepPosition otherwise ends only
        // on moving to the next step.
        exitTrack(mPosition);
        // Stops the latest countdown so its ticks stop updating the button after the screen is
        // destroyed.
        if (mCountdownSubscription != null) {
            mCountdownSubscription.unsubscribe();
        }
    }

    /**
     * Contract method that returns this activity itself as the FragmentActivity.
     */
    @Override
    public FragmentActivity getFragmentActivity() {
        return this;
    }
}
