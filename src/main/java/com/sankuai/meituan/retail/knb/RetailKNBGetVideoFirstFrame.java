/*
 * Returns to a JS bridge caller the local file path of an image taken from a video's first frame.
 * exec reads videoPath from the call's argument JSON and has VideoThumbnailUtils produce a
 * thumbnail file. It then hands the resulting path to handleCallBackSuccess, which sends it back
 * under the key filePath. Each failing step answers with its own error string, so the page can
 * tell a bad parameter from a failed extraction or a JSON error.
 */
package com.sankuai.meituan.retail.knb;

import android.text.TextUtils;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.util.VideoThumbnailUtils;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class RetailKNBGetVideoFirstFrame extends BaseJsHandler {
    public static final String TAG = "RetailKNBGetVideoFirstFrame";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5715547569807187871L);
    }

    @Override
    public void exec() {
        try {
            JSONObject jsonParam = jsBean().argsJson;
            // getString throws JSONException when videoPath is absent, so a missing key ends in
            // the catch below and reports getVideoFirstFrameException rather than invalidParam.
            String videoPath = jsonParam.getString("videoPath"); // 数据获取
            // Because of that, this check only catches a videoPath that is present but empty.
            if (TextUtils.isEmpty(videoPath)) {
                jsCallbackErrorMsg("invalidParam");
                return;
            }
            String filePath = VideoThumbnailUtils.generateThumbnailFile(videoPath);
            // A null or empty result from the thumbnail helper is treated as a failed extraction.
            if (TextUtils.isEmpty(filePath)) {
                jsCallbackErrorMsg("getVideoFirstFrameError");
                return;
            }
            handleCallBackSuccess(filePath);
        } catch (JSONException e) {
            AppLogger.logExceptionWithTag(TAG, e);
            jsCallbackErrorMsg("getVideoFirstFrameException");
        }
    }


    /**
     * 回调
     */
    private void handleCallBackSuccess(String filePath) {
        Object[] args = {filePath};
        ChangeQuickRedirect changeQuickRedirect = RetailKNBGetVideoFirstFrame.changeQuickRedirect;
        // When PatchProxy reports support for this call, the call is dispatched through it and the
        // local body below is skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "31a4c78c7d8c4b398e98fb4cca798c17",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "31a4c78c7d8c4b398e98fb4cca798c17");
            return;
        }
        try {
            JSONObject message = new JSONObject();
            message.put("filePath", filePath);
            jsCallback(message);
        } catch (JSONException e) {
            // Unlike the error paths in exec, a JSON failure here is only logged and no callback
            // is sent.
            AppLogger.logExceptionWithTag(TAG, e);
        }
    }

    @Override
    public String getSignature() {
        return "Y/Wnb9nufakcMqc9sNCYkkLOvQOkIhJvJmhx8Ks/OY3dgVIez1f5k8LlQoXzltyKgTkBzXerv6nVkSO5DYVgcg==";
    }
}
