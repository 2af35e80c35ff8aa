/*
 * Shows the device's local videos in a two-column grid and opens the clip page for the one the
 * user taps. onCreate inflates the layout and binds the views, then animates the filter tip in,
 * starts the load and reads the source flags from the intent. Results arrive through
 * onThumbInfoRetrieved, which switches between the grid and the empty view. The load's
 * subscription is kept in list and cancelled in onDestroy. Subclasses override initTips, initItems
 * and onItemClick to change the tip, the query and what a tap does.
 */
package com.sankuai.wme.video.library;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.wmproductapi.data.video.VideoThumbInfo;
import com.sankuai.wme.wmproductapi.util.VideoThumbProvider;

import java.util.ArrayList;

import rx.Subscriber;
import rx.internal.util.SubscriptionList;

public class VideoLibraryActivity extends BaseTitleBackActivity
        implements VideoLibraryAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String KEY_VIDEO_THUMB_INFO = "video_thumb_info";
    @BindView(R.id.video_library)
    public RecyclerView videoLibrary;

    @BindView(R.id.empty)
    public EmptyView empty;

    @BindView(R.id.tv_video_filter_tip)
    public TextView tvVideoFilterTip;

    static {
        Paladin.record(-3953771797825935527L);
    }

    /**
     * Created by onThumbInfoRetrieved on the first non-empty result and reused for every later
     * one.
     */
    public VideoLibraryAdapter adapter;
    /**
     * Holds the load subscriptions added by initItems, so onDestroy can cancel them together.
     */
    public final SubscriptionList list = new SubscriptionList();
    public static final String TAG = VideoLibraryActivity.class.getSimpleName();

    /**
     * Set by handleIntent from the isFromH5 extra, defaulting to false, and forwarded to the clip
     * page on a tap.
     */
    public boolean isFromH5;

    /**
     * Boxed, so it stays null until handleIntent runs with a non-null intent. onItemClick unboxes
     * it, so it must be set before a tap.
     */
    public Boolean isFromFlutter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before initTips and initItems run, because both use the
        // bound views.
        setContentView(Paladin.trace(R.layout.activity_video_library));
        ButterKnife.bind(this);
        initTips();
        initItems();
        // Runs after the load has started. The flags it sets are read only when an item is tapped,
        // which can happen only after onCreate returns.
        handleIntent();

    }

    private void handleIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            isFromFlutter = intent.getBooleanExtra("isFromFlutter", false);

            isFromH5 = intent.getBooleanExtra("isFromH5", false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so coming back from the clip page records another view.
        SeedManager.getInstance().seedStore.savePmLog("50009935", "page_video_local_view", "view");
    }

    public void initItems() {
        videoLibrary.setLayoutManager(new GridLayoutManager(this, 2));
        list.add(
                VideoThumbProvider.loadVideos(this)
                        .subscribe(new Subscriber<ArrayList<VideoThumbInfo>>() {
                                       public static ChangeQuickRedirect changeQuickRedirect;

                                       @Override
                                       public void onCompleted() {

                                       }

                                       @Override
                                       public void onError(Throwable e) {
                                           if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "67e07ee046a27e7856af272ade6bb9f9", 4611686018427387904L)) {
                                               PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "67e07ee046a27e7856af272ade6bb9f9");
                                               return;
                                           }
                                           // Errors are only logged, and the grid and empty view
                                           // keep their current state.
                                           AppLogger.logExceptionTagged(TAG, e);
                                       }

                                       @Override
                                       public void onNext(ArrayList<VideoThumbInfo> videoThumbInfos) {
                                           if (PatchProxy.isSupport(new Object[]{videoThumbInfos}, this, changeQuickRedirect, false, "a09ad299faa4c9233bc1ffa35304283f", 4611686018427387904L)) {
                                               PatchProxy.accessDispatch(new Object[]{videoThumbInfos}, this, changeQuickRedirect, false, "a09ad299faa4c9233bc1ffa35304283f");
                                               return;
                                           }
                                           // Each emitted list is handed to onThumbInfoRetrieved.
                                           // onCompleted does nothing.
                                           onThumbInfoRetrieved(videoThumbInfos);
                                       }

                                       private void relayThumbInfo(ArrayList<VideoThumbInfo> videoThumbInfos) {
                                           if (PatchProxy.isSupport(new Object[]{videoThumbInfos}, this, changeQuickRedirect, false, "a09ad299faa4c9233bc1ffa35304283f", 4611686018427387904L)) {
                                               PatchProxy.accessDispatch(new Object[]{videoThumbInfos}, this, changeQuickRedirect, false, "a09ad299faa4c9233bc1ffa35304283f");
                                               return;
                                           }
                                           onThumbInfoRetrieved(videoThumbInfos);
                                       }
                                   }
                        ));
    }

    public void initTips() {
        // The offsets are relative to the tip itself, with y going from -1 to 0. The tip therefore
        // starts one of its own heights above its place and slides down into it.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f);
        // The slide lasts 500 ms and eases in and out.
        animation.setDuration(500);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        // Visibility is set before the animation starts, so the sliding view is drawn.
        tvVideoFilterTip.setVisibility(View.VISIBLE);
        tvVideoFilterTip.startAnimation(animation);
    }

    public void onThumbInfoRetrieved(ArrayList<VideoThumbInfo> videoThumbInfos) {
        // An empty result hides the grid and shows the empty view, but it keeps any existing
        // adapter and its old items.
        if (!CollectionUtil.isEmpty(videoThumbInfos)) {
            if (adapter == null) {
                // The adapter gets this activity both as its constructor argument and as its
                // cache. It is attached to the grid only this once.
                adapter = new VideoLibraryAdapter(this);
                adapter.cache = this;
                videoLibrary.setAdapter(adapter);
            }
            // Replace the adapter's items; the update can be patched through Robust
            if (PatchProxy.isSupport(new Object[]{videoThumbInfos}, adapter, VideoLibraryAdapter.changeQuickRedirect, false, "7cd0548d77d12268a2fe7b93bcfd9adf", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{videoThumbInfos}, adapter, VideoLibraryAdapter.changeQuickRedirect, false, "7cd0548d77d12268a2fe7b93bcfd9adf");
            } else {
                adapter.items = videoThumbInfos;
                adapter.notifyDataSetChanged();
            }
            videoLibrary.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.VISIBLE);
            videoLibrary.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(VideoThumbInfo item) {
        // The tapped video's path and both source flags go to the /video/clip route, along with a
        // fixed key_show_deal of true and a request_can_re_shoot of false.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/video/clip")
                .putExtra("key_video_uri", item.path)
                .putExtra("key_show_deal", true)
                .putExtra("request_can_re_shoot", false)
                .putExtra("isFromFlutter", isFromFlutter.booleanValue())
                .putExtra("isFromH5", isFromH5)
                .start(this);

        // The click is logged after the route has been started.
        SeedManager.getInstance().seedStore.savePmLog("50009934", "click_video_local_list", "click");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing the list cancels every subscription added to it, which stops a load still
        // running after the activity is gone. The check skips a repeat call.
        if (!list.isUnsubscribed()) {
            list.unsubscribe();
        }
    }
}
