/*
 * Lets the search box's keyboard action start a search. The search action,
 * EditorInfo.IME_ACTION_SEARCH (value 3), runs the same startSearch that the click binding uses,
 * and every other action is left to the framework.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.picture;

import android.view.KeyEvent;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PictureSearchFragment$3 implements TextView.OnEditorActionListener {
    public static ChangeQuickRedirect patchRedirect;
    public final PictureSearchFragment fragment;

    public PictureSearchFragment$3(PictureSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (PatchProxy.isSupport(new Object[]{textView, new Integer(i), keyEvent}, this, patchRedirect, false, "f4fee04bd2fc07e0104275901b60b263", 4611686018427387904L, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{textView, new Integer(i), keyEvent}, this, patchRedirect, false, "f4fee04bd2fc07e0104275901b60b263", new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        }
        if (i == 3) {
            this.fragment.startSearch();
            // Returning true consumes the action, so the keyboard does not also apply its default
            // handling.
            return true;
        }
        return false;
    }
}
