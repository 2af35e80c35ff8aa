/*
 * Menu item holding a title and a subtitle string in public fields. Its getters and setters are
 * private, so other classes read and write the fields directly. Loading the class records an id
 * with Paladin.
 */
package com.meituan.android.widget.menu;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class MenuEntry implements MenuItem2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public String subtitle;

    static {
        Paladin.record(-5321273905126126397L);
    }

    private String getTitle() {
        return this.title;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private String getSubtitle() {
        return this.subtitle;
    }

    private void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
