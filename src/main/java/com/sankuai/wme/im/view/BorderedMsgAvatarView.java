/*
 * Chat message avatar view that inflates its own layout and, on each avatar change, loads the
 * image shaped as a circle or rounded rectangle. Behind the image it draws a thin translucent
 * border whose corner radius matches that shape. Size, corner radius and visibility come from the
 * common adapter for the current message. Without an adapter the call does nothing, and when the
 * avatar is not VISIBLE the image and border are left as they were.
 */
package com.sankuai.wme.im.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.xm.base.util.TextUtils;
import com.sankuai.xm.imui.common.view.avatar.AbstractMsgAvatarView;
import com.sankuai.xm.integration.imageloader.ImageLoader;
import com.sankuai.xm.integration.imageloader.view.shape.ImageShape;
import com.sankuai.xm.integration.imageloader.view.shape.RoundRectShape;
import com.sankuai.xm.integration.imageloader.view.shape.RoundShape;

public class BorderedMsgAvatarView extends AbstractMsgAvatarView {

    static {
        Paladin.record(-5960842875135541930L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public BorderedMsgAvatarView(Context context) {
        this(context, null);
    }

    public BorderedMsgAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BorderedMsgAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the portrait layout into this view, so avatarImage can only be looked up after
        // this line.
        inflate(context, Paladin.trace(R.layout.xm_sdk_chat_msg_avatar_view), this);
        avatarImage = findViewById(R.id.xm_sdk_img_chat_msg_portrait);
    }


    /**
     * Assigned by the three-argument constructor, which the other two reach by chaining; the image
     * and its border are applied to it.
     */
    public ImageView avatarImage;
    /**
     * Recomputed on each avatar change from the corner radius and the avatar size.
     */
    public boolean circleAvatar;
    @Override
    public void onAvatarChange(String url, int defaultRes) {
        Object[] args = new Object[]{url, defaultRes};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "56d3bbb7e3488e2ecb98788d1ba67944", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "56d3bbb7e3488e2ecb98788d1ba67944");
            return;
        }
        if (getCommonAdapter() != null) {
            int avatarSize = getCommonAdapter().getAvatarSize(getMessage());
            // A zero or negative size from the adapter falls back to the dimension resource.
            if (avatarSize <= 0) {
                avatarSize = getResources().getDimensionPixelSize(R.dimen.xm_sdk_chat_msg_portrait_size);
            }
            // Negative radii are clamped to 0, giving square corners.
            int corRadius = Math.max(getCommonAdapter().getAvatarCornerRadius(getMessage()), 0);
            circleAvatar = false;
            // A radius over half the size becomes a circle: size 40 with radius 25 gives 50 > 40,
            // so a circle with radius 20; radius exactly 20 gives 40, not greater, so a rounded
            // rectangle of radius 20.
            if (corRadius * 2 > avatarSize) {
                circleAvatar = true;
                corRadius = avatarSize / 2;
            }
            if (getCommonAdapter().getAvatarVisibility(getMessage()) == VISIBLE) {
                ImageShape imageShape = null;
                if (circleAvatar) {
                    imageShape = new RoundShape();
                } else {
                    imageShape = new RoundRectShape(corRadius);
                }
                // With no URL the default resource is loaded directly; otherwise it serves as both
                // placeholder and error image.
                if (TextUtils.isEmpty(url)) {
                    ImageLoader.load(getContext(), defaultRes)
                            .shape(imageShape)
                            .into(avatarImage);
                } else {
                    ImageLoader.load(url)
                            .scale(1)
                            .shape(imageShape)
                            .placeHolderId(defaultRes)
                            .errorId(defaultRes)
                            .into(avatarImage);
                }
                // 实现圆边框
                final GradientDrawable borderDrawable = new GradientDrawable();
                borderDrawable.setShape(GradientDrawable.RECTANGLE);
                // 0.5dp is truncated to whole pixels, with a minimum of 1px. At density 3 this
                // gives 1px, and at density 1.5 it also gives 1px.
                int strokeWidth = Math.max(1, (int) (0.5f * getResources().getDisplayMetrics().density));
                // Black at alpha 0x0D, about 5% opacity.
                borderDrawable.setStroke(strokeWidth, 0x0D000000);  // 设置边框颜色
                if (circleAvatar) {
                    // Halving as a float keeps odd sizes exact, e.g. 41 gives 20.5 where corRadius
                    // would be 20.
                    borderDrawable.setCornerRadius(avatarSize / 2.0f);
                } else {
                    borderDrawable.setCornerRadius(corRadius);
                }
                // As the background, the border is drawn behind the loaded image and replaces any
                // earlier background.
                avatarImage.setBackground(borderDrawable);
            }
        }
    }
}
