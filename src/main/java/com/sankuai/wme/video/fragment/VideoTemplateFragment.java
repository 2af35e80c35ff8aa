/*
 * Shows a list of video templates fetched over the network, plus two entry buttons, one for local
 * upload and one for free shooting. onCreateView binds the views, sets up a VideoTemplateAdapter,
 * starts ProductVideoApi.fetchTemplates() and reads the isFromFlutter argument into fromFlutter.
 * The fetch callbacks store the result in templates and switch between the list mRvPattern and the
 * empty layout mLlVideoEmpty. Each button handler opens a route carrying fromFlutter, stores an
 * entry number under the video_upload_entry key and logs a click event.
 */
package com.sankuai.wme.video.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.video.adapter.VideoTemplateAdapter;
import com.sankuai.wme.video.api.ProductVideoApi;
import com.sankuai.wme.video.api.VideoTemplateResponse;
import com.sankuai.wme.video.model.VideoTemplateInfo;

import java.util.ArrayList;
import java.util.List;

public class VideoTemplateFragment extends BaseFragment {

    /**
     * Static redirect slot passed to the PatchProxy.isSupport checks below; when a check reports a
     * redirect, that method's normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7875053488603383458L);
    }

    /**
     * Bound together with its click listener by VideoTemplateFragment_ViewBinding, which calls
     * uploadLocal on tap.
     */
    @BindView(R.id.tv_upload_local)
    public TextView mTvUploadLocal; //本地上传

    @BindView(R.id.tv_free_shoot)
    public TextView mTvFreeShoot; //自由拍摄

    /**
     * Shown only after a successful fetch with a non-empty template list; hidden on an empty list
     * or an error.
     */
    @BindView(R.id.rv_pattern)
    public RecyclerView mRvPattern;

    @BindView(R.id.ll_video_empty)
    public LinearLayout mLlVideoEmpty;

    /**
     * Overwritten by the response data on each successful call with code 0, so it holds only the
     * most recent server list.
     */
    public List<VideoTemplateInfo> templates = new ArrayList<>();
    /**
     * Created only when an activity is attached; requestTemplates uses it without creating it, so
     * one of the setup paths must run first.
     */
    public VideoTemplateAdapter adapter;
    /**
     * Stays false unless the fragment arguments carry isFromFlutter as true; both click handlers
     * forward it to the route they open.
     */
    public boolean fromFlutter = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(Paladin.trace(R.layout.fragment_video_pattern), container, false);
        // Must come before any view field is used, since the binding class assigns all four fields
        // here.
        ButterKnife.bind(this, view);
        // List setup and the request need an activity as context; the argument read below runs
        // either way, so fromFlutter is set even without an activity.
        if (null != getActivity()) {
            mRvPattern.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new VideoTemplateAdapter(getActivity());
            mRvPattern.setAdapter(adapter);
            WMNetwork.request(ProductVideoApi.fetchTemplates(),
                    new ResponseSubscriber() {

                        @Override
                        public final void onSuccess(final BaseResponse successBody) {
                            final VideoTemplateResponse templateResponse = (VideoTemplateResponse) successBody;
                            // On a redirect the response goes to PatchProxy.accessDispatch and the
                            // normal handling is skipped.
                            if (PatchProxy.isSupport(new Object[]{templateResponse}, this, changeQuickRedirect, false, "8400a9c0db1c5d5e61dd590058a97866", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{templateResponse}, this, changeQuickRedirect, false, "8400a9c0db1c5d5e61dd590058a97866");
                                return;
                            }
                            // Responses with a code other than 0 change neither view and leave
                            // templates as it was.
                            if (templateResponse.code == 0) {
                                templates = templateResponse.data;
                                // Example: 2 templates hide the empty layout, show the list and
                                // hand both to the adapter; 0 templates show the empty layout and
                                // hide the list.
                                if(!CollectionUtil.isEmpty(templates)){
                                    mLlVideoEmpty.setVisibility(View.GONE);
                                    mRvPattern.setVisibility(View.VISIBLE);
                                    adapter.setTemplates(templates);
                                }else {
                                    mLlVideoEmpty.setVisibility(View.VISIBLE);
                                    mRvPattern.setVisibility(View.GONE);
                                }

                            }
                        }

                        @Override
                        public void handleError(@NonNull ResponseWrapper exception) {
                            if (PatchProxy.isSupport(new Object[]{exception}, this, changeQuickRedirect, false, "f2e830e54c8c424f56351a84a6810f16", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{exception}, this, changeQuickRedirect, false, "f2e830e54c8c424f56351a84a6810f16");
                                return;
                            }
                            // After the base error handling, the screen falls back to the empty
                            // layout, the same as a successful empty result.
                            super.handleError(exception);
                            mLlVideoEmpty.setVisibility(View.VISIBLE);
                            mRvPattern.setVisibility(View.GONE);
                        }
                    }, getNetWorkTag());
        }
        // Bundle.getBoolean returns false for a missing key, so a missing or absent argument
        // leaves fromFlutter false.
        Bundle arguments = getArguments();
        if (arguments != null) {
            fromFlutter = arguments.getBoolean("isFromFlutter");
        }
        return view;
    }

    /**
     * Same layout manager, adapter and request as onCreateView, for use once views are bound; it
     * returns with nothing done when no activity is attached.
     */
    private void setupTemplateList() {
        if (null == getActivity()) {
            return;
        }
        mRvPattern.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new VideoTemplateAdapter(getActivity());
        mRvPattern.setAdapter(adapter);
        WMNetwork.request(ProductVideoApi.fetchTemplates(),
                new ResponseSubscriber() {

                    @Override
                    public final void onSuccess(final BaseResponse successBody) {
                        final VideoTemplateResponse templateResponse = (VideoTemplateResponse) successBody;
                        if (PatchProxy.isSupport(new Object[]{templateResponse}, this, changeQuickRedirect, false, "8400a9c0db1c5d5e61dd590058a97866", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{templateResponse}, this, changeQuickRedirect, false, "8400a9c0db1c5d5e61dd590058a97866");
                            return;
                        }
                        if (templateResponse.code == 0) {
                            templates = templateResponse.data;
                            if(!CollectionUtil.isEmpty(templates)){
                                mLlVideoEmpty.setVisibility(View.GONE);
                                mRvPattern.setVisibility(View.VISIBLE);
                                adapter.setTemplates(templates);
                            }else {
                                mLlVideoEmpty.setVisibility(View.VISIBLE);
                                mRvPattern.setVisibility(View.GONE);
                            }

                        }
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper exception) {
                        if (PatchProxy.isSupport(new Object[]{exception}, this, changeQuickRedirect, false, "f2e830e54c8c424f56351a84a6810f16", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{exception}, this, changeQuickRedirect, false, "f2e830e54c8c424f56351a84a6810f16");
                            return;
                        }
                        super.handleError(exception);
                        mLlVideoEmpty.setVisibility(View.VISIBLE);
                        mRvPattern.setVisibility(View.GONE);
                    }
                }, getNetWorkTag());
    }

    /**
     * Fires only the template request; its success path calls adapter.setTemplates, so adapter
     * must already exist.
     */
    private void requestTemplates() {

        WMNetwork.request(ProductVideoApi.fetchTemplates(), new ResponseSubscriber() {

            @Override
            public final void onSuccess(final BaseResponse successBody) {
                final VideoTemplateResponse templateResponse = (VideoTemplateResponse) successBody;
                if (PatchProxy.isSupport(new Object[]{templateResponse}, this, changeQuickRedirect, false, "8400a9c0db1c5d5e61dd590058a97866", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{templateResponse}, this, changeQuickRedirect, false, "8400a9c0db1c5d5e61dd590058a97866");
                    return;
                }
                if (templateResponse.code == 0) {
                    templates = templateResponse.data;
                    if(!CollectionUtil.isEmpty(templates)){
                        mLlVideoEmpty.setVisibility(View.GONE);
                        mRvPattern.setVisibility(View.VISIBLE);
                        adapter.setTemplates(templates);
                    }else {
                        mLlVideoEmpty.setVisibility(View.VISIBLE);
                        mRvPattern.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper exception) {
                if (PatchProxy.isSupport(new Object[]{exception}, this, changeQuickRedirect, false, "f2e830e54c8c424f56351a84a6810f16", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{exception}, this, changeQuickRedirect, false, "f2e830e54c8c424f56351a84a6810f16");
                    return;
                }
                super.handleError(exception);
                mLlVideoEmpty.setVisibility(View.VISIBLE);
                mRvPattern.setVisibility(View.GONE);
            }
        }, getNetWorkTag());
    }

    @OnClick(R.id.tv_upload_local)
    public void uploadLocal() {
        // A redirect replaces the whole handler, so no route is opened, nothing is stored and
        // nothing is logged.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "d299391b7bdba2a306549610bf8f280e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "d299391b7bdba2a306549610bf8f280e");
            return;
        }
        // 本地上传
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/video/library")
                .withBoolean("isFromFlutter", fromFlutter)
                .start(getActivity());
        // Local upload stores 2 under video_upload_entry, while freeShoot stores 1, so later code
        // reading that key can tell which button was used.
        SpManager.clearObservers().putInt("video_upload_entry", 2);
        // Records the click under its event id and action name after the route is started.
        SeedManager.getInstance().seedStore.savePmLog("50009939", "click_video_local", "click");
    }

    @OnClick(R.id.tv_free_shoot)
    public void freeShoot() {
        // 自由拍摄
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "4daa5496356356fb40359f9cd75a4c7d", 4611686018427387904L)) {
            // A redirect skips the route, the stored entry value and the log below.
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "4daa5496356356fb40359f9cd75a4c7d");
            return;
        }
        // Opens the free-shoot route with PREVIOUS_PAGE set to 0 and the same isFromFlutter flag
        // as the local upload route.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/food/video/videoAdviceActivity")
                .withInt("PREVIOUS_PAGE", 0)
                .withBoolean("isFromFlutter", fromFlutter)
                .start(getActivity());
        // Stores 1 under video_upload_entry, the free-shoot counterpart of the 2 written by
        // uploadLocal.
        SpManager.clearObservers().putInt("video_upload_entry", 1);
        SeedManager.getInstance().seedStore.savePmLog("50009938", "click_video_free", "click");
    }
}
