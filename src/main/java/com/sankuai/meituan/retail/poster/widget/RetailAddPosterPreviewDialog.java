/*
 * Full-screen dialog that previews one poster image placed at a scaled spot inside a frame. If
 * newInstance got a non-empty poster string, onCreateView reads it back from the arguments and
 * loads it directly as an image URL. Otherwise the dialog shows progress, fetches a URL list from
 * DecorationRepository off the main thread and shows the first entry. Both routes end in
 * updatePosterViews, which is posted to the preview container so the container's height can size
 * the image. Request subscriptions go into a CompositeSubscription created with the view and
 * unsubscribed in onDestroy.
 */
package com.sankuai.meituan.retail.poster.widget;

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
import com.sankuai.meituan.retail.constant.DecorationRepository;
import com.sankuai.wme.baseui.fragment.BaseDialogFragment;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RetailAddPosterPreviewDialog extends BaseDialogFragment {

    @BindView(R.id.poster_container)
    public ImageView mPosterImageView;
    @BindView(R.id.close_dialog)
    public ImageView mCloseDialog;
    @BindView(R.id.preview_container)
    public View mPreviewContainer;


    public static final String TAG = "AddPosterPreviewDialog";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null or empty means no preset poster; hasPosterInfo checks this to choose between direct
     * loading and fetching.
     */
    @Nullable
    public String posterInfo;
    /**
     * Created in onCreateView before any request is added to it, and null until then, hence the
     * null check in onDestroy.
     */
    @Nullable
    public CompositeSubscription subscriptions;

    static {
        Paladin.record(-4090409667613480740L);
    }

    /**
     * The poster string goes into the arguments only when it is non-empty, so null and empty input
     * both make the dialog fetch poster URLs instead.
     */
    public static RetailAddPosterPreviewDialog newInstance(@Nullable String posterInfo) {
        // When PatchProxy.isSupport reports a redirect, the call is handed to accessDispatch and
        // the body below is skipped; the same guard opens most methods in this class.
        if (PatchProxy.isSupport(new Object[]{posterInfo}, null, changeQuickRedirect, true, "eca25b7920011dec2c6a499cfe7e13a5", 4611686018427387904L)) {
            return (RetailAddPosterPreviewDialog) PatchProxy.accessDispatch(new Object[]{posterInfo}, null, changeQuickRedirect, true, "eca25b7920011dec2c6a499cfe7e13a5");
        }
        RetailAddPosterPreviewDialog dialog = new RetailAddPosterPreviewDialog();
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(posterInfo)) {
            bundle.putString("key_poster_info", posterInfo);
        }
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Theme_AppCompat_NoActionBar);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(Paladin.trace(R.layout.retail_activity_add_poster_preview), container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.retail_shop_half_transparent)));

        // Binding must happen before the branches below, because both paths end up using the bound
        // image and container views.
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("key_poster_info")) {
                posterInfo = bundle.getString("key_poster_info");
            }
        }

        // Must exist before onItemClick runs, since that method adds its request subscription to
        // this set.
        subscriptions = new CompositeSubscription();

        if (hasPosterInfo()) {
            postPosterList(null);
        } else {
            onItemClick();
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a pending poster request from delivering onNext or onError after the
        // dialog is destroyed.
        if (null != subscriptions) {
            subscriptions.unsubscribe();
        }
    }

    @OnClick(R.id.close_dialog)
    public void closeDialog() {
        dismiss();
    }

    private void postPosterList(@Nullable List<String> posterUrlMessages) {
        if (PatchProxy.isSupport(new Object[]{posterUrlMessages}, this, changeQuickRedirect, false, "c32a1195da51f819669ae64f198163d8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{posterUrlMessages}, this, changeQuickRedirect, false, "c32a1195da51f819669ae64f198163d8");
            return;
        }
        // Deferring through post runs the update on the UI thread after the container is attached,
        // so its getHeight is normally measured by then; on the preset-poster path the list is
        // null.
        mPreviewContainer.post(() -> updatePosterViews(posterUrlMessages));
    }


    private void onItemClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a1c030eff36a9d60b5c0a794e46fb13", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a1c030eff36a9d60b5c0a794e46fb13");
            return;
        }

        // Progress is shown here and hidden by doOnTerminate, which fires after both completion
        // and error.
        showProgress(R.string.retail_loading);
        Subscription subscription = DecorationRepository.queryPosterPicUrls()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // 请求结束后消失掉弹窗
                .doOnTerminate(() -> dismissProgress())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "184cab8da82b413f82a88e5ff645a1a1", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "184cab8da82b413f82a88e5ff645a1a1");
                            return;
                        }
                        // On failure the user sees a network-error toast and the dialog stays open
                        // without an image.
                        ToastUtils2.showToastRes(R.string.retail_net_error);
                        AppLogger.logThrowableWithTag(e);
                    }

                    @Override
                    public void onNext(List<String> posterUrlMessages) {
                        // Each emitted list goes through handleResult and refreshPosterList into
                        // postPosterList, and so reaches updatePosterViews on the UI thread.
                        handleResult(posterUrlMessages);
                    }

                    private void handleResult(List<String> posterUrlMessages) {
                        if (PatchProxy.isSupport(new Object[]{posterUrlMessages}, this, changeQuickRedirect, false, "e93432581539e5c6323d51e2dd945849", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{posterUrlMessages}, this, changeQuickRedirect, false, "e93432581539e5c6323d51e2dd945849");
                            return;
                        }

                        refreshPosterList(posterUrlMessages);
                    }
                });
        subscriptions.add(subscription);
    }


    /**
     * poster列表赋值
     */
    private void refreshPosterList(List<String> posterUrlMessages) {
        postPosterList(posterUrlMessages);
    }

    /**
     * 更新控件
     */
    private void updatePosterViews(@Nullable List<String> posterUrlMessages) {
        if (PatchProxy.isSupport(new Object[]{posterUrlMessages}, this, changeQuickRedirect, false, "f32f458668e71bfbcefead4fdbc93da5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{posterUrlMessages}, this, changeQuickRedirect, false, "f32f458668e71bfbcefead4fdbc93da5");
            return;
        }

        // With a preset poster the count is forced to 1, so only the fetch path with a null or
        // empty list shows the no-poster toast and dismisses.
        int posterInfoSize = posterUrlMessages == null ? 0 : posterUrlMessages.size();
        if ((hasPosterInfo() ? 1 : posterInfoSize) == 0) {
            ToastUtils2.showToastRes(R.string.retail_no_can_show_posters);
            dismiss();
        }

        // Positions come from a reference layout 1334 units high, scaled by the container height:
        // a 2668 px container gives scale 2, so top 791, left 440, height 320 and width 1194 px,
        // each truncated by the int cast.
        float scale = mPreviewContainer.getHeight() / 1334f;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mPosterImageView.getLayoutParams();
        params.topMargin = (int) (scale * 395.5);
        params.leftMargin = (int) (220 * scale);
        params.height = (int) (160 * scale);
        params.width = (int) (597 * scale);
        mPosterImageView.setLayoutParams(params);

        if (hasPosterInfo()) {
            String url = posterInfo;

            if (!TextUtils.isEmpty(url)) {
                // The preset poster is loaded with a rounded center crop, no animation and disk
                // caching off, which is set on the builder and again on the request.
                ImageConfig.ImageRequestBuilder builder = ImageLoaderConfig.createConfig();
                builder.context = getContext();
                builder.animate = false;
                builder.diskCache = false;
                ImageConfig.ImageRequestBuilder request = builder
                        .transforms(new BitmapTransformation[]{new RoundAndCenterCropTransform()})
                        .load(url);
                request.diskCache = false;

                request.into(mPosterImageView);
            }

        } else {
            if (!CollectionUtil.isEmpty(posterUrlMessages)) {
                ImageConfig.ImageRequestBuilder builder = ImageLoaderConfig.createConfig();
                builder.context = getContext();
                // Only the first URL in the list is shown; a null first entry is loaded as an
                // empty string.
                ImageConfig.ImageRequestBuilder request = builder
                        .load(posterUrlMessages != null && posterUrlMessages.get(0) != null ? posterUrlMessages.get(0) : "")
                        .transforms(new BitmapTransformation[]{new RoundAndCenterCropTransform()});
                request.fadeIn = true;

                request.into(mPosterImageView);
            }
        }
    }

    /**
     * True only for a non-null, non-empty posterInfo. It is read in onCreateView and again in
     * updatePosterViews, and both read the value stored from the arguments.
     */
    private boolean hasPosterInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea28b61c09d8886aae024bbcb3824114", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea28b61c09d8886aae024bbcb3824114");
        }
        return !TextUtils.isEmpty(posterInfo);
    }

}
