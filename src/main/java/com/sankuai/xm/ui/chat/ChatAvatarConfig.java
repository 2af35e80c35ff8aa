/*
 * Extends the chatkit avatar settings with a click listener and a class-wide default portrait
 * drawable. ChatSetting.setAvatarConfig reads the listener back through getClickListener and
 * forwards it to ListenerManager when it is non-null, and uses DEFAULT_AVATAR_RESOURCE when no
 * config has been set.
 */
package com.sankuai.xm.ui.chat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.AvatarConfig;
import com.sankuai.xm.chatkit.R;
import com.sankuai.xm.ui.action.actionInterface.AvatarClickListener;

public class ChatAvatarConfig extends AvatarConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static int DEFAULT_AVATAR_RESOURCE;
    /**
     * Null until setClickListener is called; ChatSetting forwards it only when non-null.
     */
    private AvatarClickListener mClickListener;

    static {
        // The normal path assigns the drawable; when PatchProxy.isSupport accepts the static call,
        // accessDispatch runs in its place and the assignment is skipped.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "e995b154dd4c14cd60b6fec75ef39234", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "e995b154dd4c14cd60b6fec75ef39234", new Class[0], Void.TYPE);
        } else {
            DEFAULT_AVATAR_RESOURCE = R.drawable.xmui_default_portrait;
        }
    }

    public ChatAvatarConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "085ba8bc78e90212f7fa534d27e47c01", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "085ba8bc78e90212f7fa534d27e47c01", new Class[0], Void.TYPE);
        }
    }

    public AvatarClickListener getClickListener() {
        return this.mClickListener;
    }

    public void setClickListener(AvatarClickListener avatarClickListener) {
        this.mClickListener = avatarClickListener;
    }
}
