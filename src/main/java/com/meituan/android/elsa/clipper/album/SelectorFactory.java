/*
 * Picks the selection controller implementation from the select mode and passes size straight to
 * its constructor.
 */
package com.meituan.android.elsa.clipper.album;

import com.meituan.android.paladin.Paladin;

public final class SelectorFactory {
    /**
     * Create a selection controller
     */
    public static SelectionController createSelector(ItemSelectMode mode, int size) {
        // Only SelectStateMode yields a StateSelectRecorder; every other mode, including null,
        // yields an OrderSelectRecorder.
        if (mode == ItemSelectMode.SelectStateMode) {
            return new StateSelectRecorder(size);
        } else {
            return new OrderSelectRecorder(size);
        }
    }

    static {
        Paladin.record(-7256131204427662117L);
    }
}
