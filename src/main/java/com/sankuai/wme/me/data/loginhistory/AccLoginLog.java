/*
 * One entry of an account's login history: account id, city, ctime, the device's alias, type and
 * uuid, and loginStatus.
 */
package com.sankuai.wme.me.data.loginhistory;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class AccLoginLog implements Serializable {
    /**
     * Fixed so that previously serialized instances still deserialize; changing it breaks reading
     * them back.
     */
    private static final long serialVersionUID = 1866923810422763084L;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * loginStatus holds one of these: STATUS_LOGOUT for an ended session and STATUS_ONLINE for a
     * live one.
     */
    public static final int STATUS_LOGOUT = 0;
    public static final int STATUS_ONLINE = 1;
    public long acctId;
    public String city;
    public long ctime;
    public String deviceAlias;
    public String deviceType;
    public String deviceUuid;
    public int loginStatus;

    static {
        PaladinResolver.trace("51777cec5d6c2dd9e1f68e6ca940a909");
    }
}
