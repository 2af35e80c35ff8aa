/*
 * Avatar configuration for chat sessions that adds an optional click listener and shared default
 * portrait resources.
 */
package com.sankuai.xm.ui.session.config;

import com.sankuai.xm.chatkit.AvatarConfig;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.action.actionInterface.AvatarClickListener;

public class SessionAvatarConfig extends AvatarConfig {
    /**
     * Both defaults are set to the same drawable in the static block; they are public and
     * non-final, so a change affects every instance.
     */
    public static int DEFAULT_AVATAR_RESOURCE_LEFT;
    public static int DEFAULT_AVATAR_RESOURCE_RIGHT;

    static {
        DEFAULT_AVATAR_RESOURCE_LEFT = R.drawable.xmui_default_portrait;
        DEFAULT_AVATAR_RESOURCE_RIGHT = R.drawable.xmui_default_portrait;
    }

    /**
     * Stays null until setClickListener is called; the getter returns it as stored.
     */
    private AvatarClickListener mClickListener;

    public SessionAvatarConfig() {
    }

    /**
     * 获取点击监听
     */
    public AvatarClickListener getClickListener() {
        return mClickListener;
    }

    public void setClickListener(AvatarClickListener listener) {
        mClickListener = listener;
    }

}
