/*
 * Carries an app command as a type code and an integer payload; 1, meaning polling, is the only
 * type code defined here.
 */
package com.sankuai.meituan.meituanwaimaibusiness.sharkpush.command;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class WmAppCommand {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(5295769306771186309L);
    }

    public static final int COMMAND_TYPE_POLLING = 1;

    /**
     * command_type 含义一览
     * 1:轮询类型
     */
    public int command_type;

    public int command_data;
}
