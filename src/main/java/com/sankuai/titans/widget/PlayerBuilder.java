// Stand-in for the Titans media player's options (com.sankuai.titans.widget, not in the build; not the original): which assets to show and how.
package com.sankuai.titans.widget;

import java.util.ArrayList;
import java.util.List;

public class PlayerBuilder {

    ArrayList<String> assets = new ArrayList<>();
    String accessToken;
    int firstAssetIndex;
    boolean showIndicate;
    boolean showDownload;

    /** Urls, file paths or content Uri strings of the assets to show. */
    public PlayerBuilder assets(List<String> assets) {
        this.assets = assets == null ? new ArrayList<String>() : new ArrayList<>(assets);
        return this;
    }

    /** Scene token the assets are read under. */
    public PlayerBuilder accessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    /** Index of the asset shown first. */
    public PlayerBuilder firstAssetIndex(int firstAssetIndex) {
        this.firstAssetIndex = firstAssetIndex;
        return this;
    }

    /** Whether the page indicator is shown. */
    public PlayerBuilder showIndicate(boolean showIndicate) {
        this.showIndicate = showIndicate;
        return this;
    }

    /** Whether the save menu is offered. */
    public PlayerBuilder showDownload(boolean showDownload) {
        this.showDownload = showDownload;
        return this;
    }
}
