/*
 * Holds one module's reporting data and, through the shared ADAPTER, writes that data to a
 * Statistics channel as click or view events. DTAnalytics.registerModuleEvent fills pageKey, bid,
 * index and userInfo and passes the model to ClickManager or ExposeManager. getSignature combines
 * bid, index and an optional user-info hash into a single string.
 */
package com.dianping.diting;

import android.text.TextUtils;

import com.dianping.ditingcore.model.BasicStatisticModel;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;

/**
 * 点评站埋点信息model，继承于{@link BasicStatisticModel}
 *
 */
public class DTStatisticModel extends BasicStatisticModel{

    // 热修复补丁分发入口
    public static ChangeQuickRedirect changeQuickRedirect;

    public String pageKey = null;
    public String bid = null;
    /**
     * Integer.MAX_VALUE means no index; both ADAPTER and getSignature then leave the index out.
     */
    public int index = Integer.MAX_VALUE;
    public String cid = null;
    public DTUserInfo userInfo = null;

    /**
     * One shared instance serves every model. Each method casts its argument to DTStatisticModel,
     * so a different BasicStatisticModel causes a ClassCastException.
     */
    public static final Adapter ADAPTER = new Adapter() {
        @Override
        public void writeClickEvent(BasicStatisticModel basicModel) {
            DTStatisticModel model = (DTStatisticModel) basicModel;
            HashMap<String, Object> updateMap = null;
            String channel = null;
            if (model.userInfo != null) {
                updateMap = new HashMap<>();
                model.userInfo.writeToMap(updateMap);
                channel = model.userInfo.getChannel();
            }

            // Builds the same map as DTAnalytics.statisticsEvent, but no val is passed to the
            // channel.
            if (model.index != Integer.MAX_VALUE) {
                if (updateMap == null) {
                    updateMap = new HashMap<>();
                }
                updateMap.put(DTInfoKeys.INDEX.toString(), String.valueOf(model.index));
            }

            Channel ch = TextUtils.isEmpty(channel) ? Statistics.getChannel() : Statistics.getChannel(channel);
            ch.writeModelClick(model.pageKey, model.bid, updateMap);
        }

        @Override
        public void writeViewEvent(BasicStatisticModel basicModel) {
            DTStatisticModel model = (DTStatisticModel) basicModel;

            HashMap<String, Object> updateMap = null;
            String channel = null;
            if (model.userInfo != null) {
                updateMap = new HashMap<>();
                model.userInfo.writeToMap(updateMap);
                channel = model.userInfo.getChannel();
            }

            if (model.index != Integer.MAX_VALUE) {
                if (updateMap == null) {
                    updateMap = new HashMap<>();
                }
                updateMap.put(DTInfoKeys.INDEX.toString(), String.valueOf(model.index));
            }

            Channel ch = TextUtils.isEmpty(channel) ? Statistics.getChannel() : Statistics.getChannel(channel);
            // pageKey acts as the page argument here, just as the page info key does in
            // DTAnalytics.
            ch.writeModelView(model.pageKey, model.bid, updateMap);
        }
    };

    static {
        Paladin.record(5156369823927796056L);
    }

    @Override
    public String getId() {
        return this.bid;
    }

    @Override
    public String getSignature() {
        // With bid "b1", index 2 and hashing off, the signature is "b1" + "2", giving "b12". When
        // userInfo hashing is enabled, its hash is appended after that.
        String signature = this.bid;
        if (this.index != Integer.MAX_VALUE) {
            signature += String.valueOf(this.index);
        }
        if (userInfo != null && userInfo.isHashEnabled()) {
            signature += this.userInfo.getHash();
        }
        return signature;
    }

    @Override
    public Adapter getAdapter() {
        return ADAPTER;
    }
}
