/*
 * Binds five views of MainActivity to its fields with ButterKnife and clears them again on unbind.
 * The two-argument constructor first offers the call to a Robust patch through PatchProxy; if a
 * patch handles it, no binding happens and target stays null. Otherwise it records the activity as
 * target and looks up each view by id, casting it to the field's type.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class MainActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MainActivity target;

    static {
        Paladin.record(-1052504656618790597L);
    }

    @UiThread
    private MainActivity_ViewBinding(MainActivity mainActivity) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(mainActivity, mainActivity.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity mainActivity, View view) {
        Object[] objArr = {mainActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "369f180a0aaa9f0e4f80cfc214f08759", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "369f180a0aaa9f0e4f80cfc214f08759");
            return;
        }
        this.target = mainActivity;
        // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
        // another type, so a layout change to any of these ids breaks binding.
        mainActivity.mAuditStatus = Utils.findRequiredViewAsType(view, R.id.audit_status, "field 'mAuditStatus'", TextView.class);
        mainActivity.mLlToptipViewStud = Utils.findRequiredViewAsType(view, R.id.stub_ll_toptiplist, "field 'mLlToptipViewStud'", ViewStub.class);
        mainActivity.mNotOpenLyViewStub = Utils.findRequiredViewAsType(view, R.id.stub_not_open_tip_ly, "field 'mNotOpenLyViewStub'", ViewStub.class);
        mainActivity.mVoiceViewStub = Utils.findRequiredViewAsType(view, R.id.voice_view_stub, "field 'mVoiceViewStub'", ViewStub.class);
        mainActivity.mRetailRestaurantAnchor = Utils.findRequiredViewAsType(view, R.id.retail_restaurant_rl, "field 'mRetailRestaurantAnchor'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity mainActivity = this.target;
        // target doubles as the bound marker: the first unbind nulls it along with the five
        // fields, and a second call falls through to the exception.
        if (mainActivity != null) {
            this.target = null;
            mainActivity.mAuditStatus = null;
            mainActivity.mLlToptipViewStud = null;
            mainActivity.mNotOpenLyViewStub = null;
            mainActivity.mVoiceViewStub = null;
            mainActivity.mRetailRestaurantAnchor = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
