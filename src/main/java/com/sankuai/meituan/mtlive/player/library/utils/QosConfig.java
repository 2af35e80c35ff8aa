/*
 * Holds QoS sampling settings in a lazily created singleton, filled from the remote config group
 * CONFIG_TAG. QosConfigListener forwards each result to onHornResult, which logs the raw text and
 * reads ks_sample_interval from its JSON. getSampleInterval keeps that value only inside 1 to
 * DEFAULT_SAMPLE_INTERVAL and otherwise falls back to the default.
 */
package com.sankuai.meituan.mtlive.player.library.utils;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtliveqos.QosConfigProvider;

import org.json.JSONObject;

public class QosConfig {

    public static final String CONFIG_TAG = "MTLive_QoS_Config";

    public static final String KS_SAMPLE_INTERVAL = "ks_sample_interval";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Declared volatile, so the double-checked creation in getInstance publishes a fully built
     * object.
     */
    public static volatile QosConfig instance;

    public Context context;

    public static final int DEFAULT_SAMPLE_INTERVAL = 10;

    public int sampleInterval = DEFAULT_SAMPLE_INTERVAL;

    // retry limit read by BaseMTPlayer; 0 (unset) means its default of 10
    public int maxRetryCount;

    static {
        Paladin.record(-3756420362978414919L);
    }

    public static QosConfig getInstance() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "36ec2db8a6ef70a8978161dd631cf8ce", 4611686018427387904L)) {
            return (QosConfig) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "36ec2db8a6ef70a8978161dd631cf8ce");
        }

        if (instance == null) {
            synchronized (QosConfig.class) {
                if (instance == null) {
                    instance = new QosConfig();
                }
            }
        }
        return instance;
    }

    private void init(Context context) {
        this.context = context;
        QosConfigProvider.requestConfig(CONFIG_TAG, new QosConfigListener(this));
    }

    private void fetchConfig() {
        QosConfigProvider.requestConfig(CONFIG_TAG, new QosConfigListener(this));
    }

    private void parseHornResult(boolean success, String result) {

        if (success) {
            try {
                QosLogger.reportEvent(context, "MTLiveQosControlManager", "parseHornResult", "result:" + result);
                JSONObject jsonObject = new JSONObject(result);
                sampleInterval = jsonObject.optInt(KS_SAMPLE_INTERVAL);
            } catch (Exception e) {

            }
        }
    }

    private int getSampleInterval() {
        // Out-of-range values fall back: 5 stays 5, while 0 (a missing key) or 15 gives 10.
        if (sampleInterval > 0 && sampleInterval <= DEFAULT_SAMPLE_INTERVAL) {
            return sampleInterval;
        }
        return DEFAULT_SAMPLE_INTERVAL;
    }

    /**
     * Only a successful result is parsed; optInt gives 0 for a missing or non-numeric key, which
     * getSampleInterval then maps to the default. Malformed JSON leaves the old interval, as the
     * exception is swallowed.
     */
    public static void onHornResult(QosConfig config, boolean success, String result) {
        if (success) {
            try {
                QosLogger.reportEvent(config.context, "MTLiveQosControlManager", "parseHornResult", "result:" + result);
                JSONObject jsonObject = new JSONObject(result);
                config.sampleInterval = jsonObject.optInt(KS_SAMPLE_INTERVAL);
            } catch (Exception e) {

            }
        }
    }
}
