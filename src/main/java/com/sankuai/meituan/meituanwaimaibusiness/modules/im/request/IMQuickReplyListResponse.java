/*
 * Response wrapper whose data is an ArrayList of IMQuickReplyItem, one per quick reply, returned
 * for IMQuickReplyListBuilder requests.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.im.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.modules.im.model.IMQuickReplyItem;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;

/**
 * 拉取用户快捷回复列表
 */
public class IMQuickReplyListResponse extends BaseResponse<ArrayList<IMQuickReplyItem>> {
    public static ChangeQuickRedirect changeQuickRedirect;
}
