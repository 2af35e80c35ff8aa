/*
 * Response wrapper for the unreplied-dialogue count that UnReplyDialogCountService fetches, with
 * UnReplyCount as its data. UnReplyCount is Serializable with a fixed serialVersionUID, and its
 * showAlert pairs with the DO_NOT_SHOW_ALERT and SHOW_ALERT constants.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.im.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;

/**
 * IM首页推送提示回复率低
 */
public class UnReplyDialogCountResponse extends BaseResponse<UnReplyDialogCountResponse.UnReplyCount>{
    public static ChangeQuickRedirect changeQuickRedirect;

    public static class UnReplyCount implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;

        private static final long serialVersionUID = -2496470997358148168L;

        public static final int DO_NOT_SHOW_ALERT = 0; //不提示
        public static final int SHOW_ALERT = 1; //提示
        //回复率
        public String replyPercentage;

        //是否提示
        public int showAlert;

        //提示的未回复数
        public int unreplyCount;

    }

}
