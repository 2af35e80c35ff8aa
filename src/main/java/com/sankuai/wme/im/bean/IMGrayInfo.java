package com.sankuai.wme.im.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

/**
 * IM灰度策略接口返回的数据：当前账号所处的灰度阶段，未下发时为 null。
 */
public class IMGrayInfo extends BaseBean<IMGrayInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Integer grayStep;

    public Integer getGrayStep() {
        return this.grayStep;
    }
}
