/*
 * Hosts a URL-driven page fragment inside a FrameLayout. Setting a URL removes the current
 * fragment, creates a new one through PageViewUtils and adds it into either an inner container or
 * this view's own id. When the view is not yet in a ReactRootView hierarchy, the mount is put off
 * via pendingFragmentMount and retried from the attach listener. Layout requests post
 * relayoutRunnable, which re-measures at the current size and reports a changed size as an
 * onChangeHeight event. Hiding the page first copies the fragment's view into snapshotView, which
 * showing the page clears 200 ms later.
 */
package com.meituan.android.mrn.component.pageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.common.logging.b;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.aj;
import com.facebook.react.uimanager.an;
import com.facebook.react.uimanager.events.f;
import com.facebook.react.uimanager.u;
import com.meituan.android.mrn.component.bottomSheet.BottomSheetListener;
import com.meituan.android.mrn.component.utils.NestedScrollUtils;
import com.meituan.android.mrn.horn.HornConfigHolder;
import com.sankuai.meituan.android.knb.listener.OnFinishHandler;

/**
 * 1. 重写 requestLayout、forceLayout 方法，主动触发 layout 并拿到最新尺寸通知 JS
 * 2. 重写 dispatchTouchEvent 方法，关闭冒泡时将 ACTION_DOWN 事件交给 React 处理
 * */
public class MRNPageView extends FrameLayout implements BottomSheetListener, PageStatusListener {
    public static final String TAG = "MRNPageView";
    @Nullable
    public String pageUrl;
    /**
     * 为 true 时不再主动测量并通知尺寸变化
     */
    public boolean forceHeight = false;
    /**
     * When false, dispatchTouchEvent also passes each ACTION_DOWN to f.a before normal dispatch.
     */
    public boolean motionEventBubbling = true;
    /**
     * Added last in initView, so FrameLayout draws it above the inner container; it holds a bitmap
     * only while the fragment is hidden.
     */
    public ImageView snapshotView;
    public Fragment fragment;
    /**
     * Set when mountFragment finds no root view, or no container inside it; consumed on the next
     * attach by attachStateListener.
     */
    public boolean pendingFragmentMount = false;
    /**
     * Filled lazily by getFragmentManager; once non-null it is reused for every later transaction.
     */
    public FragmentManager fragmentManager = null;
    /**
     * The -1 starting values can never equal a measured size, so the first relayout always
     * reports.
     */
    public int lastHeight = -1;
    public int lastWidth = -1;
    public boolean interceptInnerContainerCloseEvent = false;
    public boolean containerEnabled = false;
    /**
     * -1 means no inner container was created; getContainerId then falls back to getId().
     */
    public int containerId = -1;

    public MRNPageView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MRNPageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MRNPageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MRNPageView(@NonNull an reactContext) {
        super(reactContext);
        initView(reactContext);
    }

    private void initView(Context context) {
        if (isInReactContext()) {
            // The inner container exists only in an an context with the config flag on; otherwise
            // the fragment is added under this view's own id.
            containerEnabled = HornConfigHolder.getConfig().isPageViewContainerEnabled();
            if (containerEnabled) {
                FrameLayout container = new FrameLayout(context);
                containerId = PageViewUtils.nextId();
                container.setId(containerId);
                addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        // Registered on every constructor path; onChanged is the only place that removes it.
        addOnAttachStateChangeListener(attachStateListener);
        snapshotView = new ImageView(getContext());
        addView(snapshotView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        snapshotView.setVisibility(GONE);
    }


    /**
     * URL 改变时，主动创建 fragment 并挂载
     */
    public void setPageUrl(String url) {
        if (getContext() == null) return;
        // A null or empty URL keeps the current page, and the same URL again does not recreate the
        // fragment.
        if (TextUtils.isEmpty(url) || url.equals(pageUrl)) {
            return;
        }
        pageUrl = url;
        // Removal must come before createFragment, because removeFragment acts on the fragment
        // field that createFragment overwrites.
        removeFragment();
        createFragment(url);
        mountFragment();
    }

    /**
     * 为 true 时不再主动测量并通知尺寸变化
     */
    public void setForceHeight(boolean forceHeight) {
        this.forceHeight = forceHeight;
    }

    public void setMotionEventBubbling(boolean motionEventBubbling) {
        this.motionEventBubbling = motionEventBubbling;
    }

    public void setInterceptInnerContainerCloseEvent(boolean interceptInnerContainerCloseEvent) {
        this.interceptInnerContainerCloseEvent = interceptInnerContainerCloseEvent;
        bindFinishHandler();
    }

    public final void showPage() {
        showFragment();
    }

    public final void hidePage() {
        hideFragment();
    }

    public final Runnable relayoutRunnable = new Runnable() {
        @Override
        public final void run() {
            if (!forceHeight) {
                final int width = MRNPageView.this.getWidth();
                final int height = MRNPageView.this.getHeight();
                // Both specs are EXACTLY the current size, so the measured size equals the current
                // bounds. For example, at 1080x600 with last values -1x-1, onChangeHeight fires
                // with 600 and 1080, and the fields become 600 and 1080.
                MRNPageView.this.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                MRNPageView.this.layout(MRNPageView.this.getLeft(), MRNPageView.this.getTop(), MRNPageView.this.getRight(), MRNPageView.this.getBottom());
                int measureHeight = MRNPageView.this.getMeasuredHeight();
                int measureWidth = MRNPageView.this.getMeasuredWidth();
                if (measureHeight != lastHeight || measureWidth != lastWidth) {
                    // Arguments go height first, then width.
                    notifyHeightChanged(measureHeight, measureWidth);
                    lastHeight = measureHeight;
                    lastWidth = measureWidth;
                }
            }
        }
    };

    /**
     * fragment 展示后隐藏快照
     */
    public final Runnable hideRunnable = new Runnable() {
        @Override
        public final void run() {
            if (snapshotView != null) {
                snapshotView.setVisibility(GONE);
            }
        }
    };

    @Override
    public void requestLayout() {
        super.requestLayout();
        if (getContext() != null) {
            // Cancelling before posting collapses many layout requests in one pass into a single
            // relayout run.
            removeCallbacks(relayoutRunnable);
            post(relayoutRunnable);
        }
    }

    @Override
    public void forceLayout() {
        super.forceLayout();
        if (getContext() != null) {
            removeCallbacks(relayoutRunnable);
            post(relayoutRunnable);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the down event is forwarded, and super dispatch runs whether or not it was.
        if (!motionEventBubbling && event.getAction() == MotionEvent.ACTION_DOWN) {
            if (aj.a(this) != null) {
                f.a(this, event);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void onChanged() {
        // Also stops any deferred mount from running on a later attach.
        removeFragment();
        this.removeOnAttachStateChangeListener(attachStateListener);
    }

    /**
     * 展示 fragment
     */
    void showFragment() {
        if (fragment == null) {
            return;
        }
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        // Only a hidden fragment is shown, so repeated showPage calls do nothing. The snapshot
        // stays visible for 200 ms after the commit, and cancelling first restarts that delay.
        if (fragment.isHidden()) {
            fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
            removeCallbacks(hideRunnable);
            postDelayed(hideRunnable, 200);
        }
    }

    /**
     * 隐藏 fragment
     */
    void hideFragment() {
        if (fragment == null) {
            return;
        }
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        // Only a resumed fragment is captured and hidden. A failed snapshot is swallowed, so the
        // hide transaction still commits, just without a cover image.
        if (fragment.isResumed()) {
            try {
                Bitmap bitmap = takeSnapshot();
                if (bitmap != null) {
                    snapshotView.setImageBitmap(bitmap);
                    snapshotView.setVisibility(VISIBLE);
                }
            } catch (Throwable e) {
                //no-op
            }
            fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
    }

    private FragmentManager getFragmentManager() {
        if (fragmentManager == null) {
            // The timing is only logged; the lookup result is cached whether or not it is null.
            long start = System.currentTimeMillis();
            fragmentManager = NestedScrollUtils.findFragmentManager(this);
            Log.d(TAG, "ViewGroupUtils.getFragmentManager costTime:" + (System.currentTimeMillis() - start) + "ms");
        }
        return fragmentManager;
    }

    private void mountFragment() {
        if (fragment == null) {
            return;
        }
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            Log.e(TAG, "mountFragment but fragment manager is null!");
            return;
        }
        //容器还不在 ReactRootView 中时，等 attach 后再挂载
        if (isInReactContext()) {
            final ReactRootView reactRootView = NestedScrollUtils.findReactRootView(this);
            if (reactRootView != null) {
                // With no inner container, getContainerId returns this view's id, so the lookup
                // checks that this view is already under the root.
                View currentView = reactRootView.findViewById(getContainerId());
                if (currentView != null) {
                    try {
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.add(getContainerId(), fragment, getFragmentTag());
                        transaction.commitAllowingStateLoss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    this.pendingFragmentMount = true;
                }
            } else {
                this.pendingFragmentMount = true;
            }
        } else {
            // Outside an an context, the add is committed without a hierarchy check or exception
            // handling.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(getContainerId(), fragment, getFragmentTag());
            transaction.commitAllowingStateLoss();
        }
    }

    private void removeFragment() {
        // The isAdded check skips a fragment whose mount is still pending, so only committed
        // fragments are removed.
        if (fragment != null && fragment.isAdded()) {
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager == null) {
                return;
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * 由 parent 接管 fragment 创建并挂载
     */
    public void setPageUrl(FragmentManager fragmentManager, String url) {
        // The caller's manager is used directly, with no getFragmentManager lookup or hierarchy
        // check, and pageUrl is left unchanged.
        this.fragment = createFragment(url);
        if (fragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(getContainerId(), fragment, getFragmentTag());
            transaction.commitAllowingStateLoss();
        }
    }

    private Fragment createFragment(String url) {
        // Assigns the field itself, so the returned value and fragment are the same object, and
        // bindFinishHandler sees the new fragment.
        fragment = PageViewUtils.createFragment(getContext(), url, this);
        bindFinishHandler();
        return fragment;
    }

    /**
     * attach 后补挂之前延迟的 fragment
     */
    public final View.OnAttachStateChangeListener attachStateListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
            // The flag is cleared before mountFragment, which can set it again if the container is
            // still missing.
            if (pendingFragmentMount) {
                pendingFragmentMount = false;
                mountFragment();
            }
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
        }
    };

    private int getContainerId() {
        // For example, with the container enabled and containerId 42 this returns 42, giving the
        // tag mrn_page_fragment_42; otherwise it returns getId().
        return containerEnabled && containerId != -1 ? containerId : getId();
    }

    private String getFragmentTag() {
        return "mrn_page_fragment_" + getContainerId();
    }

    private Bitmap takeSnapshot() {
        if (fragment == null) {
            return null;
        }
        View view = fragment.getView();
        if (view == null) {
            return null;
        }
        // Width comes from the view, but height comes from its on-screen visible rect.
        int width = view.getWidth();
        Rect rectangle = new Rect();
        view.getGlobalVisibleRect(rectangle);
        int height = rectangle.height();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        try {
            Bitmap bitmap = view.getDrawingCache();
            if (bitmap == null) {
                return null;
            }
            // The crop starts at the top row: a 1080x2000 cache with 800 visible rows yields a
            // 1080x800 bitmap of the first 800 rows.
            return Bitmap.createBitmap(bitmap, 0, 0, width, Math.min(height, bitmap.getHeight()), null, false);
        } catch (Throwable e) {
            b.d(TAG, "takeScreenShot", e);
            return null;
        } finally {
            // Runs on every path after the cache was enabled, including null or failed results.
            view.setDrawingCacheEnabled(false);
        }
    }

    private boolean isInReactContext() {
        return getContext() instanceof an;
    }

    private void notifyHeightChanged(int height, int width) {
        try {
            if (isInReactContext()) {
                WritableMap map = Arguments.createMap();
                // Pixel sizes go through u.d before being put in the map.
                map.putDouble("height", u.d(height));
                map.putDouble("width", u.d(width));
                ((an) getContext())
                        .getNativeModule(UIManagerModule.class).getEventDispatcher().a(
                        PageEvent.create(getId(),
                                "onChangeHeight",
                                map));
            }
        } catch (Exception e) {
            // Errors are logged and swallowed, so a failed dispatch does not escape
            // relayoutRunnable.
            b.d("[MRNPageView@notifyHeightChanged]", null, e);
        }
    }

    @Override
    public final void onStatusChanged(MRNPageViewStatus status, int errorCode, String errorMsg) {
        if (isInReactContext()) {
            b.b("[MRNPageView@onStatusChanged]", "MRNPageViewStatus " + status);
            // Only LOAD_FAIL and LOAD_SUCCESS produce events; any other status is only logged.
            if (status == MRNPageViewStatus.STATUS_LOAD_FAIL) {
                WritableMap map = Arguments.createMap();
                map.putInt("errorCode", errorCode);
                map.putString("errorMsg", errorMsg);
                ((an) getContext())
                        .getNativeModule(UIManagerModule.class).getEventDispatcher().a(
                        PageEvent.create(getId(), "onLoadingFail", map));
            } else if (status == MRNPageViewStatus.STATUS_LOAD_SUCCESS) {
                ((an) getContext())
                        .getNativeModule(UIManagerModule.class).getEventDispatcher().a(
                        PageEvent.create(getId(), "onLoadingSuccess", null));
            }
        }
    }

    private void bindFinishHandler() {
        // Called from createFragment and from the setter, so a handler is bound whichever comes
        // first. The handler reads the flag at finish time.
        if (fragment instanceof PageFinishListener) {
            PageFinishListener pageFinishListener = (PageFinishListener) fragment;
            pageFinishListener.setOnFinishHandler(new OnFinishHandler() {
                @Override
                public boolean onFinish() {
                    // The event is sent only when the flag is true, and the flag itself is
                    // returned to the fragment.
                    if (interceptInnerContainerCloseEvent) {
                        ((an) getContext()).getNativeModule(UIManagerModule.class).getEventDispatcher().a(
                                PageEvent.create(getId(), "onInterceptInnerContainerCloseEvent", null));
                    }
                    return interceptInnerContainerCloseEvent;
                }
            });
        }
    }
}
