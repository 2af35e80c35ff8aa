package com.sankuai.meituan.retail.flutter;

import com.google.gson.Gson;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.IMMessage;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;

public final class UnreadMessageCallback extends IMClient.OperationCallback<List<IMMessage>> {

    private final com.sankuai.meituan.retail.flutter.IMFlutterMessage flutterMessage;
    final java.util.List jsonList;

    final MethodChannel.Result result;

    private final int currentIndex;

    private final int totalCount;

    public UnreadMessageCallback(com.sankuai.meituan.retail.flutter.IMFlutterMessage message, java.util.List list, int index, int count, MethodChannel.Result result) {
        this.flutterMessage = message;
        this.jsonList = list;
        this.currentIndex = index;
        this.totalCount = count;
        this.result = result;
    }

    @Override
    public void onResult(List<IMMessage> messages) {
        updateFirstValidMessage(messages);
    }

    private void updateFirstValidMessage(List<IMMessage> messages) {
        if (!CollectionUtils2.isEmpty(messages)) {
            int count = Math.min(messages.size(), 100);
            for (int index = 0; index < count; ++index) {
                IMMessage message = messages.get(index);
                if (MsgUtils.isType106(message)) {
                    this.flutterMessage.updateIMMessage(message);
                    this.jsonList.add(new Gson().toJson(this.flutterMessage));
                    break;
                }
            }
        }
        if (this.currentIndex == this.totalCount - 1) {
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new UnreadMessageResultRunnable(this));
        }
    }
}
