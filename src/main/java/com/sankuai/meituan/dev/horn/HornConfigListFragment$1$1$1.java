/*
 * Scrolls the config list to a touched side-bar letter: the string's first character is looked up
 * in the fragment's adapter, and a result of -1 leaves the list where it is.
 */
package com.sankuai.meituan.dev.horn;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.dev.horn.view.SideBar;

public final class HornConfigListFragment$1$1$1 implements SideBar.OnLetterChangedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HornConfigListFragment$1$1 outer;
    public HornConfigListFragment$1$1$1(HornConfigListFragment$1$1 outer){
        this.outer=outer;
    }
    @Override
    public final void onLetterChanged(String paramString) {
        char letter = paramString.charAt(0);
        int position = outer.outer.fragment.adapter.indexOfLetter(letter);
        if (-1 != position) outer.outer.fragment.listView.setSelection(position);
    }
}
