/*
 * Default SoLoader2 that loads libraries through MTRecceSoManager and reports the outcome to a
 * SoResultCallback. setListener starts the load with a SoLoadCallback that holds this loader and
 * the caller's callback. When the manager calls back, SoLoadCallback hands both to the static
 * dispatchResult. dispatchResult runs reportStart, then delivers either a data result carrying the
 * so type and message, or an error result carrying the message. init prepares the native loader
 * and the Yoga node factory, and isReady is constant.
 */
package com.meituan.android.recce.so.loader;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.result.Result2;
import com.meituan.android.recce.result.ResultBuilder;
import com.meituan.android.recce.so.MTRecceSoManager;
import com.meituan.android.recce.so.SoLoader2;
import com.meituan.android.recce.so.SoLoaderRegistry;
import com.meituan.android.recce.so.SoResultCallback;
import com.meituan.android.recce.views.base.shadow.RecceShadowNodeImpl;
import com.meituan.android.recce.yoga.YogaNodeFactory;
import com.meituan.android.soloader.SoLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ProcessUtils;

import java.util.HashMap;
import java.util.Map;

public final class DefaultSoLoader implements SoLoader2<DefaultSoLoaderType, SoLoadResult> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8580909921911369451L);
    }

    /**
     * 加载Recce需要的SO
     */
    @Override
    public final void setListener(SoResultCallback callback) {
        Object[] objArr = {callback};

        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;

        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        // Each call creates a new SoLoadCallback, so each call pairs this loader with its own
        // callback.
        MTRecceSoManager.load(new SoLoadCallback(this, callback));
    }

    /**
     * 将So加载结果通过callback回调
     */
    public static void dispatchResult(DefaultSoLoader loader, SoResultCallback callback, boolean success, MTRecceSoManager.SoType soType, String message) {
        Object[] objArr = {loader, callback, new Byte(success ? (byte) 1 : (byte) 0), soType, message};

        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;

        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
            return;
        }
        // Neither loader nor callback is null-checked. loader is dereferenced here, and callback
        // is invoked exactly once whichever way the load went.
        loader.reportStart();
        // The manager's message doubles as the so name, and soType is passed through unchanged.
        SoLoadResult obj = new SoLoadResult() {

            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String getSoName() {
                return message;
            }

            @Override
            public MTRecceSoManager.SoType getSoType() {
                return soType;
            }
        };
        if (success) {//加载成功
            callback.onResult(Result2.ofData(obj));
        } else {
            // Failure results carry only the message; the so type is dropped.
            ResultBuilder builder = new ResultBuilder<>();
            builder.message = message;
            callback.onResult(builder.build());
        }
    }

    @Override
    public final void init(Context context, boolean compat) {
        Object[] objArr = {context, new Byte(compat ? (byte) 1 : (byte) 0)};

        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;

        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        // compat is forwarded unchanged to SoLoader.init. The native loader is set up before
        // RecceShadowNodeImpl receives a new YogaNodeFactory.
        SoLoader.init(context, compat);
        RecceShadowNodeImpl.setYogaFactory(new YogaNodeFactory());
    }


    @Override
    public final boolean isReady() {
        // Constant true, so SoLoaderRegistry.isLoaded does not reflect whether a load succeeded.
        return true;
    }

    //记录加载So事件的开始
    private void reportStart() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "");
            return;
        }
        // Collects start-event fields: a start status, the ABI list from getSupportedAbis, and the
        // process bitness as 64 or 32 from ProcessUtils.is64Bit().
        Map<String, Object> exts = new HashMap();
        exts.put("status", "start");
        exts.put("", SoLoaderRegistry.getSupportedAbis());
        exts.put("", ProcessUtils.is64Bit() ? "64" : "32");
    }

    //记录加载So成功的事件
    private void reportResult(MTRecceSoManager.SoType type, String message, long time) {
        Object[] objArr = {type, message, new Long(time)};

        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;

        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        // Builds success-event fields: status, ABI list, bitness, so type name, the time argument
        // as duration, and the message.
        Map<String, Object> extS = new HashMap();
        extS.put("status", "success");
        // A null type becomes SoType.UnKnown so that type.name() below cannot throw.
        type = type == null ? MTRecceSoManager.SoType.UnKnown : type;
        extS.put("", SoLoaderRegistry.getSupportedAbis());
        extS.put("", ProcessUtils.is64Bit() ? "64" : "32");
        extS.put("soType", type.name());
        extS.put("duration", time);
        extS.put("message", message);
    }
}
