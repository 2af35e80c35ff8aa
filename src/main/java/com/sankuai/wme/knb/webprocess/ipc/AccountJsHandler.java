/*
 * Serves the account-related JS bridge calls from web pages: login, logout, location, user info
 * and fingerprint. Login and logout go through the static methods. In the web process, those
 * methods forward the call synchronously by RemoteCall to the same-named method in the other
 * process, and there UserCenter2 decides what happens. User info and fingerprint are read through
 * AccountIpcBridge and returned at once through the delegate's successCallback, while location is
 * handed to IpcLocationHandler. Every method first asks PatchProxy whether a patch should run in
 * place of its body.
 */
package com.sankuai.wme.knb.webprocess.ipc;

import android.content.Context;

import com.dianping.titans.js.IJSHandlerDelegate;
import com.dianping.titans.js.JsBridgeResult;
import com.dianping.titansmodel.TTFingerprint;
import com.dianping.titansmodel.TTResult;
import com.dianping.titansmodel.TTUserInfo;
import com.dianping.titansmodel.apimodel.GetFingerprintTitans;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.passport.login.WMECustomLoginActivity;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wm.webview.multipro.core.MethodName;
import com.sankuai.wm.webview.multipro.core.RemoteCall;
import com.sankuai.wm.webview.multipro.utils.MultiProcessUtils;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.knb.KnbJsPerformer;

import java.io.Serializable;

import org.json.JSONObject;

public class AccountJsHandler extends KnbJsPerformer {

  
  /**
   * Hook passed to every PatchProxy check in this class, static and instance alike, so a loaded
   * patch can take over any method.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  static {
    Paladin.record(-4873162765311580892L);
  }

  @Override
  public void login(IJSHandlerDelegate<TTResult> handlerDelegate) {
    if(PatchProxy.isSupport(new Object[]{handlerDelegate}, this, changeQuickRedirect, false, "40612456726436a76096d3e164fbe29e", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{handlerDelegate}, this, changeQuickRedirect, false, "40612456726436a76096d3e164fbe29e");
    } else {
      // Uses the page's context to reach the same static routing that the IPC side calls. No
      // callback on the delegate is ever invoked, so the page gets no result here.
      login(handlerDelegate.getContext());
    }
  }

  @Override
  public void getLocation(JSONObject jsonObject, IJSHandlerDelegate<JsBridgeResult> handlerDelegate) {
    if(PatchProxy.isSupport(new Object[]{jsonObject, handlerDelegate}, this, changeQuickRedirect, false, "93bb313d61a19bd7584cfd358a245694", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{jsonObject, handlerDelegate}, this, changeQuickRedirect, false, "93bb313d61a19bd7584cfd358a245694");
    } else {
      // The delegate is passed along, so IpcLocationHandler both performs the request and answers
      // the page.
      IpcLocationHandler.requestLocation(jsonObject, handlerDelegate);
    }
  }

  @Override
  public void getUserInfo(IJSHandlerDelegate<TTUserInfo> handlerDelegate) {
    if(PatchProxy.isSupport(new Object[]{handlerDelegate}, this, changeQuickRedirect, false, "2a3bfbe1155f1cab0d854e1ce58722e9", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{handlerDelegate}, this, changeQuickRedirect, false, "2a3bfbe1155f1cab0d854e1ce58722e9");
    } else {
      // Filled and returned straight away with no failure path: unionId is the device session id,
      // and userId and token come from AccountIpcBridge.
      final TTUserInfo userInfo = new TTUserInfo();
      userInfo.unionId = DeviceInfo2.getSessionId();
      userInfo.userId = AccountIpcBridge.getAccId();
      userInfo.token = AccountIpcBridge.getToken();
      handlerDelegate.successCallback(userInfo);
    }
  }

  @Override
  public void getFingerprint(GetFingerprintTitans titansModel, IJSHandlerDelegate<TTFingerprint> handlerDelegate) {
    if(PatchProxy.isSupport(new Object[]{titansModel, handlerDelegate}, this, changeQuickRedirect, false, "d8b872969532ca196ba41c681955b0cc", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{titansModel, handlerDelegate}, this, changeQuickRedirect, false, "d8b872969532ca196ba41c681955b0cc");
    } else {
      final TTFingerprint fingerprint = new TTFingerprint();
      // Whatever AccountIpcBridge returns is passed back through successCallback, with no check.
      fingerprint.fingerprint = AccountIpcBridge.getFingerPrint();
      handlerDelegate.successCallback(fingerprint);
    }
  }

  @Override
  public void logout(IJSHandlerDelegate<TTResult> handlerDelegate) {
    if(PatchProxy.isSupport(new Object[]{handlerDelegate}, this, changeQuickRedirect, false, "50bf4825201841a2ac5a690ecaa1f90c", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{handlerDelegate}, this, changeQuickRedirect, false, "50bf4825201841a2ac5a690ecaa1f90c");
    } else {
      // Same shape as login: delegates to the static method, and the delegate's callbacks are not
      // used.
      logout(handlerDelegate.getContext());
    }
  }

  @MethodName("login")
  public static void login(Context context) {
    if(PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "de0e60a136cb183a6951bdf5a113f919", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "de0e60a136cb183a6951bdf5a113f919");
    } else if(MultiProcessUtils.isWebProcess()) {
      // Runs only in the web process: the call is sent to this class in the other process, where
      // isWebProcess is false and the local branch runs.
      RemoteCall remoteCall = createRemoteCall();
      // Must match the @MethodName("login") value so the receiving side can find this method.
      remoteCall.methodName = "login";
      // Blocks until the other process answers. The context is the only parameter, and the null
      // result is ignored.
      remoteCall.addParam(context).invokeSync((Serializable) null);
    } else {
      // Main-process branch: a logged-in account is logged out with code 4; otherwise the custom
      // login screen opens.
      if(UserCenter2.isLogin()) {
        UserCenter2.logoutCurrentAccount(context, 4);
      } else {
        // The login screen is started from the application context, not from the context that was
        // passed in.
        AccountManager2.getInstance();
        // 有特别的进账户登录逻辑
        WMECustomLoginActivity.startActivity(AppEnv.getAppContext());
      }
    }
  }

  @MethodName("logout")
  public static void logout(Context context) {
    if(PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "119d134916b2beaf1d3260fe2f4a9955", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "119d134916b2beaf1d3260fe2f4a9955");
    } else if(MultiProcessUtils.isWebProcess()) {
      RemoteCall remoteCall = createRemoteCall();
      // Must match @MethodName("logout") for the remote dispatch to find this method.
      remoteCall.methodName = "logout";
      remoteCall.addParam(context).invokeSync((Serializable) null);
    } else {
      if(UserCenter2.isLogin()) {
        UserCenter2.logoutCurrentAccount(context, 4);
      } else {
        AccountManager2.getInstance();
        // 有特别的进账户登录逻辑
        WMECustomLoginActivity.startActivity(AppEnv.getAppContext());
      }
    }
  }

  private static RemoteCall createRemoteCall() {
    if(PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "82bafa0f9a046f5ca4fa2b3fc3493f64", 4611686018427387904L)) {
      return (RemoteCall) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "82bafa0f9a046f5ca4fa2b3fc3493f64");
    } else {
      // Targets this class only; callers set methodName and any params before invoking.
      return RemoteCall.create().setClass(AccountJsHandler.class);
    }
  }
}
