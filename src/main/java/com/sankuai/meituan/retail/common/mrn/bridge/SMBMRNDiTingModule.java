/*
 * Lets JavaScript record an error through DiTingReporter and get back the code it generates.
 * genDiTingCode forwards its five strings to reportError in the same order and settles the promise
 * from the returned code.
 */
package com.sankuai.meituan.retail.common.mrn.bridge;

import android.support.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.DiTingReporter;
import com.sankuai.wme.utils.text.TextHighlightUtils;

public class SMBMRNDiTingModule extends ReactContextBaseJavaModule {
    public static final String MODULE_NAME = "SMBMRNDiTingModule";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3170816044603244676L);
    }

    public SMBMRNDiTingModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @ReactMethod
    public void genDiTingCode(String errorType, String errorCode, String errorMsg, String bizName, String extra, Promise promise) {
        if (PatchProxy.isSupport(new Object[]{errorType, errorCode, errorMsg, bizName, extra, promise}, this, changeQuickRedirect, false,
                "1be58bb1c8abe35d0c33d96525d658e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorType, errorCode, errorMsg, bizName, extra, promise}, this, changeQuickRedirect, false,
                    "1be58bb1c8abe35d0c33d96525d658e4");
            return;
        }
        // No argument is checked here; null or empty values from JavaScript reach the reporter
        // unchanged.
        String code = DiTingReporter.reportError(errorType, errorCode, errorMsg, bizName, extra);
        // A non-empty code resolves the promise and a null or empty one rejects it. For example, a
        // returned code of "" takes the reject branch, so JavaScript never receives an empty code.
        if (!TextHighlightUtils.isEmptyOrNullText(code)) {
            promise.resolve(code);
        } else {
            // In React Native's reject(code, message), "invalid error code" is the error code the
            // JavaScript side sees and "empty code" is the message.
            promise.reject("invalid error code", "empty code");
        }

    }

}
