/*
 * Full-screen dialog fragment that previews a poster image placed at fixed proportions inside a
 * preview frame. A poster URL passed to newInstance is kept in the arguments and shown directly.
 * Otherwise onCreateView shows a progress, queries poster URLs on an IO thread, and
 * PosterUrlsObserver feeds the result back through dispatchPosters. showPosters defers rendering
 * so the container has a height, and renderPosters scales the image's margins and size to that
 * height. Every query subscription is collected in one CompositeSubscription, which onDestroy
 * unsubscribes.
 */
package com.sankuai.meituan.retail.health.poster.widget;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.health.constant.ShopDecorationRepository;
import com.sankuai.wme.baseui.fragment.BaseDialogFragment;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RetailAddPosterPreviewDialog extends BaseDialogFragment {

    public static final String TAG = "AddPosterPreviewDialog";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Poster image URL read from the arguments; when non-empty, the dialog skips the network
     * query.
     */
    @Nullable
    public String posterInfo;
    @BindView(R.id.poster_container)
    public ImageView mPosterImageView;
    @BindView(R.id.preview_container)
    public View mPreviewContainer;
    @BindView(R.id.close_dialog)
    public ImageView mCloseDialog;
    /**
     * Created in onCreateView; stays null if the view was never created, hence the check in
     * onDestroy.
     */
    @Nullable
    public CompositeSubscription subscriptions;

    static {
        Paladin.record(-873187502858438737L);
    }

    // lets the subscription observer reach showPosters
    public static void dispatchPosters(RetailAddPosterPreviewDialog dialog, List list) {
        dialog.showPosters(list);
    }

    /**
     * Stores posterInfo in the arguments under key_poster_info, leaving it out when null or empty
     * so that onCreateView falls back to querying URLs. When PatchProxy reports a registered
     * redirect, that redirect supplies the instance instead.
     */
    public static RetailAddPosterPreviewDialog newInstance(@Nullable String posterInfo) {
        Object[] objArr = {posterInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "973d6f5dba3bf2fe1f4dfb9d1e4d6e06", 4611686018427387904L)) {
            return (RetailAddPosterPreviewDialog) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "973d6f5dba3bf2fe1f4dfb9d1e4d6e06");
        }
        RetailAddPosterPreviewDialog fragment = new RetailAddPosterPreviewDialog();
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(posterInfo)) {
            bundle.putString("key_poster_info", posterInfo);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 调整dialog的theme
        setStyle(STYLE_NORMAL, R.style.Theme_AppCompat_NoActionBar);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(Paladin.trace(R.layout.retail_health_activity_add_poster_preview), container, false);
        // Tints the window behind the preview with a half-transparent colour in place of the
        // default dialog background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.retail_shop_half_transparent)));
        // Binding has to come before any use of mPreviewContainer or mPosterImageView, both of
        // which renderPosters reads.
        ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        // posterInfo is read back from the arguments each time the view is created, so it survives
        // recreation of the fragment.
        if (arguments != null && arguments.containsKey("key_poster_info")) {
            posterInfo = arguments.getString("key_poster_info");
        }
        subscriptions = new CompositeSubscription();
        // With a poster URL there is nothing to fetch, so rendering starts at once with a null
        // list and renderPosters uses posterInfo instead.
        if (getPageName()) {
            showPosters(null);
        } else {
            showProgress(R.string.retail_loading);
            // The query runs on Schedulers.io and delivers on the main thread because the observer
            // touches views. doOnTerminate clears the progress on success and on error alike.
            Subscription subscribe = ShopDecorationRepository.queryPosterImageUrls()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate(new DoOnTerminateAction(this))
                    .subscribe(new PosterUrlsObserver(this));
            subscriptions.add(subscribe);
        }
        return view;
    }

    @OnClick(R.id.close_dialog)
    public void closeDialog() {
        dismiss();
    }

    /**
     * Defers renderPosters through the container's message queue so it runs after the current
     * setup instead of inside onCreateView, where the container's height would still be 0.
     */
    private void showPosters(@Nullable List<String> posters) {
        mPreviewContainer.post(() -> renderPosters(posters));
    }

    /**
     * Repeats the URL query with the same threading and progress handling as onCreateView. It
     * needs subscriptions, so it can only run after onCreateView has created them.
     */
    private void onItemClick() {
        showProgress(R.string.retail_loading);
        Subscription subscribe = ShopDecorationRepository.queryPosterImageUrls()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new DoOnTerminateAction(this))
                .subscribe(new PosterUrlsObserver(this));
        subscriptions.add(subscribe);
    }

    private void renderPosters(@Nullable List<String> posters) {
        // A null list counts as zero posters.
        int size = posters == null ? 0 : posters.size();
        // With posterInfo set, the count is treated as 1, so only the queried path can reach the
        // no-posters toast. Example: without posterInfo, an empty list gives 0, so the toast
        // appears and dismiss is called.
        if ((getPageName() ? 1 : size) == 0) {
            ToastUtils2.showToastRes(R.string.retail_no_can_show_posters);
            dismiss();
        }
        // Positions are given against a design frame 1334 units high and scaled by the container's
        // real height. Example: a 2001-pixel container gives scale 1.5, so the image sits 593
        // pixels down (395.5 × 1.5 truncated) and 330 in, sized 895 × 240.
        float scale = mPreviewContainer.getHeight() / 1334f;
        // The cast assumes the image's parent in the layout is a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mPosterImageView.getLayoutParams();
        layoutParams.topMargin = (int) (395.5 * scale);
        layoutParams.leftMargin = (int) (220 * scale);
        layoutParams.height = (int) (160 * scale);
        layoutParams.width = (int) (597 * scale);
        mPosterImageView.setLayoutParams(layoutParams);
        // A single supplied poster is loaded with memory and disk caching turned off, so each open
        // fetches it afresh.
        if (getPageName()) {
            if (!TextUtils.isEmpty(posterInfo)) {
                ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
                builder.host = this;
                builder.cacheOnDisk = false;
                builder.cacheInMemory = false;
                ImageConfig.Builder request = builder.transform(new BitmapTransformation[]{new RoundAndCenterCropTransform()})
                        .load(posterInfo);
                request.cacheInMemory = false;
                request.into(mPosterImageView);
            }
        } else {
            // Queried path: only the first URL is shown, rounded and center-cropped with a
            // fade-in.
            if (!CollectionUtil.isEmpty(posters)) {
                ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
                builder.host = this;
                // A null first entry is replaced by an empty string rather than passed to load.
                ImageConfig.Builder request = builder.load(posters != null && posters.get(0) != null ? posters.get(0) : "")
                        .transform(new BitmapTransformation[]{new RoundAndCenterCropTransform()});
                request.fadeIn = true;
                request.into(mPosterImageView);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a pending query from calling back into a destroyed dialog.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    /**
     * True when a poster URL was supplied; onCreateView and renderPosters use it to choose between
     * direct display and the network query.
     */
    private boolean getPageName() {
        return !TextUtils.isEmpty(posterInfo);
    }
}
