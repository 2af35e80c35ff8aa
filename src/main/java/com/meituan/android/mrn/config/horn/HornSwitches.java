package com.meituan.android.mrn.config.horn;

/**
 * MRN on/off switches kept in the "mrn_horn_config_android" Horn config.
 */
public final class HornSwitches {

    public static final HornSwitches INSTANCE = new HornSwitches();

    /** Rolls back the Pike bundle-offline channel; off while Horn says nothing. */
    private final MRNHornConfig.Switch pikeRollback =
            new MRNHornConfig.Switch("pikeRollback", false, "Pike下线bundle能力回滚");

    /** Reports bundles kept locally in more than one version; off while Horn says nothing. */
    private final MRNHornConfig.Switch multiVersionReport =
            new MRNHornConfig.Switch("multiVersionReport", false, "本地多版本bundle上报开关");

    private HornSwitches() {
    }

    public boolean isPikeRollback() {
        return pikeRollback.isEnabled();
    }

    public boolean isMultiVersionReportEnabled() {
        return multiVersionReport.isEnabled();
    }
}
