/*
 * Opens a WeChat mini program for a view: the constructor builds one IWXAPI handle from the view's
 * activity and the WeChat app key read by EPManifestUtil, and opeanWXMiniProgram reuses that
 * handle for each launch request. The view reference is held until onDestroy clears it; onPause
 * and onHiddenChanged do nothing.
 */
package com.meituan.epassport.thirdparty.miniprogram;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.thirdparty.EPManifestUtil;
import com.meituan.epassport.base.thirdparty.miniprogram.IEPassportWXMiniProgramPresenter;
import com.meituan.epassport.base.thirdparty.miniprogram.IEPassportWXMiniProgramView;
import com.meituan.epassport.base.utils.LifecycleUtils;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class EPassportWXMiniProgramPresenter implements IEPassportWXMiniProgramPresenter {


    static {
        Paladin.record(2435364539027094156L);
    }
    /**
     * Shared by every method here: when PatchProxy.isSupport reports a replacement for a method,
     * the call goes through accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public IEPassportWXMiniProgramView mMiniProgramView;
    public IWXAPI wxApi;

    public EPassportWXMiniProgramPresenter(final IEPassportWXMiniProgramView mMiniProgramView) {
        if (PatchProxy.isSupport(new Object[]{mMiniProgramView},this,changeQuickRedirect,false,"d875672f009480c89776e9d946dcb6cd",6917529027641081856L)){
            PatchProxy.accessDispatch(new Object[]{mMiniProgramView},this,changeQuickRedirect,false,"d875672f009480c89776e9d946dcb6cd");
        }else{
            // The view's activity supplies both the SDK context and the app key below, so a null
            // view fails here with an explicit message rather than at the getFragmentActivity
            // call.
            if (mMiniProgramView == null) {
                throw new NullPointerException("IEPassportLoginView is null");
            }
            this.mMiniProgramView = mMiniProgramView;
            // The key is read through the application context while the handle is built on the
            // activity itself; the false argument turns off the SDK's signature check.
            this.wxApi = WXAPIFactory.createWXAPI(this.mMiniProgramView.getFragmentActivity(), EPManifestUtil
                    .getWeiXinAppKey(this.mMiniProgramView.getFragmentActivity().getApplicationContext()), false);
        }
    }

    @Override
    public void opeanWXMiniProgram(String userName, String path, int miniprogramType) {
        if (PatchProxy.isSupport(new Object[]{userName,path,miniprogramType},this,changeQuickRedirect,false,"bc9675cb402b8cdaa0c1091a9111b4f8",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{userName,path,miniprogramType},this,changeQuickRedirect,false,"bc9675cb402b8cdaa0c1091a9111b4f8");
        }else{
            // When LifecycleUtils reports the activity as finishing, nothing is sent and no toast
            // is shown.
            if (LifecycleUtils.isActivityFinish(mMiniProgramView.getFragmentActivity())) {
                return;
            }
            IWXAPI wxApi = this.wxApi;
            // Without WeChat installed no request is built; the user instead sees a toast asking
            // them to install WeChat first.
            if (wxApi.isWXAppInstalled()) {
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = userName; // 填小程序原始id
                req.path = path;            // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = miniprogramType;// 可选打开 开发版，体验版和正式版
                // Nothing is read back here; sendReq only hands the request to the WeChat app.
                wxApi.sendReq(req);
            } else {
                if (mMiniProgramView != null) {
                    ToastUtil.show(mMiniProgramView.getFragmentActivity(), "请先安装微信");
                }
            }
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    @Override
    public void onDestroy() {
        // Drops the view so the presenter no longer holds its activity; the WeChat handle itself
        // is kept.
        mMiniProgramView = null;
    }
}
