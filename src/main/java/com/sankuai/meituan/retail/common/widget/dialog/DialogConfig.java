/*
 * Carries the header texts for a bottom dialog; in BottomChoiceDialog.applyConfig, content becomes
 * the main title and a non-empty title becomes the subtitle, while a null config hides the header.
 */
package com.sankuai.meituan.retail.common.widget.dialog;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 通用底部弹窗配置
 */
public final class DialogConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(346892987275093111L);
    }

    /**
     * Passed to setTitle as the main header text, even when empty.
     */
    public String content;
    /**
     * Used as the subtitle, and only when non-empty.
     */
    public String title;

    private String getContent() {
        return content;
    }

    private void setContent(String content) {
        this.content = content;
    }

    private String getTitle() {
        return title;
    }

    private void setTitle(String title) {
        this.title = title;
    }

}
