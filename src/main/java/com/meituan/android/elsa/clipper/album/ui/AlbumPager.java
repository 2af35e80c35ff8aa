/*
 * Shows one grid page per album category in a swipeable pager, each page an AlbumRecyclerView with
 * three columns. Callers pass in the categories, listeners, selection recorder and scan config
 * through the setters, then call applyConfig, which builds the grids, the adapter and the page
 * listener from them. The class keeps currentPage so that only the visible grid has its
 * pending-update flag on. Clicks, long clicks and resets coming back through ItemActionListener
 * refresh every grid, and the refresh runs on the main thread, posting to it when called from
 * elsewhere.
 */
package com.meituan.android.elsa.clipper.album.ui;

import android.content.Context;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.elsa.clipper.album.AlbumCategory;
import com.meituan.android.elsa.clipper.album.AlbumConfig;
import com.meituan.android.elsa.clipper.album.AlbumBucket;
import com.meituan.android.elsa.clipper.album.ItemSelectMode;
import com.meituan.android.elsa.clipper.album.MediaItem;
import com.meituan.android.elsa.clipper.album.MediaScanConfig;
import com.meituan.android.elsa.clipper.album.SelectionController;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class AlbumPager extends ViewPager implements PageChangeListener, ItemActionListener {

    public static final String TAG = "AlbumPager";
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<AlbumCategory> categories;
    /**
     * One grid per category, in the same order as categories, so a page index is also an index
     * into this list; it stays null until applyConfig runs.
     */
    public List<AlbumRecyclerView> recyclerViews;
    public PageChangeListener pageChangedCallback;
    public PopupStateListener onScrollToEndListener;
    public CategorySelectListener onAlbumEmptyCallback;
    public SelectionController OnAlbumSelectRecorder;
    public AlbumConfig config;
    public MediaScanConfig onAlbumPropertyInterface;
    public ItemActionListener onAlbumItemCallback;
    /**
     * Index of the page whose grid has its pending-update flag on; it starts at 0, the pager's
     * first page.
     */
    public int currentPage;
    public final Context context;

    static {
        Paladin.record(7911655115928020463L);
    }

    public AlbumPager(@NonNull Context context) {
        this(context, null);
    }

    public AlbumPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setCategories(List<AlbumCategory> categories) {
        this.categories = categories;
    }

    public void setOnScrollToEndListener(PopupStateListener onScrollToEndListener) {
        this.onScrollToEndListener = onScrollToEndListener;
    }

    public void setPageChangedCallback(PageChangeListener pageChangedCallback) {
        this.pageChangedCallback = pageChangedCallback;
    }

    public void setAlbumEmptyCallback(CategorySelectListener onAlbumEmptyCallback) {
        this.onAlbumEmptyCallback = onAlbumEmptyCallback;
    }

    public void setAlbumSelectRecorder(SelectionController onAlbumSelectRecorder) {
        this.OnAlbumSelectRecorder = onAlbumSelectRecorder;
    }

    public void setAlbumItemCallback(ItemActionListener onAlbumItemCallback) {
        this.onAlbumItemCallback = onAlbumItemCallback;
    }

    public void setAlbumPropertyInterface(MediaScanConfig onAlbumPropertyInterface) {
        this.onAlbumPropertyInterface = onAlbumPropertyInterface;
    }

    /**
     * Setters called after this have no effect on grids already built, because the recorder, scan
     * config and listeners are handed to each grid here. Each call builds a new list of grids and
     * a new adapter, replacing the old ones.
     */
    public final void applyConfig(AlbumConfig config) {
        Object[] args = {config};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If a patch is installed for this method, the call goes to the patch and the code below
        // is skipped; the same check guards onReset and refreshRecycler.
        if (PatchProxy.isSupport(args, this, redirect, false, "c9b848dda7d993e4f972b943a9517576",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c9b848dda7d993e4f972b943a9517576");
            return;
        }
        this.config = config;
        recyclerViews = new ArrayList<>();
        // One pool shared by all pages, so item views scrolled off one category's grid can be
        // reused by another; view type 0 keeps at most 9 spare views.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(0, 9);
        for (AlbumCategory category : categories) {
            AlbumRecyclerView albumRecyclerView = new AlbumRecyclerView(context,
                    config.maxDuration, category, this.config.itemSelectMode,
                    OnAlbumSelectRecorder, onAlbumPropertyInterface);
            albumRecyclerView.setOnItemSelectListener(onAlbumItemCallback);
            albumRecyclerView.setOnScrollToEndListener(onScrollToEndListener);
            albumRecyclerView.setAlbumEmptyCallback(onAlbumEmptyCallback);
            albumRecyclerView.setRecycledViewPool(pool);
            albumRecyclerView.setLayoutManager(new GridLayoutManager(albumRecyclerView.context, 3));
            albumRecyclerView.setAdapter(albumRecyclerView.new AlbumAdapter());
            albumRecyclerView.addOnScrollListener(albumRecyclerView.new BitmapLoadScrollListener());
            recyclerViews.add(albumRecyclerView);
        }

        // Keeps every page alive on both sides of the current one; with 3 categories the limit is
        // 2, so switching tabs never destroys or rebuilds a grid.
        setOffscreenPageLimit(categories.size() - 1);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return categories.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The pages are the prebuilt grids themselves, so the grid is both the view added
                // and the key returned, and isViewFromObject can compare by identity.
                AlbumRecyclerView recView = recyclerViews.get(position);
                container.addView(recyclerViews.get(position));
                return recView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position,
                                    @NonNull Object object) {
                container.removeView(recyclerViews.get(position));
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });

        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                if (pageChangedCallback != null) pageChangedCallback.onPageChanged(AlbumPager.this
                        , i);
                //不可见的recycler停止进行加载
                recyclerViews.get(currentPage).setPendingUpdate(false);
                recyclerViews.get(i).setPendingUpdate(true);
                currentPage = i;
                ClipperLogger.logInfo(TAG, "scroll pager to:" + i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * applyConfig must have run first, since the grid list is created there; albumDir must be
     * non-null because its name is read for the log. Every page gets the same bucket.
     */
    public void setAlbumDir(AlbumBucket albumDir) {
        for (AlbumRecyclerView recyclerView : recyclerViews) {
            recyclerView.setAlbumDir(albumDir);
        }
        ClipperLogger.logInfo(TAG, "set album:" + albumDir.name);
    }

    @Override
    public final void onPageChanged(PageChangeListener listener, int position) {
        setCurrentItem(position);
        recyclerViews.get(currentPage).setPendingUpdate(false);
        recyclerViews.get(position).setPendingUpdate(true);
        currentPage = position;
    }

    @Override
    public final void onItemClick(View mediaItemView, MediaItem item, int position) {
        for (AlbumRecyclerView recyclerView : recyclerViews) {
            refreshRecycler(recyclerView);
        }
    }

    @Override
    public final void onItemLongClick(View mediaItemView, MediaItem item, int position) {
        for (AlbumRecyclerView recyclerView : recyclerViews) {
            refreshRecycler(recyclerView);
        }
    }

    @Override
    public final void onItemSelected(MediaItem item) {
    }

    @Override
    public final void onReset() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "84b115930f16c7957eb984ca47e4c51c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "84b115930f16c7957eb984ca47e4c51c");
            return;
        }
        // In SelectStateMode a reset returns without refreshing any grid.
        if (config.itemSelectMode == ItemSelectMode.SelectStateMode) {
            return;
        }
        for (AlbumRecyclerView recyclerView : recyclerViews) {
            refreshRecycler(recyclerView);
        }
    }

    /**
     * Runs updateVisibleItems right away on the main thread; from any other thread it is posted to
     * this view's queue, so it runs later and in order with other UI work.
     */
    private void refreshRecycler(final AlbumRecyclerView recycler) {
        Object[] args = {recycler};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b413b5fd45131def9190e7e56eb612d5",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b413b5fd45131def9190e7e56eb612d5");
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            recycler.updateVisibleItems();
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    recycler.updateVisibleItems();
                }
            });
        }
    }

    /**
     * Unlike refreshRecycler, this calls refresh on each grid, and it checks the thread inside the
     * loop, so off the main thread one runnable is posted per grid.
     */
    public final void reloadAll() {
        for (final AlbumRecyclerView recyclerView : recyclerViews) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                recyclerView.refresh();
            } else {
                post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.refresh();
                    }
                });
            }
        }
    }

}
