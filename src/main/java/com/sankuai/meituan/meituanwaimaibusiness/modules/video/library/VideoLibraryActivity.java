/*
 * Screen that lists local videos in a two-column grid and opens the clip screen for the one
 * tapped. onCreate sets the layout, binds views, animates a tip in, then subscribes to
 * VideoThumbLoader; each emitted list either fills the grid or shows the empty view instead. Every
 * subscription goes into a shared SubscriptionList that onDestroy releases, so results stop
 * arriving after teardown. Page views and item clicks are logged through SeedManager.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.video.library;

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

import com.sankuai.meituan.meituanwaimaibusiness.modules.video.VideoConstant;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.CollectionUtils;
import com.sankuai.wme.utils.LogUtils;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.internal.util.SubscriptionList;

public class VideoLibraryActivity extends BaseTitleBackActivity implements VideoLibraryAdapter.OnItemClickListener {
    public static final String KEY_VIDEO_THUMB_INFO = "video_thumb_info";
    private static final String TAG = VideoLibraryActivity.class.getSimpleName();

    private VideoLibraryAdapter adapter;

    @BindView(R.id.ll_filter)
    public RecyclerView videoLibrary;
    @BindView(R.id.filter)
    public EmptyView empty;

    @BindView(R.id.order_details_recycle_view)
    public TextView tvVideoFilterTip;
    /**
     * Collects every Rx subscription this activity starts so that all of them can be released
     * together in onDestroy.
     */
    private SubscriptionList list;


    public VideoLibraryActivity() {
        // Created in the constructor so the list already exists when initItems adds to it during
        // onCreate.
        list = new SubscriptionList();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_video_library);
        // Must run after setContentView and before initTips and initItems, which use the bound
        // views.
        ButterKnife.bind(this);
        initTips();
        initItems();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from the clip screen logs another page view.
        SeedManager.getInstance().getSeedStore().savePmLog(
                "50009935",
                "page_video_local_view",
                "view",
                new String[0]);
    }

    private void initItems() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        videoLibrary.setLayoutManager(layoutManager);
        // The Subscriber is raw, so onNext casts each emission to ArrayList<VideoThumbInfo>.
        // onError only logs the error, so neither the grid nor the empty view is shown for it.
        Subscription subscribe = VideoThumbLoader.loadThumbInfos(this).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.logError(TAG, e);
            }

            @Override
            public void onNext(Object o) {
                onThumbInfoRetrieved((ArrayList<VideoThumbInfo>) o);
            }
        });

        list.add(subscribe);
    }

    private void initTips() {
        // Y moves from -1.0 to 0 of the tip's own height: it starts one full height above its
        // place and slides down into it over 500 ms.
        TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translate.setDuration(500);
        translate.setInterpolator(new AccelerateDecelerateInterpolator());
        tvVideoFilterTip.setVisibility(View.VISIBLE);
        tvVideoFilterTip.startAnimation(translate);
    }

    /**
     * The adapter is built and wired to this listener on the first non-empty list only. Later
     * emissions reuse it and replace its data. An empty result hides the grid and shows the empty
     * view.
     */
    private void onThumbInfoRetrieved(ArrayList<VideoThumbInfo> obj) {
        ArrayList<VideoThumbInfo> thumbInfo = obj;
        if (!CollectionUtils.isEmpty(thumbInfo)) {
            if (adapter == null) {
                adapter = new VideoLibraryAdapter(this);
                adapter.setListener(this);
                videoLibrary.setAdapter(adapter);
            }
            adapter.setData(thumbInfo);
            videoLibrary.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.VISIBLE);
            videoLibrary.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(VideoThumbInfo videoThumbInfo) {
        // Sends the file path under KEY_VIDEO_URI, with the deal option on and re-shooting turned
        // off for videos picked from the library.
        Router.getInstance()
                .build(VideoConstant.CLIP_PATH)
                .withString(VideoConstant.KEY_VIDEO_URI, videoThumbInfo.path)
                .withBoolean(VideoConstant.KEY_SHOW_DEAL, true)
                .withBoolean(VideoConstant.EXTRA_CAN_RE_SHOOT, false)
                .navigate(this);

        SeedManager.getInstance().getSeedStore().savePmLog(
                "50009934",
                "click_video_local_list",
                "click",
                new String[0]);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard skips a second unsubscribe if the list has already been released.
        if (!list.isUnsubscribed()) {
            list.unsubscribe();
        }
    }
}
