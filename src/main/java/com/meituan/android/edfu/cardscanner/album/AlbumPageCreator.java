/*
 * Factory contract that builds an album page inside an activity's container, wired to a presenter,
 * for a given card type.
 */
package com.meituan.android.edfu.cardscanner.album;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

public interface AlbumPageCreator {

    AlbumPage create(final FragmentActivity activity, final ViewGroup container, final int cardType,
            final AlbumPresenter presenter);
}
