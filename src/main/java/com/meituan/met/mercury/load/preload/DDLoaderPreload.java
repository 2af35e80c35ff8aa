/*
 * Receives resource entries from a pre-download framework and, on a background thread, groups the
 * bundle names of DDD-flagged entries by channel. For each channel it gets that channel's loader,
 * builds load params and requests network-only loading with a callback that ignores the outcome.
 * One report listing every grouped bundle is logged after the per-channel loop.
 */
package com.meituan.met.mercury.load.preload;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.met.mercury.load.core.DDLoadConfig;
import com.meituan.met.mercury.load.core.DDLoadEnvironment;
import com.meituan.met.mercury.load.core.DDLoadParams;
import com.meituan.met.mercury.load.core.DDLoadStrategy;
import com.meituan.met.mercury.load.core.DDLoader;
import com.meituan.met.mercury.load.core.DDLoaderFactory;
import com.meituan.met.mercury.load.core.DDResource;
import com.meituan.met.mercury.load.core.LoadCallback;
import com.meituan.met.mercury.load.utils.CollectionUtils2;
import com.meituan.met.mercury.load.utils.CompatMRNScene;
import com.meituan.met.mercury.load.utils.DDLogger;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.ipredownload.IPreDownloadDDD;
import com.sankuai.meituan.ipredownload.ResEntity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DDLoaderPreload implements IPreDownloadDDD {

    @Override
    public void preloadDDD(String bizName, String bizVersion, final List<ResEntity> resEntities, Map<String, String> feedbackInfo) {
        // Returning here for a null or empty list means no thread is started when there is nothing
        // to preload.
        if (resEntities == null || resEntities.size() <= 0) {
            return;
        }

        Jarvis.newThread("DDD-preload", new Runnable() {
            @Override
            public void run() {
                // The enablePreload flag is read when the thread runs, not when preloadDDD is
                // called.
                if (resEntities == null || resEntities.size() <= 0 || !DDLoadConfig.enablePreload) {

                    return;
                }

                // 对包区分不同的channel（msc, mrn等）
                Map<String, Set<String>> channelBundles = new HashMap<>();
                for (ResEntity resEntity : resEntities) {
                    // Entries that are null, not marked isDDD, or have an empty bundle list add
                    // nothing to the grouping.
                    if (resEntity == null || !resEntity.isDDD || CollectionUtils2.isEmpty(resEntity.bundleNameList)) {
                        continue;
                    }
                    String channel = resEntity.channel;
                    // Entries with an empty channel or the "msc" channel are never grouped, so
                    // they never reach a loader.
                    if (!TextUtils.isEmpty(channel) && !TextUtils.equals(channel, "msc")) {
                        Set<String> bundles = null;
                        if (channelBundles.containsKey(channel)) {
                            bundles = channelBundles.get(channel);
                        }
                        // A set per channel merges entries and drops repeated names: "mrn" entries
                        // with [a, b] and [b, c] become mrn=[a, b, c].
                        if (bundles == null) {
                            bundles = new HashSet<>();
                        }
                        bundles.addAll(resEntity.bundleNameList);
                        channelBundles.put(channel, bundles);
                    }
                }
                if (channelBundles.size() > 0) {
                    // 分channel调用loader下载包
                    CompatMRNScene loadScene = new CompatMRNScene("DDD preload start");
                    loadScene.addInfo("allBundles", channelBundles.toString());

                    for (Map.Entry<String, Set<String>> channelBundle : channelBundles.entrySet()) {
                        if (channelBundle == null) {
                            continue;
                        }
                        final String channel = channelBundle.getKey();
                        Set<String> bundles = channelBundle.getValue();
                        // Each channel uses its own loader, so each channel's bundles go out in a
                        // single loadResources call.
                        DDLoader loader = DDLoaderFactory.getLoader(channel);

                        DDLoadParams params = new DDLoadParams(0);
                        // The business SDK version is set only when the environment has a
                        // non-empty one for this channel.
                        String sdkVersion = DDLoadEnvironment.getBusinessSdkVersion(channel);
                        if (!TextUtils.isEmpty(sdkVersion)) {
                            params.setBusinessSdkVersion(sdkVersion);
                        }
                        params.preloadTag = 1;
                        // NET_ONLY is passed as the strategy, and both callback methods are empty,
                        // so no success or failure is acted on here.
                        loader.loadResources(bundles, DDLoadStrategy.NET_ONLY, params, new LoadCallback() {
                            @Override
                            public void onSuccess(@Nullable DDResource resource) {
                                // do nothing
                            }

                            @Override
                            public void onFail(Exception e) {
                                // do nothing
                            }
                        });
                    }
                    // The report holds the grouped bundle map from before the loop, not the
                    // results of the loads.
                    DDLogger.report(loadScene);
                }
            }
        }).start();
    }
}
