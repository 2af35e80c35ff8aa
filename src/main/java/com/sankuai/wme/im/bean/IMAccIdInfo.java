package com.sankuai.wme.im.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

/**
 * 需过滤的IM账号信息及其所属的品牌、门店和一级品类。
 */
public class IMAccIdInfo extends BaseBean<IMAccIdInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String filterAccId;
    public long brandId;
    public long poiId;
    public long primaryTagId;

    public String getFilterAccId() {
        return this.filterAccId;
    }

    public long getBrandId() {
        return this.brandId;
    }

    public long getPoiId() {
        return this.poiId;
    }

    public long getPrimaryTagId() {
        return this.primaryTagId;
    }
}
