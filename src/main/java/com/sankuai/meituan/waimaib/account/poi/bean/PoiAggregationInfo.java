/*
 * Gson-mapped aggregate that bundles the base PoiInfo with operation, QR code and mine data. Each
 * nested object is read from the JSON key named in its annotation and stays null when that key is
 * absent.
 */
package com.sankuai.meituan.waimaib.account.poi.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

@Keep
public class PoiAggregationInfo extends BaseBean<PoiAggregationInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * basePoi has the same PoiInfo type that PoiInfoUpdater stores in PoiManager.
     */
    @SerializedName(value = "basePoi")
    public PoiInfo basePoi;
    @SerializedName(value = "poiOperation")
    public PoiOperationVo poiOperation;
    @SerializedName(value = "qrCodes")
    public PoiQrCode qrCodes;
    @SerializedName(value = "mine")
    public MineVo mine;

    static {
        Paladin.record(3110990572106445303L);
    }
}
