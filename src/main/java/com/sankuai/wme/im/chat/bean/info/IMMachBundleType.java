package com.sankuai.wme.im.chat.bean.info;

/**
 * The Mach bundles of the IM chat page: the title bar, the banner, the bar above the input, the
 * general message card and the round message. Each names its bundle (machId, also the preset
 * bundle), the module it is grouped under and the business it reports as.
 * The bundle ids are written here from the names the code uses (the original ids are not in the
 * sources).
 */
public enum IMMachBundleType {
    TITLE("waimai_e_im_title"),
    BANNER("waimai_e_im_banner"),
    INPUT_TOP("waimai_e_im_input_top"),
    GENERAL_CARD("waimai_e_im_general_card"),
    MSG_ROUND("waimai_e_im_msg_round");

    public final String machId;
    public final String presetId;
    public final String moduleId;
    public final String biz;

    IMMachBundleType(String machId) {
        this.machId = machId;
        this.presetId = machId;
        this.moduleId = "waimai_e_im";
        this.biz = "waimaibiz";
    }
}
