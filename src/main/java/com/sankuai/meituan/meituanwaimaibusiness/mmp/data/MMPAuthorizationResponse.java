/*
 * Holds an authorization-check result: needAuth as an int, plus bizToken and opBizCode strings;
 * @Keep protects it from shrinking.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mmp.data;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class MMPAuthorizationResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7273485264246331590L);
    }

    public int needAuth;
    public String bizToken;
    public String opBizCode;
}
