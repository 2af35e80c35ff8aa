/*
 * Decides, entirely inside the constructor, whether a share request matches one of the configs
 * from ShareCommonUtils.getPTCustomConfigs. The result is left in public fields: matched, the
 * first matching config in matchedConfig, and params copied from the CustomConfig when one is
 * given.
 */
package com.sankuai.android.share.util;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.bean.CustomConfig;
import com.sankuai.android.share.bean.PTCustomConfig;
import com.sankuai.android.share.common.util.ShareCommonUtils;
import com.sankuai.common.utils.CollectionUtils2;

import java.util.HashMap;
import java.util.List;

public final class PTConfigMatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays false unless the loop finds a match; every other exit leaves it false.
     */
    public boolean matched;
    public HashMap<String, String> params;
    public PTCustomConfig matchedConfig;

    static {
        Paladin.record(-6738427231251853331L);
    }

    // With cidOnly set, a valid config matches on cid alone; otherwise both id and cid must match.
    public PTConfigMatcher(CustomConfig customConfig, String cid, boolean cidOnly, String configId) {
        Object[] args = {customConfig, cid, new Byte(cidOnly ? (byte) 1 : (byte) 0), configId};
        ChangeQuickRedirect changeQuickRedirect = PTConfigMatcher.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f7da18d977e88ac5018086ef0738940a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f7da18d977e88ac5018086ef0738940a");
            return;
        }
        List<PTCustomConfig> configs = ShareCommonUtils.getPTCustomConfigs();
        // Id-and-cid mode needs a CustomConfig and fails at once without one. Cid-only mode
        // proceeds even when customConfig is null and leaves params null.
        if (!cidOnly && customConfig == null) {
            this.matched = false;
        } else {
            if (customConfig != null) {
                this.params = customConfig.getParams();
            }
            if (CollectionUtils2.isEmpty(configs)) {
                this.matched = false;
                return;
            }
            for (int i = 0; i < configs.size(); i++) {
                PTCustomConfig config = configs.get(i);
                // Configs are checked in list order, and the first valid one that matches wins.
                // TextUtils.equals treats two nulls as equal, so a null cid matches a config whose
                // cid is null. Example: cidOnly false, configId "a", cid "b" matches only a config
                // with id "a" and cid "b".
                if (config.isValid() && ((cidOnly && TextUtils.equals(cid, config.cid)) || (!cidOnly && TextUtils.equals(configId, config.id) && TextUtils.equals(cid, config.cid)))) {
                    this.matched = true;
                    this.matchedConfig = config;
                    return;
                }
            }
        }
    }
}
