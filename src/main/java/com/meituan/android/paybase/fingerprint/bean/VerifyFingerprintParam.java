package com.meituan.android.paybase.fingerprint.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * What OfflineVerifyFingerprintActivity is opened with (extra ARG_FINGERPRINT_PARAM): the
 * fingerprint process (type) and scene used to start and tag the check, and the page's title,
 * sub tip and tip texts (empty ones keep the layout's defaults).
 */
public class VerifyFingerprintParam implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 1L;
    private int process;
    private String scene;
    private String title;
    private String subTip;
    private String tip;

    public int getProcess() {
        return process;
    }

    public String getScene() {
        return scene;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTip() {
        return subTip;
    }

    public String getTip() {
        return tip;
    }
}
