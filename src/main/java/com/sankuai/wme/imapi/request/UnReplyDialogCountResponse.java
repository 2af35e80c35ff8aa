/*
 * Response for the unreplied-dialogue count endpoint. It carries whether to show an alert, a
 * reply-percentage string and the unreplied count.
 */
package com.sankuai.wme.imapi.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;

public class UnReplyDialogCountResponse extends BaseResponse<UnReplyDialogCountResponse.UnReplyCount> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static class UnReplyCount implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final long serialVersionUID = -2496470997358148168L;
        /**
         * The two named values for showAlert: 1 means show the alert and 0 means do not.
         */
        public static final int SHOW_ALERT = 1;
        public static final int DO_NOT_SHOW_ALERT = 0;
        public int showAlert;
        public String replyPercentage;
        public int unreplyCount;
    }
}
