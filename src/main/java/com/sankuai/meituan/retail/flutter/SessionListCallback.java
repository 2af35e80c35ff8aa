package com.sankuai.meituan.retail.flutter;

import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.session.entry.Session;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;

public final class SessionListCallback extends IMClient.OperationCallback<List<Session>> {

    final MethodChannel.Result result;

    public SessionListCallback(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public void onResult(List<Session> sessions) {
        List listSession = FlutterIMMethodHandler.toSessionJsonList(sessions);
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new SessionListResultRunnable(this, listSession));
    }

    private void sendSessionList(List<Session> sessions) {
        List listSession = FlutterIMMethodHandler.toSessionJsonList(sessions);
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new SessionListResultRunnable(this, listSession));
    }
}
