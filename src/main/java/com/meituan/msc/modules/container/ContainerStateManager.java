/*
 * Process-wide singleton that holds an integer state, idle or busy, and a set of name strings;
 * containsName searches that set by text equality.
 */
package com.meituan.msc.modules.container;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;

import java.util.HashSet;
import java.util.Set;

public class ContainerStateManager {

    static {
        Paladin.record(-6770174459704317351L);
    }

    public static final int STATE_IDLE = 0;

    public static final int STATE_BUSY = 1;

    public final Set<String> names = new HashSet<>();

    public int state = STATE_IDLE;

    /**
     * Volatile, so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile ContainerStateManager instance;

    public static ContainerStateManager getInstance() {

        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (ContainerStateManager.class) {
                if (instance == null) {
                    instance = new ContainerStateManager();
                }
            }
        }
        return instance;
    }

    private boolean isBusy() {
        return state == STATE_BUSY;
    }

    private boolean isIdle() {
        return state == STATE_IDLE;
    }

    private void reset() {
        state = STATE_IDLE;
    }

    private void setState(int state) {
        this.state = state;
    }

    private int getState() {
        return state;
    }

    private Set<String> getNames() {
        return names;
    }

    public final boolean containsName(String name) {
        // Linear scan using TextUtils.equals, so a null name matches a null entry; an empty set
        // gives false.
        for (String item : names) {
            if (TextUtils.equals(name, item)) {
                return true;
            }
        }
        return false;
    }
}
