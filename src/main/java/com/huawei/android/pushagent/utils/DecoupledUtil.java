/*
 * Chooses how a push intent is delivered and records which package has been voted to run the push
 * service. broadcastOrStartSelfService picks one of three routes. It sends a broadcast to the
 * "android" package when SystemPushChecker reports a system push. It sends a broadcast aimed at
 * the stored voted package when multi-channel is forbidden or the version property matches.
 * Otherwise it starts the service through PushServiceStarter. isVotedSelf resolves the voted
 * package and writes it under "votedPackageName" in the "pushConfig" store, and getVotedPackage
 * reads that same key back. isForbiddenMultiChannel reads "forbiddenMultiChannel" from that store
 * as well.
 */
package com.huawei.android.pushagent.utils;

import android.content.Context;
import android.content.Intent;
import android.os.SystemProperties;
import android.text.TextUtils;

import com.huawei.android.pushagent.utils.common.PushConfigStore;
import com.huawei.android.pushagent.utils.common.PushLog;
import com.huawei.android.pushagent.utils.service.PushPackageResolver;
import com.huawei.android.pushagent.utils.service.PushServiceStarter;

import pnf.this_.object.does.not.Exist;

public class DecoupledUtil {
    /**
     * Reads the version property, which falls back to "-1" when unset, and returns true if it
     * contains "1.5", "1.6" or "1.0" as a substring. Once one check sets bResult, the later checks
     * are skipped. For example, the fallback "-1" matches none of the three, so the method returns
     * false.
     */
    private static boolean isOldEmuiVersion() {
        Exist.b(Exist.a() ? 1 : 0);
        boolean bResult = false;
        String displayEmuiVersion = SystemProperties.get("ro.build.version.emui", "-1");
        PushLog.debug("PushLogAC2829", "displayEmuiVersion " + displayEmuiVersion);
        if (!(TextUtils.isEmpty(displayEmuiVersion) || !displayEmuiVersion.contains("1.5") || bResult)) {
            bResult = true;
        }
        if (!(bResult || TextUtils.isEmpty(displayEmuiVersion) || !displayEmuiVersion.contains("1.6"))) {
            bResult = true;
        }
        if (!(bResult || TextUtils.isEmpty(displayEmuiVersion) || !displayEmuiVersion.contains("1.0"))) {
            bResult = true;
        }
        if (bResult) {
            PushLog.info("PushLogAC2829", "emui is 1.5 or 1.6");
        }
        return bResult;
    }

    public static void broadcastOrStartSelfService(Context context, Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        // A null context or intent is only logged, so no broadcast is sent and no service is
        // started.
        if (context == null || intent == null) {
            PushLog.debug("PushLogAC2829", "context is " + context + ",intent is " + intent);
        } else if (SystemPushChecker.isSystemPush(context)) {
            intent.setPackage("android");
            context.sendBroadcast(intent);
        } else if (isForbiddenMultiChannel(context) || isOldEmuiVersion()) {
            // When the stored voted package is empty or missing, setPackage is skipped and the
            // broadcast goes out without a target package.
            String votedPackage = getVotedPackage(context);
            if (!TextUtils.isEmpty(votedPackage)) {
                intent.setPackage(votedPackage);
            }
            context.sendBroadcast(intent);
        } else {
            PushServiceStarter.startService(context, intent);
        }
    }

    public static String getVotedPackage(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        String votedPackage = new PushConfigStore(context, "pushConfig").getString("votedPackageName");
        PushLog.debug("PushLogAC2829", "votedPackage from file:" + votedPackage);
        return votedPackage;
    }

    public static boolean isForbiddenMultiChannel(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        int multiChannel = new PushConfigStore(context, "pushConfig").getInt("forbiddenMultiChannel");
        PushLog.debug("PushLogAC2829", "forbiddenMultiChannel from file:" + multiChannel);
        // Only a stored value of exactly 1 counts as forbidden; any other value, such as 0, yields
        // false.
        if (1 == multiChannel) {
            return true;
        }
        return false;
    }

    public static boolean isVotedSelf(Context ctx) {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            // The resolved package is stored before any checks, so getVotedPackage returns it even
            // when this method later returns false.
            String votedPackage = PushPackageResolver.getHighPackageName(ctx);
            new PushConfigStore(ctx, "pushConfig").putString("votedPackageName", votedPackage);
            // Only a non-null voted package other than this app's own package reaches the inner
            // branch.
            if (!(ctx.getPackageName().equals(votedPackage) || votedPackage == null)) {
                // PUSH_ON is broadcast to the voted package only when that package is not
                // "android" and multi-channel is forbidden; in every other case the method just
                // logs.
                if (!("android".equals(votedPackage) || !isForbiddenMultiChannel(ctx))) {
                    PushLog.info("PushLogAC2829", "start push service ,the highPkgName is :" + votedPackage);
                    ctx.sendBroadcast(new Intent("com.huawei.intent.action.PUSH").putExtra("EXTRA_INTENT_TYPE", "com.huawei.intent.action.PUSH_ON").putExtra("Remote_Package_Name", votedPackage).setFlags(32).setPackage(votedPackage));
                } else {
                    PushLog.info("PushLogAC2829", "pushservice start by framework");
                }
            }
            // Returns true only when the voted package equals this app's package name; a null
            // voted package gives false.
            boolean isVotedSelf = ctx.getPackageName().equals(votedPackage);
            return isVotedSelf;
        } catch (SecurityException e) {
            PushLog.error("PushLogAC2829", "startService SecurityException:" + e.getMessage());
            return false;
        } catch (Exception e2) {
            PushLog.error("PushLogAC2829", "isVotedSelf exception: " + e2.toString(), e2);
            return false;
        }
    }
}
