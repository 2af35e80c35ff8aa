/*
 * Adds an open or closed toggle event to view-ready notification.
 */
package com.meituan.passport;

public interface ToggleCallback extends ViewCallback {
    void onToggle(boolean open);
}
