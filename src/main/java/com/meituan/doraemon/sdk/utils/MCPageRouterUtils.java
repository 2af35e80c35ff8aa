/*
 * Moves oversized Intent payloads out of the extras before a page jump and puts them back on the
 * receiving side. The sender calls maybeWriteIntentToShareStorage, which marshals a large Intent
 * into a shared-memory binder or, if that fails in single-process mode, parks it in a static map
 * under a generated key. The extras are then replaced by a bundle holding only that binder or key
 * under "MCShareDataKey". The receiver calls maybeRestoreIntentFromShareStorage, which uses the
 * type of that value to choose the binder or map path. Both methods are marked for the UI thread,
 * and the map they share is a plain HashMap.
 */
package com.meituan.doraemon.sdk.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.UiThread;
import android.text.TextUtils;

import com.meituan.doraemon.api.basic.APIEnviroment;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.monitor.MCMetricsData;
import com.meituan.doraemon.api.router.MCPageRouterUtil;
import com.meituan.doraemon.api.storage.cache.MCCacheManager;
import com.meituan.doraemon.sdk.ab.MCProcessHorn;
import com.sankuai.meituan.multiprocess.IntentParcelHelper;
import com.sankuai.meituan.multiprocess.MPTransactionTooLargeException;
import com.sankuai.meituan.multiprocess.memory.SharedMemoryHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面跳转传递参数辅助类
 * <p>
 * 增加对超大数据通过特定技术手段共享数据
 */
public class MCPageRouterUtils extends MCPageRouterUtil {

    public static final String TAG = "MCPageRouterUtils";
    /**
     * Holds Intents keyed by MCCacheManager.genKey() between a write and its matching restore;
     * each restore removes its entry, so an entry is read at most once.
     */
    private static Map<String, Object> memoryCacheMap = new HashMap<>(2);

    /**
     * A map in this process cannot be seen from another process, so the fallback is used only when
     * the process switch reports single-process mode.
     */
    private static boolean supportMemoryCache() {
        // 仅在单进程模式下支持内存缓存
        return !MCProcessHorn.getInstance().isMulProcess();
    }

    /**
     * 在必要的情况下将参数共享存储
     *
     * @param intent intent
     * @return 共享后的intent
     */
    @UiThread
    public static Intent maybeWriteIntentToShareStorage(Intent intent) {
        if (intent == null) {
            return null;
        }
        long start = System.currentTimeMillis();
        // This measured size decides every later branch: above MAX_DATA_SIZE a debug build fails
        // fast, and above BIG_DATA_SIZE the payload is moved out of the extras; at or below
        // BIG_DATA_SIZE the Intent is returned unchanged.
        int uriSize = IntentParcelHelper.getDataSize(intent);
        if (APIEnviroment.getInstance().isDebug()
            && uriSize > IntentParcelHelper.MAX_DATA_SIZE) {
            throw new MPTransactionTooLargeException("传输的数据超过了3M");
        }
        if (uriSize > IntentParcelHelper.BIG_DATA_SIZE) {
            IBinder iBinder = null;
            try {
                // Any failure here leaves iBinder null, which sends the code to the in-memory
                // fallback.
                iBinder = SharedMemoryHelper.writeToBinder(IntentParcelHelper.marshall(intent));
            } catch (Throwable throwable) {
                // Logs the cause when there is one; otherwise it wraps only the message in a new
                // Throwable.
                MCLog.codeLog(TAG, throwable.getCause() != null ? throwable.getCause() : new Throwable(throwable.getMessage()));
            }
            Bundle bundle = new Bundle();
            if (iBinder != null) {
                bundle.putBinder("MCShareDataKey", iBinder);
            } else if(supportMemoryCache()){
                String id = MCCacheManager.genKey();
                memoryCacheMap.put(id, intent);
                bundle.putString("MCShareDataKey", id);
            }

            // Every query parameter except miniappid is dropped from the data Uri. For example, a
            // Uri with query "miniappid=abc&foo=1" becomes one with "miniappid=abc" only.
            String miniAppId = null;
            Uri uri = intent.getData();
            if (uri != null) {
                miniAppId = uri.getQueryParameter("miniappid");
                Uri.Builder tmpUriBuilder = uri.buildUpon().clearQuery();
                if (!TextUtils.isEmpty(miniAppId)) {
                    tmpUriBuilder.appendQueryParameter("miniappid", miniAppId);
                }
                intent.setData(tmpUriBuilder.build());
            }

            MCMetricsData.obtain()
                    .addValue("MC_BIG_DATA_SEND_RECEIVER", 1)
                    .send();

            MCLog.codeLog("MCPageRouterUtil", "big data Uri cost uriSize:" + uriSize + " miniAppId:" + miniAppId);
            // 覆盖extras
            intent.replaceExtras(bundle);
        }
        MCLog.i(TAG, "maybeWriteIntentToShareStorage  cost time:" + (System.currentTimeMillis() - start));
        return intent;
    }

    /**
     * 将共享存储的链接中的参数还原
     *
     * @param intent intent
     */
    @UiThread
    public static void maybeRestoreIntentFromShareStorage(Intent intent) {
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("MCShareDataKey")) {
            long start = SystemClock.elapsedRealtime();
            long time1, time2;
            // A String value is a key into memoryCacheMap, and an IBinder value points to shared
            // memory; any other type is skipped apart from the timing log.
            Object obj = bundle.get("MCShareDataKey");
            if (obj instanceof String) {
                String id = (String) obj;
                // A key not in this map, such as one written in another process, leaves the Intent
                // unchanged, and the marker extra stays in place.
                if (memoryCacheMap.containsKey(id)) {
                    // remove rather than get, so the cached Intent is released and cannot be
                    // restored twice.
                    Intent realIntent = (Intent) memoryCacheMap.remove(id);
                    if (realIntent != null) {
                        intent.setData(realIntent.getData());
                        intent.replaceExtras(realIntent);
                    }
                    // 移除额外的数据
                    intent.removeExtra("MCShareDataKey");

                    MCMetricsData.obtain()
                            .addValue("MC_BIG_DATA_SEND_RECEIVER", 0)
                            .addTag("MemoryType", "Memory")
                            .send();
                }
            } else if (obj instanceof IBinder) {
                try {
                    byte[] bytes = SharedMemoryHelper.readFromBinder((IBinder) obj);
                    time1 = SystemClock.elapsedRealtime();
                    // An empty or null read only logs the failure, but the marker extra is still
                    // removed below.
                    if (bytes != null && bytes.length > 0) {
                        // The unmarshalled Intent supplies both the data Uri and the extras,
                        // undoing the Uri trimming done on the sending side.
                        Intent tmpIntent = IntentParcelHelper.unmarshall(bytes);
                        intent.setData(tmpIntent.getData());
                        intent.replaceExtras(tmpIntent);

                        MCMetricsData.obtain()
                                .addValue("MC_BIG_DATA_SEND_RECEIVER", 0)
                                .addTag("MemoryType", "MemoryFile")
                                .send();
                    } else {
                        MCLog.codeLog(TAG, "恢复Bundle失败：" + intent.toString());
                    }
                    // 移除额外的数据
                    intent.removeExtra("MCShareDataKey");
                    time2 = SystemClock.elapsedRealtime();
                    MCLog.i(TAG, "maybeRestoreIntentFromShareStorage cost time2:" + (time2 - time1) + "  time1:" + (time1 - start));
                } catch (Throwable throwable) {
                    MCLog.codeLog(TAG, throwable.getCause() != null ? throwable.getCause() : new Throwable(throwable.getMessage()));
                }
            }
            MCLog.i(TAG, "maybeRestoreIntentFromShareStorage cost time:" + (SystemClock.elapsedRealtime() - start));
        }
    }

}
