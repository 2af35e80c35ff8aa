package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online;

import android.view.View;

/**
 * Contract of the signboard editing screens (AddSignboardContentActivity,
 * AddSignboardEmptyContentActivity) and their presenter, SignboardAddPresenter.
 */
public interface SignboardContract {

    interface SignboardView {
        /** The view whose drawing becomes the signboard picture. */
        View getSignboardContent();
    }

    interface SignboardPresenter {
        /** True while the template has a price and the shop has not bought it yet. */
        boolean isPurchased();

        /** Draws the signboard and shows it in the preview dialog. */
        void save();

        /** Checks that the template can be bought and opens its purchase page. */
        void pay();

        /** Draws the signboard, uploads it and adds it as the shop's signboard. */
        void submit();
    }
}
