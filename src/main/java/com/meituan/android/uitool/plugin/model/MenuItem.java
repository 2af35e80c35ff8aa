/*
 * Holds one menu entry's display title, numeric id and icon resource. MenuAdapter's holder shows
 * the title and icon and tags the row with the id; all three fields are public and mutable.
 */
package com.meituan.android.uitool.plugin.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * description: 菜单项
 */
public final class MenuItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8659815724683516056L);
    }

    /**
     * iconRes is handed to ImageView.setImageResource, so it has to be a drawable resource id.
     */
    public MenuItem(String title, int id, int iconRes) {
        this.title = title;
        this.id = id;
        this.iconRes = iconRes;
    }

    public String title;
    public int id;
    public int iconRes;

    private String getTitle() {
        return title;
    }

    private int getId() {
        return id;
    }

    private int getIconRes() {
        return iconRes;
    }

    private void setTitle(String title) {
        this.title = title;
    }
}
