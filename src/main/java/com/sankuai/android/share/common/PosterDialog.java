/*
 * Shows the share dialog's poster area in one of two modes: a swipeable carousel of up to five
 * poster images when the config supplies an image list and multi-poster mode is not disabled, or
 * else a single poster drawn from the config by a template view. Arguments are read in
 * onCreateView, so onViewCreated, which relies on posterConfig, must run after it. In carousel
 * mode, URLs ending in _share_key are decoded from files listed in a path map, and other URLs are
 * fetched through Picasso. Both loaders end in onLoadFinished, which either reports exposure and
 * builds the pager or shows a dialog whose retry callback calls loadPosters. posterBitmaps is
 * shared by the loaders, the adapter, the indicator code and getCurrentBitmap, and the adapter's
 * selectedPosition holds the chosen poster.
 */
package com.sankuai.android.share.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dianping.util.ViewUtils;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.share.bean.PosterConfig;
import com.sankuai.android.share.bean.SelectShareData;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.bean.ShareExtData;
import com.sankuai.android.share.common.util.DisplayUtils;
import com.sankuai.android.share.common.util.PosterAdapter;
import com.sankuai.android.share.common.util.PosterTemplateView;
import com.sankuai.android.share.common.util.PosterUtils;
import com.sankuai.android.share.common.util.ShareCommonUtils;
import com.sankuai.android.share.interfaces.OnShareListener;
import com.sankuai.android.share.interfaces.ShareDataListener;
import com.sankuai.android.share.util.AppSettingsLauncher;
import com.sankuai.android.share.util.RoundedCornersTransformation;
import com.sankuai.android.share.util.ShareBeanUtils;
import com.sankuai.android.share.util.ShareEventFactory;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds on ShareDialog and uses its sharingEngine view, shareListener, loading views,
 * closeClicked and statsEnabled members.
 */
public class PosterDialog extends ShareDialog {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read from the addQRCode argument and passed to the template renderer in single-poster mode.
     */
    public boolean addQrCode;
    public PosterConfig posterConfig;
    public Bitmap logo;
    public Bitmap posterBitmap;
    /**
     * Used in single-poster mode, where renderPoster inflates it, fills it and draws it into
     * posterBitmap.
     */
    public PosterTemplateView posterRenderer = new PosterTemplateView();
    public String transformShareId;
    /**
     * reportShow sends it as status "1" or "0" in the ext data given to a ShareDataListener.
     */
    public boolean posterReady = false;
    public ShareBaseBean baseBean;

    /**
     * Loaded posters in display order. The adapter is built over this same list, and once loading
     * ends it holds no null entries.
     */
    public List<Bitmap> posterBitmaps = new ArrayList<>();
    /**
     * Starts as the config's image list and is then replaced by the trimmed list of at most five
     * URLs. Comparing its size with posterBitmaps shows whether some loads failed.
     */
    public List<String> posterImgUrls = new ArrayList<>();
    public PosterAdapter posterAdapter;
    public View shareLayout;
    public View shareBg;
    public PagerSnapHelper snapHelper;
    /**
     * Set once a carousel load starts with at least one URL. It is reported as is_new_poster and
     * decides what getCurrentPosition returns.
     */
    public boolean isNewPoster = false;
    /**
     * Filled by buildIndicators and read by scaleIndicator, so scaling before the build would use
     * the int defaults of zero.
     */
    public int indicatorNormalColor;
    public int indicatorSelectedColor;
    public int indicatorLargeSize, indicatorSmallSize, indicatorMargin;

    static {
        Paladin.record(-3771341568958059868L);
    }

    /**
     * Marks the close and lets the parent handle it. If stats are enabled and statistics are
     * initialised, it then sends a click event with the same business, trace and image-type fields
     * as the exposure event.
     */
    @Override
    public final void onClose() {
        closeClicked = true;
        super.onClose();
        if (!statsEnabled || !Statistics.isInitialized()) {
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("result_type", "-999");
        hashMap.put("bu_name", AppSettingsLauncher.getBuName(baseBean));
        hashMap.put("bg_name", ShareBeanUtils.getBgName(baseBean));
        hashMap.put("image_type", PosterUtils.isImagePosterEnabled(baseBean) ? "1" : "0");
        Object d = AppSettingsLauncher.getTrace(baseBean);
        // A missing trace is sent as "-999", the same value used for result_type.
        if (d == null) {
            d = "-999";
        }
        hashMap.put("trace", d);
        ShareEventFactory.createClickEvent("b_group_w0hlxc3w_mc", hashMap)
                .setCid("c_sxr976a")
                .send();
    }

    @Override
    public final int getDialogType() {
        return 101;
    }

    /**
     * Arguments are read before the parent builds the view. Without arguments the fields keep
     * their defaults and posterConfig stays null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            addQrCode = arguments.getBoolean("addQRCode", false);
            posterConfig = arguments.getParcelable("posterConfig");
            transformShareId = arguments.getString("transformShareId");
            baseBean = arguments.getParcelable("baseBean");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * A non-empty image list, with multi-poster mode allowed, hides the share layout until loading
     * finishes. Otherwise exposure is reported at once and the template poster is rendered
     * synchronously.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        shareLayout = sharingEngine.findViewById(R.id.share_layout);
        shareBg = sharingEngine.findViewById(R.id.share_bg);
        // posterConfig comes only from the arguments, so this line assumes they carried one.
        posterImgUrls = posterConfig.getPosterImgList();
        if (posterImgUrls != null && !posterImgUrls.isEmpty() && !ShareCommonUtils.isMultiPosterDisabled()) {
            if (shareLayout != null) {
                shareLayout.setVisibility(View.GONE);
            }
            loadPosters();
        } else {
            reportShow();
            if (shareLayout != null) {
                shareLayout.setVisibility(View.VISIBLE);
            }
            renderPoster(posterConfig, addQrCode);
        }
        // Runs in both modes straight away, even while remote posters are still downloading.
        hideLoading();
    }

    /**
     * Sends the exposure event and, if the listener is a ShareDataListener, dispatches the share
     * id with posterReady as its status. Both steps are skipped when statistics are not
     * initialised.
     */
    private void reportShow() {
        // 曝光
        if (Statistics.isInitialized()) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("result_type", "-999");
            hashMap.put("bu_name", AppSettingsLauncher.getBuName(baseBean));
            hashMap.put("bg_name", ShareBeanUtils.getBgName(baseBean));
            hashMap.put("image_type", PosterUtils.isImagePosterEnabled(baseBean) ? "1" : "0");
            Object d = AppSettingsLauncher.getTrace(baseBean);
            if (d == null) {
                d = "-999";
            }
            hashMap.put("trace", d);
            hashMap.put("is_new_poster", isNewPoster ? "1" : "0");
            // Called from onLoadFinished this is the count left after filtering. In single-poster
            // mode the list is never filled, so it reports 0.
            hashMap.put("poster_num", posterBitmaps != null ? posterBitmaps.size() : -1);
            ShareEventFactory.createViewEvent("b_group_fgkv9fk9_mv", hashMap)
                    .setCid("c_sxr976a")
                    .send();
            if (shareListener == null || !(shareListener instanceof ShareDataListener)) {
                return;
            }
            ShareExtData shareExtData = new ShareExtData();
            shareExtData.shareId = AppSettingsLauncher.shareId;
            shareExtData.status = posterReady ? "1" : "0";
            ((ShareDataListener) shareListener).dispatchShareExtData(shareExtData);
        }
    }

    /**
     * Start of carousel loading and target of the retry callback. It returns without doing
     * anything when the sharing engine view is absent.
     */
    private void loadPosters() {
        if (sharingEngine == null) {
            return;
        }

        // Running this again on an already cleaned list gives the same list, so retries start from
        // the same URLs.
        posterImgUrls = getLimitedImgUrls();
        // With no usable URL, the emptied list makes onLoadFinished show the failure dialog.
        if (posterImgUrls.isEmpty()) {
            posterBitmaps.clear();
            onLoadFinished(false);
            return;
        }
        isNewPoster = true;
        String url = posterImgUrls.get(0);
        // Only the first URL picks the source, so the whole list is treated as local keys or as
        // remote URLs.
        boolean isShareKey = !TextUtils.isEmpty(url) && url.endsWith("_share_key");
        if (isShareKey) {
            loadLocalPosters();
        } else {
            loadRemotePosters();
        }
    }

    /**
     * Decodes each key's file from DisplayUtils.posterPathMap synchronously. Keys with no path or
     * no decodable bitmap are skipped, so order is kept but the gaps close up.
     */
    private void loadLocalPosters() {
        posterBitmaps.clear();
        for (String imgUrl : posterImgUrls) {
            String path = DisplayUtils.posterPathMap.get(imgUrl);
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            Bitmap bitmap = DisplayUtils.decodeBitmap(path);
            if (bitmap != null) {
                posterBitmaps.add(bitmap);
            }
        }
        // No filtering is needed here because only non-null bitmaps were added.
        onLoadFinished(false);
    }

    /**
     * Example: [" a ", "", " b "] gives [a, b], and seven usable URLs give the first five.
     */
    private List<String> getLimitedImgUrls() {
        List<String> validUrls = new ArrayList<>();
        if (posterImgUrls != null && !posterImgUrls.isEmpty()) {
            // Null and non-String entries fail the instanceof check and are dropped.
            for (Object urlObj : posterImgUrls) {
                if (urlObj instanceof String) {
                    String url = ((String) urlObj).trim();
                    if (!TextUtils.isEmpty(url)) {
                        validUrls.add(url);
                    }
                }
            }

            final int MAX_POSTERS = 5;
            if (validUrls.size() > MAX_POSTERS) {
                // subList returns a view backed by validUrls, which is local to this call.
                return validUrls.subList(0, MAX_POSTERS);
            }
        }
        return validUrls;
    }

    /**
     * One null slot per URL lets each callback write to its own index whatever order they finish
     * in. The AtomicInteger counts successes and failures alike, and the callback that brings it
     * to count calls onLoadFinished(true).
     */
    private void loadRemotePosters() {
        int count = posterImgUrls.size();
        AtomicInteger loadedCount = new AtomicInteger(0);
        posterBitmaps.clear();
        for (int i = 0; i < count; i++) {
            posterBitmaps.add(null);
        }

        for (int i = 0; i < count; i++) {
            final int index = i;
            Target callback = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // Stores the image at its URL's index so poster order follows URL order.
                    posterBitmaps.set(index, bitmap);
                    if (loadedCount.incrementAndGet() == count) {
                        onLoadFinished(true);
                    }
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    // A failure leaves the slot null for the later filter. It still counts, or the
                    // finish call would never be reached.
                    posterBitmaps.set(index, null);
                    if (loadedCount.incrementAndGet() == count) {
                        onLoadFinished(true);
                    }
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            };
            // Each request gets a RoundedCornersTransformation built with 12dp converted to
            // pixels, plus its own target as the callback.
            Picasso.k(getContext())
                    .d(posterImgUrls.get(i))
                    .a(new RoundedCornersTransformation(getContext(), DisplayUtils.dp2px(getContext(), 12), 0))
                    .a(callback);
        }
    }

    /**
     * shouldDecode is true only on the remote path, where failed slots are still null and must be
     * removed before the emptiness check.
     */
    private void onLoadFinished(boolean shouldDecode) {
        if (shouldDecode) {
            List<Bitmap> validBitmaps = new ArrayList<>();
            for (Bitmap b : posterBitmaps) {
                if (b != null) validBitmaps.add(b);
            }
            posterBitmaps.clear();
            posterBitmaps.addAll(validBitmaps);
        }
        // Empty after filtering means no poster loaded. The progress dialog is dismissed and the
        // retry dialog is shown instead of the pager.
        if (posterBitmaps.isEmpty()) {
            if (getActivity() != null) {
                ProgressDialogFragment.dismissProgress(getActivity().getSupportFragmentManager());
            }
            showLoadFailDialog();
        } else {
            reportShow();
            if (getActivity() != null) {
                ProgressDialogFragment.dismissProgress(getActivity().getSupportFragmentManager());
            }
            // Example: five URLs with three bitmaps shows the partial-failure toast, and the three
            // posters are still displayed.
            if (posterImgUrls.size() > posterBitmaps.size()) {
                ToastDialogFragment.showToast(getChildFragmentManager(), "部分海报加载失败");
            }
            // The path map is cleared only on success, so a retry after a full failure of local
            // posters can still look up the paths.
            DisplayUtils.posterPathMap.clear();
            showPosterPager();
        }
    }

    /**
     * Inflates the carousel into the poster area and connects adapter, snapping and indicators.
     * With one poster there is no snap helper or scroll listener, and the indicator row is hidden.
     */
    private void showPosterPager() {
        View posterContentView = LayoutInflater.from(getContext())
                .inflate(Paladin.trace(R.layout.share_poster_rv_layout), null);
        final RecyclerView recyclerView = posterContentView.findViewById(R.id.share_poster_recyclerview);
        final LinearLayout indicatorContainer = posterContentView.findViewById(R.id.poster_indicator_container);
        if (recyclerView == null || indicatorContainer == null) return;

        final int screenWidth = ViewUtils.getScreenWidthPixels(getContext());
        int itemWidth = screenWidth - DisplayUtils.dp2px(getContext(), 100);
        int totalPeekSpace = DisplayUtils.dp2px(getContext(), 64);
        // Example: on a 1080px screen with 300px and 192px from dp2px, the item is 780px and
        // 1-192/780≈0.75, which is raised to the 0.8 floor.
        float peekRatio = 1.0f - (totalPeekSpace * 1.0f / itemWidth);
        final float appliedPeekRatio = (peekRatio < 0.8f) ? 0.8f : peekRatio;
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // adapter
        posterAdapter = new PosterAdapter(getContext(), posterBitmaps, screenWidth, appliedPeekRatio, recyclerView);
        // A tapped item scrolls into view and becomes selected at once. onPositionReady resets the
        // indicators to the first dot.
        posterAdapter.listener = new PosterAdapter.ItemClickListener() {
            @Override
            public void onItemSelected(int position) {
                recyclerView.smoothScrollToPosition(position);
                posterAdapter.selectedPosition = position;
            }

            @Override
            public void onPositionReady(int position) {
                selectIndicator(indicatorContainer, 0);
            }
        };

        recyclerView.setAdapter(posterAdapter);
        // With clipping off, neighbouring posters and scaled items can draw beyond the padding and
        // the item bounds.
        recyclerView.setClipToPadding(false);
        recyclerView.setClipChildren(false);
        recyclerView.setItemAnimator(null);

        // snapHelper is created only in the other branch, and the scroll listener that uses it is
        // bound only there.
        if (posterBitmaps.size() == 1) {
            indicatorContainer.setVisibility(View.INVISIBLE);
        } else {
            snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);

            indicatorContainer.setVisibility(View.VISIBLE);
            buildIndicators(indicatorContainer);

            bindScrollListener(recyclerView, layoutManager, posterAdapter, indicatorContainer);
        }

        // The same container that renderPoster uses for the single poster.
        RelativeLayout contentView = sharingEngine.findViewById(R.id.share_poster_image);
        contentView.addView(posterContentView);
        posterContentView.setVisibility(View.VISIBLE);
        if (shareLayout != null) {
            shareLayout.setVisibility(View.VISIBLE);
        }
        // Sets the dimmed backdrop. Any exception from parsing or setting the colour is swallowed.
        try {
            if (shareBg != null) {
                shareBg.setBackgroundColor(Color.parseColor("#99000000"));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * onScrolled animates two dots by how far the snapped item is from the centre and rescales the
     * items. onScrollStateChanged commits the selection once scrolling stops.
     */
    private void bindScrollListener(RecyclerView recyclerView, LinearLayoutManager layoutManager,
                                    PosterAdapter adapter, LinearLayout indicatorContainer) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                View currentView = snapHelper.findSnapView(layoutManager);
                if (currentView == null) return;
                int currentPos = layoutManager.getPosition(currentView);
                if (currentPos == RecyclerView.NO_POSITION) return;
                int centerX = currentView.getLeft() + currentView.getWidth() / 2;
                int recyclerCenterX = rv.getWidth() / 2;
                int distanceToCenter = recyclerCenterX - centerX;
                // Example: a 600px item whose centre is 150px left of the list centre gives
                // 150/600=0.25. The current dot keeps 75% of its enlargement and the right
                // neighbour gets 25%.
                float distanceRatio = Math.abs(distanceToCenter * 1.0f / currentView.getWidth());
                float scrollProgress = Math.min(1.0f, distanceRatio);

                // A positive distance means the item has moved left, so the right neighbour is
                // growing. At either end there is no neighbour and the dots are left as they are.
                int nextPos = -1;
                if (distanceToCenter > 0 && currentPos < posterBitmaps.size() - 1) {
                    nextPos = currentPos + 1;
                } else if (distanceToCenter < 0 && currentPos > 0) {
                    nextPos = currentPos - 1;
                }
                if (nextPos != -1) {
                    updateIndicatorScroll(indicatorContainer, currentPos, nextPos, scrollProgress);
                }
                adapter.updateItemScales(layoutManager, rv);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                // The selection is committed only at rest, and only when it differs from the
                // adapter's current position.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View currentView = snapHelper.findSnapView(layoutManager);
                    if (currentView == null) return;
                    int newPos = layoutManager.getPosition(currentView);
                    if (newPos == RecyclerView.NO_POSITION) return;
                    if (adapter == null) return;
                    if (newPos != adapter.selectedPosition) {
                        selectIndicator(indicatorContainer, newPos);
                        adapter.selectedPosition = newPos;
                    }
                }
            }
        });
    }

    /**
     * Dots are 4dp high and 4dp wide, except the first, which is 15dp wide, with 2dp side margins.
     * This must run before any scaling call reads these fields.
     */
    private void buildIndicators(LinearLayout indicatorContainer) {
        if (getContext() == null) return;
        indicatorContainer.removeAllViews();
        indicatorMargin = DisplayUtils.dp2px(getContext(), 2);
        indicatorSmallSize = DisplayUtils.dp2px(getContext(), 4);
        indicatorLargeSize = DisplayUtils.dp2px(getContext(), 15);
        indicatorNormalColor = getResources().getColor(R.color.indicator_normal_color);
        indicatorSelectedColor = getResources().getColor(R.color.indicator_selected_color);
        for (int i = 0; i < posterBitmaps.size(); i++) {
            View dot = new View(getContext());
            // The first dot starts selected, matching onPositionReady's selection of position 0.
            int width = (i == 0) ? indicatorLargeSize : indicatorSmallSize;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, indicatorSmallSize);
            params.setMargins(indicatorMargin, 0, indicatorMargin, 0);
            dot.setLayoutParams(params);

            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setColor((i == 0) ? indicatorSelectedColor : indicatorNormalColor);
            shape.setCornerRadius(indicatorMargin);
            dot.setBackground(shape);

            indicatorContainer.addView(dot);
        }
    }

    /**
     * Rewrites every dot on each scroll frame: the current dot shrinks as progress grows, the
     * neighbour grows, and all others stay at minimum.
     */
    private void updateIndicatorScroll(LinearLayout indicatorContainer, int currentPos, int nextPos, float scrollProgress) {
        int count = indicatorContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View dot = indicatorContainer.getChildAt(i);
            if (dot == null) continue;
            if (i == currentPos) {
                scaleIndicator(dot, 1.0f - scrollProgress);
            } else if (i == nextPos) {
                scaleIndicator(dot, scrollProgress);
            } else {
                scaleIndicator(dot, 0.0f);
            }
        }
    }

    private void scaleIndicator(View indicator, float scale) {
        // Width goes linearly from small to large. Example: with small 12px and large 45px, a
        // scale of 0.5 gives 12+33*0.5=28.5, cut to 28.
        int width = (int) (indicatorSmallSize + (indicatorLargeSize - indicatorSmallSize) * scale);
        ViewGroup.LayoutParams params = indicator.getLayoutParams();
        params.width = width;
        params.height = indicatorSmallSize;
        indicator.setLayoutParams(params);

        // The colour uses the same ratio, so a half-grown dot is also halfway between the two
        // colours.
        int color = blendColor(indicatorNormalColor, indicatorSelectedColor, scale);

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(color);
        // The radius here is half the height, while buildIndicators used the margin. Both are 2dp
        // before pixel rounding.
        shape.setCornerRadius(indicatorSmallSize / 2f);
        indicator.setBackground(shape);
    }

    /**
     * Sets the chosen dot to full width and colour and every other dot to the minimum, with no
     * blending.
     */
    private void selectIndicator(LinearLayout indicatorContainer, int newPos) {
        if (indicatorContainer == null) return;
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
            View dot = indicatorContainer.getChildAt(i);
            scaleIndicator(dot, i == newPos ? 1.0f : 0.0f);
        }
    }

    /**
     * Mixes each channel, alpha included, in a straight line. Example: red 0 to 200 at ratio 0.25
     * gives 0*0.75+200*0.25=50. Callers pass ratios within 0 to 1, so every channel stays within 0
     * to 255.
     */
    private int blendColor(int colorFrom, int colorTo, float ratio) {
        float inverseRatio = 1.0f - ratio;
        int a = (int) (Color.alpha(colorFrom) * inverseRatio + Color.alpha(colorTo) * ratio);
        int r = (int) (Color.red(colorFrom) * inverseRatio + Color.red(colorTo) * ratio);
        int g = (int) (Color.green(colorFrom) * inverseRatio + Color.green(colorTo) * ratio);
        int b = (int) (Color.blue(colorFrom) * inverseRatio + Color.blue(colorTo) * ratio);
        return Color.argb(a, r, g, b);
    }

    /**
     * The retry callback calls loadPosters again. onDenied reports a FAILED selection to a
     * ShareDataListener and finishes the activity, unless it is already finishing.
     */
    private void showLoadFailDialog() {
        final Activity activity = getActivity();
        if (activity == null || activity.getFragmentManager() == null) {
            return;
        }
        PermissionDialogFragment permissionDialogFragment = new PermissionDialogFragment();
        permissionDialogFragment.boldEnabled = true;
        permissionDialogFragment.setTexts("加载失败，请刷新重试", "退出", "刷新重试");
        permissionDialogFragment.retryCallback = () -> PosterDialog.this.loadPosters();
        permissionDialogFragment.listener = new PermissionDialogFragment.PermissionListener() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {
                if (activity.isFinishing()) {
                    return;
                }
                if (shareListener != null && shareListener instanceof ShareDataListener) {
                    SelectShareData selectShareData = new SelectShareData();
                    selectShareData.status = OnShareListener.ShareStatus.FAILED;
                    ((ShareDataListener) shareListener).dispatchSelectShareData(selectShareData);
                }
                activity.finish();
            }
        };
        permissionDialogFragment.show(activity.getFragmentManager(), "posterLoadFail");
    }

    private void setLogo(@Nullable Bitmap logo) {
        this.logo = logo;
    }

    private Bitmap getPosterBitmap() {
        return posterBitmap;
    }

    private ShareBaseBean getBaseBean() {
        return baseBean;
    }

    private boolean isNewPoster() {
        return isNewPoster;
    }

    /**
     * Returns the adapter's selected index in carousel mode and -999 otherwise.
     */
    private int getCurrentPosition() {
        if (isNewPoster && posterAdapter != null) {
            return posterAdapter.selectedPosition;
        } else {
            return -999;
        }
    }

    /**
     * Null when no posters loaded or there is no adapter. Otherwise it is the bitmap at the
     * adapter's selection, which must lie inside the list.
     */
    public final Bitmap getCurrentBitmap() {
        if (posterBitmaps != null && !posterBitmaps.isEmpty()) {
            return (posterAdapter != null && posterAdapter.selectedPosition >= 0) ?
                    posterBitmaps.get(posterAdapter.selectedPosition) : null;
        }
        return null;
    }

    /**
     * Template steps run in order: inflate, set the image from the logo field (which may be null),
     * bind config, QR flag and share id, then draw to a bitmap.
     */
    private void renderPoster(@NonNull PosterConfig posterConfig, boolean addQrCode) {
        posterRenderer.inflateTemplate(getContext(), posterConfig);
        posterRenderer.setPosterImage(logo, posterConfig);
        posterRenderer.bindPosterData(posterConfig, addQrCode, transformShareId);
        posterBitmap = posterRenderer.createPosterBitmap();
        // Without a bitmap or an engine view nothing is added, and the poster area stays empty.
        if (posterBitmap == null || sharingEngine == null) {
            return;
        }
        // 默认边距
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Default margins: 8dp at the bottom and 31dp on both sides, with no top margin.
        layoutParams.bottomMargin = DisplayUtils.dp2px(getContext(), 8);
        layoutParams.leftMargin = DisplayUtils.dp2px(getContext(), 31);
        layoutParams.rightMargin = DisplayUtils.dp2px(getContext(), 31);
        ImageView imageView = new ImageView(getContext());
        imageView.setImageBitmap(posterBitmap);
        imageView.setClickable(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        RelativeLayout contentView = sharingEngine.findViewById(R.id.share_poster_image);
        // 处理自定义海报和直出海报满屏的样式
        if (posterConfig != null) {
            // Custom and direct posters get 50dp on every side and are centred in the parent, and
            // the container is stretched to full height.
            if (posterConfig.isCustomPoster() || posterConfig.isDirectPoster()) {
                layoutParams.topMargin = DisplayUtils.dp2px(getContext(), 50);
                layoutParams.bottomMargin = DisplayUtils.dp2px(getContext(), 50);
                layoutParams.leftMargin = DisplayUtils.dp2px(getContext(), 50);
                layoutParams.rightMargin = DisplayUtils.dp2px(getContext(), 50);
                // 把居中的对齐方式改为layout_centerInParent
                layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                RelativeLayout.LayoutParams contentViewLayoutParams = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
                contentViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                contentView.setLayoutParams(contentViewLayoutParams);
            }
        }
        contentView.addView(imageView, layoutParams);
    }

    private void setPosterReady(boolean posterReady) {
        this.posterReady = posterReady;
    }

    /**
     * Hides the loading view only when both loading views exist and it is visible. loadingLayout
     * itself is not changed.
     */
    private void hideLoading() {
        if (loadingView != null && loadingLayout != null && loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
    }
}
