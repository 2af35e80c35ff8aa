/*
 * Holds a single int update state in a public mutable field whose -1 default the only constructor
 * always overwrites.
 */
package com.meituan.mtwebkit.internal.update.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 更新状态类
 */
public final class UpdateState {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Private, so callers read the public field.
     */
    private int getState() {
        return state;
    }

    // 更新状态，默认为-1
    public int state = -1;

    static {
        Paladin.record(-5097121323348891958L);
    }
    public UpdateState(int state) {
        this.state = state;
    }

    }
