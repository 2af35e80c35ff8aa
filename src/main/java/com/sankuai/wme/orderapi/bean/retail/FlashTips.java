/*
 * Carries the errand-in-progress tip: the full text, the part to highlight within it and a link
 * for viewing the errand, compared by content.
 */
package com.sankuai.wme.orderapi.bean.retail;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.Objects;

public class FlashTips implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final long serialVersionUID = -6635698888733847245L;

    static {
        Paladin.record(-4698106873958705979L);
    }

    /**
     * 正在跑腿总文案
     */
    public String text;

    /**
     * 高亮文案
     */
    public String highlight;

    /**
     * 指定用途「查看跑腿」 跳转
     */
    public String url;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FlashTips)) return false;
        FlashTips flashTips = (FlashTips) o;
        // All three strings are compared null-tolerantly, so two tips with no text, highlight or
        // link at all are equal.
        return Objects.equals(text, flashTips.text) &&
                Objects.equals(highlight, flashTips.highlight) &&
                Objects.equals(url, flashTips.url);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals.
        return Objects.hash(text, highlight, url);
    }
}
