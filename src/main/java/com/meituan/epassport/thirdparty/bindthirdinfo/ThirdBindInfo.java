/*
 * Carries the server's list of bound third-party accounts, each holding a platform name and a
 * nickname. Both the list holder and its entries implement Parcelable, so the data can be written
 * to a Parcel. The outer writeToParcel delegates each entry to BindInfo.writeToParcel, and reading
 * rebuilds the list through BindInfo.CREATOR. The read and write orders of the two classes must
 * therefore stay matched.
 */
package com.meituan.epassport.thirdparty.bindthirdinfo;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

import java.util.List;

@Keep
public class ThirdBindInfo implements Parcelable {

    static {
        Paladin.record(2837403339975510046L);
    }

    public List<BindInfo> thirdBindingInfo;

    public ThirdBindInfo(Parcel src) {
        // Reads back what writeToParcel wrote with writeTypedList; a null list written there comes
        // back as null.
        thirdBindingInfo = src.createTypedArrayList(BindInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        // Reports no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(thirdBindingInfo);
    }

    public final static Creator<ThirdBindInfo> CREATOR = new Creator<ThirdBindInfo>() {
        @Override
        public final ThirdBindInfo createFromParcel(Parcel src) {
            return new ThirdBindInfo(src);
        }

        @Override
        public final ThirdBindInfo[] newArray(int size) {
            return new ThirdBindInfo[size];
        }
    };

    public List<BindInfo> getThirdBindingInfo() {
        // Returns the field itself, so changes made through it affect this object, and it may be
        // null after unparceling a null list.
        return thirdBindingInfo;
    }

    @Keep
    public static class BindInfo implements Parcelable {
        public final static Creator<BindInfo> CREATOR = new Creator<BindInfo>() {
            @Override
            public final BindInfo createFromParcel(Parcel src) {
                return new BindInfo(src);
            }

            @Override
            public final BindInfo[] newArray(int size) {
                return new BindInfo[size];
            }
        };
        public String thirdPlatform;
        public String nickName;

        public BindInfo(Parcel src) {
            // Must read in the order writeToParcel writes, platform then nickname; swapping either
            // side mixes up the two strings.
            thirdPlatform = src.readString();
            nickName = src.readString();
        }

        public String getThirdPlatform() {
            return thirdPlatform;
        }

        public void setThirdPlatform(String thirdPlatform) {
            this.thirdPlatform = thirdPlatform;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(thirdPlatform);
            dest.writeString(nickName);
        }
    }

}
