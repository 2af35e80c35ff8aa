/*
 * Response2 that carries one JSONObject; the constructor stores the given reference as is, so the
 * field can be null.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONObject;

public final class JsonResponse implements BasePresenter3.Response2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public JSONObject json;

    static {
        Paladin.record(-1924605221283067440L);
    }

    public JsonResponse(JSONObject json) {
        this.json = json;
    }
}
