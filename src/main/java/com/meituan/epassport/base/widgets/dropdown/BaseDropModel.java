/*
 * Minimal DropModelInterface item that keeps one public name, set by the constructor, and returns
 * it unchanged as the row text shown by the dropdown.
 */
package com.meituan.epassport.base.widgets.dropdown;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.epassport.widgets.dropdown.DropModelInterface;

public class BaseDropModel implements DropModelInterface {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;

    static {
        Paladin.record(7332910669091618602L);
    }

    public BaseDropModel(String name) {
        this.name = name;
    }

    @Override
    public String getShowName() {
        return name;
    }
}
