package com.sankuai.wme.push;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PushEvents {
    /**
     * Senders and receivers must use identical action strings, so changing a value breaks matching
     * on both sides.
     */
    public static final String todoChangedAction = "wm_e_todo_changed";
    public static final String userFirstStatusChangeAction = "wm_im_user_first_status_change";
    public static final String sceneTagChangeAction = "wm_im_scene_tag_change";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2287236142701539671L);
    }
}
