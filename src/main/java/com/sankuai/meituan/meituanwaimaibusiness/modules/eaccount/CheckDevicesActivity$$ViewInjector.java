/*
 * Binds the four views of the device-check screen onto its public fields and clears them again, in
 * the style of a ButterKnife view injector. inject looks up each required view in source through
 * the Finder and stores it on the target, and reset sets the same four fields back to null. Each
 * method first calls PatchProxy.isSupport with changeQuickRedirect. When that returns true, it
 * hands the call to PatchProxy.accessDispatch and returns without touching any field.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.eaccount;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class CheckDevicesActivity$$ViewInjector {

    /**
     * Shared by every PatchProxy check in this class and passed on every call. It is never
     * assigned in the code shown here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CheckDevicesActivity$$ViewInjector() {
        // The constructor body is empty, so this branch needs no return to skip anything.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "afb071afdfe51307d260d3917a5c2d21", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "afb071afdfe51307d260d3917a5c2d21", new Class[0], Void.TYPE);
        }
    }

    public static void inject(ButterKnife.Finder finder, CheckDevicesActivity target, Object source) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "fae9ffab387622153595f87e7c3b94c1", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, CheckDevicesActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "fae9ffab387622153595f87e7c3b94c1", new Class[]{ButterKnife.Finder.class, CheckDevicesActivity.class, Object.class}, Void.TYPE);
            return;
        }

        // The quoted field name is the label ButterKnife uses in the error it raises when a
        // required view is not found. The cast must match the widget type declared in the layout,
        // or a ClassCastException follows.
        target.tvBindPhoneTips = (TextView) finder.findRequiredView(source, R.id.tv_bind_phone_tips, "field 'tvBindPhoneTips'");
        target.btnGetCapture = (Button) finder.findRequiredView(source, R.id.btn_get_capture, "field 'btnGetCapture'");
        target.etCheckNewCapture = (EditText) finder.findRequiredView(source, R.id.et_check_new_capture, "field 'etCheckNewCapture'");
        target.btnGoVerify = (Button) finder.findRequiredView(source, R.id.btn_go_verify, "field 'btnGoVerify'");
    }

    public static void reset(CheckDevicesActivity target) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, "0a0fd20821ad8b8e3986ec0c783f0845", 4611686018427387904L, new Class[]{CheckDevicesActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, "0a0fd20821ad8b8e3986ec0c783f0845", new Class[]{CheckDevicesActivity.class}, Void.TYPE);
            return;
        }

        // After reset, any use of these four fields on the target throws a NullPointerException
        // until inject runs again.
        target.tvBindPhoneTips = null;
        target.btnGetCapture = null;
        target.etCheckNewCapture = null;
        target.btnGoVerify = null;
    }
}
