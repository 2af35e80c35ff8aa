package com.sankuai.wme.remoteassistance.constant;

/**
 * Authorization and status texts the anchor sends to the viewer; the text of each comes from the
 * Horn white screen rule (RemoteAssistanceHornManager.getAuthorizeText).
 */
public enum AuthorizeConstants {
    HAS_VOICE_AUTHORIZATION,
    START_VOICE_AUTHORIZATION,
    VOICE_AUTHORIZATION_FAIL,
    VOICE_AUTHORIZATION_SUCCESS,
    VOICE_AUTHORIZATION_UN_CHOSE,
    START_VIDEO_AUTHORIZATION,
    START_SIMPLE_VIDEO_AUTHORIZATION,
    VIDEO_AUTHORIZATION_FAIL,
    VIDEO_AUTHORIZATION_SUCCESS,
    NET_INFO_STATUS,
    VERSION_INFO_STATUS
}
