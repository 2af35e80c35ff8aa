package com.sankuai.xm.imui.common.entity;

import java.util.List;

/**
 * A group (package) of stickers or smileys of the emotion panel: its name and tab icon (a
 * resource, or a url when icon is 0 or -1), its type (1: the small smileys typed into the text),
 * the grid it is laid out in (col x row, 0 for the default), whether the items show their names,
 * the sticker package it stands for and the data the sending takes (extend); and its items.
 */
public class Emotion {

    public String name;
    public int type;
    public int icon;
    public String iconUrl;
    public int col;
    public int row;
    public boolean showName;
    public String packageId;
    public String packageName;
    public Object extend;
    public List<EmotionItem> items;

    /**
     * One sticker or smiley of a group: its name, its picture (a resource, or a url when icon is
     * 0 or -1) and, for a sticker of a package, its id and parameters.
     */
    public static class EmotionItem {
        public String name;
        public int icon;
        public String iconUrl;
        public String stickerId;
        public String stickerParams;
    }
}
