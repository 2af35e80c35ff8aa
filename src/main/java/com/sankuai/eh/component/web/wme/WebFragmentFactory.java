/*
 * Builds the content fragment for a web page by handing the given params and extras to
 * EHMTWebFragment.newInstance.
 */
package com.sankuai.eh.component.web.wme;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.sankuai.eh.component.web.module.WebComponentParams;
import com.sankuai.eh.component.web.titans.EHMTWebFragment;

public final class WebFragmentFactory {

    public static Fragment createFragment(WebComponentParams params, Bundle extras) {
        return EHMTWebFragment.newInstance(params, extras);
    }
}
