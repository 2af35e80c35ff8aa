/*
 * Holds one setting-guide entry of five strings and makes it Parcelable. writeToParcel writes the
 * fields, and the Parcel constructor reads them back in the same fixed order. CREATOR is built
 * once in the static block and either turns a Parcel into a new instance or sizes an array. The
 * constructors and most methods first ask PatchProxy whether a redirect replaces them; if one
 * does, the dispatched call runs and the local body is skipped.
 */
package com.sankuai.wme.polling;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.sp.StoreKey;
import com.sankuai.wme.user.base.BaseBean;

import pnf.this_.object.does.not.Exist;

@StoreKey(key = "com.sankuai.meituan.meituanwaimaibusiness.control.polling.SettingGuide")
public class SettingGuide extends BaseBean<SettingGuide> implements Parcelable {
    /**
     * Any of these five strings may be null, since Parcel.writeString and readString carry null
     * through.
     */
    public String settingCode;
    public String name;
    public String h5url;
    public String nativeUrl;
    public String brandSettingId;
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

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Leaves every field null; when a redirect applies, dispatching it is all that happens.
     */
    public SettingGuide() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "273cb76f31ebe55e9a70da6016bd7395", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "273cb76f31ebe55e9a70da6016bd7395", new Class[0], Void.TYPE);
        }
    }

    /**
     * Assigned once in the static block below: null when that block's redirect applies, otherwise
     * the anonymous creator.
     */
    public static final Parcelable.Creator<SettingGuide> CREATOR;
    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c7bfb5b2c1120636677f21d485d796e2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c7bfb5b2c1120636677f21d485d796e2", new Class[0], Void.TYPE);
            // the patch handles initialization; the creator stays unset
            CREATOR = null;
        } else {
            // createFromParcel and newArray delegate to private helpers, so parseParcel can run
            // its own patch check.
            CREATOR = new Parcelable.Creator() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final Object createFromParcel(Parcel in){
                    Exist.b(Exist.a() ? 1 : 0);
                    return parseParcel(in);                }

                @Override
                public final Object[] newArray(int size) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return allocateArray(size);
                }

                // Checks the creator's own patchRedirect field, not the class's
                // changeQuickRedirect; without a redirect it calls the Parcel constructor, which
                // consumes five strings.
                private SettingGuide parseParcel(Parcel parcel) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return PatchProxy.isSupport(new Object[]{parcel}, this, patchRedirect, false, "d1847a83f32af01085770f931e0cb35e", 4611686018427387904L, new Class[]{Parcel.class}, SettingGuide.class) ? (SettingGuide) PatchProxy.accessDispatch(new Object[]{parcel}, this, patchRedirect, false, "d1847a83f32af01085770f931e0cb35e", new Class[]{Parcel.class}, SettingGuide.class) : new SettingGuide(parcel);
                }

                // Returns an array of the requested length with every entry null; a size of 0
                // gives an empty array, and a negative size throws NegativeArraySizeException.
                private static SettingGuide[] allocateArray(int size) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return new SettingGuide[size];
                }
            };
        }
    }

    @Override
    public int describeContents() {
        Exist.b(Exist.a() ? 1 : 0);
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "cfa038af0d808ec74cc515f37dee5f1e", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "cfa038af0d808ec74cc515f37dee5f1e", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            // On a redirect, none of the writes below take place.
            return;
        }
        // Writes in the order settingCode, name, h5url, nativeUrl, brandSettingId, which must
        // match the read order in the Parcel constructor. Reads are positional, so swapping the
        // writes of name and settingCode would load each value into the other field.
        dest.writeString(this.settingCode);
        dest.writeString(this.name);
        dest.writeString(this.h5url);
        dest.writeString(this.nativeUrl);
        dest.writeString(this.brandSettingId);
    }

    public SettingGuide(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "2ba69d04e8c79b696ce7decf93eaefb9", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "2ba69d04e8c79b696ce7decf93eaefb9", new Class[]{Parcel.class}, Void.TYPE);
            // On a redirect the fields are not read here and stay null.
            return;
        }
        this.settingCode = in.readString();
        this.name = in.readString();
        this.h5url = in.readString();
        this.nativeUrl = in.readString();
        this.brandSettingId = in.readString();
    }
}
