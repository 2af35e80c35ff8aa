/*
 * Plain data holder for the logo preview screen: three status codes as constants, plus public
 * fields for URLs, a status code, a rejection reason, description and tip lists, and a title;
 * LogoInfoResponse uses it as BaseResponse's type argument.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.preview;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

import java.util.ArrayList;

public class LogoInfo extends BaseBean<LogoInfo> {
    public static final int STATUS_AUDITING = 0;
    public static final int STATUS_EFFECTIVE = 1;
    public static final int STATUS_REJECTED = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    public String auditStandardUrl;
    public String auditUrl;
    public ArrayList<String> description;
    public String effectiveUrl;
    public int logoStatus;
    public String rejectReason;
    public ArrayList<String> tips;
    public String title;
}
