/*
 * Makes a ViewPager whose height follows the page being shown instead of filling its parent. Each
 * onMeasure measures the child at the current item's index with no height limit and fixes the
 * pager to that child's height. A page-change listener added at construction calls requestLayout,
 * so the height is measured again after every page switch. Touch handling passes straight to
 * ViewPager, but an IllegalArgumentException is printed and turned into a false return.
 */
package com.meituan.epassport.core.view.basis;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WrapContentViewPager extends ViewPager {
    static {
        b.a("083b876b54c4c463123084421c78209e");
    }

    /**
     * Static redirect slot read by each PatchProxy.isSupport check in this class, including the
     * one in the anonymous listener; when a check reports support, PatchProxy.accessDispatch runs
     * in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public WrapContentViewPager(Context context) {
        super(context);

        // When the redirect is taken the listener is never added, so nothing requests a new layout
        // when the page changes.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "554bea248d617addfc04c8b48006ef0a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "554bea248d617addfc04c8b48006ef0a");
        } else {
            initPageChangeListener();
        }
    }

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "c831bc56bc7e1ea98cfa41da794c61cd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "c831bc56bc7e1ea98cfa41da794c61cd");
        } else {
            initPageChangeListener();
        }
    }

    /**
     * The listener's only work is to request a new layout when a page is selected; without it
     * onMeasure would not run again and the pager would keep the height of the first page it
     * measured.
     */
    private void initPageChangeListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e3bda9a8443a13c982c3a59f4c698a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e3bda9a8443a13c982c3a59f4c698a5");
        } else {
            this.addOnPageChangeListener(new SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "a885d5f9cee7cb103a38bca9fd2d8087", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "a885d5f9cee7cb103a38bca9fd2d8087");
                    } else {
                        requestLayout();
                    }
                }
            });
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, "28bb14cdf8233e4eb3f50074c1f71061", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, "28bb14cdf8233e4eb3f50074c1f71061");
        } else {
            // The child is picked by the current item index; if there is no child at that index,
            // for example before any pages are added, the incoming height spec is passed on
            // unchanged.
            View view = getChildAt(getCurrentItem());
            if (view != null) {
                // UNSPECIFIED with size 0 lets the child report its natural height, e.g. a page
                // whose content needs 480 px reports 480 even if the parent offered only 300.
                view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int height = view.getMeasuredHeight();
                // EXACTLY makes the pager take that height, 480 px in the example, instead of the
                // parent's limit; the width spec is kept as given.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "225d309d86e824be2acd8493c47ca391", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "225d309d86e824be2acd8493c47ca391");
        } else {
            // Any IllegalArgumentException from ViewPager's handling is printed, and the event is
            // reported as not consumed instead of being thrown on.
            try {
                return super.onTouchEvent(event);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "5bf14eb9f6081867ac60b664f04f6411", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "5bf14eb9f6081867ac60b664f04f6411");
        } else {
            // Same guard as onTouchEvent: on the exception the pager declines to intercept, so the
            // event goes on to the child views.
            try {
                return super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            return false;
        }
    }
}
