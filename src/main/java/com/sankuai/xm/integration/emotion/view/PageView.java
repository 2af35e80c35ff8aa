/*
 * Groups a ViewPager and a CirclePageIndicator inside one RelativeLayout, inflating both in the
 * three-argument constructor, which the shorter constructors reach by chaining. setPagerAdapter
 * binds an adapter to the pager, sets the gap between pages and links the indicator to the pager.
 * pageIndicator shows or hides the indicator, and getPager hands out the pager itself. Each method
 * first asks PatchProxy whether a replacement is registered, and if so it returns that result
 * instead of running its own body. Both setters return this so calls can be chained.
 */
package com.sankuai.xm.integration.emotion.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.xm.imui.common.util.UiUtils;
import com.sankuai.xm.imui.common.view.viewpagerindicator.CirclePageIndicator;

public class PageView extends RelativeLayout {

    /**
     * Shared static hook that PatchProxy.isSupport reads in every method below; when it routes a
     * call, the local body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ViewPager mPager;

    private CirclePageIndicator mIndicator;

    static {
        b.a("ae499df5b2398f435296a7775c1d13bb");
    }

    public PageView(Context context) {
        // Chaining runs the three-argument constructor first, so the views are inflated before
        // this constructor's patch check happens.
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c5fecb845eeabb6475c5f27483b18f8f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c5fecb845eeabb6475c5f27483b18f8f");
        }
    }

    public PageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "02033d63dc62684ea6ea8eeae549260c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "02033d63dc62684ea6ea8eeae549260c");
        }
    }

    public PageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Object[] objArr = {context, attrs, Integer.valueOf(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9bfdd4da1399674e2aab6adb936a78be", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9bfdd4da1399674e2aab6adb936a78be");
            // Returning here skips inflation, so mPager and mIndicator stay null for this
            // instance.
            return;
        }
        // The layout is inflated into this view, so the findViewById calls below search the
        // children that were just added.
        inflate(context, b.a(R.layout.xm_sdk_pager_view), this);
        this.mPager = (ViewPager) findViewById(R.id.xm_sdk_view_pager);
        this.mIndicator = (CirclePageIndicator) findViewById(R.id.xm_sdk_indicator);
    }

    public PageView setPagerAdapter(ViewPagerAdapter adapter) {
        Object[] objArr = {adapter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5634efe34d61548f662d57f59ede4474", 6917529027641081856L)) {
            return (PageView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5634efe34d61548f662d57f59ede4474");
        } else if (adapter == null) {
            return this;
        } else {
            this.mPager.setAdapter(adapter);
            // The 16 is passed to UiUtils.dp2px with this view's context, and the result is used
            // as the page gap in pixels.
            this.mPager.setPageMargin(UiUtils.dp2px(getContext(), 16.0f));
            // This comes after setAdapter, so the pager already holds the new adapter when the
            // indicator is linked to it.
            this.mIndicator.setViewPager(this.mPager);
            return this;
        }
    }

    public PageView pageIndicator(boolean visible) {
        int i = 0;
        // The boolean goes into the dispatch argument array as a Byte, either 1 or 0.
        Object[] objArr = {Byte.valueOf(visible ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3bd2243439ff8fe30a67dab019e42f92", 6917529027641081856L)) {
            return (PageView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3bd2243439ff8fe30a67dab019e42f92");
        }
        CirclePageIndicator circlePageIndicator = this.mIndicator;
        // i stays 0 (View.VISIBLE) when visible is true, and is 8 (View.GONE) otherwise, which
        // also removes the indicator's space from the layout.
        if (!visible) {
            i = 8;
        }
        circlePageIndicator.setVisibility(i);
        return this;
    }

    /**
     * This is the live pager field, so callers can set listeners or change pages on it directly.
     */
    public ViewPager getPager() {
        return this.mPager;
    }
}
