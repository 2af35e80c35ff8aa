package com.sankuai.wme.decoration.signboard.add.online;

import android.view.View;

/**
 * Contract of the signboard editing screens: the screen provides the composed signboard view,
 * the presenter previews, pays for and submits it.
 */
public interface AddSignboardContract {

    interface SignboardContentProvider {
        /** The view whose drawing is the signboard picture. */
        View getSignboardContent();
    }

    interface SignboardPresenter {
        /** True when the template is paid and not bought yet. */
        boolean needsPayment();

        void preview();

        void pay();

        void submit();
    }
}
