/*
 * A RelativeLayout action bar for the product search screen that passes two user actions on to a
 * SearchActionCallback set by its owner. performSearch reports a search tap. notifyTitleClick
 * hands on the title views and a margin. Both do nothing while no callback is set. The three
 * constructors chain from one argument to three, so the three-argument form builds the superclass
 * once, and no layout is inflated here.
 */
package com.sankuai.wme.wmproduct.exfood.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description : 商品搜索actionBar
 */
public class FoodSearchActionBarView extends RelativeLayout {
    static {
        b.a("ab3ac3a894ff43d9d69780b6d3481944");
    }

    /**
     * Checked at the start of every method and constructor here: when PatchProxy.isSupport reports
     * a replacement for that member, accessDispatch runs it instead of the body that follows.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds a single listener. Setting a new one replaces the old one, and setting null silences
     * both notifications.
     */
    private SearchActionCallback searchCallback;

    public FoodSearchActionBarView(Context context) {
        // Delegates with a null attribute set. The PatchProxy check runs only after the chained
        // constructors have finished, so there is nothing left for it to skip.
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5119d4cc551ebc6cd5bd53d78d5a61b1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5119d4cc551ebc6cd5bd53d78d5a61b1");
        }
    }

    public FoodSearchActionBarView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4663fc9d3ff7b8a515246a1cc7bd9c34", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4663fc9d3ff7b8a515246a1cc7bd9c34");
        }
    }

    public FoodSearchActionBarView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Object[] objArr = {context, attributeSet, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f22ed13ab4dc8099e969cb4a9575d694", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f22ed13ab4dc8099e969cb4a9575d694");
        }
    }

    public void setSearchActionCallback(SearchActionCallback searchActionCallback) {
        this.searchCallback = searchActionCallback;
    }

    public final void performSearch() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8b01644413fdf25e152c1e60c957f6cb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8b01644413fdf25e152c1e60c957f6cb");
        } else if (searchCallback != null) {
            searchCallback.onSearchClick();
        }
    }

    /**
     * Passes the title text view, its tip icon, the container and the right margin to onTitleClick
     * exactly as received, without changing them.
     */
    private void notifyTitleClick(TextView textView, ImageView imageView, View view, int i) {
        Object[] objArr = {textView, imageView, view, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d5e7255a9a4e224f8350564b439f0f05", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d5e7255a9a4e224f8350564b439f0f05");
        } else if (searchCallback != null) {
            searchCallback.onTitleClick(textView, imageView, view, i);
        }
    }


    /**
     * Implemented by whoever hosts the bar. Each method runs on the thread that called
     * performSearch or notifyTitleClick, because the bar calls straight through.
     */
    public interface SearchActionCallback {
        void onSearchClick();

        void onTitleClick(TextView textTitle, ImageView ivTitleTip, View container, int rightMargin);
    }
}
