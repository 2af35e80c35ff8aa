/*
 * Receives Dart's reply to the gesture autocheck call and hands successful mark data to
 * FlutterMarkManager.
 */
package com.meituan.plugins.mtf_pixeleye;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.helper.flutter.FlutterMarkManager;
import com.meituan.robust.ChangeQuickRedirect;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

/**
 * 接收 Flutter 端自动走查的结果, 交给 FlutterMarkManager 展示
 */
public final class MarkResultHandler implements MethodChannel.Result  {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Map markData; //Flutter 端返回的标注数据

    static {
        Paladin.record(1550406537294081275L);
    }

    @Override
    public void success(@Nullable Object result) {
        // The reply must be a Map or null; anything else throws ClassCastException before the
        // manager is reached.
        markData = (Map) result;
        FlutterMarkManager manager = FlutterMarkManager.getInstance();
        manager.receiveJsonData(markData);
    }

    @Override
    public void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
        // Only the message is printed; the code and details are dropped, and nothing reaches the
        // manager.
        System.out.println(errorMessage);
    }

    @Override
    public void notImplemented() {

    }

}
