/*
 * Carries the parameters of a recommended-mobile login request: an auth ticket, a confirm flag and
 * three inherited lists of extra key/value parameters. checkParams requires the ticket,
 * addFieldMap turns the ticket, flag and a stored masked SIM number into form fields, and
 * lockSubParams locks the ticket. The class also round-trips through a Parcel: writeToParcel
 * writes the three counted lists, then the ticket string, then the flag as an int, and the Parcel
 * constructor reads them back in that exact order, so both methods must change together.
 */
package com.meituan.passport.pojo.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.pojo.KeyValue;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.Map;

public class RecommendMobileParams extends MobileParams implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8069290994940296463L);
    }
    //对应 login_auth_confirm 参数：true 传 1，false 传 0
    public boolean loginAuthConfirm = false;
    public ClickAction<String> loginOauthTicket;

    public RecommendMobileParams() {
    }

    public RecommendMobileParams(boolean loginAuthConfirm) {
        this.loginAuthConfirm = loginAuthConfirm;
    }

    /**
     * Skips all reads when the parcel holds three bytes or fewer, which is too small for even one
     * int and is what an empty write from writeToParcel leaves.
     */
    public RecommendMobileParams(Parcel in) {
        if (in.dataSize() > 3) {
            // Each list is a count followed by that many key/value string pairs. A count of zero
            // leaves the list null rather than empty.
            int trustedSize = in.readInt();
            if (trustedSize > 0) {
                extraParamList = new ArrayList<>(trustedSize);
                for (int i = 0; i < trustedSize; i++) {
                    String key = in.readString();
                    String value = in.readString();
                    extraParamList.add(new KeyValue(key, ClickAction.of(value)));
                }
            }

            trustedSize = in.readInt();
            if (trustedSize > 0) {
                extraQueryParamList = new ArrayList<>(trustedSize);
                for (int i = 0; i < trustedSize; i++) {
                    String key = in.readString();
                    String value = in.readString();
                    extraQueryParamList.add(new KeyValue(key, ClickAction.of(value)));
                }
            }

            trustedSize = in.readInt();
            if (trustedSize > 0) {
                extraFieldParamList = new ArrayList<>(trustedSize);
                for (int i = 0; i < trustedSize; i++) {
                    String key = in.readString();
                    String value = in.readString();
                    extraFieldParamList.add(new KeyValue(key, ClickAction.of(value)));
                }
            }

            // A ticket written as an empty string comes back wrapped as an empty value, not as
            // null.
            loginOauthTicket = ClickAction.of(in.readString());
            loginAuthConfirm = in.readInt() != 0;
        }
    }

    @Override
    public boolean checkParams() {
        return loginOauthTicket != null;
    }

    @Override
    public void addFieldMap(Map<String, Object> fieldMap) {
        LogUtils3.log("com.meituan.passport.pojo.request.RecommendMobileParams.addFieldMap", "loginAuthConfirm = " + loginAuthConfirm, "");
        putParams(fieldMap, "login_auth_ticket", loginOauthTicket.getValue());
        if (loginAuthConfirm) {
            putParams(fieldMap, "login_auth_confirm", "1");
        } else {
            putParams(fieldMap, "login_auth_confirm", "0");
        }
        // Reads the value stored under "Channel.Account.SIMMaskMobile" in shared storage at call
        // time, not from this object.
        putParams(fieldMap, "sim_mask_mobile", StorageUtil.getSharedValue(ContextHolder.getContext(), "Channel.Account.SIMMaskMobile"));
    }

    @Override
    public void lockSubParams() {
        if (loginOauthTicket != null) loginOauthTicket.lock();
    }

    public static final Parcelable.Creator<RecommendMobileParams> CREATOR = new Parcelable.Creator<RecommendMobileParams>() {

        @Override
        public RecommendMobileParams createFromParcel(Parcel in) {
            return new RecommendMobileParams(in);
        }

        @Override
        public RecommendMobileParams[] newArray(int size) {
            return new RecommendMobileParams[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nothing at all when there is no ticket. The constructor relies on the resulting
        // tiny data size to skip reading.
        if (checkParams()) {
            lockParams();
            // A null list is written as count 0, so it reads back as null.
            if (extraParamList != null) {
                dest.writeInt(extraParamList.size());
                for (KeyValue entry : extraParamList) {
                    dest.writeString(entry.key);
                    dest.writeString(entry.value.getValue());
                }
            } else {
                dest.writeInt(0);
            }

            if (extraQueryParamList != null) {
                dest.writeInt(extraQueryParamList.size());
                for (KeyValue entry : extraQueryParamList) {
                    dest.writeString(entry.key);
                    dest.writeString(entry.value.getValue());
                }
            } else {
                dest.writeInt(0);
            }

            if (extraFieldParamList != null) {
                dest.writeInt(extraFieldParamList.size());
                for (KeyValue entry : extraFieldParamList) {
                    dest.writeString(entry.key);
                    dest.writeString(entry.value.getValue());
                }
            } else {
                dest.writeInt(0);
            }

            // Replaces a null ticket value with an empty string so the string slot is always
            // present for the reader.
            if (loginOauthTicket != null && loginOauthTicket.getValue() != null) {
                dest.writeString(loginOauthTicket.getValue());
            } else {
                dest.writeString("");
            }
            // Encodes the flag as 1 or 0. The reader treats any nonzero value as true.
            dest.writeInt(loginAuthConfirm ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }
}
