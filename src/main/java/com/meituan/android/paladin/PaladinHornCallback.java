/*
 * Applies a remote JSON configuration pushed through the horn callback to the PaladinManager
 * singleton. The "customer" object supplies enable, shutDown and ratio, which go into a
 * PaladinConfig and are then copied onto the manager, and its executor is shut down when reporting
 * is disabled or shutDown is set. For example,
 * {"customer":{"enable":true,"shutDown":false,"ratio":0.5}} sets enable to true and ratio to 0.5
 * and keeps the executor running. A malformed response throws inside the try and leaves the
 * manager unchanged.
 */
package com.meituan.android.paladin;

import com.meituan.android.common.horn.HornCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class PaladinHornCallback implements HornCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onChanged(boolean isReplace, String response) {
        if (PaladinManager.getInstance().debug) {
            PaladinLogger.log(response);
        }

        try {
            JSONObject object = new JSONObject(response);
            JSONObject customer = object.optJSONObject("customer");
            // Without a "customer" object the current manager settings stay as they are.
            if (customer == null) {
                return;
            }
            PaladinConfig paladinConfig = new PaladinConfig();
            // optBoolean returns false for a missing key, so a response without "enable" disables
            // reporting and shuts the executor down.
            paladinConfig.enable = customer.optBoolean("enable");
            paladinConfig.shutDown = customer.optBoolean("shutDown");
            // optDouble returns NaN for a missing or non-numeric value, and that NaN reaches
            // manager.ratio when enable is true.
            double ratio = customer.optDouble("ratio");
            // Repeats the patch check of PaladinConfig.setRatio with the same method id, so a
            // patch of that setter also applies here.
            Object[] ratioArgs = {new Double(ratio)};
            ChangeQuickRedirect configRedirect = PaladinConfig.changeQuickRedirect;
            if (PatchProxy.isSupport(ratioArgs, paladinConfig, configRedirect, false,
                    "978a66dbd19b4b6ee1b4ac30dda6bcd3", 4611686018427387904L)) {
                PatchProxy.accessDispatch(ratioArgs, paladinConfig, configRedirect, false,
                        "978a66dbd19b4b6ee1b4ac30dda6bcd3");
            } else {
                paladinConfig.ratio = ratio;
            }

            PaladinManager manager = PaladinManager.getInstance();
            Object[] managerArgs = {paladinConfig};
            ChangeQuickRedirect managerRedirect = PaladinManager.changeQuickRedirect;
            // If a patch claims the manager's config handler, none of the assignments below run.
            if (PatchProxy.isSupport(managerArgs, manager, managerRedirect, false,
                    "24904b6e256445f6d397b53dc09cd04f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(managerArgs, manager, managerRedirect, false,
                        "24904b6e256445f6d397b53dc09cd04f");
            } else {
                if (manager.debug) {
                    PaladinLogger.log("execute PaladinManager.hornCallBack:" + paladinConfig.toString());
                }
                manager.enable = paladinConfig.enable;
                // taskLimit is not read from the response, so it stays 0 and this branch keeps the
                // manager's current limit.
                if (paladinConfig.taskLimit >= PaladinConstants.MIN_TASK_LIMIT) {
                    manager.taskLimit = paladinConfig.taskLimit;
                }
                // When disabled, the ratio is left untouched; when enabled with shutDown, the
                // executor stops but enable and ratio are still updated.
                if (!paladinConfig.enable) {
                    if (manager.executor != null) {
                        manager.executor.shutdown();
                    }
                } else {
                    if (paladinConfig.shutDown && manager.executor != null) {
                        manager.executor.shutdown();
                    }
                    manager.ratio = paladinConfig.ratio;
                }
            }
        } catch (Exception e) {
            // 配置解析失败时忽略
        }
    }
}
