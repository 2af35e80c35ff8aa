/*
 * Answers the script side's environment query: getEnv refreshes the screen metrics held by
 * ScreenUtils from the current Recce context, then builds a fresh EnvInfo from that same context
 * and returns its JSON text as bytes.
 */
package com.meituan.android.recce.common.bridge.env;

import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.bridge.CustomApi;
import com.meituan.android.recce.bridge.RecceInterface;
import com.meituan.android.recce.utils.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EnvModule extends CustomApi {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8330431966769193705L);
    }

    @RecceInterface(paramsList = {}, resultList = {"os", "os.ANDROID","osVersion","device","appName", "appVersion","recceVersion",
            "displayWidth","displayHeight","userId","uuid","pixelRatio","appLayoutDirection","recceNetEnv"})
    public byte[] getEnv(){
        // If PatchProxy reports a replacement for this method, the call is routed there and its
        // result is returned instead of running the body.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "354bdc1ff83d8bccfe9a3c6abbcf0f2c", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "354bdc1ff83d8bccfe9a3c6abbcf0f2c");
        }
        Log.d("Recce-Android", "RecceEnv2");
        initScreenMetrics();
        // A new EnvInfo is built on every call, so nothing is cached between calls; getBytes()
        // with no argument encodes in the platform default charset.
        return new EnvInfo(getRecceContext()).toJson().toString().getBytes();
    }

    private void initScreenMetrics(){
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "168de1574c88436c3e2cdee08aaed251", 4611686018427387904L)) {
          PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "168de1574c88436c3e2cdee08aaed251");
          return;
      }
      ScreenUtils.initScreenMetrics(getRecceContext());
    }
}
