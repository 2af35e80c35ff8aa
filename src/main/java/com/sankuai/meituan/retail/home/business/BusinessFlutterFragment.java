/*
 * Hosts a Flutter route page that also shows notices from NoticeManager2. Once its view exists,
 * the fragment registers itself as both host and NoticeProvider and loads notices. It cancels them
 * while hidden, reloads them when shown again, and unbinds in onDestroy. It reports the notice
 * types it accepts and its page id through the provider methods, and renders Flutter into a
 * texture.
 */
package com.sankuai.meituan.retail.home.business;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.notice.NoticeManager2;
import com.sankuai.meituan.retail.common.notice.NoticeProvider;
import com.sankuai.meituan.retail.common.notice.view.tip.NoticeTipBase;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragment;
import com.sankuai.wme.baseui.fragment.FragmentMonitorObserver;

import io.flutter.embedding.android.RenderMode;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class BusinessFlutterFragment extends FlutterRouteFragment implements NoticeProvider {

    static {
        Paladin.record(5946857716920106110L);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Adds a new FragmentMonitorObserver to this fragment's lifecycle on every attach.
        getLifecycle().addObserver(new FragmentMonitorObserver(this));
    }

    @Override
    @NonNull
    public RenderMode getRenderMode() {
        return RenderMode.texture;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bind runs before loadNotices; the binding is undone only in onDestroy, not in
        // onDestroyView.
        NoticeManager2.getInstance().bind(this, this);
        NoticeManager2.getInstance().loadNotices(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Hiding cancels notices for this page; showing it again starts a fresh load.
            NoticeManager2.getInstance().cancelNotices(this);
        } else {
            NoticeManager2.getInstance().loadNotices(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        NoticeManager2.getInstance().unBind(this);
    }

    @Override
    public Set<Integer> supportTypes() {
        // A new set is built on each call, holding the notice types 1 to 4.
        return new HashSet<>(Arrays.asList(3, 1, 2, 4));
    }

    @Override
    public NoticeTipBase getTipViewAdapter() {
        // No tip view adapter is provided.
        return null;
    }

    @Override
    public int pageId() {
        return 5;
    }

}
