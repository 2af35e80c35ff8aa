/*
 * Models a location description as a tree of plain data objects: a top-level record of address
 * text with region names and codes, plus a Street, Landmarks, BusinessAreas, Aoi, Poi and
 * Crossroad lists and an OpenCity record. Gson @SerializedName keys bind JSON fields to these
 * members, and every class implements Parcelable so the whole tree can cross an Android Parcel.
 * Each writeToParcel writes its fields in one fixed order, and the matching Parcel constructor
 * reads them back in that same order, descending into nested classes through their CREATOR
 * objects. Location strings are kept raw and are turned into a LatLngPoint only on the first
 * getLocation call, which caches the point in a field that no writeToParcel writes. Each
 * createFromParcel first asks PatchProxy whether to route the call elsewhere, and otherwise builds
 * the object directly.
 */
package com.sankuai.meituan.mapsdk.search.geocode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.internal.GeoStringUtils;
import com.sankuai.meituan.mapsdk.search.core.LatLngPoint;

import java.util.List;

/**
 * Top-level record, declared final so it cannot be subclassed. Its public fields are read and
 * written both directly and through the final accessors below, so callers can use either form.
 * Only a Parcel constructor is declared, so building one in code needs a Parcel.
 */
public final class ReGeocode implements Parcelable {
    /**
     * Static hook that PatchProxy inspects. Every nested class and every anonymous CREATOR
     * declares its own field of this name, so each one is checked separately from this one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3053613323674708529L);
    }

    @SerializedName(value = "mt_front_city_id")
    public String mtFrontCityId;

    @SerializedName(value = "dp_city_id")
    public String dpCityId;

    /**
     * Bound to the JSON key "formatted_address", so the JSON name and the Java name differ here;
     * toString and the Parcel stream both use this field.
     */
    @SerializedName(value = "formatted_address")
    public String address;

    public String country;

    public String province;

    /**
     * Each code field below takes a JSON key that differs from its Java name ("pcode", "citycode",
     * "areacode", "adcode", "towncode"). Changing a field name is safe for JSON only while its
     * annotation stays.
     */
    @SerializedName(value = "pcode")
    public String provCode;

    public String city;

    @SerializedName(value = "citycode")
    public String cityCode;

    @SerializedName(value = "areacode")
    public String areaCode;

    public String district;

    @SerializedName(value = "adcode")
    public String adminCode;

    public String township;

    @SerializedName(value = "towncode")
    public String townCode;

    /**
     * A nested object whose JSON key is "street_number"; the Street class then maps its own
     * "street" key to its name field.
     */
    @SerializedName(value = "street_number")
    public Street street;

    /**
     * Bound to the JSON key "landmark" (singular), holding both inside and nearby Landmark lists.
     */
    @SerializedName(value = "landmark")
    public Landmarks landmarks;

    @SerializedName(value = "business_areas")
    public BusinessAreas businessAreas;

    /**
     * The three list fields take their JSON keys from their own names. Any of them may be null;
     * writeToParcel and the constructor carry a null list through the Parcel as null.
     */
    public List<Aoi> aois;

    public List<Poi> pois;

    public List<Crossroad> crossroads;

    /**
     * Bound to "open_city". Its contents are written to the Parcel before street, landmarks and
     * businessAreas, matching the read order in the constructor.
     */
    @SerializedName(value = "open_city")
    public OpenCity openCity;

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel, and the nested classes'
     * CREATORs are used the same way when this object reads its children.
     */
    public static final Parcelable.Creator<ReGeocode> CREATOR = new Parcelable.Creator<ReGeocode>() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public ReGeocode createFromParcel(Parcel parcel) {
            Object[] objArr = {parcel};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When PatchProxy.isSupport reports that this method's key is handled, accessDispatch
            // produces the result and the constructor is skipped; otherwise a new ReGeocode is
            // read straight from the Parcel.
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2748adf079cbe82cc2a70cbc45b0c752", 4611686018427387904L) ? (ReGeocode) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2748adf079cbe82cc2a70cbc45b0c752") : new ReGeocode(parcel);
        }

        @Override
        public ReGeocode[] newArray(int i) {
            // Returns an array of the requested length with every slot null, as Parcelable.Creator
            // expects.
            return new ReGeocode[i];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them: thirteen strings, then four
     * parcelables, then three typed lists. Reading one item out of step would shift every later
     * value into the wrong field or fail on a type mismatch.
     */
    public ReGeocode(Parcel parcel) {
        this.mtFrontCityId = "";
        this.dpCityId = "";
        this.address = parcel.readString();
        this.country = parcel.readString();
        this.province = parcel.readString();
        this.provCode = parcel.readString();
        this.city = parcel.readString();
        this.cityCode = parcel.readString();
        this.areaCode = parcel.readString();
        this.district = parcel.readString();
        this.adminCode = parcel.readString();
        this.township = parcel.readString();
        this.townCode = parcel.readString();
        this.mtFrontCityId = parcel.readString();
        this.dpCityId = parcel.readString();
        // readParcelable reads the class name written by writeParcelable and then the contents; if
        // a null was written, it returns null, so openCity may be null after a round trip.
        this.openCity = (OpenCity) parcel.readParcelable(OpenCity.class.getClassLoader());
        this.street = (Street) parcel.readParcelable(Street.class.getClassLoader());
        this.landmarks = (Landmarks) parcel.readParcelable(Landmarks.class.getClassLoader());
        this.businessAreas = (BusinessAreas) parcel.readParcelable(BusinessAreas.class.getClassLoader());
        // Each list is read with its element type's CREATOR. A list written as null comes back as
        // null, and an empty list comes back as an empty ArrayList, so callers must handle both.
        this.aois = parcel.createTypedArrayList(Aoi.CREATOR);
        this.pois = parcel.createTypedArrayList(Poi.CREATOR);
        this.crossroads = parcel.createTypedArrayList(Crossroad.CREATOR);
    }

    @Override
    public int describeContents() {
        // Zero means none of these objects carries file descriptors; no class in this tree writes
        // any.
        return 0;
    }

    /**
     * Writes strings first, then the four nested objects, then the three lists. Example: with
     * address "A", all other strings null and every object and list null, the stream holds "A",
     * twelve null strings, four null parcelable markers and three null list markers, and the
     * constructor restores exactly that.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.address);
        parcel.writeString(this.country);
        parcel.writeString(this.province);
        parcel.writeString(this.provCode);
        parcel.writeString(this.city);
        parcel.writeString(this.cityCode);
        parcel.writeString(this.areaCode);
        parcel.writeString(this.district);
        parcel.writeString(this.adminCode);
        parcel.writeString(this.township);
        parcel.writeString(this.townCode);
        parcel.writeString(this.mtFrontCityId);
        parcel.writeString(this.dpCityId);
        // The flags value is passed down unchanged to each nested writeToParcel, none of which
        // reads it.
        parcel.writeParcelable(this.openCity, i);
        parcel.writeParcelable(this.street, i);
        parcel.writeParcelable(this.landmarks, i);
        parcel.writeParcelable(this.businessAreas, i);
        // writeTypedList writes the size and then each element through its own writeToParcel; a
        // null list is written as a negative size, which createTypedArrayList turns back into
        // null.
        parcel.writeTypedList(this.aois);
        parcel.writeTypedList(this.pois);
        parcel.writeTypedList(this.crossroads);
    }

    /**
     * The accessors from here on read and write the public fields directly, with no checks and no
     * copying, so a caller may store null in any field.
     */
    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(String str) {
        this.address = str;
    }

    public final String getCountry() {
        return this.country;
    }

    public final void setCountry(String str) {
        this.country = str;
    }

    public final String getProvince() {
        return this.province;
    }

    public final void setProvince(String str) {
        this.province = str;
    }

    public final String getProvCode() {
        return this.provCode;
    }

    public final void setProvCode(String str) {
        this.provCode = str;
    }

    public final String getCity() {
        return this.city;
    }

    public final void setCity(String str) {
        this.city = str;
    }

    public final String getCityCode() {
        return this.cityCode;
    }

    public final void setCityCode(String str) {
        this.cityCode = str;
    }

    public final String getAreaCode() {
        return this.areaCode;
    }

    public final void setAreaCode(String str) {
        this.areaCode = str;
    }

    public final String getDistrict() {
        return this.district;
    }

    public final void setDistrict(String str) {
        this.district = str;
    }

    public final String getAdminCode() {
        return this.adminCode;
    }

    public final void setAdminCode(String str) {
        this.adminCode = str;
    }

    public final String getTownship() {
        return this.township;
    }

    public final void setTownship(String str) {
        this.township = str;
    }

    public final String getTownCode() {
        return this.townCode;
    }

    public final void setTownCode(String str) {
        this.townCode = str;
    }

    public final Street getStreet() {
        return this.street;
    }

    public final void setStreet(Street street) {
        this.street = street;
    }

    public final Landmarks getLandmarks() {
        return this.landmarks;
    }

    public final void setLandmarks(Landmarks landmarks) {
        this.landmarks = landmarks;
    }

    public final BusinessAreas getBusinessAreas() {
        return this.businessAreas;
    }

    public final void setBusinessAreas(BusinessAreas businessAreas) {
        this.businessAreas = businessAreas;
    }

    /**
     * Returns the held list itself, so changes a caller makes to it are seen by this object and by
     * later writeToParcel calls.
     */
    public final List<Aoi> getAois() {
        return this.aois;
    }

    public final void setAois(List<Aoi> list) {
        this.aois = list;
    }

    public final List<Poi> getPois() {
        return this.pois;
    }

    public final void setPois(List<Poi> list) {
        this.pois = list;
    }

    public final List<Crossroad> getCrossroads() {
        return this.crossroads;
    }

    public final void setCrossroads(List<Crossroad> list) {
        this.crossroads = list;
    }

    public final OpenCity getOpenCity() {
        return this.openCity;
    }

    public final void setOpenCity(OpenCity openCity) {
        this.openCity = openCity;
    }

    public final String getMtFrontCityId() {
        return this.mtFrontCityId;
    }

    public final void setMtFrontCityId(String str) {
        this.mtFrontCityId = str;
    }

    public final String getDpCityId() {
        return this.dpCityId;
    }

    public final void setDpCityId(String str) {
        this.dpCityId = str;
    }

    /**
     * Joins every field into one string; nested objects and lists print through their own
     * toString, and null fields print as the text null. latLngPoint caches in the nested classes
     * are not part of any of these strings.
     */
    @Override
    public final String toString() {
        return "ReGeocode{address='" + this.address + "', country='" + this.country + "', province='" + this.province + "', provCode='" + this.provCode + "', city='" + this.city + "', cityCode='" + this.cityCode + "', areaCode='" + this.areaCode + "', district='" + this.district + "', adminCode='" + this.adminCode + "', township='" + this.township + "', townCode='" + this.townCode + "', mtFrontCityId='" + this.mtFrontCityId + "', dpCityId='" + this.dpCityId + "', openCity=" + this.openCity + ", street=" + this.street + ", landmarks=" + this.landmarks + ", businessAreas=" + this.businessAreas + ", aois=" + this.aois + ", pois=" + this.pois + ", crossroads=" + this.crossroads + '}';
    }

    /**
     * Street name and number pair. Its two strings are written and read as name then number.
     */
    public static class Street implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Bound to the JSON key "street"; number has no annotation and so takes the key "number".
         */
        @SerializedName(value = "street")
        public String name;
        public String number;
        public static final Parcelable.Creator<Street> CREATOR = new Parcelable.Creator<Street>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Street createFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                // Same PatchProxy check as the top-level CREATOR, under this class's own key and
                // hook field.
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "67ee293abfca7b6ba2596fa4edb5c10b", 4611686018427387904L) ? (Street) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "67ee293abfca7b6ba2596fa4edb5c10b") : new Street(parcel);
            }

            @Override
            public Street[] newArray(int i) {
                return new Street[i];
            }
        };

        /**
         * Read order must stay name then number to match writeToParcel.
         */
        public Street(Parcel parcel) {
            this.name = parcel.readString();
            this.number = parcel.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.name);
            parcel.writeString(this.number);
        }

        public String getName() {
            return this.name;
        }

        public void setName(String str) {
            this.name = str;
        }

        public String getNumber() {
            return this.number;
        }

        public void setNumber(String str) {
            this.number = str;
        }

        @Override
        public String toString() {
            return "Street{name='" + this.name + "', number='" + this.number + "'}";
        }
    }

    /**
     * Groups Landmark entries into two lists, one under "inside_landmarks" and one under
     * "nearby_landmarks". Either list may be null.
     */
    public static class Landmarks implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName(value = "inside_landmarks")
        public List<Landmark> insideLandmarks;

        @SerializedName(value = "nearby_landmarks")
        public List<Landmark> nearbyLandmarks;
        public static final Parcelable.Creator<Landmarks> CREATOR = new Parcelable.Creator<Landmarks>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Landmarks createFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "70ddfde4027b84665109882d8aa3422f", 4611686018427387904L) ? (Landmarks) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "70ddfde4027b84665109882d8aa3422f") : new Landmarks(parcel);
            }

            @Override
            public Landmarks[] newArray(int i) {
                return new Landmarks[i];
            }
        };

        /**
         * A single landmark. Its coordinates arrive as a string in location and are parsed lazily
         * by getLocation.
         */
        public static class Landmark implements Parcelable {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * Bound to "shopid"; the other fields use their own names as JSON keys.
             */
            @SerializedName(value = "shopid")
            public String shopId;
            public String id;
            public String name;
            public String type;
            public String location;
            public String address;
            /**
             * distance is a double and confidence an int, so they are parcelled with writeDouble
             * and writeInt rather than as strings; a missing JSON value leaves them at 0.0 and 0.
             */
            public double distance;
            public String direction;
            public int confidence;
            public static final Parcelable.Creator<Landmark> CREATOR = new Parcelable.Creator<Landmark>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Landmark createFromParcel(Parcel parcel) {
                    Object[] objArr = {parcel};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "78724430fe54495f2bd4902d3f1c9872", 4611686018427387904L) ? (Landmark) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "78724430fe54495f2bd4902d3f1c9872") : new Landmark(parcel);
                }

                @Override
                public Landmark[] newArray(int i) {
                    return new Landmark[i];
                }
            };
            /**
             * Cache for the parsed form of location. It is filled on demand by getLocation and is
             * not written to the Parcel, so a rebuilt object starts with it null and parses again.
             */
            public LatLngPoint latLngPoint;

            /**
             * Read order: id, name, type, location, address, distance, direction, shopId,
             * confidence. This differs from the declaration order, and only the match with
             * writeToParcel matters.
             */
            public Landmark(Parcel parcel) {
                this.id = parcel.readString();
                this.name = parcel.readString();
                this.type = parcel.readString();
                this.location = parcel.readString();
                this.address = parcel.readString();
                this.distance = parcel.readDouble();
                this.direction = parcel.readString();
                this.shopId = parcel.readString();
                this.confidence = parcel.readInt();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes in the same order the constructor reads; adding a field means adding it at
             * the same position in both.
             */
            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(this.id);
                parcel.writeString(this.name);
                parcel.writeString(this.type);
                parcel.writeString(this.location);
                parcel.writeString(this.address);
                parcel.writeDouble(this.distance);
                parcel.writeString(this.direction);
                parcel.writeString(this.shopId);
                parcel.writeInt(this.confidence);
            }

            public String getId() {
                return this.id;
            }

            public void setId(String str) {
                this.id = str;
            }

            public String getName() {
                return this.name;
            }

            public void setName(String str) {
                this.name = str;
            }

            public String getType() {
                return this.type;
            }

            public void setType(String str) {
                this.type = str;
            }

            /**
             * Parses location through GeoStringUtils.parsePoint on the first call and keeps the
             * result. If parsing yields null, the cache stays null and the next call parses again.
             */
            public LatLngPoint getLocation() {
                if (this.latLngPoint == null) {
                    this.latLngPoint = GeoStringUtils.parsePoint(this.location);
                }
                return this.latLngPoint;
            }

            /**
             * Sets only the raw string and leaves latLngPoint as it is, so once getLocation has
             * cached a point, later calls return that point and not one parsed from the new
             * string.
             */
            public void setLocation(String str) {
                this.location = str;
            }

            public String getAddress() {
                return this.address;
            }

            public void setAddress(String str) {
                this.address = str;
            }

            public double getDistance() {
                return this.distance;
            }

            public void setDistance(double d) {
                this.distance = d;
            }

            public String getDirection() {
                return this.direction;
            }

            public void setDirection(String str) {
                this.direction = str;
            }

            public String getShopId() {
                return this.shopId;
            }

            public void setShopId(String str) {
                this.shopId = str;
            }

            public int getConfidence() {
                return this.confidence;
            }

            public void setConfidence(int i) {
                this.confidence = i;
            }

            @Override
            public String toString() {
                // Prints the raw location string rather than the parsed point, and wraps the
                // numeric distance and confidence in quotes like the strings.
                return "Landmark{id='" + this.id + "', name='" + this.name + "', type='" + this.type + "', location='" + this.location + "', address='" + this.address + "', distance='" + this.distance + "', direction='" + this.direction + "', shopId='" + this.shopId + "', confidence='" + this.confidence + "'}";
            }
        }

        /**
         * Both lists use Landmark.CREATOR, inside first and nearby second, matching writeToParcel.
         */
        public Landmarks(Parcel parcel) {
            this.insideLandmarks = parcel.createTypedArrayList(Landmark.CREATOR);
            this.nearbyLandmarks = parcel.createTypedArrayList(Landmark.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Writes inside before nearby; swapping either side alone would swap the two lists on
            // read.
            parcel.writeTypedList(this.insideLandmarks);
            parcel.writeTypedList(this.nearbyLandmarks);
        }

        public List<Landmark> getInsideLandmarks() {
            return this.insideLandmarks;
        }

        public void setInsideLandmarks(List<Landmark> list) {
            this.insideLandmarks = list;
        }

        public List<Landmark> getNearbyLandmarks() {
            return this.nearbyLandmarks;
        }

        public void setNearbyLandmarks(List<Landmark> list) {
            this.nearbyLandmarks = list;
        }

        @Override
        public String toString() {
            return "Landmarks{insideLandmarks=" + this.insideLandmarks + ", nearbyLandmarks=" + this.nearbyLandmarks + '}';
        }
    }

    /**
     * Groups BusinessArea entries into inside and nearby lists under their own JSON keys, with the
     * same null handling as Landmarks.
     */
    public static class BusinessAreas implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName(value = "inside_business_areas")
        public List<BusinessArea> insideBusinessAreas;

        @SerializedName(value = "nearby_business_areas")
        public List<BusinessArea> nearbyBusinessAreas;
        public static final Parcelable.Creator<BusinessAreas> CREATOR = new Parcelable.Creator<BusinessAreas>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BusinessAreas createFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6c00424f28815362ea66bc633e9d8580", 4611686018427387904L) ? (BusinessAreas) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6c00424f28815362ea66bc633e9d8580") : new BusinessAreas(parcel);
            }

            @Override
            public BusinessAreas[] newArray(int i) {
                return new BusinessAreas[i];
            }
        };

        /**
         * A single business area with three separate id strings, a name, a raw location string, a
         * direction and a numeric distance.
         */
        public static class BusinessArea implements Parcelable {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * The three id fields take the JSON keys "main_business_area_id",
             * "mt_business_area_id" and "dp_business_area_id"; the getters getMainId, getMtId and
             * getDpId return them.
             */
            @SerializedName(value = "main_business_area_id")
            public String mainId;

            @SerializedName(value = "mt_business_area_id")
            public String mtId;

            @SerializedName(value = "dp_business_area_id")
            public String dpId;
            public String name;
            public String location;
            public String direction;
            public double distance;
            public static final Parcelable.Creator<BusinessArea> CREATOR = new Parcelable.Creator<BusinessArea>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BusinessArea createFromParcel(Parcel parcel) {
                    Object[] objArr = {parcel};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "77ce6ed3cd8de7b794488f700985e29f", 4611686018427387904L) ? (BusinessArea) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "77ce6ed3cd8de7b794488f700985e29f") : new BusinessArea(parcel);
                }

                @Override
                public BusinessArea[] newArray(int i) {
                    return new BusinessArea[i];
                }
            };
            /**
             * Same lazy cache as in Landmark: not parcelled, and filled on the first getLocation
             * call.
             */
            public LatLngPoint latLngPoint;

            /**
             * Reads the three ids, then name, location, direction and finally distance as a
             * double, the same order as writeToParcel.
             */
            public BusinessArea(Parcel parcel) {
                this.mainId = parcel.readString();
                this.mtId = parcel.readString();
                this.dpId = parcel.readString();
                this.name = parcel.readString();
                this.location = parcel.readString();
                this.direction = parcel.readString();
                this.distance = parcel.readDouble();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(this.mainId);
                parcel.writeString(this.mtId);
                parcel.writeString(this.dpId);
                parcel.writeString(this.name);
                parcel.writeString(this.location);
                parcel.writeString(this.direction);
                // distance is written last here, so the constructor must read it last with
                // readDouble.
                parcel.writeDouble(this.distance);
            }

            public String getMainId() {
                return this.mainId;
            }

            public void setMainId(String str) {
                this.mainId = str;
            }

            public String getMtId() {
                return this.mtId;
            }

            public void setMtId(String str) {
                this.mtId = str;
            }

            public String getDpId() {
                return this.dpId;
            }

            public void setDpId(String str) {
                this.dpId = str;
            }

            public String getName() {
                return this.name;
            }

            public void setName(String str) {
                this.name = str;
            }

            /**
             * Parses and caches the point as Landmark.getLocation does; setLocation does not clear
             * the cache.
             */
            public LatLngPoint getLocation() {
                if (this.latLngPoint == null) {
                    this.latLngPoint = GeoStringUtils.parsePoint(this.location);
                }
                return this.latLngPoint;
            }

            public void setLocation(String str) {
                this.location = str;
            }

            public String getDirection() {
                return this.direction;
            }

            public void setDirection(String str) {
                this.direction = str;
            }

            public double getDistance() {
                return this.distance;
            }

            public void setDistance(double d) {
                this.distance = d;
            }

            @Override
            public String toString() {
                return "BusinessArea{mainId='" + this.mainId + "', mtId='" + this.mtId + "', dpId='" + this.dpId + "', name='" + this.name + "', location='" + this.location + "', direction='" + this.direction + "', distance='" + this.distance + "'}";
            }
        }

        /**
         * Both lists use BusinessArea.CREATOR, inside first, then nearby.
         */
        public BusinessAreas(Parcel parcel) {
            this.insideBusinessAreas = parcel.createTypedArrayList(BusinessArea.CREATOR);
            this.nearbyBusinessAreas = parcel.createTypedArrayList(BusinessArea.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeTypedList(this.insideBusinessAreas);
            parcel.writeTypedList(this.nearbyBusinessAreas);
        }

        public List<BusinessArea> getInsideBusinessAreas() {
            return this.insideBusinessAreas;
        }

        public void setInsideBusinessAreas(List<BusinessArea> list) {
            this.insideBusinessAreas = list;
        }

        public List<BusinessArea> getNearbyBusinessAreas() {
            return this.nearbyBusinessAreas;
        }

        public void setNearbyBusinessAreas(List<BusinessArea> list) {
            this.nearbyBusinessAreas = list;
        }

        @Override
        public String toString() {
            return "BusinessAreas{insideBusinessAreas=" + this.insideBusinessAreas + ", nearbyBusinessAreas=" + this.nearbyBusinessAreas + '}';
        }
    }

    public static class Aoi implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String dpid;

        public String id;

        public String mtid;
        public String name;
        public String type;
        public String location;
        public String address;
        public String direction;
        public double distance;
        public static final Parcelable.Creator<Aoi> CREATOR = new Parcelable.Creator<Aoi>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Aoi createFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1aac0d6cfeced67583c1871555395908", 4611686018427387904L) ? (Aoi) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1aac0d6cfeced67583c1871555395908") : new Aoi(parcel);
            }

            @Override
            public Aoi[] newArray(int i) {
                return new Aoi[i];
            }
        };
        /**
         * Lazy cache for the parsed location, never written to the Parcel.
         */
        public LatLngPoint latLngPoint;

        /**
         * Reads id first and mtid and dpid last, which is not the declaration order; the write
         * order below is the same as this read order.
         */
        public Aoi(Parcel parcel) {
            this.id = parcel.readString();
            this.name = parcel.readString();
            this.type = parcel.readString();
            this.location = parcel.readString();
            this.address = parcel.readString();
            this.direction = parcel.readString();
            this.distance = parcel.readDouble();
            this.mtid = parcel.readString();
            this.dpid = parcel.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.id);
            parcel.writeString(this.name);
            parcel.writeString(this.type);
            parcel.writeString(this.location);
            parcel.writeString(this.address);
            parcel.writeString(this.direction);
            // distance sits between direction and mtid in the stream and uses writeDouble, so it
            // must keep this position in both methods.
            parcel.writeDouble(this.distance);
            parcel.writeString(this.mtid);
            parcel.writeString(this.dpid);
        }

        public String getId() {
            return this.id;
        }

        public void setId(String str) {
            this.id = str;
        }

        public String getName() {
            return this.name;
        }

        public void setName(String str) {
            this.name = str;
        }

        public String getType() {
            return this.type;
        }

        public void setType(String str) {
            this.type = str;
        }

        /**
         * Parses location once and returns the cached point after that; a null result leads to a
         * fresh parse on the next call.
         */
        public LatLngPoint getLocation() {
            if (this.latLngPoint == null) {
                this.latLngPoint = GeoStringUtils.parsePoint(this.location);
            }
            return this.latLngPoint;
        }

        public void setLocation(String str) {
            this.location = str;
        }

        public String getAddress() {
            return this.address;
        }

        public void setAddress(String str) {
            this.address = str;
        }

        public String getDirection() {
            return this.direction;
        }

        public void setDirection(String str) {
            this.direction = str;
        }

        public double getDistance() {
            return this.distance;
        }

        public void setDistance(double d) {
            this.distance = d;
        }

        /**
         * Getter and setter names use MtId and DpId, while the fields, and so the JSON keys, stay
         * "mtid" and "dpid".
         */
        public String getMtId() {
            return this.mtid;
        }

        public void setMtId(String str) {
            this.mtid = str;
        }

        public String getDpId() {
            return this.dpid;
        }

        public void setDpId(String str) {
            this.dpid = str;
        }

        @Override
        public String toString() {
            return "Aoi{id='" + this.id + "', name='" + this.name + "', type='" + this.type + "', location='" + this.location + "', address='" + this.address + "', direction='" + this.direction + "', distance='" + this.distance + "', mtid='" + this.mtid + "', dpid='" + this.dpid + "'}";
        }
    }

    /**
     * A Poi entry with the same fields, JSON keys and Parcel order as Aoi. The two differ in code
     * only in that getLocation here first goes through PatchProxy.
     */
    public static class Poi implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String dpid;

        public String id;

        public String mtid;
        public String name;
        public String type;
        public String location;
        public String address;
        public String direction;
        public double distance;
        public static final Parcelable.Creator<Poi> CREATOR = new Parcelable.Creator<Poi>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Poi createFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dcce718627ef625fd97ab26bcfa3fdb0", 4611686018427387904L) ? (Poi) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dcce718627ef625fd97ab26bcfa3fdb0") : new Poi(parcel);
            }

            @Override
            public Poi[] newArray(int i) {
                return new Poi[i];
            }
        };
        public LatLngPoint latLngPoint;

        /**
         * Same read order as Aoi: id, name, type, location, address, direction, distance, mtid,
         * dpid.
         */
        public Poi(Parcel parcel) {
            this.id = parcel.readString();
            this.name = parcel.readString();
            this.type = parcel.readString();
            this.location = parcel.readString();
            this.address = parcel.readString();
            this.direction = parcel.readString();
            this.distance = parcel.readDouble();
            this.mtid = parcel.readString();
            this.dpid = parcel.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.id);
            parcel.writeString(this.name);
            parcel.writeString(this.type);
            parcel.writeString(this.location);
            parcel.writeString(this.address);
            parcel.writeString(this.direction);
            parcel.writeDouble(this.distance);
            parcel.writeString(this.mtid);
            parcel.writeString(this.dpid);
        }

        public String getId() {
            return this.id;
        }

        public void setId(String str) {
            this.id = str;
        }

        public String getName() {
            return this.name;
        }

        public void setName(String str) {
            this.name = str;
        }

        public String getType() {
            return this.type;
        }

        public void setType(String str) {
            this.type = str;
        }

        /**
         * Unlike the other getLocation methods, this one first asks PatchProxy whether the call is
         * handled elsewhere; if so it returns that result and the cache is neither read nor
         * filled.
         */
        public LatLngPoint getLocation() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5b8ee5750afa5140fe2678c72a410a49", 4611686018427387904L)) {
                return (LatLngPoint) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5b8ee5750afa5140fe2678c72a410a49");
            }
            // Normal path: parse once, cache, return the cached point on later calls.
            if (this.latLngPoint == null) {
                this.latLngPoint = GeoStringUtils.parsePoint(this.location);
            }
            return this.latLngPoint;
        }

        public void setLocation(String str) {
            this.location = str;
        }

        public String getAddress() {
            return this.address;
        }

        public void setAddress(String str) {
            this.address = str;
        }

        public String getDirection() {
            return this.direction;
        }

        public void setDirection(String str) {
            this.direction = str;
        }

        public double getDistance() {
            return this.distance;
        }

        public void setDistance(double d) {
            this.distance = d;
        }

        public String getMtId() {
            return this.mtid;
        }

        public void setMtId(String str) {
            this.mtid = str;
        }

        public String getDpId() {
            return this.dpid;
        }

        public void setDpId(String str) {
            this.dpid = str;
        }

        @Override
        public String toString() {
            return "Poi{id='" + this.id + "', name='" + this.name + "', type='" + this.type + "', location='" + this.location + "', address='" + this.address + "', direction='" + this.direction + "', distance='" + this.distance + "', mtid='" + this.mtid + "', dpid='" + this.dpid + "'}";
        }
    }

    /**
     * A Crossroad entry with a name, raw location string, direction and numeric distance. Its
     * fields use their own names as JSON keys.
     */
    public static class Crossroad implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String direction;
        public double distance;
        /**
         * Lazy cache for the parsed location; it is neither read nor written by the Parcel
         * methods.
         */
        public LatLngPoint latLngPoint;
        public String location;
        public String name;
        public static final Parcelable.Creator<Crossroad> CREATOR = new Parcelable.Creator<Crossroad>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Crossroad createFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2aae076d76cb2866072602ceed42f91c", 4611686018427387904L) ? (Crossroad) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2aae076d76cb2866072602ceed42f91c") : new Crossroad(parcel);
            }

            @Override
            public Crossroad[] newArray(int i) {
                return new Crossroad[i];
            }
        };

        /**
         * Reads name, location, direction, then distance as a double, matching writeToParcel.
         */
        public Crossroad(Parcel parcel) {
            this.name = parcel.readString();
            this.location = parcel.readString();
            this.direction = parcel.readString();
            this.distance = parcel.readDouble();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.name);
            parcel.writeString(this.location);
            parcel.writeString(this.direction);
            parcel.writeDouble(this.distance);
        }

        public String getName() {
            return this.name;
        }

        public void setName(String str) {
            this.name = str;
        }

        /**
         * Parses location on the first call and caches it, as the other entry types do;
         * setLocation does not reset the cache.
         */
        public LatLngPoint getLocation() {
            if (this.latLngPoint == null) {
                this.latLngPoint = GeoStringUtils.parsePoint(this.location);
            }
            return this.latLngPoint;
        }

        public void setLocation(String str) {
            this.location = str;
        }

        public String getDirection() {
            return this.direction;
        }

        public void setDirection(String str) {
            this.direction = str;
        }

        public double getDistance() {
            return this.distance;
        }

        public void setDistance(double d) {
            this.distance = d;
        }

        @Override
        public String toString() {
            return "Crossroad{name='" + this.name + "', location='" + this.location + "', direction='" + this.direction + "', distance='" + this.distance + "'}";
        }
    }

    /**
     * City details with eleven string fields, each bound to a snake_case JSON key. It has only
     * getters and setters plus the Parcel methods.
     */
    public static class OpenCity implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final Parcelable.Creator<OpenCity> CREATOR = new Parcelable.Creator<OpenCity>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public OpenCity createFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b3459f2669cb4162cd9acd83761669e2", 4611686018427387904L) ? (OpenCity) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b3459f2669cb4162cd9acd83761669e2") : new OpenCity(parcel);
            }

            @Override
            public OpenCity[] newArray(int i) {
                return new OpenCity[i];
            }
        };

        /**
         * Each field starts as an empty string when the field initializers run, so a field stays
         * "" rather than null unless something stores a null into it.
         */
        @SerializedName("mt_front_city_id")
        public String mtFrontCityId = "";
        @SerializedName("dp_city_id")
        public String dpCityId = "";
        @SerializedName("origin_city_id")
        public String originCityId = "";
        @SerializedName("mt_city_name")
        public String mtCityName = "";
        @SerializedName("front_businessarea_id")
        public String frontBusinessAreaId = "";
        @SerializedName("front_businessarea_name")
        public String frontBusinessAreaName = "";
        @SerializedName("mt_city_name_pinyin")
        public String mtCityNamePinyin = "";
        @SerializedName("mt_district_id")
        public String mtDistrictId = "";
        @SerializedName("dp_city_name")
        public String dpCityName = "";
        @SerializedName("dp_city_name_pinyin")
        public String dpCityNamePinyin = "";
        @SerializedName("dp_district_id")
        public String dpDistrictId = "";

        /**
         * The field initializers run first and then every field is replaced by readString, so
         * after a Parcel round trip a field holds whatever was written, null included. The read
         * order matches writeToParcel.
         */
        public OpenCity(Parcel parcel) {
            this.mtFrontCityId = parcel.readString();
            this.dpCityId = parcel.readString();
            this.originCityId = parcel.readString();
            this.mtCityName = parcel.readString();
            this.frontBusinessAreaId = parcel.readString();
            this.frontBusinessAreaName = parcel.readString();
            this.mtCityNamePinyin = parcel.readString();
            this.mtDistrictId = parcel.readString();
            this.dpCityName = parcel.readString();
            this.dpCityNamePinyin = parcel.readString();
            this.dpDistrictId = parcel.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all eleven strings in the same order the constructor reads them; inserting a
         * field means inserting it at the same place in both.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.mtFrontCityId);
            parcel.writeString(this.dpCityId);
            parcel.writeString(this.originCityId);
            parcel.writeString(this.mtCityName);
            parcel.writeString(this.frontBusinessAreaId);
            parcel.writeString(this.frontBusinessAreaName);
            parcel.writeString(this.mtCityNamePinyin);
            parcel.writeString(this.mtDistrictId);
            parcel.writeString(this.dpCityName);
            parcel.writeString(this.dpCityNamePinyin);
            parcel.writeString(this.dpDistrictId);
        }

        /**
         * Plain getters returning the fields as stored, with no defaults applied.
         */
        public String getMtFrontCityId() {
            return this.mtFrontCityId;
        }

        public String getDpCityId() {
            return this.dpCityId;
        }

        public String getOriginCityId() {
            return this.originCityId;
        }

        public String getMtCityName() {
            return this.mtCityName;
        }

        public String getFrontBusinessAreaId() {
            return this.frontBusinessAreaId;
        }

        public String getFrontBusinessAreaName() {
            return this.frontBusinessAreaName;
        }

        public String getMtCityNamePinyin() {
            return this.mtCityNamePinyin;
        }

        public String getMtDistrictId() {
            return this.mtDistrictId;
        }

        public String getDpCityName() {
            return this.dpCityName;
        }

        public String getDpCityNamePinyin() {
            return this.dpCityNamePinyin;
        }

        public String getDpDistrictId() {
            return this.dpDistrictId;
        }

        /**
         * Plain setters; passing null stores null, overriding the empty-string starting value.
         */
        public void setMtFrontCityId(String str) {
            this.mtFrontCityId = str;
        }

        public void setDpCityId(String str) {
            this.dpCityId = str;
        }

        public void setOriginCityId(String str) {
            this.originCityId = str;
        }

        public void setMtCityName(String str) {
            this.mtCityName = str;
        }

        public void setFrontBusinessAreaId(String str) {
            this.frontBusinessAreaId = str;
        }

        public void setFrontBusinessAreaName(String str) {
            this.frontBusinessAreaName = str;
        }

        public void setMtCityNamePinyin(String str) {
            this.mtCityNamePinyin = str;
        }

        public void setMtDistrictId(String str) {
            this.mtDistrictId = str;
        }

        public void setDpCityName(String str) {
            this.dpCityName = str;
        }

        public void setDpCityNamePinyin(String str) {
            this.dpCityNamePinyin = str;
        }

        public void setDpDistrictId(String str) {
            this.dpDistrictId = str;
        }

        @Override
        public String toString() {
            // Lists all eleven fields in the same order they are parcelled.
            return "OpenCity{mtFrontCityId='" + this.mtFrontCityId + "', dpCityId='" + this.dpCityId + "', originCityId='" + this.originCityId + "', mtCityName='" + this.mtCityName + "', frontBusinessAreaId='" + this.frontBusinessAreaId + "', frontBusinessAreaName='" + this.frontBusinessAreaName + "', mtCityNamePinyin='" + this.mtCityNamePinyin + "', mtDistrictId='" + this.mtDistrictId + "', dpCityName='" + this.dpCityName + "', dpCityNamePinyin='" + this.dpCityNamePinyin + "', dpDistrictId='" + this.dpDistrictId + "'}";
        }
    }
}
