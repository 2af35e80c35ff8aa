/*
 * Routes statistics records through fixed sequences of inner-data processors: processInnerData for
 * a single record, processAllData for the full set of processors, and processCachedList for each
 * cached entry during report polling. Each entry point first lets PatchProxy take over the call
 * when it reports support, and then skips its own body. Processors run in the written order inside
 * one try block, so an exception stops the remaining ones and is only logged.
 */
package com.meituan.android.common.statistics.InnerDataBuilder;

import android.content.Context;

import com.meituan.android.common.statistics.cache.ICacheHandler;
import com.meituan.android.common.statistics.utils.LogUtil;
import com.meituan.android.common.statistics.utils.TimeUtil2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.json.JSONObject;

public final class InnerDataDispatcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    // .Report 的inner办理;
    public static void processInnerData(Context context, org.json.JSONObject jsonObject) {
        // 此处放置：单条上报的内部数据处理者们;
        // 此处放置：单条上报的内部数据更新者们;
        if (PatchProxy.isSupport(new Object[]{context, jsonObject}, null, changeQuickRedirect, true, "58e7fbb374d35b955f1bb090cb737d4b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, jsonObject}, null, changeQuickRedirect, true, "58e7fbb374d35b955f1bb090cb737d4b");
            return;
        }
        try {
            // Each processor gets null extra data and reads the clock separately, so the two times
            // can differ.
            DataProcessorC.getInstance().processData(context, jsonObject, null, TimeUtil2.getCurrentTime());
            RenewalCallback.getInstance().processData(context, jsonObject, null, TimeUtil2.getCurrentTime());
        } catch (Exception e) {
            LogUtil.logE(e);
        }
    }

    // .Report 的inner办理;
    public static void processAllData(Context context, org.json.JSONObject jsonObject) {
        // 所有数据处理者均需到位;
        // 此处无需放置任何主动的内部数据更新者;
        if (PatchProxy.isSupport(new Object[]{context, jsonObject}, null, changeQuickRedirect, true, "3a7abc75fa630d153c34b6af9ac2de77", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, jsonObject}, null, changeQuickRedirect, true, "3a7abc75fa630d153c34b6af9ac2de77");
            return;
        }
        try {
            // The same jsonObject passes through all five processors in this order; if one throws,
            // the later ones are not run for this record.
            BatchDataProcessorB.getInstance().processData(context, jsonObject, null, TimeUtil2.getCurrentTime());
            DataProcessorE.getInstance().processData(context, jsonObject, null, TimeUtil2.getCurrentTime());
            DataProcessorF.getInstance().processData(context, jsonObject, null, TimeUtil2.getCurrentTime());
            com.meituan.android.common.statistics.InnerDataBuilder.HighFlowBuilder.getInstance().processData(context, jsonObject, null, TimeUtil2.getCurrentTime());
            com.meituan.android.common.statistics.InnerDataBuilder.DataProcessorK.getInstance().processData(context, jsonObject, null, TimeUtil2.getCurrentTime());
        } catch (Exception e) {
            LogUtil.logE(e);
        }
    }

    // Report轮询,缓存数组的inner办理;
    public static void processCachedList(Context context, List<ICacheHandler.CacheEntry> list) {
        // 仅与cache list 相关的数据处理者;
        // 此处无需放置任何主动的内部数据更新者;
        if (PatchProxy.isSupport(new Object[]{context, list}, null, changeQuickRedirect, true, "8a6ae405cc8aef7c61ff1c0cadd82fcd", 6917529027641081856L)) {
            // No return is needed here because the normal body sits in the else branch.
            PatchProxy.accessDispatch(new Object[]{context, list}, null, changeQuickRedirect, true, "8a6ae405cc8aef7c61ff1c0cadd82fcd");
        } else {
            // A null or empty list returns before the clock is read.
            if (list == null || list.size() == 0) {
                return;
            }
            try {
                // Read once so every entry in this batch shares the same timestamp, e.g. three
                // entries all get the value read here.
                final long currentTime = TimeUtil2.getCurrentTime();
                for (final ICacheHandler.CacheEntry one : list) {
                    // Each entry supplies its own stored data and extra data; an exception from
                    // any entry ends the loop, leaving later entries unprocessed.
                    CachedDataProcessorJ.getInstance().processData(context, one.getData(), one.getExtraData(), currentTime);
                }
            } catch (Exception e) {
                LogUtil.logE(e);
            }
        }
    }
}
