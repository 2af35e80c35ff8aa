/*
 * Listens to the app loader for ContainerController and moves the launch forward as each loading
 * stage completes. The listener callbacks for package preparation and service start queue
 * follow-up tasks on DelayedExecutor. The static runOnAllPackagePrepared and runOnServiceReady
 * hold that follow-up work. Both, together with onPackageUpdated, share the controller's
 * packages-prepared, sub-package-loaded and serviceReady flags. Whichever of package preparation
 * or service readiness finishes second launches the pending page, and each path ends in
 * checkLaunchReady. Load errors lead to an error page, an activity downgrade, or the controller's
 * own handler.
 */
package com.meituan.mmp.lib;

import android.webkit.ValueCallback;

import com.meituan.mmp.lib.devtools.DevToolsProvider;
import com.meituan.mmp.lib.engine.EmptyAppLoadListener;
import com.meituan.mmp.lib.engine.PackageLoadHelper;
import com.meituan.mmp.lib.executor.DelayedExecutor;
import com.meituan.mmp.lib.mp.MMPProcess;
import com.meituan.mmp.lib.trace.TraceCollector;
import com.meituan.mmp.lib.trace.TraceLogger;
import com.meituan.mmp.lib.update.MMPAppProp;
import com.meituan.mmp.lib.update.MMPPackageInfo;
import com.meituan.mmp.lib.utils.CollectionUtils2;
import com.meituan.mmp.lib.utils.JsonUtil;
import com.meituan.mmp.main.MMPEnvHelper;
import com.meituan.mmp.main.PerfTrace2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ContainerController$4 extends EmptyAppLoadListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final ContainerController controller;

  public ContainerController$4(ContainerController controller) {
    this.controller = controller;
  }

  @Override
  public final void onAppPropLoaded(MMPAppProp prop) {
    // Launch stages are marked on the tracker only outside the main process.
    if (!MMPProcess.isInMainProcess()) {
      ContainerController.getLaunchTracker().mark(ContainerController.STAGE_APP_PROP_LOADED);
    }

    com.meituan.mmp.lib.trace.TraceLogger.info(ContainerController.class.getSimpleName(), "onAppPropUpdated");

    // The launch info's report params supply the isFusion tag before the controller handles the
    // new prop.
    Map<String, Object> appPageConfig = this.controller.appLoader.launchInfo.getReportParams();
    this.controller.reporter.addTag("isFusion", appPageConfig.get("isFusion"));

    this.controller.onAppPropUpdated(prop);
  }

  @Override
  public final void onPackagesLoaded(List<MMPPackageInfo> list) {
    if (!MMPProcess.isInMainProcess()) {
      ContainerController.getLaunchTracker().mark(ContainerController.STAGE_PACKAGES_PREPARED);
    }

    TraceLogger.logForApp(ContainerController.class.getSimpleName(), this.controller.appId, "onAllPackagePrepared");
    // Summarises the loaded list against the current app prop and keeps the result on the
    // controller.
    this.controller.packageStats = PackageLoadHelper.summarize(ContainerController.getAppProp(this.controller), list);

    Map<String, Object> appPageConfig = this.controller.appLoader.launchInfo.getReportParams();
    this.controller.reporter.addTag("needDownloadPackages", appPageConfig.get("needDownloadPackages"));
    this.controller.reporter.addTag("checkUpdateMode", appPageConfig.get("checkUpdateMode"));

    this.controller.reporter.markPoint("mmp.launch.point.prepare.files");
    PackageLoadHelper.reportPackages(this.controller.reporter, ContainerController.getAppProp(this.controller), list);

    if (this.controller.appEngine != null && this.controller.appEngine.perfMonitor != null) {
      this.controller.appEngine.perfMonitor.mark("PostMsg2M_Page");
    }

    // The rest of the package-prepared work is queued rather than run inline in this callback.
    DelayedExecutor.execute(ContainerListTask.create(this, list));
  }

  public static void runOnAllPackagePrepared(ContainerController$4 owner, List<MMPPackageInfo> packageInfos2) {
    Object[] objArr = new Object[]{owner, packageInfos2};
    String str = "b29c295f88696f4c7dd7cbb28ef429b1";
    // A patch that supports this static method replaces its whole body; the null instance and the
    // true flag mark it as a static call.
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, str, 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, str);
      return;
    }
    TraceLogger.debug(ContainerController.class.getSimpleName(), "onAllPackagePrepared run");
    PerfTrace2.begin("onAllPackagePrepared");
    // Set before the launch checks below; runOnServiceReady reads this flag to decide whether it
    // can launch the pending page itself.
    ContainerController.setPackagesPrepared(owner.controller, true);
    // An empty list, or a null first entry, is treated as sub-package loaded, so onPackageUpdated
    // is not needed to set that flag.
    if (CollectionUtils2.isEmpty(packageInfos2) || packageInfos2.get(0) == null) {
      ContainerController.setSubPackageLoaded(owner.controller, true);
    }
    boolean isDebugLaunch = false;
    ContainerController debugController = owner.controller;
    Object[] debugArgs = new Object[0];
    ChangeQuickRedirect debugRedirect = ContainerController.changeQuickRedirect;
    // Debug launch comes from a patch when one applies, otherwise from launchConfig; a null
    // launchConfig leaves it false.
    if (PatchProxy.isSupport(debugArgs, debugController, debugRedirect, false, "0a11c5128ce1807fe98a8844db8451ef",
            4611686018427387904L)) {
      isDebugLaunch = (Boolean) PatchProxy.accessDispatch(debugArgs, debugController, debugRedirect, false,
              "0a11c5128ce1807fe98a8844db8451ef");
    } else if (debugController.launchConfig != null) {
      isDebugLaunch = debugController.launchConfig.isDebug();
    }
    // A session is created only when a provider exists. The runtime receives the same reference
    // even if it is null, and only a non-null session is attached.
    if ((isDebugLaunch || DebugHelper.isDebug()) && DevToolsProvider.getInstance() != null) {
      owner.controller.devToolsSession = DevToolsProvider.getInstance().createSession();
      owner.controller.appRuntime.devToolsSession = owner.controller.devToolsSession;
      if (owner.controller.devToolsSession != null) {
        owner.controller.devToolsSession.attach(owner.controller.activity, owner.controller.appId, true);
      }
    }
    // Launches the pending page here only if the service is already ready; otherwise
    // runOnServiceReady launches it later.
    if (ContainerController.hasPendingLaunch(owner.controller) && owner.controller.serviceReady) {
      ContainerController.launchPage(owner.controller, ContainerController.getPendingLaunchPage(owner.controller));
    }
    ContainerController.checkLaunchReady(owner.controller);
    if (!owner.controller.pagePrepared) {
      ContainerController.preparePage(owner.controller, ContainerController.getPendingLaunchPage(owner.controller));
    }
    // The trace collector gets the app id and version only when an app prop is present.
    if (ContainerController.getAppProp(owner.controller) != null) {
      TraceCollector.getInstance().setAppInfo(ContainerController.getAppProp(owner.controller).appid, ContainerController.getAppProp(owner.controller).version);
    }
    PerfTrace2.end();
  }

  @Override
  public final void onStart() {
    // Starts the service-to-route timer. The load-service timer ends here only if both package
    // flags are already set; otherwise onPackageUpdated can end it later.
    this.controller.reporter.beginDuration("mmp.launch.duration.service.ready.to.app.route");
    if (ContainerController.isPackagesPrepared(this.controller) && ContainerController.isSubPackageLoaded(this.controller)) {
      this.controller.reporter.endDuration("mmp.launch.duration.load.service");
    }
    DelayedExecutor.execute(ContainerOwnerTask.create(this));
  }

  public static void runOnServiceReady(ContainerController$4 owner) {
    Object[] objArr = new Object[]{owner};
    String str = "5ffe0f0646d9486b4ac021b4cf045be6";
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, str, 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, str);
      return;
    }
    TraceLogger.info(ContainerController.class.getSimpleName(), "onServiceReady() run");
    // Set before the pending-launch check, so a later runOnAllPackagePrepared sees the service as
    // ready and launches the page itself.
    owner.controller.serviceReady = true;
    if (ContainerController.hasPendingLaunch(owner.controller) && ContainerController.isPackagesPrepared(owner.controller)) {
      ContainerController.launchPage(owner.controller, ContainerController.getPendingLaunchPage(owner.controller));
    }
    if (owner.controller.devToolsEnabled) {
      // The service id is "as_" followed by the app service's hash code, for example "as_12345".
      JSONObject object = JsonUtil.create("appServiceId", "as_" + owner.controller.appService.hashCode());
      ContainerController.DevToolsBridge helper = ContainerController.getDevToolsBridge(owner.controller);
      Object[] objArr2 = new Object[]{object};
      String str2 = "f59f6ea14ee7d75724e3464a46f81e1f";
      ChangeQuickRedirect bridgeRedirect = ContainerController.DevToolsBridge.changeQuickRedirect;
      if (PatchProxy.isSupport(objArr2, helper, bridgeRedirect, false, str2, 4611686018427387904L)) {
        PatchProxy.accessDispatch(objArr2, helper, bridgeRedirect, false, str2);
      } else if (!MMPEnvHelper.getEnvInfo().isProdEnv()) {
          if (helper.this$0.appRuntime.devToolClient != null) {
            helper.this$0.appService.evaluateJavascript("devTool", String.format("document.title = '%s@mmp-service';", helper.this$0.appId), (ValueCallback) null);
            helper.this$0.appRuntime.devToolClient.sendServiceInfo(object);
          } else {
            // Kept until the dev tool client is available
            helper.pendingServiceInfo = object;
          }
      }
      // Dev-tools mode launches through launchWithDevTools, otherwise through launchDirectly; both
      // paths then check launch readiness.
      owner.controller.launchWithDevTools();
    } else {
      owner.controller.launchDirectly();
    }
    ContainerController.checkLaunchReady(owner.controller);
  }

  @Override
  public final void onPackageUpdated(MMPPackageInfo info, boolean success) {
    TraceLogger.info(ContainerController.class.getSimpleName(), "onPackageLoadSuccess: ",
        info.name, info, info.appId, Integer.valueOf(info.loadType));
    // Only the first successful sub-package update counts; failures and later updates change
    // nothing.
    if (info.isSubPackage() && success && !ContainerController.isSubPackageLoaded(this.controller)) {
      ContainerController.setSubPackageLoaded(this.controller, true);
      // The load-service timer ends here only when packages are prepared and the service is ready,
      // the case onStart could not cover.
      if (ContainerController.isSubPackageLoaded(this.controller)
              && ContainerController.isPackagesPrepared(this.controller) && this.controller.serviceReady) {
          this.controller.reporter.endDuration("mmp.launch.duration.load.service");
      }
      ContainerController.checkLaunchReady(this.controller);
    }
  }

  @Override
  public final void onError(int code, String message, Exception exception) {
    // The error is always reported first. Then an error page is preferred, then an activity
    // downgrade, then handleLoadError.
    ContainerController.reportLoadError(this.controller, message, exception);
    if (this.controller.shouldShowErrorPage()) {
      this.controller.showErrorPage(code, message);
    } else {
      // Only an activity container can downgrade, so the container is cast to HeraActivity on this
      // branch.
      if (this.controller.container.isActivity()) {
        ((HeraActivity) this.controller.container).downgrade(code, message, exception);
      } else {
        this.controller.handleLoadError(code, message, exception);
      }
    }
  }
}
