/*
 * Runs a phone-number sign-up form with a calling-code dropdown, an SMS code field with a get-code
 * button, and a register button. Tapping get-code validates the phone, strips spaces and asks the
 * presenter to send an SMS with the current interCode. On success a 60-second CaptchaTimer locks
 * and relabels that button. Register sends interCode, phone and code to the presenter, whose
 * result callbacks return early once the activity is finishing and otherwise mostly let the
 * EPassportSdkPlugins sign-up hook act before the default toast or dialog. Title, subtitle and
 * login-link visibility survive recreation through the saved-state bundle, while interCode is
 * reset from the SDK default.
 */
package com.meituan.epassport.base.signup;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.constants.EPassportConstants;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.plugins.EPassportSdkPlugins;
import com.meituan.epassport.base.staterx.StateObservable;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.ui.PrivacyView;
import com.meituan.epassport.base.ui.SimpleActionBar;
import com.meituan.epassport.base.utils.DensityUtil;
import com.meituan.epassport.base.utils.EpassportTextUtils;
import com.meituan.epassport.base.utils.LifecycleUtils;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.base.widgets.EPassportFormEditText;
import com.meituan.epassport.base.widgets.dropdown.EPassportDropDown;
import com.meituan.epassport.base.widgets.dropdown.MobileDropModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class EPassportSignUpFragment extends BaseFragment implements IEPassportSignUpView , EPassportFormEditText.EditTextChange {

    /**
     * Same value that onSignUpFailed compares the server error code against, as a literal, to show
     * the dialog with the go-to-login option.
     */
    public static final int HAVE_SIGN_UP = 1047;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1079194555290457042L);
    }

    public EPassportFormEditText phoneForm;
    public EPassportFormEditText captchaForm;
    public TextView registerButton;
    public TextView captchaButton;
    public PrivacyView privacyView;

    public EPassportSignUpPresenter signUpPresenter;
    /**
     * Calling code sent with every SMS and sign-up request. It starts from the SDK manager's value
     * and is replaced when the user picks a dropdown item.
     */
    public int interCode;

    /**
     * At most one timer is kept: onSendSmsSuccess cancels the previous one before creating a new
     * one, and onDestroy cancels it.
     */
    public CaptchaTimer captchaTimer;
    public String titleName;
    public String smallTitleName;
    public boolean isShowLogin;//是否显示去登陆

    /**
     * The framework recreates fragments through this no-arg constructor, so these defaults apply
     * first and onCreate then overwrites them from the saved bundle.
     */
    public EPassportSignUpFragment() {
        interCode = EPassportSdkManager.getInterCode();
        isShowLogin=true;
    }
    /**
     * If PatchProxy accepts the dispatch, the fragment it returns is used and the body is skipped;
     * the same guard opens most methods below. Values go in through setters, not an arguments
     * bundle, so onSaveInstanceState and onCreate are what carry them across recreation.
     */
    public static EPassportSignUpFragment instance(String titleName,String smallTitleName,boolean isShowLogin){
        Object[] args = {titleName, smallTitleName, new Byte(isShowLogin ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "75b0000c597e10795b121e7e3e066d26", 4611686018427387904L)) {
            return (EPassportSignUpFragment) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "75b0000c597e10795b121e7e3e066d26");
        }
        EPassportSignUpFragment mEPassportSignUpFragment=new EPassportSignUpFragment();
        mEPassportSignUpFragment.setShowLogin(isShowLogin);
        mEPassportSignUpFragment.setTitleName(titleName);
        mEPassportSignUpFragment.setSmallTitleName(smallTitleName);
        return mEPassportSignUpFragment;
    }
    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setSmallTitleName(String smallTitleName) {
        this.smallTitleName = smallTitleName;
    }

    public void setShowLogin(boolean showLogin) {
        isShowLogin = showLogin;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null means first creation, so the values set by instance() are kept. On recreation they
        // are read back under the keys onSaveInstanceState writes, and isShowLogin falls back to
        // true if absent.
        if (savedInstanceState != null) {
            titleName = savedInstanceState.getString("titleName");
            smallTitleName = savedInstanceState.getString("smallTitleName");
            isShowLogin = savedInstanceState.getBoolean("isShowLogin", true);
        }
        // The presenter gets this fragment as its view and is told about onPause and onDestroy
        // below; a new one is made on every onCreate.
        signUpPresenter = new EPassportSignUpPresenter(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in onCreate, or the title and login-link settings
        // are lost after recreation.
        super.onSaveInstanceState(outState);
        outState.putString("titleName", titleName);
        outState.putString("smallTitleName", smallTitleName);
        outState.putBoolean("isShowLogin", isShowLogin);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(Paladin.trace(R.layout.epassport_sign_up_fragment_layout), container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);

    }

    /**
     * Looks up and configures every view, then attaches listeners. The fields assigned here
     * (phoneForm, captchaForm, registerButton, captchaButton) are read later by the click
     * handlers, the presenter callbacks and CaptchaTimer, so those assume this has run.
     */
    public void initView(final View contentView) {

        SimpleActionBar bar = (SimpleActionBar) contentView.findViewById(R.id.title_bar);
        TextView titleView=(TextView) contentView.findViewById(R.id.title_view);
        TextView titleSmallView=(TextView) contentView.findViewById(R.id.title_view_small);
        // An empty title leaves whatever text the layout already holds.
        if(!TextUtils.isEmpty(titleName)){
            titleView.setText(titleName);
        }
        // An empty subtitle hides the view entirely; the activity passes "", so there it is GONE.
        if(TextUtils.isEmpty(smallTitleName)){
            titleSmallView.setVisibility(View.GONE);
        }else{
            titleSmallView.setVisibility(View.VISIBLE);
            titleSmallView.setText(smallTitleName);
        }
        phoneForm = (EPassportFormEditText) contentView.findViewById(R.id.user_register_phone);
        captchaForm = (EPassportFormEditText) contentView.findViewById(R.id.user_register_captcha);
        registerButton = (TextView) contentView.findViewById(R.id.user_register_button_submit);
        registerButton.setBackgroundResource(BizThemeManager.THEME.getBtnDrawableResId());
        TextView view = (TextView) contentView.findViewById(R.id.user_register_login);
        privacyView = (PrivacyView) contentView.findViewById(R.id.privacy_view);

        registerButton.setText(EpassportTextUtils.getI18nText("ep_sdk_register","注册"));

        // Html.fromHtml renders the two localized phrases side by side, with the second one in
        // orange.
        view.setText(Html.fromHtml(String.format("%s <font color=\"#FE8C00\">%s</font>",EpassportTextUtils.getI18nText("ep_sdk_do_you_already_have_an_account","已有账号？"),EpassportTextUtils.getI18nText("ep_sdk_go_login","去登录"))));
        if(isShowLogin){
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }
        // The get-code button is built in code and appended to the right of the SMS field. It
        // starts disabled and is enabled by resetRegisterBtnState once the phone field has text.
        captchaButton = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        captchaButton.setLayoutParams(layoutParams);
        captchaButton.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.epassport_sign_up_color_get_captcha));
        captchaButton.setEnabled(false);
        captchaButton.setTextSize(14);
       captchaButton.setText(EpassportTextUtils.getI18nText("ep_sdk_get_verification_code",StringUtils.getString(R.string.epassport_retrieve_code)));
        captchaForm.addRightView(captchaButton);
        captchaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object[] args = {v};
                if (PatchProxy.isSupport(args, EPassportSignUpFragment.this, changeQuickRedirect, false, "5da7d1d486e8ad222c648062456eff6c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, EPassportSignUpFragment.this, changeQuickRedirect, false, "5da7d1d486e8ad222c648062456eff6c");
                    return;
                }
                getCaptcha();
            }
        });
        // The calling-code dropdown sits to the left of the phone input.
        phoneForm.addLeftView(interCodeDropDown());

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object[] args = {v};
                if (PatchProxy.isSupport(args, EPassportSignUpFragment.this, changeQuickRedirect, false, "086e26f3ec8544e6300153ef98ab424d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, EPassportSignUpFragment.this, changeQuickRedirect, false, "086e26f3ec8544e6300153ef98ab424d");
                    return;
                }
                register();

            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object[] args = {v};
                if (PatchProxy.isSupport(args, EPassportSignUpFragment.this, changeQuickRedirect, false, "cc7913329c4e47748f3e76dcebfc00d5", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, EPassportSignUpFragment.this, changeQuickRedirect, false, "cc7913329c4e47748f3e76dcebfc00d5");
                    return;
                }
                // Clicks are ignored while the activity finishes. A hook returning true has
                // handled navigation; otherwise the SDK's login activity is started.
                if (LifecycleUtils.isActivityFinish(getActivity())) {
                    return;
                }
                if (!EPassportSdkPlugins.getEPassportSignUpHook().onLoginClick(getActivity())) {
                    EPassportSdkManager.startLoginActivity(getContext());
                }
            }
        });
        phoneForm.setTextChangeListener(this);
        captchaForm.setTextChangeListener(this);
        captchaForm.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Object[] args = {v, new Integer(keyCode), event};
                if (PatchProxy.isSupport(args, EPassportSignUpFragment.this, changeQuickRedirect, false, "5647b585caa4dc44ec77f8936a0da4c0", 4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(args, EPassportSignUpFragment.this, changeQuickRedirect, false, "5647b585caa4dc44ec77f8936a0da4c0");
                }
                // Only the key-down of Enter is consumed, and it submits only when the register
                // button is enabled. Enter is swallowed even when disabled; other keys and the
                // key-up fall through.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (registerButton.isEnabled()) {
                        register();
                    }
                    return true;
                }
                return false;
            }
        });

        bar.showLeftImage();
        // Binds the register button's state to the privacy view and both edit texts together,
        // which is what the Enter handler's isEnabled check relies on.
        StateObservable.assemble()
                .appendObservable(privacyView)
                .appendTextView(phoneForm.getEditText())
                .appendTextView(captchaForm.getEditText())
                .subscribe(registerButton);

        phoneForm.setContentViewHint(EpassportTextUtils.getI18nText("ep_sdk_input_phone_number","输入手机号"));
        phoneForm.setLabelViewText(EpassportTextUtils.getI18nText("ep_sdk_phone_number","手机号"));
        captchaForm.setContentViewHint(EpassportTextUtils.getI18nText("ep_sdk_enter_sms_code","输入短信验证码"));
        captchaForm.setLabelViewText(EpassportTextUtils.getI18nText("ep_sdk_verification_code","验证码"));

    }

    /**
     * Builds the calling-code dropdown from INTER_CODE_ARRAY, labelled with the SDK's current
     * display name. A selection updates both the label and interCode.
     */
    private View interCodeDropDown() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5c59b57de6e4e638fb321340e0c56579", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "5c59b57de6e4e638fb321340e0c56579");
        }

        final List<MobileDropModel> valueArray = EPassportConstants.INTER_CODE_ARRAY;
        final EPassportDropDown view = new EPassportDropDown<MobileDropModel>(getFragmentActivity());
        view.setData(valueArray);
        view.setText(EPassportSdkManager.getInterCodeShowName());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // setCompoundDrawables draws with the drawable's own bounds, so the arrow is given
        // explicit 12dp square bounds first; without them it would not show at the intended size.
        int pixelSize = DensityUtil.dip2px(getContext(), 12);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Drawable selectorDrawable = ContextCompat.getDrawable(getContext(), Paladin.trace(R.drawable.epassport_dropdown_arrow));
        if (selectorDrawable != null) {
            selectorDrawable.setBounds(0, 0, pixelSize, pixelSize);
            view.setCompoundDrawables(null, null, selectorDrawable, null);
        }
        int padding = DensityUtil.dip2px(getContext(),5);
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object[] clickArgs = {view, v};
                if (PatchProxy.isSupport(clickArgs, null, changeQuickRedirect, true, "b7bb9806533ce13b82c5e765b20cb036", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, null, changeQuickRedirect, true, "b7bb9806533ce13b82c5e765b20cb036");
                    return;
                }
                // A click while the dropdown is selected only clears the selection instead of
                // opening the list again; otherwise the list is shown.
                if (v.isSelected()) {
                    v.setSelected(false);
                } else {
                    view.showDropDown();
                }
            }
        });
        // Items that are not MobileDropModel are ignored. Picking one shows its nickname and
        // stores its value in interCode, which the next sendSms or signUp call sends.
        view.setOnItemClickListener(object -> {
            Object[] itemArgs = {view, object};
            if (PatchProxy.isSupport(itemArgs, EPassportSignUpFragment.this, changeQuickRedirect, false, "8498af84c0cfdab69413c5184d95a226", 4611686018427387904L)) {
                PatchProxy.accessDispatch(itemArgs, EPassportSignUpFragment.this, changeQuickRedirect, false, "8498af84c0cfdab69413c5184d95a226");
                return;
            }
            if (object instanceof MobileDropModel) {
                MobileDropModel model = (MobileDropModel) object;
                view.setText(model.getNickName());
                interCode = model.getValue();
            }
        });


        return view;
    }

    /**
     * Only the get-code button is touched: it is enabled whenever the phone field is non-empty,
     * e.g. typing a single digit enables it. It runs from afterTextChange for either form.
     */
    private void resetRegisterBtnState() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "65a2fc64290e44d817d2405b6b357f97", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "65a2fc64290e44d817d2405b6b357f97");
            return;
        }
        captchaButton.setEnabled(!phoneForm.checkIsEmpty());
    }

    /**
     * No local validation here. Spaces are stripped from the phone, e.g. "12 34" becomes "1234",
     * and the SMS code is passed as typed.
     */
    private void register() {
        String smsCode = captchaForm.getText();
        String mobile = phoneForm.getText().replace(" ", "");
        signUpPresenter.signUp(interCode, mobile, smsCode);
    }

    /**
     * Returns false and shows the "phone not entered" error when the text is blank after removing
     * spaces. A null view also gives false, with no message.
     */
    public boolean checkMobile(final EPassportFormEditText mobileInputView) {
        Object[] args = {mobileInputView};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "05c02d3c3dc200e61c28712f8aa3f237", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "05c02d3c3dc200e61c28712f8aa3f237");
        }
        if (mobileInputView != null) {
            String mobile = mobileInputView.getText().replace(" ", "");
            if (StringUtils.isBlank(mobile)) {
                mobileInputView.setErrorMsg(EpassportTextUtils.getI18nText("ep_sdk_phone_not_entered",mobileInputView.getContext().getString(R.string.epassport_register_error_need_phone)));
                mobileInputView.setErrorViewState();
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Stops at the inline error when the phone is blank; otherwise it sends the space-stripped
     * number with the current interCode.
     */
    private void getCaptcha() {
        if (!checkMobile(phoneForm)) {
            return;
        }
        String mobile = phoneForm.getText().replace(" ", "");
        signUpPresenter.sendSms(interCode, mobile);
    }

    /**
     * The hook is notified but cannot suppress the toast or the countdown here, unlike in the
     * other callbacks.
     */
    @Override
    public void onSendSmsSuccess() {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        EPassportSdkPlugins.getEPassportSignUpHook().onSendMsgSuccess(getActivity());
        if (getContext() != null) {
            ToastUtil.show(getContext() ,EpassportTextUtils.getI18nText("ep_sdk_verification_code_sent_successfully",StringUtils.getString(R.string.epassport_sms_send_success)));
        }

        // Cancelling first keeps two timers from writing to the same button.
        if (captchaTimer != null) {
            captchaTimer.cancel();
        }
        captchaTimer = new CaptchaTimer(this);
        captchaTimer.start();
    }

    @Override
    public void onSendSmsFailed(Throwable e) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        if (!EPassportSdkPlugins.getEPassportSignUpHook().onSendMsgError(getActivity(), e)) {
            if (e instanceof ServerException) {
                showToast(((ServerException) e).getErrorMsg());
            } else if (e != null) {
                showToast(e.getMessage());

            }
        }
    }

    /**
     * Two hook overloads are tried in order. The one taking interCode and the phone can end
     * handling completely; the second, when it returns true, suppresses the success toast.
     */
    @Override
    public void onSignUpSuccess(TokenBaseModel model) {
        Object[] args = {model};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3d4ae34de9bbb1559a10e06a651f4c0e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3d4ae34de9bbb1559a10e06a651f4c0e");
            return;
        }

        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }

        // The phone is read from the field at callback time and stripped of spaces the same way
        // register() does.
        String mobile = phoneForm.getText().replace(" ", "");
        if (EPassportSdkPlugins.getEPassportSignUpHook().onSignUpSuccess(getActivity(), model, interCode, mobile)) {
            return;
        }

        if (!EPassportSdkPlugins.getEPassportSignUpHook().onSignUpSuccess(getActivity(), model)) {
            ToastUtil.show(getContext(), EpassportTextUtils.getI18nText("ep_sdk_merchant_registration_success",getString(R.string.epassport_register_success)));
        }
    }

    @Override
    public void onSignUpFailed(Throwable e) {
        Object[] args = {e};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "86925c6e4748f6f98ec49995d8eac1cd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "86925c6e4748f6f98ec49995d8eac1cd");
            return;
        }
        // This runs before any early return, so every failure re-enables the register button, even
        // when the activity is finishing or a hook handles the error.
        registerButton.setEnabled(true);
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }

        if (EPassportSdkPlugins.getEPassportSignUpHook().onSignUpFail(getActivity(), e)) {
            return;
        }

        // If the hook declines and the error is not a ServerException, nothing is shown.
        if (e instanceof ServerException) {
            ServerException exception = (ServerException) e;
            // For code 1047 a dialog offers going to login. The negative button has no listener,
            // so it only dismisses and leaves the user to edit the number. Other server codes show
            // their message as a toast.
            if (exception.getErrorCode() == 1047) {
                new AlertDialog.Builder(getContext())
                        .setTitle("温馨提示")
                        .setMessage(exception.message)
                        .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Object[] clickArgs = {dialog, new Integer(which)};
                                if (PatchProxy.isSupport(clickArgs, EPassportSignUpFragment.this, changeQuickRedirect, false, "359d36e7a0fdcdd8f3b7300bd4969aaf", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(clickArgs, EPassportSignUpFragment.this, changeQuickRedirect, false, "359d36e7a0fdcdd8f3b7300bd4969aaf");
                                    return;
                                }
                                EPassportSdkManager.startLoginActivity(getContext());
                            }
                        })
                        .setNegativeButton("更换手机号", null)
                        .create().show();
            } else {
                ToastUtil.show(getContext(), exception.message);
            }

        }
    }


    /**
     * Also used by interCodeDropDown to construct the dropdown view.
     */
    @Override
    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        showProgress(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter is told about the pause after the framework's own handling.
        signUpPresenter.onPause();
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled before teardown so no tick or finish callback touches the button
        // after the fragment is destroyed.
        if (captchaTimer != null) {
            captchaTimer.cancel();
        }
        super.onDestroy();
        signUpPresenter.onDestroy();
    }

    @Override
    public void afterTextChange(Editable s) {
        Object[] args = {s};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f19c3d18e87a7ab4e458f1426abacecc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f19c3d18e87a7ab4e458f1426abacecc");
            return;
        }
        resetRegisterBtnState();
    }


    // Counts down the wait before a new SMS code can be requested.
    private static class CaptchaTimer extends CountDownTimer {

        /**
         * One tick per second over RETRY_TIME = 1000 * 60 = 60000 ms, i.e. a 60-second wait.
         */
        public static final long DEFAULT_INTERVAL = 1000;
        public static final long RETRY_TIME = DEFAULT_INTERVAL * 60;
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Held weakly so a running timer does not keep a discarded fragment reachable; each
         * callback returns quietly once it has been cleared.
         */
        public WeakReference<EPassportSignUpFragment> weakReference;

        public CaptchaTimer(EPassportSignUpFragment fragment) {
            super(RETRY_TIME, DEFAULT_INTERVAL);
            Object[] args = {fragment};
            // When the dispatch is taken, weakReference stays null and both callbacks return at
            // their null check.
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3107e2998e4bc6f07dce6af061e17f90", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3107e2998e4bc6f07dce6af061e17f90");
                return;
            }
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void onFinish() {
            if (weakReference == null) {
                return;
            }
            EPassportSignUpFragment fragment = weakReference.get();
            if (fragment == null) {
                return;
            }
            fragment.captchaButton.setText(EpassportTextUtils.getI18nText("ep_sdk_retrieve_again",fragment.getString(R.string.epassport_sign_up_reget_mv)));
            fragment.captchaButton.setTextColor(ContextCompat.getColorStateList(fragment.getContext(), R.color.epassport_sign_up_color_get_captcha));
            fragment.captchaButton.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (weakReference == null) {
                return;
            }
            EPassportSignUpFragment fragment = weakReference.get();
            if (fragment == null) {
                return;
            }
            fragment.captchaButton.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.color_999999));
            fragment.captchaButton.setEnabled(false);

            HashMap<String, Object> valueMap = new HashMap<>();
            valueMap.clear();
            valueMap.put("time",millisUntilFinished / 1000);
            fragment.captchaButton.setText(EpassportTextUtils.getI18nText("ep_sdk_retry_after_seconds_s",valueMap, String.format(fragment.getString(R.string.epassport_sign_up_reget_mv_time), millisUntilFinished / 1000)));
        }
    }
}
