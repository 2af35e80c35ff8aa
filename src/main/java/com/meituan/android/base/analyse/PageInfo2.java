/*
 * Describes one tracked page, with its id, name, referrer, tag, active flag and the View or
 * Fragment that renders it, and answers whether that page is actually on screen. The visibility
 * checks build on each other: isViewVisible and isFragmentVisible first apply cheap state tests,
 * and both then end in isViewShown. isViewShown requires the view to be attached and to have a
 * non-empty visible area in window coordinates. The constructor and all accessors are private.
 */
package com.meituan.android.base.analyse;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PageInfo2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(3512382517330163251L);
    }

    public long pageId;
    public View view;
    public Fragment fragment;
    public String pageName;
    public String referrer;
    public boolean active;
    public String pageTag;

    /**
     * A new page starts inactive; view, fragment and pageTag stay null until they are set.
     */
    private PageInfo2(long pageId, String pageName, String referrer) {
        this.active = false;
        this.pageId = pageId;
        this.pageName = pageName;
        this.referrer = referrer;
    }

    private long getPageId() {
        return pageId;
    }

    private void setPageId(long pageId) {
        this.pageId = pageId;
    }

    private View getView() {
        return view;
    }

    private void setView(View view) {
        this.view = view;
    }

    private Fragment getFragment() {
        return fragment;
    }

    private void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    private String getPageName() {
        return pageName;
    }

    private void setPageName(String pageName) {
        this.pageName = pageName;
    }

    private String getReferrer() {
        return referrer;
    }

    private void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    private boolean isActive() {
        return active;
    }

    private void setActive(boolean active) {
        this.active = active;
    }

    private String getPageTag() {
        return pageTag;
    }

    private void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }

    private boolean isViewVisible() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1882594ec7280b5e0a147e9aecea44b5", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1882594ec7280b5e0a147e9aecea44b5");
        }

        // A missing view, or one that is INVISIBLE or GONE, counts as not shown before any layout
        // geometry is computed.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        return isViewShown(view);
    }

    private boolean isFragmentVisible() {
        // A fragment counts only when it is added, not hidden and resumed, so a paused fragment is
        // treated as off screen even while its view is still laid out.
        if (fragment == null || !fragment.isVisible() || !fragment.isResumed()) {
            return false;
        }
        // getView can be null for a fragment without a view; isViewShown returns false in that
        // case.
        return isViewShown(fragment.getView());
    }

    private boolean isViewShown(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "48f4006eec121007b4036f56b313ef2c", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "48f4006eec121007b4036f56b313ef2c");
        }

        Rect rect = new Rect();
        // A view with no parent is not attached to a window hierarchy, so its visible rectangle
        // would mean nothing.
        if (view == null || view.getParent() == null) {
            return false;
        }
        // getGlobalVisibleRect returns false when the view is fully clipped or scrolled outside
        // its ancestors' bounds; the rect it fills is not used further.
        return view.getGlobalVisibleRect(rect);
    }
}
