package com.sankuai.xm.chatkit.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The input row of the chat send panel. Only its states and operations are written here (what
 * ChatKitSendPanelConfig and the InputPanel$7 switch tables use); the view members that SendPanel,
 * EditController and the panel switch controllers call are not in the sources yet.
 */
public class InputPanel extends LinearLayout {

    /**
     * What the panel shows: IDEL is the initial, collapsed state.
     */
    public enum State {
        IDEL,
        TEXT,
        VOICE,
        SMILEYS,
        PLUGINS,
        FORBIDDEN
    }

    /**
     * User actions on the panel, reported to the panel switch controllers.
     */
    public enum Operation {
        SWITCH_VOICE,
        SWITCH_TEXT,
        OPEN_SMILEYS,
        CLOSE_SMILEYS,
        OPEN_PLUGINS,
        CLOSE_PLUGINS,
        FOCUS_EDIT,
        SEND,
        FORBIDDEN,
        CHANGE_PANEL
    }

    public InputPanel(Context context) {
        super(context);
    }

    public InputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
