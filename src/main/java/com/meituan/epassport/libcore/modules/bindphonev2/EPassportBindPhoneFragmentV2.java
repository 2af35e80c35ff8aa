/*
 * Runs a bind-phone screen: the user picks a country calling code, enters a phone number and an
 * SMS code, and can bind the number or skip. The presenter is created in onCreate before any view
 * exists, because onCreateView calls findView, which adds every RxJava stream to the presenter's
 * subscription container. onViewCreated passes the host activity's intent to the presenter, and
 * the presenter's results come back through the IEPassportBindPhoneViewV2 callbacks below. The
 * interCode field is written by the drop-down and read whenever an SMS or bind request is sent.
 * After a bind succeeds or the user skips, the callback object decides first, and the host
 * activity is finished only when the callback returns false.
 */
package com.meituan.epassport.libcore.modules.bindphonev2;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.libcore.modules.loginv2.model.AccountInfoNew;
import com.meituan.epassport.libcore.ui.ViewUtils;
import com.meituan.epassport.base.constants.EPassportConstants;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.base.utils.RegularUtils;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.epassport.utils.ToastUtil;
import com.meituan.epassport.widgets.TimerTextView;
import com.meituan.epassport.widgets.dropdown.EPassportDropDown;
import com.meituan.epassport.base.widgets.dropdown.MobileDropModel;
import com.meituan.epassport.widgets.v2.EPassportTitleBar;
import com.meituan.epassport.widgets.v2.TipsDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;

/**
 * Acts as the view side of the bind-phone contract. Most methods first ask PatchProxy whether it
 * supports the call; when changeQuickRedirect is set and support is reported, the call is
 * dispatched there and the local body is skipped.
 */
public class EPassportBindPhoneFragmentV2 extends BaseFragment implements IEPassportBindPhoneViewV2 {
    /**
     * This class never assigns it, so while it stays null every guard falls through to the local
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the country calling code sent with both the SMS and the bind request. It is 0 until
     * addMobileLeftView sets it to EPassportConstants.DEFAULT_INTER_CODE, and it changes when a
     * drop-down item is picked.
     */
    private int interCode;// 国际区号
    private TextView tvAccountTips; // 账号提示
    private EPassportTitleBar titleBar;
    private EditText phoneEt;
    private TimerTextView smsCodeBtn;
    private EditText codeEt;
    private Button bindBut;
    private TextView skipTv;
    private FrameLayout interCodeLayout;
    private EPassportDropDown interCodeDropDown;
    /**
     * Created in onCreate. It must exist before onCreateView, because initViewEvent calls
     * presenter.getSubscription() on it without a null check.
     */
    private EPassportBindPhonePresenterV2 presenter;
    /**
     * The constructor gives this a default instance, so onBindPhoneSuccess and onSkipBind can call
     * it directly; it must not be replaced with null.
     */
    private EPassportBindPhoneCallback bindPhoneCallback;

    static {
        Paladin.record("a1081fdfe6d0f5b5380dbe54f3371c31");
    }

    /**
     * The only local work is installing the default callback, so a fragment works even if
     * setBindPhoneCallback is never called.
     */
    public EPassportBindPhoneFragmentV2() {
        if (!(changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "89737589f860e3149e64f1eba78405f2", 6917529027641081856L))) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "89737589f860e3149e64f1eba78405f2");
            return;
        }
        bindPhoneCallback = new EPassportBindPhoneCallback();
    }

    /**
     * Static factory that returns a fresh fragment with the default callback; no arguments bundle
     * is attached.
     */
    public static EPassportBindPhoneFragmentV2 instance() {
        if (!(changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fc07ba89a12987468b64c14684a5a520", 4611686018427387904L))) {
            return (EPassportBindPhoneFragmentV2) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fc07ba89a12987468b64c14684a5a520");
        }
        return new EPassportBindPhoneFragmentV2();
    }

    /**
     * Lets the host take over the success and skip results. Return true from its methods to stop
     * the fragment's own toast and finish. Set it before any result can arrive.
     */
    public void setBindPhoneCallback(EPassportBindPhoneCallback bindPhoneCallback) {
        this.bindPhoneCallback = bindPhoneCallback;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (!(changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "6ac3d848ecb0e5ed18928e2c8b19c575", 4611686018427387904L))) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "6ac3d848ecb0e5ed18928e2c8b19c575");
            return;
        }
        super.onCreate(bundle);
        // Built here rather than in onCreateView, because findView, called from onCreateView,
        // registers streams on this presenter.
        this.presenter = new EPassportBindPhonePresenterV2(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "c8c6c22b1dbd1183b4ed33324e1e7a5b", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "c8c6c22b1dbd1183b4ed33324e1e7a5b");
        }
        // Passing attachToRoot as false leaves attaching the view to the fragment manager, which
        // adds the returned view to the container itself.
        View inflate = layoutInflater.inflate(Paladin.trace(R.layout.epassport_fragment_bind_phone_v2), viewGroup, false);
        // All view fields and Rx streams are set up before the view is returned, so they exist by
        // the time onViewCreated runs.
        findView(inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "328d6eabf7ff1962b88ec40aea36ab6e", 4611686018427387904L)) {
            super.onViewCreated(view, bundle);
            // The account data comes from the host activity's intent, not from fragment arguments,
            // so the activity must be attached and carry the extras the presenter reads.
            this.presenter.initBindInfo(getFragmentActivity().getIntent());
            return;
        }
        PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "328d6eabf7ff1962b88ec40aea36ab6e");
    }

    @Override
    public void onInitBindInfo(AccountInfoNew accountInfoNew, String str) {
        if (!(changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{accountInfoNew, str}, this, changeQuickRedirect, false, "a097b99f481955d0924f3362b1d6c2be", 4611686018427387904L))) {
            PatchProxy.accessDispatch(new Object[]{accountInfoNew, str}, this, changeQuickRedirect, false, "a097b99f481955d0924f3362b1d6c2be");
        } else if (this.tvAccountTips != null) {
            // A null account puts an empty login into the %s slot; for example, login "abc"
            // produces the warning text with "abc" in place of %s. The null check on tvAccountTips
            // covers a call that arrives before findView has run or with a layout that lacks that
            // view.
            this.tvAccountTips.setText(String.format("您的账号 %s 未绑定手机号，存在风险，绑定后可使用手机号登录", new Object[]{accountInfoNew != null ? accountInfoNew.getLogin() : ""}));
        }
    }

    /**
     * Every field is looked up before initViewEvent and addMobileLeftView run, since both of them
     * dereference these views.
     */
    private void findView(View view) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b9a75e87b8bcc94a4d2a9a67244e64d2", 4611686018427387904L)) {
            this.tvAccountTips = (TextView) view.findViewById(R.id.account_name_tips);
            this.titleBar = (EPassportTitleBar) view.findViewById(R.id.title_bar);
            this.phoneEt = (EditText) view.findViewById(R.id.phoneEt);
            this.smsCodeBtn = (TimerTextView) view.findViewById(R.id.smsCodeTtv);
            this.codeEt = (EditText) view.findViewById(R.id.codeEt);
            this.bindBut = (Button) view.findViewById(R.id.bindBut);
            this.skipTv = (TextView) view.findViewById(R.id.skipBtn);
            this.interCodeLayout = (FrameLayout) view.findViewById(R.id.inter_code_layout);
            initViewEvent();
            addMobileLeftView();
            return;
        }
        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b9a75e87b8bcc94a4d2a9a67244e64d2");
    }

    private void initViewEvent() {
        if (!(changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c52b4e364228df53b36dded52fc86732", 4611686018427387904L))) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c52b4e364228df53b36dded52fc86732");
            return;
        }
        // The title bar's left button does the same as the skip text: the presenter is asked to
        // skip binding.
        this.titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (!(EPassportBindPhoneFragmentV2.changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{view}, EPassportBindPhoneFragmentV2.this, EPassportBindPhoneFragmentV2.changeQuickRedirect, false, "ae7ffcd244666555e9756476d1f16391", 4611686018427387904L))) {
                    PatchProxy.accessDispatch(new Object[]{view}, EPassportBindPhoneFragmentV2.this, EPassportBindPhoneFragmentV2.changeQuickRedirect, false, "ae7ffcd244666555e9756476d1f16391");
                } else if (EPassportBindPhoneFragmentV2.this.presenter != null) {
                    EPassportBindPhoneFragmentV2.this.presenter.skipBind();
                }
            }
        });
        // RxBinding's textChanges emits the current text as soon as it is subscribed and again on
        // every edit, so the SMS button's enabled state is right from the start. It is enabled
        // only while RegularUtils.isMobileSimple accepts the untrimmed text.
        this.presenter.getSubscription().add(RxTextView.textChanges(this.phoneEt).subscribe(new Action1() {
            @Override
            public final void call(Object obj) {
                if (!(EPassportBindPhoneFragmentV2.changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{obj}, EPassportBindPhoneFragmentV2.this, EPassportBindPhoneFragmentV2.changeQuickRedirect, false, "1fb9ce342c5e5d6f947d1bef451fe23b", 4611686018427387904L))) {
                    PatchProxy.accessDispatch(new Object[]{obj}, EPassportBindPhoneFragmentV2.this, EPassportBindPhoneFragmentV2.changeQuickRedirect, false, "1fb9ce342c5e5d6f947d1bef451fe23b");
                } else {
                    EPassportBindPhoneFragmentV2.this.smsCodeBtn.setEnabled(RegularUtils.isMobileSimple(((CharSequence) obj).toString()));
                }
            }
        }));
        // throttleFirst lets through only the first tap in each one-second window; for example,
        // taps at 0 ms and 400 ms send one request. Each request carries the SDK token for the
        // host activity, the current interCode, and the trimmed phone number and code.
        this.presenter.getSubscription().add(RxView.clicks(this.bindBut).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
            @Override
            public final void call(Object obj) {
                if (!(EPassportBindPhoneFragmentV2.changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{obj}, EPassportBindPhoneFragmentV2.this, EPassportBindPhoneFragmentV2.changeQuickRedirect, false, "ead94964efa6722257265cddcd08a7a8", 4611686018427387904L))) {
                    PatchProxy.accessDispatch(new Object[]{obj}, EPassportBindPhoneFragmentV2.this, EPassportBindPhoneFragmentV2.changeQuickRedirect, false, "ead94964efa6722257265cddcd08a7a8");
                } else {
                    EPassportBindPhoneFragmentV2.this.presenter.bindMobile(EPassportSDK.getInstance().getToken(EPassportBindPhoneFragmentV2.this.getFragmentActivity()), EPassportBindPhoneFragmentV2.this.getInterCode(), EPassportBindPhoneFragmentV2.this.getPhoneNum(), EPassportBindPhoneFragmentV2.this.getSMSCaptcha());
                }
            }
        }));
        // Asks the presenter to send an SMS for the current calling code and trimmed phone number,
        // with the same one-second tap throttle as the bind button.
        this.presenter.getSubscription().add(RxView.clicks(this.smsCodeBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1() {
            @Override
            public final void call(Object obj) {
                if (!(EPassportBindPhoneFragmentV2.changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{obj}, EPassportBindPhoneFragmentV2.this, EPassportBindPhoneFragmentV2.changeQuickRedirect, false, "f28568f8f587b3cfca2818784855b735", 4611686018427387904L))) {
                    PatchProxy.accessDispatch(new Object[]{obj}, EPassportBindPhoneFragmentV2.this, EPassportBindPhoneFragmentV2.changeQuickRedirect, false, "f28568f8f587b3cfca2818784855b735");
                } else {
                    EPassportBindPhoneFragmentV2.this.presenter.verifyPhone(EPassportBindPhoneFragmentV2.this.getInterCode(), EPassportBindPhoneFragmentV2.this.getPhoneNum());
                }
            }
        }));
        // combineLatest emits once both fields have emitted, which happens right away because each
        // textChanges stream starts with the current text. After that it emits again on every edit
        // to either field.
        this.presenter.getSubscription().add(Observable.combineLatest(RxTextView.textChanges(this.phoneEt), RxTextView.textChanges(this.codeEt), new Func2() {
            @Override
            public final Object call(Object obj, Object obj2) {
                if (EPassportBindPhoneFragmentV2.changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{obj, obj2}, null, EPassportBindPhoneFragmentV2.changeQuickRedirect, true, "876b90b63570d6ca70e6dc9a4a18654d", 4611686018427387904L)) {
                    return PatchProxy.accessDispatch(new Object[]{obj, obj2}, null, EPassportBindPhoneFragmentV2.changeQuickRedirect, true, "876b90b63570d6ca70e6dc9a4a18654d");
                }
                // The result is true only when StringUtils.isNotBlank accepts both texts. For
                // example, phone "13800000000" with an empty code gives false, so the bind button
                // stays disabled.
                return Boolean.valueOf(StringUtils.isNotBlank((CharSequence) obj, (CharSequence) obj2));
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
            @Override
            public final void call(Object obj) {
                if (!(EPassportBindPhoneFragmentV2.changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{obj}, EPassportBindPhoneFragmentV2.this, EPassportBindPhoneFragmentV2.changeQuickRedirect, false, "06ff4bc6b31732914a636cdaeea317c3", 4611686018427387904L))) {
                    PatchProxy.accessDispatch(new Object[]{obj}, EPassportBindPhoneFragmentV2.this, EPassportBindPhoneFragmentV2.changeQuickRedirect, false, "06ff4bc6b31732914a636cdaeea317c3");
                    return;
                }
                // The flag from the combiner drives the bind button directly, so the button tracks
                // every change to either field.
                EPassportBindPhoneFragmentV2.this.bindBut.setEnabled(((Boolean) obj).booleanValue());
            }
        }));
        // The skip text leads to the same presenter call as the title bar's back button, with a
        // one-second throttle against double taps.
        this.presenter.getSubscription().add(RxView.clicks(this.skipTv).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
            @Override
            public final void call(Object obj) {
                if (!(EPassportBindPhoneFragmentV2.changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{obj}, EPassportBindPhoneFragmentV2.this, EPassportBindPhoneFragmentV2.changeQuickRedirect, false, "ce8d3f543abe69b418b912ffb6264c75", 4611686018427387904L))) {
                    PatchProxy.accessDispatch(new Object[]{obj}, EPassportBindPhoneFragmentV2.this, EPassportBindPhoneFragmentV2.changeQuickRedirect, false, "ce8d3f543abe69b418b912ffb6264c75");
                } else {
                    EPassportBindPhoneFragmentV2.this.presenter.skipBind();
                }
            }
        }));
    }

    /**
     * Builds the calling-code drop-down and places it in interCodeLayout. If phoneEt is null,
     * nothing is built and interCode stays 0.
     */
    private void addMobileLeftView() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e54bdcea8428dc9ca807243a91753c8", 4611686018427387904L)) {
            if (this.phoneEt != null) {
                // interCode is reset to the default before the drop-down exists, so a request sent
                // before any pick uses the default code.
                this.interCode = EPassportConstants.DEFAULT_INTER_CODE;
                // The label shown first is the default-code string resource, which matches the
                // default value set just above.
                this.interCodeDropDown = ViewUtils.interCodeDropDown(getActivity(), EPassportConstants.INTER_CODE_ARRAY, getString(R.string.epassport_phone_inter_code_default), new ViewUtils.OnDropDownItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void OnItemClick(Object obj) {
                        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "5a99da73339cd0444a0700fdff171f13", 4611686018427387904L)) {
                            // Any item that is not a MobileDropModel is ignored. For a valid item,
                            // the shown label and interCode are updated together, so the displayed
                            // code and the code that is sent stay in step.
                            if (obj instanceof MobileDropModel) {
                                MobileDropModel mobileDropModel = (MobileDropModel) obj;
                                EPassportBindPhoneFragmentV2.this.interCodeDropDown.setText(mobileDropModel.getNickName());
                                EPassportBindPhoneFragmentV2.this.interCode = mobileDropModel.getValue();
                            }
                            return;
                        }
                        PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "5a99da73339cd0444a0700fdff171f13");
                    }
                });
                // ViewUtils.interCodeDropDown may give back null. In that case nothing is added
                // and interCode keeps its default.
                if (this.interCodeDropDown != null) {
                    this.interCodeLayout.addView(this.interCodeDropDown);
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e54bdcea8428dc9ca807243a91753c8");
        }
    }

    /**
     * After a bind or skip, the host activity is finished; no other screen is opened here.
     */
    private void gotoNextPage() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98f286aa21a8af443e8371682738f30a", 4611686018427387904L)) {
            getFragmentActivity().finish();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98f286aa21a8af443e8371682738f30a");
        }
    }

    @Override
    public void onSendSMSSuccess() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db8c4eb2f7387b4a5570d9435598b798", 4611686018427387904L)) {
            // The toast comes before the countdown starts. Both use the host activity, so this
            // needs the fragment to be attached.
            ToastUtil.show(getFragmentActivity(), getString(R.string.epassport_phone_bind_send_sms_success));
            // Starts the SMS button's timer only after a successful send; on failure the timer is
            // left alone.
            this.smsCodeBtn.startTimer();
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db8c4eb2f7387b4a5570d9435598b798");
    }

    @Override
    public void onSendSMSException(Throwable th) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "8059be5ec613e7ce3d55e0d3ed1bfedc", 4611686018427387904L)) {
            // There are three outcomes. A ServerException with code 1044 gets a modal TipsDialog.
            // Any other ServerException shows the server's own message as a toast. Any other
            // throwable shows the generic send-failure string.
            if (th instanceof ServerException) {
                ServerException serverException = (ServerException) th;
                if (serverException.code == 1044) {
                    // The dialog uses fixed title and tip resources, and its single button only
                    // dismisses it.
                    TipsDialog.newDialog(getFragmentActivity()).setTitleRes(R.string.epassport_phone_bind_fail).setTips(R.string.epassport_phone_bind_fail_tips).setButton(R.string.epassport_i_know, new TipsDialog.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(TipsDialog tipsDialog) {
                            if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{tipsDialog}, this, changeQuickRedirect, false, "11c8a27247ccaf731e594d009c24ab20", 4611686018427387904L)) {
                                ((Dialog) tipsDialog).dismiss();
                            } else {
                                PatchProxy.accessDispatch(new Object[]{tipsDialog}, this, changeQuickRedirect, false, "11c8a27247ccaf731e594d009c24ab20");
                            }
                        }
                    }).show();
                    return;
                }
                // Reached for every server code other than 1044, so whatever message text the
                // server returns is what the user sees.
                ToastUtil.show(getFragmentActivity(), serverException.message);
                return;
            }
            ToastUtil.show(getFragmentActivity(), getString(R.string.epassport_phone_bind_send_sms_fail));
            return;
        }
        PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "8059be5ec613e7ce3d55e0d3ed1bfedc");
    }

    @Override
    public void onBindPhoneSuccess(String str, String str2) {
        if (!(changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{str, str2}, this, changeQuickRedirect, false, "5c48bc206af32b961f0a0e56583bf1da", 4611686018427387904L))) {
            PatchProxy.accessDispatch(new Object[]{str, str2}, this, changeQuickRedirect, false, "5c48bc206af32b961f0a0e56583bf1da");
        } else if (!this.bindPhoneCallback.onBindPhoneSuccess()) {
            ToastUtil.show(getFragmentActivity(), getString(R.string.epassport_phone_bind_success));
            gotoNextPage();
        }
    }

    @Override
    public void onBindPhoneException(Throwable th) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "02d1c8c5f8d745f4d2e30bdaa4d7133c", 4611686018427387904L)) {
            // A ServerException shows its message field; anything else shows the generic
            // bind-failure string. In neither case is the entered phone number or code cleared.
            if (th instanceof ServerException) {
                ToastUtil.show(getFragmentActivity(), ((ServerException) th).message);
            } else {
                ToastUtil.show(getFragmentActivity(), getString(R.string.epassport_phone_bind_fail));
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "02d1c8c5f8d745f4d2e30bdaa4d7133c");
        }
    }

    @Override
    public void onSkipBind() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d311af42c145461d771f6cedb27af594", 4611686018427387904L)) {
            // Same pattern as a successful bind, without the toast: a callback that returns true
            // keeps the activity open.
            if (!this.bindPhoneCallback.onSkipBind()) {
                gotoNextPage();
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d311af42c145461d771f6cedb27af594");
        }
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        // Fragment.getActivity returns null while the fragment is detached. Callers such as
        // onViewCreated and gotoNextPage use the result without checking, so they must run while
        // the fragment is attached.
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de6b400bd7b92809fda8e7567779ecd0", 4611686018427387904L)) {
            return getActivity();
        }
        return (FragmentActivity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de6b400bd7b92809fda8e7567779ecd0");
    }

    @Override
    public void showLoading() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c2236a8dc6715090638c51c7403fc87", 4611686018427387904L)) {
            // The progress indicator comes from BaseFragment's showProgress; showLoading and
            // hideLoading only toggle it on and off.
            showProgress(true);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c2236a8dc6715090638c51c7403fc87");
        }
    }

    @Override
    public void hideLoading() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fdbf917e90a5b5fc097d0b8d36242185", 4611686018427387904L)) {
            showProgress(false);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fdbf917e90a5b5fc097d0b8d36242185");
        }
    }

    /**
     * Has no PatchProxy guard and returns whatever interCode currently holds: 0, the default, or
     * the last picked value.
     */
    private int getInterCode() {
        return this.interCode;
    }

    @Override
    public void onDestroy() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "43c3e995704d34b76d127ec79669de5d", 4611686018427387904L)) {
            // The presenter owns the container that every stream from initViewEvent was added to,
            // so the destroy event is passed to it after the base class has handled it.
            super.onDestroy();
            this.presenter.onDestroy();
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43c3e995704d34b76d127ec79669de5d");
    }

    private String getPhoneNum() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1124afe8e6ee6b08028636c7367b8358", 4611686018427387904L)) {
            // Trimmed, so " 13800000000 " is sent as "13800000000". The SMS button's check in
            // initViewEvent looks at the untrimmed text, so spaces the user types can keep that
            // button disabled.
            return this.phoneEt.getText().toString().trim();
        }
        return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1124afe8e6ee6b08028636c7367b8358");
    }

    private String getSMSCaptcha() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "60ae75aa6c87a5afd4c889de35206435", 4611686018427387904L)) {
            // The code is trimmed the same way before it goes to bindMobile. The bind button's
            // blank check looks at the raw field text.
            return this.codeEt.getText().toString().trim();
        }
        return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "60ae75aa6c87a5afd4c889de35206435");
    }
}
