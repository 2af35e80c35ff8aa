package com.sankuai.wme.wmproduct.food.edit.pro;

/**
 * What the pro info cell asks its presenter: whether the section starts folded, and whether the
 * video entry offers the shop's existing product videos (true once at least one exists) rather
 * than recording a new one.
 */
public final class EditFoodProConfig {
    private final boolean proInfoFolded;
    private final boolean chooseVideo;

    public EditFoodProConfig(boolean proInfoFolded, boolean chooseVideo) {
        this.proInfoFolded = proInfoFolded;
        this.chooseVideo = chooseVideo;
    }

    public boolean isProInfoFolded() {
        return proInfoFolded;
    }

    public boolean canChooseVideo() {
        return chooseVideo;
    }
}
