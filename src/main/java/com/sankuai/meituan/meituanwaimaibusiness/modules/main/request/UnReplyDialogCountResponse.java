/*
 * Typed response for the unreplied-dialogue count. Its payload carries the count, a reply
 * percentage as text, and a flag that decides whether an alert is shown.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request;

import com.google.gson.annotations.SerializedName;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;

public class UnReplyDialogCountResponse extends BaseResponse<UnReplyDialogCountResponse.UnReplyCount> {

    public static class UnReplyCount implements Serializable {
        private static final long serialVersionUID = -2496470997358148168L;

        public int unreplyCount;

        @SerializedName("replyPercentageV2")
        public String replyPercentage;

        /**
         * showAlert is read against these two values, and both it and replyPercentage are filled
         * from the V2 JSON keys named in SerializedName.
         */
        public static final int DO_NOT_SHOW_ALERT = 0;   // 0代表不展示
        public static final int SHOW_ALERT = 1;  // 1 代表展示
        @SerializedName("showAlertV2")
        public int showAlert;

    }
}
