/*
 * Binds OrderSettingActivity's four view fields to views found through a ButterKnife Finder, and
 * forwards clicks on the two setting rows to the activity's autoAcceptOrder and intentPreBook
 * methods. reset clears the same four fields. inject looks every view up by id inside obj, so it
 * only works once that layout exists; the activity calls ButterKnife.inject(this) right after
 * setContentView.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class OrderSettingActivity$$ViewInjector {
    /**
     * Static patch hook that every PatchProxy check in this class reads; each anonymous listener
     * below declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public OrderSettingActivity$$ViewInjector() {
        // If a patch claims the constructor, it runs here; the constructor has no other work
        // either way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc8e346d8da60e8e66077a4d960531de", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc8e346d8da60e8e66077a4d960531de", new Class[0], Void.TYPE);
        }
    }

    public static void inject(ButterKnife.Finder finder, final OrderSettingActivity orderSettingActivity, Object obj) {
        Exist.b(Exist.a() ? 1 : 0);
        View view;
        // Static method, so the check passes a null receiver and the static flag true; if a patch
        // handles the call, it returns before any view is bound.
        if (PatchProxy.isSupport(new Object[]{finder, orderSettingActivity, obj}, null, changeQuickRedirect, true, "d0443f896b5d467717a6664d0748f941", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, OrderSettingActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, orderSettingActivity, obj}, null, changeQuickRedirect, true, "d0443f896b5d467717a6664d0748f941", new Class[]{ButterKnife.Finder.class, OrderSettingActivity.class, Object.class}, Void.TYPE);
            return;
        }
        // findRequiredView fails when the id is absent from obj; the third argument only names the
        // field and method in that failure message.
        orderSettingActivity.ivDot = (ImageView) finder.findRequiredView(obj, R.id.iv_dot, "field 'ivDot'");
        View view2 = finder.findRequiredView(obj, R.id.ll_auto_accept_order_setting, "field 'llAutoAcceptOrderSetting' and method 'autoAcceptOrder'");
        orderSettingActivity.llAutoAcceptOrderSetting = (LinearLayout) view2;
        // The listener captures the final orderSettingActivity parameter, so a click reaches the
        // same instance that inject filled.
        view2.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7fb5ca285abb087a159c12252fbb0292", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7fb5ca285abb087a159c12252fbb0292", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                orderSettingActivity.autoAcceptOrder();
            }
        });
        // Same pattern as the auto-accept row: assign the field first, then attach a listener that
        // calls the activity method.
        view = finder.findRequiredView(obj, R.id.ll_pre_order_setting, "field 'llPreOrderSetting' and method 'intentPreBook'");
        orderSettingActivity.llPreOrderSetting = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "69bd76e270acd424b377692b6b3d4be5", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "69bd76e270acd424b377692b6b3d4be5", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                orderSettingActivity.intentPreBook();
            }
        });
        // The divider is kept as a plain View, so no cast is needed.
        orderSettingActivity.divider = finder.findRequiredView(obj, R.id.divider, "field 'divider'");
    }

    /**
     * Drops the view references that inject set; the listeners stay attached to the views
     * themselves.
     */
    public static void reset(OrderSettingActivity orderSettingActivity) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{orderSettingActivity}, null, changeQuickRedirect, true, "0e901641cf11067004f1260b38b765d7", 4611686018427387904L, new Class[]{OrderSettingActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderSettingActivity}, null, changeQuickRedirect, true, "0e901641cf11067004f1260b38b765d7", new Class[]{OrderSettingActivity.class}, Void.TYPE);
            return;
        }
        orderSettingActivity.ivDot = null;
        orderSettingActivity.llAutoAcceptOrderSetting = null;
        orderSettingActivity.llPreOrderSetting = null;
        orderSettingActivity.divider = null;
    }
}
