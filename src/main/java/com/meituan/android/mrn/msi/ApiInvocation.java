/*
 * Tracks the outcome of one call made for an MRNApiHookNode. Status starts pending, and a result
 * setter or setErrorMsg then records success or failure. If startStep ran first, that setter fills
 * stepInfo.cost with the milliseconds elapsed since the given start time; without startStep,
 * stepInfo stays null and no timing is kept. isSuccess reads whichever status was written last.
 */
package com.meituan.android.mrn.msi;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class ApiInvocation {
    /**
     * A later setter call overwrites an earlier one, so status reflects only the last outcome
     * recorded.
     */
    public static final int STATUS_PENDING = -1;
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_FAILURE = 1;
    public static ChangeQuickRedirect changeQuickRedirect;

    public MRNApiHookNode apiNode;
    public int status;
    /**
     * Each result setter fills only its own field and leaves the other one as it was.
     */
    public JsonObject jsonResult;
    public JSONObject jsonObjectResult;

    public String errorMsg;


    public MRNMsiApiStepInfo stepInfo;

    static {
        Paladin.record(2336649377108073045L);
    }


    public ApiInvocation(@NonNull MRNApiHookNode apiWrapper){
        Object[] objArr = {apiWrapper};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a patch for this constructor, the call is handed to it and the
        // field setup below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7695e0daec6625c07fab601dde95c154", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7695e0daec6625c07fab601dde95c154");
            return;
        }
        this.apiNode = apiWrapper;
        this.status = STATUS_PENDING;
        this.errorMsg = null;
        this.stepInfo = null;
    }

    public final void startStep(long startTs) {
        // startTs must be on the System.currentTimeMillis clock, because the setters subtract it
        // from that clock; e.g. startTs 1000 with a result set at 1250 gives cost 250.
        this.stepInfo = new MRNMsiApiStepInfo(apiNode.name, apiNode.scope);
        this.stepInfo.startTime = startTs;
    }

    public final  void  setJsonResult(JsonObject jsonObject){
        Object[] objArr = {jsonObject};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5a614ad0e95640b3a8ed2f55d2e77909", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5a614ad0e95640b3a8ed2f55d2e77909");
            return;
        }
        jsonResult = jsonObject;
        this.status = STATUS_SUCCESS;
        if (stepInfo != null) {
            stepInfo.cost  =  System.currentTimeMillis() - stepInfo.startTime;
        }
    }

    public final void setJsonObjectResult(JSONObject jsonObject){
        Object[] objArr = {jsonObject};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3aa9a093a69e8cda711ae6e35ae47949", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3aa9a093a69e8cda711ae6e35ae47949");
            return;
        }
        this.jsonObjectResult = jsonObject;
        this.status = STATUS_SUCCESS;
        if (stepInfo != null) {
            stepInfo.cost  =  System.currentTimeMillis() - stepInfo.startTime;
        }
    }

    /**
     * Unlike the result setters, this one has no patch dispatch; it marks failure and stores the
     * message even when it is null.
     */
    public final void setErrorMsg(String errorMsg){
        this.status =  STATUS_FAILURE;
        this.errorMsg = errorMsg;
        if (stepInfo != null) {
            stepInfo.cost  =  System.currentTimeMillis() - stepInfo.startTime;
        }
    }

    private JsonObject getJsonResult() {
        return jsonResult;
    }

    private JSONObject getJsonObjectResult() {
        return jsonObjectResult;
    }

    private MRNMsiApiStepInfo getStepInfo() {
        return stepInfo;
    }

    /**
     * Pending and failure both return false, so a call that never got a result does not count as a
     * success.
     */
    public final boolean isSuccess() {
        return status == STATUS_SUCCESS;
    }
}
