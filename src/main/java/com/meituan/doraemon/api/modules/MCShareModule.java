/*
 * Exposes one callable method, share. It reads title, desc, url, image, channels and an optional
 * mini program id and path from the argument map, packs them into an MCShareInfo and hands that to
 * the share adapter registered in APIEnviroment. The caller's callback goes to the adapter and is
 * also kept in shareCallback, so onActivityResult can answer it. onActivityResult maps the
 * returned intent and result code to success, cancel or an error, then drops the callback.
 * onDestroy also drops it, so a result arriving after destruction is ignored.
 */
package com.meituan.doraemon.api.modules;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.basic.APIEnviroment;
import com.meituan.doraemon.api.basic.ErrorCodeMsg;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentMap;
import com.meituan.doraemon.api.basic.IModuleResultCallback;
import com.meituan.doraemon.api.basic.MCBaseModule;
import com.meituan.doraemon.api.basic.MCContext;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.share.IShareAdapter;
import com.meituan.doraemon.api.share.MCShareInfo;

public class MCShareModule extends MCBaseModule {

    //input - desc|title|url|image|channels|miniProgram
    //desc为分享的描述文案
    //title为分享的标题
    //url为分享H5的链接
    //image为分享图片的URL
    //miniPrograme 微信小程序的跳转id和path,字段名取值为"id""path"
    private static final String METHOD_SHARE = "share";

    /**
     * Callback of the latest share call, set just before the adapter is invoked. A second share
     * call replaces it, so only the latest caller gets the activity result. It is null when no
     * result is pending.
     */
    private IModuleResultCallback shareCallback;

    static {
        b.a("be8cc5f9e57ed6110cdaeffb4256f3d1");
    }

    public MCShareModule(MCContext context) {
        super(context);
    }

    @Override
    @NonNull
    public String getModuleName() {
        return "MCShareModule";
    }

    @Override
    public void invoke(@NonNull String methodKey,final IModuleMethodArgumentMap methodArguments, IModuleResultCallback methodResultCallback) {
        int i = -1;
        // Matches on the hash first and confirms with equals, so a different key whose hash
        // happens to collide still falls to default with i left at -1.
        switch (methodKey.hashCode()){
            case 109400031:
                if(methodKey.equals(METHOD_SHARE)){
                    i = 0;
                }
        }
        switch (i){
            case 0:
                showShare(methodArguments,methodResultCallback);
                break;
            default:
                // Unknown keys answer the caller with a no-such-function error and are logged
                // under the module name.
                ErrorCodeMsg.notExistFunctionCallBack(methodKey,methodResultCallback);
                MCLog.codeLog(getModuleName(),"MethodKey:"+methodKey);
                break;
        }
    }

    private boolean isShareEnable(int supportFlag){
        boolean supportWxshare = false;
        boolean supportQQshare = false;
        boolean supportWeiboShare = false;
        boolean result = false;
        try {
            PackageManager packageManager = getCurrentActivity().getPackageManager();
            ApplicationInfo appInfo = packageManager.getApplicationInfo(getCurrentActivity().getPackageName(),
                    PackageManager.GET_META_DATA);
            if(appInfo.metaData.get("weixin_key")!=null){
                supportWxshare = true;
            }
            if(appInfo.metaData.get("tencent_qq_appid")!=null){
                supportQQshare = true;
            }
            if(appInfo.metaData.get("sina_weibo_key")!=null){
                supportWeiboShare = true;
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        switch (supportFlag){
            case 0:
                result = supportWxshare || supportQQshare || supportWeiboShare;
                break;
            case 1:
            case 2:
                result = supportWxshare;
                break;
            case 3:
            case 4:
                result = supportQQshare;
                break;
            case 5:
                result = supportWeiboShare;
                break;
            default:
                break;
        }
        return result;
    }

    private void showShare(final IModuleMethodArgumentMap methodArguments, IModuleResultCallback methodResultCallback){
        // A null argument map fails with a parameter error before the activity is even checked.
        if(methodArguments==null){
            ErrorCodeMsg.paramsErrorCallBack(methodResultCallback);
            return;
        }
        String desc = "",title = "",url = "",iconUrl = "",miniAppId = "",miniPath = "";
        // Sharing needs a live activity, both for the adapter call and as the host for the later
        // activity result.
        if (getCurrentActivity() == null) {
            MCLog.e("getCurrentActivity == null");
            ErrorCodeMsg.contextErrorCallBack(methodResultCallback);
            return;
        }
        if(methodArguments.hasKey("desc")){
            desc = methodArguments.getString("desc");
        }
        if(methodArguments.hasKey("title")){
            title = methodArguments.getString("title");
        }
        if(methodArguments.hasKey("url")){
            url = methodArguments.getString("url");
        }
        // title, desc and url all start as empty strings, so a missing key and an explicitly empty
        // value both fail here. image, channels and miniProgram are optional.
        if (TextUtils.isEmpty(desc) || TextUtils.isEmpty(title) || TextUtils.isEmpty(url)){
            MCLog.e("分享缺少必填参数title|desc|url");
            ErrorCodeMsg.paramsErrorCallBack(methodResultCallback);
            return;
        }
        if(methodArguments.hasKey("image")){
            iconUrl = methodArguments.getString("image");
        }
        // channels defaults to 0 when the key is absent.
        int channels = 0;
        if(methodArguments.hasKey("channels")){
            channels = methodArguments.getInt("channels");
        }
        IModuleMethodArgumentMap miniProgrammeArg = null;
        if(methodArguments.hasKey("miniProgram")){
            miniProgrammeArg = methodArguments.getMap("miniProgram");
            // id and path are read without hasKey checks; whatever getString returns for an absent
            // field is passed on as is.
            if(miniProgrammeArg != null){
                miniAppId = miniProgrammeArg.getString("id");
                miniPath = miniProgrammeArg.getString("path");
            }
        }
        // Values above 5 fall back to 0, so 9 becomes 0 while 3 stays 3; values of 5 or less,
        // negatives included, are kept.
        if(channels > 5){
            channels = 0;
        }
        final int finalChannels = channels;
        final String finalDesc = desc,finalTitle = title,finalUrl = url,
                finalIconUrl = iconUrl,finalMiniAppId = miniAppId,finalMiniPath = miniPath;

        try {
            IShareAdapter shareAdapter = APIEnviroment.getInstance().getShareAdapter();
            // The activity is checked again because it can have gone away since the first check; a
            // missing adapter gets the same context error.
            if(shareAdapter == null || getCurrentActivity() == null){
                ErrorCodeMsg.contextErrorCallBack(methodResultCallback);
                return;
            }
            MCShareInfo shareInfo = new MCShareInfo();
            shareInfo.setChannels(finalChannels);
            shareInfo.setDesc(finalDesc);
            shareInfo.setImage(finalIconUrl);
            shareInfo.setTitle(finalTitle);
            shareInfo.setUrl(finalUrl);
            shareInfo.setWxMiniId(finalMiniAppId);
            shareInfo.setWxMiniPath(finalMiniPath);
            // Stored before toShare so that a result delivered during or after the call still
            // finds the callback.
            shareCallback = methodResultCallback;
            shareAdapter.toShare(getCurrentActivity(),shareInfo,shareCallback);
        } catch (Exception e) {
            // Logs the cause when there is one, otherwise a new Throwable carrying the exception's
            // message, then answers with a context error so the caller still gets a reply.
            Throwable cause = (e.getCause()==null)?new Throwable(e.getMessage()):e.getCause();
            MCLog.codeLog("MCShareModule",cause);
            e.printStackTrace();
            ErrorCodeMsg.contextErrorCallBack(methodResultCallback);
        }
    }

    @Override
    public int getScheduleMode() {
        return 1;
    }

    @Override
    public void onDestroy(){
        // Dropping the callback means any activity result that comes after destruction is not
        // delivered to the caller.
        shareCallback = null;
        super.onDestroy();
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        // Only this request code is handled here; other results reach only the base class.
        if (requestCode == 61011) {
            if (shareCallback != null) {
                // The channel check comes first, so a result whose shareChannel extra is "更多"
                // reports error 3001 whatever the result code. Otherwise RESULT_OK is success,
                // RESULT_CANCELED is error 3000 and any other code is a context error.
                if( data != null && "更多".equals(data.getStringExtra("shareChannel"))){
                    ErrorCodeMsg.errorCallBack(3001,shareCallback);
                } else if (resultCode == Activity.RESULT_OK) {
                    ErrorCodeMsg.defSuccessCallBack(shareCallback);
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    ErrorCodeMsg.errorCallBack(3000,shareCallback);
                } else {
                    ErrorCodeMsg.contextErrorCallBack(shareCallback);
                }
                // Cleared after answering, so this path answers a share call at most once, even if
                // a second result with the same request code arrives.
                shareCallback = null;
            }
        }
    }
}
