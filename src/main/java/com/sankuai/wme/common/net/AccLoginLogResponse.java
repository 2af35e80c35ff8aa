/*
 * Typed response for the login history request: a BaseResponse parameterised with
 * AccLoginLogResult, whose acctLoginLogs list carries the individual AccLoginLog entries.
 */
package com.sankuai.wme.common.net;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 登录历史
 */
@Keep
public class AccLoginLogResponse extends BaseResponse<AccLoginLogResponse.AccLoginLogResult> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-9065787751607526522L);
    }

    /**
     * Serializable, like its AccLoginLog entries, so the whole result can be serialized in one
     * piece.
     */
    public static class AccLoginLogResult implements Serializable{

        public static ChangeQuickRedirect changeQuickRedirect;

        public ArrayList<AccLoginLog> acctLoginLogs;
    }
}
