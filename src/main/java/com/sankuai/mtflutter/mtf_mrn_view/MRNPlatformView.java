/*
 * Hosts an MRN page inside a Flutter platform view. The constructor builds an MRNBaseFragment
 * pointed at the "url" creation parameter, commits it to the host FragmentActivity and prepares an
 * empty FrameLayout. getView then moves the fragment's view into that container, and dispose
 * removes the fragment and detaches the method channel handler. Every call arriving on the channel
 * is answered as not implemented.
 */
package com.sankuai.mtflutter.mtf_mrn_view;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.android.mrn.container.MRNBaseFragment;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

import java.util.Map;

public final class MRNPlatformView implements PlatformView, MethodChannel.MethodCallHandler {

    static {
        Paladin.record(636931001995117070L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Added to the activity without a container id, so its view is placed only by getView.
     */
    public Fragment fragment;

    /**
     * Returned to Flutter by getView; it holds at most the fragment's view, added on the first
     * call after that view exists.
     */
    public ViewGroup container;

    public MethodChannel channel;

    public MRNPlatformView(Context context, MethodChannel channel, int id, Map<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{context, channel, id, params}, this, changeQuickRedirect, false,
                "3dee51bdbea95849e7c6bc54a646c769", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, channel, id, params}, this, changeQuickRedirect, false,
                    "3dee51bdbea95849e7c6bc54a646c769");
        } else {
            this.channel = channel;
            this.channel.setMethodCallHandler(this);

            // The creation arguments must be a map with a String "url"; it reaches the fragment as
            // a parsed Uri under the "mrn_arg" key.
            String url = (String) params.get("url");
            Bundle bundle = new Bundle();
            bundle.putParcelable("mrn_arg", Uri.parse(url));
            fragment = new MRNBaseFragment();
            fragment.setArguments(bundle);

            FragmentActivity activity;
            if(context instanceof FragmentActivity) {
                activity = (FragmentActivity) context;

            } else if (context instanceof MutableContextWrapper) {
                activity = (FragmentActivity) ((MutableContextWrapper) context).getBaseContext();

            } else {
                throw new IllegalStateException("Context must be an instance of FragmentActivity or MutableContextWrapper containing a FragmentActivity");
            }
            // commitNowAllowingStateLoss runs the add synchronously, so the fragment is attached
            // before the constructor returns, and the add is not rejected when the activity has
            // already saved its state.
            activity.getSupportFragmentManager().beginTransaction().add(fragment, "mrn_fragment").commitNowAllowingStateLoss();

            container = new FrameLayout(context);
        }
    }

    @Override
    public View getView() {
        // The child-count check keeps the fragment view from being added twice; if the view does
        // not exist yet, the empty container is returned and a later call attaches it. The -1
        // sizes are MATCH_PARENT for width and height.
        if (container.getChildCount() == 0 && fragment.getView() != null) {
            container.addView(fragment.getView(), -1, -1);
        }
        return container;
    }

    @Override
    public void dispose() {
        FragmentActivity activity = fragment.getActivity();
        // Removal is skipped when the fragment has no activity or its activity is finishing or
        // destroyed.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
        // Clearing the handler stops this view from receiving further calls on the channel.
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        result.notImplemented();
    }
}
