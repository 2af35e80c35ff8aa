package com.meituan.android.elsa.clipper.album;

/**
 * 相册分类（tab）：全部、图片、视频、动图；label用于空相册提示
 */
public enum AlbumCategory {
    All("全部"),
    Image("照片"),
    Video("视频"),
    Gif("动图");

    private final String label;

    AlbumCategory(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
