package com.sankuai.wme.decoration.general.contract;

import java.util.Map;

/**
 * Presenter of the poster/signboard editing screen; one implementation per material kind.
 */
public interface PosterEditPresenter {
    /** Width of the template in template units (the unit of the layout configs). */
    float getThemeWidth();

    float getThemeHeight();

    /** Finishes editing: preview true only shows the picture, false uploads and hands it on. */
    void onComplete(boolean preview);

    /** Opens the purchase page of the (paid) template; report holds the tracking params. */
    void onBuyTheme(Map<String, Object> report);
}
