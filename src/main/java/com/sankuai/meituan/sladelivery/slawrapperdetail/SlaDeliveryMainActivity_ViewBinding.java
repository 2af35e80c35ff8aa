/*
 * Binds four views from a source view into fields of a SlaDeliveryMainActivity, and clears them
 * again on unbind. The constructor looks up each id in source, casts the view to its field's type
 * and keeps the activity as target. unbind nulls the same four fields and then the target, so it
 * can succeed only once per binding. Both methods first let a supported PatchProxy patch run in
 * place of their body.
 */
package com.sankuai.meituan.sladelivery.slawrapperdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.CommonActionBar;
import com.sankuai.wme.baseui.widget.viewpager.ViewPagerFixed;
import com.sankuai.wme.tab.PageTab;

public class SlaDeliveryMainActivity_ViewBinding<T extends SlaDeliveryMainActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and nulled at the end of unbind; a second unbind finds it null and
     * throws.
     */
    protected T target;

    static {
        PaladinResolver.register("2b46a11f29e3d68ceb8afbd275fa7f89");
    }

    @UiThread
    public SlaDeliveryMainActivity_ViewBinding(T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0d395c12648ba11682a49784137d96c9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0d395c12648ba11682a49784137d96c9");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws, naming the quoted field, when the id is missing from
        // source or its view is not of the requested type, so each of these four views must exist
        // in the layout.
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.sla_delivery_root, "field 'mRootView'", RelativeLayout.class);
        target.mCommonActionBar = Utils.findRequiredViewAsType(source, R.id.common_action_bar, "field 'mCommonActionBar'", CommonActionBar.class);
        target.mSlaDeliveryPageTab = Utils.findRequiredViewAsType(source, R.id.sla_delivery_page_tab, "field 'mSlaDeliveryPageTab'", PageTab.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPagerFixed.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0215696544fd495e47d462bba31a09cf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0215696544fd495e47d462bba31a09cf");
            return;
        }
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mRootView = null;
        t.mCommonActionBar = null;
        t.mSlaDeliveryPageTab = null;
        t.mViewPager = null;
        this.target = null;
    }
}
