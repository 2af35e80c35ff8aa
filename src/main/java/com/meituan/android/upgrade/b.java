package com.meituan.android.upgrade;

import java.util.Map;

/**
 * What the host app tells {@link UpgradeManager}: who is asking for an upgrade and how the
 * download notification looks.
 */
public interface b {

    /**
     * Name of the app on the upgrade server, e.g. "waimai_e_android".
     */
    String a();

    /**
     * App key on the upgrade server.
     */
    String b();

    /**
     * Call factory for the upgrade requests; null lets the manager open its own connection.
     */
    com.sankuai.meituan.retrofit2.raw.c.a c();

    /**
     * Id of the signed-in user ("" when none).
     */
    String d();

    /**
     * Device uuid.
     */
    String e();

    /**
     * Style of the download notification.
     */
    NotificationStyle f();

    /**
     * Folder the downloaded package is written to.
     */
    String g();

    /**
     * City id of the user.
     */
    String h();

    /**
     * Extra headers sent with the upgrade check.
     */
    Map<String, String> i();

    /**
     * Whether a new package may be downloaded in the background while on Wi-Fi.
     */
    boolean j();

    boolean k();

    boolean l();
}
