/*
 * Binds three child views of a source view onto a RetailPeriodListViewController and routes clicks
 * on the hide button to target.hideSlide(). The constructor does the binding, and unbind() undoes
 * it by clearing the target's view fields and removing the click listener. The binding and the
 * controller share the target and button references until unbind() clears them. Each lookup is a
 * required lookup, so a layout missing any of the three ids fails when the binding is constructed,
 * not later when the view is used.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.SlideUpLayout;

public class RetailPeriodListViewController_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2953722778585443934L);
    }

    /**
     * Holds the controller until unbind() runs; a null value is the marker that the bindings were
     * cleared, which unbind() checks.
     */
    public RetailPeriodListViewController target;

    /**
     * Kept only so that unbind() can detach the click listener from the same button it was
     * attached to.
     */
    public View viewHideBtn;

    @UiThread  // 构造方法，需要在界面主线程上完成
    public RetailPeriodListViewController_ViewBinding(final RetailPeriodListViewController target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the patch path is taken, no view is bound and target stays null, so a later
        // unbind() on this instance throws.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fb504797c1bd178b6dfb3714862d2250", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fb504797c1bd178b6dfb3714862d2250");
            return; // 存在补丁时由补丁处理
        }
        this.target = target;

        target.mDeliveryPlanView = Utils.findRequiredViewAsType(source, R.id.delivery_plan, "field 'mDeliveryPlanView'", RecyclerView.class);  // 字段：mDeliveryPlanView，id：delivery_plan，类名：RecyclerView
        View view = Utils.findRequiredView(source, R.id.hide_btn, "field 'mHideView' and method 'hideSlide'");
        target.mHideView = view;
        this.viewHideBtn = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so a
        // double tap calls hideSlide() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {  // 覆盖doClick方法，当被点击时回调
                target.hideSlide();  // 隐藏幻灯片
            }
        });  // view设置监听器
        target.mSlideUpLayout = Utils.findRequiredViewAsType(source, R.id.logistics_slide_up, "field 'mSlideUpLayout'", SlideUpLayout.class);  // 字段：mSlideUpLayout，ID：logistics_slide_up，类名：SlideUpLayout
    }

    @Override
    @CallSuper
    public void unbind() {  // 注销绑定
        RetailPeriodListViewController target = this.target;  // retail Period ListViewController目标
        if (target == null) throw new IllegalStateException("Bindings already cleared.");  // 如果target等于空抛异常：绑定已清除
        // Clearing target before the fields makes a second unbind() call hit the guard above and
        // throw, instead of nulling the fields twice.
        this.target = null;  // target等于空

        target.mDeliveryPlanView = null;  // 配送计划视图
        target.mHideView = null;  // 隐藏视图
        target.mSlideUpLayout = null;  // 幻灯片布局

        // Removing the listener drops the button's reference to the anonymous listener, which
        // captures target, so the controller is no longer reachable through the view.
        this.viewHideBtn.setOnClickListener(null);  // 设置监听器
        this.viewHideBtn = null;  // 置空
    }
}
