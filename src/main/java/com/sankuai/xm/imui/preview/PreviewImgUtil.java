package com.sankuai.xm.imui.preview;

import com.sankuai.xm.im.message.bean.ImageMessage;
import com.sankuai.xm.imui.preview.entity.PhotoInfo;

/**
 * Helpers of the image preview: the preview entry of an image message.
 */
public class PreviewImgUtil {

    /**
     * The message's uuid, category, urls, type and local path as a PhotoInfo.
     */
    public static PhotoInfo messageToPhotoInfo(ImageMessage msg) {
        PhotoInfo photoInfo = new PhotoInfo();
        photoInfo.setMsgUUid(msg.getMsgUuid());
        photoInfo.setCategory(msg.getCategory());
        photoInfo.setNormalUrl(msg.getNormalUrl());
        photoInfo.setThumbnailUrl(msg.getThumbnailUrl());
        photoInfo.setOriginUrl(msg.getOriginUrl());
        photoInfo.setType(msg.getType());
        photoInfo.setPath(msg.getPath());
        return photoInfo;
    }
}
