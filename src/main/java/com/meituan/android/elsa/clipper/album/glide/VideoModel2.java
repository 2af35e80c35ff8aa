/*
 * Holds a media item's URI string and media id as one model object, which the album passes to
 * Picasso when it loads video thumbnails.
 */
package com.meituan.android.elsa.clipper.album.glide;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class VideoModel2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-927436509755160059L);
    }

    public String uri;
    public String id;
    public VideoModel2(String uri, String id) {
        this.uri = uri;
        this.id = id;
    }
}
