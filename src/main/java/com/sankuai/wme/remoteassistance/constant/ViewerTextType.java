package com.sankuai.wme.remoteassistance.constant;

/**
 * Info text the anchor may show to the viewer, each switched on by the Horn white screen rule.
 */
public enum ViewerTextType {
    INFO_AUTHORIZE_STATUS,
    INFO_BAD_NETWORK,
    INFO_VERSION
}
