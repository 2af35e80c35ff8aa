/*
 * Serializable holder for a single previewUrl string, which stays null until it is set.
 */
package com.sankuai.meituan.retail.domain.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class IMFilePreviewUrlBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String previewUrl;

    static {
        Paladin.record(-647244663052336610L);
    }
}
