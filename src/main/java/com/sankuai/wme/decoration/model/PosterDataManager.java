package com.sankuai.wme.decoration.model;

/**
 * Holds the poster/signboard editing state shared between the editor and its album picker: the
 * path of the album photo currently selected. The editors clear it when they are destroyed.
 */
public final class PosterDataManager {
    private static final PosterDataManager INSTANCE = new PosterDataManager();

    private String selectedPicPath;

    private PosterDataManager() {
    }

    public static PosterDataManager getInstance() {
        return INSTANCE;
    }

    public String getSelectedPicPath() {
        return selectedPicPath;
    }

    public void setSelectedPicPath(String selectedPicPath) {
        this.selectedPicPath = selectedPicPath;
    }

    public void clear() {
        selectedPicPath = null;
    }
}
