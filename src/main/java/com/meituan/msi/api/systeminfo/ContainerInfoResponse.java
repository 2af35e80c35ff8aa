/*
 * Response body describing the hosting container: its ID, environment, MSI and container SDK
 * versions, front-end version and debug flag. Nothing is assigned here, so unset fields stay null
 * or false.
 */
package com.meituan.msi.api.systeminfo;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class ContainerInfoResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String containerId;
    public String env;
    public String msiSDKVersion;
    public String containerSDKVersion;
    public String containerFeVersion;
    public boolean containerIsDebug;

    static {
        Paladin.record(-1175101900939369832L);
    }
}
