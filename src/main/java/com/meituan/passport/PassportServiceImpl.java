package com.meituan.passport;

import com.meituan.passport.country.CountryHelper;
import com.meituan.passport.country.phonecontroler.PhoneController;
import com.meituan.passport.service.LoginService;
import com.meituan.passport.service.NetWorkServiceType;
import com.meituan.passport.service.ServiceProvider;

/**
 * The default ServiceFactory: services come from the providers registered in
 * PassportServiceRegistry (null for a type with none), phone controllers from CountryHelper.
 */
public final class PassportServiceImpl implements ServiceFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <N extends LoginService> N getService(NetWorkServiceType netWorkServiceType) {
        ServiceProvider provider = PassportServiceRegistry.getInstance().services.get(netWorkServiceType);
        return provider != null ? (N) provider.createService() : null;
    }

    @Override
    public PhoneController getController(int type) {
        return CountryHelper.getPhoneController(type);
    }
}
