/*
 * Implements the page statistics operations on the Statistics library, keyed by the page key
 * AppUtil.generatePageInfoKey derives from a page object. setPageInfo and forcePV store values in
 * the page's PageInfo. autoPV, autoPD and forcePD read those values back and take out a "channel"
 * entry to choose the reporting channel. autoPV records a start time in mPageDurationMap that
 * autoPD turns into a duration, so a page's autoPD should follow its autoPV.
 */
package com.dianping.diting;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.pageinfo.PageInfo;
import com.meituan.android.common.statistics.pageinfo.PageInfoManager;
import com.meituan.android.common.statistics.report.ReportStrategyController;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.paladin.Paladin;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面KV打点核心逻辑
 */
public class PageStatisticsImpl extends PageStatistics {
    static {
        Paladin.record(3356356140476458215L);
    }

    /**
     * Maps a page key to the System.currentTimeMillis() of its last autoPV; autoPD removes the
     * entry once it has reported it.
     */
    public HashMap<String, Long> mPageDurationMap = new HashMap<>();
    public PageStatisticsImpl() {}




    @Override
    public void autoPV(@NonNull Context context) {
        String key = AppUtil.generatePageInfoKey(context);
        if (Statistics.isAutoPVEnabled(key)) {
            PageInfo pageInfo = PageInfoManager.getInstance().getPageInfo(key);
            HashMap<String, Object> hashMap = new HashMap<>();
            String channel = "";
            if(pageInfo != null) {
                hashMap.putAll(pageInfo.getValLab());
                //处理标准打点数据中，custom是字符穿问题 --begin
                if (hashMap.containsKey("custom")) {
                    // A Map under "custom" is rebuilt as a JSONObject, with each non-null value
                    // turned into a string. Any other type except JSONObject is dropped from both
                    // the outgoing map and the stored values.
                    Object customData = hashMap.get("custom");
                    if (customData instanceof Map) {
                        try {
                            JSONObject newCustomData = new JSONObject();
                            for (String k : ((Map<String, Object>) customData).keySet()) {
                                Object val = ((Map<String, Object>) customData).get(k);
                                if (val != null) {
                                    newCustomData.put(k, val.toString());
                                }
                            }
                            if (newCustomData.length() > 0) {
                                hashMap.put("custom", newCustomData);
                            }
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    } else if(!(customData instanceof JSONObject)) {
                        hashMap.remove("custom");
                        pageInfo.getValLab().remove("custom");
                    }
                }
                //处理标准打点数据中，custom是字符穿问题 --end
                Object channelObject = hashMap.remove("channel");
                if(channelObject != null) {
                    channel = channelObject.toString();
                }
                pageInfo.setCategory(channel);
            }
            // For an Activity, the host of its launch intent's data URI, or an empty string if
            // there is none, is written as "scheme" into the custom JSONObject. A new JSONObject
            // replaces "custom" when that entry is not already one.
            if(context instanceof Activity) {
                String schema = "";
                if(((Activity) context).getIntent().getData() != null) {
                    schema = ((Activity) context).getIntent().getData().getHost();
                }
                Object customObject = hashMap.get("custom");
                JSONObject customData;
                if(!(customObject instanceof JSONObject)) {
                    customData = new JSONObject();
                } else {
                    customData = (JSONObject) customObject;
                }
                try {
                    customData.put("scheme", schema);
                    hashMap.put("custom", customData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // An empty channel reports on the default channel, otherwise on the named one; autoPD,
            // forcePV and forcePD follow the same rule.
            if (TextUtils.isEmpty(channel)) {
                Statistics.getChannel().writeAutoPageView(key, hashMap);
            } else {
                Statistics.getChannel(channel).writeAutoPageView(key, hashMap);
            }
            mPageDurationMap.put(key, System.currentTimeMillis());
        }
    }

    @Override
    public void autoPD(@NonNull Context context) {
        String key = AppUtil.generatePageInfoKey(context);
        if (Statistics.isAutoPDEnabled(key)) {
            PageInfo pageInfo = PageInfoManager.getInstance().getPageInfo(key);
            HashMap<String, Object> hashMap = new HashMap<>();
            String channel = "";
            if(pageInfo != null) {
                hashMap.putAll(pageInfo.getValLab());
                // Clearing right after the copy means values set for the page are reported with
                // only one disappear event.
                pageInfo.clearValLab();
                Object channelObject = hashMap.remove("channel");
                if(channelObject != null) {
                    channel = channelObject.toString();
                }
            }
            if (mPageDurationMap.containsKey(key)) {
                // Duration in milliseconds since autoPV, sent as a string: a PV at 1000 and a PD
                // at 4500 give "3500". Without a recorded autoPV, no duration is sent.
                hashMap.put("duration", String.valueOf(System.currentTimeMillis() - mPageDurationMap.get(key)));
                mPageDurationMap.remove(key);
            }
            if (TextUtils.isEmpty(channel)) {
                Statistics.getChannel().writeAutoPageDisappear(key, hashMap);
            } else {
                Statistics.getChannel(channel).writeAutoPageDisappear(key, hashMap);
            }
            ReportStrategyController.saveCounterToCache(context.getApplicationContext());
        }
    }



    @Override
    public void setCid(@NonNull Context context, String cid) {
        String key = AppUtil.generatePageInfoKey(context);
        // An empty or null cid is ignored, so the page name stays as it was.
        if(!TextUtils.isEmpty(cid)) {
            Statistics.resetPageName(key, cid);
        }
    }

    @Override
    public void setPageInfo(@NonNull Context context, DTUserInfo dtUserInfo) {
        String key = AppUtil.generatePageInfoKey(context);
        if (dtUserInfo != null) {
            HashMap<String, Object> hashMap = new HashMap<>();
            dtUserInfo.writeToMap(hashMap);
            // The channel is stored as a "channel" entry so that autoPV, autoPD and forcePD can
            // take it back out as the category.
            if(!TextUtils.isEmpty(dtUserInfo.getChannel())) {
                hashMap.put("channel", dtUserInfo.getChannel());
            }
            Statistics.setValLab(key, hashMap);
        }
    }

    @Override
    public void setAutoModeEnable(@NonNull Context context, boolean enable) {
        String key = AppUtil.generatePageInfoKey(context);
        // Page identification, automatic PV and automatic PD are switched on or off together.
        if (enable) {
            Statistics.enablePageIdentify(key);
            Statistics.enableAutoPV(key);
            Statistics.enableAutoPD(key);
        } else {
            Statistics.disablePageIdentify(key);
            Statistics.disableAutoPV(key);
            Statistics.disableAutoPD(key);
        }
    }

    @Override
    public void forcePV(@NonNull Object object, @NonNull String cid, DTUserInfo dtUserInfo) {
        String key = AppUtil.generatePageInfoKey(object);
        // Registers the page under cid and names it before the view is written.
        Statistics.addPageInfo(key, cid);
        Statistics.resetPageName(key, cid);

        HashMap<String, Object> hashMap = new HashMap<>();
        String category = null;
        if (dtUserInfo != null) {
            dtUserInfo.writeToMap(hashMap);
            category = dtUserInfo.getChannel();
        }
        if(TextUtils.isEmpty(category)) {
            Statistics.getChannel().writePageView(key, cid, hashMap);
        } else {
            Statistics.getChannel(category).writePageView(key, cid, hashMap);
            // The channel is added after the event is written, so it is stored with the page's
            // values but not sent as a field.
            hashMap.put("channel", category);
        }
        // The stored values are replaced by this event's data, so a later forcePD without a
        // DTUserInfo, or a later autoPD, reports the same fields and channel.
        PageInfoManager.getInstance().getPageInfo(key).clearValLab();
        Statistics.setValLab(key, hashMap);
    }


    @Override
    public void forcePD(@NonNull Object object, String cid, DTUserInfo dtUserInfo) {
        String key = AppUtil.generatePageInfoKey(object);
        PageInfo pageInfo = PageInfoManager.getInstance().getPageInfo(key);
        HashMap<String, Object> hashMap = new HashMap<>();
        String category = null;
        // An explicit DTUserInfo takes precedence. Otherwise the values stored for the page are
        // reported once and cleared, and their "channel" entry becomes the category.
        if (dtUserInfo != null) {
            dtUserInfo.writeToMap(hashMap);
            category = dtUserInfo.getChannel();
        } else if(pageInfo != null){
            hashMap.putAll(pageInfo.getValLab());
            pageInfo.clearValLab();
            Object channelObject = hashMap.remove("channel");
            if(channelObject != null) {
                category = channelObject.toString();
            }
        }
        if(TextUtils.isEmpty(category)) {
            Statistics.getChannel().writePageDisappear(key, cid, hashMap);
        } else {
            Statistics.getChannel(category).writePageDisappear(key, cid, hashMap);
        }
    }
}
