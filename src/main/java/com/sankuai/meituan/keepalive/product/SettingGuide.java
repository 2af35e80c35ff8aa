/*
 * A settings-guide entry that moves both as JSON, through the BaseBean Gson methods, and as a
 * Parcelable. writeToParcel and the Parcel constructor carry the same five string fields in the
 * same order, and CREATOR rebuilds entries through that constructor. The CODE_ constants and the
 * two save keys are plain string constants kept on the class.
 */
package com.sankuai.meituan.keepalive.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SettingGuide extends BaseBean<SettingGuide> implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3518644658399140686L);
    }

    /**
     * Codes are numeric strings, not ints, so compare them with equals against a String such as
     * settingCode.
     */
    public static final String CODE_DOZE = "100";
    public static final String CODE_POWER_SAVE = "101";
    public static final String CODE_WLAN_POLICY = "102";
    public static final String CODE_NETWORK_OFF = "103";
    public static final String CODE_ALARM_ADJUST = "104";
    public static final String CODE_PROCCESS_WHITELIST = "105";
    public static final String CODE_NETWORK_WHITELIST = "106";
    public static final String CODE_VOLUME_OFF = "107";
    public static final String CODE_NOTIFICATION_OFF = "108";
    public static final String CODE_ISCHARGING = "109";
    public static final String CODE_ISNOTIFICATION_PERMISSION = "110";
    public static final String CODE_AUTO_START = "111";
    public static final String CODE_FLOAT_WINDOW = "114";
    public static final String CODE_NOT_DISTURB_ACCESS = "113";

    public static final String SAVE_KEY = "SettingGuide";
    public static final String AUTO_SAVE_KEY = "AutoSettingGuide";

    /**
     * These public fields are what Gson reads and writes through BaseBean, and by Gson's default
     * naming their names become the JSON keys.
     */
    public String settingCode;
    public String name;
    /**
     * In SettingGuidesActivity a non-empty h5url takes precedence, and nativeUrl is used only when
     * h5url is empty.
     */
    public String h5url;
    public String nativeUrl;
    public String brandSettingId;

    /**
     * Leaves every field null; Gson can use this no-argument constructor when it builds instances
     * in parseJSON.
     */
    public SettingGuide() {
    }

    @Override
    public int describeContents() {
        // Nothing special such as a file descriptor is written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "e5642c4f86edba6335e1bcbe3f389b8a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "e5642c4f86edba6335e1bcbe3f389b8a");
            return;
        }
        // The write order must match the reads in the Parcel constructor field for field, so a new
        // field has to be added at the same position in both.
        dest.writeString(this.settingCode);
        dest.writeString(this.name);
        dest.writeString(this.h5url);
        dest.writeString(this.nativeUrl);
        dest.writeString(this.brandSettingId);
    }

    public SettingGuide(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "3b2d03a1cbe00e239dcd54fb34c99a11", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "3b2d03a1cbe00e239dcd54fb34c99a11");
            return;
        }
        // Reads happen in the order writeToParcel wrote them; a field written as null comes back
        // null.
        this.settingCode = in.readString();
        this.name = in.readString();
        this.h5url = in.readString();
        this.nativeUrl = in.readString();
        this.brandSettingId = in.readString();
    }

    public static final Parcelable.Creator<SettingGuide> CREATOR = new Parcelable.Creator<SettingGuide>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SettingGuide createFromParcel(Parcel source) {
            if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "03a66791eed44d7e1207890774a10843", 4611686018427387904L)) {
                return (SettingGuide) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "03a66791eed44d7e1207890774a10843");
            }
            return new SettingGuide(source);
        }

        public SettingGuide[] newArray(int size) {
            // The slots start null, and Parcelable needs the typed array form for arrays of this
            // class.
            return new SettingGuide[size];
        }
    };
}
