/*
 * Carries an access token and refresh token pair as a Parcelable result, exposed only through
 * getters.
 */
package com.meituan.epassport.libcore.modules.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

@Keep
public class WXLoginResult implements Parcelable {
    private String accessToken;
    private String refreshToken;

    /**
     * Reads accessToken and then refreshToken, the same order writeToParcel uses. If the two
     * orders differed, the tokens would swap.
     */
    public WXLoginResult(Parcel in) {
        accessToken = in.readString();
        refreshToken = in.readString();
    }

    public static final Creator<WXLoginResult> CREATOR = new Creator<WXLoginResult>() {

        @Override
        public final WXLoginResult createFromParcel(Parcel in) {
            return new WXLoginResult(in);
        }

        @Override
        public final WXLoginResult[] newArray(int size) {
            return new WXLoginResult[size];
        }
    };

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Strings may be null, because Parcel writes and reads null strings as such.
        dest.writeString(accessToken);
        dest.writeString(refreshToken);
    }
}
