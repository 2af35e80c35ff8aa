/*
 * Holds the URIs the two media invite packets set in marshall.
 */
package com.sankuai.xm.proto.media;

import com.meituan.robust.ChangeQuickRedirect;

public class ProtoMediaIds {
    public static final int URI_MEDIA_PVL_INVITE = 72089621;
    public static final int URI_MEDIA_PVOIP_INVITE = 72089622;
    public static ChangeQuickRedirect changeQuickRedirect;
}
