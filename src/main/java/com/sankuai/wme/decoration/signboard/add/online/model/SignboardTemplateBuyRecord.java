/*
 * Holds the reply to the per-template canbuy request: a flag saying whether the template may be
 * bought and an accompanying content string, exposed through getters and setters rather than
 * public fields.
 */
package com.sankuai.wme.decoration.signboard.add.online.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class SignboardTemplateBuyRecord {
    public static ChangeQuickRedirect changeQuickRedirect;

    private boolean canBuy;

    private String content;

    public boolean isCanBuy() {
        return canBuy;
    }

    public void setCanBuy(boolean canBuy) {
        this.canBuy = canBuy;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    static {
        b.a("6ac54f3b7af305f09b60a5317dc20195");
    }
}
