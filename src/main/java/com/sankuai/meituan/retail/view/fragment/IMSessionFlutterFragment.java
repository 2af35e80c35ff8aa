/*
 * Hosts a Flutter route page that also listens for a broadcast changing per-group notification
 * switches and takes part in notice display. onCreate registers a receiver that parses the "data"
 * extra as JSON into MrnNotifyStatusBean and writes the at-me or all-message switch for that group
 * into ImAllGroupMsgStore; onDestroy unregisters it. Notices are bound and loaded when the view is
 * created, cancelled or reloaded as the fragment is hidden or shown, and unbound in onDestroy.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.notice.NoticeManager2;
import com.sankuai.meituan.retail.common.notice.NoticeProvider;
import com.sankuai.meituan.retail.common.notice.view.tip.NoticeTipBase;
import com.sankuai.meituan.retail.domain.bean.MrnNotifyStatusBean;
import com.sankuai.meituan.retail.utils.ImAllGroupMsgStore;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragment;
import com.sankuai.wme.baseui.fragment.FragmentMonitorObserver;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

import io.flutter.embedding.android.RenderMode;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class IMSessionFlutterFragment extends FlutterRouteFragment implements NoticeProvider {
    /**
     * Kept in a field so onDestroy can unregister the same instance that was registered.
     */
    public BroadcastReceiver notifyStatusReceiver;

    static {
        Paladin.record(-2308248269149628015L);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter intent = new IntentFilter("mrn_action_update_notify_status");
        this.notifyStatusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String jsonData = intent.getStringExtra("data");
                // A missing or empty extra is ignored, as is a null parse result below.
                if (!TextUtils.isEmpty(jsonData)){
                    MrnNotifyStatusBean beam = JsonUtils2.fromJson20(jsonData, MrnNotifyStatusBean.class);
                    if (beam != null){
                        // Type 1 sets the at-me switch and type 2 the all-message switch; other
                        // types are ignored. Status 1 means on and any other status off, so a bean
                        // with type 2 and status 1 calls setAllMsgSwitch(groupId, true).
                        if (beam.type == 1) {
                            ImAllGroupMsgStore.getInstance().setAtMeSwitch(beam.groupId, beam.status == 1);
                        }else if (beam.type == 2) {
                            ImAllGroupMsgStore.getInstance().setAllMsgSwitch(beam.groupId, beam.status == 1);
                        }
                    }
                }
            }
        };
        // Registration needs an activity; with none, nothing is registered.
        if (this.getActivity() != null) {
            registerAppReceiver(this.notifyStatusReceiver, intent);
        }
    }

    /**
     * Builds the same receiver as onCreate, replaces the field, and registers it when an activity
     * is present.
     */
    private void registerNotifyReceiver() {
        IntentFilter intent = new IntentFilter("mrn_action_update_notify_status");
        this.notifyStatusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String jsonData = intent.getStringExtra("data");
                if (!TextUtils.isEmpty(jsonData)){
                    MrnNotifyStatusBean beam = JsonUtils2.fromJson20(jsonData, MrnNotifyStatusBean.class);
                    if (beam != null){
                        if (beam.type == 1) {
                            ImAllGroupMsgStore.getInstance().setAtMeSwitch(beam.groupId, beam.status == 1);
                        }else if (beam.type == 2) {
                            ImAllGroupMsgStore.getInstance().setAllMsgSwitch(beam.groupId, beam.status == 1);
                        }
                    }
                }
            }
        };
        if (this.getActivity() != null) {
            registerAppReceiver(this.notifyStatusReceiver, intent);
        }
    }

    /**
     * Registers on the activity. On API 33 and above the receiver is marked not exported, so only
     * broadcasts from inside the app reach it.
     */
    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.getActivity().registerReceiver(receiver, filter);
        }
    }

    /**
     * Exceptions from unregistering, such as for a receiver that was never registered, go to
     * failFastException instead of propagating.
     */
    private void unregisterNotifyReceiver() {
        if (this.getActivity() != null) {
            try {
                this.getActivity().unregisterReceiver(this.notifyStatusReceiver);
            } catch (Exception e) {
                AppLogger.failFastException(e);
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.getLifecycle().addObserver(new FragmentMonitorObserver(this));
    }
    
    /**
     * 该方法用于配置 Flutter 使用的渲染模式
     * RenderMode 定义见@RenderMode
     */
    @NonNull
    @Override
    public RenderMode getRenderMode() {
        return RenderMode.texture;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before loadNotices so the manager knows this provider when loading.
        NoticeManager2.getInstance().bind(this,this);
        NoticeManager2.getInstance().loadNotices(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding cancels notices for this page and showing loads them again.
        if (hidden){
            NoticeManager2.getInstance().cancelNotices(this);
        }else{
            NoticeManager2.getInstance().loadNotices(this);
        }
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered before super.onDestroy, while the activity is still
        // reachable; notices are unbound after it.
        if (this.getActivity() != null) {
            try {
                this.getActivity().unregisterReceiver(this.notifyStatusReceiver);
            } catch (Exception e) {
                AppLogger.failFastException(e);
            }
        }
        super.onDestroy();
        NoticeManager2.getInstance().unBind(this);
    }

    @Override
    public Set<Integer> supportTypes() {
        // A new set of the supported notice type numbers is built on each call.
        return new HashSet<>(Arrays.asList(
                3,
                1,
                2,
                4
        ));
    }

    @Override
    public NoticeTipBase getTipViewAdapter() {
        // Returns null, so no tip view adapter is supplied.
        return null;
    }

    @Override
    public int pageId() {
        return 3;
    }
}
