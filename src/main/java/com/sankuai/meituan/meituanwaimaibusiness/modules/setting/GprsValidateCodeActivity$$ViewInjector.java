/*
 * Binds the GPRS validate-code screen's views to the activity's public fields, wires its confirm
 * button, and clears those fields again on reset. ButterKnife.inject(this) in
 * GprsValidateCodeActivity.onCreate reaches inject with the activity as both target and view
 * source, so the fields are set before onCreate touches gpvPasswordType. Both static methods first
 * ask PatchProxy whether to dispatch elsewhere and, if so, skip their own bodies.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.gridpasswordview.GridPasswordView;

import pnf.this_.object.does.not.Exist;

public class GprsValidateCodeActivity$$ViewInjector {
    /**
     * Static redirect read by each PatchProxy.isSupport check in this class; the anonymous click
     * listener carries its own patchRedirect instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public GprsValidateCodeActivity$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "29c82b28f0898dd22b7e5567e799ecc2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "29c82b28f0898dd22b7e5567e799ecc2", new Class[0], Void.TYPE);
        }
    }

    /**
     * Each findRequiredView looks up an ID in obj and fails with the given description if that
     * view is absent, so a layout lacking any of these four IDs stops injection at that point; the
     * cast then fixes each field's type.
     */
    public static void inject(ButterKnife.Finder finder, GprsValidateCodeActivity gprsValidateCodeActivity, Object obj) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{finder, gprsValidateCodeActivity, obj}, null, changeQuickRedirect, true, "e9d9e84d0ece4c018d1726146877e6f1", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, GprsValidateCodeActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, gprsValidateCodeActivity, obj}, null, changeQuickRedirect, true, "e9d9e84d0ece4c018d1726146877e6f1", new Class[]{ButterKnife.Finder.class, GprsValidateCodeActivity.class, Object.class}, Void.TYPE);
            return;
        }
        gprsValidateCodeActivity.txtGprsNum = (TextView) finder.findRequiredView(obj, R.id.txt_gprs_num, "field 'txtGprsNum'");
        gprsValidateCodeActivity.txtGprsCodeInputDesc = (TextView) finder.findRequiredView(obj, R.id.txt_gprs_code_input_desc, "field 'txtGprsCodeInputDesc'");
        gprsValidateCodeActivity.gpvPasswordType = (GridPasswordView) finder.findRequiredView(obj, R.id.gpv_passwordType, "field 'gpvPasswordType'");
        // The confirm view is not kept in a field; only this listener links it to the activity,
        // calling gprsValidateCodeConfirm on the captured instance.
        finder.findRequiredView(obj, R.id.txt_gprs_validate_confirm, "method 'gprsValidateCodeConfirm'").setOnClickListener(new View.OnClickListener() { // from class: com.sankuai.meituan.meituanwaimaibusiness.modules.setting.GprsValidateCodeActivity$$ViewInjector.1
            public static ChangeQuickRedirect patchRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Exist.mark(Exist.isActive() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "0ecb2b08159a9c99960fd8d3efc5b06d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "0ecb2b08159a9c99960fd8d3efc5b06d", new Class[]{View.class}, Void.TYPE);
                } else {
                    gprsValidateCodeActivity.gprsValidateCodeConfirm();
                }
            }
        });
    }

    /**
     * Nulls the same three view fields that inject fills; the click listener attached to the
     * confirm view is left in place.
     */
    public static void reset(GprsValidateCodeActivity gprsValidateCodeActivity) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{gprsValidateCodeActivity}, null, changeQuickRedirect, true, "e0db47cea2fe1af87751895953e007a4", 4611686018427387904L, new Class[]{GprsValidateCodeActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{gprsValidateCodeActivity}, null, changeQuickRedirect, true, "e0db47cea2fe1af87751895953e007a4", new Class[]{GprsValidateCodeActivity.class}, Void.TYPE);
            return;
        }
        gprsValidateCodeActivity.txtGprsNum = null;
        gprsValidateCodeActivity.txtGprsCodeInputDesc = null;
        gprsValidateCodeActivity.gpvPasswordType = null;
    }
}
