/*
 * Lists the six remote-assistance requests that an implementation must serve.
 * RemoteAssistanceNetwork reads that implementation from RemoteAssistanceManager's netClient and
 * forwards each call to it. No method returns a value; each reports its outcome through the
 * NetworkCallback it is given.
 */
package com.sankuai.wme.remoteassistance.net;

import com.sankuai.wme.remoteassistance.bean.CommentModuleDataVO;
import com.sankuai.wme.remoteassistance.bean.CommentTaskRequest;
import com.sankuai.wme.remoteassistance.bean.PushRecordInfo;
import com.sankuai.wme.remoteassistance.bean.RoomInfo;
import com.sankuai.wme.remoteassistance.bean.SubmitComment;
import com.sankuai.wme.remoteassistance.bean.ViewerData;
import com.sankuai.wme.remoteassistance.bean.LabelCount;
import com.sankuai.wme.remoteassistance.bean.RemoteAssistRequest;
import com.sankuai.wme.remoteassistance.bean.TitleContent;

/**
 * gateway
 */
public interface RemoteAssistanceGateway {

    void getRoomInfo(RemoteAssistRequest remoteAssistRequest, RemoteAssistanceNetwork.NetworkCallback<RoomInfo> networkCallback);

    /**
     * Takes a comment-task request and delivers the comment module data built for it.
     */
    void initAndGetComment(CommentTaskRequest commentTaskRequest, RemoteAssistanceNetwork.NetworkCallback<CommentModuleDataVO> networkCallback);

    /**
     * Success carries no payload, which is why the callback is typed Void.
     */
    void submitComment(SubmitComment submitComment, RemoteAssistanceNetwork.NetworkCallback<Void> networkCallback);

    void getPushRecordInfo(LabelCount labelCount, RemoteAssistanceNetwork.NetworkCallback<PushRecordInfo> networkCallback);

    /**
     * Also Void-typed: the caller learns only whether the refusal succeeded.
     */
    void refuse(TitleContent titleContent, RemoteAssistanceNetwork.NetworkCallback<Void> networkCallback);

    void getViewData(TitleContent titleContent, RemoteAssistanceNetwork.NetworkCallback<ViewerData> networkCallback);

}
