/*
 * Computes the launch path as a synchronous value task. It starts from the default path or, when
 * none is given, the AppMetaInfoTask launch path. It may then swap that path for a sub-package or
 * main-package path from the engine's AppConfigModule, depending on the preference flags and the
 * MSCConfig launch-path-fix switch.
 */
package com.meituan.msc.modules.apploader.launchtasks;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.aov_task.context.TaskContext;
import com.meituan.msc.common.aov_task.task.TaskHandle;
import com.meituan.msc.common.config.MSCConfig;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.update.AppConfigModule;

public class SetLaunchPathTask extends ValueTask {
    static {
        Paladin.record(5592557989896072860L);
    }

    public boolean preferSubPkg;
    public boolean forcePkg;
    public boolean useDefaultPath;
    public EngineContext engine;

    /**
     * @param preferSubPkg true:优先使用分包路径,false:优先使用主包路径
     */
    public SetLaunchPathTask(EngineContext engine, String defaultPath, boolean preferSubPkg) {
        this(engine, defaultPath);
        this.preferSubPkg = preferSubPkg;
    }

    /**
     * @param preferSubPkg   true:优先使用分包路径,false:优先使用主包路径
     * @param forcePkg       true:强制使用主包路径
     * @param useDefaultPath true:直接使用默认路径
     */
    public SetLaunchPathTask(EngineContext engine, String defaultPath, boolean preferSubPkg, boolean forcePkg, boolean useDefaultPath) {
        // Flags not set here stay false, so the three-argument form never forces the main package
        // and never skips the mapping.
        this(engine, defaultPath, preferSubPkg);
        this.forcePkg = forcePkg;
        this.useDefaultPath = useDefaultPath;
    }

    private SetLaunchPathTask(String defaultPath) {
        super("SetLaunchPath", defaultPath);
    }

    private SetLaunchPathTask(EngineContext engine, String defaultPath) {
        super("SetLaunchPath", defaultPath);
        this.engine = engine;
    }

    @Override
    public final Object getValue(TaskContext ctx) {
        return computeLaunchPath(ctx);
    }

    private String computeLaunchPath(TaskContext ctx) {
        final TaskHandle infoTask = ctx.findTask(AppMetaInfoTask.class);
        // Fills the inherited value only when no default was given; because it is stored, later
        // calls reuse it.
        if (value == null && infoTask != null) {
            value = ctx.getTaskResult((AppMetaInfoTask) infoTask).getLaunchPath();
        }

        if (MSCConfig.isLaunchPathFixEnabled() && useDefaultPath) {
            return (String) value;
        }

        AppConfigModule configModule = engine.appConfigModule;

        String subPkgLaunchPath = configModule.getSubPkgPath((String) value);
        if (!TextUtils.isEmpty(subPkgLaunchPath)) {
            boolean isSubPkgEnable = configModule.isSubPkgEnabled((String) value);
            if (MSCConfig.isLaunchPathFixEnabled()) {
                // With the fix on, preferSubPkg picks the sub path unless forcePkg is set;
                // otherwise the sub path is picked only when isSubPkgEnabled is false.
                if (preferSubPkg ? !forcePkg : !isSubPkgEnable) {
                    return subPkgLaunchPath;
                }
            } else if (preferSubPkg || !isSubPkgEnable) {
                return subPkgLaunchPath;
            }
        }

        //主前端包配置在列表中才选择主前端包
        String mainPkgLaunchPath = configModule.getMainPkgPath((String) value);
        if (!TextUtils.isEmpty(mainPkgLaunchPath)) {
            boolean isMainPkgEnable = configModule.isMainPkgEnabled((String) value);
            // E.g. with preferSubPkg and forcePkg both true and the fix on, the sub path is
            // skipped above and a non-empty main path is returned here.
            if (preferSubPkg || !isMainPkgEnable) {
                return mainPkgLaunchPath;
            }
        }

        return (String) value;
    }

}
