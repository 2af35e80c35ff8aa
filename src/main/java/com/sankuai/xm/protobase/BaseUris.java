/*
 * URIs that PBasePing and PBasePong set on themselves in their constructors through setUriOnly.
 */
package com.sankuai.xm.protobase;

import com.meituan.robust.ChangeQuickRedirect;

public class BaseUris {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final int URI_BASE_PING = 0x7530000A;
        public static final int URI_BASE_PONG = 0x7530000B;
    }
