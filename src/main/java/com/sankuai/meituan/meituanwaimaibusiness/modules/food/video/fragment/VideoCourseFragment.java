/*
 * Shows a list of video courses fetched from the network, and switches to an empty-state view when
 * there are none or the request fails. onCreateView inflates the layout and binds mRvCourse and
 * mLlVideoEmpty. If an activity is attached, it also gives the list a LinearLayoutManager and a
 * VideoCourseAdapter and sends the course request. CourseCallback holds the fragment and handles
 * the reply by writing courseList, the adapter's items and the visibility of the two views.
 * Because the request is sent only after the adapter is created, a reply always finds an adapter
 * to fill.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.adapter.VideoCourseAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.api.VideoService;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.api.VideoCourseApi;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.api.VideoCourseResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.model.VideoCourseInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

import rx.Observable;

public class VideoCourseFragment extends BaseFragment {
    /**
     * Hook read by the PatchProxy.isSupport checks in the fragment's methods; a registered patch
     * takes over the call through accessDispatch, and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreateView only when an activity is attached. CourseCallback calls setItems on
     * it, so it must exist before a non-empty successful reply arrives.
     */
    private VideoCourseAdapter adapter;
    /**
     * The constructor sets this to an empty list unless a patch handles construction. A successful
     * reply then replaces it with the reply's data list, even when that list is empty.
     */
    private List<VideoCourseInfo> courseList;
    /**
     * Shown in place of the list when there is nothing to display; CourseCallback always sets it
     * to the opposite visibility of mRvCourse.
     */
    @BindView(R.id.cardDay1)
    public LinearLayout mLlVideoEmpty;
    @BindView(R.id.cardDays)
    public RecyclerView mRvCourse;

    /**
     * When no patch applies, courseList gets a fresh empty list, so it is non-null before any
     * reply.
     */
    public VideoCourseFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "700b158879b89595d4ac632a96ccbbd1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "700b158879b89595d4ac632a96ccbbd1", new Class[0], Void.TYPE);
        } else {
            this.courseList = new ArrayList();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "fc1cb2ef8ac3c7cde86dbe284af90fa3", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "fc1cb2ef8ac3c7cde86dbe284af90fa3", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The view is inflated without attaching it to the container, because the returned view is
        // added by the fragment framework. Binding has to come next, so that mRvCourse exists
        // before it is configured below.
        View inflate = layoutInflater.inflate(R.layout.fragment_video_course, viewGroup, false);
        ButterKnife.bind(this, inflate);
        // The list setup runs inline here under its own patch check. With no activity attached,
        // nothing is configured and no request is sent, so the adapter stays null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fae5d2b62f17b5b5d63559c25626d2a8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fae5d2b62f17b5b5d63559c25626d2a8", new Class[0], Void.TYPE);
        } else if (getActivity() != null) {
            this.mRvCourse.setLayoutManager(new LinearLayoutManager(getActivity()));
            this.adapter = new VideoCourseAdapter(getActivity());
            this.mRvCourse.setAdapter(this.adapter);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eec6f2ecb753149b796510659355e1a7", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eec6f2ecb753149b796510659355e1a7", new Class[0], Void.TYPE);
            } else {
                // The request's Observable comes from VideoCourseApi's patch if one is registered,
                // and otherwise from VideoService.getVideoCourse(). It is sent with
                // getNetWorkTag(), and CourseCallback receives the result.
                WMNetwork.request(PatchProxy.isSupport(new Object[0], null, VideoCourseApi.changeQuickRedirect, true, "5c62427d8040c16c3b8103e80bdb6e6a", 4611686018427387904L, new Class[0], Observable.class)
                        ? (Observable) PatchProxy.accessDispatch(new Object[0], null, VideoCourseApi.changeQuickRedirect, true, "5c62427d8040c16c3b8103e80bdb6e6a", new Class[0], Observable.class)
                        : WMNetwork.getService(VideoService.class).getVideoCourse(), new CourseCallback(this), getNetWorkTag());
            }
        }
        return inflate;
    }

    /**
     * Does the same setup as the inline block in onCreateView: a LinearLayoutManager, a new
     * adapter, and then the course request. All of it is skipped when no activity is attached.
     */
    private void setUpCourseList() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fae5d2b62f17b5b5d63559c25626d2a8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fae5d2b62f17b5b5d63559c25626d2a8", new Class[0], Void.TYPE);
        } else if (getActivity() != null) {
            this.mRvCourse.setLayoutManager(new LinearLayoutManager(getActivity()));
            this.adapter = new VideoCourseAdapter(getActivity());
            this.mRvCourse.setAdapter(this.adapter);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eec6f2ecb753149b796510659355e1a7", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eec6f2ecb753149b796510659355e1a7", new Class[0], Void.TYPE);
            } else {
                WMNetwork.request(PatchProxy.isSupport(new Object[0], null, VideoCourseApi.changeQuickRedirect, true, "5c62427d8040c16c3b8103e80bdb6e6a", 4611686018427387904L, new Class[0], Observable.class)
                        ? (Observable) PatchProxy.accessDispatch(new Object[0], null, VideoCourseApi.changeQuickRedirect, true, "5c62427d8040c16c3b8103e80bdb6e6a", new Class[0], Observable.class)
                        : WMNetwork.getService(VideoService.class).getVideoCourse(), new CourseCallback(this), getNetWorkTag());
            }
        }
    }

    /**
     * Sends only the course request and leaves the layout manager and adapter alone, so the
     * adapter must already exist for a non-empty reply to be shown.
     */
    private void fetchVideoCourses() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eec6f2ecb753149b796510659355e1a7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eec6f2ecb753149b796510659355e1a7", new Class[0], Void.TYPE);
        } else {
            WMNetwork.request(PatchProxy.isSupport(new Object[0], null, VideoCourseApi.changeQuickRedirect, true, "5c62427d8040c16c3b8103e80bdb6e6a", 4611686018427387904L, new Class[0], Observable.class)
                    ? (Observable) PatchProxy.accessDispatch(new Object[0], null, VideoCourseApi.changeQuickRedirect, true, "5c62427d8040c16c3b8103e80bdb6e6a", new Class[0], Observable.class)
                    : WMNetwork.getService(VideoService.class).getVideoCourse(), new CourseCallback(this), getNetWorkTag());
        }
    }

    // Shows the course list, or the empty view when there are no courses or the request failed.
    static final class CourseCallback extends ResponseCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Strong reference to the fragment whose fields and views each reply updates.
         */
        final VideoCourseFragment fragment;

        CourseCallback(VideoCourseFragment fragment) {
            this.fragment = fragment;
        }

        @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
        public final void onSuccess(BaseResponse baseResponse) {
            Exist.mark(Exist.check() ? 1 : 0);
            // The cast assumes the network layer delivers a VideoCourseResponse for this request;
            // any other response type throws ClassCastException here.
            VideoCourseResponse videoCourseResponse = (VideoCourseResponse) baseResponse;
            if (PatchProxy.isSupport(new Object[]{videoCourseResponse}, this, changeQuickRedirect, false, "cbc8aa9acac7daded18b3675b8ec2d71", 4611686018427387904L, new Class[]{VideoCourseResponse.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{videoCourseResponse}, this, changeQuickRedirect, false, "cbc8aa9acac7daded18b3675b8ec2d71", new Class[]{VideoCourseResponse.class}, Void.TYPE);
            } else if (videoCourseResponse.code == 0) {
                // Only a reply with code 0 reaches this point; with any other code, the list and
                // both views keep their current state.
                fragment.courseList = (List) videoCourseResponse.data;
                // Example: a reply whose data has zero items hides the list, shows the empty view
                // and returns before setItems. A reply with three items goes to the adapter, and
                // the list is shown.
                if (CollectionUtils.isEmpty(fragment.courseList)) {
                    fragment.mRvCourse.setVisibility(View.GONE);
                    fragment.mLlVideoEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                // The adapter receives the same list object that courseList now holds.
                fragment.adapter.setItems(fragment.courseList);
                fragment.mRvCourse.setVisibility(View.VISIBLE);
                fragment.mLlVideoEmpty.setVisibility(View.GONE);
            }
        }

        /**
         * Applies the same rules as onSuccess to a response that is already typed. A zero code
         * with an empty list shows the empty view, a zero code with a non-empty list fills the
         * adapter, and any other code changes nothing.
         */
        private void handleResponse(VideoCourseResponse videoCourseResponse) {
            Exist.mark(Exist.check() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{videoCourseResponse}, this, changeQuickRedirect, false, "cbc8aa9acac7daded18b3675b8ec2d71", 4611686018427387904L, new Class[]{VideoCourseResponse.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{videoCourseResponse}, this, changeQuickRedirect, false, "cbc8aa9acac7daded18b3675b8ec2d71", new Class[]{VideoCourseResponse.class}, Void.TYPE);
            } else if (videoCourseResponse.code == 0) {
                fragment.courseList = (List) videoCourseResponse.data;
                if (CollectionUtils.isEmpty(fragment.courseList)) {
                    fragment.mRvCourse.setVisibility(View.GONE);
                    fragment.mLlVideoEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                fragment.adapter.setItems(fragment.courseList);
                fragment.mRvCourse.setVisibility(View.VISIBLE);
                fragment.mLlVideoEmpty.setVisibility(View.GONE);
            }
        }

        @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
        public final void onErrorResponse(@NonNull ErrorResponse errorResponse) {
            Exist.mark(Exist.check() ? 1 : 0);
            // When a patch handles the error, both the base handling and the visibility change
            // below are skipped.
            if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "dd86d01e68affba34921ca6c81f88b9e", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "dd86d01e68affba34921ca6c81f88b9e", new Class[]{ErrorResponse.class}, Void.TYPE);
                return;
            }
            // Base error handling runs first. Then the list is hidden and the empty view is shown,
            // the same display as a successful reply with no courses.
            super.onErrorResponse(errorResponse);
            fragment.mRvCourse.setVisibility(View.GONE);
            fragment.mLlVideoEmpty.setVisibility(View.VISIBLE);
        }
    }
}
