/*
 * Builds a phone sign-up screen in which concrete subclasses decide what happens after sign-up
 * succeeds or fails, and what the two agreement links do. onCreate inflates and binds the views,
 * builds the country-code popup and the clickable agreement text, creates the presenter, then
 * attaches the click listeners and a keyboard listener. The code button and the register button
 * read the phone, SMS code, password and country-code fields, cut the first character off the
 * country code and hand the values to the presenter. The presenter answers through the
 * SignUpContract.View callbacks, which start the code countdown, save the account and forward
 * results to the abstract hooks. Nearly every method first asks PatchProxy whether a replacement
 * is registered and, if so, dispatches to it and skips its own body.
 */
package com.meituan.epassport.component.register;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.epassport.base.BaseActivity;
import com.meituan.epassport.base.SchedulerProvider;
import com.meituan.epassport.constants.BizConstants;
import com.meituan.epassport.core.extra.EditTextFilter;
import com.meituan.epassport.core.view.CountdownButton;
import com.meituan.epassport.core.view.PrettyPasswordInputText;
import com.meituan.epassport.base.utils.ViewUtils;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.modules.signup.SignUpContract;
import com.meituan.epassport.modules.signup.presenter.SignUpPresenter;
import com.meituan.epassport.network.errorhanding.BizErrorHelper;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.track.StatUtil;
import com.meituan.epassport.utils.BizPersistUtil;
import com.meituan.epassport.utils.KeyboardStatusDetector;
import com.meituan.epassport.widgets.popupListWindow.PopupListAdapter;
import com.meituan.epassport.widgets.popupListWindow.PopupListWindowManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Arrays;
import java.util.List;

/**
 * 定制化注册Activity基类
 * 1. 子类实现{@link #onSuccess(User)}、{@link #onFailure(Throwable)}，处理注册结果
 * 2. 子类复写{@link #onPolicyClick()}、{@link #onPrivacyClick()} 实现协议点击响应逻辑
 */
public abstract class AbsPrettyRegisterActivity extends BaseActivity implements SignUpContract.View, KeyboardStatusDetector.KeyboardVisibilityListener {
    /**
     * Passed to every PatchProxy guard in this class; when isSupport returns true for a method,
     * the call goes to accessDispatch and the method's own body never runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private PrettyPasswordInputText password;
    private EditText smsCode;
    private Button registerButton;
    private EditText phoneNumber;
    private CountdownButton countdownButton;
    /**
     * Shows the selected country code; the popup sets its text through toNumber, and its first
     * character is cut off before the value reaches the presenter.
     */
    private TextView countryCode;
    private ImageView imageArrow;

    private ViewGroup registerCountryGroup;
    /**
     * Created in initPopupWindow; a click on the country-code group shows it, and its listener
     * flips imageArrow and writes countryCode.
     */
    private PopupListWindowManager popupListWindowManager;
    private TextView protocolHint;

    /**
     * Anchor view handed to popupListWindowManager.initSelf for the country list.
     */
    private ViewGroup registerParent;
    /**
     * Assigned from createPresenter in onCreate, after initView and before initViewAction; the
     * button listeners dereference it, so it has to be set before any click can arrive.
     */
    private SignUpContract.Presenter signUpPresenter;
    private ImageView imageBack;

    /**
     * This and registerHint are hidden while the soft keyboard is open and shown again when it
     * closes; see onVisibilityChanged.
     */
    private TextView registerText;
    private TextView registerHint;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // If PatchProxy reports a replacement for this method, the call is dispatched there and
        // all of the setup below is skipped.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e1a138f68d7c1193722dfff4bd76731f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e1a138f68d7c1193722dfff4bd76731f");
            return;
        }
        super.onCreate(savedInstanceState);
        // Views must be bound first, because initViewAction and initKeyboardAction attach
        // listeners to fields that initView assigns and would throw NullPointerException on null
        // views.
        initView();
        // The presenter is created before any listener is attached, so a click never finds
        // signUpPresenter null.
        signUpPresenter = createPresenter();
        initViewAction();
        initKeyboardAction();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20f3a438dba9a2e48a218eb4aeb97c3b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20f3a438dba9a2e48a218eb4aeb97c3b");
            return;
        }
        // The no-title feature has to be requested before setContentView, since Android rejects
        // window feature requests once content has been set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(PaladinResolver.resolve(R.layout.pretty_activity_signup));

        // All lookups must come before initPopupWindow and initProtocolHint, which use imageArrow,
        // countryCode, registerParent and protocolHint.
        registerText = (TextView) findViewById(R.id.register_text_hint);
        registerHint = (TextView) findViewById(R.id.register_small_text_hint);
        smsCode = (EditText) findViewById(R.id.sms_code);
        password = (PrettyPasswordInputText) findViewById(R.id.password);
        phoneNumber = (EditText) findViewById(R.id.register_phone_input);
        countdownButton = (CountdownButton) findViewById(R.id.button_getCode);
        imageBack = (ImageView) findViewById(R.id.register_toolbar_back);
        countryCode = (TextView) findViewById(R.id.register_country_code);
        registerButton = (Button) findViewById(R.id.account_controller_btn);
        imageArrow = (ImageView) findViewById(R.id.inter_code_arrow);
        registerParent = (ViewGroup) findViewById(R.id.mobile_container);
        registerCountryGroup = (ViewGroup) findViewById(R.id.inter_code_container);
        protocolHint = (TextView) findViewById(R.id.protocol_confirm);

        int backButtonDrawable = BizThemeManager.THEME.getBackButtonDrawable();
        // Only a positive resource id from the theme replaces the back icon; 0 or a negative value
        // keeps the drawable defined in the layout.
        if (backButtonDrawable > 0) {
            imageBack.setImageResource(backButtonDrawable);
        }

        initPopupWindow();
        initProtocolHint();

        EditTextFilter.setFilter(password, 16);
    }

    private void initViewAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2609094f09b2028c2ddf7e0722118dd2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2609094f09b2028c2ddf7e0722118dd2");
            return;
        }
        countdownButton.setCompletionListener(new CountdownButton.OnCompletionListener() {
            // Each anonymous listener carries its own redirect field; its callback checks this
            // field first, then the activity's, and only then runs its body.
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onComplete() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e703a2de43001263469e9ed42b5a105", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e703a2de43001263469e9ed42b5a105");
                    return;
                }
                if (PatchProxy.isSupport(new Object[0], AbsPrettyRegisterActivity.this, AbsPrettyRegisterActivity.changeQuickRedirect, false, "3240d798a8b36f0d49296012cf0de7a3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], AbsPrettyRegisterActivity.this, AbsPrettyRegisterActivity.changeQuickRedirect, false, "3240d798a8b36f0d49296012cf0de7a3");
                    return;
                }
                // When the countdown finishes, the button is made clickable again so the user can
                // ask for a new code.
                countdownButton.setButtonEnabled();
            }
        });

        countdownButton.setOnClickListener(new View.OnClickListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(final View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "4585e99e172371368cd230d75ea0adb2", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "4585e99e172371368cd230d75ea0adb2");
                    return;
                }
                if (PatchProxy.isSupport(new Object[]{v}, AbsPrettyRegisterActivity.this, AbsPrettyRegisterActivity.changeQuickRedirect, false, "6652ae4571e70fb95d5d16f98c11da2e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, AbsPrettyRegisterActivity.this, AbsPrettyRegisterActivity.changeQuickRedirect, false, "6652ae4571e70fb95d5d16f98c11da2e");
                    return;
                }
                // The number is read before validation; a number rejected by phoneNumberEnabled
                // sends no request, and this listener shows nothing to the user.
                final String phone = phoneNumber.getText().toString();
                if (phoneNumberEnabled()) {
                    // substring(1) drops the first character of the country-code label, so a label
                    // of "+86" is sent as "86"; the label must hold at least one character here.
                    signUpPresenter.sendSmsCode(phone, countryCode.getText().toString().substring(1));
                }
            }
        });

        registerButton.setOnClickListener(new View.OnClickListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "1c108a467cd91ebec12ea3153d81eab8", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "1c108a467cd91ebec12ea3153d81eab8");
                    return;
                }
                if (PatchProxy.isSupport(new Object[]{v}, AbsPrettyRegisterActivity.this, AbsPrettyRegisterActivity.changeQuickRedirect, false, "a5fd613412dd62d5ea6471d71deb3743", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, AbsPrettyRegisterActivity.this, AbsPrettyRegisterActivity.changeQuickRedirect, false, "a5fd613412dd62d5ea6471d71deb3743");
                    return;
                }
                String phone = phoneNumber.getText().toString();
                String smCode = smsCode.getText().toString();
                String psw = password.getText().toString();
                String code = countryCode.getText().toString();

                // Despite its name, isEmpty returns true only when all four values are non-empty,
                // so the request goes out only with every field filled; any blank field makes the
                // click do nothing.
                if (isEmpty(phone, smCode, psw, code)) {
                    //点击确认注册按钮
                    StatUtil.onClick("40629386", "c_ixt46yhz", "b_ldu4k6qk");
                    // The isEmpty check above guarantees at least one character to cut, e.g.
                    // "+852" becomes "852"; the presenter receives country code, phone, SMS code
                    // and password in that order.
                    code = code.substring(1);
                    signUpPresenter.signUp(code, phone, smCode, psw);
                }
            }
        });

        imageBack.setOnClickListener(new View.OnClickListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "a32b2b7bf9efe9ceff997c9b6d1f798a", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "a32b2b7bf9efe9ceff997c9b6d1f798a");
                    return;
                }
                if (PatchProxy.isSupport(new Object[]{v}, AbsPrettyRegisterActivity.this, AbsPrettyRegisterActivity.changeQuickRedirect, false, "e2525c21d6ac7ea7e819d155222780e1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, AbsPrettyRegisterActivity.this, AbsPrettyRegisterActivity.changeQuickRedirect, false, "e2525c21d6ac7ea7e819d155222780e1");
                    return;
                }
                StatUtil.onClick("40629386", "c_ixt46yhz", "b_d4hfacso");
                // Logs the back click first, then closes this screen.
                finish();
            }
        });

        registerCountryGroup.setOnClickListener(new View.OnClickListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "9e1e51d5e44e2fed9d5ca6e97d3d5038", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "9e1e51d5e44e2fed9d5ca6e97d3d5038");
                    return;
                }
                if (PatchProxy.isSupport(new Object[]{v}, AbsPrettyRegisterActivity.this, AbsPrettyRegisterActivity.changeQuickRedirect, false, "2bcb1241ed3cbc9fe1a9c455d7db8235", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, AbsPrettyRegisterActivity.this, AbsPrettyRegisterActivity.changeQuickRedirect, false, "2bcb1241ed3cbc9fe1a9c455d7db8235");
                    return;
                }
                // Opens the country list; the listener set in initPopupWindow turns the arrow up
                // while the list shows and back down on dismiss.
                popupListWindowManager.showListPopupWindow(true);
            }
        });
    }

    /**
     * 协议文字点击
     */
    private void initProtocolHint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "579c840247eb40abf4e12538ae3ce79f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "579c840247eb40abf4e12538ae3ce79f");
            return;
        }
        // The span offsets below index into this resource string, so changing its wording means
        // updating 7, 15, 16 and 22 too; an end past the string length makes setSpan throw
        // IndexOutOfBoundsException.
        String protocolText = getResources().getString(R.string.pretty_protocol_hint);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(protocolText);
        // First link; a tap anywhere in its range calls the subclass hook onPolicyClick, while
        // clickSpan2 does the same for onPrivacyClick.
        ClickableSpan clickSpan1 = new ClickableSpan() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View widget) {
                if (PatchProxy.isSupport(new Object[]{widget}, this, changeQuickRedirect, false, "19c783dfddb0db8cc709699365a21f07", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{widget}, this, changeQuickRedirect, false, "19c783dfddb0db8cc709699365a21f07");
                    return;
                }
                onPolicyClick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                if (PatchProxy.isSupport(new Object[]{ds}, this, changeQuickRedirect, false, "d27d390580d85f0c54de4ad3a400b145", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{ds}, this, changeQuickRedirect, false, "d27d390580d85f0c54de4ad3a400b145");
                    return;
                }
                // super applies the link colour and turns the underline on; the underline and any
                // shadow are then removed, so the link reads as plain coloured text.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        ClickableSpan clickSpan2 = new ClickableSpan() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View widget) {
                if (PatchProxy.isSupport(new Object[]{widget}, this, changeQuickRedirect, false, "73362fd332f2e416f6f4b09036388232", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{widget}, this, changeQuickRedirect, false, "73362fd332f2e416f6f4b09036388232");
                    return;
                }
                onPrivacyClick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                if (PatchProxy.isSupport(new Object[]{ds}, this, changeQuickRedirect, false, "bce8f9f4c2b4ca5e9f2056cb480652f9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{ds}, this, changeQuickRedirect, false, "bce8f9f4c2b4ca5e9f2056cb480652f9");
                    return;
                }
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        // Span ends are exclusive: the policy link covers indices 7 to 14 and the privacy link 16
        // to 21, leaving index 15 unlinked between them. EXCLUSIVE_INCLUSIVE would stretch a span
        // over text inserted at its end, but this text is not edited after it is set.
        spannableStringBuilder.setSpan(clickSpan1, 7, 15, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(clickSpan2, 16, 22, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // 文字高亮颜色
        int highlightColor = BizThemeManager.THEME.getThemeColor();
        ForegroundColorSpan fc1 = new ForegroundColorSpan(highlightColor);
        ForegroundColorSpan fc2 = new ForegroundColorSpan(highlightColor);
        // Only the policy range gets a transparent background span; both ranges get the theme
        // colour as foreground.
        spannableStringBuilder.setSpan(new BackgroundColorSpan(getResources().getColor(android.R.color.transparent)), 7, 15, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(fc1, 7, 15, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(fc2, 16, 22, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        protocolHint.setText(spannableStringBuilder);
        // LinkMovementMethod routes touches on the TextView to the ClickableSpans; without it the
        // links do not respond.
        protocolHint.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops the TextView from painting a coloured block over a link
        // while it is pressed.
        protocolHint.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    private void initPopupWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f348a01ae43feda00123e6199c3dd48c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f348a01ae43feda00123e6199c3dd48c");
            return;
        }
        popupListWindowManager = new PopupListWindowManager(this);

        // Each entry of BizConstants.COUNTRY_ARRAY becomes one row of the popup list.
        List<PopupListAdapter.ItemModel> itemModelList = PopupListAdapter.transform(Arrays.asList(BizConstants.COUNTRY_ARRAY), false);

        popupListWindowManager.setPopWindowListener(new PopupListWindowManager.PopWindowListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onShowing() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff32c849addd725548ecce8d6c61ae0a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff32c849addd725548ecce8d6c61ae0a");
                    return;
                }
                // Arrow points up while the list is showing; onDismiss restores the down arrow.
                imageArrow.setImageResource(PaladinResolver.resolve(R.drawable.biz_ic_arrow_up));
            }

            @Override
            public void onItemClick(PopupListAdapter.ItemModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, "1c612d32dc72bee04aca84dcc4458a55", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, false, "1c612d32dc72bee04aca84dcc4458a55");
                    return;
                }
                // A null model leaves the current country code unchanged.
                if (model == null) return;

                // The row text is converted by toNumber; the register and code buttons later cut
                // the first character off this result.
                countryCode.setText(toNumber(model.getText()));
            }

            @Override
            public void onDismiss() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d7fdc9c9de27e9818db3bcdd5c75d0f9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d7fdc9c9de27e9818db3bcdd5c75d0f9");
                    return;
                }
                imageArrow.setImageResource(PaladinResolver.resolve(R.drawable.biz_ic_arrow_down));
            }
        });

        // initSelf receives the anchor, the rows and the row layout, and runs after the listener
        // has been set.
        popupListWindowManager.initSelf(registerParent, itemModelList, PaladinResolver.resolve(R.layout.poplist_item));
    }

    private void initKeyboardAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5560f9bd41357d5727a20806696222e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5560f9bd41357d5727a20806696222e0");
            return;
        }
        // The detector is held only in this local; after registerActivity it reports keyboard
        // changes to onVisibilityChanged, with this activity as the listener.
        KeyboardStatusDetector keyboardStatusDetector = new KeyboardStatusDetector();
        keyboardStatusDetector.registerActivity(this);
        keyboardStatusDetector.setmVisibilityListener(this);
    }

    /**
     * Public and non-final, so a subclass may override it to supply another presenter; onCreate
     * calls it once, after the views exist, and stores the result in signUpPresenter.
     */
    public SignUpContract.Presenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "502a87a5f81a71f9dfb9724474d3d1a3", 4611686018427387904L)) {
            return (SignUpContract.Presenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "502a87a5f81a71f9dfb9724474d3d1a3");
        }
        return new SignUpPresenter(this, SchedulerProvider.getInstance());
    }

    @Override
    public void showNextPager() {

    }

    @Override
    public void countdownMsgCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc11456650d2c108c4e2fd731a5850c6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc11456650d2c108c4e2fd731a5850c6");
            return;
        }
        // Starts the countdown, then moves focus to the SMS code field so the user can type the
        // code; focus is requested only when the field exists and is not already focused.
        countdownButton.startTicker();
        if (smsCode != null && !smsCode.isFocused()) {
            smsCode.requestFocus();
        }
    }

    @Override
    public void signUpSuccess(User user) {
        if (PatchProxy.isSupport(new Object[]{user}, this, changeQuickRedirect, false, "9cd911a565b42a452b3f0dda3ba46295", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{user}, this, changeQuickRedirect, false, "9cd911a565b42a452b3f0dda3ba46295");
            return;
        }
        // The account is saved before onSuccess runs, so subclass code in onSuccess can rely on
        // the stored account info.
        BizPersistUtil.saveAccountInfo(this, user);
        onSuccess(user);
    }

    @Override
    public void signUpFailure(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "ba5a7c426eafa95d8336f4ab1624f4f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "ba5a7c426eafa95d8336f4ab1624f4f7");
            return;
        }
        // Failures go straight to the subclass hook; handleThrowable is a separate callback that
        // reports errors through BizErrorHelper.
        onFailure(e);
    }

    /**
     * 手机号码真实有效
     */
    private boolean phoneNumberEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4459de4939972cd71a68f37e39054cc4", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4459de4939972cd71a68f37e39054cc4");
        }
        // Validation is delegated to ViewUtils.isSimplePhoneNumber, which receives the EditText
        // itself; the country code plays no part in it.
        return ViewUtils.isSimplePhoneNumber(phoneNumber);
    }

    @Override
    public void onVisibilityChanged(boolean isOpen) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isOpen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "eec5f1ce7baaeedb81d65c0bdac928e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isOpen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "eec5f1ce7baaeedb81d65c0bdac928e7");
            return;
        }
        // GONE rather than INVISIBLE, so both headings give up their space while the keyboard is
        // open and come back when it closes.
        registerHint.setVisibility(isOpen ? View.GONE : View.VISIBLE);
        registerText.setVisibility(isOpen ? View.GONE : View.VISIBLE);
    }

    /**
     * 全部非空时返回 true
     */
    private boolean isEmpty(String... texts) {
        if (PatchProxy.isSupport(new Object[]{texts}, this, changeQuickRedirect, false, "53db6c98de9b207926b730e08388b458", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{texts}, this, changeQuickRedirect, false, "53db6c98de9b207926b730e08388b458");
        }
        // Checks values in argument order and stops at the first null or empty string; with no
        // arguments the loop never runs and the result is true. For example ("a", "", "b") returns
        // false at the second value.
        for (String text : texts) {
            if (text == null || TextUtils.isEmpty(text)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void handleThrowable(final Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "55762d45a723946b06a39c74dd8e7107", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "55762d45a723946b06a39c74dd8e7107");
            return;
        }
        // Error display is left to BizErrorHelper, with this activity as the context.
        BizErrorHelper.handleThrowable(this, throwable);
    }

    private String toNumber(String code) {
        if (PatchProxy.isSupport(new Object[]{code}, this, changeQuickRedirect, false, "3b61502c491e838a74bf31b83a18a2dd", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{code}, this, changeQuickRedirect, false, "3b61502c491e838a74bf31b83a18a2dd");
        }
        // Thin wrapper over BizConstants.toNumber; its only caller here is the popup's
        // onItemClick.
        return BizConstants.toNumber(code);
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28048f6cad2516a376ae2b71118973ed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "28048f6cad2516a376ae2b71118973ed");
            return;
        }
        // The page-start event is logged after super.onStart with the same two ids that onStop
        // passes to onPageEnd, so each visible period is reported as a pair.
        super.onStart();
        //页面开始
        StatUtil.onPageStart("40629386", "c_ixt46yhz");
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "426c12ee21e27d4e9628e88ea2dc3906", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "426c12ee21e27d4e9628e88ea2dc3906");
            return;
        }
        super.onStop();
        //页面结束
        StatUtil.onPageEnd("40629386", "c_ixt46yhz");
    }

    // <editor-fold desc="抽象方法和回调">
    public abstract void onSuccess(User accountUser);

    /**
     * Receives the throwable from signUpFailure unchanged.
     */
    public abstract void onFailure(Throwable throwable);

    /**
     * Called when the first link (indices 7 to 14 of the agreement hint) is tapped.
     */
    public abstract void onPolicyClick();

    /**
     * Called when the second link (indices 16 to 21 of the agreement hint) is tapped.
     */
    public abstract void onPrivacyClick();

    // </editor-fold>

}
