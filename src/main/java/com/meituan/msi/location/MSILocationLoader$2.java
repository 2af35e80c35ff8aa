/*
 * Turns each result of the MtLocation loader into a call on MSILocationLoader.deliverLocation,
 * passing the same config so the result can be converted. A null result becomes code 5 with a
 * fixed message, and status 0 is delivered as success. Any other status is delivered with no
 * location, and with "auth denied" or an empty message that deliverLocation then replaces with a
 * status name.
 */
package com.meituan.msi.location;

import android.support.v4.content.Loader;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.privacy.locate.PrivacyLocator;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.provider.LocationLoaderConfig;
import com.meituan.msi.util.MsiConfigLoader;
import com.meituan.msi.util.PermissionChecker;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.dev.customLocation.CustomLocationProxy;

public class MSILocationLoader$2 implements Loader.OnLoadCompleteListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LocationLoaderConfig config;
    public final MSILocationLoader loader;

    public MSILocationLoader$2(MSILocationLoader loader, LocationLoaderConfig config) {
        this.loader = loader;
        this.config = config;
    }

    @Override
    public void onLoadComplete(Loader completedLoader, Object data) {
        MtLocation location = (MtLocation) data;

        if (location == null) {
            loader.deliverLocation(5, null, "location info not found", config);
            return;
        }
        if (location.getStatusCode() == 0) {
            if (MsiConfigLoader.getConfig().customLocationSwitch && CustomLocationProxy.isCustomLocationEnabled()) {
                // With the custom-location switch on and the proxy enabled, the loader's result is
                // replaced by the location PrivacyLocator holds for this token, wrapped in a new
                // MtLocation.
                location = new MtLocation(PrivacyLocator.getInstance().getLocation(config.token));
                loader.deliverLocation(0, location, null, config);
            } else {
                loader.deliverLocation(0, location, null, config);
            }
        } else {
            loader.deliverLocation(
                    location.getStatusCode(), null, !PermissionChecker.isAuthorized(MsiEnvironment.getContext(), config.token) ? "auth denied" : "", config);
        }
    }
}
