/*
 * Uploads a list of feedback images one at a time and mirrors the progress in an ongoing
 * notification. onStartCommand reads the images, type, content and phone from the intent and
 * starts at index 0. After that, each request's success or failure callback advances uploadIndex
 * and calls uploadCurrent again, so request callbacks drive the chain, not onHandleIntent. The
 * first upload carries the content and phone, and its reply supplies the feedbackId that later
 * uploads send. Once uploadIndex reaches the list size, no request is made and only the completion
 * notification is posted.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.about.feedback;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.RemoteViews;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.about.feedback.async.FeedbackRequests;
import com.sankuai.meituan.meituanwaimaibusiness.modules.about.feedback.async.RequestListener;
import com.sankuai.meituan.meituanwaimaibusiness.modules.about.feedback.bean.FeedbackImg;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UserInfoUtil;

public class UploadService extends IntentService implements RequestListener {

    /**
     * Starts empty, so the first upload goes out without an id. Later uploads reuse the id parsed
     * from the first reply.
     */
    private String feedbackId = "";
    private ArrayList<FeedbackImg> feedbackImages;
    NotificationManager notificationManager;
    private Handler uiHandler = new UploadHandler(this);

    private int uploadIndex;
    private int feedbackType;
    private String content;
    private String phone;
    /**
     * Counts consecutive failures of the current image. It is reset on success and whenever an
     * image is skipped.
     */
    private int errorCount;
    private RemoteViews notifyRemoteViews;

    public UploadService() {
        super("UploadService");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        feedbackImages = intent.getParcelableArrayListExtra("bean");
        feedbackType = intent.getIntExtra("type", 1);
        content = intent.getStringExtra("content");
        phone = intent.getStringExtra("phone");
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // With a null or empty list, nothing is uploaded and no notification is posted.
        if (feedbackImages != null && feedbackImages.size() > 0) {
            uploadIndex = 0;
            uploadCurrent();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void uploadCurrent() {
        updateNotification(uploadIndex);
        if (uploadIndex < feedbackImages.size()) {
            String userId = UserInfoUtil.getUserId(this);
            String poiId = UserInfoUtil.getPoiId(this);
            String token = UserInfoUtil.getAccessToken(this);
            // drop the 7-character scheme prefix of the stored image path
            String path = feedbackImages.get(uploadIndex).imgPath.substring(7);
            Log.e("amaya", "uploadFile()...uploadIndex=" + uploadIndex + "--path=" + path);
            // Only index 0 sends the text content and phone. Every image is sent with request type
            // 0, which the callbacks below check before acting.
            if (uploadIndex == 0) {
                FeedbackRequests.uploadImage(0, this, path, userId, token, poiId, feedbackType, feedbackId, content, phone);
            } else {
                FeedbackRequests.uploadImage(0, this, path, userId, token, poiId, feedbackType, feedbackId);
            }
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }

    /**
     * The RemoteViews is created once and reused. Each call only rewrites its title and progress,
     * then re-posts it under id 98, replacing the previous notification.
     */
    private void updateNotification(int uploadIndex) {
        if (notifyRemoteViews == null) {
            notifyRemoteViews = new RemoteViews(getPackageName(), R.layout.feedback_notify);
        }
        updateProgress(uploadIndex);
        // An index equal to the list size means every image has been handled, for example 3 of 3,
        // so the success text is chosen.
        int r = uploadIndex == feedbackImages.size() ? R.string.amaya_notify_uploading_success : R.string.amaya_notify_uploading;
        String tickMsg = getString(r);
        Notification notify = new Notification(R.drawable.img_logo, tickMsg, System.currentTimeMillis());
        notify.contentView = notifyRemoteViews;
        notify.flags = Notification.FLAG_ONGOING_EVENT;
        PendingIntent pintent = PendingIntent.getActivity(this, 0, new Intent(), 0);
        notify.contentIntent = pintent;
        notificationManager.notify(98, notify);
    }

    private void updateProgress(int uploadIndex) {
        if (uploadIndex == feedbackImages.size()) {
            notifyRemoteViews.setTextViewText(R.id.wjq_notify_title, String
                    .format("%1$s(%2$s/%3$s)", getString(R.string.amaya_notify_uploading_success), uploadIndex, feedbackImages.size()));
            // Message 980 is sent to uiHandler two seconds after the completion title is set.
            uiHandler.sendEmptyMessageDelayed(980, 2000);
        } else {
            notifyRemoteViews.setTextViewText(R.id.wjq_notify_title,
                    String.format("%1$s(%2$s/%3$s)", getString(R.string.amaya_notify_uploading), uploadIndex, feedbackImages.size()));
        }
        // The bar's maximum is the image count and its current value is the index. For example,
        // index 1 with 3 images gives the title "(1/3)" and one third of the bar.
        notifyRemoteViews.setProgressBar(R.id.wjq_notify_pdbar, feedbackImages.size(), uploadIndex, false);
    }


    @Override
    public void requestCallBack(int requestType, Object bean) {
        Log.e("amaya", "UploadService.requestCallBack()..." + "requestType=" + requestType + "---" + bean);
        if (requestType == 0) {
            // Only the first reply is parsed. If it is not JSON or lacks an integer feedbackId,
            // the exception is printed and feedbackId keeps its previous value, while the chain
            // still moves on to the next image.
            if (uploadIndex == 0 && bean != null) {
                try {
                    JSONObject jsonObject = new JSONObject(bean.toString());
                    feedbackId = String.valueOf(jsonObject.getInt("feedbackId"));
                    Log.e("amaya", "UploadService.requestCallBack()..." + "requestType=" + requestType + "---feedbackId=" + feedbackId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            uploadIndex += 1;
            errorCount = 0;
            uploadCurrent();
        }
    }

    @Override
    public void requestErrorBack(int requestType, int statusCode, String errorMsg) {
        Log.e("amaya", "UploadService.requestErrorBack()..." + "requestType=" + requestType + "---errorMessage=" + errorMsg);
        Log.e("amaya", "UploadService.requestErrorBack()..." + "uploadIndex=" + uploadIndex + "--errorTime=" + errorCount);
        // Each image gets four attempts. Failures one to three retry the same index. The fourth
        // failure makes errorCount 4, which is above 3, so the count resets and the next image is
        // tried.
        if (requestType == 0) {
            errorCount += 1;
            if (errorCount > 3) {
                uploadIndex += 1;
                errorCount = 0;
            }
            uploadCurrent();
        }
    }
}
