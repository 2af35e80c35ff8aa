package com.sankuai.eh.component.service.utils;

import android.content.Intent;
import android.os.Bundle;

/**
 * Arguments of an EH page, see UrlParamUtils.getIntentParams.
 */
public final class BundleUtils {

    private BundleUtils() {
    }

    public static Bundle getArguments(Intent intent, Bundle savedState) {
        return UrlParamUtils.getIntentParams(intent, savedState);
    }
}
