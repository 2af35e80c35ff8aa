/*
 * Starts the Recce web component for this app. It records the app name in AppInfo2 before the base
 * init runs, then registers a CashierBridge info provider that reads ids and tokens from the app
 * environment. Finally it prefetches the offline resource for the cashier page with the same
 * context.
 */
package com.sankuai.eh.component.recce.wme;

import android.content.Context;

import com.meituan.android.cashier.bridge.BridgeInfoProvider;
import com.meituan.android.cashier.bridge.CashierBridge;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.offline.RecceOfflineManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.eh.component.recce.WebComponentInit;
import com.sankuai.eh.component.service.AppInfo2;
import com.sankuai.eh.component.service.env.BaseEnvironment;
import com.sankuai.eh.component.service.tools.EHTrace;
import com.sankuai.eh.component.service.utils.ConfigUtils;

import java.util.HashMap;

public class WMERecceComponentInit extends WebComponentInit {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-1819471553149440839L);
  }

  @Override
  public final void init(Context context) {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(
        objArr,
        this,
        changeQuickRedirect2,
        false,
        "5cd00c03debb1d2a0dbacb3babf2fdcd",
        4611686018427387904L)) {
      // Unlike the other guarded methods, this dispatch path does not return, so the base init,
      // bridge registration and prefetch still run after it.
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5cd00c03debb1d2a0dbacb3babf2fdcd");
    } else {
      HashMap hashMap = new HashMap();

      // Identifies this app to the shared component code through AppInfo2.
      hashMap.put("app_name", "waimai_e_android");
      AppInfo2.setAppInfo(hashMap);
    }
    super.init(context);
    EHTrace.log("WMERecceComponentInit init...");
    registerCashierBridge();
    // Runs after the bridge is registered, with the same context that was passed to init.
    RecceOfflineManager.prefetchResourceLegacy(
        context, "wasai_pay_business_icashier_recce", "");
  }

  private void initAppInfo() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(
        objArr,
        this,
        changeQuickRedirect2,
        false,
        "5cd00c03debb1d2a0dbacb3babf2fdcd",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5cd00c03debb1d2a0dbacb3babf2fdcd");
    } else {
      HashMap hashMap = new HashMap();

      hashMap.put("app_name", "waimai_e_android");
      AppInfo2.setAppInfo(hashMap);
    }
  }

  /**
   * A new provider is created and handed to CashierBridge on each call.
   */
  private void registerCashierBridge() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(
        objArr,
        this,
        changeQuickRedirect2,
        false,
        "d481a76ef17232f38a68bc33a9c9aa4a",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d481a76ef17232f38a68bc33a9c9aa4a");
      return;
    }
    CashierBridge.register(
        new BridgeInfoProvider() {
          // Read once when the provider is created; later environment changes are not seen through
          // this field.
          public final BaseEnvironment env = AppInfo2.getEnvironment();

          @Override
          public final String getAppId() {
            // Every getter returns an empty string instead of failing when no environment was
            // available.
            return this.env != null ? this.env.getAppId() : "";
          }

          @Override
          public final String getUserId() {
            // The user id and token come from ConfigUtils rather than from the environment, but
            // they are still returned as empty strings when no environment was available at
            // registration.
            return this.env != null ? ConfigUtils.getUserId() : "";
          }

          @Override
          public final String getToken() {
            return this.env != null ? ConfigUtils.getToken() : "";
          }

          @Override
          public final String getCityId() {
            return this.env != null ? this.env.getCityId() : "";
          }

          @Override
          public final String getChannel() {
            return this.env != null ? this.env.getChannel() : "";
          }
        });
  }
}
