/*
 * Wraps a network response whose payload is a SwitchResult, a list of AutoSwitchBean entries that
 * each pair an int type with an int status, with BaseResponse carrying that payload.
 */
package com.sankuai.wme.im.chat.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;

public class AutoReplyResponse extends BaseResponse<AutoReplyResponse.SwitchResult> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6757531913436454L);
    }

    @Keep
    public class SwitchResult {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ArrayList<AutoSwitchBean> switchList;

        public SwitchResult() {
            // When a Robust patch is registered in changeQuickRedirect, the constructor call goes
            // to the patch through accessDispatch, and the enclosing AutoReplyResponse is passed
            // along because SwitchResult is an inner class.
            if (PatchProxy.isSupport(new Object[]{AutoReplyResponse.this}, this, changeQuickRedirect, false, "2719e26b9bfd87171d30ab89a6f683c6", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{AutoReplyResponse.this}, this, changeQuickRedirect, false, "2719e26b9bfd87171d30ab89a6f683c6");
            }
        }
    }

    @Keep
    public static class AutoSwitchBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int status;
        public int type;
    }

}
