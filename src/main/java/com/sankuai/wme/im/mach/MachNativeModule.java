/*
 * Exposes native helpers to Mach JavaScript under the module name "wmbcommonutil", with invoke
 * dispatching on the method name. getServerTime answers at once with the server time in seconds.
 * request and requestWithHeader post to a path through IMMachNetService and answer from
 * PostMachCallback or PostMachWithHeaderCallback. jumpSelectPhoto answers from
 * JumpSelectPhotoCallback after a storage-permission check, and clicklx builds and sends an
 * OceanBuilder event without answering. Answers are JSON strings passed to resultCallback with the
 * caller's callbackId, and a request, requestWithHeader or clicklx call whose JSON does not parse
 * or lacks a required key returns without any answer.
 */
package com.sankuai.wme.im.mach;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.waimai.mach.js.JSInvokeNativeMethod;
import com.sankuai.waimai.mach.jsv8.KnbResultCallback;
import com.sankuai.waimai.mach.utils.JsonUtil2;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.im.mach.model.IMMachNetService;
import com.sankuai.wme.im.utils.FansGroupHelper;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.HashMap;
import java.util.Map;

public final class MachNativeModule implements JSInvokeNativeMethod {

    public static final String serverTimeMethod = "getServerTime";
    public static final String requestMethod = "request";
    public static final String requestWithHeaderMethod = "requestWithHeader";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String jumpSelectPhotoMethod = "jumpSelectPhoto";
    public static final String clickLxMethod = "clicklx";

    static {
        Paladin.record(6116852502640413194L);
    }

    @Override
    public String module() {
        return "wmbcommonutil";
    }

    @Override
    public String[] methods() {
        // Each name here has a matching branch in invoke; a method name matching none of the
        // branches gets no answer.
        return new String[]{serverTimeMethod, requestMethod, jumpSelectPhotoMethod, clickLxMethod, requestWithHeaderMethod};
    }

    @Override
    public void invoke(String method, String arg, String callbackId, KnbResultCallback resultCallback) {
        if (serverTimeMethod.equals(method)) {
            Map<String, Object> resultParams = new HashMap<>();
            // Integer division truncates milliseconds to whole seconds; for example, 12,999 ms
            // becomes 12.
            long timeStamp = TimeUtil2.getServerTimeMillis() / 1000;
            resultParams.put("timeStamp", timeStamp);
            resultCallback.onResult(callbackId, JsonUtil2.newGson().toJson(resultParams));
        } else if (requestMethod.equals(method)) {
            request(arg, callbackId, resultCallback);
        } else if (requestWithHeaderMethod.equals(method)) {
            requestWithHeader(arg, callbackId, resultCallback);
        } else if (jumpSelectPhotoMethod.equals(method)) {
            jumpSelectPhoto(arg, callbackId, resultCallback);
        } else if (clickLxMethod.equals(method)) {
            Map<String, Object> params = JsonUtil2.parseJsonToMap(arg);
            // All three keys must be present, but lab need not be a map, because a non-map lab
            // still sends the event with empty params.
            if (null == params || !params.containsKey("cid") || !params.containsKey("bid") || !params.containsKey("lab")) {
                return;
            }
            // String.valueOf turns a JSON null into the string "null" rather than failing.
            String cid = String.valueOf(params.get("cid"));
            String bid = String.valueOf(params.get("bid"));

            Map<String, Object> lab = new HashMap<>();
            // The nested lab map is copied only when parsing produced a HashMap; any other value
            // leaves lab empty.
            if (params.containsKey("lab") && ((params.get("lab") instanceof HashMap))) {
                HashMap labArg = (HashMap<String, Object>) params.get("lab");
                if (!CollectionUtil.isEmpty(labArg)) {
                    //noinspection unchecked
                    lab.putAll(labArg);
                }
            }

            // The event is sent and invoke returns, so the JS callback receives no answer for
            // clicklx.
            OceanBuilder.forPageWithIds(this, cid, bid)
                    .withParams(lab)
                    .build()
                    .send();
        }
    }

    private void jumpSelectPhoto(String arg, String callbackId, KnbResultCallback resultCallback) {
        if (PatchProxy.isSupport(new Object[]{arg, callbackId, resultCallback}, this, changeQuickRedirect, false, "7dab0184f387de00c94d26e11e781323", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{arg, callbackId, resultCallback}, this, changeQuickRedirect, false, "7dab0184f387de00c94d26e11e781323");
            return;
        }
        // The JS answer arrives later through JumpSelectPhotoCallback, once FansGroupHelper
        // reports the permission outcome.
        FansGroupHelper.checkStoragePermission(new JumpSelectPhotoCallback(this, resultCallback, callbackId));
    }

    private void request(String arg, String callbackId, KnbResultCallback resultCallback) {
        Map<String, Object> params = JsonUtil2.parseJsonToMap(arg);
        // Without a path nothing is sent and the JS callback never receives an answer.
        if (null == params || !params.containsKey("path")) {
            return;
        }

        // Direct cast, so a path that is not a JSON string throws ClassCastException.
        String path = (String) params.get("path");
        HashMap<String, Object> urlParams = new HashMap<>();
        // urlParams and bodyParams fall back to empty maps when they are missing or not parsed as
        // HashMap, so the service gets non-null maps.
        if (params.containsKey("urlParams") && (params.get("urlParams") instanceof HashMap)) {
            urlParams = (HashMap<String, Object>) params.get("urlParams");
        }
        HashMap<String, Object> bodyParams = new HashMap<>();
        if (params.containsKey("bodyParams") && (params.get("bodyParams") instanceof HashMap)) {
            bodyParams = (HashMap<String, Object>) params.get("bodyParams");
        }
        // PostMachCallback answers the JS side with status 0 and the response, or with status -1
        // on error.
        WMNetwork.sendRequest(WMNetwork.getService(IMMachNetService.class).postMachNet(path, urlParams, bodyParams),
                new PostMachCallback(this, resultCallback, callbackId), "IMMachNativeModule");
    }

    private void requestWithHeader(String arg, String callbackId, KnbResultCallback resultCallback) {
        if (PatchProxy.isSupport(new Object[]{arg, callbackId, resultCallback}, this, changeQuickRedirect, false, "fbe3200cf60a3f1d8ae1f345c3e9ac5d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{arg, callbackId, resultCallback}, this, changeQuickRedirect, false, "fbe3200cf60a3f1d8ae1f345c3e9ac5d");
            return;
        }
        Map<String, Object> params = JsonUtil2.parseJsonToMap(arg);
        if (null == params || !params.containsKey("path")) {
            return;
        }

        String path = (String) params.get("path");
        HashMap<String, Object> urlParams = new HashMap<>();
        if (params.containsKey("urlParams") && (params.get("urlParams") instanceof HashMap)) {
            urlParams = (HashMap<String, Object>) params.get("urlParams");
        }
        HashMap<String, Object> bodyParams = new HashMap<>();
        if (params.containsKey("bodyParams") && (params.get("bodyParams") instanceof HashMap)) {
            bodyParams = (HashMap<String, Object>) params.get("bodyParams");
        }
        // Missing or non-HashMap headerParams become an empty map, like the other maps.
        HashMap<String, Object> headerParams = new HashMap<>();
        if (params.containsKey("headerParams") && (params.get("headerParams") instanceof HashMap)) {
            headerParams = (HashMap<String, Object>) params.get("headerParams");
        }
        // Same flow as request, except that the header map is also passed and the answer comes
        // from PostMachWithHeaderCallback.
        WMNetwork.sendRequest(WMNetwork.getService(IMMachNetService.class).postMachWithHeaderNet(path, urlParams, bodyParams, headerParams),
                new PostMachWithHeaderCallback(this, resultCallback, callbackId), "IMMachNativeModule");
    }
}
