package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared state of the decoration picture pickers: the selected online picture (url + position),
 * the selected local picture path, and the uploaded url of each local path.
 */
public class PictureSelection {
    private static final PictureSelection INSTANCE = new PictureSelection();

    private String selectedUrl;
    private int selectedPosition = -1;
    private String selectedPath;
    private final Map<String, String> uploadedUrls = new HashMap<>();

    public static PictureSelection getInstance() {
        return INSTANCE;
    }

    public void select(String url, int position) {
        this.selectedUrl = url;
        this.selectedPosition = position;
    }

    public void setSelected(String path, int position) {
        this.selectedPath = path;
        this.selectedPosition = position;
    }

    public String getUrl() {
        return this.selectedUrl;
    }

    public int getPosition() {
        return this.selectedPosition;
    }

    public String getSelectedUrl() {
        return this.selectedUrl;
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    public void setSelectedPicUrl(String url) {
        this.selectedUrl = url;
    }

    public String getSelectedPath() {
        return this.selectedPath;
    }

    public void setSelectedPath(String path) {
        this.selectedPath = path;
    }

    public void putUrl(String url, String path) {
        this.uploadedUrls.put(path, url);
    }

    public String getUrl(String path) {
        return this.uploadedUrls.get(path);
    }

    public void reset() {
        this.selectedUrl = null;
        this.selectedPosition = -1;
        this.selectedPath = null;
    }

    public void clear() {
        reset();
        this.uploadedUrls.clear();
    }
}
