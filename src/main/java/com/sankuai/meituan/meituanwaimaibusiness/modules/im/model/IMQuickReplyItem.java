/*
 * One quick-reply entry in IMQuickReplyListResponse: a numeric id and its remark string.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.im.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

public class IMQuickReplyItem extends BaseBean<IMQuickReplyItem> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public long id;

    public String remark;
}
