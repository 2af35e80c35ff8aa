/*
 * Exposes two script-callable methods under the module name MachMultiVideo, which report a video
 * entering or leaving the visible area. invoke() parses the JSON argument into an index and a
 * player id. It drops the call if parsing fails, if the index is negative, or if the id or the
 * method name is empty. Otherwise it hands both values to the MultiVideoManager singleton, using
 * addVideo for entry and onVideoOutRect for exit. The callback and calledId are never used, so
 * scripts receive no result.
 */
package com.sankuai.waimai.media.components.mach.video;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.foundation.utils.log.Logger;
import com.sankuai.waimai.mach.js.JSInvokeNativeMethod;
import com.sankuai.waimai.mach.jsv8.KnbResultCallback;

/**
 * 用于JS触发多视频相关操作
 */
@Keep
public class MultiVideoModule implements JSInvokeNativeMethod {

    public static final String MODULE_NAME = "MachMultiVideo";
    public static final String METHOD_VIDEO_IN_RECT = "videoInRect"; // 视频进入可视区
    public static final String METHOD_VIDEO_OUT_RECT = "videoOutRect"; // 视频离开可视区
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One Gson instance per module object, reused by every parseArgs call.
     */
    public final Gson gson = new Gson();

    static {
        Paladin.record(4168046593784353485L);
    }

    @Override
    public String[] methods() {
        // The names scripts may call; invoke() switches on these same constants, so a new method
        // needs both an entry here and a case there.
        return new String[]{
                METHOD_VIDEO_IN_RECT,
                METHOD_VIDEO_OUT_RECT
        };
    }

    @Override
    public void invoke(String method, String arg, String calledId, KnbResultCallback callback) {
        // Example: arg {"index":2,"playerId":"p1"} parses to index 2 and id "p1" and, with method
        // videoInRect, reaches addVideo(2, "p1"). Without an "index" key the field keeps its
        // default of -1 and the call is rejected.
        Parameter parameter = parseArgs(arg);
        if (parameter == null
                || parameter.index < 0
                || TextUtils.isEmpty(parameter.playerId)
                || TextUtils.isEmpty(method)) {
            return;
        }
        switch (method) {
            case METHOD_VIDEO_IN_RECT: {
                videoInRect(parameter);
                break;
            }
            case METHOD_VIDEO_OUT_RECT: {
                videoOutRect(parameter);
                break;
            }
            // An unknown method name is ignored without any log entry or error.
            default:
        }
    }

    /**
     * 短视频进入可视区时，调用该方法
     *
     * @param parameter 业务方需要传入的入参
     */
    private void videoInRect(Parameter parameter) {
        if (PatchProxy.isSupport(new Object[]{parameter}, this, changeQuickRedirect, false, "0cbb3b8ea9c7bb3fb268ae9e536c117c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{parameter}, this, changeQuickRedirect, false, "0cbb3b8ea9c7bb3fb268ae9e536c117c");
            return;
        }
        Logger.log("MultiVideoManager->MultiVideoModule", "videoInRect() " + parameter.index);
        // This class keeps no record of its own; the manager receives both the position and the id
        // for each entry.
        MultiVideoManager.getInstance().addVideo(parameter.index, parameter.playerId);
    }

    /**
     * 短视频离开可视区时，调用该方法
     *
     * @param parameter 业务方需要传入的入参
     */
    private void videoOutRect(Parameter parameter) {
        if (PatchProxy.isSupport(new Object[]{parameter}, this, changeQuickRedirect, false, "66fee24fb7a1f9cd4c53654534ef9947", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{parameter}, this, changeQuickRedirect, false, "66fee24fb7a1f9cd4c53654534ef9947");
            return;
        }
        Logger.log("MultiVideoManager->MultiVideoModule", "videoOutRect() " + parameter.index);
        // Exit goes to onVideoOutRect rather than a plain remove, and it receives the same index
        // and id pair as entry.
        MultiVideoManager.getInstance().onVideoOutRect(parameter.index, parameter.playerId);
    }

    /**
     * @param arg JS调用传入的入参
     * @return JS调用时传入的入参解析展开
     */
    private Parameter parseArgs(String arg) {
        if (PatchProxy.isSupport(new Object[]{arg}, this, changeQuickRedirect, false, "eeb6bc696be3bc1c4a53fc75477da9d4", 4611686018427387904L)) {
            return (Parameter) PatchProxy.accessDispatch(new Object[]{arg}, this, changeQuickRedirect, false, "eeb6bc696be3bc1c4a53fc75477da9d4");
        }
        // An empty arg, a JSON literal null and any parse exception all end in null, which
        // invoke() treats as a call to ignore.
        try {
            if (TextUtils.isEmpty(arg)) {
                return null;
            }
            return gson.fromJson(arg, Parameter.class);
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public String module() {
        return MODULE_NAME;
    }

    /**
     * JS调用入参
     */
    @Keep
    private static final class Parameter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The default of -1 fails the non-negative check in invoke(), so a missing index can never
         * reach the manager.
         */
        @SerializedName("index")
        public int index = -1;
        @SerializedName("playerId")
        public String playerId;

        public Parameter() {
        }
    }
}
