/*
 * Turns the server reply to a log upload into the result the seed SDK expects. It keeps the list
 * of logs that was sent. When the reply is present and has code 0, it returns that same list.
 * Otherwise it logs the code and message under the tag SEED and returns null. parseResponse
 * repeats the logic of call step for step.
 */
package com.sankuai.meituan.meituanwaimaibusiness.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.seed.Log;
import com.sankuai.wme.utils.LogUtils;

import java.util.List;

import rx.functions.Func1;

// Maps an upload response to the uploaded logs, or to null when the upload failed.
public final class UploadResultMapper implements Func1<BaseResponse<String>, List<Log>>{

    public static ChangeQuickRedirect redirect;
    /**
     * Held as a raw List and returned untouched on success; the mapper never reads or copies its
     * contents.
     */
    public final List originalList;

    /**
     * Takes no PatchProxy check, so construction always just stores the list.
     */
    public UploadResultMapper(List list){
        this.originalList = list;
    }

    @Override
    public List<Log> call(BaseResponse<String> response){

        if(PatchProxy.isSupport(new Object[]{response}, this, redirect, false, "738b95e1dcce07e37a61403db04d1af2",
                4611686018427387904L, new Class[]{BaseResponse.class}, List.class)){
            return (List)PatchProxy.accessDispatch(new Object[]{response}, this, redirect, false,
                    "738b95e1dcce07e37a61403db04d1af2", new Class[]{BaseResponse.class}, List.class);
        }else{
            Object result = null;

            // Only code 0 counts as success; for example, code 1 or a null response makes the
            // method return null.
            if(response != null && response.code == 0){
                LogUtils.info("SEED", "upload log onSuccess");
                result = this.originalList;
            }
            else{
                // With a null response both parts are empty, so the line reads "upload log onError
                // : code = \tmsg".
                LogUtils.error("SEED", "upload log onError : code = " + (response == null ? "" : Integer
                        .valueOf(response.code)) + "\tmsg" + (response == null ? "" : response.msg));
            }

            return (List)result;
        }
    }

    /**
     * Uses the same PatchProxy key as call, so a routed handler receives both methods under one
     * key.
     */
    private List<Log> parseResponse(BaseResponse<String> response){

        if(PatchProxy.isSupport(new Object[]{response}, this, redirect, false, "738b95e1dcce07e37a61403db04d1af2",
                4611686018427387904L, new Class[]{BaseResponse.class}, List.class)){
            return (List)PatchProxy.accessDispatch(new Object[]{response}, this, redirect, false,
                    "738b95e1dcce07e37a61403db04d1af2", new Class[]{BaseResponse.class}, List.class);
        }else{
            Object result = null;

            if(response != null && response.code == 0){
                LogUtils.info("SEED", "upload log onSuccess");
                result = this.originalList;
            }else{
                LogUtils.error("SEED", "upload log onError : code = " + (response == null ? "" : Integer
                        .valueOf(response.code)) + "\tmsg" + (response == null ? "" : response.msg));
            }
            return (List)result;
        }
    }
}
