/*
 * Builds the list of photo entries for image preview from the current session's messages. The
 * presenter passed in is kept, and getImageInfoList reads its message list again on every call, so
 * the result matches the messages at call time.
 */
package com.sankuai.xm.imui.session.presenter;

import com.sankuai.xm.base.util.CollectionUtils;
import com.sankuai.xm.im.message.bean.ImageMessage;
import com.sankuai.xm.imui.preview.PreviewImgUtil;
import com.sankuai.xm.imui.preview.entity.PhotoInfo;
import com.sankuai.xm.imui.session.SessionContract;
import com.sankuai.xm.imui.session.entity.UIMessage;

import java.util.ArrayList;
import java.util.List;

//图片消息显示的Presenter, 从会话消息中收集图片信息.
public class ImageMsgViewPresenter {

    public SessionContract.Presenter mSessionPresenter;

    public ImageMsgViewPresenter(SessionContract.Presenter presenter) {
        mSessionPresenter = presenter;
    }

    //获取图片信息列表
    public ArrayList<PhotoInfo> getImageInfoList() {
        List<UIMessage> msgList = mSessionPresenter.getMsgList();
        // A new list is built on each call. It stays empty when the session has no messages.
        ArrayList<PhotoInfo> pageInfos = new ArrayList<>();
        if (!CollectionUtils.isEmpty(msgList)) {
            for (UIMessage uiMessage : msgList) {
                if (uiMessage == null) {
                    continue;
                } else if (uiMessage.getRawMsg() instanceof ImageMessage) {
                    PhotoInfo photoInfo = PreviewImgUtil.messageToPhotoInfo((ImageMessage) uiMessage.getRawMsg());
                    pageInfos.add(photoInfo);
                } else {
                    continue;
                }
            }
        }
        return pageInfos;
    }
}
