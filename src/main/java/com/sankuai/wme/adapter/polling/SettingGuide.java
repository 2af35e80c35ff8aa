/*
 * Describes one device setting guide, made up of a code, a name, web and native URLs and a brand
 * setting id, which is stored as a bean and passed between Android components through a Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order, and CREATOR rebuilds
 * instances through that constructor.
 */
package com.sankuai.wme.adapter.polling;

import android.os.Parcel;
import android.os.Parcelable;

import com.sankuai.wme.sp.StoreKey;
import com.sankuai.wme.user.base.BaseBean;

@StoreKey(key = "com.sankuai.meituan.meituanwaimaibusiness.control.polling.SettingGuide")
public class SettingGuide extends BaseBean<SettingGuide> implements Parcelable {

    /**
     * Known values for settingCode run from "100" to "111", with each string naming one setting
     * check.
     */
    public static final String CODE_POWER_SAVE = "101";
    public static final String CODE_ALARM_ADJUST = "104";
    public static final String CODE_NETWORK_OFF = "103";
    public static final String CODE_NETWORK_WHITELIST = "106";
    public static final String CODE_PROCCESS_WHITELIST = "105";
    public static final String CODE_WLAN_POLICY = "102";
    public static final String CODE_VOLUME_OFF = "107";
    public static final String CODE_NOTIFICATION_OFF = "108";
    public static final String CODE_ISCHARGING = "109";
    public static final String CODE_ISNOTIFICATION_PERMISSION = "110";
    public static final String CODE_AUTO_START = "111";
    public static final String CODE_DOZE = "100";

    public String settingCode;
    public String name;
    public String h5url;
    public String nativeUrl;
    public String brandSettingId;

    public SettingGuide() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written in this exact order, and the Parcel constructor reads them back by
        // position, so reordering either side swaps field values.
        dest.writeString(this.settingCode);
        dest.writeString(this.name);
        dest.writeString(this.h5url);
        dest.writeString(this.nativeUrl);
        dest.writeString(this.brandSettingId);
    }

    public SettingGuide(Parcel in) {
        this.settingCode = in.readString();
        this.name = in.readString();
        this.h5url = in.readString();
        this.nativeUrl = in.readString();
        this.brandSettingId = in.readString();
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the Parcel constructor, and newArray
     * sizes typed arrays for the framework.
     */
    public static final Creator<SettingGuide> CREATOR = new Creator<SettingGuide>() {
        @Override
        public SettingGuide createFromParcel(Parcel source) {
            return new SettingGuide(source);
        }

        @Override
        public SettingGuide[] newArray(int size) {
            return new SettingGuide[size];
        }
    };
}
