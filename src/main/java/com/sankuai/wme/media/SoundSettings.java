/*
 * Keeps the user's choice about raising a quiet volume as one int under SETTING_KEY in the store
 * returned by SpManager.clearObservers(). MuteAlertDialogUtils reads it to choose its branch, and
 * the dialog buttons write it.
 */
package com.sankuai.wme.media;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.sp.SpManager;

public final class SoundSettings {
    static {
        Paladin.record(-2971880873968660549L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String SETTING_KEY = "auto_turn_on_sound_setting";

    // 0: 允许打开， 1：下次再问, 2：不允许打开
    public static final int SETTING_TURN_ON = 0;
    public static final int SETTING_ASK_NEXT_TIME = 1;
    public static final int SETTING_DO_NOT_TURN_ON = 2;

    public static void setAutoTurnOnSound(int setting) {
        if (PatchProxy.isSupport(new Object[]{setting}, null, changeQuickRedirect, true, "eef5d8834962294bdd7fdf8bf4bfb219", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{setting}, null, changeQuickRedirect, true, "eef5d8834962294bdd7fdf8bf4bfb219");
            return;
        }

        // The value is stored as given, with no range check; callers here pass one of the three
        // constants.
        SpManager.clearObservers().putInt(SETTING_KEY, setting);
    }

    public static int getAutoTurnOnSound() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "b2603755984188a787830f9e8bac6add", 4611686018427387904L)) {
            return (Integer)PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "b2603755984188a787830f9e8bac6add");
        }

        // The default 1 is SETTING_ASK_NEXT_TIME, so the prompt path is taken until a choice is
        // saved.
        return SpManager.clearObservers().getInt(SETTING_KEY, 1);
    }
}
