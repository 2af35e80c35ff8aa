/*
 * Wraps a ScrollView for the pull-to-refresh base class. The base gets its inner view from
 * createRefreshableView, which builds an InternalScrollViewSDK9 with a fixed id. The base later
 * reads that view back through the inherited mRefreshableView field to check whether the top or
 * bottom edge is reached. The inner view passes each overScrollBy call to OverscrollHelper along
 * with its own scroll range, worked out from its single child's height minus its padded height.
 * Each method first offers its call to PatchProxy, and a supported redirect replaces the body.
 */
package com.sankuai.xm.imui.common.view.pulltorefresh;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.imui.R;

/**
 * Fixes the pull direction to vertical and decides edge readiness from the ScrollView's scroll
 * offset alone.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {
    /**
     * PatchProxy redirect hook shared by all instances; while it is unset or does not match a
     * method, isSupport is false and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public View createRefreshableView(Context context, AttributeSet attributeSet) {
        // The base class signature returns a plain View, so the typed ScrollView from the helper
        // is returned through that wider type.
        return createRefreshableView_2(context, attributeSet);
    }

    public PullToRefreshScrollView(Context context) {
        super(context);
        // The redirect check runs only after super has finished, so the base class is always fully
        // built whether or not a patch handles this constructor.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5eda934e36bf0bac98bce678ef278ede", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5eda934e36bf0bac98bce678ef278ede", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public PullToRefreshScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "be39005b3c9fe9d7b4674754bd14b475", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "be39005b3c9fe9d7b4674754bd14b475", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public PullToRefreshScrollView(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
        if (PatchProxy.isSupport(new Object[]{context, mode}, this, changeQuickRedirect, false, "3cd626a410a97949428bc12130e5c1a3", 6917529027641081856L, new Class[]{Context.class, PullToRefreshBase.Mode.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, mode}, this, changeQuickRedirect, false, "3cd626a410a97949428bc12130e5c1a3", new Class[]{Context.class, PullToRefreshBase.Mode.class}, Void.TYPE);
        }
    }

    public PullToRefreshScrollView(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.AnimationStyle animationStyle) {
        super(context, mode, animationStyle);
        if (PatchProxy.isSupport(new Object[]{context, mode, animationStyle}, this, changeQuickRedirect, false, "ba6865ffc35ff45c9d37572bc21427cd", 6917529027641081856L, new Class[]{Context.class, PullToRefreshBase.Mode.class, PullToRefreshBase.AnimationStyle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, mode, animationStyle}, this, changeQuickRedirect, false, "ba6865ffc35ff45c9d37572bc21427cd", new Class[]{Context.class, PullToRefreshBase.Mode.class, PullToRefreshBase.AnimationStyle.class}, Void.TYPE);
        }
    }

    @Override // com.sankuai.xm.imui.common.view.pulltorefresh.PullToRefreshBase
    public final PullToRefreshBase.Orientation getPullToRefreshScrollDirection() {
        // The method is final, so subclasses cannot switch this wrapper to horizontal pulling.
        return PullToRefreshBase.Orientation.VERTICAL;
    }

    public ScrollView createRefreshableView_2(Context context, AttributeSet attributeSet) {
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "97005c70808b949f98601b6f1b8e060f", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, ScrollView.class)) {
            // A supported redirect supplies the ScrollView itself, and the inner subclass below is
            // never built.
            return (ScrollView) PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "97005c70808b949f98601b6f1b8e060f", new Class[]{Context.class, AttributeSet.class}, ScrollView.class);
        }
        // The inner class is non-static, so each scroll view keeps a reference to this wrapper and
        // can hand it to OverscrollHelper.
        ScrollView scrollView = new InternalScrollViewSDK9(context, attributeSet);
        // A fixed id lets the scroll view be found by id, and Android keys saved view state by id.
        scrollView.setId(R.id.scrollview);
        return scrollView;
    }

    @Override // com.sankuai.xm.imui.common.view.pulltorefresh.PullToRefreshBase
    public boolean isReadyForPullStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4fbe05b50591e7d3e600155277d141f4", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4fbe05b50591e7d3e600155277d141f4", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Only an offset of exactly zero counts as the top: at scrollY 0 this is true, and one
        // pixel down it is false.
        return ((ScrollView) this.mRefreshableView).getScrollY() == 0;
    }

    @Override // com.sankuai.xm.imui.common.view.pulltorefresh.PullToRefreshBase
    public boolean isReadyForPullEnd() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d06b98157b4451e711bdd27091ed369", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d06b98157b4451e711bdd27091ed369", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Only the first child is checked, matching ScrollView's single direct child.
        View childAt = ((ScrollView) this.mRefreshableView).getChildAt(0);
        // The threshold is the child height minus this wrapper's height. For example, a 1500 px
        // child in a 600 px wrapper is ready once scrollY reaches 900. With no child the result is
        // always false.
        return (childAt == null || ((ScrollView) this.mRefreshableView).getScrollY() < childAt.getHeight() - getHeight()) ? false : true;
    }

    /**
     * overScrollBy came in with API level 9, and this annotation marks the class as built for that
     * level.
     */
    @TargetApi(9)
    final class InternalScrollViewSDK9 extends ScrollView {
        public static ChangeQuickRedirect changeQuickRedirect;

        public InternalScrollViewSDK9(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            if (PatchProxy.isSupport(new Object[]{PullToRefreshScrollView.this, context, attributeSet}, this, changeQuickRedirect, false, "f6cfd50ecbdd16c0619a50c9fb431407", 6917529027641081856L, new Class[]{PullToRefreshScrollView.class, Context.class, AttributeSet.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{PullToRefreshScrollView.this, context, attributeSet}, this, changeQuickRedirect, false, "f6cfd50ecbdd16c0619a50c9fb431407", new Class[]{PullToRefreshScrollView.class, Context.class, AttributeSet.class}, Void.TYPE);
            }
        }

        @Override // android.widget.ScrollView, android.view.View
        public final boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(deltaX), new Integer(deltaY), new Integer(scrollX), new Integer(scrollY), new Integer(scrollRangeX), new Integer(scrollRangeY), new Integer(maxOverScrollX), new Integer(maxOverScrollY), new Byte(isTouchEvent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6c8de346436ce61ecc96963f2f134264", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(deltaX), new Integer(deltaY), new Integer(scrollX), new Integer(scrollY), new Integer(scrollRangeX), new Integer(scrollRangeY), new Integer(maxOverScrollX), new Integer(maxOverScrollY), new Byte(isTouchEvent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6c8de346436ce61ecc96963f2f134264", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
            }
            // The stock ScrollView handling runs first, so normal scrolling and its return value
            // stay the same.
            boolean overScrollBy = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
            // The helper takes the axes in the order deltaX, scrollX, deltaY, scrollY, not the
            // order of this method's own parameters. It receives the padded range from
            // getScrollRange rather than scrollRangeY.
            OverscrollHelper.overScrollBy(PullToRefreshScrollView.this, deltaX, scrollX, deltaY, scrollY, getScrollRange(), isTouchEvent);
            // The result from super is returned unchanged; the helper call only adds side effects.
            return overScrollBy;
        }

        private int getScrollRange() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8d109d003fee8bcfae5b26fcb938abc3", 6917529027641081856L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8d109d003fee8bcfae5b26fcb938abc3", new Class[0], Integer.TYPE)).intValue();
            }
            // For example, a 2000 px child in an 800 px view with 20 px top and 30 px bottom
            // padding has a 750 px content area, giving a range of 1250.
            if (getChildCount() > 0) {
                // Child height beyond the visible content area, never negative.
                return Math.max(0, getChildAt(0).getHeight() - ((getHeight() - getPaddingBottom()) - getPaddingTop()));
            }
            // With no child there is nothing to scroll, so the range is zero.
            return 0;
        }
    }
}
