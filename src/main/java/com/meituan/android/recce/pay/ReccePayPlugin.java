/*
 * Declares a plugin with a fixed name, the version from BuildConfig.VERSION_NAME and a list of
 * supported containers. Each getViewManagers call hands the host one new
 * AutoChangeNumberViewManager, and init does no work.
 */
package com.meituan.android.recce.pay;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.plugin.BaseReccePlugin;
import com.meituan.android.recce.pay.view.autochangetext.AutoChangeNumberViewManager;
import com.meituan.android.recce.views.base.viewmanager.RecceViewManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class ReccePayPlugin extends BaseReccePlugin {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2830678556149410833L);
    }

    /**
     * getSupportedContainers returns this same array instance on every call, so a change made
     * through one caller's reference is seen by all later callers.
     */
    public static final String[] SUPPORTED_CONTAINERS = {"neo", "ehc", "recce", "bizpay", "mtb_container", "container"};

    @Override
    public String getPluginName() {
        return "PayPlugin";
    }

    @Override
    public String getPluginVersion() {
        // Follows VERSION_NAME in this package's BuildConfig, so the plugin version changes with
        // that constant.
        return BuildConfig.VERSION_NAME;
    }

    @Override
    public String[] getSupportedContainers() {
        return SUPPORTED_CONTAINERS;
    }

    @Override
    public void init(Context context) {

    }

    /*
     * 以下是需要注册的 Component
     * */
    @Override
    public List<RecceViewManager> getViewManagers(RecceContext2 recceContext) {
        Object[] objArr = {recceContext};
        ChangeQuickRedirect changeQuickRedirect = ReccePayPlugin.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6fa162ba6e04e5eea901cca86e498f5f", 4611686018427387904L)) {
            return (List<RecceViewManager>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6fa162ba6e04e5eea901cca86e498f5f");
        }
        // A new list and a new manager are built on each call, so separate calls never share a
        // manager instance.
        List<RecceViewManager> viewManagers = new ArrayList<>();
        viewManagers.add(new AutoChangeNumberViewManager());
        return viewManagers;
    }
}
