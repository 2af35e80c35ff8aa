/*
 * A configurable photo/video album picker view: a title bar that opens a directory popup, an
 * optional category tab strip, a paged media grid and an empty-state tip. Callers construct it,
 * pass an AlbumConfig through setAlbumConfig, then call applyConfig; setAlbumConfig validates the
 * config, and applyConfig does nothing until a valid one is set. applyConfig wires the pager, the
 * tab view and this view to one shared page-change dispatcher and builds an AlbumController that
 * loads albums and item selections. Directory, popup, page and category events come back through
 * the listener methods and are forwarded to the controller or reflected in the title and empty
 * view.
 */
package com.meituan.android.elsa.clipper.album.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.elsa.clipper.album.AlbumBucket;
import com.meituan.android.elsa.clipper.album.AlbumCategory;
import com.meituan.android.elsa.clipper.album.AlbumConfig;
import com.meituan.android.elsa.clipper.album.AlbumController;
import com.meituan.android.elsa.clipper.album.AlbumModel;
import com.meituan.android.elsa.clipper.album.AlbumTabInfo;
import com.meituan.android.elsa.clipper.album.MediaScanConfig;
import com.meituan.android.elsa.clipper.album.SelectionController;
import com.meituan.android.elsa.clipper.album.SelectorFactory;
import com.meituan.android.elsa.clipper.album.glide.VideoModel2;
import com.meituan.android.elsa.clipper.album.glide.VideoThumbnailLoader;
import com.meituan.android.elsa.clipper.config.ClipperConstants;
import com.meituan.android.elsa.clipper.utils.AlbumUtils;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.elsa.clipper.utils.ClipperMiscUtils;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.squareup.picasso.Picasso;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 集合视频（照片/视频）组件
 *
 * 接口调用流程：
 * 1、构造方法
 * 2、setAlbumConfig
 * 3、applyConfig
 */
public class ElsaAlbumView extends LinearLayout implements DirSelectListener, PopupStateListener,
    PageChangeListener, CategorySelectListener, MediaScanConfig {
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

    public ElsaAlbumView(Context context) {
        this(context, null);
    }

    /**
     * Child views are looked up right after inflation, so the layout must contain every id used
     * here; the album cache is cleared on a background executor so construction does not block the
     * UI thread.
     */
    public ElsaAlbumView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflate(context, R.layout.elsa_layout_album_view, this);
        tabView = (TitleTabView) findViewById(R.id.title_tabview);
        titleView = (TextView) findViewById(R.id.title_tv);
        pager = (AlbumPager) findViewById(R.id.album_pager);
        emptyViewStub = (ViewStub) findViewById(R.id.empty_view_stub);

        itemCallbacks = new ArrayList<>();

        Picasso.a(context, VideoModel2.class, InputStream.class, new VideoThumbnailLoader(context));

        preloadAlbums();
    }

    private void preloadAlbums() {
        Jarvis.obtainExecutor().execute(new Runnable() {
            @Override
            public void run() {
                AlbumUtils.clearAlbumCache(getContext());
            }
        });
    }

    /**
     * 设置业务配置信息
     */
    public void setAlbumConfig(AlbumConfig config) {
        // Validity is computed once here and cached in configValid, so mutating the config object
        // afterwards is not re-checked by applyConfig.
        this.config = config;
        this.configValid = isConfigValid();
        if (!configValid) {
            ClipperLogger.logError(TAG, "config error");
        }
    }

    /**
     * 添加相册列表item事件回调
     *
     * @param callback 回调
     */
    public void addItemCallback(ItemActionListener callback) {
        itemCallbacks.add(callback);
    }

    /**
     * 根据AlbumConfig来初始化相册
     */
    public final void applyConfig() {
        // Two guards: a missing config is logged here, while an invalid one was already logged by
        // setAlbumConfig and is skipped silently.
        if (config == null) {
            ClipperLogger.logError(TAG, "setAlbumConfig not invoked");
            return;
        }
        if (!configValid) {
            return;
        }

        ClipperConstants.APP_TOKEN = config.privacyToken;

        // Tab info must be set before buildTabs, since the tabs are built from it.
        tabView.setTabInfo(config.tabList);
        tabView.buildTabs();

        // With a single category the tab strip is hidden and the pager gets a fixed top margin to
        // fill the space the tabs took.
        if (config.tabList.size() == 1) {
            //隐藏tab
            tabView.setVisibility(GONE);
            final MarginLayoutParams params = (MarginLayoutParams) pager.getLayoutParams();
            params.topMargin = getResources().getDimensionPixelSize(R.dimen.elsa_album_tab_top_margin);
        }

        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is created lazily on the first click, using the height measured at
                // that moment and the album list held at that time; later clicks only toggle it
                // using its showing flag.
                if (dirPopup == null) {
                    dirPopup = new AlbumDirPopup(context, v,
                        getAvailableRecyclerViewHeight(), albumItems);
                    dirPopup.listener = ElsaAlbumView.this;
                }
                if (dirPopup.showing) {
                    dirPopup.dismiss();
                } else {
                    dirPopup.show();
                }
            }
        });

        // Categories follow the tab order, so a page position maps to the same index in tabList,
        // the pager and the controller.
        final List<AlbumCategory> tabList = new ArrayList<>();
        for (AlbumTabInfo info : config.tabList) {
            tabList.add(info.category);
        }
        final PageChangeDispatcher pageChangeDispatcher = new PageChangeDispatcher();
        SelectionController recorder =
            SelectorFactory.createSelector(config.itemSelectMode, config.maxCount);
        pager.setCategories(tabList);
        pager.setAlbumSelectRecorder(recorder);
        pager.setOnScrollToEndListener(this);
        // The pager is registered as an item callback before the composite listener is filled, so
        // it receives item actions alongside callbacks added earlier through addItemCallback.
        addItemCallback(pager);
        final CompositeAlbumListener compositeAlbumListener = new CompositeAlbumListener();
        compositeAlbumListener.addListeners(itemCallbacks);
        pager.setAlbumItemCallback(compositeAlbumListener);
        pager.setAlbumPropertyInterface(this);
        pager.setAlbumEmptyCallback(this);
        pager.applyConfig(config);

        // Pager, tabs and this view all share one dispatcher, so a swipe on the pager and a tap on
        // a tab both reach the same three listeners.
        pageChangeDispatcher.addListener(pager);
        pageChangeDispatcher.addListener(tabView);
        pageChangeDispatcher.addListener(this);
        pager.setPageChangedCallback(pageChangeDispatcher);
        tabView.setPageChangedCallback(pageChangeDispatcher);

        // The selection recorder is shared by the pager and the controller so both see the same
        // selected items; loadAlbums runs before the item listener is attached.
        final AlbumModel model = new AlbumModel(context, config.privacyToken);
        albumController = new AlbumController(this, tabList, model);
        albumController.setSelectionController(recorder);
        albumController.loadAlbums();
        albumController.setItemActionListener(compositeAlbumListener);
    }

    /**
     * Height left below the title bar: screen height minus the title's bottom in screen terms.
     * Example: window y 100, status bar 60, title bottom 120 gives 160 used, so a 2000 px screen
     * leaves 1840.
     */
    private int getAvailableRecyclerViewHeight() {
        final int[] location = new int[2];
        getLocationInWindow(location);
        final int otherViewHeight = location[1] - ClipperMiscUtils.getStatusBarHeight(getContext()) + titleView.getBottom();
        return getResources().getDisplayMetrics().heightPixels - otherViewHeight;
    }

    public AlbumController getAlbumController() {
        return albumController;
    }

    /**
     * 设置最小视频时长
     */
    public void setVideoMinDuration(int minDuration) {
        // Reloads every page so the new minimum duration takes effect on already loaded items.
        videoMinDuration = minDuration;
        pager.reloadAll();
    }

    /**
     * 设置需排除的路径列表
     */
    public void setExcludeFileList(List<String> excludeFileList) {
        // Appends to the existing list instead of replacing it, so repeated calls accumulate paths
        // and keep duplicates.
        this.excludeFileList.addAll(excludeFileList);
    }

    /**
     * 设置是否允许4k视频
     */
    public void setAllow4kVideo(boolean allow4kVideo) {
        this.allow4kVideo = allow4kVideo;
    }

    @Override
    public int getVideoMinDuration() {
        return videoMinDuration;
    }

    @Override
    public List<String> getExcludeFileList() {
        return excludeFileList;
    }

    @Override
    public final boolean isFilterEnabled() {
        // Reports the 4K flag, false unless setAllow4kVideo enabled it.
        return allow4kVideo;
    }

    /**
     * Config must be non-null here. Requires both select modes, positive maxCount and maxDuration,
     * a non-empty privacy token, and at least one tab whose entries all have a category and a
     * non-empty name; any failure rejects the whole config.
     */
    private boolean isConfigValid() {
        if (config.albumSelectMode == null
            || config.maxCount <= 0
            || config.itemSelectMode == null
            || config.maxDuration <= 0
            || TextUtils.isEmpty(config.privacyToken)
            || config.tabList == null
            || config.tabList.size() == 0) {
            return false;
        }

        for (AlbumTabInfo info : config.tabList) {
            if (info == null || info.category == null || TextUtils.isEmpty(info.name)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Does nothing on an empty list; otherwise the first bucket's name is posted so the text is
     * set on the UI thread.
     */
    private void updateTitleText() {
        if (albumItems.size() == 0) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                titleView.setText(albumItems.get(0).name);
            }
        });
    }

    /**
     * An empty list leaves the previous albums in place; otherwise the first bucket becomes the
     * title and is opened.
     */
    private void setAlbumItems(List<AlbumBucket> albumItems) {
        if (albumItems.size() == 0) {
            return;
        }
        this.albumItems = albumItems;
        updateTitleText();
        albumController.openAlbum(albumItems.get(0).id);
    }

    public final void setCurrentAlbumDir(final AlbumBucket albumBucket) {
        // The field is set immediately, but the pager and controller are updated in a posted
        // runnable on the UI thread.
        currentAlbumDir = albumBucket;
        post(new Runnable() {
            @Override
            public void run() {
                pager.setAlbumDir(albumBucket);
                albumController.currentAlbumId = albumBucket.id;
            }
        });
    }

    @Override
    public final void onDirSelected(AlbumBucket albumBucket) {
        // Selecting the directory already shown is ignored, so the same album is not reopened.
        if (currentAlbumDir != null && TextUtils.equals(currentAlbumDir.id, albumBucket.id)) {
            return;
        }
        currentAlbumDir = albumBucket;
        titleView.setText(albumBucket.name);
        albumController.openAlbum(albumBucket.id);
    }

    @Override
    public final void onShow() {
        // Both popup callbacks do nothing until a directory is current; on show the previous page
        // of that album is loaded if one exists.
        if (currentAlbumDir == null) {
            return;
        }
        final String albumId = currentAlbumDir.id;
        if (albumController.hasPreviousPage(albumId)) {
            albumController.loadPreviousPage(albumId);
        }
    }

    @Override
    public final void onDismiss() {
        // On dismiss, the next page of the current album is loaded if the controller reports one.
        if (currentAlbumDir == null) {
            return;
        }
        final String albumId = currentAlbumDir.id;
        if (albumController.hasNextPage(albumId)) {
            albumController.loadNextPage(albumId);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Closes an open popup so it does not outlive the view.
        if (dirPopup != null && dirPopup.showing) {
            dirPopup.dismiss();
        }
        Picasso.G().a();
        ClipperLogger.logInfo(TAG, "onDetachedFromWindow");
    }

    @Override
    public final void onPageChanged(PageChangeListener src, int position) {
        // The page position is passed as the category index, matching the order of tabList built
        // in applyConfig.
        albumController.setCurrentCategory(position);
    }

    @Override
    public final void onCategorySelected(String albumId, AlbumCategory category, boolean isEmpty) {
        // Non-empty: hide the empty view if it was ever inflated. Empty: inflate the stub on first
        // use, since a ViewStub inflates only once, otherwise show the existing view, then set the
        // tip text from the category label.
        if (!isEmpty) {
            if (emptyView == null) {
                return;
            } else {
                emptyView.setVisibility(GONE);
            }
        }
        if (isEmpty) {
            if (emptyView == null) {
                emptyView = emptyViewStub.inflate();
                emptyTipView = (TextView) emptyView.findViewById(R.id.tv_empty_tip);
            } else {
                emptyView.setVisibility(VISIBLE);
            }
            emptyTipView.setText(getResources().getString(R.string.elsa_tip_empty_album, category.getLabel()));
        }
    }

    public static final String TAG = "ElsaAlbumView";

    public final Context context;
    public final TitleTabView tabView;
    public final TextView titleView;
    public final AlbumPager pager;
    public final List<ItemActionListener> itemCallbacks;
    public final ViewStub emptyViewStub;
    public View emptyView;
    public TextView emptyTipView;

    /** 业务配置信息 */
    public AlbumConfig config;
    public AlbumController albumController;
    /**
     * Volatile because these are written from posted runnables and callbacks and read on other
     * threads.
     */
    public volatile List<AlbumBucket> albumItems;
    public volatile AlbumBucket currentAlbumDir;
    public AlbumDirPopup dirPopup;
    public int videoMinDuration;
    public List<String> excludeFileList = new ArrayList<>();
    public boolean allow4kVideo = false;
    /** AlbumConfig是否有效 */
    public boolean configValid;
}
