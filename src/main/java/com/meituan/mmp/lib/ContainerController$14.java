/*
 * Runs when the page can drop its loading view and, in debug builds, shows developer aids. The
 * loading view is hidden when a config flag forces it, or when the app config's hidePageLoading
 * value (or a patch's answer) is "fp". Each hide is followed by onLoadingHidden. In debug mode a
 * toast marks a built-in main package. A debug panel is then built by reflection, filled with
 * launch-intent values and version info, and shown on the activity.
 */
package com.meituan.mmp.lib;

import android.content.Context;

import com.meituan.mmp.lib.config.AppConfig;
import com.meituan.mmp.lib.config.ConfigHelper;
import com.meituan.mmp.lib.devtools.DebugPanel;
import com.meituan.mmp.lib.mp.MMPProcess;
import com.meituan.mmp.lib.utils.IntentParamUtil;
import com.meituan.mmp.lib.utils.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.InvocationTargetException;

public final class ContainerController$14 implements Runnable {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final ContainerController controller;

  public ContainerController$14(ContainerController controller) {
    this.controller = controller;
  }

  @Override
  public final void run() {

    if (!ConfigHelper.isForceHidePageLoading()) {
      AppConfig appConfig = this.controller.appRuntime.appConfig;
      // Without a patch, a missing hidePageLoading key defaults to "fp", so the view is hidden
      // unless the config names some other value.
      Object[] configArgs = new Object[0];
      ChangeQuickRedirect configRedirect = AppConfig.changeQuickRedirect;
      // A hot patch may supply the hidePageLoading decision instead of the app config
      if (PatchProxy.isSupport(configArgs, appConfig, configRedirect, false, "dbd0c11089a2eb70fd479657db2d92f6",
              4611686018427387904L)
              ? ((Boolean) PatchProxy.accessDispatch(configArgs, appConfig, configRedirect, false,
              "dbd0c11089a2eb70fd479657db2d92f6")).booleanValue()
              : appConfig.configJson.optString("hidePageLoading", "fp").equals("fp")) {
        ContainerController.hideLoadingView(this.controller);
        ContainerController.onLoadingHidden(this.controller);
      }
    } else {
      ContainerController.hideLoadingView(this.controller);
      ContainerController.onLoadingHidden(this.controller);
    }

    if (DebugHelper.isDebug()) {
      if (ContainerController.getAppProp(this.controller).mainPackage.isInner) {
        ToastUtils.show("使用内置包");
      }

      Object[] objArr = new Object[0];
      // If a patch takes over the debug-panel step, it runs and this method returns; the
      // built-in-package toast has already been shown by then.
      if (PatchProxy.isSupport(objArr, this.controller, ContainerController.changeQuickRedirect, false, "28ddcc55120584b6ad43f56c04c8a9dc",
              4611686018427387904L)) {
        PatchProxy.accessDispatch(objArr, this.controller, ContainerController.changeQuickRedirect, false, "28ddcc55120584b6ad43f56c04c8a9dc");
        return;
      }
      DebugPanel debugView = null;
      try {
        // The debug view only exists in dev builds, so it is loaded reflectively
        debugView = (DebugPanel) Class.forName("com.meituan.mmp.dev.devtools.ui.DebugView").getDeclaredConstructor(new Class[]{Context.class}).newInstance(new Object[]{this.controller.activity});
      } catch (ClassNotFoundException | IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e) {
        // Any reflection failure is only printed; debugView stays null and the panel is skipped.
        e.printStackTrace();
      }
      if (debugView != null) {
        // Both values come from the launch intent and are handed to the panel before it is shown.
        String checkUpdateUrl = IntentParamUtil.getString(this.controller.getLaunchIntent(), "checkUpdateUrl");
        debugView.setDescription(IntentParamUtil.getString(this.controller.getLaunchIntent(), "description"));
        debugView.setCheckUpdateUrl(checkUpdateUrl);
        MMPProcess currentProcess = MMPProcess.getCurrentProcess();
        // Builds three lines: the process label, the business app version and the SDK version;
        // with no current process the label becomes "MMP[]".
        debugView.setVersionInfo("MMP[" + ((currentProcess == null) ? "" : currentProcess.getShortName()) + "]\n业务:" + this.controller.appEngine
                .getAppVersion() + "\n基础库:" + this.controller.appEngine.packageConfig.mmpSdk.version);
        debugView.show(this.controller.activity);
      }
    }
  }
}
