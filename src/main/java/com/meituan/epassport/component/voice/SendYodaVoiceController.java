/*
 * Binds a phone-number field with a countdown button to a voice verification-code request.
 * onCreate looks up the phone and international-code views under the inherited root view and hooks
 * the field's button so each click passes the normalized code and the number to the inherited
 * performClick. generateSMSPresenter puts a YodaVoicePresenter into the inherited sendSMSPresenter
 * field, and startTicker starts the countdown on the phone field. Both views are set only in
 * onCreate, so the click handler and startTicker need onCreate to have run first.
 */
package com.meituan.epassport.component.voice;

import android.view.View;
import android.widget.EditText;

import com.meituan.android.paladin.b;
import com.meituan.epassport.core.basis.ViewControllerOwner;
import com.meituan.epassport.core.business.sms.AbsSMSController;
import com.meituan.epassport.core.view.TickerInputText;
import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.epassport.base.utils.AccountUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SendYodaVoiceController extends AbsSMSController {
    static {
        b.a("f30bf10370e620c1f80640d2fe91ddd5");
    }

    /**
     * Static hook read by every PatchProxy.isSupport check in this class, including the one in the
     * anonymous listener.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private EditText editText;
    private TickerInputText phoneNumber;

    public SendYodaVoiceController(ViewControllerOwner<SendSmsResult> viewControllerOwner, View view) {
        super(viewControllerOwner, view);
        if (PatchProxy.isSupport(new Object[]{viewControllerOwner, view}, this, changeQuickRedirect, false, "9a2c14e8febfffc5710904bc314590d6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{viewControllerOwner, view}, this, changeQuickRedirect, false, "9a2c14e8febfffc5710904bc314590d6");
        }
    }

    @Override
    public void onCreate() {
        // When PatchProxy.isSupport reports a redirect, the call goes to accessDispatch and the
        // return skips the view lookups and listener setup below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e71830265e8a84fd40080a60acd15156", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e71830265e8a84fd40080a60acd15156");
            return;
        }
        // Both casts throw ClassCastException if these ids resolve to views of other types in the
        // inflated layout.
        phoneNumber = (TickerInputText) root.findViewById(R.id.container_phone);
        editText = (EditText) root.findViewById(R.id.international_code);

        phoneNumber.setOnButtonClickListener(new TickerInputText.ButtonClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, SendYodaVoiceController.this, changeQuickRedirect, false, "02065b8bfd7fc9a324aa33ff1976cecb", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, SendYodaVoiceController.this, changeQuickRedirect, false, "02065b8bfd7fc9a324aa33ff1976cecb");
                    return;
                }
                // Text is read on each click rather than cached in onCreate, so edits made after
                // setup are used, with the code field passed through AccountUtils.getI18nCode
                // first.
                performClick(AccountUtils.getI18nCode(editText.getText().toString()), phoneNumber.getText());
            }
        });
    }

    @Override
    public void generateSMSPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "538f579be8f681211e845201171a048f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "538f579be8f681211e845201171a048f");
            return;
        }
        // Each call replaces whatever presenter the inherited field held before.
        sendSMSPresenter = new YodaVoicePresenter(owner, 2);
    }

    @Override
    public void startTicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6fea00833413ed4b47297b952914409d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6fea00833413ed4b47297b952914409d");
            return;
        }
        // phoneNumber is assigned only in onCreate, so calling this earlier throws
        // NullPointerException.
        phoneNumber.startTicker();
    }

}
