package com.sankuai.waimai.ugc.creator.component;

/**
 * Keys that the creator's camera and editor blocks hand to the Elsa engine.
 */
public final class CameraConfigKeys {

    /**
     * Token that ElsaClipperHelper.createInitConfig puts into the init config as user token and
     * user id, for the viewfinder and the editor preview alike.
     */
    public static final String ELSA_INIT = "waimai_ugc_creator";

    private CameraConfigKeys() {
    }
}
