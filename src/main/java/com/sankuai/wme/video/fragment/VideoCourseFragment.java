/*
 * Loads a list of video courses over the network and shows it in a RecyclerView, switching to an
 * empty-state layout when the list is empty or the request fails. onCreateView inflates the layout
 * and lets ButterKnife fill the two view fields. It then wires a LinearLayoutManager and a
 * VideoCourseAdapter and fires ProductVideoApi.fetchCourses(). The response callbacks write into
 * this fragment's courses field and adapter, and they toggle the visibility of mRvCourse and
 * mLlVideoEmpty. setupCourseList follows the same setup-and-request flow, while requestCourses
 * only fires the request and so depends on adapter already existing.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.video.adapter.VideoCourseAdapter;
import com.sankuai.wme.video.api.ProductVideoApi;
import com.sankuai.wme.video.api.VideoCourseResponse;
import com.sankuai.wme.video.model.VideoCourseInfo;

import java.util.ArrayList;
import java.util.List;

public class VideoCourseFragment extends BaseFragment {

    /**
     * Static redirect slot passed to the PatchProxy.isSupport checks below; when a check reports a
     * redirect, the call goes to PatchProxy.accessDispatch and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4085800212383389786L);
    }

    /**
     * Assigned by VideoCourseFragment_ViewBinding during ButterKnife.bind; it is null before
     * binding and again after unbind.
     */
    @BindView(R.id.rv_course)
    public RecyclerView mRvCourse;

    @BindView(R.id.ll_video_empty)
    public LinearLayout mLlVideoEmpty;

    /**
     * Replaced outright by the response data on each successful call with code 0, so it holds the
     * last list the server returned rather than an accumulation.
     */
    public List<VideoCourseInfo> courses = new ArrayList<>();
    /**
     * Created in onCreateView or setupCourseList; requestCourses uses it without creating it, so
     * one of those must run first.
     */
    public VideoCourseAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(Paladin.trace(R.layout.fragment_video_course), container, false);
        // Binding must come before any use of mRvCourse or mLlVideoEmpty, because they stay null
        // until ButterKnife.bind assigns them.
        ButterKnife.bind(this, view);
        // Without an attached activity there is no context for the layout manager or adapter, so
        // the bound view is returned with no request made and adapter left null.
        if (null == getActivity()) {
            return view;
        }
        mRvCourse.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new VideoCourseAdapter(getActivity());
        mRvCourse.setAdapter(adapter);
        // The request is asynchronous: the view is returned at once and the list is filled only
        // when one of the callbacks below runs.
        WMNetwork.request(ProductVideoApi.fetchCourses(), new ResponseSubscriber() {


            @Override
            public final void onSuccess(final BaseResponse successBody) {
                final VideoCourseResponse courseResponse = (VideoCourseResponse) successBody;
                // On a redirect the response is dispatched to PatchProxy and none of the handling
                // below runs.
                if (PatchProxy.isSupport(new Object[]{courseResponse}, this, changeQuickRedirect, false, "90c315893dfaf34ca36f2b65bd330ced", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{courseResponse}, this, changeQuickRedirect, false, "90c315893dfaf34ca36f2b65bd330ced");
                    return;
                }
                // Only code 0 is handled; any other code leaves both views as they were and leaves
                // courses unchanged.
                if (courseResponse.code == 0) {
                    courses =  courseResponse.data;
                    // Example: 3 courses give the adapter the list, show the RecyclerView and hide
                    // the empty layout; 0 courses hide the list and show the empty layout.
                    if(!CollectionUtil.isEmpty(courses)){
                        adapter.setCourseList(courses);
                        mRvCourse.setVisibility(View.VISIBLE);
                        mLlVideoEmpty.setVisibility(View.GONE);
                    }else {
                        mRvCourse.setVisibility(View.GONE);
                        mLlVideoEmpty.setVisibility(View.VISIBLE);
                    }

                }
            }


            @Override
            public void handleError(@NonNull ResponseWrapper exception) {
                if (PatchProxy.isSupport(new Object[]{exception}, this, changeQuickRedirect, false, "1d60387e16156d08182d15669efc95a9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{exception}, this, changeQuickRedirect, false, "1d60387e16156d08182d15669efc95a9");
                    return;
                }
                // Base error handling runs first, then the empty layout replaces the list, so a
                // failed load looks the same as an empty result.
                super.handleError(exception);
                mRvCourse.setVisibility(View.GONE);
                mLlVideoEmpty.setVisibility(View.VISIBLE);
            }
        }, getNetWorkTag());
        return view;

    }

    /**
     * Builds the same layout manager, adapter and request as onCreateView, for use once views are
     * bound; it does nothing when the fragment has no activity.
     */
    private void setupCourseList() {
        if (null == getActivity()) {
            return;
        }
        mRvCourse.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new VideoCourseAdapter(getActivity());
        mRvCourse.setAdapter(adapter);
        WMNetwork.request(ProductVideoApi.fetchCourses(),new ResponseSubscriber() {


            @Override
            public final void onSuccess(final BaseResponse successBody) {
                final VideoCourseResponse courseResponse = (VideoCourseResponse) successBody;
                if (PatchProxy.isSupport(new Object[]{courseResponse}, this, changeQuickRedirect, false, "90c315893dfaf34ca36f2b65bd330ced", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{courseResponse}, this, changeQuickRedirect, false, "90c315893dfaf34ca36f2b65bd330ced");
                    return;
                }
                if (courseResponse.code == 0) {
                    courses =  courseResponse.data;
                    if(!CollectionUtil.isEmpty(courses)){
                        adapter.setCourseList(courses);
                        mRvCourse.setVisibility(View.VISIBLE);
                        mLlVideoEmpty.setVisibility(View.GONE);
                    }else {
                        mRvCourse.setVisibility(View.GONE);
                        mLlVideoEmpty.setVisibility(View.VISIBLE);
                    }

                }
            }


            @Override
            public void handleError(@NonNull ResponseWrapper exception) {
                if (PatchProxy.isSupport(new Object[]{exception}, this, changeQuickRedirect, false, "1d60387e16156d08182d15669efc95a9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{exception}, this, changeQuickRedirect, false, "1d60387e16156d08182d15669efc95a9");
                    return;
                }
                super.handleError(exception);
                mRvCourse.setVisibility(View.GONE);
                mLlVideoEmpty.setVisibility(View.VISIBLE);
            }
        }, getNetWorkTag());
    }

    /**
     * Fires only the request and reuses the existing adapter; the success path calls
     * adapter.setCourseList, so adapter must already be set.
     */
    private void requestCourses() {
        WMNetwork.request(ProductVideoApi.fetchCourses(),
                new ResponseSubscriber() {


            @Override
            public final void onSuccess(final BaseResponse successBody) {
                final VideoCourseResponse courseResponse = (VideoCourseResponse) successBody;
                if (PatchProxy.isSupport(new Object[]{courseResponse}, this, changeQuickRedirect, false, "90c315893dfaf34ca36f2b65bd330ced", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{courseResponse}, this, changeQuickRedirect, false, "90c315893dfaf34ca36f2b65bd330ced");
                    return;
                }
                if (courseResponse.code == 0) {
                    courses =  courseResponse.data;
                    if(!CollectionUtil.isEmpty(courses)){
                        adapter.setCourseList(courses);
                        mRvCourse.setVisibility(View.VISIBLE);
                        mLlVideoEmpty.setVisibility(View.GONE);
                    }else {
                        mRvCourse.setVisibility(View.GONE);
                        mLlVideoEmpty.setVisibility(View.VISIBLE);
                    }

                }
            }


            @Override
            public void handleError(@NonNull ResponseWrapper exception) {
                if (PatchProxy.isSupport(new Object[]{exception}, this, changeQuickRedirect, false, "1d60387e16156d08182d15669efc95a9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{exception}, this, changeQuickRedirect, false, "1d60387e16156d08182d15669efc95a9");
                    return;
                }
                super.handleError(exception);
                mRvCourse.setVisibility(View.GONE);
                mLlVideoEmpty.setVisibility(View.VISIBLE);
            }
        }, getNetWorkTag());
    }
}
