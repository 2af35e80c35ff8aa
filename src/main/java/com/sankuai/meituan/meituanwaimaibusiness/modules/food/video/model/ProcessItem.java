package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.model;

/**
 * One entry of the filter or sound list on the process screen: type 0 is a sound, type 1 a
 * filter. path is the sound file to play; filters are found by name.
 */
public class ProcessItem {
    private final String name;
    private final int type;
    private final int iconRes;
    private final String path;

    public ProcessItem(String name, int type, int iconRes, String path) {
        this.name = name;
        this.type = type;
        this.iconRes = iconRes;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getPath() {
        return path;
    }
}
