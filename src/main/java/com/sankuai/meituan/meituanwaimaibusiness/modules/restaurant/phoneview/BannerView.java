/*
 * Shows a list of Banner items as a swipeable image strip that advances by itself, with a row of
 * dot indicators along its bottom edge. setBannerData hands the list to the inner PagerAdapter,
 * which builds one network image per banner, and then sizes the dot row to match. Page changes
 * reported by the ViewPager move the selected dot. A Handler holding only a weak reference to the
 * view advances one page every five seconds until dragging, detaching or stopRotating clears its
 * queued message, and each loaded bitmap resizes the pager's height to keep the image's aspect
 * ratio at the current width.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.phoneview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.toolbox.NetworkImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.banner.Banner;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.PageController;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.VolleyImageLoader;

import java.lang.ref.WeakReference;
import java.util.List;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;
import com.sankuai.wme.utils.ScreenUtils;

public class BannerView extends FrameLayout {
    /**
     * Checked at the top of most methods in this class: when PatchProxy.isSupport matches the
     * method's key against this field, the call goes to PatchProxy.accessDispatch and the method's
     * own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The only message type used here; startRotating, stopRotating and the handler add or remove
     * only this what value.
     */
    private static final int MSG_SHOW_NEXT = 1;
    /**
     * Delay in milliseconds between automatic advances, so each page stays for about five seconds
     * unless the user drags it.
     */
    private static final int NEXT_TIME_SPAN = 5000;
    private ViewPager mViewPager;
    private LinearLayout mIndicator;
    private BannerAdapter mPagerAdapter;
    private BannerViewHandler mHandler;
    /**
     * Pixel equivalent of 75dp on this screen, used as the pager's first height and as the
     * fallback when a loaded bitmap reports a zero width or height.
     */
    private int mDefaultHeight;


    /**
     * Chains to the two-argument constructor with null attributes, so init has already run by the
     * time the PatchProxy check here is made.
     */
    public BannerView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "cf2da69c9498d307a90a7db35dedc688", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "cf2da69c9498d307a90a7db35dedc688", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "1bedb7fd8ed37dffe15d2b803775fc84", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "1bedb7fd8ed37dffe15d2b803775fc84", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            // The child views and the handler are built only on this path; if the call is
            // dispatched instead, none of the fields are set.
            init();
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public BannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "12d1ff320293b033564513ee6880015b", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "12d1ff320293b033564513ee6880015b", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            init();
        }
    }

    /**
     * Creates the pager, the dot row and the adapter, then the rotation handler; the later methods
     * use these fields without null checks on mHandler or mPagerAdapter.
     */
    private void init() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "912eb507542491468d7ece6d2986147f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "912eb507542491468d7ece6d2986147f", new Class[0], Void.TYPE);
        } else {
            initView();
            mHandler = new BannerViewHandler(this);
        }
    }

    private void initView() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "08d86c239ab95d9247916542ed99706b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "08d86c239ab95d9247916542ed99706b", new Class[0], Void.TYPE);
        } else {
            // Converted once here, so the same pixel value serves both as the initial pager height
            // and as the bitmap fallback.
            mDefaultHeight = ScreenUtils.dp2px(this.getContext(), 75f);
            mViewPager = new ViewPager(getContext());
            mIndicator = new LinearLayout(getContext());
            mIndicator.setOrientation(LinearLayout.HORIZONTAL);

            // Added first so that the dot row, added next, is drawn over it, because a FrameLayout
            // draws its children in the order they were added.
            addView(mViewPager, ViewGroup.LayoutParams.MATCH_PARENT, mDefaultHeight);
            final LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Pins the dot row to the bottom centre, overlapping the lower edge of the image.
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            addView(mIndicator, lp);

            mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onPageScrollStateChanged(int state) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "4327689964f583bc55b688239fc73689", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "4327689964f583bc55b688239fc73689", new Class[]{Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // A finger on the pager cancels the pending advance. Idle and settling both
                    // re-arm it, so auto-advance resumes five seconds after the user lets go.
                    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                        stopRotating();
                    } else {
                        startRotating();
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "56a449cb37d72ca3c84cd6288e3c6a82", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "56a449cb37d72ca3c84cd6288e3c6a82", new Class[]{Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // Keeps the selected dot in step with the page now shown.
                    setIndicatorSelection(position);
                }
            });
            // The adapter starts with no data, so the pager shows nothing until setBannerData
            // supplies a list.
            mPagerAdapter = new BannerAdapter();
            mViewPager.setAdapter(mPagerAdapter);
        }
    }

    /**
     * Marks only the dot at index as selected and clears the rest; an index outside 0 to
     * childCount minus 1 leaves every dot unselected.
     */
    private void setIndicatorSelection(int index) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "faf0f0ad720e835f27b5485a81a90aae", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "faf0f0ad720e835f27b5485a81a90aae", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (mIndicator != null) {
            int size = mIndicator.getChildCount();
            for (int i = 0; i < size; i++) {
                mIndicator.getChildAt(i).setSelected(i == index);
            }
        }
    }

    /**
     * Replaces the banners shown and resizes the dot row to one dot per banner. It is the only
     * public way to feed data into the adapter.
     */
    public void setBannerData(List<Banner> data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "a2f4a4024cdbd14d4979fa4f5d30e730", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "a2f4a4024cdbd14d4979fa4f5d30e730", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // A null or empty list hides the whole banner and leaves the adapter holding whatever list
        // it had before.
        if (data != null && data.size() > 0) {
            // The dot row is shown only for two or more banners; a single banner hides it.
            if (data.size() > 1) {
                mIndicator.setVisibility(VISIBLE);
            }
            else {
                mIndicator.setVisibility(GONE);
            }
            setVisibility(VISIBLE);
            // The adapter stores this list reference itself, so later changes to the caller's list
            // are seen by the adapter.
            mPagerAdapter.setData(data);
            int dataSize = data.size();
            // Adds or removes one dot per pass until the dot count equals the banner count. For
            // example, 3 banners and 5 existing dots remove the last dot twice, while 3 banners
            // and no dots add three.
            while (dataSize != mIndicator.getChildCount()) {
                if (dataSize > mIndicator.getChildCount()) {
                    ImageView indicator = new ImageView(this.getContext());
                    // Right and bottom padding of 20px spaces the dots apart and lifts them off
                    // the bottom edge.
                    indicator.setPadding(0, 0, 20, 20);
                    indicator.setImageResource(R.drawable.ic_indicator);
                    mIndicator.addView(indicator, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                } else {
                    mIndicator.removeViewAt(mIndicator.getChildCount() - 1);
                }
            }
            // The pager may keep its current index across the data change, so the dot for that
            // index is selected again after the row is rebuilt.
            setIndicatorSelection(mViewPager.getCurrentItem());
        } else {
            setVisibility(GONE);
        }

    }

    /**
     * Schedules one advance five seconds from now. Removing any queued advance first keeps
     * repeated calls, such as one for every scroll-state change, from stacking several timers.
     */
    public void startRotating() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6c3e53d566d5ea6ef98a2cb72c7d57f3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6c3e53d566d5ea6ef98a2cb72c7d57f3", new Class[0], Void.TYPE);
            return;
        }
        mHandler.removeMessages(MSG_SHOW_NEXT);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SHOW_NEXT), NEXT_TIME_SPAN);
    }

    /**
     * Drops the queued advance so the pager stays on its page; the chain starts again only through
     * startRotating.
     */
    public void stopRotating() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9531dc411e9615bc7dbec91774b3d14c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9531dc411e9615bc7dbec91774b3d14c", new Class[0], Void.TYPE);
        } else {
            mHandler.removeMessages(MSG_SHOW_NEXT);
        }
    }

    /**
     * Stops the timer when the view leaves the window, so no advance stays queued against a
     * detached pager.
     */
    @Override
    public void onDetachedFromWindow() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "970a54b18d5c9dce60fab2234ac53962", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "970a54b18d5c9dce60fab2234ac53962", new Class[0], Void.TYPE);
        } else {
            super.onDetachedFromWindow();
            stopRotating();
        }
    }

    /**
     * The network image used for every page; its only addition is resizing the enclosing pager
     * when a bitmap arrives.
     */
    private class BannerImageView extends NetworkImageView {
        public static ChangeQuickRedirect changeQuickRedirect;
        public BannerImageView(Context context) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{BannerView.this, context}, this, changeQuickRedirect, false, "a6d107e428353f0cda7a4c07e5f9af3f", 4611686018427387904L, new Class[]{BannerView.class, Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{BannerView.this, context}, this, changeQuickRedirect, false, "a6d107e428353f0cda7a4c07e5f9af3f", new Class[]{BannerView.class, Context.class}, Void.TYPE);
            }
        }

        public BannerImageView(Context context, AttributeSet attrs) {
            super(context, attrs);
            if (PatchProxy.isSupport(new Object[]{BannerView.this, context, attrs}, this, changeQuickRedirect, false, "6bc9c9f980e74542a5e97dfd643b1d1d", 4611686018427387904L, new Class[]{BannerView.class, Context.class, AttributeSet.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{BannerView.this, context, attrs}, this, changeQuickRedirect, false, "6bc9c9f980e74542a5e97dfd643b1d1d", new Class[]{BannerView.class, Context.class, AttributeSet.class}, Void.TYPE);
            }
        }

        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        public BannerImageView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            if (PatchProxy.isSupport(new Object[]{BannerView.this, context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "004357e0a0a87674660544faf80e485c", 4611686018427387904L, new Class[]{BannerView.class, Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{BannerView.this, context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "004357e0a0a87674660544faf80e485c", new Class[]{BannerView.class, Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            }
        }

        @Override
        public void setImageBitmap(Bitmap bm) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{bm}, this, changeQuickRedirect, false, "c944cbe98d4bdc4e7c116bc4fb95c19c", 4611686018427387904L, new Class[]{Bitmap.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{bm}, this, changeQuickRedirect, false, "c944cbe98d4bdc4e7c116bc4fb95c19c", new Class[]{Bitmap.class}, Void.TYPE);
            } else {
                // The bitmap is displayed first, and only then is the pager's height adjusted to
                // it.
                super.setImageBitmap(bm);
                // Resize the pager so the bitmap keeps its aspect ratio at the view's width
                if (mViewPager != null && bm != null) {
                    // Uses this image view's current width; the new height is that width
                    // multiplied by the bitmap's height-to-width ratio.
                    int viewWidth = getWidth();
                    int bitmapWidth = 0;
                    int bitmapHeight = 0;
                    if (bm != null) {
                        bitmapWidth = bm.getWidth();
                        bitmapHeight = bm.getHeight();
                    }
                    int viewHeight;
                    // Guards the division below; a bitmap with a zero side falls back to the 75dp
                    // default.
                    if (bitmapHeight == 0 || bitmapWidth == 0) {
                        viewHeight = mDefaultHeight;
                    } else {
                        // For example, a 720px-wide view and a 1080x300 bitmap give a factor of
                        // 0.666..., so viewHeight becomes 200 after truncation.
                        double factor = viewWidth * 1.0 / bitmapWidth;
                        viewHeight = (int) (factor * bitmapHeight);
                    }
                    AppLogger.log("Set image bitmap in BannerImageView, view(" + viewWidth + "*" + viewHeight + ", bitmap(" + bitmapWidth + "*" + bitmapHeight + ")");
                    // The pager is shared by all pages, so the most recently loaded image sets the
                    // height for every page. The layout params are replaced only when that height
                    // actually changes, avoiding a needless layout request.
                    if (mViewPager.getHeight() != viewHeight) {
                        // The cast holds because initView added the pager directly to this
                        // FrameLayout.
                        LayoutParams lyp = (LayoutParams) mViewPager.getLayoutParams();
                        lyp.height = viewHeight;
                        mViewPager.setLayoutParams(lyp);
                    }
                }
            }
        }
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep the banner view
     * alive. Built with the no-argument Handler constructor, it runs on the looper of the thread
     * that created the view.
     */
    private static class BannerViewHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<BannerView> mBannerView;

        public BannerViewHandler(BannerView bannerView) {
            if (PatchProxy.isSupport(new Object[]{bannerView}, this, changeQuickRedirect, false, "1101c18dffac6e154caae8a9fa110702", 4611686018427387904L, new Class[]{BannerView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{bannerView}, this, changeQuickRedirect, false, "1101c18dffac6e154caae8a9fa110702", new Class[]{BannerView.class}, Void.TYPE);
            } else {
                mBannerView = new WeakReference<BannerView>(bannerView);
            }
        }

        /**
         * Advances one page and queues the next advance, forming a self-repeating chain. If the
         * view has been collected, nothing happens and the chain stops.
         */
        @Override
        public void handleMessage(Message msg) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "cd15f7533f37f77568b39d601c96f59f", 4611686018427387904L, new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "cd15f7533f37f77568b39d601c96f59f", new Class[]{Message.class}, Void.TYPE);
                return;
            }
            BannerView banner = mBannerView.get();
            if (banner != null) {
                // With fewer than two child views in the pager, nothing is advanced and no further
                // message is queued, so rotation ends until startRotating is called again.
                if (banner.mViewPager != null && banner.mViewPager.getChildCount() > 1) {
                    int curItem = banner.mViewPager.getCurrentItem();
                    // Wraps from the last page back to the first: with 3 pages the order is 0, 1,
                    // 2, 0.
                    int nextItem = (curItem != banner.mViewPager.getAdapter().getCount() - 1 ? curItem + 1 : 0);
                    banner.mViewPager.setCurrentItem(nextItem, true);
                    // Re-queues without removing first; the message being handled has already left
                    // the queue, so only one advance stays pending.
                    this.sendMessageDelayed(this.obtainMessage(MSG_SHOW_NEXT), NEXT_TIME_SPAN);
                }
            }
        }
    }

    /**
     * Creates one BannerImageView per banner and uses the view itself as the page key. It keeps
     * the previous list so it can tell the pager which pages stayed, moved or disappeared after
     * setData.
     */
    private class BannerAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The list currently shown; it is null until the first setData, which makes getCount
         * return 0.
         */
        private List<Banner> data;
        /**
         * The previous list, kept only so getItemPosition can compare old and new indexes.
         */
        private List<Banner> olddata;

        public BannerAdapter() {
            if (PatchProxy.isSupport(new Object[]{BannerView.this}, this, changeQuickRedirect, false, "a5e2b9fef4ac867df8b302bd59bb7f88", 4611686018427387904L, new Class[]{BannerView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{BannerView.this}, this, changeQuickRedirect, false, "a5e2b9fef4ac867df8b302bd59bb7f88", new Class[]{BannerView.class}, Void.TYPE);
            }
        }

        /**
         * Swaps in the new list while remembering the old one, then asks the pager to refresh.
         */
        public void setData(List<Banner> l) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{l}, this, changeQuickRedirect, false, "23003fcb1e4ea3efc56b209a5a92f41f", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{l}, this, changeQuickRedirect, false, "23003fcb1e4ea3efc56b209a5a92f41f", new Class[]{List.class}, Void.TYPE);
            } else {
                olddata = data;
                data = l;
                // Makes the pager call getItemPosition for every live page view, which compares
                // data against olddata.
                this.notifyDataSetChanged();
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "3f86995fdee07c60b259a0c59df05a15", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "3f86995fdee07c60b259a0c59df05a15", new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            }
            // position comes from the pager and lies within 0 to getCount minus 1.
            final Banner ban = data.get(position);
            NetworkImageView imageView = new BannerImageView(BannerView.this.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setDefaultImageResId(R.drawable.poi_banner_default);
            imageView.setErrorImageResId(R.drawable.poi_banner_default);
            // The tag is how getItemPosition later maps this view back to its Banner.
            imageView.setTag(ban);

            // A banner with no picture URL shows only the default image and gets no click handler.
            if (ban != null && !TextUtils.isEmpty(ban.picUrl)) {
                imageView.setImageUrl(ban.picUrl, VolleyImageLoader.getImageLoader());

                imageView.setOnClickListener(new OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onClick(View v) {
                        Exist.b(Exist.a() ? 1 : 0);
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "f8931c4fbb8f19a062794e81bc5f37a6", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "f8931c4fbb8f19a062794e81bc5f37a6", new Class[]{View.class}, Void.TYPE);
                        } else {
                            // Opens the banner's url through PageController, then records the
                            // click with that same url.
                            PageController.goPage(BannerView.this.getContext(), ban.url, null);
                            reportBannerItemClick(ban.url);
                        }
                    }
                });
            }

            container.addView(imageView);
            return imageView;
        }

        /**
         * Sends one click event, carrying the banner's url as its only extra value, to
         * EventTracker.
         */
        private void reportBannerItemClick(String bannerUrl) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{bannerUrl}, this, changeQuickRedirect, false, "46bd9300b19d5eb01d36bc3b6eb2440f", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{bannerUrl}, this, changeQuickRedirect, false, "46bd9300b19d5eb01d36bc3b6eb2440f", new Class[]{String.class}, Void.TYPE);
            } else {
                EventTracker.trackEvent("30009983", "click_poi_banner", "click", new String[]{bannerUrl});
            }
        }

        /**
         * instantiateItem returns the page view itself as the key, so an identity comparison is
         * enough.
         */
        @Override
        public boolean isViewFromObject(View view, Object o) {
            Exist.b(Exist.a() ? 1 : 0);
            return view == o;
        }

        /**
         * Reports where an existing page view belongs after setData, based on the Banner stored in
         * its tag.
         */
        @Override
        public int getItemPosition(Object object) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "b0d251ab0dfa0c3c54b4b1531926bb89", 4611686018427387904L, new Class[]{Object.class}, Integer.TYPE)) {
                return (int) PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "b0d251ab0dfa0c3c54b4b1531926bb89", new Class[]{Object.class}, Integer.TYPE);
            }

            Banner ban = (Banner) ((View) object).getTag();
            // indexOf uses Banner.equals, so an equal banner in the new list counts as the same
            // page.
            int newPosition = (data == null ? -1 : data.indexOf(ban));
            int oldPosition = (olddata == null ? -1 : olddata.indexOf(ban));
            // The banner is gone from the new list, so the pager destroys this view and creates
            // pages again as needed.
            if (newPosition == -1) {
                return PagerAdapter.POSITION_NONE;
            }
            else if (oldPosition == newPosition) {
                // The banner has the same index in both lists, so the view is left where it is.
                return PagerAdapter.POSITION_UNCHANGED;
            }
            else {
                // Otherwise the view moves to its new index. For example, an old list of A and C
                // and a new list of A, B and C leave A unchanged and move C's view from 1 to 2.
                return newPosition;
            }
        }

        @Override
        public int getCount() {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "001e2e5f2f4a000859263fbc52bbcf8b", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "001e2e5f2f4a000859263fbc52bbcf8b", new Class[0], Integer.TYPE);
            }
            // Zero pages while no list has been set.
            int cnt = 0;
            if (data != null) {
                cnt = data.size();
            }
            return cnt;
        }

        /**
         * Removes the view that instantiateItem added; obj is that same view, because the page key
         * and the view are one object.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object obj) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{container, new Integer(position), obj}, this, changeQuickRedirect, false, "75b344a865df0b442ce25e8bf7721ecf", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{container, new Integer(position), obj}, this, changeQuickRedirect, false, "75b344a865df0b442ce25e8bf7721ecf", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
            } else {
                container.removeView((View) obj);
            }
        }

    }
}
