/*
 * Drives the phone-number part of an SMS verification-code form. onCreate finds the phone input
 * and the international-code field under root, and wires the input's button so that each click
 * passes the converted country code and the typed number to the inherited performClick.
 * generateSMSPresenter builds the send presenter for the owner through LoginPresenterFactory, and
 * startTicker starts the countdown on the phone input. onCreate has to run before startTicker,
 * since phoneNumber is only looked up there.
 */
package com.meituan.epassport.core.business.sms;

import android.view.View;
import android.widget.EditText;

import com.meituan.android.paladin.b;
import com.meituan.epassport.core.basis.ViewControllerOwner;
import com.meituan.epassport.core.presenter.LoginPresenterFactory;
import com.meituan.epassport.core.view.TickerInputText;
import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.epassport.base.utils.AccountUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 发送验证码控制类
 */
public class SendSMSController extends AbsSMSController {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Phone input with a built-in button and countdown. It stays null until onCreate finds it by
     * R.id.container_phone.
     */
    private TickerInputText phoneNumber;
    /**
     * Field holding the international dialling code text, found by R.id.international_code in
     * onCreate.
     */
    private EditText editText;

    static {
        b.a("21fa62f6c5828f7cfd405a9d059724e4");
    }

    public SendSMSController(ViewControllerOwner<SendSmsResult> owner, View root) {
        // super(owner, root) runs before the patch check, as Java requires, so the base-class
        // setup happens even when the rest of the constructor is patched.
        super(owner, root);
        if (PatchProxy.isSupport(new Object[]{owner, root}, this, changeQuickRedirect, false, "65289e5954e9c0e88fe1581a14d862e6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{owner, root}, this, changeQuickRedirect, false, "65289e5954e9c0e88fe1581a14d862e6");
            return;
        }
    }

    @Override
    public void generateSMSPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "968c935a6ed8782122458f1ad8caac77", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "968c935a6ed8782122458f1ad8caac77");
            return;
        }
        // Assigns the inherited sendSMSPresenter a presenter built for this controller's owner,
        // replacing any earlier one.
        sendSMSPresenter = LoginPresenterFactory.produceSendSMSPresenter(owner);
    }

    /**
     * Static factory that builds the controller with the same arguments the constructor takes.
     */
    public static SendSMSController of(ViewControllerOwner<SendSmsResult> owner, View root) {
        if (PatchProxy.isSupport(new Object[]{owner, root}, null, changeQuickRedirect, true, "5f61b09c419360dfcfaae2b93767a13e", 4611686018427387904L)) {
            return (SendSMSController) PatchProxy.accessDispatch(new Object[]{owner, root}, null, changeQuickRedirect, true, "5f61b09c419360dfcfaae2b93767a13e");
        }
        return new SendSMSController(owner, root);
    }

    @Override
    public void onCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6584547b6c02bfcfac1666ee92fa8104", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6584547b6c02bfcfac1666ee92fa8104");
            return;
        }
        phoneNumber = root.findViewById(R.id.container_phone);
        editText = root.findViewById(R.id.international_code);
        // Replaces any earlier click listener on the phone input, so calling onCreate twice leaves
        // only this one.
        phoneNumber.setOnButtonClickListener(new TickerInputText.ButtonClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "8776cbb3427d7023fa8f3214cd79a475", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "8776cbb3427d7023fa8f3214cd79a475");
                    return;
                }
                // Both fields are read when the button is clicked, so the code and number sent are
                // the ones on screen at that moment, not at onCreate. The code text is first
                // converted by AccountUtils.getI18nCode.
                SendSMSController.this.performClick(AccountUtils.getI18nCode(editText.getText().toString()), phoneNumber.getText());
            }
        });

    }

    @Override
    public void startTicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24b2ee711b3c1cd18b5ab66c83a0b421", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24b2ee711b3c1cd18b5ab66c83a0b421");
            return;
        }
        // Throws NullPointerException if onCreate has not yet set phoneNumber.
        phoneNumber.startTicker();
    }
}
