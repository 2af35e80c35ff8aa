/*
 * Shows a full-width sheet along the bottom of the window that lets the user reach a contact
 * through an IM session or a follow-up phone dialog, or cancel. createContentView supplies the
 * layout, adjustLayoutParams sizes and places the window, and onContentViewCreated receives the
 * inflated view, binds the buttons and installs their click listeners. Both action listeners read
 * the shared infoBean field at click time and re-check it with isImSupported or hasPhoneInfo. Each
 * dismisses this dialog before opening the next screen, so a missing or incomplete bean makes a
 * tap do nothing.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.domain.bean.IMBDInfoBean;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.session.entity.SessionParams;

public final class BusinessActionDialog extends SimpleViewDialog {

    /**
     * Static redirect that PatchProxy consults at the top of each guarded method; being static,
     * one value serves every instance of the dialog.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView imCallButton;
    public TextView phoneCallButton;
    public TextView cancelButton;
    public View dividerView;
    /**
     * Contact data read by both action listeners and both availability checks; while it is null,
     * neither action button does anything when tapped.
     */
    public IMBDInfoBean infoBean;

    static {
        Paladin.record(-1888204961971839652L);
    }

    public BusinessActionDialog(Context context) {
        super(context);
    }


    @Override
    public final View createContentView(final LayoutInflater layoutInflater) {
        // Inflated with a null parent, so layout attributes on the XML root are ignored; sizing is
        // set on the window in adjustLayoutParams.
        return layoutInflater.inflate(Paladin.trace(R.layout.retail_im_business_dialog_layout), null);
    }

    @Override
    public final WindowManager.LayoutParams adjustLayoutParams(final WindowManager.LayoutParams layoutParams) {
        // Full width, content-fitted height and BOTTOM gravity together make the dialog sit as a
        // sheet along the bottom edge, with the style resource supplying its enter and exit
        // animation.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.windowAnimations = R.style.retail_dialog_top_bottom_anim;
        layoutParams.gravity = Gravity.BOTTOM;
        return layoutParams;
    }

    @Override
    public final void onContentViewCreated(final View contentView) {
        // Each id must exist in the inflated layout: findViewById returns null for a missing id,
        // and the setOnClickListener calls below would then throw.
        imCallButton = contentView.findViewById(R.id.im_call);
        phoneCallButton = contentView.findViewById(R.id.phone_call);
        cancelButton = contentView.findViewById(R.id.cancel);
        dividerView = contentView.findViewById(R.id.divider);

        // The listeners are inner classes, so each click reads the current infoBean rather than a
        // value captured at this point.
        imCallButton.setOnClickListener(new ImCallClickListener());
        phoneCallButton.setOnClickListener(new PhoneCallClickListener());
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(final View v) {
                BusinessActionDialog.this.dismiss();
            }
        });

    }

    private void updateInfo(final IMBDInfoBean infoBean) {
        Object[] objects = {infoBean};
        ChangeQuickRedirect changeQuickRedirect = BusinessActionDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "6388908691fe74e291606dad236ca290", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "6388908691fe74e291606dad236ca290");
            return;
        }
        this.infoBean = infoBean;
        boolean isSupportIm = isImSupported(infoBean);
        boolean hasPhoneInfo = hasPhoneInfo(infoBean);
        imCallButton.setVisibility(isSupportIm ? View.VISIBLE : View.GONE);
        phoneCallButton.setVisibility(hasPhoneInfo ? View.VISIBLE : View.GONE);
        dividerView.setVisibility(isSupportIm ? View.VISIBLE : View.GONE);
    }

    public final boolean isImSupported(IMBDInfoBean infoBean) {
        Object[] objects = {infoBean};
        ChangeQuickRedirect changeQuickRedirect = BusinessActionDialog.changeQuickRedirect;
        // When PatchProxy reports a registered replacement for this method, the call goes through
        // accessDispatch and its result is returned in place of the body below.
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "89b0639ce0749d50f53f80d833b46159", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "89b0639ce0749d50f53f80d833b46159");
        }
        // True only when the bean and its IM info are both present and getBdSupport() returns
        // exactly 1; a value of 0 or 2, or missing IM info, yields false.
        return !(infoBean == null || infoBean.getBdImInfo() == null || infoBean.getBdImInfo().getBdSupport() != 1);
    }

    public final boolean hasPhoneInfo(IMBDInfoBean infoBean) {
        Object[] objects = {infoBean};
        ChangeQuickRedirect changeQuickRedirect = BusinessActionDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "12cb02ecfbea22032a22d765c6f96801", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "12cb02ecfbea22032a22d765c6f96801");
        }
        // A null bean short-circuits to false before getPhoneInfo is called; otherwise the result
        // is true when CollectionUtils2.isEmpty reports the phone info as non-empty.
        return !(infoBean == null || CollectionUtils2.isEmpty(infoBean.getPhoneInfo()));
    }

    protected final class ImCallClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ImCallClickListener() {
        }

        @Override
        public final void onClick(final View v) {
            // Re-checks at click time, so a tap while IM is unsupported leaves the sheet open and
            // does nothing.
            if (!isImSupported(infoBean)) {
                return;
            }
            // Dismissal comes before the PoiInfo lookup, so if PoiManager has no PoiInfo the sheet
            // still closes but no session opens.
            BusinessActionDialog.this.dismiss();
            final PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            if (poiInfo == null) {
                return;
            }
            final Bundle extra = new SessionParams().getExtraParamBundle();
            if (extra != null) {
                extra.putString("bdName", poiInfo.bdName);
                extra.putString("bdLogo", poiInfo.bdAvatarUrl);
            }
            // getBdImInfo() is non-null here because isImSupported passed above; its getPoiPubId()
            // and getBdXmId() are combined with three fixed values passed as they stand.
            final SessionId sessionId = SessionId.obtain(infoBean.getBdImInfo().getPoiPubId(), infoBean.getBdImInfo().getBdXmId(), 3, (short) 4, (short) 1016);
            // The clicked view's context is used, since this dialog has just been dismissed.
            RetailIMManager.getInstance().openSession(v.getContext(), sessionId);
        }
    }


    protected final class PhoneCallClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PhoneCallClickListener() {
            // PatchProxy may run a replacement here, but there is no return after it, so
            // construction always continues.
            Object[] objects = {BusinessActionDialog.this};
            ChangeQuickRedirect changeQuickRedirect = PhoneCallClickListener.changeQuickRedirect;
            if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "0daecc0049c7b5936bb085a368ba7fc1", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "0daecc0049c7b5936bb085a368ba7fc1");
            }
        }

        @Override
        public final void onClick(final View v) {
            // Without phone info the tap is ignored and the sheet stays open.
            if (!hasPhoneInfo(infoBean)) {
                return;
            }
            // The sheet closes before the phone dialog opens, and the new CallPhoneDialog is set
            // up from the same bean.
            BusinessActionDialog.this.dismiss();
            CallPhoneDialog phoneDialog = new CallPhoneDialog(v.getContext());
            phoneDialog.setupViews(infoBean);
            phoneDialog.show();
        }
    }
}
