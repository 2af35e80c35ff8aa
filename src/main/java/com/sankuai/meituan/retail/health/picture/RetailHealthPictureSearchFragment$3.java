/*
 * Keyboard action listener on the search box that starts a search when the keyboard's search key
 * is pressed.
 */
package com.sankuai.meituan.retail.health.picture;

import android.view.KeyEvent;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;

public final class RetailHealthPictureSearchFragment$3 implements TextView.OnEditorActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailHealthPictureSearchFragment fragment;

    public RetailHealthPictureSearchFragment$3(RetailHealthPictureSearchFragment retailHealthPictureSearchFragment) {
        this.fragment = retailHealthPictureSearchFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 3 为键盘的搜索动作
        if (i != 3) {
            // Returning false leaves every other action to the default handling.
            return false;
        }
        this.fragment.startSearch();
        // Returning true marks the action as consumed.
        return true;
    }
}
