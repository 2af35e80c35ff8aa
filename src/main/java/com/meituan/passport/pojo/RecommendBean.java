/*
 * Describes one account record: phone number, user id, display name, avatar, ticket, login time
 * and three integer flags. The Parcel constructor and writeToParcel move these nine fields across
 * Android component boundaries, so both must use the same order. copyFromUser merges a User into
 * this object and prefers the user's non-empty strings over the given bean. Equality and hashing
 * use userId alone, and toString renders the same nine fields through getJSON.
 */
package com.meituan.passport.pojo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class RecommendBean implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String phoneNum;
    public long userId;
    public String userName;
    public String avatarUrl;
    public String ticket;
    public String loginTime;
    public int isSystemUsername;
    public int createUserApiType;
    public int isLastLogin;

    static {
        Paladin.record(-3414338816974062917L);
    }

    public RecommendBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: a string, a long, four
     * strings, then three ints. Reordering either side shifts and corrupts every later field.
     */
    public RecommendBean(Parcel in) {
        phoneNum = in.readString();
        userId = in.readLong();
        userName = in.readString();
        avatarUrl = in.readString();
        ticket = in.readString();
        loginTime = in.readString();
        isSystemUsername = in.readInt();
        createUserApiType = in.readInt();
        isLastLogin = in.readInt();
    }

    /**
     * Overwrites this object from bean and user and leaves both arguments unchanged. A null for
     * either argument returns before anything is logged or copied.
     */
    public void copyFromUser(RecommendBean bean, User user) {
        Object[] args = {bean, user};
        ChangeQuickRedirect redirect = RecommendBean.changeQuickRedirect;
        // When the patch proxy reports a replacement for this method, the replacement runs instead
        // and the body below is skipped.
        if (PatchProxy.isSupport(args, this, redirect, false, "57ca8269d7ca82f6cbc4c3992a86983d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "57ca8269d7ca82f6cbc4c3992a86983d");
            return;
        }
        if (bean == null || user == null) {
            return;
        }
        LogUtils3.log("RecommendBean.copyFromUser start", "bean=" + bean.toString(), "");
        // userId comes from bean, so the merged record keeps the bean's identity and therefore its
        // equals and hashCode result.
        userId = bean.userId;
        // For phone, name, avatar and ticket, the user's value wins unless it is null or empty.
        // For example, an empty user.mobile keeps bean.phoneNum.
        phoneNum = TextUtils.isEmpty(user.mobile) ? bean.phoneNum : user.mobile;
        userName = TextUtils.isEmpty(user.username) ? bean.userName : user.username;
        avatarUrl = TextUtils.isEmpty(user.avatarurl) ? bean.avatarUrl : user.avatarurl;
        ticket = TextUtils.isEmpty(user.loginAuthTicket) ? bean.ticket : user.loginAuthTicket;
        loginTime = bean.loginTime;
        // isSystemUsername is taken from user unconditionally, even when it is 0. loginTime,
        // createUserApiType and isLastLogin come from bean.
        isSystemUsername = user.isSystemUsername;
        createUserApiType = bean.createUserApiType;
        isLastLogin = bean.isLastLogin;
        LogUtils3.log("RecommendBean.copyFromUser end", "bean=" + this.toString(), "");
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phoneNum);
        dest.writeLong(userId);
        dest.writeString(userName);
        dest.writeString(avatarUrl);
        dest.writeString(ticket);
        dest.writeString(loginTime);
        dest.writeInt(isSystemUsername);
        dest.writeInt(createUserApiType);
        dest.writeInt(isLastLogin);
    }

    /**
     * Android's Parcel machinery looks up this static CREATOR field to rebuild instances. It has
     * its own patch hook, separate from the outer class's.
     */
    public static final Creator<RecommendBean> CREATOR = new Creator<RecommendBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public RecommendBean createFromParcel(Parcel in) {
            Object[] args = {in};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "689fff2928ac223bb3c178d7295a5b97",
                    4611686018427387904L)) {
                return (RecommendBean) PatchProxy.accessDispatch(args, this, redirect, false,
                        "689fff2928ac223bb3c178d7295a5b97");
            }
            return new RecommendBean(in);
        }

        @Override
        public RecommendBean[] newArray(int size) {
            return new RecommendBean[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        // Two beans are equal whenever their userId values match, even if every other field
        // differs. Null or another type gives false.
        return o instanceof RecommendBean && ((RecommendBean) o).userId == userId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits the way Long.hashCode does. For example, userId
        // 0x100000001 gives 0x100000001 ^ 1 = 0x100000000, which casts to 0.
        return (int) (userId ^ (userId >>> 32));
    }

    @Override
    public String toString() {
        JSONObject json = getJSON();
        return json == null ? "" : json.toString();
    }

    public JSONObject getJSON() {
        JSONObject result = new JSONObject();
        // A string field that is null is left out, because put with a null value stores no key. On
        // an exception it is reported, and the keys already added are kept, so the object may be
        // partial.
        try {
            result.put("phoneNum", phoneNum);
            result.put("userId", userId);
            result.put("userName", userName);
            result.put("avatarUrl", avatarUrl);
            result.put("ticket", ticket);
            result.put("loginTime", loginTime);
            result.put("isSystemUsername", isSystemUsername);
            result.put("createUserApiType", createUserApiType);
            result.put("isLastLogin", isLastLogin);

        } catch (Exception e) {
            LogUtils3.reportException(e);
        }
        return result;
    }
}
