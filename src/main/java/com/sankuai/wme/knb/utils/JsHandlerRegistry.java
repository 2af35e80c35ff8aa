/*
 * Registers the bridge methods that web pages can call, binding each method name to the handler
 * class that serves it through static calls on JsHandlerFactory. There are two entry points:
 * registerJsHandlers for the main process and registerWebProcessJsHandlers for the web process.
 * The web-process table binds several of the same names to IPC-prefixed classes and leaves a few
 * names out. Each method finishes by fetching service implementations from ServiceLoader and
 * calling each one, so this work comes after every built-in name is registered. The only field is
 * the patch redirect, which the web-process method and getSceneToken's class each read.
 */
package com.sankuai.wme.knb.utils;

import com.dianping.titans.js.JsHandlerFactory;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.tte.knb.TTEJsHandler;
import com.sankuai.meituan.serviceloader.ServiceLoader;
import com.sankuai.wm.webview.mtnb.IWebViewKNBHandlerModule;
import com.sankuai.wm.webview.mtnb.KnbWebHandler;
import com.sankuai.wme.knb.handler.ClearHistoryHandler;
import com.sankuai.wme.knb.handler.HertzMetricHandler;
import com.sankuai.wme.knb.handler.MtChooseVideoHandler;
import com.sankuai.wme.knb.handler.ScanQRCodeJsHandler;
import com.sankuai.wme.knb.handler.ServiceMarketRiskManagerHandler;
import com.sankuai.wme.knb.handler.WaimaiBizAccountInfoHandler;
import com.sankuai.wme.knb.handler.WaimaiBizAsgHandler;
import com.sankuai.wme.knb.handler.WaimaiBizCompressVideoHandler;
import com.sankuai.wme.knb.handler.WaimaiBizGetMiniProgramPicURL;
import com.sankuai.wme.knb.handler.WaimaiBizGetPoiDetailHandler;
import com.sankuai.wme.knb.handler.WaimaiBizPicCancelUploadQueueHandler;
import com.sankuai.wme.knb.handler.WaimaiBizPicChooseAndUploadHandler;
import com.sankuai.wme.knb.handler.WaimaiBizPickCityHandler;
import com.sankuai.wme.knb.handler.WaimaiBizPickShopTagHandler;
import com.sankuai.wme.knb.handler.WaimaiBizPrintGroupLabelHandler;
import com.sankuai.wme.knb.handler.WaimaiBizSafeCardSyncHandler;
import com.sankuai.wme.knb.handler.WaimaiBizSetTitleTabHandler;
import com.sankuai.wme.knb.handler.WaimaieEncryptRiskDataHandler;
import com.sankuai.wme.knb.handler.WaimaieExitHandler;
import com.sankuai.wme.knb.handler.WaimaieGetBdPhoneHandler;
import com.sankuai.wme.knb.handler.WaimaieIsTabWebViewContainerHandler;
import com.sankuai.wme.knb.handler.WaimaieStatusBarHeightHandler;
import com.sankuai.wme.knb.handler.WaimaieStatusBarHiddenHandler;
import com.sankuai.wme.knb.webprocess.ipc.handler.IPCServiceMarketRiskManagerHandler;
import com.sankuai.wme.knb.webprocess.ipc.handler.IPCWaimaiBizGetMiniProgramPicURL;
import com.sankuai.wme.knb.webprocess.ipc.handler.IPCWaimaiBizGetPoiDetailHandler;
import com.sankuai.wme.knb.webprocess.ipc.handler.IPCWaimaiBizPicCancelUploadQueueHandler;
import com.sankuai.wme.knb.webprocess.ipc.handler.IPCWaimaiBizPicChooseAndUploadHandler;
import com.sankuai.wme.knb.webprocess.ipc.handler.IPCWaimaiBizSetTitleTabHandler;
import com.sankuai.wme.knb.webprocess.ipc.handler.IPCWaimaieExitHandler;
import com.sankuai.wme.knb.webprocess.ipc.handler.IPCWaimaieGetBdPhoneHandler;
import com.sankuai.wme.machpro.knb.OpenMatrixDialogJsHandler;

import java.util.List;

public final class JsHandlerRegistry {
    /**
     * PatchProxy.isSupport reads this redirect at the start of registerWebProcessJsHandlers to
     * decide whether the body is replaced by a dispatched call. As a static reference it stays
     * null until something outside this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once when the class is loaded and passes a fixed long constant to Paladin.record;
        // nothing else in this class uses that value.
        Paladin.record(-7186262962785128485L);
    }

    /**
     * Main-process table. It runs top to bottom with no patch check and no early exit, so each
     * call registers every name below and then hands over to the service modules.
     */
    public static void registerJsHandlers() {
        // The first five names use the two-argument overload with no extra string. From
        // getRiskData onward, every registration passes a second string between the name and the
        // class, and each name carries the identical string in both methods, so a change to one
        // must be copied to the other.
        JsHandlerFactory.registerJsHandler("waimai.hertzMetric", HertzMetricHandler.class);
        JsHandlerFactory.registerJsHandler("waimai.clearHistory", ClearHistoryHandler.class);
        // Here waimaieExit and waimaieGetBdPhone get the direct handler classes; the web-process
        // table binds these same names to IPCWaimaieExitHandler and IPCWaimaieGetBdPhoneHandler.
        JsHandlerFactory.registerJsHandler("waimai.waimaieExit", WaimaieExitHandler.class);
        JsHandlerFactory.registerJsHandler("waimai.waimaieGetBdPhone", WaimaieGetBdPhoneHandler.class);
        // scanQRCode is the only name in either table with no dotted prefix, and it maps to the
        // same class in both processes.
        JsHandlerFactory.registerJsHandler("scanQRCode", ScanQRCodeJsHandler.class);

        // The main process serves getRiskData with ServiceMarketRiskManagerHandler, while the web
        // process uses IPCServiceMarketRiskManagerHandler for the same name and string.
        JsHandlerFactory.registerJsHandler("waimaibiz.getRiskData", "aAnlRUJhWpDjLnepmWwuPlMb9H0kTNUgp/ZIfRsIf2sDWYLiSjadtmPhI8siKJ/S/4nWcoHz749mYAMZJg8cRQ==", ServiceMarketRiskManagerHandler.class);

        // pictureChooseAndUpload, pictureCancelUploadQueue, setTitleTab, getMiniProgramPicURL and
        // getPoiDetail use direct classes here, and each has an IPC-prefixed counterpart in the
        // web-process table.
        JsHandlerFactory.registerJsHandler("waimaibiz.pictureChooseAndUpload", "F+WeeFt7AD5EMhP3w5stcAaomDnuiuh5vEpCf2RdE30Vj5Nzjh+Ot/NddiCHPYILm7DKu6I17mpSxbJCeFKtnw==", WaimaiBizPicChooseAndUploadHandler.class);
        //取消上传
        JsHandlerFactory.registerJsHandler("waimaibiz.pictureCancelUploadQueue", "AAIgpp+/1iTfxUQvsB93JzWoj3c0KSXdheyERt/E7HoVA/jbKU32LiEvEicEKt/y3qz7ufa84xuPzVYUwyxSGw==", WaimaiBizPicCancelUploadQueueHandler.class);
        //设置标题栏
        JsHandlerFactory.registerJsHandler("waimaibiz.setTitleTab", "mXekwr6qUtvVt2g2HChV96rt0OEkBlBuFaGxileD088ehp1Im5m8l8lZsBmMdB4spgPxqNg3WhBrYGeYiwKbYw==", WaimaiBizSetTitleTabHandler.class);
        //选择城市
        JsHandlerFactory.registerJsHandler("waimaibiz.pickCity", "DSntyLgYV4jgxQg0PJY+3WBwYTkxvE5VLNXXrkzIv6yAPLxBmajgzZ7QAGlPS1Yk6EsnUbHDqcJsT5a74VZwvg==", WaimaiBizPickCityHandler.class);
        //选择POI标签
        JsHandlerFactory.registerJsHandler("waimaibiz.pickShopTag", "CVQu7vBfdgXXjYNhnHkM0rlsgj+CiKbiThJsyt2wHaEWpeCCzB4NoamPaehhoItVcMM84kLCW/ik6IgBDU6OaQ==", WaimaiBizPickShopTagHandler.class);
        //获取小程序图片url
        JsHandlerFactory.registerJsHandler("waimaibiz.getMiniProgramPicURL", "JQIRIZLcDLChcyvnrIj5O4/PwK4FKpkAetCL8Nj5972o3FpuOE4aYGbMSJSwKouHSAVzHD3+rP7N1jzKav1xlQ==", WaimaiBizGetMiniProgramPicURL.class);
        //获取POI详情
        JsHandlerFactory.registerJsHandler("waimaibiz.getPoiDetail", "EsZDZHiA+f8Kr1p4RVS7BDQhzyo3G4qc8/5+0MFIcqOt07tDtzrQ8rafSS0UjLodexVgo8TTfqZwRpHQQy5VbQ==", WaimaiBizGetPoiDetailHandler.class);
        //是否是TabWebViewContainer
        JsHandlerFactory.registerJsHandler("waimaibiz.isTabWebViewContainer", "gKZgWTAgSf0SWdV9NWmxhrmSGhXU5GaN8X9hAQG8IjPYJA6zpl9Zj1T6BT37UkEQbQweQPNstszJVdQFuUMrhQ==", WaimaieIsTabWebViewContainerHandler.class);
        //安全卡片同步
        JsHandlerFactory.registerJsHandler("waimaibiz.updateSafeCardConfiguration", "Dix9w7WWfeRl7+TNfz5Gq+h/N9NWsviYWi7N1VYcYpGBIBxZwYml3xYeDGgaEcoV3l25GjKrJ1iHhssXyUSemg==", WaimaiBizSafeCardSyncHandler.class);
        // ASG 播放
        JsHandlerFactory.registerJsHandler("waimaibiz.playASG", "fFGwJAVbHlKaEBxyc7T2EJSO/Jws/PQVz8Y9DutGf+LkBOBs4LdBqquYNBAlhhlFEJDoFxiqEI8YCPnjMdiwwQ==", WaimaiBizAsgHandler.class);
        // 标签打印
        JsHandlerFactory.registerJsHandler("waimaibiz.printGroupLabel", "MHopGensL/ru3ZVmOUUiJm9orZO3R/gTsy4vTrI828hn0xusyxudY+eJwdvogytanQXkTbabrmWvdiaC2p86/A==", WaimaiBizPrintGroupLabelHandler.class);
        //风险数据加密
        JsHandlerFactory.registerJsHandler("waimaibiz.encryptRiskData", "NRiy9mrcqKbkIBmJWxt4I4i5JVdrljOdLxbH+gEs9mJlehOJZRpeH/pFSrmXZFmxYYn9TTTgd1LzgnaSMnVtbw==", WaimaieEncryptRiskDataHandler.class);

        // tte.encrypt is served by TTEJsHandler from the tte knb package, and both tables register
        // it the same way.
        JsHandlerFactory.registerJsHandler("tte.encrypt", "dHRjJGNi51uNbDXFAIUm5pgmpwmpcSpCRePewNqOZPLnDIUeC5RsvcYYJol4BeoDaE5KsVJs0mbgXntRuYamQg==", TTEJsHandler.class);

        //获取账号基础信息
        JsHandlerFactory.registerJsHandler("waimaibiz.getAccountInfo", "RIZYkM7hQz7JApcUV7iYrx43qckPQn8C8RAgjm3HT8cIL6pvLE9BNClmW8eQli/BOPsKQb4yZzpNiKR8QexMLg==", WaimaiBizAccountInfoHandler.class);
        // showCustomTouchMatrix is handled by OpenMatrixDialogJsHandler from the machpro package
        // in both processes.
        JsHandlerFactory.registerJsHandler("waimaibiz.showCustomTouchMatrix", "EmFreJ7Nt2lmY7nUll1O5gFX69tZa+aIxYfBcGctfRsMTrYQhmgfaZt5JeeH8oLxzbPj7kHP5Bl6u3aqiHhqPw==", OpenMatrixDialogJsHandler.class);

        // 状态栏自定义显隐 & 获取状态栏高度
        JsHandlerFactory.registerJsHandler("waimaibiz.setStatusBarHidden", "Ory8J0fnGL2h4l8DTHV3XGnh4CwENPeFnGqoqWcyex1bddS1Wx/DHi1yh822bt3dkugysfUYjtXm05wvCj0KkA==", WaimaieStatusBarHiddenHandler.class);
        // setStatusBarHidden, getStatusBarHeight and isTabWebViewContainer are registered only in
        // this main-process table; registerWebProcessJsHandlers registers none of them.
        JsHandlerFactory.registerJsHandler("waimaibiz.getStatusBarHeight", "UwLMLd5fCyVh6pc/U3+wsfiBvSQa894hyc6WYHvJQmUlNpZu554bk6leLwbolwZbjfJbQ6srJYeittYfUniZWQ==", WaimaieStatusBarHeightHandler.class);

        //视频相关功能
        JsHandlerFactory.registerJsHandler("meituan.compressVideo","CYoyP88LhjDdTfaG8iCerLSz/s5VhKKia2dyOUb9qeO1mfAek3d9RSmi26zNolBF7RJGMUlICCXdCHDyMPo3sg==", WaimaiBizCompressVideoHandler.class);

        // chooseVideo and compressVideo carry the meituan. prefix rather than waimaibiz., and both
        // processes bind them to the same classes.
        JsHandlerFactory.registerJsHandler("meituan.chooseVideo","YlWUxs8VxvMsW7kcNVP73EB1j/zWXwwNKLv3vFTkaBg3KifPz/wE1pjyDXd/t3DeV90vz0iOYq3soW8iHmysSg==", MtChooseVideoHandler.class);

        // ServiceLoader supplies the IWebViewKNBHandlerModule implementations, and the loop calls
        // initModule on each in list order. Because this happens last, anything a module does in
        // initModule runs after all built-in names are registered.
        List<IWebViewKNBHandlerModule> services = ServiceLoader.getServices(IWebViewKNBHandlerModule.class, null);
        // A null result skips the loop, and an empty list leaves it with no iterations, so having
        // no modules is not an error.
        if (services != null) {
            for (IWebViewKNBHandlerModule service : services) {
                service.initModule();
            }
        }
    }

    // Web 进程中注册，部分 Handler 走 IPC 实现
    public static void registerWebProcessJsHandlers() {
        // The method takes no parameters, so the argument array handed to PatchProxy is empty.
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = JsHandlerRegistry.changeQuickRedirect;
        // When PatchProxy reports support for this method key, accessDispatch runs in place of the
        // body and the return skips every registration and the service loop below. Otherwise
        // execution falls through to the normal table.
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "2709458af70d78776f8873224634389a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "2709458af70d78776f8873224634389a");
            return;
        }
        // Shares most names with the main table. Eight names switch to IPC-prefixed classes:
        // waimaieExit, waimaieGetBdPhone, getRiskData, pictureChooseAndUpload,
        // pictureCancelUploadQueue, setTitleTab, getMiniProgramPicURL and getPoiDetail.
        JsHandlerFactory.registerJsHandler("waimai.hertzMetric", HertzMetricHandler.class);
        JsHandlerFactory.registerJsHandler("waimai.clearHistory", ClearHistoryHandler.class);
        JsHandlerFactory.registerJsHandler("waimai.waimaieExit", IPCWaimaieExitHandler.class);
        JsHandlerFactory.registerJsHandler("waimai.waimaieGetBdPhone", IPCWaimaieGetBdPhoneHandler.class);
        JsHandlerFactory.registerJsHandler("scanQRCode", ScanQRCodeJsHandler.class);

        // Same name and string as the main table, but bound to the IPC risk handler class.
        JsHandlerFactory.registerJsHandler("waimaibiz.getRiskData", "aAnlRUJhWpDjLnepmWwuPlMb9H0kTNUgp/ZIfRsIf2sDWYLiSjadtmPhI8siKJ/S/4nWcoHz749mYAMZJg8cRQ==", IPCServiceMarketRiskManagerHandler.class);

        // The names below that are not IPC-prefixed (pickCity, pickShopTag,
        // updateSafeCardConfiguration, playASG, getAccountInfo, printGroupLabel, encryptRiskData)
        // keep the same classes as the main table.
        JsHandlerFactory.registerJsHandler("waimaibiz.pictureChooseAndUpload", "F+WeeFt7AD5EMhP3w5stcAaomDnuiuh5vEpCf2RdE30Vj5Nzjh+Ot/NddiCHPYILm7DKu6I17mpSxbJCeFKtnw==", IPCWaimaiBizPicChooseAndUploadHandler.class);
        //取消上传
        JsHandlerFactory.registerJsHandler("waimaibiz.pictureCancelUploadQueue", "AAIgpp+/1iTfxUQvsB93JzWoj3c0KSXdheyERt/E7HoVA/jbKU32LiEvEicEKt/y3qz7ufa84xuPzVYUwyxSGw==", IPCWaimaiBizPicCancelUploadQueueHandler.class);
        //设置标题栏
        JsHandlerFactory.registerJsHandler("waimaibiz.setTitleTab", "mXekwr6qUtvVt2g2HChV96rt0OEkBlBuFaGxileD088ehp1Im5m8l8lZsBmMdB4spgPxqNg3WhBrYGeYiwKbYw==", IPCWaimaiBizSetTitleTabHandler.class);
        //选择城市
        JsHandlerFactory.registerJsHandler("waimaibiz.pickCity", "DSntyLgYV4jgxQg0PJY+3WBwYTkxvE5VLNXXrkzIv6yAPLxBmajgzZ7QAGlPS1Yk6EsnUbHDqcJsT5a74VZwvg==", WaimaiBizPickCityHandler.class);
        //选择POI标签
        JsHandlerFactory.registerJsHandler("waimaibiz.pickShopTag", "CVQu7vBfdgXXjYNhnHkM0rlsgj+CiKbiThJsyt2wHaEWpeCCzB4NoamPaehhoItVcMM84kLCW/ik6IgBDU6OaQ==", WaimaiBizPickShopTagHandler.class);
        //安全卡片同步
        JsHandlerFactory.registerJsHandler("waimaibiz.updateSafeCardConfiguration", "Dix9w7WWfeRl7+TNfz5Gq+h/N9NWsviYWi7N1VYcYpGBIBxZwYml3xYeDGgaEcoV3l25GjKrJ1iHhssXyUSemg==", WaimaiBizSafeCardSyncHandler.class);
        // ASG 播放
        JsHandlerFactory.registerJsHandler("waimaibiz.playASG", "fFGwJAVbHlKaEBxyc7T2EJSO/Jws/PQVz8Y9DutGf+LkBOBs4LdBqquYNBAlhhlFEJDoFxiqEI8YCPnjMdiwwQ==", WaimaiBizAsgHandler.class);
        //获取小程序图片url
        JsHandlerFactory.registerJsHandler("waimaibiz.getMiniProgramPicURL", "JQIRIZLcDLChcyvnrIj5O4/PwK4FKpkAetCL8Nj5972o3FpuOE4aYGbMSJSwKouHSAVzHD3+rP7N1jzKav1xlQ==", IPCWaimaiBizGetMiniProgramPicURL.class);
        //获取账号基础信息
        JsHandlerFactory.registerJsHandler("waimaibiz.getAccountInfo", "RIZYkM7hQz7JApcUV7iYrx43qckPQn8C8RAgjm3HT8cIL6pvLE9BNClmW8eQli/BOPsKQb4yZzpNiKR8QexMLg==", WaimaiBizAccountInfoHandler.class);
        //获取POI详情
        JsHandlerFactory.registerJsHandler("waimaibiz.getPoiDetail", "EsZDZHiA+f8Kr1p4RVS7BDQhzyo3G4qc8/5+0MFIcqOt07tDtzrQ8rafSS0UjLodexVgo8TTfqZwRpHQQy5VbQ==", IPCWaimaiBizGetPoiDetailHandler.class);
        // 标签打印
        JsHandlerFactory.registerJsHandler("waimaibiz.printGroupLabel", "MHopGensL/ru3ZVmOUUiJm9orZO3R/gTsy4vTrI828hn0xusyxudY+eJwdvogytanQXkTbabrmWvdiaC2p86/A==", WaimaiBizPrintGroupLabelHandler.class);
        //风险数据加密
        JsHandlerFactory.registerJsHandler("waimaibiz.encryptRiskData", "NRiy9mrcqKbkIBmJWxt4I4i5JVdrljOdLxbH+gEs9mJlehOJZRpeH/pFSrmXZFmxYYn9TTTgd1LzgnaSMnVtbw==", WaimaieEncryptRiskDataHandler.class);

        // Registered exactly as in the main table: same name, string and TTEJsHandler class.
        JsHandlerFactory.registerJsHandler("tte.encrypt", "dHRjJGNi51uNbDXFAIUm5pgmpwmpcSpCRePewNqOZPLnDIUeC5RsvcYYJol4BeoDaE5KsVJs0mbgXntRuYamQg==", TTEJsHandler.class);

        // Same binding as the main process; no IPC variant is used for the matrix dialog.
        JsHandlerFactory.registerJsHandler("waimaibiz.showCustomTouchMatrix", "EmFreJ7Nt2lmY7nUll1O5gFX69tZa+aIxYfBcGctfRsMTrYQhmgfaZt5JeeH8oLxzbPj7kHP5Bl6u3aqiHhqPw==", OpenMatrixDialogJsHandler.class);

        //视频相关功能
        JsHandlerFactory.registerJsHandler("meituan.compressVideo","CYoyP88LhjDdTfaG8iCerLSz/s5VhKKia2dyOUb9qeO1mfAek3d9RSmi26zNolBF7RJGMUlICCXdCHDyMPo3sg==", WaimaiBizCompressVideoHandler.class);

        // chooseVideo is the last built-in name here, just as in the main table.
        JsHandlerFactory.registerJsHandler("meituan.chooseVideo","YlWUxs8VxvMsW7kcNVP73EB1j/zWXwwNKLv3vFTkaBg3KifPz/wE1pjyDXd/t3DeV90vz0iOYq3soW8iHmysSg==", MtChooseVideoHandler.class);

        // This process loads KnbWebHandler implementations and calls onHandle, not
        // IWebViewKNBHandlerModule.initModule. An implementation of only one of these interfaces
        // is therefore reached only through that process's registration path.
        List<KnbWebHandler> services = ServiceLoader.getServices(KnbWebHandler.class, null);
        // A null service list skips the loop, the same guard used in the main-process method.
        if (services != null) {
            for (KnbWebHandler service : services) {
                service.onHandle();
            }
        }
    }
}
