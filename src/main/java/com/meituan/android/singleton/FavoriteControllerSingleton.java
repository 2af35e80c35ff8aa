/*
 * Supplies the shared FavoriteController through a LazySingleton whose create method gathers its
 * collaborators: the Context from ContextHolder, the UserCenter for that context, a config
 * provider wrapping the CityLocationService from AccountListCallback, UserInfoSingleton,
 * LocateGeofence and whatever SingletonRegistry yields. ContextHolder must be filled before
 * getController is first called, since the context feeds both the controller and UserCenter.
 */
package com.meituan.android.singleton;

import android.content.Context;

import com.meituan.android.base.CityLocationService;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.locate.LocateGeofence;
import com.meituan.passport.UserCenter;
import com.sankuai.android.favorite.rx.config.FavoriteConfigProvider;
import com.sankuai.android.favorite.rx.config.FavoriteController;

public final class FavoriteControllerSingleton {

    static {
        Paladin.record(5539992841698221044L);
    }

    public static final LazySingleton<FavoriteController> controllerSingleton = new LazySingleton<FavoriteController>() {
        @Override
        public final FavoriteController create() {
            return createController();
        }

        private FavoriteController createController() {
            Context context = ContextHolder.getContext();
            UserCenter userCenter = UserCenter.getInstance(context);
            FavoriteConfigProvider configProvider = new FavoriteConfig(AccountListCallback.get());
            // The last argument is null when SingletonRegistry has no singleton stored.
            return new FavoriteController(context, userCenter, configProvider, UserInfoSingleton.get(),
                    LocateGeofence.getInstance(), SingletonRegistry.getSingleton());
        }
    };

    public static FavoriteController getController() {
        return controllerSingleton.get();
    }

    /**
     * Adapts CityLocationService to FavoriteConfigProvider by plain delegation: isEnabled reads
     * isLocated, getStartTime returns the located city id and getEndTime returns the update time.
     */
    private static final class FavoriteConfig implements FavoriteConfigProvider {
        public CityLocationService appConfig;

        public FavoriteConfig(CityLocationService appConfig) {
            this.appConfig = appConfig;
        }

        @Override
        public final boolean isEnabled() {
            return appConfig.isLocated();
        }

        @Override
        public final long getStartTime() {
            return appConfig.getLocatedCityId();
        }

        @Override
        public final long getEndTime() {
            return appConfig.getUpdateTime();
        }
    }
}
