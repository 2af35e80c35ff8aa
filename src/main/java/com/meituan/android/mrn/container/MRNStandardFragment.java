package com.meituan.android.mrn.container;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.mrn.config.MrnStandardConfig;
import com.meituan.android.mrn.config.horn.StandardContainerConfig;

/**
 * Fragment form of the standard container. Unlike the activity, it does no URI parsing, status-bar
 * styling or touch forwarding.
 */
public class MRNStandardFragment extends MRNBaseFragment {

	public static final String TAG = "MRNStandardFragment";

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public final MRNSceneCompatDelegate createReactSceneCompatDelegate() {
		MRNSceneCompatDelegate delegate =
				new MRNSceneCompatDelegate(getActivity(), this, MRNContainerType.CONTAINER_TYPE_STANDARD_FRAGMENT);
		// Copied only when non-empty; otherwise the delegate keeps its default originalFragment.
		if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("originalFragment"))) {
			delegate.originalFragment = getArguments().getString("originalFragment");
		}
		return delegate;
	}

	@Override
	public void onStart() {
		super.onStart();
		// The delegate starts only after the fragment itself has started.
		mDelegate.onStart();
	}

	@Override
	public final View createErrorView(Context context) {
		// Hands out the same shared loadingView instance as the activity container, so a single
		// View object may be requested by both. It is taken off the container it was last added
		// to first, because a View that has a parent cannot be added to another ViewGroup.
		if (StandardContainerConfig.instance.isCustomErrorViewEnabled() && MrnStandardConfig.getInstance().loadingView != null) {
			final View errorView = MrnStandardConfig.getInstance().loadingView;
			if (errorView.getParent() instanceof ViewGroup) {
				((ViewGroup) errorView.getParent()).removeView(errorView);
			}
			return errorView;
		} else {
			return super.createErrorView(context);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mDelegate.onSaveInstanceState(outState);
	}

	private void handleNewIntent(Intent intent) {
		mDelegate.onNewIntent(intent);
	}

}
