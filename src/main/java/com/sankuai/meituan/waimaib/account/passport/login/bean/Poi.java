/*
 * Describes one store as a bean kept under a fixed StoreKey, with some fields mapped from JSON by
 * Gson names. It gives value equality over its own fields and answers whether the store is a
 * dessert or a retail store. A NewPoiConfig switch picks the source of that answer: hard mode
 * trusts only poiCategoryType, the default path trusts only the PoiInfo held by PoiManager, and
 * soft mode computes both. In soft mode it reports through PerfReportLogger whether the two agree
 * and, on a mismatch, picks one of them. The -1 defaults let soft mode tell an unset category from
 * a real one.
 */
package com.sankuai.meituan.waimaib.account.passport.login.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.waimaib.account.PerfReportLogger;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.sp.StoreKey;
import com.sankuai.wme.user.base.BaseBean;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.NewPoiConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

@StoreKey(key = "com.sankuai.meituan.meituanwaimaibusiness.db.green.Poi")
public class Poi extends BaseBean<Poi> {

    public static final String TAG = "Poi";

    public long id;
    public String poiName;
    public String region_id;
    public long region_version;
    @SerializedName("valid")
    public int valid = -1;

    @SerializedName("applyOnlineStatus")
    public int applyOnlineStatus;

    /**
     * -1 means no category is set; isDessert treats 0 as dessert and isRetail treats 1 as retail.
     */
    public int poiCategoryType = -1;

    public int poiCategoryTypeV2 = -1;

    public int primaryTagId = -1;

    public String logo;

    public double latitude = 0.0;

    public double longitude = 0.0;

    public String cityId;

    public long status = -1;

    @SerializedName("poiBusinessStatus")
    public int poiBusinessStatus = 0;

    @SerializedName("poiBusinessDesc")
    public String poiBusinessDesc = "";

    static {
        Paladin.record(5362953488430556007L);
    }

    /**
     * Compares every field declared here except poiCategoryTypeV2; hashCode skips the same field,
     * so equal objects always hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // Poi.
        if (o == null || getClass() != o.getClass()) return false;

        Poi poi = (Poi) o;

        if (id != poi.id) return false;
        if (status != poi.status) return false;
        if (region_version != poi.region_version) return false;
        if (valid != poi.valid) return false;
        if (applyOnlineStatus != poi.applyOnlineStatus) return false;
        if (poiCategoryType != poi.poiCategoryType) return false;
        if (primaryTagId != poi.primaryTagId) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the doubleToLongBits hashing below.
        if (Double.compare(poi.latitude, latitude) != 0) return false;
        if (Double.compare(poi.longitude, longitude) != 0) return false;
        if (poiName != null ? !poiName.equals(poi.poiName) : poi.poiName != null) return false;
        if (cityId != null ? !cityId.equals(poi.cityId) : poi.cityId != null) return false;
        if (region_id != null ? !region_id.equals(poi.region_id) : poi.region_id != null)
            return false;
        if (poiBusinessStatus != poi.poiBusinessStatus) return false;
        // TextUtils.equals counts two nulls as equal, the same rule as the explicit null checks
        // above.
        if (!TextUtils.equals(poiBusinessDesc, poi.poiBusinessDesc)) return false;
        return logo != null ? logo.equals(poi.logo) : poi.logo == null;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its high half onto its low half; for example
        // id 1L<<32 becomes (2^32 + 1), which casts to 1.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (poiName != null ? poiName.hashCode() : 0);
        result = 31 * result + (cityId != null ? cityId.hashCode() : 0);
        result = 31 * result + (int) (status ^ (status >>> 32));
        result = 31 * result + (region_id != null ? region_id.hashCode() : 0);
        result = 31 * result + (int) (region_version ^ (region_version >>> 32));
        result = 31 * result + valid;
        result = 31 * result + applyOnlineStatus;
        result = 31 * result + poiCategoryType;
        result = 31 * result + primaryTagId;
        result = 31 * result + (logo != null ? logo.hashCode() : 0);
        long temp;
        // Each coordinate is hashed from its raw bit pattern in the same way, so that it agrees
        // with Double.compare in equals.
        temp = Double.doubleToLongBits(latitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));

        result = 31 * result + poiBusinessStatus;
        result = 31 * result + (poiBusinessDesc != null ? poiBusinessDesc.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        // Unlike equals and hashCode, this also prints poiCategoryTypeV2; isDessert and isRetail
        // put this text into the log on a mismatch.
        return "Poi{" +
                "id=" + id +
                ", poiName='" + poiName + '\'' +
                ", region_id='" + region_id + '\'' +
                ", region_version=" + region_version +
                ", valid=" + valid +
                ", applyOnlineStatus=" + applyOnlineStatus +
                ", poiCategoryType=" + poiCategoryType +
                ", poiCategoryTypeV2=" + poiCategoryTypeV2 +
                ", primaryTagId=" + primaryTagId +
                ", logo='" + logo + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", cityId='" + cityId + '\'' +
                ", status=" + status +
                ", poiBusinessStatus=" + poiBusinessStatus +
                ", poiBusinessDesc='" + poiBusinessDesc + '\'' +
                '}';
    }

    /**
     * 当前门店是否为甜品门店
     */
    public boolean isDessert() {
        // newPoiHard is checked first, so it wins when both switches are on; then only
        // poiCategoryType decides, and 0 means dessert.
        if (NewPoiConfig.newPoiHard) {
            return (this.poiCategoryType == 0);
        } else if (NewPoiConfig.newPoiSoft) {
            AppLogger.logInfo("AccountUserCenter","start isDessert");
            boolean isDessert = (this.poiCategoryType == 0);
            boolean outInfo = isDessertOld();
            // Both booleans are autoboxed, so this is a plain equality test; agreement is reported
            // as rate 1 and the shared answer is returned.
            if (Objects.equals(isDessert, outInfo)) {
                PerfReportLogger.logPoiRate("isDessert", 1, "poiStatus");
                return isDessert;
            } else {
                AppLogger.logInfo("AccountUserCenter", "isDessert ByPoi " + isDessert + " isDessert ByPoiInfo " + outInfo + "   poi " + toString() + " poiinfo" + PoiManager.getInstance().getPoiInfo());
                // On a mismatch, the local category wins only when PoiManager has no PoiInfo and a
                // category is set. For example, type 0 with no PoiInfo gives true against false,
                // and true is returned. When a PoiInfo is present, its answer is returned instead.
                if (PoiManager.getInstance().getPoiInfo() == null && this.poiCategoryType != -1) {
                    PerfReportLogger.logPoiRate("isDessert", 1, "poiStatus");
                    AppLogger.logInfo("AccountUserCenter","use isDessert  ByPoi ");
                    return isDessert;
                } else {
                    // Rate 0 plus logPoiSoft record each case where the PoiInfo answer overrides
                    // the local category.
                    PerfReportLogger.logPoiRate("isDessert", 0, "poiStatus");
                    PerfReportLogger.logPoiSoft("isDessert");
                    AppLogger.logInfo("AccountUserCenter","use isDessert  ByPoiInfo ");
                    return outInfo;
                }
            }

        } else {
            // With neither switch on, only the PoiInfo from PoiManager decides.
            return isDessertOld();
        }
    }

    /**
     * A missing PoiInfo counts as not dessert rather than causing an error.
     */
    private boolean isDessertOld() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        return null != poiInfo && poiInfo.isDessert();
    }

    /**
     * 当前门店是否为包含是否为商超门店
     */
    public boolean isRetail() {
        // Same flow as isDessert, with category 1 meaning retail.
        if (NewPoiConfig.newPoiHard) {
            return (this.poiCategoryType == 1);
        } else if (NewPoiConfig.newPoiSoft) {
            AppLogger.logInfo("AccountUserCenter","start isRetail");
            boolean isRetail = (this.poiCategoryType == 1);
            boolean outInfo = isRetailOld();
            if (Objects.equals(isRetail, outInfo)) {
                PerfReportLogger.logPoiRate("isRetail", 1, "poiStatus");
                return isRetail;
            } else {
                AppLogger.logInfo("AccountUserCenter", "isRetail ByPoi " + isRetail + " isRetail ByPoiInfo " + outInfo + "poi " + toString() + " poiinfo" + PoiManager.getInstance().getPoiInfo());
                // As in isDessert, the local category wins only when there is no PoiInfo and the
                // category is not -1; otherwise the PoiInfo answer is used.
                if (PoiManager.getInstance().getPoiInfo() == null && this.poiCategoryType != -1) {
                    PerfReportLogger.logPoiRate("isRetail", 1, "poiStatus");
                    AppLogger.logInfo("AccountUserCenter","use isRetail ByPoi ");
                    return isRetail;
                } else {
                    PerfReportLogger.logPoiRate("isRetail", 0, "poiStatus");
                    PerfReportLogger.logPoiSoft("isRetail");
                    AppLogger.logInfo("AccountUserCenter","use isRetail ByPoiInfo ");
                    return outInfo;
                }
            }
        } else {
            return isRetailOld();
        }
    }

    /**
     * A missing PoiInfo counts as not retail.
     */
    private boolean isRetailOld() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        return null != poiInfo && poiInfo.isRetail();
    }

    private void reportFuc(String fuc) {
        Map<String, Object> data = new HashMap<>();
        data.put("fuc", fuc);
        data.put("uuid", DeviceInfo2.sessionId);
        Babel.log(new Log.Builder("")
                .tag("newPoiFunction")
                .value(1)
                .optional(data)
                .generalChannelStatus(true)
                .build());
    }

}
