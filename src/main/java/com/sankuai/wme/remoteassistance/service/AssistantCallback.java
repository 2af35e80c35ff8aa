package com.sankuai.wme.remoteassistance.service;

import android.app.Activity;
import android.os.Bundle;

import com.sankuai.wme.remoteassistance.bean.CommentModule;

/**
 * UI side of a remote-assistance session: the host activity, room events and the comment flow.
 * RemoteAssistUiHandlerImpl is the app's implementation.
 */
public interface AssistantCallback {
    Activity getCurrentActivity();

    Activity getTopActivity();

    void attachActivity(Activity activity);

    void onRoomEvent(String photoPath, String poiName);

    void onOpen();

    void onRoomData(Bundle bundle);

    void onClose();

    void addComment(CommentModule commentModule, String buType);

    void reportStatus(String img, String poiName, String content);

    void onReady();

    void onFinish();

    void refreshComments();

    void clearComments();

    void submitComments();
}
