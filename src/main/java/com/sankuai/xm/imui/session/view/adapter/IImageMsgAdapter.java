package com.sankuai.xm.imui.session.view.adapter;

import com.sankuai.xm.im.message.bean.ImageMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

/**
 * Shows image messages: the rounded corner and the border colour of the picture's shape.
 */
public interface IImageMsgAdapter extends IExtraAdapter {

    /** The corner radius of the picture, in pixels. */
    int getShapeCornerRadius(UIMessage<ImageMessage> message);

    /** The colour of the picture's border. */
    int getShapeBorderColor(UIMessage<ImageMessage> message);
}
