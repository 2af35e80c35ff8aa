/*
 * Hosts the task center Flutter route in a fragment that renders to a texture and registers a
 * monitoring observer on attach. When it becomes visible it notifies other parts of the app: a
 * local broadcast when it is shown after being hidden, and an EventBus string event on both show
 * and resume.
 */
package com.sankuai.meituan.retail.home.taskcenter2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragment;
import com.sankuai.wme.baseui.fragment.FragmentMonitorObserver;

import de.greenrobot.event.EventBus;

import io.flutter.embedding.android.RenderMode;

/**
 * 任务中心 Flutter 容器 Fragment
 */
public class TaskCenterFlutterFragment extends FlutterRouteFragment {

    /**
     * Posted to the default EventBus as a plain string, so subscribers must match on this value.
     */
    public static final String TAB_REFRESH_EVENT = "task_center_tab_refresh";

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onAttach(final @NonNull Context context) {
        super.onAttach(context);

        // Added on every attach, tied to this fragment's lifecycle.
        getLifecycle().addObserver(new FragmentMonitorObserver(TaskCenterFlutterFragment.this));
    }

    @Override
    @NonNull
    public RenderMode getRenderMode() {
        // Texture mode, rather than surface, is the render mode this container asks the Flutter
        // engine for.
        return RenderMode.texture;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,

                             final @Nullable ViewGroup container,

                             final @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // onHiddenChanged fires for both hide and show; the visibility checks keep the broadcast
        // and event to the show case, and getActivity() is needed for LocalBroadcastManager.
        if (isVisible() && getUserVisibleHint() && getActivity() != null) {
            Intent intent = new Intent();
            intent.setAction("tab_change_task");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            EventBus.getDefault().post(TAB_REFRESH_EVENT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // On resume only the EventBus event is posted, not the local broadcast.
        if (isVisible() && getUserVisibleHint()) {
            EventBus.getDefault().post(TAB_REFRESH_EVENT);
        }
    }
}
