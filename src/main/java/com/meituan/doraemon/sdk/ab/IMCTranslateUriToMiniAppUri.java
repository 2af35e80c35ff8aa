package com.meituan.doraemon.sdk.ab;

import android.net.Uri;

/**
 * Maps a page uri to the mini app uri that gray release sends it to; fromRouter tells whether
 * the uri comes from the router (and may be opened). Returns null when the uri stays as it is.
 */
public interface IMCTranslateUriToMiniAppUri {
    Uri translateUriToMiniAppUri(Uri uri, boolean fromRouter);
}
