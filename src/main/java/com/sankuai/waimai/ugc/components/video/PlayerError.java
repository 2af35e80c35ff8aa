/*
 * Code and message delivered with each state change. The no-argument form, with code 0 and an
 * empty message, marks a normal transition, while errors carry a nonzero code.
 */
package com.sankuai.waimai.ugc.components.video;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PlayerError {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int code = 0;
    public String message = "";

    static {
        Paladin.record(-3873244320345593340L);
    }

    public PlayerError() {
    }

    public PlayerError(int _code, String _message) {
        this.code = _code;
        this.message = _message;
    }
}
