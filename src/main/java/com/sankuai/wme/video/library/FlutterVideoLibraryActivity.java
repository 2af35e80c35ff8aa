/*
 * Narrows the video picker for a caller that passes limits through the intent. It reads duration,
 * size and tip-visibility extras, loads only the videos within those bounds into a two-column
 * grid, and returns the chosen video's path as the activity result instead of opening the clip
 * page. Its initTips and initItems replace the parent's versions without calling them, so the
 * parent's slide-in tip animation and unfiltered load never run here. The parent still handles the
 * grid, the empty state and unsubscribing.
 */
package com.sankuai.wme.video.library;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.wmproductapi.data.video.VideoThumbInfo;
import com.sankuai.wme.wmproductapi.util.VideoThumbProvider;

import java.util.ArrayList;

import rx.Subscriber;

public class FlutterVideoLibraryActivity extends VideoLibraryActivity {
    /**
     * Value of disMissTipView that hides the filter tip. It is also the default when the extra is
     * missing, so the tip shows only when a caller passes another value.
     */
    public static final int HIDEN_TIPVIEW = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These limits are read from the intent in handleIntent. If getIntent returns null they keep
     * the Java default of 0, and a disMissTipView of 0 makes the tip visible.
     */
    public float maxSecond;
    public float minSecond;
    public int disMissTipView;
    public float maxSize;
    /**
     * Defaults used when an extra is absent: 200 * 1024 * 1024 = 209,715,200 for maxSize, and 600
     * * 1000 = 600,000 for maxSecond.
     */
    public static final int MAX_SIZE = 200 * 1024 * 1024;
    public static final int MIN_SECOND = 0;
    public static final int MAX_SECOND = 600 * 1000;

    static {
        Paladin.record(-4004109361084591852L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The limits are read first, because super.onCreate calls the overridden initTips and
        // initItems. The load lands in list and is cancelled on destroy.
        handleIntent();
        super.onCreate(savedInstanceState);
    }

    /**
     * Each extra falls back to its own default independently, so a caller may pass only maxSecond
     * and keep the default size and minimum. This private method is separate from the parent's
     * handleIntent, which still runs later inside super.onCreate and sets the source flags.
     */
    private void handleIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            disMissTipView = intent.getIntExtra("disMissTipView", HIDEN_TIPVIEW);
            maxSize = intent.getFloatExtra("maxSize", MAX_SIZE);
            minSecond = intent.getFloatExtra("minSecond", MIN_SECOND);
            maxSecond = intent.getFloatExtra("maxSecond", MAX_SECOND);
        }
    }

    @Override
    public void initItems() {
        // When PatchProxy reports a redirect for this method, the call is handed to accessDispatch
        // and the original body is skipped. The same guard opens initTips and onItemClick.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b09be988e77ca3cd74cef8a4a5d36f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b09be988e77ca3cd74cef8a4a5d36f5");
            return;
        }
        videoLibrary.setLayoutManager(new GridLayoutManager(this, 2));
        // Both second limits are multiplied by 1000 here, e.g. a maxSecond of 15 is passed as
        // 15000. The max bound goes before the min bound.
        list.add(
                VideoThumbProvider.loadVideosInRange(this, true, maxSecond * 1000, minSecond * 1000, maxSize)
                        .subscribe(new Subscriber<ArrayList<VideoThumbInfo>>() {
                                       public static ChangeQuickRedirect changeQuickRedirect;

                                       @Override
                                       public void onCompleted() {

                                       }

                                       @Override
                                       public void onError(Throwable e) {
                                           // A failed load is only logged. onThumbInfoRetrieved is
                                           // not called, so neither the grid nor the empty view is
                                           // switched.
                                           AppLogger.logExceptionTagged(TAG, e);
                                       }

                                       @Override
                                       public void onNext(ArrayList<VideoThumbInfo> videoThumbInfos) {
                                           // Each emitted list goes through the parent's
                                           // onThumbInfoRetrieved, which builds the adapter on
                                           // first use and shows the empty view for an empty list.
                                           relayThumbInfo(videoThumbInfos);
                                       }

                                       private void relayThumbInfo(ArrayList<VideoThumbInfo> videoThumbInfos) {
                                           onThumbInfoRetrieved(videoThumbInfos);
                                       }
                                   }
                        ));
    }

    @Override
    public void initTips() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "255d90a6ba58adf191709fd3d5fb117e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "255d90a6ba58adf191709fd3d5fb117e");
            return;
        }
        // Only the exact value 1 hides the tip. Any other value, including 0 from a missing
        // intent, makes it visible without the parent's animation.
        if (disMissTipView == HIDEN_TIPVIEW) {
            tvVideoFilterTip.setVisibility(View.GONE);
        } else {
            tvVideoFilterTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(VideoThumbInfo item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "9042addf5979b7e3a8ee2fd8d84de2be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "9042addf5979b7e3a8ee2fd8d84de2be");
            return;
        }
        // A null item or path leaves the activity open with no result set. Otherwise the path is
        // returned under video_path with RESULT_OK, and the activity closes.
        if (item != null && item.path != null) {
            Intent intent = new Intent();
            intent.putExtra("video_path", item.path);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
