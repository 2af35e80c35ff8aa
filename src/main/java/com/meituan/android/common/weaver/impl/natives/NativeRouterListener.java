/*
 * Receives activity-start records and, for each one with a positive cost and a positive Long value
 * under the InstrumentationProxy.execStartActivity_e tag, reports two events through Weaver. The
 * first is a router-layer PageStepEvent holding the begin/end step pairs that are long enough to
 * keep. The second is a CustomTagsEvent carrying the record's tags. That tag value serves as the
 * creation time stamped on both events, and steps are handled before tags. Exceptions raised while
 * processing are caught and only logged.
 */
package com.meituan.android.common.weaver.impl.natives;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.common.weaver.impl.PageStepEvent;
import com.meituan.android.common.weaver.impl.RemoteConfig;
import com.meituan.android.common.weaver.impl.ffp.CustomTagsEvent;
import com.meituan.android.common.weaver.impl.utils.Logger;
import com.meituan.android.common.weaver.interfaces.Weaver;
import com.meituan.android.common.weaver.interfaces.diagnose.PageStepLayer;
import com.meituan.android.common.weaver.interfaces.ffp.ContainerEvent;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.arbiter.hook.StartActivityRecord;

import java.util.HashMap;
import java.util.Map;

public class NativeRouterListener implements StartActivityRecord.StartActivityRecordListener {

    static {
        Paladin.record(1967239356116566481L);
    }

    @Override
    public void onStartActivityRecord(StartActivityRecord startActivityRecord) {
        try {
            Logger.getLogger().d("onStartActivityRecord ", startActivityRecord);
            if (startActivityRecord == null) return;
            long nativeRouterCost = startActivityRecord.getCostMillis();
            Logger.getLogger().d("nativeRouterCost: ", nativeRouterCost);
            if (nativeRouterCost <= 0L) return;

            processRecord(startActivityRecord);
        } catch (Throwable e) {
            Logger.getLogger().d("!!!", "NativeRouterListener.onStartActivityRecord");
        }
    }

    private void processRecord(StartActivityRecord startActivityRecord) {

        //InstrumentationProxy.execStartActivity_e 作为路由创建时间
        Map<String, Object> tags = startActivityRecord.getTags();
        Logger.getLogger().d("processRecord tags: ", tags);
        if (tags == null || tags.isEmpty()){
            return;
        }
        Object execStartActivityEnd = tags.get("InstrumentationProxy.execStartActivity_e");
        // The tag value must be a boxed Long, so an Integer or String under the same key stops
        // processing, as does a value of zero or less.
        if (!(execStartActivityEnd instanceof Long)) {
            return;
        }
        long createTime = (long) execStartActivityEnd;
        if (createTime <= 0L) return;

        //steps上传
        processSteps(createTime, startActivityRecord);
        //tags上传
        processTags(createTime, startActivityRecord);
    }

    private void processSteps(long createTime, StartActivityRecord startActivityRecord) {

        Map<String, Long> routerSteps = startActivityRecord.getSteps();
        Logger.getLogger().d("processSteps: ", routerSteps);
        if (routerSteps == null || routerSteps.isEmpty()) return;

        //开与关成对判断关键字段（_b 与 _e），耗时小于 routerStepMinLength 的配对不上报
        Map<String, Object> filterSteps = new HashMap<>();
        // Each entry is matched with its counterpart from pairKey, and once a pair is accepted
        // both keys enter filterSteps, so the counterpart is skipped when the loop reaches it.
        // Keys without a _b or _e suffix, null values and halves with no partner are dropped.
        for (Map.Entry<String, Long> entry : routerSteps.entrySet()) {
            String key = entry.getKey();
            Long value = entry.getValue();
            if (TextUtils.isEmpty(key) || value == null) continue;
            if (filterSteps.containsKey(key)) continue;

            String pairKey = pairKey(key);
            if (TextUtils.isEmpty(pairKey)) continue;
            if (filterSteps.containsKey(pairKey)) continue;

            Long pairValue = routerSteps.get(pairKey);
            if (pairValue == null) continue;

            // The delta is end minus begin whichever half is met first: load_b=100 with load_e=130
            // gives 30 from either side, so with routerStepMinLength 20 the pair is kept and with
            // 40 both halves are dropped.
            long pairTimeDelta = key.endsWith("_b") ? pairValue - value : value - pairValue;
            // A rejected pair is evaluated again when the loop reaches its other half and gives
            // the same delta, so it is rejected again.
            if (pairTimeDelta < RemoteConfig.sConfig.routerStepMinLength) continue;

            filterSteps.put(key, value);
            filterSteps.put(pairKey, pairValue);
        }
        Logger.getLogger().d(createTime, " filterSteps: ", filterSteps);
        if (filterSteps.isEmpty()) return;

        //steps上传
        PageStepEvent stepEvent = PageStepEvent.create(PageStepLayer.ROUTER, null, null, createTime, filterSteps);
        // The router-layer event carries only the kept pairs and is timestamped with the route
        // creation time.
        Weaver.getWeaver().weave(stepEvent);
    }

    private void processTags(long createTime, StartActivityRecord startActivityRecord) {

        Map<String, Object> tags = startActivityRecord.getTags();
        if (tags == null || tags.isEmpty()) return;

        //附带 ffp_native_router_cost 一起上报
        CustomTagsEvent tagsEvent = new CustomTagsEvent(null);
        // Copying into a new map leaves the record's own tags untouched, and the two puts override
        // any tag already using those keys.
        Map<String, Object> extraMap = new HashMap<>(tags);
        extraMap.put(ContainerEvent.EXTRA_CREATE_MS, createTime);
        extraMap.put("ffp_native_router_cost", startActivityRecord.getCostMillis());
        tagsEvent.withExtra(extraMap);
        Weaver.getWeaver().weave(tagsEvent);
    }

    //生成成对关键字段名
    @Nullable
    private String pairKey(@NonNull final String key) {
        // Swaps a trailing _b for _e or the reverse, so net_b gives net_e. Any other key gives
        // null, which the caller treats as unpaired.
        if (TextUtils.isEmpty(key)) return null;

        if (key.endsWith("_b")) {
            return key.substring(0, key.length() - 2) + "_e";
        } else if (key.endsWith("_e")) {
            return key.substring(0, key.length() - 2) + "_b";
        } else {
            return null;
        }
    }

}
