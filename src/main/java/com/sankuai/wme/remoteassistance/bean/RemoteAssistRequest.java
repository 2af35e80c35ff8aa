/*
 * Carries the parameters of a remote assistance request as string extras. fromBundle reads every
 * value from a Bundle as a string and parses the two numeric ones. toMap turns the fields back
 * into a string map under the same keys, and toString prints all seven fields.
 */
package com.sankuai.wme.remoteassistance.bean;

import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class RemoteAssistRequest {
    public int sceneCode;
    public String taskId;
    public String bdUid;
    public String wmPoiId;
    public String deviceUUID;
    public String deviceId;
    public long anchorId;

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-7781180416620114467L);
    }

    /**
     * bundle must not be null, since its getString calls run without a check. String extras
     * missing from the bundle come back as null fields.
     */
    public static RemoteAssistRequest fromBundle(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "335c9309470fe79ebaa12c3d5aac393b", 4611686018427387904L)) {
            return (RemoteAssistRequest) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "335c9309470fe79ebaa12c3d5aac393b");
        }
        RemoteAssistRequest remoteAssistRequest = new RemoteAssistRequest();
        remoteAssistRequest.taskId = bundle.getString("taskId");
        remoteAssistRequest.bdUid = bundle.getString("bdUid");
        remoteAssistRequest.wmPoiId = bundle.getString("wmPoiId");
        remoteAssistRequest.deviceUUID = bundle.getString("deviceId");
        remoteAssistRequest.deviceId = bundle.getString("deviceId");
        // A missing, empty or non-numeric sceneCode leaves the field at 0, and the parse error is
        // swallowed so a bad extra never aborts the build. For example "7" gives 7, while "7a"
        // gives 0.
        try {
            String gsonString = bundle.getString("sceneCode");
            if (!TextUtils.isEmpty(gsonString)) {
                remoteAssistRequest.sceneCode = Integer.parseInt(gsonString);
            }
        } catch (Exception e) {
        }
        // anchorId follows the same rule as a long: "12345" parses to 12345, while text or a value
        // past the long range throws inside the try and leaves 0.
        try {
            String gsonString = bundle.getString("anchorId");
            if (!TextUtils.isEmpty(gsonString)) {
                remoteAssistRequest.anchorId = Long.parseLong(gsonString);
            }
        } catch (Exception e) {
        }
        return remoteAssistRequest;
    }

    /**
     * The two numbers are always written, so a request that never had them yields "0". String
     * fields that are null go in as null values, and deviceUUID gets no entry.
     */
    private HashMap<String, String> toMap() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "48bd94a06e70ba14e4edce2983164986", 4611686018427387904L)) {
            return (HashMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "48bd94a06e70ba14e4edce2983164986");
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("sceneCode", String.valueOf(this.sceneCode));
        hashMap.put("taskId", this.taskId);
        hashMap.put("bdUid", this.bdUid);
        hashMap.put("wmPoiId", this.wmPoiId);
        hashMap.put("deviceId", this.deviceId);
        hashMap.put("anchorId", String.valueOf(this.anchorId));
        return hashMap;
    }

    @Override
    final public String toString() {
        // String fields are wrapped in quotes, so a null prints as 'null' and an empty one as ''.
        return "RARequest{" + "sceneCode=" + sceneCode + ", taskId='" + taskId + '\'' + ", bdUid='" + bdUid + '\'' + ", wmPoiId='" + wmPoiId + '\'' + ", deviceUUID='" + deviceUUID + '\'' + ", deviceId='" + deviceId + '\'' + ", anchorId=" + anchorId + '}';
    }

}
