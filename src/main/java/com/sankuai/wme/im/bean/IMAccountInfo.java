package com.sankuai.wme.im.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

/**
 * 账号IM权限列表中的一项，以权限码标识（如回头客接待、粉丝群消息）。
 */
public class IMAccountInfo extends BaseBean<IMAccountInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String imPermissionCode;

    public String getImPermissionCode() {
        return this.imPermissionCode;
    }
}
