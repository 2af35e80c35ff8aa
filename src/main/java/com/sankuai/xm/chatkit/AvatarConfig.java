/*
 * Holds avatar display settings: the left and right default image resources, round versus
 * rounded-rectangle shape, and the corner radius. The constructor fills defaults and the setters
 * replace them one at a time.
 */
package com.sankuai.xm.chatkit;

public class AvatarConfig {

    /**
     * 默认头像id 左侧
     */
    private int mDefaultAvatarResourceLeft;
    /**
     * 默认头像id 右侧
     */
    private int mDefaultAvatarResourceRight;
    /**
     * 是否圆形头像
     */
    private boolean mRoundPortrait;
    /**
     * 如果不是圆形头像，则头像圆角
     */
    private int mRectRadius;

    /**
     * Defaults are the two xmui default portrait drawables, a non-round shape, and a corner radius
     * of 10.
     */
    public AvatarConfig() {
        mDefaultAvatarResourceLeft = R.drawable.xmui_default_portrait;
        mDefaultAvatarResourceRight = R.drawable.xmui_default_portrait_right;
        mRoundPortrait = false;
        mRectRadius = 10;
    }

    public int getDefaultAvatarResourceLeft() {
        return mDefaultAvatarResourceLeft;
    }

    /**
     * Setters other than setRectRadius return this, so they chain, e.g. new
     * AvatarConfig().setRoundPortrait(true).setDefaultAvatarResourceLeft(id).
     */
    public AvatarConfig setDefaultAvatarResourceLeft(int defaultAvatarResourceLeft) {
        mDefaultAvatarResourceLeft = defaultAvatarResourceLeft;
        return this;
    }

    public int getDefaultAvatarResourceRight() {
        return mDefaultAvatarResourceRight;
    }

    public AvatarConfig setDefaultAvatarResourceRight(int defaultAvatarResourceRight) {
        mDefaultAvatarResourceRight = defaultAvatarResourceRight;
        return this;
    }

    public boolean isRoundPortrait() {
        return mRoundPortrait;
    }

    public AvatarConfig setRoundPortrait(boolean roundPortrait) {
        mRoundPortrait = roundPortrait;
        return this;
    }

    public int getRectRadius() {
        return mRectRadius;
    }

    /**
     * Returns void, so it has to be called on its own rather than inside a setter chain.
     */
    public void setRectRadius(int rectRadius) {
        mRectRadius = rectRadius;
    }
}
