/*
 * Handles taps on the album grid. It checks the tapped position against the fragment's item list.
 * Only when the tapped image path differs from the path already stored in PosterDataManager does
 * it record the position and start cropping.
 */
package com.sankuai.wme.decoration.poster;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.sankuai.wme.decoration.model.PosterDataManager;
import com.sankuai.wme.utils.LogUtils;

public final class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    private final SelectThemeAlbumFragment fragment;

    AlbumItemClickListener(SelectThemeAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // An out-of-range tap is logged and ignored, with size -1 standing for a null list. For
        // example, a list of 3 tapped at 5 logs "size:3 position:5".
        if (fragment.getAlbumItems() == null || fragment.getAlbumItems().size() <= position) {
            LogUtils.log("addposter.SelectThemeAlbumFragment"
                    , "size:" + (fragment.getAlbumItems() == null ? -1 : fragment.getAlbumItems().size())
                            + " position:" + position
                    , new Object[]{});
            return;
        }
        // Tapping the image already stored as selected does nothing, so it is not cropped again.
        if (!TextUtils.equals(fragment.getAlbumItems().get(position).name, PosterDataManager.getInstance().getSelectedPicPath())) {
            fragment.setSelectedPosition(position);
            fragment.startCrop(fragment.getAlbumItems().get(position).name);
        }
    }
}
