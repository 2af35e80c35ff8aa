/*
 * Starts the clipper library, loads its resources and reports the result through an
 * ElsaClipperCallback. It also builds ElsaNetConfig and ElsaInitConfig objects that share fixed
 * product values. initClipper always calls ClipperBootstrap.init first. If the static
 * clipperInited flag is already set, it reports success at once. Otherwise it requests resources
 * and, from the listener, posts a TaskRunner task that records the flag and calls the callback. An
 * exception thrown during setup is reported as a failure on the calling thread, and the flag is
 * not touched.
 */
package com.sankuai.waimai.ugc.creator.manager;

import android.content.Context;

import com.meituan.android.elsa.clipper.core.ClipperBootstrap;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.bean.config.ElsaInitConfig;
import com.meituan.elsa.bean.config.ElsaNetConfig;
import com.meituan.elsa.intf.resource.ResourcePathListener;
import com.sankuai.waimai.foundation.utils.log.Logger;
import com.sankuai.waimai.ugc.creator.utils.task.TaskRunner;

public final class ElsaClipperHelper {

    static {
        Paladin.record(-3416233448832412422L);
    }

    /**
     * Set true when the posted success task runs and false when the posted failure task runs.
     * While it is false, each initClipper call requests resources again.
     */
    public static boolean clipperInited = false;

    public static final String appKey = "YOUR_APP_KEY";
    public static final String appSecret = "YOUR_APP_SECRET";



    /**
     * Returns the value it was given, so a caller can assign and test in one expression.
     */
    public static boolean setClipperInited(boolean clipperInited) {
        ElsaClipperHelper.clipperInited = clipperInited;
        return clipperInited;
    }

    public static void initClipper(final Context context, final ElsaClipperCallback callback) {
        try {
            ClipperBootstrap.init(context);
            if (clipperInited) {
                if (callback != null) {
                    callback.onLoadSuccess();
                }
            } else {
                ClipperBootstrap.initResources(context, new ResourcePathListener() {
                    @Override
                    public void onResourceLoaded(String resourcePath) {

                        Logger.log("ElsaClipper", "onLoadSuccess:" + resourcePath);
                        // The flag is set inside the posted task, just before onLoadSuccess, so a
                        // call arriving before the task runs still sees false and loads again.
                        TaskRunner.post(new Runnable() {
                            @Override
                            public void run() {
                                setClipperInited(true);
                                if (callback != null) {
                                    callback.onLoadSuccess();
                                }
                            }
                        });
                    }

                    @Override
                    public void onResourceFailed(String errorMsg) {
                        TaskRunner.post(new Runnable() {
                            @Override
                            public void run() {
                                setClipperInited(false);
                                if (callback != null) {
                                    callback.onLoadFailure();
                                }
                            }
                        });
                    }
                });
            }
        } catch (Exception e) {
            // Failures thrown by init or initResources are reported directly, without posting to
            // TaskRunner and without changing clipperInited.
            if (callback != null) {
                callback.onLoadFailure();
            }
        }
    }

    /**
     * Product code 11 and business type match the values in createInitConfig.
     */
    public static ElsaNetConfig createNetConfig() {
        ElsaNetConfig.NetConfigBuilder builder = new ElsaNetConfig.NetConfigBuilder();
        builder.productCode = 11;
        builder.businessType = "waimai";
        builder.appKey = appKey;
        builder.appSecret = appSecret;
        return builder.build();
    }

    public static ElsaInitConfig createInitConfig(String token) {
        ElsaInitConfig.InitConfigBuilder builder = new ElsaInitConfig.InitConfigBuilder();
        builder.productCode = 11;
        builder.businessType = "waimai";
        builder.userToken = token;
        // The same token is used as both user token and user id.
        builder.userId = token;
        builder.userType = 0;
        builder.configType = 5;
        return builder.build();
    }
}
