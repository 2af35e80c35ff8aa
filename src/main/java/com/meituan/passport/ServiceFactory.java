/*
 * Looks up network services by type, cast to whatever LoginService subtype the caller assigns, and
 * phone controllers by integer type.
 */
package com.meituan.passport;

import com.meituan.passport.country.phonecontroler.PhoneController;
import com.meituan.passport.service.LoginService;
import com.meituan.passport.service.NetWorkServiceType;

/**
 * 用于获取各种Service的
 */

public interface ServiceFactory {
    <N extends LoginService> N getService(NetWorkServiceType netWorkServiceType);

    PhoneController getController(int type);
}
