package com.sankuai.meituan.retail.domain.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds one text string in a public final field. Its private getter is usable only inside the
 * class.
 */
public class TextHolder {
    static {
        Paladin.record(7233242711635384467L);
    }

    public final String text;
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextHolder(String text) {
        this.text = text;
    }

    private String getText() {
        return text;
    }
}
