/*
 * Connects a RetailPictureSearchActivity to its layout by looking up the back button, the tab
 * strip and the picture pager and storing them in the activity's fields, then clears those fields
 * again on unbind. Binding happens once in the constructor, and unbind may run only once after it,
 * because a second call throws.
 */
package com.sankuai.meituan.retail.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.viewpager.ViewPagerFixed;
import com.sankuai.wme.tab.PageTab;

public class RetailPictureSearchActivity_ViewBinding implements Unbinder {
    /**
     * @Fields changeQuickRedirect : 替身Id
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bound activity; it is set to null by unbind, which is how a repeated unbind is detected.
     */
    public RetailPictureSearchActivity activity;

    static {
        Paladin.record(5514560983558367413L);
    }

    /**
     * Binds against the window's decor view, so the activity must already have a window. The
     * delegated constructor does all the lookups before the redirect check below runs, and that
     * check has no return because nothing is left to skip.
     */
    @UiThread
    private RetailPictureSearchActivity_ViewBinding(RetailPictureSearchActivity retailPictureSearchActivity) {
        this(retailPictureSearchActivity, retailPictureSearchActivity.getWindow().getDecorView());
        Object[] objArr = {retailPictureSearchActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "134fbc8a01379809b34a3c68da57d437", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "134fbc8a01379809b34a3c68da57d437");
        }
    }

    /**
     * Each lookup throws an exception naming the field if the id is missing or the view has the
     * wrong type, so a layout without page_back, tab_page or picture_vp cannot bind.
     */
    @UiThread
    public RetailPictureSearchActivity_ViewBinding(RetailPictureSearchActivity retailPictureSearchActivity, View view) {
        Object[] objArr = {retailPictureSearchActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1772073508b6af53726e1f9b4f585fbe", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1772073508b6af53726e1f9b4f585fbe");
            return;
        }
        this.activity = retailPictureSearchActivity;
        retailPictureSearchActivity.mPageBack = Utils.findRequiredViewAsType(view, R.id.page_back, "field 'mPageBack'", ImageView.class);
        retailPictureSearchActivity.mTabPage = Utils.findRequiredViewAsType(view, R.id.tab_page, "field 'mTabPage'", PageTab.class);
        retailPictureSearchActivity.mPictureVp = Utils.findRequiredViewAsType(view, R.id.picture_vp, "field 'mPictureVp'", ViewPagerFixed.class);
    }

    /**
     * Nulls the three view fields so the activity no longer holds the views; a call after the
     * bindings are cleared throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        RetailPictureSearchActivity retailPictureSearchActivity = this.activity;
        if (retailPictureSearchActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        retailPictureSearchActivity.mPageBack = null;
        retailPictureSearchActivity.mTabPage = null;
        retailPictureSearchActivity.mPictureVp = null;
    }
}
