/*
 * Shows an image message as either a still picture or a GIF without auto play inside the base
 * view's content container, sized from the image info carried in the message body. setMessage
 * stores the message and runs dealView, which refreshes the base parts and then dealPicture;
 * setPicPath and setPicSize adjust a message already shown. initView must run before any of these,
 * since it looks up the image, GIF and flag views that dealPicture writes to. setStyle reruns it
 * after clearing the layout, so the bubble shape and GIF flag follow the new style.
 */
package com.sankuai.xm.chatkit.msg.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.xm.base.util.FileUtils;
import com.sankuai.xm.base.util.ImageUtils;
import com.sankuai.xm.chatkit.R;
import com.sankuai.xm.chatkit.msg.entity.ChatKitImageInfo;
import com.sankuai.xm.chatkit.msg.entity.ChatKitMessage;
import com.sankuai.xm.chatkit.report.SessionClickStatisticsContext;
import com.sankuai.xm.chatkit.widget.shape.MessageShape;
import com.sankuai.xm.chatkit.widget.shape.ShapeLayout;
import com.sankuai.xm.integration.imageloader.ImageLoader;
import com.sankuai.xm.log.MLog;

/**
 * 图片消息.
 */
public class ChatPictureMsgView extends BaseChatMsgView {
    /**
     * IMG图片.
     */
    private View mImgView;
    /**
     * GIF图片.
     */
    private View mGifView;
    /**
     * 左边的gif标识.
     */
    private View mLeftGifFlag;
    /**
     * 右边的gif标识
     */
    private View mRightGifFlag;

    /**
     * Delegates with a null AttributeSet, so the view is built through the three-argument
     * constructor with defStyleAttr 0.
     */
    public ChatPictureMsgView(Context context) {
        this(context, null);
    }

    /**
     * Stores the style before initView because initView reads it to pick the bubble orientation
     * and border color; the other constructors keep whatever style the base class holds.
     */
    public ChatPictureMsgView(Context context, int style) {
        super(context);
        this.style = style;
        initView();
    }

    public ChatPictureMsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatPictureMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The base time, card and status updates run before the picture, so they still happen when the
     * body is not an image and dealPicture returns early.
     */
    private void dealView() {
        dealTime();
        dealVCard();
        dealMessageStatues();
        dealPicture();
    }

    /**
     * 封面更新的时候，修改封面路径.
     * @param thumbnailPath 封面路径.
     */
    public void setPicPath(String thumbnailPath) {
        // Writes into the message body itself, so the new path also holds for later redraws of the
        // same message; without a stored image message nothing happens.
        if (message != null && message.body instanceof ChatKitImageInfo) {
            ((ChatKitImageInfo) message.body).thumbnailPath = thumbnailPath;
            dealPicture();
        }
    }

    /**
     * Sizes the picture (size[0] the width, size[1] the height, in px); a missing size changes
     * nothing.
     */
    public void setPicSize(int[] size) {
        if (size == null || size.length < 2) {
            return;
        }
        // Both views are resized because dealPicture may later switch which one is visible; a view
        // that has no layout params yet is skipped.
        for (View view : new View[]{mImgView, mGifView}) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                params.width = size[0];
                params.height = size[1];
                view.setLayoutParams(params);
            }
        }
    }

    /**
     * 处理图片展示.
     */
    private void dealPicture() {
        if (message == null || !(message.body instanceof ChatKitImageInfo)) {
            return;
        }
        ChatKitImageInfo info = (ChatKitImageInfo) message.body;
        View gifFlagView = null;
        // style 为 0 时使用左侧的gif标识
        if (style == 0) {
            gifFlagView = mLeftGifFlag;
        } else {
            gifFlagView = mRightGifFlag;
        }
        // All three views are hidden first so that a view reused for another message keeps no
        // leftover GIF, flag or still picture; the branch below shows only what it needs.
        mImgView.setVisibility(View.GONE);
        mGifView.setVisibility(View.GONE);
        gifFlagView.setVisibility(View.GONE);
        boolean isGif = ImageUtils.isGif(info.type);
        final String thumbnailUrl = info.thumbnailUrl;
        // Orientation is read from the URL only for still images whose stored orientation is 0,
        // and the result is written back into the info, so a non-zero result is not looked up
        // again on later redraws.
        if (!isGif && info.orientation == 0 && !TextUtils.isEmpty(thumbnailUrl)) {
            info.orientation = ImageUtils.getImageOrientationFromUrl(thumbnailUrl);
        }
        int width = info.thumbnailWidth;
        int height = info.thumbnailHeight;
        // If either stored thumbnail dimension is 0, both are taken from the URL; for example a 0
        // x 300 thumbnail ignores the 300 and uses the URL's width and height.
        if (width == 0 || height == 0) {
            width = ImageUtils.getImageWidthFromUrl(thumbnailUrl);
            height = ImageUtils.getImageHeightFromUrl(thumbnailUrl);
        }
        int maxSize = getResources().getDimensionPixelSize(R.dimen.xm_sdk_image_msg_max_size);
        int minSize = getResources().getDimensionPixelSize(R.dimen.xm_sdk_image_msg_min_size);
        // size[0] is the display width and size[1] the height, derived from the raw size, the
        // orientation and the max and min dimension resources.
        int[] size = ImageUtils.getImageSizeArr(width, height, info.orientation, maxSize, minSize);

        // Prefers the local thumbnail file; if no file exists at that path, the full image path is
        // used instead, and that may itself be empty.
        String picPath = info.thumbnailPath;
        if (!FileUtils.isFileExist(picPath)) {
            picPath = info.path;
        }
        if (isGif) {
            mGifView.setVisibility(View.VISIBLE);
            gifFlagView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = mGifView.getLayoutParams();
            params.width = size[0];
            params.height = size[1];
            // An empty path loads the missing-image drawable directly; otherwise the GIF loads
            // with placeholder and error drawables and autoPlay(false).
            if (TextUtils.isEmpty(picPath)) {
                ImageLoader.load(getContext(), R.drawable.xm_sdk_img_no_exist).into(mGifView);
            } else {
                ImageLoader.load(picPath).placeHolderId(R.drawable.xm_sdk_img_default).errorId(R.drawable
                        .xm_sdk_img_no_exist).asGif().autoPlay(false).into(mGifView);
            }
            ImageLoader.load(getContext(), R.drawable.xmui_icon_gif_flag).into(gifFlagView);
        } else {
            mImgView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = mImgView.getLayoutParams();
            params.width = size[0];
            params.height = size[1];
            // The still picture is requested at the computed display size, with the default
            // drawable while loading and the missing-image drawable on error.
            ImageLoader.load(picPath).placeHolderId(R.drawable.xm_sdk_img_default).errorId(R.drawable.xm_sdk_img_no_exist)
                    .size(size[0], size[1]).scale(1).into(mImgView);
        }
    }

    @Override
    public int getContentLayoutResource() {
        return R.layout.xmui_chatmsg_pic_content;
    }

    private void initView() {
        super.initBaseView();
        // The bubble shape is applied only when the content container is a ShapeLayout; style 0
        // flips the shape's orientation and uses the left border color, and any other style uses
        // the right one.
        if (rlContent instanceof ShapeLayout) {
            MessageShape shape = new MessageShape();
            MessageShape.ShapeStyle shapeStyle = new MessageShape.ShapeStyle();
            shapeStyle.offsetY = getContext().getResources().getInteger(R.integer.xmui_chat_msg_custom_shape_offset_y);
            shapeStyle.borderWidth = getContext().getResources().getDimension(R.dimen.xmui_chat_msg_custom_shape_border_width);
            shapeStyle.cornerRadius = getContext().getResources().getDimension(R.dimen.xmui_chat_msg_custom_shape_corner_radius);
            if (style == 0) {
                shape.inverseOrientation(true);
                shapeStyle.borderColor = getContext().getResources().getColor(R.color.xmui_chat_msg_custom_shape_border_color_left);
            } else {
                shapeStyle.borderColor = getContext().getResources().getColor(R.color.xmui_chat_msg_custom_shape_border_color_right);
            }
            shape.applyStyle(shapeStyle);
            ((ShapeLayout) rlContent).setShape(shape);
        }

        // These lookups must follow initBaseView, which provides rlContent; dealPicture uses all
        // four fields directly.
        mImgView = rlContent.findViewById(R.id.xmui_chat_img_view);
        mGifView = rlContent.findViewById(R.id.xmui_chat_gif_view);
        mLeftGifFlag = rlContent.findViewById(R.id.xmui_left_gif_icon);
        mRightGifFlag = rlContent.findViewById(R.id.xmui_right_gif_icon);
        rlContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click is reported and logged with code 3 before the click listener, if one
                // is set, receives this view.
                SessionClickStatisticsContext.reportMsg(3);
                MLog.i("session_click", "%s ::onClick::%s %s", TAG, 3
                        , "MSG_IMAGE");
                if (onMsgClickListener != null) {
                    onMsgClickListener.onMsgClick(ChatPictureMsgView.this);
                }
            }
        });

        rlContent.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onMsgLongClickListener != null) {
                    onMsgLongClickListener.onMsgLongClick(ChatPictureMsgView.this);
                    // Returning true consumes the long press, so the normal click does not fire
                    // when the touch is released.
                    return true;
                }
                // With no listener set, returning false leaves the long press unconsumed, so the
                // normal click can still fire when the touch is released.
                return false;
            }
        });

    }

    /**
     * removeAllViewsInLayout drops the old children without requesting a layout, and initView then
     * runs initBaseView again and rebinds the image fields and listeners; the current message is
     * not redrawn here.
     */
    public void setStyle(int style) {
        // 只接受 0 和 4 两种样式
        if (style != 0 && style != 4) {
            return;
        }
        this.style = style;
        removeAllViewsInLayout();
        initView();
    }

    /**
     * A null message is ignored and the previous one stays bound.
     */
    public void setMessage(ChatKitMessage chatKitMessage) {
        if (chatKitMessage != null) {
            this.message = chatKitMessage;
            dealView();
        }
    }
}
