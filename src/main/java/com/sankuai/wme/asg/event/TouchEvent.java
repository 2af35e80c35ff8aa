/*
 * Collects integer codes for touch actions, click gestures and global system actions.
 */
package com.sankuai.wme.asg.event;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class TouchEvent {

    /**
     * Codes 0 to 3 equal the MotionEvent action values of the same names.
     */
    public static final int ACTION_DOWN = 0;
    public static final int ACTION_UP = 1;
    public static final int ACTION_MOVE = 2;
    public static final int ACTION_CANCEL = 3;
    public static final int ACTION_OTHER = 4;

    /**
     * The click codes sit apart from the 0 to 4 range above.
     */
    public static final int ACTION_CLICK = 13;
    public static final int ACTION_LONG_CLICK = 14;

    /**
     * The global action codes reuse 1 to 3, so context decides which set a value belongs to.
     */
    public static final int GLOBAL_ACTION_BACK = 1;
    public static final int GLOBAL_ACTION_HOME = 2;
    public static final int GLOBAL_ACTION_RECENTS = 3;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4718271125573811644L);
    }
}
