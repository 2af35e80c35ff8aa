/*
 * Registration screen that collects a mobile number, a country calling code picked from a popup
 * list, an SMS code and a password, checks them locally and hands them to
 * EPassportRegisterPresenter. The presenter is built in onCreate, before onViewCreated binds the
 * views and click streams, and the fragment forwards onPause, onHiddenChanged and onDestroy to it.
 * Results return through the IEPassportRegisterView callbacks, which let the register hook from
 * EpassportPlugins act before toasts are shown or the activity is finished. The chosen calling
 * code lives in interCode, written by the popup listener and read by the send-SMS and register
 * paths.
 */
package com.meituan.epassport.libcore.modules.register;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.epassport.EpassportException;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.constants.BizConstants;
import com.meituan.epassport.core.error.PassportErrorHandler;
import com.meituan.epassport.core.view.CountdownButton;
import com.meituan.epassport.base.utils.ViewUtils;
import com.meituan.epassport.core.view.business.SimpleActionBar;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.plugins.callbacks.EpassportPlugins;
import com.meituan.epassport.utils.LifecycleUtils;
import com.meituan.epassport.base.utils.RegularUtils;
import com.meituan.epassport.widgets.popupListWindow.PopupListAdapter;
import com.meituan.epassport.widgets.popupListWindow.PopupListWindowManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class EPassportRegisterFragment extends BaseFragment implements IEPassportRegisterView {

    /**
     * Every method first asks PatchProxy.isSupport whether a replacement is registered on this
     * field; if it is, the body is skipped and accessDispatch runs instead, with its result cast
     * and returned where the method has a return value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        // Runs once when the class is loaded; the argument is an opaque key handed to
        // PaladinResolver, the same resolver later used to look up the layout and drawable ids.
        PaladinResolver.record("add06bec807686d3e6db5f6a2b94684b");
    }
    /**
     * Created in onCreate; onPause, onDestroy and onHiddenChanged call it without a null check, so
     * they rely on onCreate having run first, which the fragment lifecycle ensures.
     */
    private EPassportRegisterPresenter mRegisterPresenter;
    /**
     * The three input fields are bound in onViewCreated and read only through the getters below,
     * which fetch the current text on every call.
     */
    private EditText mMobileEt;
    private EditText mSmsCodeEt;
    private EditText mPasswordEt;
    private View mRegisterBtn;
    /**
     * Label showing the selected calling code as "+N"; it is rewritten together with interCode in
     * the popup's onItemClick.
     */
    private TextView mInterCode;
    private ImageView mInterCodeArrowIv;
    /**
     * Created lazily the first time initInterCodePop runs while the activity is alive; it stays
     * null otherwise, which showInterCodePop checks for.
     */
    private PopupListWindowManager mPopupListWindowManager;
    /**
     * Starts as BizConstants.DEFAULT_INTER_CODE from the constructor and changes only when a popup
     * item with a non-null value is picked; both SMS sending and registration read it at click
     * time.
     */
    private int interCode;

    /**
     * Bound in onViewCreated; startTicker checks it for null because presenter callbacks may
     * arrive before or without a bound view.
     */
    private CountdownButton mCountdownButton;


    /**
     * Public no-argument constructor, which fragments need so the framework can re-create them;
     * its only work is seeding interCode.
     */
    public EPassportRegisterFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "370d307caed2a5be78dd45ebb85e1763", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "370d307caed2a5be78dd45ebb85e1763");
            return;
        }
        this.interCode = BizConstants.DEFAULT_INTER_CODE;
    }

    /**
     * Factory that passes no arguments bundle, so every input starts empty and the calling code
     * starts at the default.
     */
    public static EPassportRegisterFragment instance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "391412b5fbbd4275f1635e0fa2e24ce4", 4611686018427387904L)) {
            return (EPassportRegisterFragment) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "391412b5fbbd4275f1635e0fa2e24ce4");
        }
        return new EPassportRegisterFragment();
    }

    @Override // android.support.v4.app.Fragment
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "39246ab2638bc64e63cae133dc7baa86", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "39246ab2638bc64e63cae133dc7baa86");
            return;
        }
        super.onCreate(savedInstanceState);
        // The fragment passes itself as the view, so presenter results come back through the
        // IEPassportRegisterView methods below.
        this.mRegisterPresenter = new EPassportRegisterPresenter(this);
    }

    @Override // android.support.v4.app.Fragment
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object[] objArr = {inflater, container, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "528393fa121d0983fcf5b34c190c2b8d", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "528393fa121d0983fcf5b34c190c2b8d");
        }
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself; the layout id goes through PaladinResolver first.
        return inflater.inflate(PaladinResolver.resolve(R.layout.epassport_fragment_register), container, false);
    }

    @Override // android.support.v4.app.Fragment
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Object[] objArr = {view, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e79336b6366f3a2f68bd4e39c1335f69", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e79336b6366f3a2f68bd4e39c1335f69");
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        this.mMobileEt = (EditText) view.findViewById(R.id.register_phone_input);
        this.mSmsCodeEt = (EditText) view.findViewById(R.id.sms_code);
        this.mPasswordEt = (EditText) view.findViewById(R.id.password);
        this.mInterCode = (TextView) view.findViewById(R.id.register_country_code);
        this.mInterCodeArrowIv = (ImageView) view.findViewById(R.id.inter_code_arrow);
        // Anchors the calling-code popup to the mobile row; it runs before the click subscription
        // below so that the first tap already finds a manager.
        initInterCodePop(view.findViewById(R.id.mobile_container));
        // throttleFirst lets only the first click of each one-second window through: taps at 0.0
        // s, 0.4 s and 1.2 s open the popup at 0.0 s and 1.2 s, and the tap at 0.4 s is dropped.
        RxView.clicks(view.findViewById(R.id.inter_code_container)).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> showInterCodePop());
        this.mCountdownButton = (CountdownButton) view.findViewById(R.id.button_getCode);
        // When the countdown finishes the button is made clickable again, so another code can be
        // requested.
        this.mCountdownButton.setCompletionListener(() -> mCountdownButton.setButtonEnabled());
        // Throttled like the popup tap; validation happens inside doSendSmsCode, so an invalid
        // number shows a toast without starting the countdown.
        RxView.clicks(this.mCountdownButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> doSendSmsCode());
        ((SimpleActionBar) view.findViewById(R.id.action_bar)).setLeftImage(v -> back());
        // The register tap goes through the same one-second throttle, which keeps a quick double
        // tap from sending two register requests.
        this.mRegisterBtn = view.findViewById(R.id.register_btn);
        RxView.clicks(this.mRegisterBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> register());
    }

    /**
     * Sends the code for the current interCode and mobile only after checkSendSmsParams passes;
     * the countdown starts later in onSendSmsSuccess, so a failed request leaves the button
     * usable.
     */
    private void doSendSmsCode() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2254816368f79b90914f6d91a061f152", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2254816368f79b90914f6d91a061f152");
        } else if (checkSendSmsParams()) {
            this.mRegisterPresenter.sendSms(this.interCode, getMobile());
        }
    }

    /**
     * Checks in a fixed order and stops at the first failure, so only one toast appears: an empty
     * number reports it is missing, a non-empty number failing RegularUtils.isMobileSimple reports
     * it is invalid, and the selected calling code plays no part.
     */
    private boolean checkSendSmsParams() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b4e22a54e1066f111072a4470696be95", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b4e22a54e1066f111072a4470696be95")).booleanValue();
        }
        if (TextUtils.isEmpty(getMobile())) {
            showToast("手机号未填写");
            return false;
        } else if (!RegularUtils.isMobileSimple(getMobile())) {
            showToast(R.string.epassport_mobile_illegle);
            return false;
        } else {
            return true;
        }
    }

    /**
     * The presenter is told after super.onPause, so it learns of the pause each time the fragment
     * leaves the foreground.
     */
    @Override // android.support.v4.app.Fragment
    public void onPause() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6d771fcdfa4ca008ae7ebc94f241cf11", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6d771fcdfa4ca008ae7ebc94f241cf11");
            return;
        }
        super.onPause();
        this.mRegisterPresenter.onPause();
    }

    /**
     * Forwarded after super.onDestroy so the presenter can release whatever it holds for this
     * screen once the fragment is gone.
     */
    @Override // android.support.v4.app.Fragment
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e8257f13cdbe64238c9c815ce6479816", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e8257f13cdbe64238c9c815ce6479816");
            return;
        }
        super.onDestroy();
        this.mRegisterPresenter.onDestroy();
    }

    @Override // android.support.v4.app.Fragment
    public void onHiddenChanged(boolean hidden) {
        // The boolean is packed as a Byte, 1 for true and 0 for false, because the dispatch
        // argument array holds objects.
        Object[] objArr = {Byte.valueOf(hidden ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6aa8d5b5270f35d1d4dc2719626df570", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6aa8d5b5270f35d1d4dc2719626df570");
            return;
        }
        super.onHiddenChanged(hidden);
        // Forwarding the hidden flag lets the presenter react when the fragment is hidden or shown
        // without a pause.
        this.mRegisterPresenter.onHiddenChanged(hidden);
    }

    /**
     * Runs the full local validation and then passes the mobile text as both the first and the
     * third argument, together with interCode, the SMS code and the password.
     */
    private void register() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9ddbcfc268014525434fe2a03a71b7d8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9ddbcfc268014525434fe2a03a71b7d8");
        } else if (checkRegisterParams()) {
            this.mRegisterPresenter.register(getMobile(), this.interCode, getMobile(), getSmsCode(), getPassword());
        }
    }

    /**
     * Repeats the two mobile checks from checkSendSmsParams, then checks that the SMS code is
     * non-empty, that the password is non-empty, and that it matches RegularUtils.isPassword. Only
     * the first failure is reported: with an empty code and an empty password, only the
     * missing-code toast is shown.
     */
    private boolean checkRegisterParams() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "caae68c923180f9107d526a4285bf62f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "caae68c923180f9107d526a4285bf62f")).booleanValue();
        }
        if (TextUtils.isEmpty(getMobile())) {
            showToast("手机号未填写");
            return false;
        } else if (!RegularUtils.isMobileSimple(getMobile())) {
            showToast(R.string.epassport_mobile_illegle);
            return false;
        } else if (TextUtils.isEmpty(getSmsCode())) {
            showToast("验证码未填写");
            return false;
        } else if (TextUtils.isEmpty(getPassword())) {
            showToast("密码未填写");
            return false;
        } else if (!RegularUtils.isPassword(getPassword())) {
            showToast(R.string.epassport_password_rule);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Reads the field's text again on each call, so checkRegisterParams and register each see the
     * current contents rather than a saved copy.
     */
    private String getSmsCode() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f196864ba57f3f6a9a9aab20bc2fa58c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f196864ba57f3f6a9a9aab20bc2fa58c");
        }
        return ViewUtils.getText(this.mSmsCodeEt);
    }

    /**
     * Read on demand like the other getters; the value is passed straight to the presenter and not
     * kept in the fragment.
     */
    private String getPassword() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7a2968b3eb00d75ff921d2f72c3602b3", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7a2968b3eb00d75ff921d2f72c3602b3");
        }
        return ViewUtils.getText(this.mPasswordEt);
    }

    /**
     * Called several times per click (twice in each check method and twice more in register), each
     * time reading the field afresh.
     */
    private String getMobile() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ec3d1d6578a30d1077e87ab7813a74cc", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ec3d1d6578a30d1077e87ab7813a74cc");
        }
        return ViewUtils.getText(this.mMobileEt);
    }

    /**
     * Closes the whole host activity rather than popping a back stack entry, and does nothing when
     * LifecycleUtils reports the activity as already finishing.
     */
    private void back() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c6c4c5feb14ddfe10fb7ac9026df0521", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c6c4c5feb14ddfe10fb7ac9026df0521");
        } else if (!LifecycleUtils.isActivityFinish(getActivity())) {
            getActivity().finish();
        }
    }

    /**
     * Skipped entirely when the activity is finishing, which leaves mPopupListWindowManager null
     * so that later taps on the code row do nothing. If the view is created again, the existing
     * manager is reused, but it gets a new listener and is initialized against the new anchor.
     */
    private void initInterCodePop(View v) {
        Object[] objArr = {v};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "90db50ceb2c636aed9415f3ad3e7a609", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "90db50ceb2c636aed9415f3ad3e7a609");
        } else if (!LifecycleUtils.isActivityFinish(getActivity())) {
            if (this.mPopupListWindowManager == null) {
                this.mPopupListWindowManager = new PopupListWindowManager(getActivity());
            }
            this.mPopupListWindowManager.setPopWindowListener(new PopupListWindowManager.PopWindowListener<Integer>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.meituan.epassport.widgets.popupListWindow.PopupListWindowManager.PopWindowListener
                public void onItemClick(PopupListAdapter.ItemModel<Integer> itemModel) {
                    Object[] objArr2 = {itemModel};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "28b1e88f9003bb93ca375f1bbafd1919", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "28b1e88f9003bb93ca375f1bbafd1919");
                    } else if (itemModel == null || itemModel.getValue() == null) {
                    } else {
                        // Formats the value with a leading plus sign: a value of 44 gives the
                        // label "+44".
                        EPassportRegisterFragment.this.mInterCode.setText(String.format(Locale.getDefault(), "+%d", itemModel.getValue()));
                        // Written together with the label, so the displayed code always matches
                        // what the send-SMS and register paths will use.
                        EPassportRegisterFragment.this.interCode = itemModel.getValue().intValue();
                    }
                }

                @Override // com.meituan.epassport.widgets.popupListWindow.PopupListWindowManager.PopWindowListener
                public void onDismiss() {
                    Object[] objArr2 = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "44b7186efab67cf88a0516d898585d46", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "44b7186efab67cf88a0516d898585d46");
                        return;
                    }
                    // Restores the downward arrow when the list closes, whether it was closed by a
                    // pick or by dismissal.
                    EPassportRegisterFragment.this.mInterCodeArrowIv.setImageResource(PaladinResolver.resolve(R.drawable.biz_ic_arrow_down));
                }

                @Override // com.meituan.epassport.widgets.popupListWindow.PopupListWindowManager.PopWindowListener
                public void onShowing() {
                    Object[] objArr2 = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "ee03468c8a885b83b5f69c7da22457bf", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "ee03468c8a885b83b5f69c7da22457bf");
                    } else {
                        // Flips the arrow upward while the list is open, pairing with onDismiss.
                        EPassportRegisterFragment.this.mInterCodeArrowIv.setImageResource(PaladinResolver.resolve(R.drawable.biz_ic_arrow_up));
                    }
                }
            });
            // Called after the listener is set, with the anchor view,
            // BizConstants.COUNTRY_INTER_CODE_LIST as the entries and the resolved item layout.
            this.mPopupListWindowManager.initSelf(v, BizConstants.COUNTRY_INTER_CODE_LIST, PaladinResolver.resolve(R.layout.poplist_item));
        }
    }

    /**
     * The null check covers the case where initInterCodePop ran while the activity was finishing
     * and never created a manager.
     */
    private void showInterCodePop() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0a043357e3b67c0562c98eb408cb2142", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0a043357e3b67c0562c98eb408cb2142");
        } else if (this.mPopupListWindowManager != null) {
            this.mPopupListWindowManager.showListPopupWindow(true);
        }
    }

    /**
     * Does nothing once the activity is finishing. Otherwise it notifies the plugin hook first,
     * then shows the success toast and starts the countdown that keeps the button disabled until
     * its completion listener fires.
     */
    @Override // com.meituan.epassport.libcore.modules.register.IEPassportRegisterView
    public void onSendSmsSuccess() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c4ca61d365fc1c6ff55d416c261404b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c4ca61d365fc1c6ff55d416c261404b3");
        } else if (!LifecycleUtils.isActivityFinish(getActivity())) {
            EpassportPlugins.getInstance().getEPassportRegisterHookV2().onSendSmsSuccess(getActivity());
            showToast("短信发送成功");
            startTicker();
        }
    }

    /**
     * The null check covers callbacks that arrive before onViewCreated has bound the button.
     */
    private void startTicker() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c3bc737262d38425867dab01be3a3cbf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c3bc737262d38425867dab01be3a3cbf");
        } else if (this.mCountdownButton != null) {
            this.mCountdownButton.startTicker();
        }
    }

    /**
     * The throwable is turned into an EpassportException by PassportErrorHandler. A toast appears
     * only when the result is non-null and isShow is true, while the hook is called in every case
     * and may receive null.
     */
    @Override // com.meituan.epassport.libcore.modules.register.IEPassportRegisterView
    public void onSendSmsFailed(Throwable e) {
        Object[] objArr = {e};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "771f1dbfb976485fcfdebd42bef56536", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "771f1dbfb976485fcfdebd42bef56536");
        } else if (!LifecycleUtils.isActivityFinish(getActivity())) {
            EpassportException epassportException = PassportErrorHandler.singleInstance().caughtException(e);
            if (epassportException != null && epassportException.isShow()) {
                showToast(epassportException.getShowMessage());
            }
            EpassportPlugins.getInstance().getEPassportRegisterHookV2().onSendSmsFailed(getActivity(), epassportException);
        }
    }

    /**
     * The hook's return value decides the outcome: true means the hook has handled the success, so
     * there is no toast and the activity stays open; false gives the default toast and then
     * finishes the activity.
     */
    @Override // com.meituan.epassport.libcore.modules.register.IEPassportRegisterView
    public void onRegisterSuccess(User user) {
        Object[] objArr = {user};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d5c1399661b1702c0ffd312bcf785475", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d5c1399661b1702c0ffd312bcf785475");
        } else if (!LifecycleUtils.isActivityFinish(getActivity())) {
            if (!EpassportPlugins.getInstance().getEPassportRegisterHookV2().onRegisterSuccess(getActivity(), user)) {
                showToast("注册成功");
                getActivity().finish();
            }
        }
    }

    /**
     * The hook is always called first because it leads the condition; the toast appears only if
     * the hook returns false, the converted exception is non-null and isShow is true.
     */
    @Override // com.meituan.epassport.libcore.modules.register.IEPassportRegisterView
    public void onRegisterFailed(Throwable e) {
        Object[] objArr = {e};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b00bdcc814dc65790772be1882a6fafa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b00bdcc814dc65790772be1882a6fafa");
        } else if (!LifecycleUtils.isActivityFinish(getActivity())) {
            EpassportException epassportException = PassportErrorHandler.singleInstance().caughtException(e);
            if (!EpassportPlugins.getInstance().getEPassportRegisterHookV2().onRegisterFailed(getActivity(), epassportException) && epassportException != null && epassportException.isShow()) {
                showToast(epassportException.getShowMessage());
            }
        }
    }

    /**
     * Returns the host activity straight from getActivity, so it is null while the fragment is not
     * attached.
     */
    @Override // com.meituan.epassport.libcore.modules.register.IEPassportRegisterView
    public FragmentActivity getFragmentActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eee0ac9453c953d48f56754985323b4b", 4611686018427387904L)) {
            return (FragmentActivity) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eee0ac9453c953d48f56754985323b4b");
        }
        return getActivity();
    }

    /**
     * Shows BaseFragment's progress indicator; it pairs with hideLoading, which passes false to
     * the same method.
     */
    @Override // com.meituan.epassport.libcore.modules.register.IEPassportRegisterView
    public void showLoading() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "89b27983878f3a85484c00f4464470a8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "89b27983878f3a85484c00f4464470a8");
        } else {
            showProgress(true);
        }
    }

    /**
     * Hides the indicator that showLoading turned on, through the same showProgress call with
     * false.
     */
    @Override // com.meituan.epassport.libcore.modules.register.IEPassportRegisterView
    public void hideLoading() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "38408eb23693a9ed7552d1b7facb79a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "38408eb23693a9ed7552d1b7facb79a4");
        } else {
            showProgress(false);
        }
    }
}
