/*
 * Holds one mark delivered as the data of a data message: its ID, record ID, summary, location
 * key, type, target URL and whether it is being put up or taken down. MarkManager stores these
 * keyed by pushLocation.
 */
package com.sankuai.meituan.retail.common.mark;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.im.message.model.DataMsgModel;

public class MarkBean extends DataMsgModel.Data {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 红点ID
    public long redPointId;
    public long poiRecordId;
    // 摘要
    public String summary;
    // 打点位置，见 MarkConstants.LocationType
    public String pushLocation;
    // 红点类型
    public int redPointType;
    // 跳转地址
    public String redPointUrl;
    // 上架/下架类型，见 MarkConstants.AppPushType
    public int appPushType;

    static {
        Paladin.record(7875404803742127704L);
    }

    /**
     * Lists every field for logging; summary, pushLocation and redPointUrl are concatenated
     * directly, so a null field prints as the text null.
     */
    @Override
    public String toString() {
        return "MarkBean{"
                + "redPointId=" + redPointId
                + ", poiRecordId=" + poiRecordId
                + ", summary=" + summary
                + ", pushLocation=" + pushLocation
                + ", redPointType=" + redPointType
                + ", redPointUrl=" + redPointUrl
                + ", appPushType=" + appPushType + "}";
    }
}
