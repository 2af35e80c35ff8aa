/*
 * Binds PoiQrActivity's four view fields to views found by id in a source object. It also routes
 * clicks on the QR image and on the save text to the activity's zoomQrcode and saveQrcode methods.
 * inject is called with a ButterKnife Finder and the object to search, and reset later clears the
 * same four fields. Each method and click handler first asks PatchProxy whether a patched version
 * applies; if so, it runs that instead and skips its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.poiqr.PoiQrTitleView;

import pnf.this_.object.does.not.Exist;

public class PoiQrActivity$$ViewInjector {
    /**
     * Static hook that each PatchProxy check in this class consults to decide whether a patched
     * version runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PoiQrActivity$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb55ac5488b935a5cc61e419362a4960", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bb55ac5488b935a5cc61e419362a4960", new Class[0], Void.TYPE);
        }
    }

    /**
     * Looks up each view in source through finder, casts it to the field's type and assigns it to
     * target. target is final so the click listeners below can call back into it. The quoted
     * descriptions name the field and method and go into ButterKnife's error if a required view is
     * missing.
     */
    public static void inject(Finder finder, final PoiQrActivity target, Object source) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "0f3a9b1ca829499e7ff318ea777ce6b1", 4611686018427387904L, new Class[]{Finder.class, PoiQrActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "0f3a9b1ca829499e7ff318ea777ce6b1", new Class[]{Finder.class, PoiQrActivity.class, Object.class}, Void.TYPE);
            return;
        }
        // The cast fails with ClassCastException if the layout's ll_title view is not a
        // PoiQrTitleView.
        target.mTitle = (PoiQrTitleView) finder.findRequiredView(source, R.id.ll_title, "field 'mTitle'");
        // One lookup serves both the field and the click binding, so the same view object gets the
        // listener below.
        View view = finder.findRequiredView(source, R.id.img_qr_code, "field 'mIvQrCode' and method 'zoomQrcode'");
        target.mIvQrCode = (ImageView) view;
        view.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "57d7353eaf466b003a29e9b4e25d1503", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "57d7353eaf466b003a29e9b4e25d1503", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.zoomQrcode();
                }
            }
        });
        // view is reassigned to the save text, which gets its own listener forwarding to
        // saveQrcode.
        view = finder.findRequiredView(source, R.id.tv_setting_save_qrcode, "field 'mTvSaveQrcode' and method 'saveQrcode'");
        target.mTvSaveQrcode = (TextView) view;
        view.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "ea3e1b252cd534f41cb1090c2fc887a3", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "ea3e1b252cd534f41cb1090c2fc887a3", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.saveQrcode();
                }
            }
        });
        target.mTvQrCodeDes = (TextView) finder.findRequiredView(source, R.id.tv_qrcode_desc, "field 'mTvQrCodeDes'");
    }

    /**
     * Drops the activity's references to the four views bound by inject; it does not remove the
     * click listeners set there.
     */
    public static void reset(PoiQrActivity target) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, "7d6c102e7049ae5f0a5ed75294d20948", 4611686018427387904L, new Class[]{PoiQrActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, "7d6c102e7049ae5f0a5ed75294d20948", new Class[]{PoiQrActivity.class}, Void.TYPE);
            return;
        }
        target.mTitle = null;
        target.mIvQrCode = null;
        target.mTvSaveQrcode = null;
        target.mTvQrCodeDes = null;
    }
}
