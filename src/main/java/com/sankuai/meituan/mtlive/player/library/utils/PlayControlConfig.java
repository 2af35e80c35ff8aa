/*
 * Holds the two play-control switches that CdnSwitcher reads: whether a CDN switch is allowed at
 * all and whether it may happen without a CDN error. The flags start false and are set when the
 * remote config group HORN_GROUP answers: PlayControlListener forwards the result to onHornResult,
 * which logs the raw text and reads both keys from its JSON. A single shared instance is created
 * lazily through getInstance.
 */
package com.sankuai.meituan.mtlive.player.library.utils;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtliveqos.QosConfigProvider;

import org.json.JSONObject;

public class PlayControlConfig {
    public static final String HORN_GROUP = "MTLIVE_PLAY_CONTROL";
    public static final String ENABLE_SWITCH_CDN = "enable_switch_cdn";
    public static final String ENABLE_FORCE_SWITCH = "enable_force_switch";

    public static ChangeQuickRedirect changeQuickRedirect;

    public static PlayControlConfig instance;

    public Context context;

    /**
     * Read by CdnSwitcher on every decision; false until a successful config result says
     * otherwise.
     */
    public boolean enableSwitchCdn = false;

    public boolean enableForceSwitch = false;

    static {
        Paladin.record(9143134275083830605L);
    }

    public static PlayControlConfig getInstance() {

        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "6deb0e098ffbe0181c2d2d23f68b7be9", 4611686018427387904L)) {
            return (PlayControlConfig) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "6deb0e098ffbe0181c2d2d23f68b7be9");
        }

        // Double-checked creation under the class lock so concurrent callers end up with one
        // shared object.
        if (instance == null) {
            synchronized (PlayControlConfig.class) {
                if (instance == null) {
                    instance = new PlayControlConfig();
                }
            }
        }
        return instance;
    }

    private void init(Context context) {
        this.context = context;
        QosConfigProvider.requestConfig(HORN_GROUP, new PlayControlListener(this));
    }

    private void fetchConfig() {
        QosConfigProvider.requestConfig(HORN_GROUP, new PlayControlListener(this));
    }

    private void parseHornResult(boolean success, String result) {

        if (success) {
            try {
                QosLogger.reportEvent(context, "MTLivePCHorn", "parseHornResult", "result:" + result);
                JSONObject jsonObject = new JSONObject(result);
                enableSwitchCdn = jsonObject.optBoolean(ENABLE_SWITCH_CDN);
                enableForceSwitch = jsonObject.optBoolean(ENABLE_FORCE_SWITCH);
            } catch (Exception e) {

            }
        }
    }

    private boolean isSwitchCdnEnabled() {
        return enableSwitchCdn;
    }

    private boolean isForceSwitchEnabled() {
        return enableForceSwitch;
    }

    /**
     * Entry point used by PlayControlListener. Only a successful result is parsed; optBoolean
     * gives false for a missing key, so a result lacking a key turns that flag off. Unparseable
     * JSON throws before either flag is written, and that exception is swallowed, leaving both
     * flags as they were.
     */
    public static void onHornResult(PlayControlConfig config, boolean success, String result) {
        if (success) {
            try {
                // The raw result is reported before parsing, so malformed text still shows up in
                // the QoS log.
                QosLogger.reportEvent(config.context, "MTLivePCHorn", "parseHornResult", "result:" + result);
                JSONObject jsonObject = new JSONObject(result);
                config.enableSwitchCdn = jsonObject.optBoolean(ENABLE_SWITCH_CDN);
                config.enableForceSwitch = jsonObject.optBoolean(ENABLE_FORCE_SWITCH);
            } catch (Exception e) {

            }
        }
    }
}
