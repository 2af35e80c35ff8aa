/*
 * Owns the Aurora scheduler and turns a LaunchConfig plus a module into a queued AuroraConfigTask.
 * The config's version code picks the queue, and its priority, run through mapOpportunity, picks
 * the stage; executeOpportunity maps a stage value the same way and starts that stage.
 */
package com.sankuai.wme.launcher.aurora;

import com.meituan.android.aurora.AuroraScheduler;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.environment.app.AppEnvironmentBase;
import com.sankuai.wme.launcher.config.BaseLaunchConfig;
import com.sankuai.wme.launcher.config.LaunchConfig;
import com.sankuai.wme.launcher.constant.OpportunityConstant;

public class AuroraLauncher {
    public final AuroraScheduler auroraClient;

    public static AuroraLauncher getInstance() {
        if (instance == null) {
            synchronized (AuroraLauncher.class) {
                if (instance == null) {
                    instance = new AuroraLauncher();
                }
            }
        }
        return instance;
    }

    public static volatile AuroraLauncher instance = null;

    public AuroraLauncher() {
        // init runs before AuroraScheduler.getInstance, so the built client comes from an
        // initialized scheduler.
        AuroraScheduler.init(AppEnv.getApplication()); // 先初始化
        auroraClient = AuroraScheduler.getInstance()
                .setContext(AppEnv.getAppContext())
                .setDebug(AppEnvironmentBase.getInstance().checkEnv(AppEnv.isCurrentEnv()))
                .build();
    }

    public final void executeConfig(LaunchConfig config, BaseLaunchConfig launchConfig) {

        // Version code -1 uses addTask, 1 the main-thread queue and -2 the background queue; any
        // other value falls to default, so the module is never scheduled and no error is raised.
        switch (config.getVersionCode()) {
            case -1:
                auroraClient.addTask(AuroraConfigTask.create(config, launchConfig),
                        mapOpportunity(config.getPriority()));
                break;
            case 1:
                auroraClient.addMainThreadTask(AuroraConfigTask.create(config, launchConfig),
                        mapOpportunity(config.getPriority()));
                break;
            case -2:
                auroraClient.addBackgroundTask(AuroraConfigTask.create(config, launchConfig),
                        mapOpportunity(config.getPriority()));
                break;
            default:
                break;
        }
    }


    public final void executeOpportunity(@OpportunityConstant int opportunity) {
        AuroraScheduler.getInstance().startStage(mapOpportunity(opportunity));
    }

    /**
     * Passes -2, -1 and 2 through unchanged and maps -10 to 1; any other value becomes -2, so for
     * example 0 or 5 both start stage -2.
     */
    private int mapOpportunity(@OpportunityConstant int opportunity) {
        if (opportunity == -2) {
            return -2;
        } else if (opportunity == -1) {
            return -1;
        } else if (opportunity == 2) {
            return 2;
        } else if (opportunity == -10) {
            return 1;
        }
        return -2;
    }

}
