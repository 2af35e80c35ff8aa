package com.sankuai.waimai.ugc.creator.framework;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment whose content is a block. The block joins the hosting creator activity's page, so
 * it finds the handlers of the activity's blocks.
 */
public abstract class BaseFragment extends Fragment {

    public RootBlock block;

    public abstract RootBlock createBlock();

    /**
     * Called when the fragment becomes visible to the user or stops being visible (pager pages).
     */
    public void setUserVisible(boolean visible) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (block != null) {
            block.onDestroy();
        }
        block = createBlock();
        if (block == null) {
            block = new RootBlock();
        }
        PageContext pageContext = activity instanceof BaseActivity
                ? ((BaseActivity) activity).getPageContext() : new PageContext(activity);
        block.attach(activity, this, pageContext, null);
        block.performIntent(activity != null ? activity.getIntent() : null);
        return block.performCreateView(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (block != null) {
            block.performViewCreated();
            setUserVisible(getUserVisibleHint());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (block != null && block.rootView != null) {
            setUserVisible(isVisibleToUser);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (block != null) {
            block.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (block != null) {
            block.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (block != null) {
            block.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (block != null) {
            block.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        if (block != null) {
            block.onViewDestroyed();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (block != null) {
            block.onDestroy();
            block = null;
        }
        super.onDestroy();
    }
}
