/*
 * Answers a JS bridge call with the logged-in user's id and login auth ticket. exec checks, in
 * order, the host and its context, the current user, the stored record for that user's id, and the
 * rollback switch. The first check that fails ends the call with its own error code (-999, -1, -2
 * or -3). Only when all four pass are the id and ticket encoded and sent back.
 */
package com.meituan.passport.jsbridge;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.android.paladin.Paladin;
import com.meituan.passport.PassportConfig;
import com.meituan.passport.RecommendUserManager;
import com.meituan.passport.UserCenter;
import com.meituan.passport.pojo.RecommendBean;
import com.meituan.passport.pojo.User;
import com.meituan.passport.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;

public class GetAuthTicketJSHandler extends BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2899412901708839978L);
    }

    private static final int ERROR_CODE_UNKNOWN = -999;
    private static final String ERROR_MSG_UNKNOWN = "unKnown";

    private static final int REFUSE_CODE_HORN_ROLLBACK_ON = -3;

    @Override
    public void exec() {

        // The context is needed to reach UserCenter below, so a missing host or context fails
        // first with -999.
        if (jsHost() == null || jsHost().getContext() == null) {
            jsCallbackError(ERROR_CODE_UNKNOWN, ERROR_MSG_UNKNOWN);
            return;
        }
        User user = UserCenter.getInstance(jsHost().getContext()).getUser();
        if (user == null) {
            jsCallbackError(-1, "无已登录用户");
            return;
        }
        // The record is looked up by the current user's id, so its ticket belongs to that user; a
        // missing record fails with -2.
        RecommendBean recommendBean = RecommendUserManager.getInstance().findRecommendUser(user.id);
        if (recommendBean == null) {
            jsCallbackError(-2, "无已登录用户的loginAuthTicket");
            return;
        }
        // Checked only after the user and record exist, so -1 and -2 take precedence over -3.
        if (PassportConfig.isHornRollbackOn()) {
            jsCallbackError(REFUSE_CODE_HORN_ROLLBACK_ON, "命中horn回滚开关，不执行 authTicket 刷新等逻辑");
            return;
        }

        HashMap<String, Object> result = new HashMap<>();
        result.put("userId", recommendBean.userId);
        result.put("loginAuthTicket", recommendBean.ticket);
        // The payload holds exactly two keys, userId and loginAuthTicket, both read from the
        // record and passed through encodeParams with true.
        jsCallback(Utils.encodeParams(result, true));
    }

    @Override
    public String getSignature() {
        return "TOsuLYzCoBT/pvkXD5GzbaoynMRGET8sIIobpi+aLp2ZfO5vYed3SbOBnaO4LqPi0EFEQM/w6TPbaxSFMGLmzg==";
    }
}
