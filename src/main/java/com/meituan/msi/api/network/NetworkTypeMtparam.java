/*
 * A parameter object marked with MsiSupport, holding a single public sceneToken string and no
 * logic.
 */
package com.meituan.msi.api.network;

import com.meituan.android.paladin.b;
import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class NetworkTypeMtparam {

    public String sceneToken;

    static {
        b.a("3d17c84ae35664755f20934472152091");
    }
}
