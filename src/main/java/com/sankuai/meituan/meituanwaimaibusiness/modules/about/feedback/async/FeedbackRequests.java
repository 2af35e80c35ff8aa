package com.sankuai.meituan.meituanwaimaibusiness.modules.about.feedback.async;

import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.utils.ImageUploadTask2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Feedback image uploads of the old UploadService: a multipart post to "api/feedback/v2/upload"
 * (the path the newer feedback screen uploads to) through ImageUploadTask2, the image under
 * "imageFile" as PhotoUploader sends it, with the common parameters and the caller's fields
 * (named after the caller's parameters). A code-0 reply hands its "data" to
 * listener.requestCallBack(requestKey, ...); anything else goes to requestErrorBack with status 1,
 * as the old Volley listener (AsyncPools$2) reported it. Written from its caller (not the
 * original).
 */
public final class FeedbackRequests {

    static final String UPLOAD_PATH = "api/feedback/v2/upload";

    private FeedbackRequests() {
    }

    /** The first image: also carries the feedback's text and contact phone. */
    public static void uploadImage(int requestKey, RequestListener listener, String imagePath, String userId,
            String token, String poiId, int type, String feedbackId, String content, String phone) {
        HashMap<String, String> fields = fields(userId, token, poiId, type, feedbackId);
        fields.put("content", content);
        fields.put("phone", phone);
        upload(requestKey, listener, imagePath, fields);
    }

    /** A later image of the same feedback (feedbackId from the first reply). */
    public static void uploadImage(int requestKey, RequestListener listener, String imagePath, String userId,
            String token, String poiId, int type, String feedbackId) {
        upload(requestKey, listener, imagePath, fields(userId, token, poiId, type, feedbackId));
    }

    private static HashMap<String, String> fields(String userId, String token, String poiId, int type, String feedbackId) {
        HashMap<String, String> fields = new HashMap<String, String>(WMNetwork.getInstance().getCommonParams(UPLOAD_PATH));
        fields.put("userId", userId);
        fields.put("token", token);
        fields.put("poiId", poiId);
        fields.put("type", String.valueOf(type));
        fields.put("feedbackId", feedbackId);
        return fields;
    }

    private static void upload(final int requestKey, final RequestListener listener, String imagePath,
            HashMap<String, String> fields) {
        HashMap<String, String> url = new HashMap<String, String>();
        url.put("url", WMNetwork.getInstance().getBaseUrl() + UPLOAD_PATH);
        HashMap<String, String> fileMap = new HashMap<String, String>();
        fileMap.put("imageFile", imagePath);
        new ImageUploadTask2(new ImageUploadTask2.UploadCallback() {
            @Override
            public void onSuccess(String response, long uploadId) {
                if (listener == null) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.optInt("code", -1) == 0) {
                        listener.requestCallBack(requestKey, json.opt("data"));
                    } else {
                        listener.requestErrorBack(requestKey, 1, json.optString("msg", ""));
                    }
                } catch (JSONException e) {
                    listener.requestErrorBack(requestKey, 1, e.getLocalizedMessage());
                }
            }

            @Override
            public void onError(String errorMsg, long uploadId) {
                if (listener != null) {
                    listener.requestErrorBack(requestKey, 1, errorMsg);
                }
            }

            @Override
            public void onProgress(float percent, long uploadId) {
            }
        }, false).execute(url, fields, fileMap);
    }
}
