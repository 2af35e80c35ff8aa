/*
 * Connects PoiQrActivity's four view fields to views under a source view and routes taps on the QR
 * image, the save text and the back control to zoomQrcode, saveQrcode and back. Each clicked view
 * is also kept in its own field so unbind can detach its listener; unbind nulls the activity's
 * fields and then target, after which a second call fails. Each method first asks PatchProxy
 * whether a replacement is registered and, if so, dispatches there and skips its own body.
 */
package com.sankuai.wme.me.restaurant.poiqr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PoiQrActivity_ViewBinding<T extends PoiQrActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;
    /**
     * These three views are held only so unbind can remove the click listeners set on them.
     */
    private View viewQrCode;
    private View viewSaveQrcode;
    private View viewBack;

    static {
        PaladinResolver.record("b689f8e88a01d4cb4b6fff183b76ab78");
    }

    @UiThread
    public PoiQrActivity_ViewBinding(final T target, View source) {
        Object[] args = new Object[]{target, source};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5bdc988af8326f22db564031f1740a4d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "5bdc988af8326f22db564031f1740a4d");
            return;
        }
        this.target = target;
        // The title is bound as a PoiQrTitleView with no click handler here; the activity attaches
        // its state listener itself in refreshUI.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mTitle'", PoiQrTitleView.class);
        // One lookup yields both the field and the click target, so the listener sits on the same
        // view mIvQrCode holds; the quoted text names both in the error a missing id produces.
        View view = Utils.findRequiredView(source, R.id.img_qr_code, "field 'mIvQrCode' and method 'zoomQrcode'");
        target.mIvQrCode = Utils.castView(view, R.id.img_qr_code, "field 'mIvQrCode'", ImageView.class);
        this.viewQrCode = view;
        // Debounced, so rapid repeat taps on the image reach zoomQrcode once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Object[] clickArgs = {v};
                if (PatchProxy.isSupport(clickArgs, this, changeQuickRedirect, false, "5d5fcd0356efeab2b057e77abb6151d1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, changeQuickRedirect, false, "5d5fcd0356efeab2b057e77abb6151d1");
                } else {
                    target.zoomQrcode();
                }
            }
        });
        View saveView = Utils.findRequiredView(source, R.id.tv_setting_save_qrcode, "field 'mTvSaveQrcode' and method 'saveQrcode'");
        target.mTvSaveQrcode = Utils.castView(saveView, R.id.tv_setting_save_qrcode, "field 'mTvSaveQrcode'", TextView.class);
        this.viewSaveQrcode = saveView;
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Object[] clickArgs = {v};
                if (PatchProxy.isSupport(clickArgs, this, changeQuickRedirect, false, "3a9e60b776b7a17e0fa69b425714d1d2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, changeQuickRedirect, false, "3a9e60b776b7a17e0fa69b425714d1d2");
                } else {
                    target.saveQrcode();
                }
            }
        });
        target.mTvQrCodeDes = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_desc, "field 'mTvQrCodeDes'", TextView.class);
        // The back view fills no field; it is looked up only to attach the back handler, so
        // viewBack is the only reference kept to it.
        View backView = Utils.findRequiredView(source, R.id.right_back, "method 'back'");
        this.viewBack = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Object[] clickArgs = {v};
                if (PatchProxy.isSupport(clickArgs, this, changeQuickRedirect, false, "388a6f942af2b2a5f8c92cff1031eb9f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, changeQuickRedirect, false, "388a6f942af2b2a5f8c92cff1031eb9f");
                } else {
                    target.back();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c5f67d2b6a269ad07ff14fc8a37e1d4f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c5f67d2b6a269ad07ff14fc8a37e1d4f");
            return;
        }
        T t = this.target;
        // target is nulled at the end of a completed unbind, so this catches a repeated call.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mTitle = null;
        t.mIvQrCode = null;
        t.mTvSaveQrcode = null;
        t.mTvQrCodeDes = null;
        // Listeners are removed from the views kept at bind time, and each reference is dropped
        // right after.
        this.viewQrCode.setOnClickListener(null);
        this.viewQrCode = null;
        this.viewSaveQrcode.setOnClickListener(null);
        this.viewSaveQrcode = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
        this.target = null;
    }
}
