/*
 * Screen for binding a phone number to the account. The user enters a number, and picks a country
 * code from a popup list when the theme shows region codes. They then request an SMS code, type it
 * and submit. onCreate finds the views first, then creates the presenter, then wires RxBinding
 * streams in initEvent; those streams read the views and call the presenter's sendRetrieveCode and
 * verifySms. The presenter reports back through the view methods: countdown and send-button state,
 * toasts, a resume dialog whose stream it fetches via publishBindObservable, and the bind outcome,
 * which goes to a globally registered callback when one exists.
 */
package com.meituan.epassport.modules.bindphone.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.android.paladin.b;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.base.BaseActivity;
import com.meituan.epassport.base.SchedulerProvider;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.BizConstants;
import com.meituan.epassport.dialog.BindResumeDialog;
import com.meituan.epassport.modules.bindphone.BindPhoneContract;
import com.meituan.epassport.modules.bindphone.presenter.BindPhonePresenter;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.RetrieveInfo;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.utils.AccountUtils;
import com.meituan.epassport.utils.ObservableUtil;
import com.meituan.epassport.base.utils.RegularUtils;
import com.meituan.epassport.utils.ToastUtil;
import com.meituan.epassport.widgets.popupListWindow.PopupListAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.FuncN;

public class BindPhoneActivity extends BaseActivity implements BindPhoneContract.View {

    static {
        b.a("902b0efd9e216c84c7dba9dcf126c379");
    }

    /**
     * Created in onCreate before initEvent, because every click pipeline built there calls into
     * it; onDestroy unsubscribes it.
     */
    private BindPhoneContract.Presenter mPresenter;

    private TextView mTvPhoneLeft;
    private TextView mTvMsgCodeLeft;
    private TextView mTvCountryLeft;

    /**
     * Holds the chosen country code as text. Besides feeding the retrieve stream, it is read
     * directly when request info is built and when the complete click is filtered.
     */
    private TextView mTvCountryCode;

    private ViewGroup mVGPhone;
    private ViewGroup mVGMsgCode;
    private ViewGroup mVGCountry;

    private AutoCompleteTextView mTvPhone;
    /**
     * Stays null until showBindDialogFragment runs; publishBindObservable returns an empty stream
     * while it is null.
     */
    protected BindResumeDialog mBindResumeDialog;
    private AutoCompleteTextView mTvMsgCode;
    private Button mBtnSentMsgCode;
    private Button mCompleteBtn;
    private ImageView mIvClearPhone;
    private ImageView mIvClearMsgCode;

    private ImageView mIvCountryArrow;
    /**
     * Both this and the popup below stay null unless the theme shows region codes, which is why
     * showCountryListPopupWindow checks for null first.
     */
    private PopupListAdapter mCountryListAdapter;
    private ListPopupWindow mCountryListPopup;

    private TextView mForgetAccOrPwdMobile;
    private View mTvWaimaiSignUp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the mobile-login layout; initView later hides its warning and sign-up views and
        // relabels the main button.
        initContentView(b.a(R.layout.biz_mobile_login), true);
        showBackButton();
        setBackButtonImage(BizThemeManager.THEME.getBackButtonDrawable());
        setToolbarTitle(getString(R.string.biz_bind_phone));

        // Must exist before initEvent, since the click subscriptions made there call the presenter
        // directly.
        mPresenter = createPresenter();

        // Runs before initEvent, which binds its streams to the view fields assigned here;
        // reversing the order would bind to null fields.
        initView();
        initEvent();

        setBackPressedCallback(AccountGlobal.INSTANCE.getBackPressedCallback());
    }

    /**
     * Public and non-final, so a subclass can supply a different presenter without changing
     * onCreate.
     */
    public BindPhoneContract.Presenter createPresenter() {
        return new BindPhonePresenter(this, SchedulerProvider.getInstance());
    }

    @Override
    public void onDestroy() {
        // Cancels presenter work when the activity is destroyed.
        mPresenter.unSubscribe();
        super.onDestroy();
    }

    private void initEvent() {
        // RxBinding's textChanges emits the current text on subscribe, so each combineLatest below
        // gets its first value without the user typing.
        Observable<CharSequence> phoneObservable = RxTextView.textChanges(mTvPhone);
        Observable<CharSequence> countryCodeObservable = RxTextView.textChanges(mTvCountryCode);
        Observable<CharSequence> msgCodeObservable = RxTextView.textChanges(mTvMsgCode);

        //键盘Enter键，获取验证码
        mTvMsgCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 如果是回车
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN
                        && mBtnSentMsgCode.isEnabled()) {
                    mBtnSentMsgCode.performClick();
                }
                // Returning false leaves the key event unconsumed, so the field's default Enter
                // handling still runs.
                return false;
            }
        });

        Observable<Boolean> phoneClearEnabled = RxView.focusChanges(mTvPhone);
        Observable<Boolean> msgCodeClearEnabled = RxView.focusChanges(mTvMsgCode);

        ObservableUtil.handleClearBtn(mIvClearPhone, phoneObservable, phoneClearEnabled);
        ObservableUtil.handleClearBtn(mIvClearMsgCode, msgCodeObservable, msgCodeClearEnabled);

        ObservableUtil.handleClearBtnClick(mIvClearPhone, mTvPhone);
        ObservableUtil.handleClearBtnClick(mIvClearMsgCode, mTvMsgCode);

        // The country popup and its click handlers exist only when region codes are shown;
        // otherwise no country stream handlers are set up.
        if (BizThemeManager.THEME.isShowRegionCode()) {
            mCountryListAdapter = new PopupListAdapter(BindPhoneActivity.this,
                    PopupListAdapter.transform(Arrays.asList(BizConstants.COUNTRY_ARRAY), true));
            mCountryListPopup = new ListPopupWindow(BindPhoneActivity.this);
            mCountryListPopup.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NEEDED);
            mCountryListPopup.setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            // Pairs with showCountryListPopupWindow, which switches the arrow up on show; any
            // dismissal, including after an item click, switches it back down.
            mCountryListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mIvCountryArrow.setImageResource(
                            b.a(R.drawable.biz_ic_arrow_down));
                }
            });
            mCountryListPopup.setModal(true);
            mCountryListPopup.setAnchorView(mVGCountry);
            mCountryListPopup.setAdapter(mCountryListAdapter);
            RxView.clicks(mTvCountryCode).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    showCountryListPopupWindow();
                }
            });
            // Unlike a tap on the code text, the arrow rebuilds the adapter data from
            // COUNTRY_ARRAY before showing, so the list starts from fresh items rather than the
            // current selection marks.
            RxView.clicks(mIvCountryArrow).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    mCountryListAdapter.setData(
                            PopupListAdapter.transform(Arrays.asList(BizConstants.COUNTRY_ARRAY),
                                    true));
                    showCountryListPopupWindow();
                }
            });

        }

        // Holds a single validation, so the combineLatest below only relays that one value.
        List<Observable<Boolean>> validations = new ArrayList<>();
        Observable<Boolean> phoneValidation = phoneObservable
                .map(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence) {
                        // All three must hold. For example, if the user types a valid number while
                        // the button shows countdown or sent text, the result is false. The button
                        // then stays disabled until countdown reaches zero and restores the
                        // retrieve label.
                        return !TextUtils.isEmpty(charSequence) &&
                                RegularUtils.isMobileSimple(charSequence.toString()) &&
                                TextUtils.equals(mBtnSentMsgCode.getText(),
                                        getString(R.string.biz_retrieve_code));
                    }
                });
        validations.add(phoneValidation);

        // With one source, args[0] is the phone check itself.
        Observable.combineLatest(validations, new FuncN<Boolean>() {
            @Override
            public Boolean call(Object... args) {
                return ((Boolean) args[0]);
            }
        })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        mBtnSentMsgCode.setEnabled(aBoolean);
                    }
                });

        //获取验证码
        List<Observable<CharSequence>> sentMsgCodeInputs = new ArrayList<>();
        sentMsgCodeInputs.add(phoneObservable);
        sentMsgCodeInputs.add(countryCodeObservable);
        // Emits a new RetrieveInfo whenever the phone or the country-code text changes. The
        // intercode is read from the view rather than from args[1], which only serves as a
        // trigger.
        Observable<RetrieveInfo> retrieveInfoObservable = Observable.combineLatest(
                sentMsgCodeInputs, new FuncN<RetrieveInfo>() {
                    @Override
                    public RetrieveInfo call(Object... args) {
                        RetrieveInfo retrieveInfo = new RetrieveInfo();
                        retrieveInfo
                                .setPartType(AccountGlobal.INSTANCE
                                        .getAccountParams().getPartType());
                        retrieveInfo.setMobile(args[0].toString());
                        retrieveInfo.setIntercode(
                                AccountUtils.getI18nCode(
                                        mTvCountryCode.getText().toString()));
                        return retrieveInfo;
                    }
                });

        // withLatestFrom pairs each click with the newest RetrieveInfo and drops clicks made
        // before that stream has emitted. The filter then skips requests with an empty mobile.
        RxView.clicks(mBtnSentMsgCode)
                .share()
                .withLatestFrom(retrieveInfoObservable, new Func2<Void, RetrieveInfo, RetrieveInfo>() {
                    @Override
                    public RetrieveInfo call(Void unused, RetrieveInfo retrieveInfo) {
                        return retrieveInfo;
                    }
                })
                .filter(new Func1<RetrieveInfo, Boolean>() {
                    @Override
                    public Boolean call(RetrieveInfo retrieveInfo) {
                        return !TextUtils.isEmpty(retrieveInfo.getMobile());
                    }
                })
                .subscribe(new Action1<RetrieveInfo>() {
                    @Override
                    public void call(RetrieveInfo retrieveInfo) {
                        mPresenter.sendRetrieveCode(retrieveInfo);
                    }
                });

        //绑定请求
        Observable<MobileLoginInfo> infoObservable = Observable.combineLatest(phoneObservable,
                msgCodeObservable, new Func2<CharSequence, CharSequence, MobileLoginInfo>() {
                    @Override
                    public MobileLoginInfo call(CharSequence phone, CharSequence msgCode) {
                        MobileLoginInfo mobileLoginInfo = new MobileLoginInfo();
                        if (BizThemeManager.THEME.isShowRegionCode()) {
                            mobileLoginInfo
                                    .setInterCode(
                                            AccountUtils.getI18nCode(mTvCountryCode.getText()
                                                    .toString()));
                        }
                        mobileLoginInfo.setPartType(
                                AccountGlobal.INSTANCE.getAccountParams().getPartType());
                        mobileLoginInfo.setMobile(phone.toString());
                        mobileLoginInfo.setSmsCode(msgCode.toString());
                        return mobileLoginInfo;
                    }
                });

        // Enables completion when both fields are non-empty, with no format check. For example,
        // phone "138" and code "1" enable it, while clearing either field disables it.
        Observable.combineLatest(phoneObservable.map(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence) {
                        return !TextUtils.isEmpty(charSequence);
                    }
                }), msgCodeObservable.map(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence) {
                        return !TextUtils.isEmpty(charSequence);
                    }
                }),
                new Func2<Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean bool0, Boolean bool1) {
                        return bool0 && bool1;
                    }
                }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                mCompleteBtn.setEnabled(aBoolean);
            }
        });

        RxView.clicks(mCompleteBtn)
                .share()
                .withLatestFrom(infoObservable, new Func2<Void, MobileLoginInfo, MobileLoginInfo>() {
                    @Override
                    public MobileLoginInfo call(Void unused, MobileLoginInfo loginInfo) {
                        return loginInfo;
                    }
                })
                .filter(new Func1<MobileLoginInfo, Boolean>() {
                    @Override
                    public Boolean call(MobileLoginInfo loginInfo) {
                        // Re-reads the widgets at click time rather than trusting the emitted
                        // info, and also requires a country code when region codes are shown.
                        if (BizThemeManager.THEME.isShowRegionCode()) {
                            return !(TextUtils.isEmpty(mTvCountryCode.getText()) ||
                                    TextUtils.isEmpty(mTvPhone.getText()) ||
                                    TextUtils.isEmpty(mTvMsgCode.getText()));
                        } else {
                            return !(TextUtils.isEmpty(mTvPhone.getText()) ||
                                    TextUtils.isEmpty(mTvMsgCode.getText()));
                        }
                    }
                })
                .subscribe(new Action1<MobileLoginInfo>() {
                    @Override
                    public void call(MobileLoginInfo mobileLoginInfo) {
                        mPresenter.verifySms(mobileLoginInfo);
                    }
                });
    }

    /**
     * Returns early when region codes are hidden (popup null) or the popup is already open, so a
     * repeated tap neither re-shows it nor adds another item-click subscription.
     */
    public void showCountryListPopupWindow() {
        if (mCountryListPopup == null || mCountryListPopup.isShowing()) {
            return;
        }
        mCountryListPopup.show();
        mIvCountryArrow.setImageResource(b.a(R.drawable.biz_ic_arrow_up));
        // The list view is fetched only after show(); if it is null, the popup stays open without
        // any item-click handling.
        ListView listView = mCountryListPopup.getListView();
        if (listView == null) {
            return;
        }
        // A new item-click subscription is made each time the popup is shown.
        RxAdapterView.itemClicks(listView).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                // Clears only the first selected item, which keeps single selection as long as at
                // most one item was marked beforehand.
                for (PopupListAdapter.ItemModel itemModel : (List<PopupListAdapter
                        .ItemModel>) mCountryListAdapter.getData()) {
                    if (itemModel.isSelected()) {
                        itemModel.setSelected(false);
                        break;
                    }
                }
                PopupListAdapter.ItemModel itemModel =
                        (PopupListAdapter.ItemModel) mCountryListAdapter
                                .getItem(integer);
                itemModel.setSelected(true);
                // Setting this text emits on the country-code stream, so the retrieve info is
                // rebuilt with the new code.
                mTvCountryCode.setText(itemModel.getText());
                mCountryListAdapter.notifyDataSetChanged();
                // Dismissing fires the listener set in initEvent, which restores the down arrow.
                mCountryListPopup.dismiss();
            }
        });
    }

    private void initView() {
        mVGCountry = (ViewGroup) findViewById(R.id.biz_container_country);
        // When region codes are hidden, the country row is removed from layout, and the complete
        // filter does not require its text.
        mVGCountry.setVisibility(BizThemeManager.THEME.isShowRegionCode() ? View.VISIBLE : View.GONE);
        mVGPhone = (ViewGroup) findViewById(R.id.biz_container_phone);
        mVGMsgCode = (ViewGroup) findViewById(R.id.biz_container_msgcode);

        mIvCountryArrow = (ImageView) findViewById(R.id.biz_ic_country_code_arrow);

        mTvCountryLeft = (TextView) findViewById(R.id.biz_tv_country_code_left);
        mTvPhoneLeft = (TextView) findViewById(R.id.biz_tv_phone_left);
        mTvMsgCodeLeft = (TextView) findViewById(R.id.biz_tv_msgcode_left);

        mTvCountryCode = (TextView) findViewById(R.id.biz_tv_country_code);
        mTvPhone = (AutoCompleteTextView) findViewById(R.id.biz_tv_phone);
        mTvMsgCode = (AutoCompleteTextView) findViewById(R.id.biz_tv_msgcode);

        mIvClearPhone = (ImageView) findViewById(R.id.biz_ic_clear_phone);
        mIvClearMsgCode = (ImageView) findViewById(R.id.biz_ic_clear_msgcode);

        mBtnSentMsgCode = (Button) findViewById(R.id.biz_btn_getCode);
        mCompleteBtn = (Button) findViewById(R.id.biz_login_btn_mobile);
        // The shared layout's login button becomes the bind-completion button.
        mCompleteBtn.setText(getString(R.string.biz_complete));
        mCompleteBtn.setBackgroundResource(BizThemeManager.THEME.getBtnDrawable());
        mForgetAccOrPwdMobile = (TextView) findViewById(R.id.biz_mobile_login_warning_tv);
        mForgetAccOrPwdMobile.setVisibility(View.GONE);
        mTvWaimaiSignUp = findViewById(R.id.biz_waimai_sign_up_tv);
        // Null-checked so the screen still works when the layout has no such view.
        if (mTvWaimaiSignUp != null) {
            mTvWaimaiSignUp.setVisibility(View.GONE);
        }
    }

    @Override
    public void smsAlreadySend() {
        // Replacing the retrieve label keeps the phone validation false, so editing the number
        // cannot re-enable sending.
        mBtnSentMsgCode.setText(R.string.biz_retrieve_code_send);
    }

    @Override
    public void setBtnEnabled(boolean enable) {
        mBtnSentMsgCode.setEnabled(enable);
    }

    @Override
    public void countdown(Integer integer) {
        // For example, countdown(5) shows "5" followed by the format's suffix. At 0, that text is
        // immediately replaced by the retrieve label and the button is re-enabled directly,
        // without waiting for a phone edit.
        mBtnSentMsgCode
                .setText(String.format(Locale.getDefault(), "%ds\u540e\u91cd\u8bd5", integer));
        if (integer == 0) {
            mBtnSentMsgCode.setText(R.string.biz_retrieve_code);
            mBtnSentMsgCode.setEnabled(true);
        }
    }

    @Override
    public void showToast(String text) {
        ToastUtil.show(this, text);
    }

    @Override
    public void bindSuccess(String key) {
        // A registered callback takes over the outcome; the activity neither toasts nor finishes
        // itself on this path.
        EPassportSDK.IBindPhoneCallback bindPhoneCallback = AccountGlobal.INSTANCE.getBindPhoneCallback();
        if (bindPhoneCallback != null) {
            bindPhoneCallback
                    .onBindPhoneSuccess(this, AccountGlobal.INSTANCE.getBindPhoneData(), key);
            // The callback is reset right after use, so a later bind result without a new
            // registration falls back to the default toast path.
            AccountGlobal.INSTANCE.resetBindPhoneCallback(this);
            return;
        }
        // Without a callback, a success toast is shown and the screen closes.
        ToastUtil.show(this, getString(R.string.bind_success));
        finish();
    }

    @Override
    public void bindFailure(Throwable throwable) {
        EPassportSDK.IBindPhoneCallback bindPhoneCallback = AccountGlobal.INSTANCE.getBindPhoneCallback();
        if (bindPhoneCallback != null) {
            bindPhoneCallback.onBindPhoneFailure(this, throwable);
            AccountGlobal.INSTANCE.resetBindPhoneCallback(this);
            return;
        }
        // The screen stays open on this default path, so the user can correct the input and retry.
        ToastUtil.show(this, getString(R.string.bind_phone_failure_message));
    }

    public ListPopupWindow getCountryListPopup() {
        return mCountryListPopup;
    }

    @Override
    public Observable<Void> publishBindObservable() {
        // Before any dialog has been shown, callers get a stream that completes without emitting.
        return mBindResumeDialog == null ? Observable.<Void>empty() :
                mBindResumeDialog.publishObservable();
    }

    @Override
    public void showBindDialogFragment(String content) {
        // Each call creates a new dialog and replaces the field, so publishBindObservable always
        // refers to the latest one.
        mBindResumeDialog = new BindResumeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        mBindResumeDialog.setArguments(bundle);
        // commitAllowingStateLoss avoids the exception a normal commit throws after the activity
        // state is saved; the dialog may then be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .add(mBindResumeDialog, "resumeDialog").commitAllowingStateLoss();
    }
}
