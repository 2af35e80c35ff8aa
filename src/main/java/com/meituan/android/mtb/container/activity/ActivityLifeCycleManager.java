/*
 * Bridges Activity lifecycle callbacks to a registered PageLifecycle through a parcelable string
 * id. getCallbackId stores a PageLifecycle in a static map under a fresh UUID, and an instance
 * holding that id can be parcelled, with only the id written. Each callback looks the lifecycle up
 * again by id and forwards the Page2 to it. getCallbackId, pageLifecycle and onDestroy lock on the
 * map itself. onCreate reports a pay event when the lifecycle or its view is missing, and
 * onDestroy drops the entry only when the activity is finishing.
 */
package com.meituan.android.mtb.container.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.util.Log;

import com.meituan.android.mtb.container.PayReporter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import uniffi.mtb_container_recce_core.ObjectHandle;
import uniffi.mtb_container_recce_core.Page2;
import uniffi.mtb_container_recce_core.PageLifecycle;

/**
 * auto Activity 声明周期 管理类
 */
@SuppressWarnings({
        "unused",
        "WeakerAccess",
        "FieldCanBeLocal",
})
public class ActivityLifeCycleManager implements Parcelable {
    public static final String TAG = "ActivityLCManager";
    // Patch redirect checked by every method here. When PatchProxy.isSupport accepts the
    // arguments, accessDispatch's result is returned instead of running the method body.
    public static ChangeQuickRedirect changeQuickRedirect;
    // Key into LIFECYCLE_HASH_MAP and the only state written to a Parcel, so it must survive
    // recreation unchanged.
    public final String mCallbackId;
    public static final String LIFE_CYCLE_ID_KEY = "mtb_container_life_cycle_key";
    // Process-wide registry kept only in memory. If the process is recreated, an id restored from
    // a Parcel finds no entry and every callback sees null.
    public static final HashMap<String, PageLifecycle> LIFECYCLE_HASH_MAP = new HashMap<>();

    static {
        Paladin.record(-8813269615628468643L);
    }

    // The id should be one returned by getCallbackId; otherwise every lookup returns null and the
    // callbacks do nothing.
    public ActivityLifeCycleManager(String callbackId) {
        this.mCallbackId = callbackId;
    }

    /**
     * 登记 pageLifecycle，返回对应的 callbackId
     */
    public static String getCallbackId(PageLifecycle pageLifecycle) {
        Object[] args = {pageLifecycle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "fcfa17891c3ca1c62f03b08be5310c6d",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "fcfa17891c3ca1c62f03b08be5310c6d");
        }
        // A random UUID gives each registration its own key, so registering the same PageLifecycle
        // twice creates two entries.
        String callbackId = UUID.randomUUID().toString();
        synchronized (LIFECYCLE_HASH_MAP) {
            LIFECYCLE_HASH_MAP.put(callbackId, pageLifecycle);
        }
        return callbackId;
    }

    /**
     * 支持重新生成
     */
    public ActivityLifeCycleManager(Parcel in) {
        // Reads the single string that writeToParcel wrote; the read and write order must stay in
        // step.
        mCallbackId = in.readString();
    }

    //region ======================================== <onBackPressed> ========================================

    /**
     * onBackPressed
     *
     * @param page rust Page
     */
    public Boolean onBackPressed(Page2 page) {
        Object[] args = {page};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b2a91c884c0fa04d50f945fcf9243540",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "b2a91c884c0fa04d50f945fcf9243540");
        }
        PageLifecycle pageLifecycle = pageLifecycle();
        // When no lifecycle is registered under the id, the result is FALSE rather than null.
        return pageLifecycle != null ? pageLifecycle.onBackPressed(page) : Boolean.FALSE;
    }

    //endregion

    //region ======================================== <component  lifecycle> ========================================

    /**
     * onShown
     *
     * @param page rust Page
     */
    public void onShown(Page2 page) {
        Object[] args = {page};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "99a0723505daf3c579e917a1c46f735b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "99a0723505daf3c579e917a1c46f735b");
            return;
        }
        // Each visibility callback (shown, hidden, foreground, background) is a no-op when no
        // entry exists for mCallbackId.
        PageLifecycle pageLifecycle = pageLifecycle();
        if (pageLifecycle != null) {
            pageLifecycle.onShown(page);
        }
    }

    /**
     * onHidden
     *
     * @param page rust Page
     */
    public void onHidden(Page2 page) {
        Object[] args = {page};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "44f34005e6a24a512cf535449bfb89e2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "44f34005e6a24a512cf535449bfb89e2");
            return;
        }
        PageLifecycle pageLifecycle = pageLifecycle();
        if (pageLifecycle != null) {
            pageLifecycle.onHidden(page);
        }
    }

    /**
     * onForeground
     *
     * @param page rust Page
     */
    public void onForeground(Page2 page) {
        Object[] args = {page};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "56cc639028064c8c1cafdd6759262341",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "56cc639028064c8c1cafdd6759262341");
            return;
        }
        PageLifecycle pageLifecycle = pageLifecycle();
        if (pageLifecycle != null) {
            pageLifecycle.onForeground(page);
        }
    }

    /**
     * onBackground
     *
     * @param page rust Page
     */
    public void onBackground(Page2 page) {
        Object[] args = {page};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5994bd9911f43a3436314b64450310c4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "5994bd9911f43a3436314b64450310c4");
            return;
        }
        PageLifecycle pageLifecycle = pageLifecycle();
        if (pageLifecycle != null) {
            pageLifecycle.onBackground(page);
        }
    }

    /**
     * onCreate
     *
     * @param host  宿主 Activity (用于埋点上报)
     * @param page  rust Page
     * @param bundle 重建时使用 参数
     * @return 页面 boxView
     */
    public ObjectHandle onCreate(Activity host, Page2 page, Bundle bundle) {
        Object[] args = {host, page, bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "42cd44de5c3c00ade33611c243e9ae47",
                4611686018427387904L)) {
            return (ObjectHandle) PatchProxy.accessDispatch(args, this, redirect, false,
                    "42cd44de5c3c00ade33611c243e9ae47");
        }
        // Two failure cases are reported: the lifecycle exists but its onCreate returns null, or
        // there is no lifecycle at all. The caller receives null in both cases.
        PageLifecycle pageLifecycle = pageLifecycle();
        if (pageLifecycle != null) {
            ObjectHandle view = pageLifecycle.onCreate(page);
            if (view == null) {
                // Reporting is wrapped so that a failure in analytics is only logged and never
                // changes what onCreate returns.
                try {
                    Map<String, Object> valueCid = new HashMap<>();
                    valueCid.put("error_message", "view null");
                    // True when a saved-state bundle is passed, meaning the Activity is being
                    // recreated rather than created fresh.
                    valueCid.put("isReBuild", bundle != null);
                    // The map size and callbackId are included to show how many pages were
                    // registered when the lookup found nothing.
                    valueCid.put("LIFECYCLE_HASH_MAP", LIFECYCLE_HASH_MAP.size());
                    valueCid.put("callbackId", mCallbackId);
                    PayReporter.reportEvent(host, "b_pay_bizpay_module_custom_sc", valueCid);
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }
            return view;
        } else {
            // Reached when the id is not in the map, for example when a recreated process restores
            // the id from a Parcel into an empty map; isReBuild is then true.
            try {
                Map<String, Object> valueCid = new HashMap<>();
                valueCid.put("error_message", "pageLifecycle null");
                valueCid.put("isReBuild", bundle != null);
                valueCid.put("LIFECYCLE_HASH_MAP", LIFECYCLE_HASH_MAP.size());
                valueCid.put("callbackId", mCallbackId);
                PayReporter.reportEvent(host, "b_pay_bizpay_module_custom_sc", valueCid);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
        // Returned only on the branch where no lifecycle was found.
        return null;
    }

    /**
     * onDestroy
     *
     * @param page         rust Page
     * @param isFinishing 是否正在结束
     */
    public void onDestroy(Page2 page, boolean isFinishing) {
        Object[] args = {page, new Byte(isFinishing ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "112c084391c15acae1960ce3ba6da9cf",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "112c084391c15acae1960ce3ba6da9cf");
            return;
        }
        // Destroy is forwarded whether or not the Activity is finishing.
        PageLifecycle pageLifecycle = pageLifecycle();
        if (pageLifecycle != null) {
            pageLifecycle.onDestroy(page);
        }
        //清理
        Log.d(TAG, "isFinishing " + isFinishing);
        // The entry is removed only when finishing. A destroy without finishing, such as during
        // recreation, keeps it so the instance restored from the Parcel can still find the
        // lifecycle.
        if (isFinishing) {
            synchronized (LIFECYCLE_HASH_MAP) {
                LIFECYCLE_HASH_MAP.remove(mCallbackId);
            }
        }
    }

    //endregion

    //region ======================================== <base function> ========================================

    private PageLifecycle pageLifecycle() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ca95dda7aa52d7b541fd522ce3e2ac38",
                4611686018427387904L)) {
            return (PageLifecycle) PatchProxy.accessDispatch(args, this, redirect, false,
                    "ca95dda7aa52d7b541fd522ce3e2ac38");
        }
        // The lookup runs on every call instead of being cached, so once onDestroy removes the
        // entry, later callbacks become no-ops.
        synchronized (LIFECYCLE_HASH_MAP) {
            return LIFECYCLE_HASH_MAP.get(mCallbackId);
        }
    }

    //region ======================================== <Manifest Activity parcel> ========================================

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the id is written; the PageLifecycle itself stays in the static map.
        dest.writeString(mCallbackId);
    }

    //保持创建 成员变量顺序一致
    @Keep
    public static final Creator<ActivityLifeCycleManager> CREATOR = new Creator<ActivityLifeCycleManager>() {

        public static ChangeQuickRedirect changeQuickRedirect;

        // Rebuilds an instance by reading the id back through the Parcel constructor, unless a
        // patch redirect supplies the result.
        private ActivityLifeCycleManager createInstance(Parcel in) {
            Object[] args = {in};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "3b5bd61baa8351a470beeb2150af42fb",
                    4611686018427387904L)) {
                return (ActivityLifeCycleManager) PatchProxy.accessDispatch(args, this, redirect, false,
                        "3b5bd61baa8351a470beeb2150af42fb");
            }
            return new ActivityLifeCycleManager(in);
        }

        private ActivityLifeCycleManager[] createArray(int size) {
            return new ActivityLifeCycleManager[size];
        }

        @Override
        public ActivityLifeCycleManager createFromParcel(Parcel in) {
            // Delegates to createInstance so that patch redirects also apply to Parcel
            // restoration.
            return createInstance(in);
        }

        @Override
        public ActivityLifeCycleManager[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            return createArray(size);
        }

    };

    //endregion

}
