/*
 * Address model serialized with Gson, where the JSON keys id and encryptId map to addressId and
 * addressEncrypId. equals decides sameness by address type. City-only types match on cityId, area
 * types also need the same areaId, and all other types need equal non-empty address text plus
 * coordinates within DOUBLE_ACCURACY. isValidAddress separately requires address text and non-zero
 * coordinates.
 */
package com.sankuai.meituan.address;

import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class PTAddressInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String CHANNEL_PT = "pt";
    /**
     * Tolerance of about 0.000001 for coordinate comparisons; it is a float that is widened to
     * double when used.
     */
    public static final float DOUBLE_ACCURACY = 0.000001f;
    public String name;
    public String phone;
    public String gender;
    public String address = "";
    public double latitude;
    public double longitude;
    public int addressType;

    @SerializedName("id")
    public long addressId;
    @SerializedName("encryptId")
    public String addressEncrypId;

    public int changeType;

    public boolean fromLocate;

    /**
     * 经纬度精度
     */
    public float accuracy;

    public long cityId;
    public String cityName = "";

    public long areaId;
    public String areaName = "";

    public String businessAreaId = "";
    public String businessAreaName = "";

    public String houseNumber;
    public String regeoDetail;
    public String mapCategory;
    public String mtPoiId;

    @Nullable
    public LocationInfo locationInfo;

    /**
     * New instances default to the user-choose source.
     */
    public PTAddressSource sourceType = PTAddressSource.SOURCE_TYPE_USER_CHOOSE;

    public String categoryMappingType;
    public long createTime;
    public String channel = "";
    public List<JsonObject> addressTagList;
    public String extraData;
    public AddressTag addressTag;

    static {
        Paladin.record(-7695948124365297077L);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        // Identity is checked after the class test, so an instance equals itself even when its
        // cityId is not positive.
        if (this == obj) {
            return true;
        }
        PTAddressInfo other = (PTAddressInfo) obj;
        if (other.addressType != addressType) {
            return false;
        }

        // A non-positive cityId on either side makes two distinct instances unequal, whatever
        // their other fields hold.
        if (other.cityId <= 0 || cityId <= 0 || other.cityId != cityId) {
            return false;
        }

        if (AppInfo2.isCityOnlyType(addressType)) {
            //只比较城市
            return true;
        }

        // addressType already matched above, so testing other's type is the same as testing this
        // one's. For the remaining types, latitudes 31.2300001 and 31.2300005 differ by 0.0000004
        // and still match.
        if (AppInfo2.isAreaType(other.addressType)) {
            //比较areaId
            return other.areaId == areaId;
        }

        //其余类型比较地址详情和经纬度
        return !TextUtils.isEmpty(other.address) && TextUtils.equals(other.address, address)
                && Math.abs(other.latitude - latitude) <= DOUBLE_ACCURACY
                && Math.abs(other.longitude - longitude) <= DOUBLE_ACCURACY;
    }

    @Override
    public String toString() {
        try {
            // Any Gson failure yields an empty string instead of an exception.
            return new Gson().toJson(this);
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * 判定一个地址对象是不是合法的收货地址。
     */
    public boolean isValidAddress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "479413d42e66b8bf408e4e064add83f8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "479413d42e66b8bf408e4e064add83f8")).booleanValue();
        }
        // Latitude and longitude must each exceed DOUBLE_ACCURACY in absolute value, so a point at
        // 0,0, or one with either coordinate within 0.000001 of zero, is invalid, as is an empty
        // address.
        return !TextUtils.isEmpty(address) && Math.abs(latitude) > DOUBLE_ACCURACY && Math.abs(longitude) > DOUBLE_ACCURACY;
    }

    @Keep
    public static class LocationInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String formattedDetailId = "";
    }

    @Keep
    public static class AddressTag {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int tagId;
        public String tagName;
    }
}
