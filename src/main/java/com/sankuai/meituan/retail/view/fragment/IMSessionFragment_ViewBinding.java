/*
 * Connects the session fragment's views and click handlers to the fragment, and disconnects them
 * again. The constructor looks up each view by id, stores most of them in fields of the target,
 * and attaches debouncing click listeners to three views that forward to onStateViewClick,
 * onConnectManager and onSettingClick. The binding keeps its own references to those three
 * clickable views, because two of them have no field on the fragment and unbind() needs all three
 * to detach their listeners. unbind() may run once; a second call throws.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.tablayout.SGTabLayout;

public class IMSessionFragment_ViewBinding<T extends IMSessionFragment> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment being bound; it is set at construction and nulled by unbind(), and its null state
     * marks the bindings as cleared.
     */
    protected T target;
    /**
     * This view is kept here as well as in mIMStateView because unbind() nulls the fragment's
     * field before it detaches this view's listener.
     */
    private View stateView;
    /**
     * managerIcon and settingIcon are not stored on the fragment, so these fields are the only
     * handles unbind() has to remove their listeners.
     */
    private View managerIconView;
    private View settingIconView;

    @UiThread
    public IMSessionFragment_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy takes over the constructor, it returns before target is set, so neither
        // views nor listeners are attached here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f4115fd28531901864cbb6ede52357e7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f4115fd28531901864cbb6ede52357e7");
            return;
        }
        this.target = t;
        t.mTabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'mTabLayout'", SGTabLayout.class);
        t.mStateText = Utils.findRequiredViewAsType(view, R.id.stateText, "field 'mStateText'", TextView.class);
        t.mStateIcon = Utils.findRequiredViewAsType(view, R.id.stateIcon, "field 'mStateIcon'", ImageView.class);
        // The description names both the field and the handler method, so a missing stateView id
        // reports both in the IllegalStateException message.
        View findRequiredView = Utils.findRequiredView(view, R.id.stateView, "field 'mIMStateView' and method 'onStateViewClick'");
        t.mIMStateView = findRequiredView;
        this.stateView = findRequiredView;
        // DebouncingOnClickListener ignores a click that comes before the main thread has run the
        // re-enable step posted by the last accepted click, so a fast double tap reaches the
        // handler once. The anonymous listener captures t, which keeps the fragment reachable from
        // the view until unbind() replaces the listener with null.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.meituan.retail.view.fragment.IMSessionFragment_ViewBinding.1
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "786361548c62ba7708f30463b1c1e4a5", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "786361548c62ba7708f30463b1c1e4a5");
                    return;
                }
                // The clicked view is passed through, so the handler receives the stateView
                // itself.
                t.onStateViewClick(view2);
            }
        });
        // titleLayout is bound as a plain View, so any view class under that id is accepted.
        t.mTitleLayout = Utils.findRequiredView(view, R.id.titleLayout, "field 'mTitleLayout'");
        t.mViewPager = Utils.findRequiredViewAsType(view, R.id.contentPager, "field 'mViewPager'", ViewPager.class);
        t.bubbleLayout = Utils.findRequiredViewAsType(view, R.id.retail_msg_bubble, "field 'bubbleLayout'", ViewGroup.class);
        t.serviceGradeInteger = Utils.findRequiredViewAsType(view, R.id.serviceGradeInteger, "field 'serviceGradeInteger'", TextView.class);
        t.serviceGradeDecimal = Utils.findRequiredViewAsType(view, R.id.serviceGradeDecimal, "field 'serviceGradeDecimal'", TextView.class);
        t.bubbleScoreBg = Utils.findRequiredViewAsType(view, R.id.retail_msg_bubble_score_bg, "field 'bubbleScoreBg'", FrameLayout.class);
        t.serviceGradeSplit = Utils.findRequiredViewAsType(view, R.id.serviceGradeSplit, "field 'serviceGradeSplit'", TextView.class);
        t.serviceGradeUnit = Utils.findRequiredViewAsType(view, R.id.serviceGradeUnit, "field 'serviceGradeUnit'", TextView.class);
        // No fragment field is filled for managerIcon; it is looked up only so that its clicks can
        // go to onConnectManager.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.managerIcon, "method 'onConnectManager'");
        this.managerIconView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.meituan.retail.view.fragment.IMSessionFragment_ViewBinding.2
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "398e4e85c9ba6d3430647a66b97a93c0", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "398e4e85c9ba6d3430647a66b97a93c0");
                    return;
                }
                t.onConnectManager(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.settingIcon, "method 'onSettingClick'");
        this.settingIconView = findRequiredView3;
        // Same pattern as managerIcon: the view is held only by the binding, and its clicks
        // forward to onSettingClick.
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.meituan.retail.view.fragment.IMSessionFragment_ViewBinding.3
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "968960040eb3733e8ffd01929f6a670e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "968960040eb3733e8ffd01929f6a670e");
                    return;
                }
                t.onSettingClick(view2);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0e42274f37d71c0edb40d8a92488302c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0e42274f37d71c0edb40d8a92488302c");
            return;
        }
        T t = this.target;
        // Fragment fields are nulled first and listeners detached next; setOnClickListener(null)
        // drops each listener that captured the fragment. A second unbind() finds target null and
        // throws.
        if (t != null) {
            t.mTabLayout = null;
            t.mStateText = null;
            t.mStateIcon = null;
            t.mIMStateView = null;
            t.mTitleLayout = null;
            t.mViewPager = null;
            t.bubbleLayout = null;
            t.serviceGradeInteger = null;
            t.serviceGradeDecimal = null;
            t.bubbleScoreBg = null;
            t.serviceGradeSplit = null;
            t.serviceGradeUnit = null;
            this.stateView.setOnClickListener(null);
            this.stateView = null;
            this.managerIconView.setOnClickListener(null);
            this.managerIconView = null;
            this.settingIconView.setOnClickListener(null);
            this.settingIconView = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
