/*
 * Drives a two-step sign-up screen. Step one collects a phone number, country code and SMS code,
 * and step two collects an account name and password. onCreate wires the views, the RxBinding
 * streams and the presenter in a fixed order. User actions are forwarded to SignUpPresenter, which
 * calls back through the SignUpContract.View methods to advance the ViewFlipper, start the SMS
 * countdown, show toasts or report the result. pagerPosition is the shared state that decides what
 * the single commit button does. A sign-up result goes to the global ISignUpCallback if one is
 * set, otherwise to the registered EpassportSignUpHook.
 */
package com.meituan.epassport.modules.signup.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.base.BaseActivity;
import com.meituan.epassport.base.SchedulerProvider;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.BizConstants;
import com.meituan.epassport.dialog.SimpleDialogFragment;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.modules.signup.SignUpContract;
import com.meituan.epassport.modules.signup.SignUpUtils;
import com.meituan.epassport.modules.signup.presenter.SignUpPresenter;
import com.meituan.epassport.network.errorhanding.BizErrorHelper;
import com.meituan.epassport.plugins.callbacks.EpassportPlugins;
import com.meituan.epassport.plugins.callbacks.EpassportSignUpHook;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.utils.AccountUtils;
import com.meituan.epassport.utils.BizPersistUtil;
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

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Acts as the view side of SignUpContract, so it only reads input, toggles widget state and
 * forwards requests to mPresenter.
 */
public class SignUpActivity extends BaseActivity implements SignUpContract.View {
    static {
        PaladinResolver.a("e618bb7e075a3d075ab3e2464ea43ba6");
    }
    /**
     * Every method below first asks PatchProxy.isSupport whether a redirect exists for it. If one
     * does, the call goes through PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds 0 for the phone and SMS page and 1 for the account and password page. Only
     * showNextPager raises it, and it never goes above 1.
     */
    private int pagerPosition;
    private EditText mPasswordEdit, mMsgEdit, mPhoneEdit, mAccountEdit;
    private ToggleButton mPasswordEye;
    private Button mCaptchaBtn, mCommitBtn;
    private TextView mHeadCode;
    private ImageView mClearOne, mClearTwo, mClearAcc, mClearPassword, mCodeArrow;
    private StepView mStepView;
    private ViewFlipper mMFlipper;
    /**
     * Created once in initPopupWindow and anchored to mHeadCode. The selected entry's text becomes
     * the country code shown in mHeadCode.
     */
    private ListPopupWindow mCountryListPopup;
    private PopupListAdapter mCountryListAdapter;

    /**
     * Assigned in onCreate before any click can reach it, and unsubscribed in onPause.
     */
    private SignUpContract.Presenter mPresenter;

    public SignUpActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9383e3fcc5fde897aa0d7fb01a25c65c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9383e3fcc5fde897aa0d7fb01a25c65c");
        } else {
            // Starts on the first page, and stepPosition(pagerPosition) in onCreate relies on
            // this.
            pagerPosition = 0;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "92559f08ad55ce99e77cef205da1d430", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "92559f08ad55ce99e77cef205da1d430");
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before findViews, because every findViewById call below depends
        // on it.
        initContentView(PaladinResolver.a(R.layout.biz_sign_up_activity), true);

        showBackButton();
        setBackButtonImage(BizThemeManager.THEME.getBackButtonDrawable());
        setToolbarTitle(R.string.biz_sign_up);
        // The presenter is built before the click streams are subscribed, so the commit and
        // captcha handlers never see a null mPresenter.
        mPresenter = createPresenter();

        // Order matters here: findViews fills the fields that initViews and subscribeEvent
        // dereference, and stepPosition needs mStepView and mCommitBtn.
        findViews();
        initViews();
        subscribeEvent();

        // 初始化第一个页面
        stepPosition(pagerPosition);

        // 注册 SignUp Hook
        EpassportPlugins.getInstance().registerEpassportSignUpHook(new EpassportSignUpHook());
    }

    /**
     * Public, so a subclass can supply another SignUpContract.Presenter. It is called once from
     * onCreate.
     */
    public SignUpContract.Presenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "82971695c0f50c0fcbeca42678007da6", 4611686018427387904L)) {
            return (SignUpContract.Presenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "82971695c0f50c0fcbeca42678007da6");
        }
        return new SignUpPresenter(this, SchedulerProvider.getInstance());
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0207d15677b3f49d1d166c1f11fbf474", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0207d15677b3f49d1d166c1f11fbf474");
            return;
        }
        super.onPause();
        // Drops the presenter's pending work when the screen leaves the foreground. The view-level
        // Rx subscriptions made in subscribeEvent are left in place.
        mPresenter.unSubscribe();
    }

    private void findViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb4fb40677519c48d9fad36976ee1a3e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb4fb40677519c48d9fad36976ee1a3e");
            return;
        }
        mStepView = (StepView) findViewById(R.id.step_header);
        mMFlipper = (ViewFlipper) findViewById(R.id.mFlipper);
        // 是否支持国别code
        findViewById(R.id.inter_code_layout).setVisibility(BizThemeManager.THEME.isShowRegionCode() ? View.VISIBLE : View.GONE);
        mCodeArrow = (ImageView) findViewById(R.id.code_arrow);
        mHeadCode = (TextView) findViewById(R.id.head_code);
        mPhoneEdit = (EditText) findViewById(R.id.phone_edit);
        mMsgEdit = (EditText) findViewById(R.id.msg_edit);
        mCaptchaBtn = (Button) findViewById(R.id.captcha_btn);
        mClearOne = (ImageView) findViewById(R.id.clear_one);
        mClearTwo = (ImageView) findViewById(R.id.clear_two);
        mAccountEdit = (EditText) findViewById(R.id.account_edit);
        mClearAcc = (ImageView) findViewById(R.id.clear_acc);
        mPasswordEdit = (EditText) findViewById(R.id.password_edit);
        mClearPassword = (ImageView) findViewById(R.id.clear_password);
        mPasswordEye = (ToggleButton) findViewById(R.id.password_eye);
        mCommitBtn = (Button) findViewById(R.id.commit_btn);
        // The commit button takes its background from the theme instead of the layout.
        mCommitBtn.setBackgroundResource(BizThemeManager.THEME.getBtnDrawable());

    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6fa0a1e8aea8028b7514188ce35ad0ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6fa0a1e8aea8028b7514188ce35ad0ba");
            return;
        }
        // Must run after findViews, because the popup anchors to mHeadCode and its dismiss
        // listener changes mCodeArrow.
        initPopupWindow();

        // The step header has exactly two steps, one for phone verification and one for account
        // details, which matches pagerPosition values 0 and 1.
        mStepView.setAdapter(new StepView.StepAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public int[] titles = {R.string.biz_check_phone_number, R.string.biz_optimize_acc_info};

            @Override
            public String getTitle(int position) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "90ea203f80f80823eea3975438f1317e", 4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "90ea203f80f80823eea3975438f1317e");
                }
                // Any position past the titles array returns null rather than throwing. For
                // example, position 2 yields null.
                if (position < titles.length) {
                    return getString(titles[position]);
                } else {
                    return null;
                }
            }

            @Override
            public int getCount() {
                return 2;
            }
        });

        // Caps the phone field at 15 characters, counting any country digits typed into it.
        mPhoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
    }

    private void subscribeEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "17d985f29f22dbb776c93e5de730ecc3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "17d985f29f22dbb776c93e5de730ecc3");
            return;
        }
        // 第一页监听
        Observable<CharSequence> phoneTextChange = RxTextView.textChanges(
                mPhoneEdit).share();
        Observable<CharSequence> msgTextChange = RxTextView.textChanges(
                mMsgEdit);
        Observable<Boolean> phoneClearVisible = RxView.focusChanges(mPhoneEdit);
        Observable<Boolean> msgClearVisible = RxView.focusChanges(mMsgEdit);
        // Each clear icon's visibility is driven by its field's text and focus, and a click on the
        // icon empties the matching field.
        ObservableUtil.handleClearBtn(mClearOne, phoneTextChange, phoneClearVisible);
        ObservableUtil.handleClearBtn(mClearTwo, msgTextChange, msgClearVisible);
        ObservableUtil.handleClearBtnClick(mClearOne, mPhoneEdit);
        ObservableUtil.handleClearBtnClick(mClearTwo, mMsgEdit);
        // 第二页监听
        Observable<CharSequence> accountTextChange = RxTextView.textChanges(mAccountEdit).share();
        Observable<CharSequence> passwordTextChange = RxTextView.textChanges(
                mPasswordEdit);
        Observable<Boolean> accountClearVisible = RxView.focusChanges(mAccountEdit);
        Observable<Boolean> passwordClearVisible = RxView.focusChanges(mPasswordEdit);
        ObservableUtil.handleClearBtn(mClearAcc, accountTextChange, accountClearVisible);
        ObservableUtil.handleClearBtn(mClearPassword, passwordTextChange, passwordClearVisible);
        ObservableUtil.handleClearBtnClick(mClearAcc, mAccountEdit);
        ObservableUtil.handleClearBtnClick(mClearPassword, mPasswordEdit);

        // 手机号有效且按钮不在倒计时中时，发送验证码按钮变为可点击
        phoneTextChange.map(new Func1<CharSequence, Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Boolean call(CharSequence charSequence) {
                if (PatchProxy.isSupport(new Object[]{charSequence}, this, changeQuickRedirect, false, "d22f0eafc4fb905f1ad313ede91e6900", 4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{charSequence}, this, changeQuickRedirect, false, "d22f0eafc4fb905f1ad313ede91e6900");
                }
                // Both conditions must hold. For example, a valid number entered while the label
                // still equals biz_retrieve_code gives true, and an invalid number gives false
                // whatever the label says.
                return RegularUtils.isMobileSimple(charSequence.toString()) && TextUtils.equals(mCaptchaBtn.getText(), getString(R.string.biz_retrieve_code));
            }
        }).subscribe(new Action1<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Boolean aBoolean) {
                if (PatchProxy.isSupport(new Object[]{aBoolean}, this, changeQuickRedirect, false, "42d7d1f526e3db027226c76bcc0913aa", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{aBoolean}, this, changeQuickRedirect, false, "42d7d1f526e3db027226c76bcc0913aa");
                    return;
                }
                mCaptchaBtn.setEnabled(aBoolean);
            }
        });

        // 手机号有效且验证码输入框不为空时提交按钮变为可点击
        Observable.combineLatest(phoneTextChange, msgTextChange, new Func2<CharSequence, CharSequence, Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Boolean call(CharSequence phoneNum, CharSequence msg) {
                if (PatchProxy.isSupport(new Object[]{phoneNum, msg}, this, changeQuickRedirect, false, "e56d8e331b9d231b56b20965222f3b10", 4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{phoneNum, msg}, this, changeQuickRedirect, false, "e56d8e331b9d231b56b20965222f3b10");
                }
                return !TextUtils.isEmpty(phoneNum)
                        && !TextUtils.isEmpty(msg)
                        && RegularUtils.isMobileSimple(phoneNum.toString());
            }
        }).subscribe(new Action1<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Boolean aBoolean) {
                if (PatchProxy.isSupport(new Object[]{aBoolean}, this, changeQuickRedirect, false, "34f224840b4de9d6780ac4903d05deef", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{aBoolean}, this, changeQuickRedirect, false, "34f224840b4de9d6780ac4903d05deef");
                    return;
                }
                mCommitBtn.setEnabled(aBoolean);
            }
        });

        // 发送验证码单击事件
        RxView.clicks(mCaptchaBtn).subscribe(new Action1<Void>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Void aVoid) {
                if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false, "f33a9abbf854218d456afda1f9e0c135", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false, "f33a9abbf854218d456afda1f9e0c135");
                    return;
                }
                // The country code is read back from the text of mHeadCode and turned into a
                // String by concatenating it with "".
                mPresenter.sendSmsCode(mPhoneEdit.getText().toString(), "" + AccountUtils.getI18nCode(mHeadCode.getText().toString()));
            }
        });

        // 区号弹出窗口
        RxView.clicks(mHeadCode).subscribe(new Action1<Void>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Void aVoid) {
                if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false, "f2af5c2d2c383e547f7ca8bb7fefcdd2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false, "f2af5c2d2c383e547f7ca8bb7fefcdd2");
                    return;
                }
                showPopupWindow();
            }
        });

        // 提交按钮事件
        RxView.clicks(mCommitBtn).subscribe(new Action1<Void>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Void aVoid) {
                if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false, "a1607a06674604cae09eaaf46c13d8d7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false, "a1607a06674604cae09eaaf46c13d8d7");
                    return;
                }
                // One button serves both pages. On page 0 it asks the presenter to verify the SMS
                // code, and on page 1 it submits the account and password. Any other value does
                // nothing.
                if (pagerPosition == 0) {
                    mPresenter.verifySmsCode(mMsgEdit.getText().toString(), mPhoneEdit.getText().toString(), "" + AccountUtils.getI18nCode(mHeadCode.getText().toString()));
                } else if (pagerPosition == 1) {
                    mPresenter.signUp(mAccountEdit.getText().toString(), mPasswordEdit.getText().toString());
                }
            }
        });

        // 第二页按钮状态监听
        Observable.combineLatest(accountTextChange, passwordTextChange, new Func2<CharSequence, CharSequence, Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Boolean call(CharSequence name, CharSequence psw) {
                if (PatchProxy.isSupport(new Object[]{name, psw}, this, changeQuickRedirect, false, "437e3e865f82b38a488d12ef0a805de4", 4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{name, psw}, this, changeQuickRedirect, false, "437e3e865f82b38a488d12ef0a805de4");
                }
                // Only requires both fields to be non-empty. Any format rules for the account or
                // password are left to the presenter.
                return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(psw);
            }
        }).subscribe(new Action1<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Boolean aBoolean) {
                if (PatchProxy.isSupport(new Object[]{aBoolean}, this, changeQuickRedirect, false, "1c5d09885eef25c6420e7723ed9c64c8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{aBoolean}, this, changeQuickRedirect, false, "1c5d09885eef25c6420e7723ed9c64c8");
                    return;
                }
                mCommitBtn.setEnabled(aBoolean);
            }
        });

        // A ToggleButton flips its checked state before click listeners run, so isChecked already
        // holds the new state when this map reads it.
        RxView.clicks(mPasswordEye)
                .map(new Func1<Void, Boolean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Boolean call(Void aVoid) {
                        if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false, "d85d50432ed91793cecdabd77bf18ecb", 4611686018427387904L)) {
                            return (Boolean) PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false, "d85d50432ed91793cecdabd77bf18ecb");
                        }
                        return mPasswordEye.isChecked();
                    }
                }).subscribe(new Action1<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Boolean aBoolean) {
                if (PatchProxy.isSupport(new Object[]{aBoolean}, this, changeQuickRedirect, false, "d591463521c2cdb1cbd68f94b708a281", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{aBoolean}, this, changeQuickRedirect, false, "d591463521c2cdb1cbd68f94b708a281");
                    return;
                }
                // Checked shows the password as plain text, and unchecked masks it again.
                if (aBoolean) {
                    mPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // After the input type changes, the cursor is moved to the end of the text so
                // typing continues after the last character. An empty field is skipped.
                Editable etext = mPasswordEdit.getText();
                if (!TextUtils.isEmpty(etext)) {
                    Selection.setSelection(etext, etext.length());
                }
            }
        });
    }


    /**
     * Builds the country-code dropdown once. Showing it and handling item clicks are left to
     * showPopupWindow.
     */
    private void initPopupWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dfdb07c9b565d92b11b6942ba255899f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dfdb07c9b565d92b11b6942ba255899f");
            return;
        }
        mCountryListPopup = new ListPopupWindow(this);
        // The transparent background leaves the look of each row to PopupListAdapter.
        mCountryListPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mCountryListPopup.setAnchorView(mHeadCode);
        // A modal popup takes the touches while it is open, so the user must pick an entry or
        // dismiss it first.
        mCountryListPopup.setModal(true);
        // Every dismissal, whether from a pick or from touching outside, flips the arrow back
        // down, undoing what showPopupWindow set.
        mCountryListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDismiss() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a65c34458c4cdbfaf9f38aaca38fef2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a65c34458c4cdbfaf9f38aaca38fef2");
                    return;
                }
                mCodeArrow.setImageResource(PaladinResolver.a(R.drawable.biz_ic_arrow_down));
            }
        });
        mCountryListAdapter = new PopupListAdapter(this, PopupListAdapter.transform(Arrays.asList(BizConstants.COUNTRY_ARRAY), true));
        mCountryListPopup.setAdapter(mCountryListAdapter);
    }

    /**
     * Does nothing when the popup is already open, so a second tap on mHeadCode does not show it
     * twice.
     */
    public void showPopupWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fa04fe132de4384bea134e66aa383491", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fa04fe132de4384bea134e66aa383491");
            return;
        }
        if (mCountryListPopup != null && !mCountryListPopup.isShowing()) {
            mCountryListPopup.show();
            mCodeArrow.setImageResource(PaladinResolver.a(R.drawable.biz_ic_arrow_up));
            // ListPopupWindow creates its ListView in show(), so this lookup has to come after
            // show() and can still come back null.
            final ListView listView = mCountryListPopup.getListView();
            if (listView != null) {
                // A new item-click subscription is made each time the popup is opened.
                RxAdapterView.itemClicks(listView).subscribe(new Action1<Integer>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void call(Integer position) {
                        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "1b3933bff09969d2dfd4d03839bbefcb", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "1b3933bff09969d2dfd4d03839bbefcb");
                            return;
                        }
                        // Clears the previously selected entry and stops at the first one found,
                        // on the assumption that at most one item is selected at a time.
                        for (PopupListAdapter.ItemModel item : (List<PopupListAdapter.ItemModel>) mCountryListAdapter.getData()) {
                            if (item.isSelected()) {
                                item.setSelected(false);
                                break;
                            }
                        }
                        PopupListAdapter.ItemModel item = (PopupListAdapter.ItemModel) mCountryListAdapter.getItem(position);
                        item.setSelected(true);
                        // The chosen item's text becomes the country code that the captcha and
                        // commit handlers later pass through AccountUtils.getI18nCode.
                        mHeadCode.setText(item.getText());

                        // The adapter is refreshed before dismissing so the new selection shows
                        // the next time the list opens. dismiss also fires the listener that
                        // resets the arrow.
                        mCountryListAdapter.notifyDataSetChanged();
                        mCountryListPopup.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Called by the presenter once step one succeeds. The guard stops at the last page. For
     * example, from 0 it moves to 1 and flips the view once, and a second call at 1 changes
     * nothing.
     */
    @Override
    public void showNextPager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a769c99bdbeeb3e01551d384a862e2fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a769c99bdbeeb3e01551d384a862e2fa");
            return;
        }
        if (pagerPosition < 1) {
            pagerPosition++;
            stepPosition(pagerPosition);
            mMFlipper.showNext();
        }
    }

    /**
     * Syncs the step header and the commit button with the given page. The button is disabled on
     * every change until that page's text streams enable it again.
     */
    private void stepPosition(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "71cf1b05a2295b307d588c14bd57c448", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "71cf1b05a2295b307d588c14bd57c448");
            return;
        }
        mStepView.setStepPosition(position);
        mCommitBtn.setEnabled(false);
        if (position == 0) {
            mCommitBtn.setText(R.string.biz_next_step);
        } else if (position == 1) {
            mCommitBtn.setText(R.string.biz_sign_up);
            // The sign-up hook runs after the default label is set, so it can replace the page-two
            // button text.
            EpassportPlugins.getInstance().getEpassportSignUpHook().onChangeButtonText(mCommitBtn);
        }
    }

    /**
     * The countdown itself lives in SignUpUtils and changes mCaptchaBtn. While its label differs
     * from biz_retrieve_code, the phone-text stream keeps the button disabled.
     */
    @Override
    public void countdownMsgCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "37fbc94c2f0dfbf70d9f530a3db2f80f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "37fbc94c2f0dfbf70d9f530a3db2f80f");
            return;
        }
        SignUpUtils.countdownMsgCode(mCaptchaBtn);
    }

    @Override
    public void showToast(String mesg) {
        if (PatchProxy.isSupport(new Object[]{mesg}, this, changeQuickRedirect, false, "8f4b3525818d29324fb5a9203a8b53f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mesg}, this, changeQuickRedirect, false, "8f4b3525818d29324fb5a9203a8b53f0");
            return;
        }
        ToastUtil.show(this, mesg);
    }

    /**
     * Exposes the dropdown so other code can inspect or control it. It is null until
     * initPopupWindow has run.
     */
    public ListPopupWindow getCountryListPopup() {
        return mCountryListPopup;
    }

    //注册成功后点击确定提示框
    public void showSuccessDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc32f6e1cf47bdae203226bca205fddd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc32f6e1cf47bdae203226bca205fddd");
            return;
        }
        // The left button does nothing. The right button closes the dialog and then finishes this
        // activity.
        SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder();
        builder.setContent("注册正常")
                .setRightBtnText("我知道了")
                .setOnBtnClickListener(new SimpleDialogFragment.OnDialogBtnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onLeftBtnClick(View view, DialogFragment fragment) {

                    }

                    @Override
                    public void onRightBtnClick(View view, DialogFragment fragment) {
                        if (PatchProxy.isSupport(new Object[]{view, fragment}, this, changeQuickRedirect, false, "db98a889c81af5c618b059d8442f00c6", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{view, fragment}, this, changeQuickRedirect, false, "db98a889c81af5c618b059d8442f00c6");
                            return;
                        }
                        fragment.dismiss();
                        finish();
                    }
                }).build().show(getSupportFragmentManager(), "showSuccessDialog");
    }

    @Override
    public void signUpSuccess(User user) {
        if (PatchProxy.isSupport(new Object[]{user}, this, changeQuickRedirect, false, "c8b915c8730c8860e391aea9a2bcc0bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{user}, this, changeQuickRedirect, false, "c8b915c8730c8860e391aea9a2bcc0bc");
            return;
        }
        // Account info is saved before anyone is notified, so listeners already see the stored
        // account.
        BizPersistUtil.saveAccountInfo(this, user);
        EPassportSDK.ISignUpCallback signUpCallback = AccountGlobal.INSTANCE.getSignUpCallback();
        // A global callback, if present, gets the result and is then reset, which makes it
        // one-shot. The hook is used only when no callback is set.
        if (signUpCallback != null) {
            signUpCallback.onSignUpSuccess(SignUpActivity.this, user);
            AccountGlobal.INSTANCE.resetSignUpCallback(SignUpActivity.this);
        } else {
            EpassportPlugins.getInstance().getEpassportSignUpHook().onSuccess(this, user);
        }

    }

    @Override
    public void signUpFailure(Throwable t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, "1fe2cd557d6a3b42c65f31aaff1e53e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, "1fe2cd557d6a3b42c65f31aaff1e53e7");
            return;
        }
        // Uses the same routing as signUpSuccess but saves nothing. The global callback is cleared
        // after it is notified.
        EPassportSDK.ISignUpCallback signUpCallback = AccountGlobal.INSTANCE.getSignUpCallback();
        if (signUpCallback != null) {
            signUpCallback.onSignUpFailure(SignUpActivity.this, t);
            AccountGlobal.INSTANCE.resetSignUpCallback(SignUpActivity.this);
        } else {
            EpassportPlugins.getInstance().getEpassportSignUpHook().onFailure(this, t);
        }
    }

    @Override
    public void handleThrowable(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "5ad21a63ec9ca2b2dae4fea21be392b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "5ad21a63ec9ca2b2dae4fea21be392b7");
            return;
        }
        // Error display and handling are delegated entirely to BizErrorHelper with this activity
        // as context.
        BizErrorHelper.handleThrowable(this, throwable);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e4c3611f27c622da75b96d800fbb8da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e4c3611f27c622da75b96d800fbb8da");
            return;
        }
        super.onDestroy();
        // 注销 Unregister SignUp Hook
        EpassportPlugins.getInstance().unregisterEpassportSignUpHook();
    }
}
