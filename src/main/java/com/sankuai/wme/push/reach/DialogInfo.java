/*
 * Plain holder for a dialog's title, body text, two button labels and link URL. @Keep stops code
 * shrinking from stripping the class or its public fields.
 */
package com.sankuai.wme.push.reach;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class DialogInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2687109680359692857L);
    }

    public String title;

    /**
     * 弹窗信息
     */
    public String content;

    /**
     * 左按钮文案
     */
    public String leftButtonText;

    /**
     * 右按钮文案
     */
    public String rightButtonText;

    /**
     * 弹窗关联跳转链接
     */
    public String linkUrl;
}
