/*
 * Builds two lookup tables that turn each InputPanel.Operation and InputPanel.State constant into
 * a fixed case number, so that switch statements can branch on those numbers rather than on
 * ordinals. Both arrays are sized from values() and filled once in the static initializer. Any
 * slot that is not assigned stays 0.
 */
package com.sankuai.xm.chatkit.panel;

import com.meituan.robust.ChangeQuickRedirect;

import pnf.this_.object.does.not.Exist;

public class InputPanel$7 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Indexed by Operation ordinal, this holds 1 to 7 for the seven operations in the order
     * assigned below; for example, the slot for SEND holds 6.
     */
    public static final int[] $SwitchMap$com$sankuai$xm$chatkit$panel$InputPanel$Operation;
    public static final int[] $SwitchMap$com$sankuai$xm$chatkit$panel$InputPanel$State;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        // The array is sized by the count of constants at run time, so every ordinal of the loaded
        // enum has a slot.
        $SwitchMap$com$sankuai$xm$chatkit$panel$InputPanel$Operation = new int[InputPanel.Operation.values().length];
        try {
            // Each assignment is wrapped so that a constant missing from the loaded enum throws
            // NoSuchFieldError, which is swallowed, and the remaining entries are still filled.
            $SwitchMap$com$sankuai$xm$chatkit$panel$InputPanel$Operation[InputPanel.Operation.SWITCH_VOICE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sankuai$xm$chatkit$panel$InputPanel$Operation[InputPanel.Operation.OPEN_PLUGINS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sankuai$xm$chatkit$panel$InputPanel$Operation[InputPanel.Operation.OPEN_SMILEYS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sankuai$xm$chatkit$panel$InputPanel$Operation[InputPanel.Operation.FOCUS_EDIT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sankuai$xm$chatkit$panel$InputPanel$Operation[InputPanel.Operation.SWITCH_TEXT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sankuai$xm$chatkit$panel$InputPanel$Operation[InputPanel.Operation.SEND.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sankuai$xm$chatkit$panel$InputPanel$Operation[InputPanel.Operation.FORBIDDEN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        // State uses the same scheme, from VOICE as 1 through FORBIDDEN as 6. IDEL is the
        // constant's own spelling.
        $SwitchMap$com$sankuai$xm$chatkit$panel$InputPanel$State = new int[InputPanel.State.values().length];
        try {
            $SwitchMap$com$sankuai$xm$chatkit$panel$InputPanel$State[InputPanel.State.VOICE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sankuai$xm$chatkit$panel$InputPanel$State[InputPanel.State.PLUGINS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sankuai$xm$chatkit$panel$InputPanel$State[InputPanel.State.SMILEYS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sankuai$xm$chatkit$panel$InputPanel$State[InputPanel.State.TEXT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sankuai$xm$chatkit$panel$InputPanel$State[InputPanel.State.IDEL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sankuai$xm$chatkit$panel$InputPanel$State[InputPanel.State.FORBIDDEN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
