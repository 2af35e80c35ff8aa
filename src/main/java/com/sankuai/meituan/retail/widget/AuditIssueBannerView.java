/*
 * Shows a rotating banner of audit entries in a bubble, one entry's text and first picture at a
 * time, advancing on a main-thread timer. Callers fill the list with setDataSource. startFlipping
 * then shows the first entry at once and schedules flipRunnable, which shows the next entry every
 * FLIP_INTERVAL_MS until stopFlipping clears the flag and the pending callback. The items list,
 * currentIndex, currentItem and the flipping flag are shared by the public controls, scheduleFlip,
 * showNextItem and the click handler, all marked for the UI thread. Each shown entry goes to the
 * flipping listener, and a tap on the bubble passes the last shown entry's scene to the arrow
 * listener.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.common.quality.ImageLoadMonitor;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.pm.mix.HouseKeeperAuditBannerController;
import com.sankuai.meituan.retail.widget.bubble.RetailBubbleLayout;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundedBitmapTransform;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.ArrayList;
import java.util.List;

public class AuditIssueBannerView extends FrameLayout implements View.OnClickListener {

    static {
        Paladin.record(1865817375200076057L);
    }

    /**
     * Delay between two entries; with three entries the full cycle is 3 × 6000 = 18000 ms before
     * the first entry returns.
     */
    public static final long FLIP_INTERVAL_MS = 6000L;

    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageView iconView;

    public TextView descView;

    public ImageView pictureView;

    public ViewFlipper flipper;

    public RetailBubbleLayout bubbleLayout;

    public OnArrowClickListener arrowClickListener;

    public OnBannerFlippingListener flippingListener;

    /**
     * Entries shown in list order; setDataSource replaces the contents in place, so the list
     * object itself never changes.
     */
    public final List<BannerItem> items = new ArrayList<>();

    /**
     * Start and resume return early while this is true, and flipRunnable stops rescheduling once
     * it is false.
     */
    public boolean flipping = false;

    /**
     * Bound to the main looper, so flipRunnable runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Index of the entry the next showNextItem call displays; it may run past the end of the list
     * and is wrapped back to 0 on the next call.
     */
    public int currentIndex = 0;

    /**
     * Entry last displayed, read by onClick; null until the first entry is shown and not cleared
     * by stopFlipping.
     */
    public BannerItem currentItem = null;

    public AuditIssueBannerView(@NonNull Context context) {
        this(context, null);
    }

    public AuditIssueBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates into this FrameLayout itself, so each findViewById below searches the inflated
        // layout.
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_view_audit_banner), this);

        bubbleLayout = findViewById(R.id.retail_audit_display_container);
        iconView = findViewById(R.id.retail_icon_audit_display);
        descView = findViewById(R.id.retail_text_audit_desc);
        ImageView arrowView = findViewById(R.id.retail_ic_arrow);
        flipper = findViewById(R.id.retail_vp_audit_desc);

        pictureView = findViewById(R.id.retail_spu_pic);

        // Only the bubble container listens for taps, so onClick receives that container as its
        // view.
        bubbleLayout.setOnClickListener(this);
    }

    @UiThread
    public void setDataSource(@NonNull List<BannerItem> items) {
        // When PatchProxy.isSupport returns true the call goes to accessDispatch and the rest of
        // the body is skipped; the other guarded methods below open the same way.
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "200996f64810c7b406ab51bda2132a42", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "200996f64810c7b406ab51bda2132a42");
            return;
        }
        // Copies the entries instead of keeping the caller's list. It neither starts nor restarts
        // flipping, so a running banner continues from the old currentIndex, wrapping to 0 if the
        // new list is shorter.
        this.items.clear();
        this.items.addAll(items);
    }

    @UiThread
    public final void startFlipping() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8fdb87107e7a09a0bc2c6d52f3412d8a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8fdb87107e7a09a0bc2c6d52f3412d8a");
            return;
        }
        // A true flag means a tick is already pending; returning here keeps a second runnable from
        // being posted.
        if (flipping) {
            return;
        }
        // With no entries nothing is scheduled and the flag stays false, so a later call after
        // setDataSource can still start.
        if (CollectionUtils2.isEmpty(items)) {
            return;
        }
        flipping = true;
        // true makes scheduleFlip rewind to the first entry and show it now instead of after the
        // first delay.
        scheduleFlip(true);
    }

    @UiThread
    private boolean isFlipping() {
        return flipping;
    }

    @UiThread
    public final void stopFlipping() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e5748710963621111eaca3443f53e4f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8e5748710963621111eaca3443f53e4f");
            return;
        }
        flipping = false;
        // Clearing the flag alone would stop flipRunnable only at its next run; removing the
        // callback stops it now. items and currentIndex are kept, so resumeFlipping continues
        // where this left off.
        handler.removeCallbacks(flipRunnable);
    }

    @UiThread
    private void reset() {
        // Unlike stopFlipping, this also drops every other message on the handler and empties the
        // list, so a later start needs setDataSource first.
        flipping = false;
        handler.removeCallbacks(flipRunnable);
        handler.removeCallbacksAndMessages(null);
        items.clear();
    }

    @UiThread
    public final void resumeFlipping() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b077dab835ea83851fe028337c933724", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b077dab835ea83851fe028337c933724");
            return;
        }
        if (flipping) {
            return;
        }
        if (CollectionUtils2.isEmpty(items)) {
            return;
        }
        flipping = true;
        // false keeps currentIndex and the entry on screen, so the next entry appears only after a
        // full FLIP_INTERVAL_MS.
        scheduleFlip(false);
    }

    private void scheduleFlip(boolean startImmediate) {
        if (PatchProxy.isSupport(new Object[]{new Byte(startImmediate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "97667a1f1515f3276c7217aa84d5e130", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(startImmediate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "97667a1f1515f3276c7217aa84d5e130");
            return;
        }
        // Both callers set the flag first, so this branch runs only for a call made while stopped,
        // and then it also drops any pending tick.
        if (!flipping) {
            handler.removeCallbacks(flipRunnable);
            return;
        }
        // For example, with three entries and currentIndex left at 2, a start sets it to 0, shows
        // entry 0 and leaves the index at 1 for the first tick.
        if (startImmediate) {
            currentIndex = 0;
            showNextItem();
        }
        // Only the first tick is posted here; flipRunnable posts each following one itself.
        handler.postDelayed(flipRunnable, FLIP_INTERVAL_MS);
    }

    private void showNextItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e75cd618375217fd95b2ec1bae350e1d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e75cd618375217fd95b2ec1bae350e1d");
            return;
        }
        int count = items.size();
        // Wraps after the last entry: with three entries the fourth call sees index 3, resets it
        // to 0 and shows entry 0 again.
        if (currentIndex >= count) {
            currentIndex = 0;
        }

        // False only when the list is empty; then nothing is shown, the listener is not called and
        // the index stays 0.
        if (currentIndex < count) {
            BannerItem item = items.get(currentIndex);
            currentItem = item;
            if (descView != null) {
                descView.setText(item.desc);
            }
            if (pictureView != null) {
                // Only the first URL is loaded; a null or empty list and an empty first URL all
                // lead to the same empty string.
                String picUrl = CollectionUtils2.isEmpty(item.imageUrls) ? "" : (TextUtils.isEmpty(item.imageUrls.get(0)) ? "" : item.imageUrls.get(0));

                pictureView.setVisibility(VISIBLE);

                Context context = getContext();
                // 26dp converted to pixels for this display, passed below to both size and
                // override.
                int defaultSize = DisplayUtil2.dpToPx(context, 26.0F);

                ImageConfig.ImageRequestBuilder imageRequestBuilder = ImageLoaderConfig.createConfig();
                imageRequestBuilder.context = context;
                imageRequestBuilder.showPlaceholder = true;
                ImageConfig.ImageRequestBuilder requestBuilder = imageRequestBuilder
                        .load(picUrl);
                // Copy for the anonymous listener, which reports success or failure of this URL to
                // ImageLoadMonitor.
                final String imageUrl = picUrl;
                requestBuilder.loadListener = new ImageConfig.LoadListener() {
                    @Override
                    public final void onSuccess() {
                        ImageLoadMonitor.recordLoadSuccess(context, imageUrl);
                    }

                    @Override
                    public final void onFailure(int errorType, Exception e) {
                        ImageLoadMonitor.recordLoadFailure(context, imageUrl, e, errorType);
                    }
                };
                ImageConfig.ImageRequestBuilder transformedBuilder = requestBuilder
                        .transform(new BitmapTransformation[]{new RoundedBitmapTransform(4)});
                // Drawable shown in pictureView while the picture loads, since showPlaceholder was
                // set above.
                transformedBuilder.placeholderResId = Paladin.trace(R.drawable.retail_ic_product_placeholder);
                transformedBuilder.size(defaultSize, defaultSize)
                        .override(defaultSize, defaultSize)
                        .into(pictureView);

            }
            // Called once per displayed entry, including the immediate first show, after the text
            // and picture request are set.
            if (flippingListener != null) {
                flippingListener.onItemShown(item);
            }
            // ViewFlipper wraps to its first child after the last one, so the flipper's position
            // need not match currentIndex.
            flipper.showNext();
            // Incremented after display, so it points at the entry for the next call.
            currentIndex++;
        }
    }

    // Shows the next item and reschedules itself while flipping is on.
    public final Runnable flipRunnable = new Runnable() {
        @Override
        public final void run() {
            // Checks the flag at run time, so a tick that runs after flipping was turned off
            // neither shows an entry nor posts another.
            if (isFlipping()) {
                showNextItem();
                // Reposting from inside run keeps one tick pending at a time, spaced
                // FLIP_INTERVAL_MS apart.
                handler.postDelayed(flipRunnable, FLIP_INTERVAL_MS);
            }
        }
    };

    /**
     * Sets the icon from a drawable resource id; ignored when the icon view is null.
     */
    public void setAuditIcon(int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "26c0f650fe2d6ab6a59cb973b94165f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "26c0f650fe2d6ab6a59cb973b94165f8");
            return;
        }
        if (iconView != null) {
            iconView.setImageResource(resId);
        }
    }

    public void setBubbleBackground(int bubbleColor) {
        if (PatchProxy.isSupport(new Object[]{new Integer(bubbleColor)}, this, changeQuickRedirect, false, "db0738b318081f8982373f75ed8717a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(bubbleColor)}, this, changeQuickRedirect, false, "db0738b318081f8982373f75ed8717a0");
            return;
        }
        if (bubbleLayout != null) {
            bubbleLayout.setBubbleColor(bubbleColor);
        }
    }

    public void setBubbleStrokeColor(int bubbleStrokeColor) {
        if (PatchProxy.isSupport(new Object[]{new Integer(bubbleStrokeColor)}, this, changeQuickRedirect, false, "c06172e6c4b894b772ac78c91c4db1a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(bubbleStrokeColor)}, this, changeQuickRedirect, false, "c06172e6c4b894b772ac78c91c4db1a7");
            return;
        }
        if (bubbleLayout != null) {
            bubbleLayout.setStrokeColor(bubbleStrokeColor);
        }
    }

    @UiThread
    public void setArrowClickListener(OnArrowClickListener listener) {
        this.arrowClickListener = listener;
    }

    @UiThread
    public void setOnBannerFlippingListener(OnBannerFlippingListener listener) {
        this.flippingListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Does nothing before the first entry is shown or without a listener; otherwise passes the
        // scene of the entry on display and the tapped bubble container.
        if (arrowClickListener != null && currentItem != null) {
            arrowClickListener.onArrowClick(currentItem.scene, v);
        }
    }

    /**
     * One entry's scene, picture URLs and text; dismissed starts false and is not read in this
     * view.
     */
    public static final class BannerItem implements Comparable<BannerItem> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean dismissed;
        public HouseKeeperAuditBannerController.DisplayScene scene;
        public List<String> imageUrls;
        public String desc;

        public BannerItem(HouseKeeperAuditBannerController.DisplayScene type, @NonNull List<String> imageUrls, @NonNull String desc) {
            if (PatchProxy.isSupport(new Object[]{type, imageUrls, desc}, this, changeQuickRedirect, false, "4eafcd146413167e16737c3cffddf6cb", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{type, imageUrls, desc}, this, changeQuickRedirect, false, "4eafcd146413167e16737c3cffddf6cb");
                return;
            }
            this.dismissed = false;
            this.scene = type;
            // Keeps the caller's list reference rather than a copy.
            this.imageUrls = imageUrls;
            this.desc = desc;
        }

        @Override
        public final int compareTo(@NonNull BannerItem another) {
            if (PatchProxy.isSupport(new Object[]{another}, this, changeQuickRedirect, false, "2731008f6f9b04ac7829f9cbccb534f7", 4611686018427387904L)) {
                return (int) PatchProxy.accessDispatch(new Object[]{another}, this, changeQuickRedirect, false, "2731008f6f9b04ac7829f9cbccb534f7");
            }
            // Orders by ascending numeric scene value, so scenes 3 and 1 sort as 1 then 3; both
            // scenes must be non-null.
            return Integer.compare(scene.getScene(), another.scene.getScene());
        }
    }

    public interface OnArrowClickListener {

        void onArrowClick(HouseKeeperAuditBannerController.DisplayScene scene, View view);
    }

    /**
     * Notified each time an entry is displayed, whether by the first start or by a timer tick.
     */
    public interface OnBannerFlippingListener {

        void onItemShown(BannerItem item);
    }
}
