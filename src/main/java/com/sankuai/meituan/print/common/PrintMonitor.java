/*
 * Reports print SDK events to Sniffer under the SDK name from PrintSdkConstants. Successes go
 * through Sniffer.normal with a module key and a type. Failures go through Sniffer.smell with a
 * module key, a type, a Chinese description and a detail string built from the caller's message.
 * The modules cover template fetching, print results, Bluetooth connection, Bluetooth state at
 * print time, and other errors. Every method is static, and the class keeps no changing state.
 */
package com.sankuai.meituan.print.common;

import android.text.TextUtils;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 监控埋点
 */
public final class PrintMonitor {

    public static final String disConnect = "dis_connect";// 连接断开
    public static final String writeException = "write_exception";// write异常
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5124786582467346858L);
    }

    /**
     * 模板相关
     */
    public static void reportTemplateFailed(String msg) {
        // This uses the same PatchProxy gate as the other reporters: when it reports support, the
        // dispatched call replaces the body.
        if (PatchProxy.isSupport(new Object[]{msg}, null, changeQuickRedirect, true, "a39bd8d94c8889361f89d4ac60d9b378", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, null, changeQuickRedirect, true, "a39bd8d94c8889361f89d4ac60d9b378");
            return;
        }

        // Logs the message locally under the TemplateService tag before the Sniffer report, so the
        // failure shows up in both places.
        PrintLogger.infoWithTag("TemplateService", msg);
        // The message is joined by string concatenation, so a null msg is reported as the text
        // null.
        Sniffer.smell(PrintSdkConstants.sdkName, "module_template_api", "onFailed", "接口返回失败", "fetchTemplate onFailed msg:" + msg);
    }

    public static void reportTemplateSuccess() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ec69dd3a4625153fc59fa8f939401d2d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ec69dd3a4625153fc59fa8f939401d2d");
            return;
        }
        Sniffer.normal(PrintSdkConstants.sdkName, "module_template_api", "onSuccess");
    }

    /**
     * 打印相关
     */

    public static void reportPrintSuccess() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ab6f6e9558f948e1f7b180f63e7bbe6f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ab6f6e9558f948e1f7b180f63e7bbe6f");
            return;
        }
        Sniffer.normal(PrintSdkConstants.sdkName, "module_print_result", "success");
    }

    public static void reportPrintFailed(String code, String errorMsg) {
        if (PatchProxy.isSupport(new Object[]{code, errorMsg}, null, changeQuickRedirect, true, "c20979c14b1cca6a5c1d310f743488a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{code, errorMsg}, null, changeQuickRedirect, true, "c20979c14b1cca6a5c1d310f743488a5");
            return;
        }
        // A null or empty code falls back to the type print_fail. Example: reportPrintFailed(null,
        // "timeout") reports type print_fail with detail failed msg:timeout, while
        // reportPrintFailed("E01", "x") uses E01 as the type.
        Sniffer.smell(PrintSdkConstants.sdkName, "module_print_result", TextUtils.isEmpty(code) ? "print_fail" : code, "打印失败", "failed msg:" + errorMsg);
    }

    /**
     * 蓝牙连接相关
     */

    public static void reportConnectSuccess() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "110bc3198e48b370e8ae0849c02cc014", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "110bc3198e48b370e8ae0849c02cc014");
            return;
        }
        Sniffer.normal(PrintSdkConstants.sdkName, "module_bluetooth_connect", "connect success");
    }

    public static void reportConnectFailed(String errorMsg) {
        if (PatchProxy.isSupport(new Object[]{errorMsg}, null, changeQuickRedirect, true, "b9393de60b7d7931dfeaf3e783d49fde", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorMsg}, null, changeQuickRedirect, true, "b9393de60b7d7931dfeaf3e783d49fde");
            return;
        }
        // Unlike the reporters that take a code, this one always uses the type connect fail; only
        // the message varies.
        Sniffer.smell(PrintSdkConstants.sdkName, "module_bluetooth_connect", "connect fail", "蓝牙连接失败", "failed msg:" + errorMsg);
    }

    /**
     * Print时蓝牙状态
     */

    public static void reportNormalConnectWhenPrint() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cf42057b9c97c75794b538f258df07de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "cf42057b9c97c75794b538f258df07de");
            return;
        }
        // Uses the same module key, module_bt_state_when_print, as the disconnected report below,
        // so normal and abnormal Bluetooth state at print time fall under one module.
        Sniffer.normal(PrintSdkConstants.sdkName, "module_bt_state_when_print", "normal connect when print");
    }

    public static void reportPrintWhenBluetoothDisconnected(String code, String errorMsg) {
        if (PatchProxy.isSupport(new Object[]{code, errorMsg}, null, changeQuickRedirect, true, "82f917037367498b9d711be18900f7a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{code, errorMsg}, null, changeQuickRedirect, true, "82f917037367498b9d711be18900f7a9");
            return;
        }
        // Falls back to print_fail for an empty code in the same way as reportPrintFailed, but
        // under the Bluetooth-state module.
        Sniffer.smell(PrintSdkConstants.sdkName, "module_bt_state_when_print", TextUtils.isEmpty(code) ? "print_fail" : code, "打印时蓝牙未连接", "failed msg:" + errorMsg);
    }

    /**
     * 其它异常
     */
    public static void reportPrintOtherError(String code, String errorMsg) {
        if (PatchProxy.isSupport(new Object[]{code, errorMsg}, null, changeQuickRedirect, true, "63d5c010e5afc835bb239079aaaf597d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{code, errorMsg}, null, changeQuickRedirect, true, "63d5c010e5afc835bb239079aaaf597d");
            return;
        }
        // Covers failures outside the template, print-result and Bluetooth modules, with the same
        // code fallback as the other reporters.
        Sniffer.smell(PrintSdkConstants.sdkName, "module_print_other", TextUtils.isEmpty(code) ? "print_fail" : code, "其他异常", "failed msg:" + errorMsg);
    }
}
