/*
 * Serves three storage calls, set, get and remove, against the IShareStorage that the module's
 * MCContext supplies, and leaves a fourth, setShareStorageWithKey, to a subclass. Set stores the
 * data string under a given or freshly generated key and returns that key. Get and remove take the
 * same key back. Both treat an empty stored value the same as a missing one.
 */
package com.meituan.doraemon.api.modules;

import android.text.TextUtils;

import com.meituan.doraemon.api.basic.ErrorCodeMsg;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentMap;
import com.meituan.doraemon.api.basic.IModuleResultCallback;
import com.meituan.doraemon.api.basic.MCBaseModule;
import com.meituan.doraemon.api.basic.MCContext;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.storage.cache.IShareStorage;
import com.meituan.doraemon.api.storage.cache.MCCacheManager;

public abstract class MCShareStorageBaseModule extends MCBaseModule {

    //input - data(将要存储的内容 meta值为string)
    //output - key(本次存储所对应的key值，约定 通过本次key可以获取、修改、删除内容 meta字符串)
    private static final String METHOD_SET_SHARE_STORAGE = "setShareStorage";
    private static final String METHOD_SET_SHARE_STORAGE_WITH_KEY = "setShareStorageWithKey";

    //input - key(在setShareStorage时返给业务的KEY)
    //output - data(获取的缓存的数据 meta值为string)
    private static final String METHOD_GET_SHARE_STORAGE = "getShareStorage";

    //input - key(在setShareStorage时返给业务的KEY)
    //output - 无
    private static final String METHOD_REMOVE_SHARE_STORAGE = "removeShareStorage";

    /**
     * Argument and result field names, protected so subclasses read and write the same fields.
     */
    protected static final String KEY = "key";
    protected static final String DATA_KEY = "data";

    public MCShareStorageBaseModule(MCContext context) {
        super(context);
    }

    @Override
    public void invoke(String methodKey, IModuleMethodArgumentMap methodArguments, IModuleResultCallback methodResultCallback) {
        // Dispatches on the method name string; names not listed get a no-such-function error and
        // a log entry.
        switch (methodKey){
            case METHOD_SET_SHARE_STORAGE:
                setShareStorage(methodArguments, methodResultCallback);
                break;
            case METHOD_SET_SHARE_STORAGE_WITH_KEY:
                setShareStorageWithKey(methodArguments, methodResultCallback);
                break;
            case METHOD_GET_SHARE_STORAGE:
                getShareStorage(methodArguments, methodResultCallback);
                break;
            case METHOD_REMOVE_SHARE_STORAGE:
                removeShareStorage(methodArguments, methodResultCallback);
                break;
            default:
                ErrorCodeMsg.notExistFunctionCallBack(methodKey,methodResultCallback);
                MCLog.codeLog(getModuleName(),new Throwable("MethodKey:" + methodKey));
                break;
        }
    }

    private void setShareStorage(IModuleMethodArgumentMap methodArguments, IModuleResultCallback methodResultCallback){
        // data is the only required field; key is optional.
        if(methodArguments == null || !methodArguments.hasKey(DATA_KEY)){
            ErrorCodeMsg.paramsErrorCallBack(methodResultCallback);
            return;
        }
        String data = methodArguments.getString(DATA_KEY);
        String key;
        if(methodArguments.hasKey(KEY)){
            key = methodArguments.getString(KEY);
        } else {
            // Without a key the cache manager generates one. That key is returned so the caller
            // can later get or remove the entry.
            key = MCCacheManager.genKey();
        }
        // An empty key, such as an explicitly passed empty string, is rejected with a parameter
        // error and nothing is stored.
        if(!TextUtils.isEmpty(key)){
            getCacheManager().setShareStorage(key, data);
            IModuleMethodArgumentMap respMap = getModuleArgumentFactory().createMethodArgumentMapInstance();
            respMap.putString(KEY, key);
            methodResultCallback.success(respMap);
        } else {
            ErrorCodeMsg.paramsErrorCallBack(methodResultCallback);
        }
    }

    private void getShareStorage(IModuleMethodArgumentMap methodArguments, IModuleResultCallback methodResultCallback){
        if(methodArguments != null && methodArguments.hasKey(KEY)){
            String key = methodArguments.getString(KEY);
            String value = getCacheManager().getShareStorage(key);
            // An empty stored string cannot be told apart from a missing entry; both answer error
            // 4600.
            if(!TextUtils.isEmpty(value)) {
                IModuleMethodArgumentMap respMap = getModuleArgumentFactory().createMethodArgumentMapInstance();
                respMap.putString(DATA_KEY, value);
                methodResultCallback.success(respMap);
            } else {
                ErrorCodeMsg.errorCallBack(4600, methodResultCallback);
            }
        } else {
            ErrorCodeMsg.paramsErrorCallBack(methodResultCallback);
        }
    }

    private void removeShareStorage(IModuleMethodArgumentMap methodArguments, IModuleResultCallback methodResultCallback){
        if(methodArguments != null && methodArguments.hasKey(KEY)){
            String key = methodArguments.getString(KEY);
            // Reads the entry first, so removing an absent or empty key answers error 4500 without
            // calling remove.
            String value = getCacheManager().getShareStorage(key);
            if(TextUtils.isEmpty(value)) {
                ErrorCodeMsg.errorCallBack(4500, methodResultCallback);
            } else {
                // If remove reports false, the call answers fail with code 4005 and that code's
                // message.
                if(getCacheManager().removeShareStorage(key)) {
                    methodResultCallback.success(null);
                } else {
                    methodResultCallback.fail(4005, ErrorCodeMsg.getMsg(4005));
                }
            }
        } else {
            ErrorCodeMsg.paramsErrorCallBack(methodResultCallback);
        }
    }

    /**
     * Looked up from the context on every call rather than held in a field.
     */
    public IShareStorage getCacheManager(){
        return getMCContext().getShareManager();
    }

    @Override
    public String getModuleName() {
        // Used as the module name in logs, including the unknown-method log in invoke.
        return "MCShareStorageModule";
    }

    /**
     * Left to subclasses, which decide whether this method is supported and how it stores data.
     */
    public abstract void setShareStorageWithKey(IModuleMethodArgumentMap methodArguments, IModuleResultCallback methodResultCallback);
}
