/*
 * Holds one routing record (the page where routing started, the target named in the routing data,
 * the page actually reached, the result, an error code and a reason) and makes it Parcelable so it
 * can travel inside an Intent extra. Reasons pile up through appendRouteReason, and toString
 * renders the record for logging. writeToParcel and the Parcel constructor must keep the same
 * field order, because Parcel values are read back by position, not by name.
 */
package com.sankuai.meituan.router.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 路由事件对象
 */
public class LogEvent implements Parcelable {

    /**
     * Shared redirect slot read by every PatchProxy.isSupport check in this class; when a redirect
     * accepts a call, accessDispatch runs in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String originActivity;   // 路由最早Activity
    public String originUri;        // 路由最早Activity上的uri
    public String targetSrcActivity;// 路由信息中的TargetActivity
    public String targetSrcUri;     // 路由信息中的TargetUri
    public String targetFinalActivity; // 路由到的页面
    public String targetFinalUri;   // 路由到的页面上的uri
    public String downgrade;        // 降级信息
    public String routeReason;      // 路由成功/失败的原因
    /**
     * Defaults to 0, which equals RESULT_FAIL, so a new event counts as failed until a result is
     * assigned.
     */
    public int routeResult;         // 路由成功/失败
    /**
     * Defaults to 0, which is ERROR_NONE.
     */
    public int errorCode;           // 错误码

    //成功
    public static final int RESULT_SUCCESS = 1;
    //失败
    public static final int RESULT_FAIL = 0;
    // 无错误
    public static final int ERROR_NONE = 0;
    // 系统错误
    public static final int ERROR_SYSTEM = 1;
    // 降级错误
    public static final int ERROR_DOWNGRADE = 2;
    // ActivityNotFound错误
    public static final int ERROR_NOT_FOUND = 3;
    // Arbiter安全拦截错误
    public static final int ERROR_SECURITY = 4;

    static {
        Paladin.record(4864245802181797867L);
    }

    public LogEvent(){}

    /**
     * add routeReason to current routeReason
     * @param routeReason current routeReason
     */
    public void appendRouteReason(int errCode, String routeReason) {
        // When a redirect is installed for this method, the call is handed to it and the body
        // below is skipped.
        if (PatchProxy.isSupport(new Object[]{new Integer(errCode), routeReason}, this, changeQuickRedirect, false, "3cfc4f7d878bf824aeb0df81d8346c69", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(errCode), routeReason}, this, changeQuickRedirect, false, "3cfc4f7d878bf824aeb0df81d8346c69");
            return;
        }
        // The code is overwritten on every call, even when the reason is empty, so the last
        // caller's code wins.
        this.errorCode = errCode;
        if (TextUtils.isEmpty(routeReason)) {
            return;
        }

        // Reasons are joined with ";". For example, a stored "timeout" plus a new "denied" becomes
        // "timeout;denied", while the first non-empty reason is stored as is.
        if (TextUtils.isEmpty(this.routeReason)) {
            this.routeReason = routeReason;
        } else {
            this.routeReason = this.routeReason+";"+routeReason;
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract the Parcel constructor reads against; adding or
        // reordering a field needs the same change there.
        dest.writeString(originActivity);
        dest.writeString(originUri);
        dest.writeString(targetSrcActivity);
        dest.writeString(targetSrcUri);
        dest.writeString(targetFinalActivity);
        dest.writeString(targetFinalUri);
        // The single int sits between the URIs and the reason, and readInt must be called at the
        // same position.
        dest.writeInt(routeResult);
        dest.writeString(routeReason);
        dest.writeString(downgrade);
    }

    public LogEvent(Parcel in) {
        // Reads mirror writeToParcel one for one; a mismatch would shift every later field into
        // the wrong slot.
        originActivity = in.readString();
        originUri = in.readString();
        targetSrcActivity = in.readString();
        targetSrcUri = in.readString();
        targetFinalActivity = in.readString();
        targetFinalUri = in.readString();
        routeResult = in.readInt();
        routeReason = in.readString();
        downgrade = in.readString();
    }

    /**
     * Static CREATOR required by Parcelable; the reporter relies on it when it reads the event
     * back with getParcelableExtra.
     */
    public static final Creator<LogEvent> CREATOR = new Creator<LogEvent>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public LogEvent createFromParcel(Parcel parcel) {
            // When a redirect handles creation, its result is returned instead of a freshly
            // unparceled event.
            if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "781d29e2e31ec82ee622e9a9412d3673", 4611686018427387904L)) {
                return (LogEvent) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "781d29e2e31ec82ee622e9a9412d3673");
            }
            return new LogEvent(parcel);
        }

        @Override
        public LogEvent[] newArray(int i) {
            return new LogEvent[i];
        }
    };

    @Override
    public String toString() {
        // Null or empty optional fields are skipped, while routeResult, errorCode and downgrade
        // are always printed, downgrade as "null" when unset. Every optional field after
        // originActivity carries its own leading ";\n", so an event without originActivity starts
        // with that separator.
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(originActivity)) {
            stringBuilder.append("originActivity:");
            stringBuilder.append(originActivity);
        }
        if (!TextUtils.isEmpty(originUri)) {
            stringBuilder.append(";\noriginUri:");
            stringBuilder.append(originUri);
        }
        if (!TextUtils.isEmpty(targetSrcActivity)) {
            stringBuilder.append(";\ntargetSrcActivity:");
            stringBuilder.append(targetSrcActivity);
        }
        if (!TextUtils.isEmpty(targetSrcUri)) {
            stringBuilder.append(";\ntargetSrcUri:");
            stringBuilder.append(targetSrcUri);
        }
        if (!TextUtils.isEmpty(targetFinalActivity)) {
            stringBuilder.append(";\ntargetFinalActivity:");
            stringBuilder.append(targetFinalActivity);
        }
        if (!TextUtils.isEmpty(targetFinalUri)) {
            stringBuilder.append(";\ntargetFinalUri:");
            stringBuilder.append(targetFinalUri);
        }
        stringBuilder.append(";\nrouteResult:");
        stringBuilder.append(routeResult);

        if (!TextUtils.isEmpty(routeReason)) {
            stringBuilder.append(";\nrouteReason:");
            stringBuilder.append(routeReason);
        }

        stringBuilder.append(";\nerrorCode:")
                .append(errorCode)
                .append(";\ndowngrade:")
                .append(downgrade);

        return stringBuilder.toString();
    }
}
