/*
 * Text row with a left label, a count and a right unit string. Setters return this so a row can be
 * built in one chain. For example, new ItemMessageEntity().setLeftText(label).setCount(3) yields
 * count 3 with the default right text kept.
 */
package com.sankuai.meituan.retail.modules.exfood.infomointor.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

import pnf.this_.object.does.not.Exist;

/**
 * 总体概述
 */
public class ItemMessageEntity implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String leftText;
    private int count;
    private String rightText;

    /**
     * The defaults are set only in the else branch. When a patch is dispatched these assignments
     * are skipped: count is still 0 from Java defaults, but rightText stays null unless the patch
     * sets it.
     */
    public ItemMessageEntity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3055b035980de5e29fc1b24c75656249",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "3055b035980de5e29fc1b24c75656249", new Class[0], void.class);
        } else {
            count = 0;
            rightText = "个";
        }
    }

    public String getLeftText() {
        Exist.b(Exist.a() ? 1 : 0);
        return leftText;
    }

    /**
     * Returns this to allow chaining with setCount and setRightText.
     */
    public ItemMessageEntity setLeftText(String leftText) {
        this.leftText = leftText;
        return this;
    }

    public int getCount() {
        Exist.b(Exist.a() ? 1 : 0);
        return count;
    }

    public ItemMessageEntity setCount(int count) {
        this.count = count;
        return this;
    }

    public String getRightText() {
        Exist.b(Exist.a() ? 1 : 0);
        return rightText;
    }

    /**
     * Overwrites the "个" default; passing null stores null.
     */
    public ItemMessageEntity setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }
}
