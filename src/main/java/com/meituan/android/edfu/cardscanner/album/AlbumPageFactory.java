/*
 * Default creator that returns a new AlbumPageImpl bound to the given activity, container and
 * presenter.
 */
package com.meituan.android.edfu.cardscanner.album;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;

public final class AlbumPageFactory implements AlbumPageCreator {
    static {
        Paladin.record(-422806626825277834L);
    }

    @Override
    public final AlbumPage create(final FragmentActivity activity, final ViewGroup container, final int cardType,
            final AlbumPresenter albumPresenter) {
        // A fresh page is built on every call, and nothing is cached between calls.
        return new AlbumPageImpl(activity, container, albumPresenter);
    }
}
