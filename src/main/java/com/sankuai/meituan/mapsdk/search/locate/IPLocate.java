/*
 * Holds one IP-based location answer as a Gson-mapped object tree that can also pass between
 * Android components as a Parcelable. The outer IPLocate carries an identity string plus one
 * nested IPLocation, one IPReverseAddress, two CityStation values and one IPProfile, and each
 * nested class is its own Parcelable with its own CREATOR. writeToParcel writes the members one by
 * one, and the Parcel constructor reads them back in the same order, so the two lists must always
 * be changed together. Several entry points first ask PatchProxy.isSupport and, when it answers
 * true, use PatchProxy.accessDispatch's result instead of running the local body.
 */
package com.sankuai.meituan.mapsdk.search.locate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 定位结果实体类
 */
public final class IPLocate implements android.os.Parcelable {

    @SerializedName("identity")
    public String identity;
    @SerializedName("ip_location")
    public IPLocation ipLocation;
    @SerializedName("ip_reverse_address")
    public IPReverseAddress ipReverseAddress;
    @SerializedName("mt_city_station")
    public CityStation mtCityStation;
    @SerializedName("dp_city_station")
    public CityStation dpCityStation;
    @SerializedName("ip_profile")
    public IPProfile ipProfile;

    /**
     * Android looks this field up by the name CREATOR when unparcelling, so it must stay public,
     * static, final and non-null.
     */
    public static final Parcelable.Creator<IPLocate> CREATOR = new Parcelable.Creator<IPLocate>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final IPLocate createFromParcel(Parcel parcel) {
            Object result;
            // The guard is checked on every call, and the parcel is read locally only when it
            // answers false. The value from accessDispatch is cast to IPLocate, so it must be an
            // IPLocate or null or the cast throws.
            if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "f7b18c497715952a8e9d7a9c26f21ab4", 4611686018427387904L)) {
                result = PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "f7b18c497715952a8e9d7a9c26f21ab4");
            } else {
                result = new IPLocate(parcel);
            }

            return (IPLocate) result;
        }

        public final IPLocate[] newArray(int size) {
            // Returns an array of the requested length filled with nulls; a Parcel uses it when
            // reading a typed array of these objects.
            return new IPLocate[size];
        }
    };
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9083192637768011668L);
    }

    /**
     * Reads in exactly the order writeToParcel writes: identity, then the five nested objects.
     * Each readParcelable is given the nested class's loader so that class's CREATOR can be found,
     * and a null written by writeParcelable reads back as null.
     */
    public IPLocate(Parcel parcel) {
        this.identity = parcel.readString();
        this.ipLocation = (IPLocation) parcel.readParcelable(IPLocation.class.getClassLoader());
        this.ipReverseAddress = (IPReverseAddress) parcel.readParcelable(IPReverseAddress.class.getClassLoader());
        // mtCityStation and dpCityStation share the CityStation type, so only their position in
        // the stream tells them apart; swapping these two reads would silently exchange their
        // values.
        this.mtCityStation = (CityStation) parcel.readParcelable(CityStation.class.getClassLoader());
        this.dpCityStation = (CityStation) parcel.readParcelable(CityStation.class.getClassLoader());
        this.ipProfile = (IPProfile) parcel.readParcelable(IPProfile.class.getClassLoader());
    }

    /**
     * Zero means no flattened member holds a file descriptor.
     */
    public final int describeContents() {
        return 0;
    }

    /**
     * flags is handed on to every nested writeParcelable, so a flag such as
     * PARCELABLE_WRITE_RETURN_VALUE reaches the children as well.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.identity);
        parcel.writeParcelable(this.ipLocation, flags);
        parcel.writeParcelable(this.ipReverseAddress, flags);
        parcel.writeParcelable(this.mtCityStation, flags);
        parcel.writeParcelable(this.dpCityStation, flags);
        parcel.writeParcelable(this.ipProfile, flags);
    }

    /**
     * 获取标识
     * @return 标识
     */
    public final String getIdentity() {
        return this.identity;
    }

    public final void setIdentity(String identity) {
        this.identity = identity;
    }

    /**
     * 获取IP_Location
     * @return IP_Location
     */
    public final IPLocation getIpLocation() {
        return this.ipLocation;
    }

    public final void setIpLocation(IPLocation ipLocation) {
        this.ipLocation = ipLocation;
    }

    /**
     * 获取IP反地理信息
     * @return IP反地理信息
     */
    public final IPReverseAddress getIpReverseAddress() {
        return this.ipReverseAddress;
    }

    public final void setIpReverseAddress(IPReverseAddress ipReverseAddress) {
        this.ipReverseAddress = ipReverseAddress;
    }

    /**
     * 获取城市信息
     * @return 城市信息
     */
    public final CityStation getMtCityStation() {
        return this.mtCityStation;
    }

    public final void setMtCityStation(CityStation mtCityStation) {
        this.mtCityStation = mtCityStation;
    }

    /**
     * 获取城市信息
     * @return 城市信息
     */
    public final CityStation getDpCityStation() {
        return this.dpCityStation;
    }

    public final void setDpCityStation(CityStation dpCityStation) {
        this.dpCityStation = dpCityStation;
    }

    /**
     * 获取IP Profile信息
     * @return IP Profile信息
     */
    public final IPProfile getIpProfile() {
        return this.ipProfile;
    }

    public final void setIpProfile(IPProfile ipProfile) {
        this.ipProfile = ipProfile;
    }

    /**
     * Nested objects print through their own toString, and a null member prints as null; for
     * example identity "a" with every other field null gives IPLocate{identity='a',
     * ipLocation=null, ipReverseAddress=null, mtCityStation=null, dpCityStation=null,
     * ipProfile=null}.
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder("IPLocate{");
        builder.append("identity='").append(this.identity).append('\'');
        builder.append(", ipLocation=").append(this.ipLocation);
        builder.append(", ipReverseAddress=").append(this.ipReverseAddress);
        builder.append(", mtCityStation=").append(this.mtCityStation);
        builder.append(", dpCityStation=").append(this.dpCityStation);
        builder.append(", ipProfile=").append(this.ipProfile);
        builder.append('}');
        return builder.toString();
    }

    /**
     * Only lng and lat carry explicit JSON keys; acc and score have no annotation, so Gson matches
     * them by their field names unless a custom naming policy is set.
     */
    public static class IPLocation implements android.os.Parcelable {
        @SerializedName("lng")
        public double lng;
        @SerializedName("lat")
        public double lat;
        public double acc;
        public double score;

        public static final Parcelable.Creator<IPLocation> CREATOR = new Parcelable.Creator<IPLocation>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final IPLocation createFromParcel(Parcel parcel) {
                Object result;
                if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "364cccc6d031e7635e84ac9b4890a85e", 4611686018427387904L)) {
                    result = PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "364cccc6d031e7635e84ac9b4890a85e");
                } else {
                    result = new IPLocation(parcel);
                }

                return (IPLocation) result;
            }

            public final IPLocation[] newArray(int size) {
                return new IPLocation[size];
            }
        };
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Four doubles in the order lng, lat, acc, score, mirroring writeToParcel; adding a field
         * means adding it at the same position in both methods.
         */
        public IPLocation(Parcel parcel) {
            this.lng = parcel.readDouble();
            this.lat = parcel.readDouble();
            this.acc = parcel.readDouble();
            this.score = parcel.readDouble();
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeDouble(this.lng);
            parcel.writeDouble(this.lat);
            parcel.writeDouble(this.acc);
            parcel.writeDouble(this.score);
        }

        /**
         * 获取经度
         * @return 经度
         */
        public double getLng() {
            return this.lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        /**
         * 获取纬度
         * @return 纬度
         */
        public double getLat() {
            return this.lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getAcc() {
            return this.acc;
        }

        public void setAcc(double acc) {
            // Unlike setLng and setLat, this setter goes through the PatchProxy guard, with the
            // double boxed into the argument array; when the guard is taken, the field is not
            // written here.
            if (PatchProxy.isSupport(new Object[]{acc}, this, changeQuickRedirect, false, "550b0c2e9811c3f9a40c5d3e3de46d7b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{acc}, this, changeQuickRedirect, false, "550b0c2e9811c3f9a40c5d3e3de46d7b");
            } else {
                this.acc = acc;
            }
        }

        public double getScore() {
            return this.score;
        }

        public void setScore(double score) {
            // Same guard as setAcc: score is assigned locally only when PatchProxy.isSupport
            // answers false.
            if (PatchProxy.isSupport(new Object[]{score}, this, changeQuickRedirect, false, "20b1c1ed0e35dd28848476446e5acc43", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{score}, this, changeQuickRedirect, false, "20b1c1ed0e35dd28848476446e5acc43");
            } else {
                this.score = score;
            }
        }

        /**
         * Doubles print through Double.toString, so lng 116.4, lat 39.9 and zero for the others
         * gives IPLocation{lng=116.4, lat=39.9, acc=0.0, score=0.0}.
         */
        public String toString() {
            StringBuilder builder = new StringBuilder("IPLocation{");
            builder.append("lng=").append(this.lng);
            builder.append(", lat=").append(this.lat);
            builder.append(", acc=").append(this.acc);
            builder.append(", score=").append(this.score);
            builder.append('}');
            return builder.toString();
        }
    }

    /**
     * areaCode is read from the JSON key areacode and adCode from adcode, both all lower-case in
     * the payload even though the Java names are camel case.
     */
    public static class IPReverseAddress implements android.os.Parcelable {
        @SerializedName("country")
        public String country;
        @SerializedName("province")
        public String province;
        @SerializedName("city")
        public String city;
        @SerializedName("areacode")
        public String areaCode;
        @SerializedName("district")
        public String district;
        @SerializedName("adcode")
        public String adCode;

        public static final Parcelable.Creator<IPReverseAddress> CREATOR = new Parcelable.Creator<IPReverseAddress>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final IPReverseAddress createFromParcel(Parcel parcel) {
                Object result;
                if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "8af419290506bfec66d318f89b9a14b2", 4611686018427387904L)) {
                    result = PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "8af419290506bfec66d318f89b9a14b2");
                } else {
                    result = new IPReverseAddress(parcel);
                }

                return (IPReverseAddress) result;
            }

            public final IPReverseAddress[] newArray(int size) {
                return new IPReverseAddress[size];
            }
        };
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The empty-string assignments are overwritten at once by the readString calls below, so
         * after this constructor each field holds exactly what was written, null included. The
         * read order country, province, city, areaCode, district, adCode must match writeToParcel.
         */
        public IPReverseAddress(Parcel parcel) {
            this.country = "";
            this.province = "";
            this.city = "";
            this.areaCode = "";
            this.district = "";
            this.adCode = "";
            this.country = parcel.readString();
            this.province = parcel.readString();
            this.city = parcel.readString();
            this.areaCode = parcel.readString();
            this.district = parcel.readString();
            this.adCode = parcel.readString();
        }

        public int describeContents() {
            return 0;
        }

        /**
         * writeString accepts null, which is why the constructor can get null back for any of
         * these fields.
         */
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.country);
            parcel.writeString(this.province);
            parcel.writeString(this.city);
            parcel.writeString(this.areaCode);
            parcel.writeString(this.district);
            parcel.writeString(this.adCode);
        }

        /**
         * 获取国家
         * @return 国家
         */
        public String getCountry() {
            return this.country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        /**
         * 获取省份
         * @return 省份
         */
        public String getProvince() {
            return this.province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        /**
         * 获取城市
         * @return 城市
         */
        public String getCity() {
            return this.city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        /**
         * 获取地区编码
         * @return 地区编码
         */
        public String getAreaCode() {
            return this.areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        /**
         * 获取区县
         * @return 区县
         */
        public String getDistrict() {
            return this.district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        /**
         * 获取行政区划编码
         * @return 行政区划编码
         */
        public String getAdCode() {
            return this.adCode;
        }

        public void setAdCode(String adCode) {
            this.adCode = adCode;
        }

        /**
         * Each value is wrapped in single quotes, so a null field prints as 'null' and cannot be
         * told apart from the literal text null.
         */
        public String toString() {
            StringBuilder builder = new StringBuilder("IPReverseAddress{");
            builder.append("country='").append(this.country).append('\'');
            builder.append(", province='").append(this.province).append('\'');
            builder.append(", city='").append(this.city).append('\'');
            builder.append(", areaCode='").append(this.areaCode).append('\'');
            builder.append(", district='").append(this.district).append('\'');
            builder.append(", adCode='").append(this.adCode).append('\'');
            builder.append('}');
            return builder.toString();
        }
    }

    /**
     * A numeric id with a name; the same type backs both city-station fields of IPLocate.
     */
    public static class CityStation implements android.os.Parcelable {
        @SerializedName("id")
        public long id;
        @SerializedName("name")
        public String name;

        public static final Parcelable.Creator<CityStation> CREATOR = new Parcelable.Creator<CityStation>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final CityStation createFromParcel(Parcel parcel) {
                Object result;
                if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "0a13ffd2a26bf46dcd4d5586b17bf19f", 4611686018427387904L)) {
                    result = PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "0a13ffd2a26bf46dcd4d5586b17bf19f");
                } else {
                    result = new CityStation(parcel);
                }

                return (CityStation) result;
            }

            public final CityStation[] newArray(int size) {
                return new CityStation[size];
            }
        };
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The long id is read before the name, the order writeToParcel uses; reading the string
         * first would misinterpret the id's bytes as string data.
         */
        public CityStation(Parcel parcel) {
            this.name = "";
            this.id = parcel.readLong();
            this.name = parcel.readString();
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeLong(this.id);
            parcel.writeString(this.name);
        }

        /**
         * 获取城市ID
         * @return 城市ID
         */
        public long getId() {
            return this.id;
        }

        public void setId(long id) {
            this.id = id;
        }

        /**
         * 获取城市名称
         * @return 城市名称
         */
        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * For id 10 and name "abc" this gives CityStation{id=10, name='abc'}; the id is printed
         * without quotes, the name with them.
         */
        public String toString() {
            StringBuilder builder = new StringBuilder("CityStation{");
            builder.append("id=").append(this.id);
            builder.append(", name='").append(this.name).append('\'');
            builder.append('}');
            return builder.toString();
        }
    }

    /**
     * One string field taken from the JSON key isp.
     */
    public static class IPProfile implements android.os.Parcelable {
        @SerializedName("isp")
        public String isp;

        public static final Parcelable.Creator<IPProfile> CREATOR = new Parcelable.Creator<IPProfile>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final IPProfile createFromParcel(Parcel parcel) {
                Object result;
                if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "138a1c5504c2d007ac132bd4d6381246", 4611686018427387904L)) {
                    result = PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "138a1c5504c2d007ac132bd4d6381246");
                } else {
                    result = new IPProfile(parcel);
                }

                return (IPProfile) result;
            }

            public final IPProfile[] newArray(int size) {
                return new IPProfile[size];
            }
        };
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * As in IPReverseAddress, the empty default is replaced right away by whatever readString
         * returns, which may be null.
         */
        public IPProfile(Parcel parcel) {
            this.isp = "";
            this.isp = parcel.readString();
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.isp);
        }

        /**
         * 获取运营商信息
         * @return 运营商信息
         */
        public String getIsp() {
            return this.isp;
        }

        public void setIsp(String isp) {
            this.isp = isp;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("IPProfile{");
            builder.append("isp='").append(this.isp).append('\'');
            builder.append('}');
            return builder.toString();
        }
    }
}
