/*
 * Holds the data for one compat statistic event and turns it into an EventInfo written to a
 * statistics channel. GACompatAnalytics fills the public fields, and getId, getSignature and
 * getAdapter expose them to the base model. The shared ADAPTER's click and view methods both go
 * through write, which copies the element id, bid and index, flattens userInfo into val_lab, and
 * writes to the channel named by lx_channel or to the default one.
 */
package com.dianping.gacompat;

import android.text.TextUtils;

import com.dianping.ditingcore.model.BasicStatisticModel;
import com.dianping.widget.view.GAUserInfo;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 兼容统计model处理&写点数据
 */
public class GACompatStatisticModel extends BasicStatisticModel {
    static {
        Paladin.record(-5535078514067211671L);
    }

    /**
     * One static adapter serves every model, and write casts its argument to
     * GACompatStatisticModel, so it must only receive instances of this class or the cast throws
     * ClassCastException.
     */
    public static final BasicStatisticModel.Adapter ADAPTER = new BasicStatisticModel.Adapter() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void writeClickEvent(BasicStatisticModel model) {
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{model}, this, redirect, false, "5a7e0e41742c96b37e8d507164a5851f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{model}, this, redirect, false, "5a7e0e41742c96b37e8d507164a5851f");
            } else {
                // The event_type written here is "click", while the bid built in GACompatUtil ends
                // in "_tap" for the same event.
                write(model, "click");
            }
        }

        @Override
        public final void writeViewEvent(BasicStatisticModel model) {
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{model}, this, redirect, false, "833882c04fd48fcb2b253818c17ffa22", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{model}, this, redirect, false, "833882c04fd48fcb2b253818c17ffa22");
            } else {
                write(model, "view");
            }
        }

        private void write(BasicStatisticModel model, String event_type) {
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{model, event_type}, this, redirect, false, "f5d047c5d2341a110a83fb61f8f2780e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{model, event_type}, this, redirect, false, "f5d047c5d2341a110a83fb61f8f2780e");
                return;
            }
            GACompatStatisticModel gcModel = (GACompatStatisticModel) model;
            EventInfo eventInfo = new EventInfo();
            // Makes sure the label map exists before the parameter loop below puts entries into
            // it.
            if (eventInfo.val_lab == null) {
                eventInfo.val_lab = new HashMap<>();
            }
            eventInfo.nm = EventName.MGE;
            eventInfo.event_type = event_type;
            eventInfo.isAuto = 4;
            eventInfo.element_id = gcModel.elementId;
            eventInfo.val_bid = gcModel.bid;
            // Integer.MAX_VALUE is the "unspecified" sentinel, so the index field is left unset;
            // an index of 2 is written as "2".
            if (gcModel.index != Integer.MAX_VALUE) {
                eventInfo.index = String.valueOf(gcModel.index);
            }

            // get channel
            String channel = gcModel.userInfo != null ? gcModel.userInfo.lx_channel : null;

            // to params
            if (gcModel.userInfo != null) {
                Map<String, String> params = new HashMap<>();
                // Flattens userInfo into string key/value pairs. The filtering below works on this
                // local map, so it leaves userInfo untouched.
                gcModel.userInfo.updateGAUserInfo(params, null);

                // filter params
                params.remove("index");
                // Both keys are already carried separately, index in eventInfo.index and
                // lx_channel as the channel choice, so they are kept out of val_lab.
                params.remove("lx_channel");

                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Entries with a null or empty key or value are dropped rather than written as
                    // blank labels.
                    if (TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue())) {
                        // filter invalid param
                        continue;
                    }
                    // "custom" is stored as a nested JSON object. For example, {"a":1} becomes an
                    // object value, while a non-JSON value such as "abc" prints a stack trace, is
                    // dropped, and the loop goes on with the other entries.
                    if (entry.getKey().equals("custom")) {
                        try {
                            JSONObject jsonObject = new JSONObject(entry.getValue());
                            eventInfo.val_lab.put(entry.getKey(), jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        eventInfo.val_lab.put(entry.getKey(), entry.getValue());
                    }
                }
            }

            // write event
            if (TextUtils.isEmpty(channel)) {
                // A null userInfo or an empty lx_channel both lead to the default channel.
                Statistics.getChannel().writeEvent(gcModel.pageKey, eventInfo);
            } else {
                Statistics.getChannel(channel).writeEvent(gcModel.pageKey, eventInfo);
            }
        }
    };

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * pageInfoKey
     */
    public String pageKey = null;

    /**
     * element id
     */
    public String elementId = null;

    /**
     * bid
     */
    public String bid = null;

    /**
     * index
     */
    public int index = Integer.MAX_VALUE;

    /**
     * 用户数据
     */
    public GAUserInfo userInfo = null;

    @Override
    public String getId() {
        // The base model's id is the derived bid, not the raw elementId.
        return bid;
    }

    @Override
    public String getSignature() {
        // For example, elementId "poi_voucher" with index 3 gives "poi_voucher3" followed by the
        // user-info hash; with an unspecified index, the number is omitted.
        String signature = elementId;
        if (index != Integer.MAX_VALUE) {
            signature += index;
        }
        if (userInfo != null) {
            signature += userInfo.getHash();
        }
        return signature;
    }

    @Override
    public BasicStatisticModel.Adapter getAdapter() {
        return ADAPTER;
    }
}
