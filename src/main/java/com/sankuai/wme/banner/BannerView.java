/*
 * Shows a list of Banner items in a ViewPager with a row of indicator dots over its bottom center,
 * and switches pages on a timer. setBannerData hands the list to a BannerAdapter, sizes the dot
 * row to match and hides the view when the list is empty, while page-selection callbacks keep the
 * selected dot in step. Auto-scroll is one delayed BannerHandler message that advances a page
 * every five seconds and re-posts itself; dragging and detaching cancel it, and other scroll
 * states restart it. BannerImageView loads page images by URL and, when auto-resize and a
 * width:height scale are set, sizes the pager height once and reports images whose proportions are
 * far off.
 */
package com.sankuai.wme.banner;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundedBitmapTransform;
import com.sankuai.wme.utils.DisplayUtil2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Auto-scrolling banner pager with a page indicator at the bottom.
 */
public class BannerView extends FrameLayout {
	/**
	 * PatchProxy checks this at the start of the guarded methods below; when PatchProxy.isSupport
	 * returns true the call goes to accessDispatch, and where a return follows, the normal body is
	 * skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	static {
		Paladin.record(806236125947575189L);
	}

	private final static String TAG = "Banner";
    /**
     * The only message the handler posts. startAutoScroll and stopAutoScroll remove every message
     * of this type, so at most one switch is pending.
     */
    private static final int MSG_SWITCH_PAGE = 1;
    /**
     * Delay between automatic page switches, in milliseconds (5000).
     */
    private static final int SCROLL_INTERVAL_MS = 5 * 1000;

	private ViewPager pager;
	/**
	 * Starts at 75dp. updateHeight may later replace the pager's layout height, but this field
	 * keeps the initial value.
	 */
	private int pagerHeight;

	private LinearLayout indicatorLayout;

    private BannerAdapter adapter;

	/**
	 * Read from the isRoundCorner attribute; when true, each loaded image gets a
	 * RoundedBitmapTransform.
	 */
	private boolean roundCorner;

	private boolean autoResize;

	/**
	 * widthScale and heightScale form the width:height ratio used for the pager height and the
	 * aspect check. If either is 0, which is the attribute default, both are disabled.
	 */
	private int widthScale;

	private int heightScale;

	/**
	 * Set once the pager height has been derived, so updateHeight resizes at most once per
	 * BannerView, using whichever page image gets there first.
	 */
	private boolean resized;

	/**
	 * Drives auto-scroll. It must exist before startAutoScroll or stopAutoScroll is called, since
	 * both use it without a null check.
	 */
	private BannerHandler handler;

	public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

		// Attributes missing from XML fall back to false and 0, which leaves rounding and
		// auto-resize off.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerView);
		roundCorner = typedArray.getBoolean(R.styleable.BannerView_isRoundCorner, false);
		autoResize = typedArray.getBoolean(R.styleable.BannerView_isAutoResize, false);
		widthScale = typedArray.getInteger(R.styleable.BannerView_widthScale, 0);
		heightScale = typedArray.getInteger(R.styleable.BannerView_heightScale, 0);
		// Recycled before initLayout runs; the values needed later have already been copied into
		// fields.
		typedArray.recycle();

		initLayout();
    }
	
    private void initLayout() {
		resized = false;
		pagerHeight = DisplayUtil2.dpToPx(getContext(), 75.0F);
		pager = new ViewPager(getContext());
		indicatorLayout = new LinearLayout(getContext());
		indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
		addView(pager, LayoutParams.MATCH_PARENT, pagerHeight);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
		// Added after the pager, so the FrameLayout draws the indicator row on top of the pager's
		// bottom center.
		addView(indicatorLayout, params);
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {
				// A user drag cancels the pending switch, while idle and settling both reschedule
				// it. Because startAutoScroll removes the pending message first, every page change
				// also restarts the full five-second wait.
				if (state == ViewPager.SCROLL_STATE_DRAGGING) {
					stopAutoScroll();
				} else {
					startAutoScroll();
				}
			}

			@Override
			public void onPageSelected(int i) {
				// Keeps the selected dot in step with the page, whether the page was chosen by a
				// swipe or by the handler.
				setIndicatorSelection(i);
			}
		});

		// The adapter receives this view. The click listener and interceptor setters below forward
		// to it.
		adapter = new BannerAdapter(this);
		pager.setAdapter(adapter);

		handler = new BannerHandler(this);
	}

	// Same as initLayout, but without creating the auto-scroll handler.
	private void initLayoutFallback() {
		resized = false;
		pagerHeight = DisplayUtil2.dpToPx(getContext(), 75.0F);
		pager = new ViewPager(getContext());
		indicatorLayout = new LinearLayout(getContext());
		indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
		addView(pager, LayoutParams.MATCH_PARENT, pagerHeight);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
		addView(indicatorLayout, params);
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {
				if (state == ViewPager.SCROLL_STATE_DRAGGING) {
					stopAutoScroll();
				} else {
					startAutoScroll();
				}
			}

			@Override
			public void onPageSelected(int i) {
				setIndicatorSelection(i);
			}
		});

		adapter = new BannerAdapter(this);
		pager.setAdapter(adapter);
	}

    private void setIndicatorSelection(int i) {
		if (PatchProxy.isSupport(new Object[]{new Integer(i)},
				this, changeQuickRedirect, false, "428982471c3edad014f30492cde74a57", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{new Integer(i)},
					this, changeQuickRedirect, false, "428982471c3edad014f30492cde74a57");
			return;
		}
		if (indicatorLayout != null) {
			int size = indicatorLayout.getChildCount();
			for (int j = 0; j < size; j++) {
				// Exactly one dot is selected when i is in range; an index past the last dot
				// selects none.
				indicatorLayout.getChildAt(j).setSelected(j == i);
			}
		}
	}

	public void setBannerData(List<Banner> data) {
		if (PatchProxy.isSupport(new Object[]{data},
				this, changeQuickRedirect, false, "a605e4ea0c2e9a80063ab7deeefd75bb", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{data},
					this, changeQuickRedirect, false, "a605e4ea0c2e9a80063ab7deeefd75bb");
			return;
		}
		// A null or empty list hides the whole view and returns before the adapter and indicators
		// are touched, so they keep their previous contents.
		if (data == null || data.size() < 1) {
			setVisibility(GONE);
			return;
		}

		// A single banner shows no indicator row.
		if (data.size() > 1) {
			indicatorLayout.setVisibility(VISIBLE);
		} else {
			indicatorLayout.setVisibility(GONE);
		}


		setVisibility(VISIBLE);

        adapter.setBanners(data);

		int indicatorCount = data.size();
		// Adds or removes one dot per pass until the row matches the list size. For example, 5
		// dots and 3 banners removes the last two, and 1 dot and 4 banners adds three.
		while(indicatorCount != indicatorLayout.getChildCount()) {
			if (indicatorCount > indicatorLayout.getChildCount()) {
				ImageView indicator = new ImageView(getContext());
				// Right and bottom padding, in pixels, spaces the dots apart and lifts them off
				// the bottom edge.
				indicator.setPadding(0, 0, 20, 20);
				indicator.setImageResource(Paladin.trace(R.drawable.ic_indicator));
				indicatorLayout.addView(indicator, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			} else {
				indicatorLayout.removeViewAt(indicatorLayout.getChildCount() - 1);
			}
		}

		// The pager keeps its current item across data changes, so the dot is re-selected to match
		// it. setBannerData does not start auto-scroll itself.
		int current = pager.getCurrentItem();
		setIndicatorSelection(current);
    }

	public final void startAutoScroll() {
		if (PatchProxy.isSupport(new Object[0],
				this, changeQuickRedirect, false, "259701f6df2d85a029a317871f290c47", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[0],
					this, changeQuickRedirect, false, "259701f6df2d85a029a317871f290c47");
			return;
		}
		// Clearing first keeps a single pending switch even when this is called repeatedly, and
		// restarts the wait from now.
		handler.removeMessages(MSG_SWITCH_PAGE);
		handler.sendMessageDelayed(
				handler.obtainMessage(MSG_SWITCH_PAGE),
				SCROLL_INTERVAL_MS);

	}

	public final void stopAutoScroll() {
		if (PatchProxy.isSupport(new Object[0],
				this, changeQuickRedirect, false, "90ba006d1c4801e0bb71b1eee572dd79", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[0],
					this, changeQuickRedirect, false, "90ba006d1c4801e0bb71b1eee572dd79");
			return;
		}
		// Only drops the pending switch; a later non-drag scroll state or a call to
		// startAutoScroll schedules it again.
		handler.removeMessages(MSG_SWITCH_PAGE);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Cancels the pending switch so pages stop changing once the view leaves the window;
		// nothing here restarts it on reattach.
		stopAutoScroll();
	}

	/**
	 * Image view for one banner page. As an inner class it reads the outer view's roundCorner,
	 * autoResize, scales, resized flag and pager.
	 */
	public class BannerImageView extends AppCompatImageView {
		public static ChangeQuickRedirect changeQuickRedirect;

		public BannerImageView(Context context) {
			super(context);
			if (PatchProxy.isSupport(new Object[]{BannerView.this, context},
                    this, changeQuickRedirect, false, "32fec929db3dcc43b1921f2f601d3851", 6917529027641081856L)) {
				PatchProxy.accessDispatch(new Object[]{BannerView.this, context},
                    this, changeQuickRedirect, false, "32fec929db3dcc43b1921f2f601d3851");
			}
		}

		private BannerImageView(Context context, AttributeSet attrs) {
			super(context, attrs);
			if (PatchProxy.isSupport(new Object[]{BannerView.this, context, attrs},
                    this, changeQuickRedirect, false, "dcb132fc3e74e639fb2495274364dda6", 6917529027641081856L)) {
				PatchProxy.accessDispatch(new Object[]{BannerView.this, context, attrs},
                    this, changeQuickRedirect, false, "dcb132fc3e74e639fb2495274364dda6");
			}
		}

		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		private BannerImageView(Context context, AttributeSet attrs, int defStyle) {
			super(context, attrs, defStyle);
			if (PatchProxy.isSupport(new Object[]{BannerView.this, context, attrs, new Integer(defStyle)},
                    this, changeQuickRedirect, false, "4125b4e6cafd5f27a932460873b142ff", 6917529027641081856L)) {
				PatchProxy.accessDispatch(new Object[]{BannerView.this, context, attrs, new Integer(defStyle)},
                    this, changeQuickRedirect, false, "4125b4e6cafd5f27a932460873b142ff");
			}
		}

        public void setUrl(String url, int defaultResId) {
        	if (PatchProxy.isSupport(new Object[]{url, new Integer(defaultResId)},
                    this, changeQuickRedirect, false, "909784a413f7e48fc494fbde7cf6f825", 4611686018427387904L)) {
				PatchProxy.accessDispatch(new Object[]{url, new Integer(defaultResId)},
                    this, changeQuickRedirect, false, "909784a413f7e48fc494fbde7cf6f825");
				return;
			}
            // Shows the poi_banner_default drawable straight away, while defaultResId is handed to
            // the loader as its placeholder.
            setImageResource(Paladin.trace(R.drawable.poi_banner_default));
            // Requests the URL from the network with loadWithoutCache set.
            ImageConfig.ImageRequestBuilder requestBuilder = ImageLoaderConfig.createConfig()
                    .context(getContext())
                    .url(url)
                    .placeHolder(defaultResId)
                    .loadNetWork(true)
                    .loadWithoutCache(true);
			if (isRoundCorner()) {
				requestBuilder.transformation(new BitmapTransformation[]{new RoundedBitmapTransform()});
			}
            requestBuilder.imageLoadCallback(new ImageConfig.BitmapCallback() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    // The bitmap is applied before the checks below, so the aspect report never
                    // holds up display.
                    setImageBitmap(bitmap);
                    // 图片宽高比与配置比例相差过大时上报
                    if (bitmap != null && isAutoResize() && getWidthScale() > 0 && getHeightScale() > 0) {
                        float imageWidth = bitmap.getWidth();
                        float imageHeight = bitmap.getHeight();
                        // Guards the ratio division below against a zero height.
                        if (imageHeight <= 0) {
                            return;
                        }
                        float imageRatio = imageWidth / imageHeight;
                        float standardRatio = (float) getWidthScale()/ getHeightScale();

						// Reports at most once per URL in the process, only when
						// AppEnv.isCurrentEnv() is true and the ratios differ by more than 0.5.
						// For example, a 3:1 scale gives 3.0 and a 1000x500 image gives 2.0, a gap
						// of 1.0, so it is reported; a 900x300 image gives a gap of 0 and is not.
						if (AppEnv.isCurrentEnv() && !getReportedUrls().contains(url)
								&& Math.abs(imageRatio - standardRatio) > 0.5) {
							// Recorded before reporting, so a repeat load of the same URL is
							// skipped.
							getReportedUrls().add(url);
							ChainMonitorManager2.reportException(new ChainCompleteReportInfo("business_basic_function2",
									"module_banner_show", "default", "url = " + url + " resId = " + defaultResId));
						}
                    }
                }

                @Override
                public void onLoadFailed() {

                }
            });
        }

		@Override
		public void setImageDrawable(@Nullable Drawable drawable) {
			super.setImageDrawable(drawable);
			updateHeight();
		}

		@Override
		public void setImageBitmap(Bitmap bm) {
			super.setImageBitmap(bm);
			// A null bitmap or missing pager skips the resize, whereas setImageDrawable has no
			// such check and calls updateHeight directly.
			if (pager == null || bm == null) {
				return;
			}
			updateHeight();
		}

		private void updateHeight() {
			if (PatchProxy.isSupport(new Object[0],
					this, changeQuickRedirect, false, "e6b4bd045dfdbcbf9d5d93c147fae219", 4611686018427387904L)) {
				PatchProxy.accessDispatch(new Object[0],
						this, changeQuickRedirect, false, "e6b4bd045dfdbcbf9d5d93c147fae219");
				return;
			}
			// Needs the pager to be measured already. Before the first layout pass
			// getMeasuredWidth is 0 and nothing happens, and resized stays false so a later image
			// load can retry.
			if (isAutoResize() && getWidthScale() > 0 && getHeightScale() > 0 && !hasResized() && pager != null && pager.getMeasuredWidth() > 0) {
				// Integer result of width times heightScale divided by widthScale; for example, a
				// 1080px pager at 3:1 becomes 360px tall.
				int newHeight = pager.getMeasuredWidth() * getHeightScale() / getWidthScale();
				ViewGroup.LayoutParams layoutParams = pager.getLayoutParams();
				layoutParams.height = newHeight;
				pager.setLayoutParams(layoutParams);
				setResized(true);
			}
		}
    }

	private boolean isRoundCorner() {
		return roundCorner;
	}

	// 已上报过的url，每个只上报一次
	private static List<String> REPORTED_URLS = new ArrayList();

	private static List getReportedUrls() {
		return REPORTED_URLS;
	}

	private boolean isAutoResize() {
		return autoResize;
	}

	private int getWidthScale() {
		return widthScale;
	}

	private int getHeightScale() {
		return heightScale;
	}

	private void setResized(boolean resized) {
		this.resized = resized;
	}

	private boolean hasResized() {
		return resized;
	}

	/**
	 * Static with a weak reference, so queued messages do not keep a discarded BannerView alive.
	 */
	private static final class BannerHandler extends Handler {
		public static ChangeQuickRedirect changeQuickRedirect;
		WeakReference<BannerView> viewRef;

        BannerHandler(BannerView view) {
        	if (PatchProxy.isSupport(new Object[]{view},
                    this, changeQuickRedirect, false, "27580d88ce67e7ccdd8a88b057c42404", 6917529027641081856L)) {
				PatchProxy.accessDispatch(new Object[]{view},
                    this, changeQuickRedirect, false, "27580d88ce67e7ccdd8a88b057c42404");
				return;
			}
			viewRef = new WeakReference<>(view);
		}

        @Override
        public final void handleMessage(Message msg) {
            BannerView view = viewRef.get();
            if (view == null) {
            	return;
			}
			// Child count is the number of page views attached to the pager. With one or none, the
			// loop ends without re-posting until startAutoScroll is called again.
			if (view.pager == null || view.pager.getChildCount() <= 1) {
        		return;
			}
			// 翻到下一页，最后一页之后回到第一页
			int currentIndex = view.pager.getCurrentItem();
			// Wraps after the last adapter item; for example, with 4 banners, item 3 goes to 0 and
			// item 1 goes to 2.
			int targetIndex = currentIndex == view.pager.getAdapter().getCount() - 1? 0 : currentIndex + 1;
			view.pager.setCurrentItem(targetIndex, true);
			// Re-posting keeps the timer running with no outside calls, although the resulting
			// page change also triggers startAutoScroll, which replaces this message.
			sendMessageDelayed(
					obtainMessage(MSG_SWITCH_PAGE),
					SCROLL_INTERVAL_MS);
        }
    }

	public void setOnBannerClickListener(@Nullable BannerAdapter.BannerClickListener clickListener) {
		if (PatchProxy.isSupport(new Object[]{clickListener},
				this, changeQuickRedirect, false, "62a326a45b77de575c201cb68e9f3d49", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{clickListener},
				this, changeQuickRedirect, false, "62a326a45b77de575c201cb68e9f3d49");
			return;
		}
		if (adapter != null) {
			// Forwards the listener, null included, to the adapter.
			adapter.setClickListener(clickListener);
		}
    }

	public void setInterruptedBannerClickListener(@Nullable BannerAdapter.BannerInterceptor interceptor) {
		if (PatchProxy.isSupport(new Object[]{interceptor},
				this, changeQuickRedirect, false, "aa3c827332ea0f376fb0f063ea0b3773", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{interceptor},
				this, changeQuickRedirect, false, "aa3c827332ea0f376fb0f063ea0b3773");
			return;
		}
		if (adapter != null) {
			// Forwards the interceptor, null included, to the adapter.
			adapter.setInterceptor(interceptor);
		}
	}
}
