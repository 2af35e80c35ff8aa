package com.sankuai.xm.imui.session.view.adapter.impl;

import com.sankuai.xm.im.message.bean.ImageMessage;
import com.sankuai.xm.imui.R;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.IImageMsgAdapter;

/**
 * Default image adapter: the portrait corner radius and the SDK's border colour for every image.
 */
public class ImageMsgAdapter extends BaseMsgAdapter implements IImageMsgAdapter {

    @Override
    public int getShapeCornerRadius(UIMessage<ImageMessage> message) {
        return getContext().getResources().getDimensionPixelOffset(R.dimen.xm_sdk_portrait_corner_radius);
    }

    @Override
    public int getShapeBorderColor(UIMessage<ImageMessage> message) {
        return getContext().getResources().getColor(R.color.xm_sdk_chat_msg_custom_shape_border_color_left);
    }
}
