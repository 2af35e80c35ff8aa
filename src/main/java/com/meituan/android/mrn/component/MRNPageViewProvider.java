/*
 * Turns a page URL into an MRN container fragment and reports that fragment's load outcome to the
 * caller's listener. createFragment filters the URL. buildFragment then parses it into fragment
 * arguments and picks a fragment class from the isTransparent and hideLoading query parameters and
 * a per-bundle standard-component check. It also attaches a lifecycle listener that matches events
 * to this fragment by comparing each event's sceneId with the fragment's hashCode, so events from
 * other containers are ignored.
 */
package com.meituan.android.mrn.component;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.meituan.android.mrn.component.pageview.IMRNPageViewProvider;
import com.meituan.android.mrn.component.pageview.MRNPageViewStatus;
import com.meituan.android.mrn.component.pageview.PageStatusListener;
import com.meituan.android.mrn.container.ContainerRouteHelper;
import com.meituan.android.mrn.container.MRNBaseFragment;
import com.meituan.android.mrn.container.MRNStandardFragment;
import com.meituan.android.mrn.event.EventParams;
import com.meituan.android.mrn.event.MRNContainerLifecycle;
import com.meituan.android.mrn.event.listeners.EventListener;
import com.meituan.android.paladin.Paladin;

public class MRNPageViewProvider implements IMRNPageViewProvider {
    public static final String TAG = "MRNPageViewProvider";

    static {
        Paladin.record(-8042569672034975802L);
    }

    /**
     * Returns null both for an empty url and for a url missing either marker, but only the empty
     * case is logged as an error. For example, "...?mrn_biz=a&mrn_component=b" passes, while
     * "...?mrn_biz=a" returns null silently.
     */
    @Override
    public final Fragment createFragment(Context context, String url, PageStatusListener pageStatusListener) {
        com.facebook.common.logging.b.b(TAG, "createFragment url:" + url);
        if (!TextUtils.isEmpty(url)) {
            // only URLs carrying both the component and the biz parameter are handled
            if (url.contains("mrn_component") && url.contains("mrn_biz")) {
                return buildFragment(context, url, pageStatusListener);
            }
        } else {
            com.facebook.common.logging.b.d(TAG, "createFragment error because url is empty!");
        }
        return null;
    }

    private Fragment buildFragment(Context context, String url, PageStatusListener pageStatusListener) {
        Uri uri = Uri.parse(url);
        Uri.Builder arguments = uri.buildUpon();
        Bundle bundle = new Bundle();
        // The whole parsed URI, including all its query parameters, is stored under "mrn_arg" so
        // the fragment can read it once setArguments has run.
        bundle.putParcelable("mrn_arg", arguments.build());
        String isTransparent = uri.getQueryParameter("isTransparent");
        String hideLoading = uri.getQueryParameter("hideLoading");
        MRNBaseFragment mrnBaseFragment;
        // Transparent and hide-loading pages both get NoLoadingMRNFragment. isTransparent is
        // checked first, and the match ignores case, so "TRUE" counts. A missing or other value
        // falls through to the last branch.
        if ("true".equalsIgnoreCase(isTransparent)) {// 透明fragment
            mrnBaseFragment = new NoLoadingMRNFragment();
        } else if ("true".equalsIgnoreCase(hideLoading)) {// 只是隐藏loading的fragment
            mrnBaseFragment = new NoLoadingMRNFragment();
        } else {// 非透明fragment
            new Uri.Builder();
            arguments.scheme(uri.getScheme());
            arguments.authority(uri.getAuthority());
            arguments.path(uri.getPath());
            // The bundle name and component parameter are taken from the URI. If the helper
            // reports the standard component as enabled for that pair, MRNStandardFragment is
            // used; otherwise the plain MRNBaseFragment is used.
            if (ContainerRouteHelper.isStandardComponentEnabledForBundle(
                    ContainerRouteHelper.getBundleNameFromUri(uri),
                    ContainerRouteHelper.getComponentParam(uri))) {
                mrnBaseFragment = new MRNStandardFragment();
            } else {
                mrnBaseFragment = new MRNBaseFragment();
            }
        }
        // Gives the Bundle the fragment class's loader, which is used when the parcelled Uri is
        // read back out of the arguments.
        bundle.setClassLoader(mrnBaseFragment.getClass().getClassLoader());
        mrnBaseFragment.setArguments(bundle);
        // Captured before the listener is built so that events can be tied to this exact fragment.
        // For example, with hashCode 12345, an event with sceneId 999 returns early.
        int hashCode = mrnBaseFragment.hashCode();
        mrnBaseFragment.setPageStatusListener(new EventListener() {
            @Override
            public void onEvent(MRNContainerLifecycle eventName, EventParams params) {
                com.facebook.common.logging.b.b("MRNPageView", "MRNContainerLifecycle " + eventName + " " + hashCode + " " + (params != null ? String.valueOf(params.sceneId) : "null"));
                // Drops the event if the caller passed no listener, the event has no params, or
                // the sceneId belongs to another fragment.
                if (pageStatusListener == null || params == null || params.sceneId != hashCode) {
                    return;
                }
                // Only load success and load failure are forwarded, both with code 0; failure
                // carries the message "failed". Every other lifecycle event is only logged.
                if (eventName == MRNContainerLifecycle.ON_PAGE_LOAD_SUCCESS) {
                    pageStatusListener.onStatusChanged(MRNPageViewStatus.STATUS_LOAD_SUCCESS, 0, null);
                } else if (eventName == MRNContainerLifecycle.ON_PAGE_LOAD_FAILED) {
                    pageStatusListener.onStatusChanged(MRNPageViewStatus.STATUS_LOAD_FAIL, 0, "failed");
                }
            }
        });
        return mrnBaseFragment;
    }

}
