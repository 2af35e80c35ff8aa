/*
 * Carries the user profile fields, including a privilege string list, and makes them Parcelable.
 * The Parcel constructor reads exactly what writeToParcel writes, in the same order and with
 * matching types, because a Parcel is read by position; CREATOR lets Android rebuild instances
 * from that stream.
 */
package com.meituan.epassport.base.thirdparty.wxapi;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import java.util.List;

@Keep
public class WXUserInfo implements Parcelable {

    public String nickname;
    public int sex;
    public String province;
    public String openid;
    public String city;
    public String country;
    public String headimgurl;
    public List<String> privilege;
    public String unionid;
    public int errcode;
    public String errmsg;

    /**
     * Must stay a public static field named CREATOR for Android to find it when unparcelling.
     */
    public final static Creator<WXUserInfo> CREATOR = new Creator<WXUserInfo>() {

        @Override
        public WXUserInfo createFromParcel(Parcel parcel) {
            return new WXUserInfo(parcel);
        }

        @Override
        public WXUserInfo[] newArray(int size) {
            return new WXUserInfo[size];
        }
    };

    public WXUserInfo(Parcel parcel) {
        this.nickname = parcel.readString();
        this.sex = parcel.readInt();
        this.province = parcel.readString();
        this.openid = parcel.readString();
        this.city = parcel.readString();
        this.country = parcel.readString();
        this.headimgurl = parcel.readString();
        // Pairs with writeStringList in writeToParcel: the list comes back as a new ArrayList, and
        // a null list is written as a negative length and read back as null.
        this.privilege = parcel.createStringArrayList();
        this.unionid = parcel.readString();
        this.errcode = parcel.readInt();
        this.errmsg = parcel.readString();
    }

    public String getNickname() {
        return this.nickname;
    }

    public int getSex() {
        return this.sex;
    }

    public String getProvince() {
        return this.province;
    }

    public String getOpenid() {
        return this.openid;
    }

    public String getCity() {
        return this.city;
    }

    public String getCountry() {
        return this.country;
    }

    public String getHeadimgurl() {
        return this.headimgurl;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<String> getPrivilege() {
        return this.privilege;
    }

    public String getUnionid() {
        return this.unionid;
    }

    public int getErrcode() {
        return this.errcode;
    }

    public String getErrmsg() {
        return this.errmsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(nickname);
        parcel.writeInt(sex);
        parcel.writeString(province);
        parcel.writeString(openid);
        parcel.writeString(city);
        parcel.writeString(country);
        parcel.writeString(headimgurl);
        parcel.writeStringList(privilege);
        parcel.writeString(unionid);
        parcel.writeInt(errcode);
        parcel.writeString(errmsg);
    }
}
