/*
 * A concrete share-storage module that keeps the base class's set, get and remove behaviour. It
 * answers setShareStorageWithKey with a no-such-function error, the same reply an unknown method
 * name gets.
 */
package com.meituan.doraemon.api.modules;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.basic.ErrorCodeMsg;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentMap;
import com.meituan.doraemon.api.basic.IModuleResultCallback;
import com.meituan.doraemon.api.basic.MCContext;

public class MCShareStorageModule extends MCShareStorageBaseModule {

    static {
        b.a("0e2b71ed2d62c26f6a951bfa4fe31389");
    }

    public MCShareStorageModule(MCContext context) {
        super(context);
    }

    @Override
    public void setShareStorageWithKey(IModuleMethodArgumentMap methodArguments, IModuleResultCallback methodResultCallback) {
        ErrorCodeMsg.notExistFunctionCallBack("setShareStorageWithKey", methodResultCallback);
    }
}
