/*
 * Account record of seven string fields that can be passed through a Parcel and is also
 * Serializable. Values are parcelled by position, so the Parcel constructor and writeToParcel must
 * list fields in the same order, and CREATOR rebuilds instances through that constructor. isLogin
 * derives login state from the token, and getAccountType narrows the stored type to four known
 * values or "unknown".
 */
package com.meituan.doraemon.api.account;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
@SuppressWarnings({"unused"})
public class MCUserInfo implements Parcelable, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    // Static factory that the Parcelable contract requires; newArray only allocates a null-filled
    // array of the given size.
    public static final Parcelable.Creator<MCUserInfo> CREATOR = new Parcelable.Creator<MCUserInfo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final MCUserInfo createFromParcel(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "b37726a759f3eae0ab6115fde658a2cc", 4611686018427387904L)) {
                return (MCUserInfo) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "b37726a759f3eae0ab6115fde658a2cc");
            }
            return new MCUserInfo(in);
        }

        @Override
        public final MCUserInfo[] newArray(int size) {
            return new MCUserInfo[size];
        }
    };
    @Keep
    public String accountId;
    @Keep
    public String accountType;
    @Keep
    public String expandJSONStr;
    @Keep
    public String interCode;
    @Keep
    public String mobile;
    @Keep
    public String token;
    @Keep
    public String userName;

    static {
        b.a("415c8efc91fba23ef8c47464c3916595");
    }

    // Leaves every field null; callers fill them through setters or the public fields.
    public MCUserInfo() {
    }

    public MCUserInfo(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "cf736acd634b826de78edac8fef413e6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "cf736acd634b826de78edac8fef413e6");
            return;
        }
        // Reads in the same order writeToParcel writes: accountId, userName, interCode, mobile,
        // token, accountType, expandJSONStr. Moving or adding a field in only one of the two
        // methods shifts every later value into the wrong field.
        this.accountId = in.readString();
        this.userName = in.readString();
        this.interCode = in.readString();
        this.mobile = in.readString();
        this.token = in.readString();
        this.accountType = in.readString();
        this.expandJSONStr = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, Integer.valueOf(flags)}, this, changeQuickRedirect, false, "568f1d8f893b2959ba2baf15771c5841", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dest, Integer.valueOf(flags)}, this, changeQuickRedirect, false, "568f1d8f893b2959ba2baf15771c5841");
            return;
        }
        // Order must match the Parcel constructor exactly; null strings are written as null and
        // read back as null.
        dest.writeString(this.accountId);
        dest.writeString(this.userName);
        dest.writeString(this.interCode);
        dest.writeString(this.mobile);
        dest.writeString(this.token);
        dest.writeString(this.accountType);
        dest.writeString(this.expandJSONStr);
    }

    @Override
    public int describeContents() {
        // No special content such as a file descriptor is written, so this returns 0.
        return 0;
    }

    public boolean isLogin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea9496a52731b3d50ed046f52b7515cf", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea9496a52731b3d50ed046f52b7515cf")).booleanValue();
        }
        // Logged in only when the token is non-null and non-empty; a token of "" gives false.
        return !TextUtils.isEmpty(getToken());
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccountType() {
        int typeIndex = -1;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3eff5c6e8965aae9ef2ec6565ecbaf60", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3eff5c6e8965aae9ef2ec6565ecbaf60");
        }
        // A null or empty type returns "unknown" before hashCode is called, so a missing type
        // cannot throw here.
        if (TextUtils.isEmpty(this.accountType)) {
            return "unknown";
        }
        // hashCode picks a case and equals confirms it, so only "dp", "mt", "sso" and "epassport"
        // match, case-sensitively; for example, "MT" hashes to 2471, hits no case and ends as
        // "unknown".
        switch (this.accountType.hashCode()) {
            case 3212:
                if (this.accountType.equals("dp")) {
                    typeIndex = 0;
                    break;
                }
                break;
            case 3495:
                if (this.accountType.equals("mt")) {
                    typeIndex = 1;
                    break;
                }
                break;
            case 114191:
                if (this.accountType.equals("sso")) {
                    typeIndex = 2;
                    break;
                }
                break;
            case -947497097:
                if (this.accountType.equals("epassport")) {
                    typeIndex = 3;
                    break;
                }
                break;
        }
        // All four matches return the stored string unchanged; setAccountType stores any string,
        // and only this getter narrows it, while the public field keeps the raw value.
        switch (typeIndex) {
            case 0:
            case 1:
            case 2:
            case 3:
                return this.accountType;
            default:
                return "unknown";
        }
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountId() {
        return this.accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getInterCode() {
        return this.interCode;
    }

    public void setInterCode(String interCode) {
        this.interCode = interCode;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getExpandJSONStr() {
        return this.expandJSONStr;
    }

    public void setExpandJSONStr(String expandJSONStr) {
        this.expandJSONStr = expandJSONStr;
    }
}
