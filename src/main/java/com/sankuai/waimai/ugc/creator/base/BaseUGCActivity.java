/*
 * Base activity that acts before the framework's own onCreate: it reads the router mode from the
 * launching intent, and in mode 2 installs a picker config built from that intent. In modes 1 or 2
 * it sends one start metric, tagged with the config's source and ability type, but only when the
 * config's ability id is positive.
 */
package com.sankuai.waimai.ugc.creator.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dianping.monitor.impl.MetricMonitorService;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.ugc.creator.framework.BaseActivity;
import com.sankuai.waimai.ugc.creator.manager.CreatorManager;
import com.sankuai.waimai.ugc.creator.manager.MediaPickerConfig;
import com.sankuai.waimai.ugc.creator.utils.UgcRouter;

import java.util.Collections;

public abstract class BaseUGCActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        boolean shouldRemoveReport = false;
        Intent intent = getIntent();
        if (intent != null) {
            final int mode = UgcRouter.getIntentInt(intent, "router_mode", 2);
            if (mode == 2) {
                CreatorManager.setConfig(MediaPickerConfig.fromIntent(intent));
            }
            // router modes 1 and 2 report a start metric
            shouldRemoveReport = mode == 1 || mode == 2;
        }
        if (shouldRemoveReport) {
            // In mode 1 the config is not replaced, so the metric uses whatever config
            // CreatorManager already holds.
            MediaPickerConfig config = CreatorManager.getConfig();
            if (config.abilityId > 0) {
                new MetricMonitorService(config.abilityId, this, config.abilityName).
                        addValues("creator_elsa_statistics", Collections.singletonList(1f))
                        .addTags("source", config.source)
                        .addTags("result", "start")
                        .addTags("feature", config.abilityType)
                        .addTags("platform", "android")
                        .send();
            }
        }

        // super.onCreate runs last, so a mode-2 config is already installed when base setup
        // starts.
        super.onCreate(savedInstanceState);
    }

}
