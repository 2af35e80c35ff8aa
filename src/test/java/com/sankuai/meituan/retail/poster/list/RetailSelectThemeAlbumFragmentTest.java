package com.sankuai.meituan.retail.poster.list;

import com.sankuai.meituan.retail.poster.model.PosterText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The poster theme picker's gallery tab, which crops a picked image and uploads it. */
@RunWith(RobolectricTestRunner.class)
public class RetailSelectThemeAlbumFragmentTest {

    @Test
    public void anUploadFinishingWithNothingSelectedIsIgnored() {
        // A fragment recreated while the crop app was open has albums but no selection.
        RetailSelectThemeAlbumFragment fragment = new RetailSelectThemeAlbumFragment();
        fragment.albums.add(new PosterText());
        // Without the mend this throws IndexOutOfBoundsException (albums.get(-1)).
        fragment.getALbumUrl("u");
    }
}
