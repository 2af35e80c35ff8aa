/*
 * Models a user's third-party account bindings as a list of BindInfo entries, each pairing a
 * platform string with a nickname. Both the holder and each entry implement Parcelable so they can
 * be passed through Android intents and bundles. The @Keep annotations stop code shrinking from
 * renaming or removing these classes and their members.
 */
package com.meituan.epassport.libcore.modules.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import java.util.List;

@Keep
public class ThirdBindInfo implements Parcelable {
    /**
     * Returns the field itself rather than a copy, so callers share the same list. It is null
     * until something assigns it, because the shown constructor leaves it unset.
     */
    public List<BindInfo> getThirdBindingInfo() {
        return thirdBindingInfo;
    }

    private List<BindInfo> thirdBindingInfo;

    @Keep
    public static class BindInfo implements Parcelable {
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

        private String thirdPlatform;
        private String nickName;

        /**
         * Reads the fields in the order writeToParcel writes them: platform first, then nickname.
         * Changing the order on only one side would swap the two values.
         */
        public BindInfo(Parcel in) {
            thirdPlatform = in.readString();
            nickName = in.readString();
        }

        /**
         * Parcel uses this to rebuild entries and arrays of entries. The framework finds it only
         * through a public static field named CREATOR.
         */
        public static final Creator<BindInfo> CREATOR = new Creator<BindInfo>() {

            @Override
            public final BindInfo createFromParcel(Parcel in) {
                return new BindInfo(in);
            }

            @Override
            public final BindInfo[] newArray(int size) {
                return new BindInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the read order in the Parcel constructor.
            dest.writeString(thirdPlatform);
            dest.writeString(nickName);
        }
    }

    public ThirdBindInfo(Parcel in) {
    }

    public static final Creator<ThirdBindInfo> CREATOR = new Creator<ThirdBindInfo>() {

        @Override
        public final ThirdBindInfo createFromParcel(Parcel in) {
            return new ThirdBindInfo(in);
        }

        @Override
        public final ThirdBindInfo[] newArray(int size) {
            return new ThirdBindInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
