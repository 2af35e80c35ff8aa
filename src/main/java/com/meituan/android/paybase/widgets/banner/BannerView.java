/*
 * Shows a list of image items as a looping, auto-scrolling banner with a row of radio-button
 * indicators. The constructor reads margins, paddings and the indicator mode from XML attributes.
 * onFinishInflate then inflates the inner layout and binds the ViewPager and RadioGroup, and
 * setDataWithPlaceholder does nothing until that has happened. Setting data builds a
 * BannerViewPagerAdapter, rebuilds the indicators, jumps to a far page and starts a Runnable on a
 * Handler that reposts itself. Touch moves, losing window focus and detaching stop that Runnable,
 * while lifting the finger and regaining focus restart it. BannerPageChangeListener and the
 * Runnable read the shared state through the static getters.
 */
package com.meituan.android.paybase.widgets.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.android.paybase.utils.CollectionUtils2;
import com.sankuai.wme.utils.DensityUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

@SuppressWarnings("ALL")
public class BannerView<T extends BannerView.BannerImage> extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    //不显示
    private static final int MODE_INVISIBLE = 0;
    //显示
    private static final int MODE_VISIBLE = 1;
    /**
     * 指示器间隔 单位dp
     */
    private static final int INDICATOR_MARGIN_DP = 6;
    /**
     * ViewPager缓存个数，缓存当前页面左、右两侧的两个页面
     */
    private static final int OFFSCREEN_PAGE_LIMIT = 2;
    /**
     * Used until a positive interval is passed to setDataWithPlaceholder; 4000 ms means one page
     * change every 4 seconds.
     */
    private static final long DEFAULT_INTERVAL = 4000L;
    /**
     * Set in setupPager; BannerPageChangeListener reduces pager positions modulo its getDataCount.
     */
    private BannerViewPagerAdapter<T> adapter;
    private RadioGroup indicatorGroup;
    private BannerCallback<T> callback;
    private ViewPager viewPager;
    /**
     * items and itemCount are set together from the same list, and an itemCount below 2 turns off
     * auto scrolling.
     */
    private List<T> items;
    private int itemCount;
    private int imagePaddingLeft;
    private int imagePaddingRight;

    private int bannerMarginTop;
    private int bannerMarginBottom;
    private int bannerMarginLeft;
    private int bannerMarginRight;
    /**
     * banner指示器模式
     */
    private int indicatorMode;
    /**
     * Created lazily by the first startAutoScroll, so a stopAutoScroll before that does nothing.
     */
    private Handler handler;
    /**
     * Milliseconds between automatic page changes.
     */
    private long interval;
    /**
     * Advances one page and reposts itself, so a single post keeps the banner moving until
     * removeCallbacks drops it.
     */
    private Runnable autoScrollTask;

    static {
        // Registers with PaladinResolver when the class loads; resolveResId later supplies the
        // layout and drawable ids used below.
        PaladinResolver.register("1a8e4e966021ababd93cdbbe9bdd0c6c");
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Object[] args = {context, attrs};
        // When PatchProxy.isSupport reports a redirect, the call goes to accessDispatch and
        // nothing below runs; every method in this class opens with the same guard.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "29fad3c49c60d5bc03a871f3ce1884c3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "29fad3c49c60d5bc03a871f3ce1884c3");
            return;
        }
        interval = DEFAULT_INTERVAL;
        autoScrollTask = new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                Object[] args = new Object[0];
                if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4fc4de769bc7210692a21d0b8ffa399b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4fc4de769bc7210692a21d0b8ffa399b");
                    return;
                }
                //广告只有一个，不需要自动滚动了
                if (getItemCount(BannerView.this) < 2) {
                    // Returning here without reposting ends the loop until startAutoScroll posts
                    // again.
                    return;
                }
                ViewPager pager = getViewPager(BannerView.this);
                if (pager != null && pager.getAdapter() != null) {
                    int count = pager.getAdapter().getCount();
                    int nextPosition = pager.getCurrentItem() + 1;
                    // Wraps to page 0 after the last adapter page and otherwise moves forward one
                    // page; with count 5, current page 4 gives 0 and current page 2 gives 3.
                    pager.setCurrentItem(pager.getCurrentItem() == count - 1 ? 0 : nextPosition);
                }
                // Reposting after every step is what keeps the scroll going at interval
                // milliseconds.
                getHandler(BannerView.this).postDelayed(getAutoScrollTask(BannerView.this), getInterval(BannerView.this));
            }
        };
        // The attributes are read back by index, so their order in this array must match the
        // indices 0 to 6 used below.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{R.attr
                .bannerMarginTop, R.attr
                .bannerMarginBottom, R.attr.bannerMarginLeft, R.attr.bannerMarginRight, R.attr
                .imagePaddingLeft, R.attr.imagePaddingRight, R.attr.bannerIndicatorMode});
        // Dimension attributes that are missing default to 0 px.
        bannerMarginTop = array.getDimensionPixelSize(0, 0);
        bannerMarginBottom = array.getDimensionPixelSize(1, 0);
        bannerMarginLeft = array.getDimensionPixelSize(2, 0);
        bannerMarginRight = array.getDimensionPixelSize(3, 0);
        imagePaddingLeft = array.getDimensionPixelSize(4, 0);
        imagePaddingRight = array.getDimensionPixelSize(5, 0);
        // A missing mode attribute defaults to MODE_VISIBLE.
        indicatorMode = array.getInt(6, MODE_VISIBLE);
        // The TypedArray must be recycled once read so the framework can reuse it.
        array.recycle();
    }

    /**
     * 获取BannerView的Adapter.
     *
     * @return adapter
     */
    public static BannerViewPagerAdapter getAdapter(BannerView view) {
        return view.adapter;
    }

    /**
     * 获取指示器
     */
    public static RadioGroup getIndicatorGroup(BannerView view) {
        return view.indicatorGroup;
    }

    /**
     * Banner 回调接口
     */
    public static BannerCallback getCallback(BannerView view) {
        return view.callback;
    }

    /**
     * These static accessors let BannerPageChangeListener and the anonymous autoScrollTask reach
     * private fields; each returns the field as it stands, so values are null or 0 before
     * inflation or data.
     */
    public static List getItems(BannerView view) {
        return view.items;
    }

    public static int getItemCount(BannerView view) {
        return view.itemCount;
    }

    public static ViewPager getViewPager(BannerView view) {
        return view.viewPager;
    }

    public static Runnable getAutoScrollTask(BannerView view) {
        return view.autoScrollTask;
    }

    /**
     * 获取自动滚动间隔 单位ms
     */
    public static long getInterval(BannerView view) {
        return view.interval;
    }

    /**
     * 获取关联handler
     */
    public static Handler getHandler(BannerView view) {
        return view.handler;
    }


    @Override
    public void onFinishInflate() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c7ebb0ef4dfe2f4ed55ef587b1f55b7b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c7ebb0ef4dfe2f4ed55ef587b1f55b7b");
            return;
        }
        super.onFinishInflate();
        // Attaching with true adds the inflated views as children of this layout, so findViewById
        // in bindViews can find the pager and the indicator group.
        LayoutInflater.from(getContext())
                .inflate(PaladinResolver.resolveResId(R.layout.paybase__banner_view), this, true);
        bindViews();
    }

    private void bindViews() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "329b9cbd519eac39980db145af773444", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "329b9cbd519eac39980db145af773444");
            return;
        }
        // Both lookups expect the inflated layout to contain these ids; until this runs,
        // isInitialized is false.
        viewPager = (ViewPager) findViewById(R.id.vp_banner_item_container);
        indicatorGroup = (RadioGroup) findViewById(R.id.rg_banner_indicator);
        if (viewPager.getLayoutParams() != null) {
            // Margins are written into the pager's existing RelativeLayout params in place.
            LayoutParams layoutParams = (LayoutParams) viewPager.getLayoutParams();
            layoutParams.topMargin = bannerMarginTop;
            layoutParams.bottomMargin = bannerMarginBottom;
            layoutParams.leftMargin = bannerMarginLeft;
            layoutParams.rightMargin = bannerMarginRight;
        }
        if (indicatorGroup.getLayoutParams() != null) {
            LayoutParams layoutParams = (LayoutParams) indicatorGroup.getLayoutParams();
            // Lifts the indicator above the banner's bottom edge, by the banner's bottom margin
            // plus INDICATOR_MARGIN_DP converted to pixels.
            layoutParams.bottomMargin = bannerMarginBottom +
                    DensityUtils2.dip2px(getContext(), INDICATOR_MARGIN_DP);
        }
        // Mode values other than 0 and 1 leave the visibility that the layout gave the group.
        if (indicatorMode == MODE_INVISIBLE) {
            indicatorGroup.setVisibility(INVISIBLE);
        } else if (indicatorMode == MODE_VISIBLE) {
            indicatorGroup.setVisibility(VISIBLE);
        }
    }

    private boolean isInitialized() {
        // True only after bindViews has run; the start and data methods return early otherwise.
        return viewPager != null && indicatorGroup != null;
    }

    private void setupPager(BannerViewPagerAdapter<T> adapter) {
        Object[] args = {adapter};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b2748f649cce5543ba6f890e47a51ef7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b2748f649cce5543ba6f890e47a51ef7");
            return;
        }
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        // attachPageListeners clears earlier listeners first, so calling setupPager again for new
        // data does not stack BannerPageChangeListener instances.
        attachPageListeners(viewPager);
        // Keeps two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(OFFSCREEN_PAGE_LIMIT);
    }

    private void updateIndicators(@DrawableRes int indicatorDrawableId, int count) {
        Object[] args = {new Integer(indicatorDrawableId), new Integer(count)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "eef8076259745849a9dc73d852e242f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "eef8076259745849a9dc73d852e242f0");
            return;
        }
        RadioGroup group = indicatorGroup;
        // A button per item is built only for two or more items; with one item or none the group
        // is emptied, so no indicator shows.
        if (count > 1) {
            // Clears the group without requesting a layout; the addView calls below request one.
            group.removeAllViewsInLayout();
            for (int i = 0; i < count; i++) {
                RadioButton pointBtn = (RadioButton) View.inflate(
                        getContext(),
                        PaladinResolver.resolveResId(R.layout
                                .paybase__banner_indicator_item), null);
                // The indicator drawable becomes the bottom compound drawable of each button.
                pointBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
                        indicatorDrawableId);
                group.addView(pointBtn);
            }
        } else {
            group.removeAllViews();
        }
    }

    private void attachPageListeners(ViewPager pager) {
        Object[] args = {pager};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "cd7266e8d959af50cb790aea995b076c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "cd7266e8d959af50cb790aea995b076c");
            return;
        }
        pager.clearOnPageChangeListeners();
        pager.addOnPageChangeListener(new BannerPageChangeListener(this));
        // The touch listener only pauses and resumes scrolling; it does not consume the event.
        pager.setOnTouchListener(this::onPagerTouch);
    }

    public final boolean onPagerTouch(View v, MotionEvent event) {
        Object[] args = {v, event};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8b4c6a7a0f8488423de6d5d3e292bb8f", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8b4c6a7a0f8488423de6d5d3e292bb8f");
        }
        // Dragging pauses auto scroll, and lifting the finger or a cancel restarts it with a full
        // interval.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            stopAutoScroll();
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            startAutoScroll();
        }
        // Returning false lets the ViewPager still handle the touch itself, so swiping keeps
        // working.
        return false;
    }

    private void startAutoScroll() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "459080d9bdf3c879da3af47930d21dc6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "459080d9bdf3c879da3af47930d21dc6");
            return;
        }
        if (!isInitialized()) {
            return;
        }
        //广告数量小于2不用自动滚动
        if (itemCount < 2) {
            return;
        }
        // Removing any pending post first keeps a single autoScrollTask chain; two chains would
        // each advance a page per interval.
        stopAutoScroll();
        if (handler == null) {
            // new Handler() binds to the Looper of the thread that calls it.
            handler = new Handler();
        }
        // The first step comes after a full interval, not right away.
        handler.postDelayed(autoScrollTask, interval);
    }

    private void stopAutoScroll() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "dc78046af0ad3dfa087b7b994a505500", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "dc78046af0ad3dfa087b7b994a505500");
            return;
        }
        if (handler != null) {
            // Dropping the pending post also breaks the repost chain, since the task reposts only
            // when it runs.
            handler.removeCallbacks(autoScrollTask);
        }
    }

    private void setData(final List<T> items, long interval, BannerCallback<T> callback) {
        Object[] args = {items, new Long(interval), callback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2d38b39b21ed1353d00619165349e8f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "2d38b39b21ed1353d00619165349e8f7");
            return;
        }
        // The light rectangle drawable serves as the default indicator.
        @DrawableRes int indicatorBg = PaladinResolver.resolveResId(R.drawable
                .paybase__banner_indicator_rect_light);
        setDataWithPlaceholder(items, indicatorBg, interval, callback);
    }

    private void setDataWithPlaceholder(final List<T> items, @DrawableRes int indicatorBg, long interval, BannerCallback<T> callback) {
        Object[] args = {items, new Integer(indicatorBg), new Long(interval), callback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7844354361ef4e1105d83fc12e1c9d18", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7844354361ef4e1105d83fc12e1c9d18");
            return;
        }
        if (!isInitialized()) {
            return;
        }
        // sanitize runs before the empty check, so the check sees the list as CollectionUtils2
        // leaves it.
        CollectionUtils2.sanitize(items);
        if (CollectionUtils2.isEmpty(items)) {
            // With nothing to show, the banner stops scrolling and collapses with GONE.
            stopAutoScroll();
            this.setVisibility(GONE);
            return;
        }
        this.items = items;
        this.itemCount = items.size();
        this.callback = callback;
        // An interval of zero or less keeps the current value, which starts as DEFAULT_INTERVAL.
        if (interval > 0) {
            this.interval = interval;
        }
        this.setVisibility(VISIBLE);
        // A new adapter is made on every call, and setupPager puts it in place of the old one.
        BannerViewPagerAdapter adapter =
                new BannerViewPagerAdapter<>(getContext(), items, callback, imagePaddingLeft,
                        imagePaddingRight);
        setupPager(adapter);
        updateIndicators(indicatorBg, items.size());
        // With 3 items startItem is 120, and 120 % 3 is 0, so the first item and indicator are
        // selected; the page change fires onPageSelected, which reports the show.
        if (items.size() > 1) {
            int startItem = this.adapter.getDataCount() * 40;//直接放个不大不小的数,保证可以前后滑动
            viewPager.setCurrentItem(startItem);
        } else {
            // A single item never changes page, so onPageSelected never fires; its show is
            // reported here for position 0.
            if (callback != null) {
                callback.onItemShow(items.get(0), 0);
            }
        }
        // Does nothing for fewer than two items.
        startAutoScroll();
    }

    private int getImagePaddingLeft() {
        return imagePaddingLeft;
    }

    private int getImagePaddingRight() {
        return imagePaddingRight;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        Object[] args = {new Byte(hasWindowFocus ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "14bd9f0af713d3b738e2a72de4ea719b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "14bd9f0af713d3b738e2a72de4ea719b");
            return;
        }
        super.onWindowFocusChanged(hasWindowFocus);
        // Scrolling follows window focus, so it pauses while another window, such as a dialog, has
        // focus.
        if (hasWindowFocus) {
            startAutoScroll();
        } else {
            stopAutoScroll();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a937d046ded90f1f63716dfaca3814cc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a937d046ded90f1f63716dfaca3814cc");
            return;
        }
        super.onDetachedFromWindow();
        // Stops the repost chain so the Handler does not keep paging a view that has left the
        // window.
        stopAutoScroll();
    }

    /**
     * Items expose the URL of their image through getImgUrl.
     */
    public interface BannerImage {
        String getImgUrl();
    }

    /**
     * Caller hooks for item events and image loading; in this code only onItemShow is called
     * directly, and the whole callback is also handed to BannerViewPagerAdapter.
     */
    public interface BannerCallback<T> {
        void onItemClick(T data, int position);

        void onItemShow(T data, int position);

        void onItemLongClick(T data, int position);

        void loadImage(ImageView imageView, String url);
    }

}
