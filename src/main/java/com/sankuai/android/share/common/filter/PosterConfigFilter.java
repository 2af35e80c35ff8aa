/*
 * Decides whether type 8192 items appear. The item must pass the base rule and the bean's
 * poster-enable flag. It then needs either a direct poster config or a usable poster entry in the
 * update config map. Other types are kept.
 */
package com.sankuai.android.share.common.filter;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.bean.ShareItem;
import com.sankuai.android.share.bean.UpdateItemConfig;
import com.sankuai.android.share.common.util.ShareCommonUtils;

import java.util.HashMap;

/**
 *
 * @description: 分享海报
 */
public final class PosterConfigFilter extends BaseShareFilter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(861995535216063179L);
    }

    public PosterConfigFilter(ShareBaseBean shareBean) {
        this.shareBean = shareBean;
    }

    @Override
    public boolean shouldFilter(ShareItem item) {
        if (item != null && item.type == 8192) {
            if (super.shouldFilter(item)) {
                return true;
            }

            if (!shareBean.getPosterEnable()) {
                return true;
            }

            // Both must be missing for the item to be hidden: a non-null getPosterConfig keeps it
            // without consulting the update map.
            if (shareBean.getPosterConfig() == null &&
                    isPosterUpdateInvalid(shareBean.getUpdateConfig())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Treats the map as unusable when it is null, has no poster key, the global poster config
     * switch is off, or the poster entry is null or has an empty buType or params. Example: key
     * present, buType set, params empty returns true.
     */
    private boolean isPosterUpdateInvalid(HashMap<String, UpdateItemConfig> updateConfig) {
        if (updateConfig == null) {
            return true;
        }
        if (!updateConfig.containsKey("poster")) {
            return true;
        }
        // Checked before the entry is read, so a disabled global switch hides the item even when
        // the entry is complete.
        if (!ShareCommonUtils.isPosterConfigAvailable()) {
            return true;
        }

        UpdateItemConfig posterConfig = updateConfig.get("poster");
        return posterConfig == null || TextUtils.isEmpty(posterConfig.getBuType()) ||
                TextUtils.isEmpty(posterConfig.getParams());
    }
 }
