/*
 * Previews a locally chosen signboard image inside a shop card, and on submit uploads it and adds
 * it as a signboard. onCreateView reads the file path, template id and need-buy flag from the
 * arguments. It then fills in the shop name and logo, the signboard image, and a poster preview
 * handled by AddSignboardPreviewDialog$1. Submitting runs a chain: an optional size check, an
 * upload with progress shown, AddSignboardPreviewDialog$2 passing the uploaded src to
 * submitSignboard, a theme conflict check, and finally AddSignboardPreviewDialog$3 sending the add
 * request.
 */
package com.sankuai.wme.decoration.signboard.add.online;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.fragment.BaseDialogFragment;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.common.ImageUploadHelper;
import com.sankuai.wme.decoration.shoptheme.tools.ThemeConflictChecker;
import com.sankuai.wme.decoration.signboard.add.online.model.SignboardService;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.imageloader.RoundedCornerTransformation;
import com.sankuai.wme.monitor.FragmentMonitor;
import com.sankuai.wme.utils.RequestTagUtils;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.io.File;

public class AddSignboardPreviewDialog extends BaseDialogFragment {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * These argument keys are written by newInstance and read back in onCreateView.
     */
    private static final String SIGNBOARD_URL_KEY = "signboard_url";
    private static final String TEMPLATE_ID_KEY = "template_id";
    private static final String IS_NEED_BUY_KEY = "is_need_buy";
    private static final String TAG = "AddSignboardPreviewDialog";

    /**
     * All view fields are bound by ButterKnife in onCreateView.
     */
    @BindView(R.id.iv_abandoned_signboard_preview_view)
    public ImageView mSignboardPreview;

    @BindView(R.id.tv_poi_name)
    public TextView mPoiName;

    @BindView(R.id.iv_poi_icon)
    public ImageView mPoiIcon;

    /**
     * It is shown or hidden later by AddSignboardPreviewDialog$1, depending on the poster reply.
     */
    @BindView(R.id.iv_poster_preview)
    public ImageView mPosterPreview;

    /**
     * It receives the no-poster background from AddSignboardPreviewDialog$1 when the reply has no
     * poster or the request fails.
     */
    @BindView(R.id.iv_signboard_preview_container)
    public ImageView mPreviewContainer;

    @BindView(R.id.tv_close)
    public TextView mClose;

    /**
     * It is hidden when needBuy is true, and then this dialog offers no way to submit.
     */
    @BindView(R.id.tv_submit)
    public TextView mSubmit;

    /**
     * Holds a local file path. That path is loaded as the preview and uploaded on submit.
     */
    private String signboardUrl;

    /**
     * Sent with the uploaded url in the add request; AddSignboardPreviewDialog$3 reads it through
     * getTemplateId.
     */
    private long templateId;

    private boolean needBuy;

    static {
        PaladinResolver.register("70e30b6500bab52f49acd77cd13e296d");
    }

    // Lets the callback classes read the template id.
    public static long getTemplateId(AddSignboardPreviewDialog dialog) {
        return dialog.templateId;
    }

    // Lets the upload callback hand the uploaded image over for submission.
    public static void submitSignboard(AddSignboardPreviewDialog dialog, String imageUrl) {
        dialog.submitSignboard(imageUrl);
    }

    /**
     * The three values go into the fragment arguments, so they are restored with the fragment
     * instead of living only in fields set from outside.
     */
    public static AddSignboardPreviewDialog newInstance(String filePath, long templateId, boolean needBuy) {
        // When PatchProxy reports a replacement, the instance it returns is used and no arguments
        // are built here.
        if (PatchProxy.isSupport(new Object[]{filePath, new Long(templateId), new Byte(needBuy ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, "a0791ff755f0baa99fe3230f8a5f815c", 4611686018427387904L)) { return (AddSignboardPreviewDialog) PatchProxy.accessDispatch(new Object[]{filePath, new Long(templateId), new Byte(needBuy ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, "a0791ff755f0baa99fe3230f8a5f815c"); }
        AddSignboardPreviewDialog instance = new AddSignboardPreviewDialog();
        Bundle args = new Bundle();
        args.putString(SIGNBOARD_URL_KEY, filePath);
        args.putLong(TEMPLATE_ID_KEY, templateId);
        args.putBoolean(IS_NEED_BUY_KEY, needBuy);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, quickRedirect, false, "c69cb25ec89ed52562c139c6e6964d75", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, quickRedirect, false, "c69cb25ec89ed52562c139c6e6964d75");
            return;
        }
        super.onCreate(savedInstanceState);
        // 0 is DialogFragment.STYLE_NORMAL, so the standard frame is kept and only the
        // no-action-bar theme is applied.
        setStyle(0, R.style.Theme_AppCompat_NoActionBar);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, "3c56af1e721f3af49b27a3e4b49e65c7", 4611686018427387904L)) { return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, "3c56af1e721f3af49b27a3e4b49e65c7"); }
        View view = inflater.inflate(PaladinResolver.resolve(R.layout.main_signboard_add_preview), container, false);
        // Binding happens before the arguments are read, because updatePreview writes to the bound
        // views.
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        // Without arguments the dialog dismisses itself and returns no view, so updatePreview
        // never runs.
        if (bundle == null) {
            dismiss();
            return null;
        }
        signboardUrl = bundle.getString(SIGNBOARD_URL_KEY);
        // A missing key reads as 0 for templateId and as false for needBuy.
        templateId = bundle.getLong(TEMPLATE_ID_KEY);
        needBuy = bundle.getBoolean(IS_NEED_BUY_KEY);
        updatePreview();
        return view;
    }

    private void updatePreview() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                "014a92689fc13e542d54b3141cf633b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "014a92689fc13e542d54b3141cf633b4");
            return;
        }
        // With no shop info only the shop name and logo are skipped. The submit visibility, the
        // signboard image and the poster request still run.
        PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
        if (poiInfo != null) {
            mPoiName.setText(poiInfo.poiName);
            ImageLoader2.builder().load(poiInfo.logo)
                    .with(this)
                    .transform(new BitmapTransformation[]{new RoundedCornerTransformation()})
                    .into(mPoiIcon);
        }
        if (needBuy) {
            mSubmit.setVisibility(View.GONE);
        } else {
            mSubmit.setVisibility(View.VISIBLE);
        }
        // Both the disk and memory caches are turned off for this load, so the image is read from
        // signboardUrl every time.
        ImageLoader2.builder().with(this)
                .useDiskCache(false)
                .useMemoryCache(false)
                .load(signboardUrl)
                .into(mSignboardPreview);
        // The request runs asynchronously. Its reply reaches AddSignboardPreviewDialog$1, which
        // may change mPosterPreview and mPreviewContainer after this method has returned.
        loadPosterPreview();
    }

    private void loadPosterPreview() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                "569cba54e535ba92eb8b2734a1ed5e9d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "569cba54e535ba92eb8b2734a1ed5e9d");
            return;
        }

        WMNetwork.request(WMNetwork
                        .getService(SignboardService.class)
                        .getPreviewSignboardPoster(),
                new AddSignboardPreviewDialog$1(this)
                , RequestTagUtils.tagOf(this));
    }

    @OnClick(R.id.tv_close)
    public void close() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                "76f0300202844de0188d7ee16a0c2f37", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "76f0300202844de0188d7ee16a0c2f37");
            return;
        }
        dismiss();
    }

    @OnClick(R.id.tv_submit)
    public void submit() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                "c8bea2479fd5e766f92d5d4db1b320d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "c8bea2479fd5e766f92d5d4db1b320d1");
            return;
        }

        // Submitting always starts with the upload, because the add request needs the uploaded src
        // rather than the local path.
        uploadSignboardImage(signboardUrl);

    }

    private void uploadSignboardImage(String filePath) {
        if (PatchProxy.isSupport(new Object[]{filePath}, this, quickRedirect, false,
                "282194a3f23bf0030bb65d91444064e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{filePath}, this, quickRedirect, false,
                    "282194a3f23bf0030bb65d91444064e7");
            return;
        }
        try {
            // Progress is shown before the size check, so every exit below closes it: the failed
            // check, the catch block, or either callback in AddSignboardPreviewDialog$2.
            showProgress(R.string.loading);
            File file = new File(filePath);

            // The signboard image must be 750x288 when the check is enabled
            if (AppContext.isImageCheckEnabled() && !ImageUploadHelper.checkImageSize(file, 750, 288)) {
                ToastUtils2.show(R.string.wrong_signboard_image);
                LogUtils.log(TAG, TextFormatUtils.getString(R.string.wrong_signboard_image), new Object[0]);
                dismissProgress();
            } else {
                // The upload runs asynchronously, and this method returns while the progress is
                // still visible.
                ImageUploadHelper.upload(TAG, new File(filePath), String.valueOf(864000), new AddSignboardPreviewDialog$2(this));
            }
        } catch (Exception e) {
            // Any exception, such as a NullPointerException from new File with a null path, closes
            // the progress and is reported through FragmentMonitor instead of propagating.
            dismissProgress();
            FragmentMonitor.getInstance().report(e, getClass().getName());
        }
    }

    private void submitSignboard(final String imageUrl) {
        if (PatchProxy.isSupport(new Object[]{imageUrl}, this, quickRedirect, false,
                "e2cfa3631e231c268e07d3c90a239676", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{imageUrl}, this, quickRedirect, false,
                    "e2cfa3631e231c268e07d3c90a239676");
            return;
        }
        FragmentActivity activity = getActivity();
        // Only a BaseActivity host can run the theme check. With any other host nothing is
        // submitted and no message is shown.
        if (activity instanceof BaseActivity) {
            // AddSignboardPreviewDialog$3 holds imageUrl until the checker calls its proceed
            // method.
            ThemeConflictChecker.checkThemeConflict((BaseActivity) activity, false, new AddSignboardPreviewDialog$3(this, imageUrl));
        }
    }
}
