/*
 * Fetches a list of video templates from the server and shows them in a list, or shows an
 * empty-state panel when no templates come back; two buttons start the video flow by other routes.
 * onCreateView inflates the layout and binds the views. loadTemplates then gives the RecyclerView
 * a layout manager and an adapter and calls requestTemplates, whose callback switches between the
 * list and the empty panel. Each click handler opens a screen, records under one preference key
 * which button was used, and logs the click. Every method first asks PatchProxy whether a
 * replacement exists and, if so, forwards the call and skips its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.adapter.VideoTemplateAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.api.VideoCourseApi;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.api.VideoTemplateResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.model.VideoTemplateInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.video.library.VideoLibraryActivity;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoTemplateFragment extends BaseFragment {
    /**
     * Passed to each PatchProxy.isSupport check in this class; when that check succeeds, the call
     * goes to accessDispatch and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The four view fields are filled by VideoTemplateFragment_ViewBinding and set back to null by
     * its unbind, so they can be used only between bind and unbind.
     */
    @BindView(R.id.rv_pattern)
    public RecyclerView mRvPattern;
    @BindView(R.id.tv_upload_local)
    public TextView mTvUploadLocal;
    @BindView(R.id.ll_video_empty)
    public LinearLayout mLlVideoEmpty;
    @BindView(R.id.tv_free_shoot)
    public TextView mTvFreeShoot;
    /**
     * Created only in loadTemplates, and only when an activity is attached; until then it is null,
     * yet onSuccess hands data to it.
     */
    private VideoTemplateAdapter adapter;
    /**
     * Starts as an empty list; each successful response replaces it outright with the server's
     * list rather than adding to it.
     */
    private List<VideoTemplateInfo> templates;

    public VideoTemplateFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a8c87bbd2e45cc05375a8c0d5094fdb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a8c87bbd2e45cc05375a8c0d5094fdb", new Class[0], Void.TYPE);
        } else {
            // Gives the field a non-null value before any response arrives; a redirected
            // constructor skips this.
            this.templates = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "0a5e55d3a8ef36a284fa8aab5fb9090f", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "0a5e55d3a8ef36a284fa8aab5fb9090f", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_video_pattern, viewGroup, false);
        // Binding must come before loadTemplates, which reads mRvPattern.
        ButterKnife.bind(this, inflate);
        loadTemplates();
        return inflate;
    }

    private void loadTemplates() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a50ac52b8cc7046dbb77c568671dd43", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // Without an attached activity nothing is set up and no request is sent, so the list
            // has no adapter.
            if (getActivity() != null) {
                this.mRvPattern.setLayoutManager(new LinearLayoutManager(getActivity()));
                this.adapter = new VideoTemplateAdapter(getActivity());
                this.mRvPattern.setAdapter(this.adapter);
                // The request goes out only after the adapter is attached, so onSuccess always has
                // an adapter to fill when this path runs.
                requestTemplates();
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a50ac52b8cc7046dbb77c568671dd43", new Class[0], Void.TYPE);
    }

    private void requestTemplates() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "11b65c29a6bc87372f9efa040a798ac9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            WMNetwork.request(VideoCourseApi.getVideoTemplate(), new ResponseCallback<VideoTemplateResponse>() {
                // Each anonymous class has its own redirect slot, so the callback methods can be
                // redirected apart from the fragment's.
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(VideoTemplateResponse videoTemplateResponse) {
                    if (PatchProxy.isSupport(new Object[]{videoTemplateResponse}, this, changeQuickRedirect, false, "5c7373365b7ef37ccb416530206068f6", 4611686018427387904L, new Class[]{VideoTemplateResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{videoTemplateResponse}, this, changeQuickRedirect, false, "5c7373365b7ef37ccb416530206068f6", new Class[]{VideoTemplateResponse.class}, Void.TYPE);
                    } else if (videoTemplateResponse.code == 0) {
                        // The adapter receives this same list reference, not a copy made here.
                        VideoTemplateFragment.this.templates = videoTemplateResponse.data;
                        if (CollectionUtils.isEmpty(VideoTemplateFragment.this.templates)) {
                            VideoTemplateFragment.this.mLlVideoEmpty.setVisibility(View.VISIBLE);
                            VideoTemplateFragment.this.mRvPattern.setVisibility(View.GONE);
                            return;
                        }
                        VideoTemplateFragment.this.mLlVideoEmpty.setVisibility(View.GONE);
                        VideoTemplateFragment.this.mRvPattern.setVisibility(View.VISIBLE);
                        VideoTemplateFragment.this.adapter.setTemplates(VideoTemplateFragment.this.templates);
                    }
                }

                @Override
                public void onErrorResponse(@NonNull ErrorResponse errorResponse) {
                    if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "663d00404c64b4641bc2b8b53ce7940f", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "663d00404c64b4641bc2b8b53ce7940f", new Class[]{ErrorResponse.class}, Void.TYPE);
                        return;
                    }
                    // The callback's default error handling runs first; then the empty panel
                    // replaces the list, just as for an empty result.
                    super.onErrorResponse(errorResponse);
                    VideoTemplateFragment.this.mLlVideoEmpty.setVisibility(View.VISIBLE);
                    VideoTemplateFragment.this.mRvPattern.setVisibility(View.GONE);
                }
            }, getNetWorkTag());
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "11b65c29a6bc87372f9efa040a798ac9", new Class[0], Void.TYPE);
        }
    }

    @OnClick({R.id.tv_upload_local})
    public void uploadLocal() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3545d72ec69d70fab3ac0c04e9295382", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // The preference write and the log run right after the launch is requested, not after
            // the new screen returns.
            startActivity(new Intent(getActivity(), VideoLibraryActivity.class));
            // Value 2 marks the local-upload button, and freeShoot writes 1 to the same key, so
            // whichever button was tapped last wins.
            SpManager.getInstance().putInt("video_upload_entry", 2);
            SeedManager.getInstance().getSeedStore().savePmLog("50009939", "click_video_local", "click", new String[0]);
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3545d72ec69d70fab3ac0c04e9295382", new Class[0], Void.TYPE);
    }

    @OnClick({R.id.tv_free_shoot})
    public void freeShoot() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "429523e889256d43babf25669a9ef7dc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // Opens the routed screen with PREVIOUS_PAGE set to 0, navigating from the hosting
            // activity.
            Router.getInstance().build("/food/video/videoAdviceActivity").withInt("PREVIOUS_PAGE", 0).navigate(getActivity());
            SpManager.getInstance().putInt("video_upload_entry", 1);
            SeedManager.getInstance().getSeedStore().savePmLog("50009938", "click_video_free", "click", new String[0]);
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "429523e889256d43babf25669a9ef7dc", new Class[0], Void.TYPE);
    }
}
