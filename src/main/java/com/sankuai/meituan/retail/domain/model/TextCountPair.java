package com.sankuai.meituan.retail.domain.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds a name and an int count in public final fields. The private getters can only be used
 * inside the class itself.
 */
public final class TextCountPair {

    public final String name;
    public final int count;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3292202434365909971L);
    }

    public TextCountPair(String name, int count) {
        this.name = name;
        this.count = count;
    }

    private String getName() {
        return name;
    }

    private int getCount() {
        return count;
    }
}
