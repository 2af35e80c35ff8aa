/*
 * Maps each bridge method name that a page can call to a handler class, with a signature string,
 * by calling JsHandlerFactory.registerJsHandler once per name. The class holds no state, and the
 * eight names are handed to the factory together whenever registerJsHandlers runs.
 */
package com.sankuai.wme.flutter.plugins;

import android.util.Log;

import com.dianping.titans.js.JsHandlerFactory;
import com.meituan.android.paladin.Paladin;

/**
 * Final, with only static members; it is used through registerJsHandlers and is never instantiated
 * here.
 */
public final class FlutterKnbHandlerRegistry {
    static {
        // Runs once when the class is first loaded and passes a fixed id to Paladin.record.
        Paladin.record(-999781822929297028L);
    }

    // 注册业务 JS 方法名、签名与对应的处理类
    public static void registerJsHandlers() {
        // Logs on every call. Nothing here stops a second call from registering every name again,
        // so what a repeat does depends on JsHandlerFactory.
        Log.e("FlutterKNB:", "init: ");
        // 箱价设置
        JsHandlerFactory.registerJsHandler("waimaibiz.fetchBoxPriceInfos", "uprYuZ4h4rx5VnSOrYxBZR+Z42JHvgQZiUAuuEDIagOuvotbnAK24Cza14g+58H/pKXDLqtWUE3tmcKN05QH+g==", WaimaiGoodsHandlerFetchBoxPriceInfos.class);
        // 进入语音创建商品
        JsHandlerFactory.registerJsHandler("waimaibiz.newProductFromVoice", "oHpImdRdP69ai7u+kjfSxCC08vjGvXe40XWYqEg2yLkbfYjoCewDSXbMjnF2MwcGQQh+5mdGKAEUiKGon3HR/Q==", WaimaiGoodsHandlerNewProductFromVoice.class);
        // 进入拍照创建商品
        JsHandlerFactory.registerJsHandler("waimaibiz.newProductFromPhoto", "t4HZXdGCfd370lzp9eS+RdkyfK5lCoGyDUHQ8Mdwv9LyWG70N+4TDKhaSEbiNQUHwv5XJE2yu51RIOTpU0kP7A==", WaimaiGoodsHandlerNewProductFromPhoto.class);
        // 商品图片上传
        JsHandlerFactory.registerJsHandler("waimaibiz.showUploadImageView", "QP2NLFD8ijQgM+BstN63hChARR3j7VoRASoKko7haZMknOSE1unHv5ELwKRJXvQWtm+YkMbpohnMlEGoVYtZ6g==", WaimaiGoodsHandlerShowUploadImageView.class);

        // 获取灰度，返回token
        JsHandlerFactory.registerJsHandler("waimaibiz.getGrayWithToken", "Garl7OKgbPtDGfx9pxrTZdCOvicOEySCvAGRKSc1wJQsTJNGTnO2cK2TdGC0Xd6HPRfNoodbqV2JYy827Rtknw==", WaimaiBusinessHandlerGetGrayWithToken.class);

        // 视频上传
        JsHandlerFactory.registerJsHandler("waimaibiz.uploadVideo", "igBLrj4s4r0i1M4Ma3Uv25NJhZXNNXuXrdWf4W7orMVDiMVAlBwt62S15Mwy4LCefu5ocNPgmjAXdRNToM4+YQ==", WaimaiBusinessHandlerUploadVideo.class);
        // 视频选择
        JsHandlerFactory.registerJsHandler("waimaibiz.choseVideo", "Lku9G169L9qgww6E+C/onkbDYIKyz21L964Q/DypfObzXETru8NTIKel5sR8x7kuQnPdmUpx1eOA+2V7UUTW3Q==", WaimaiBusinessHandlerChoseVideo.class);
        //获取poi信息
        JsHandlerFactory.registerJsHandler("waimaibiz.getPoiInfo", "RksG/IaImMVT8fQTtp5Pf7j+fviKQaWPWO3OLSIdqzwzLbVP/zJ3GmeZ5mRjDqjhgd/rWJj3P/5E4lZI39jokA==", WaimaiBusinessHandlerGetPoiInfo.class);
    }

}
