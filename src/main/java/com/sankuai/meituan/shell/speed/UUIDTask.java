/*
 * A launch task that makes sure a UUID is available. It first uses AppInfo.uuid, then the value
 * stored under the UUID key in shared preferences. Only when both are empty does it hand a
 * UUIDTask$1 runnable to the background thread pool. The volatile requesting flag is set here and
 * cleared by that runnable through setRequesting, so while a fetch is pending, further calls do
 * not start another. The constructor, execute, resolveUuid and requestUuid each first let
 * PatchProxy take over the call when it reports support.
 */
package com.sankuai.meituan.shell.speed;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.speed.launchstarter.LaunchTask;
import com.sankuai.wme.common.AppContextProvider;
import com.sankuai.wme.common.bean.AppInfo;
import com.sankuai.wme.sp.SharedPreferenceHelper;
import com.sankuai.wme.thread.ThreadManager;

/**
 * 在子线程中完成获取UUID
 */
public class UUIDTask extends LaunchTask {
    public static ChangeQuickRedirect quickRedirect;
    static {
        b.a("a06cbd6b10dd0f61c82204bca558b8eb");
    }
    /**
     * Same literal key that UUIDTask$1 writes under after a successful fetch.
     */
    private static final String uuidKey = "UUID";
    /**
     * Volatile because requestUuid sets it on the caller's thread while UUIDTask$1 clears it on a
     * background thread.
     */
    private volatile boolean requesting;

    public UUIDTask(String name, boolean async, int priority) {
        super(name, async, priority);
        Object[] params = {name, new Byte(async ? (byte) 1 : (byte) 0), new Integer(priority)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "33c0f163dac8058830c59f958ce1f0d7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "33c0f163dac8058830c59f958ce1f0d7");
        } else {
            // On the patched path this assignment is skipped, but the field still starts out false
            // by default.
            this.requesting = false;
        }
    }

    // Lets the background runnable update the request flag.
    public static boolean setRequesting(UUIDTask task, boolean requesting) {
        task.requesting = requesting;
        return requesting;
    }

    /**
     * These overrides return fixed values whatever name, async flag and priority the constructor
     * passed to LaunchTask.
     */
    @Override
    public final int getPriority() {
        return 2;
    }

    @Override
    public final boolean isAsync() {
        return true;
    }

    @Override
    public final String getTaskName() {
        return "UUIDTask";
    }

    @Override
    public final void execute() {
        Object[] params = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "70b07d1933408c6f1d41549c4355b3bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "70b07d1933408c6f1d41549c4355b3bd");
            return;
        }
        // The uuid from resolveUuid is not used here; the call matters for filling AppInfo.uuid or
        // starting the background fetch.
        super.execute();
        Context context = AppContextProvider.getContext();
        String uuid = resolveUuid(context);
    }

    private String resolveUuid(Context context) {
        Object[] params = {context};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "b65461cdd1cd89b1f8814bd18b836575", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "b65461cdd1cd89b1f8814bd18b836575");
        }
        // Lookup order: in-memory AppInfo.uuid first, then preferences, then the background
        // request.
        if (!TextUtils.isEmpty(AppInfo.uuid)) {
            return AppInfo.uuid;
        }
        String uuid = SharedPreferenceHelper.getInstance().getString(uuidKey, "");
        // With nothing stored, the request runs asynchronously, so this call normally returns the
        // still-empty AppInfo.uuid and UUIDTask$1 fills it in later.
        if (TextUtils.isEmpty(uuid)) {
            requestUuid(context);
        } else {
            // Caches the stored value so the next call returns at the first check.
            AppInfo.uuid = uuid;
        }
        return AppInfo.uuid;
    }

    private void requestUuid(Context context) {
        Object[] params = {context};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "18074cba1ff7b9240081c6bc179bc74f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "18074cba1ff7b9240081c6bc179bc74f");
        } else if (context == null || this.requesting) {
        } else {
            // Set before the hand-off so that a call arriving meanwhile sees the flag; UUIDTask$1
            // clears it when it finishes.
            this.requesting = true;
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new UUIDTask$1(this, context));
        }
    }
}
