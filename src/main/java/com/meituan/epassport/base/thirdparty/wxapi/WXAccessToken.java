/*
 * Carries the token response fields and makes them Parcelable so they can be passed through
 * Intents or Bundles. The Parcel constructor and writeToParcel must handle the fields in identical
 * order and type, because a Parcel stores no field names.
 */
package com.meituan.epassport.base.thirdparty.wxapi;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

@Keep
public class WXAccessToken implements Parcelable {

    public String access_token;
    public int expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;
    public int errcode;
    public String errmsg;

    /**
     * Android looks up this static field by the name CREATOR when unparcelling, so it must stay
     * public, static and named exactly so.
     */
    public final static Creator<WXAccessToken> CREATOR = new Creator<WXAccessToken>() {
        @Override
        public WXAccessToken createFromParcel(Parcel parcel) {
            return new WXAccessToken(parcel);
        }

        @Override
        public WXAccessToken[] newArray(int size) {
            return new WXAccessToken[size];
        }
    };

    /**
     * Reads in the same sequence writeToParcel writes (String, int, four Strings, int, String); a
     * new field must go at the same position in both methods.
     */
    public WXAccessToken(Parcel parcel) {
        this.access_token = parcel.readString();
        this.expires_in = parcel.readInt();
        this.refresh_token = parcel.readString();
        this.openid = parcel.readString();
        this.scope = parcel.readString();
        this.unionid = parcel.readString();
        this.errcode = parcel.readInt();
        this.errmsg = parcel.readString();
    }

    public String getAccessToken() {
        return this.access_token;
    }

    public int getExpiresIn() {
        return this.expires_in;
    }

    public String getRefreshToken() {
        return this.refresh_token;
    }

    public String getOpenid() {
        return this.openid;
    }

    public String getScope() {
        return this.scope;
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
        parcel.writeString(access_token);
        parcel.writeInt(expires_in);
        parcel.writeString(refresh_token);
        parcel.writeString(openid);
        parcel.writeString(scope);
        parcel.writeString(unionid);
        parcel.writeInt(errcode);
        parcel.writeString(errmsg);
    }
}
