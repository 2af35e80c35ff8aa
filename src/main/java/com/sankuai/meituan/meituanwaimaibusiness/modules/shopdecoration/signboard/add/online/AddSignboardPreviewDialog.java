/*
 * Dialog fragment that previews a signboard image beside the shop's name and logo, and can upload
 * that image and register it as a signboard. newInstance stores the image path, template id and
 * needBuy flag in the arguments, and onCreateView reads them back before binding views and
 * starting the poster-preview request. Submit goes through uploadSignboardImage, then the upload
 * callback, then doAddSignboard and addSignboard, whose reply and cleanup are handled by the $4
 * and $3 classes. Network requests are tagged with NetworkTagUtils.getTag(this).
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.ShopDecorationService;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online.model.SignboardService;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.baseui.fragment.BaseDialogFragment;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.common.ImageUploadHelper;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.imageloader.ImageTransformation;
import com.sankuai.wme.monitor.FragmentMonitor;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.NetworkTagUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.io.File;

public class AddSignboardPreviewDialog extends BaseDialogFragment {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The three argument keys are shared by newInstance and onCreateView; changing one side only
     * would make onCreateView read default values.
     */
    private static final String signboardUrlKey = "signboard_url";
    private static final String templateIdKey = "template_id";
    private static final String needBuyKey = "is_need_buy";
    private static final String logTag = "AddSignboardPreviewDialog";
    @BindView(R.id.shoot_step_desc)
    public TextView mClose;
    @BindView(R.id.shoot_zoom_out)
    public ImageView mPoiIcon;
    @BindView(R.id.view_cover)
    public TextView mPoiName;
    @BindView(R.id.shoot_camera_preview)
    public TextView mSubmit;
    @BindView(R.id.shoot_video_big_container)
    public ImageView mSignboardPreview;
    @BindView(R.id.tv_pay_des)
    public ImageView mPreviewContainer;
    /**
     * Written by the poster-preview callback, which checks it for null before changing its
     * visibility.
     */
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.ll_acc_login)
    public ImageView mPosterPreview;
    /**
     * Read from the arguments, then sent with the uploaded image's string in addSignBoard.
     */
    private long templateId;
    /**
     * Used both as the image loader's source for mSignboardPreview and as a File path for the
     * upload.
     */
    private String signboardUrl;
    /**
     * True hides the submit button, so the upload path cannot be started from this dialog.
     */
    private boolean needBuy;

    public AddSignboardPreviewDialog() {
        // The constructor only runs a patch dispatch when one is present; arguments are attached
        // in newInstance.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ee9516213c83d12ed794208de9d8c489", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ee9516213c83d12ed794208de9d8c489", new Class[0], Void.TYPE);
        }
    }

    // Entry point for the upload callback once the image has been uploaded
    public static void doAddSignboard(AddSignboardPreviewDialog dialog, String str) {
        // Static so that AddSignboardPreviewDialog$2, a separate class, can reach the private
        // addSignboard.
        dialog.addSignboard(str);
    }

    public static AddSignboardPreviewDialog newInstance(String str, long j, boolean z) {
        AddSignboardPreviewDialog addSignboardPreviewDialog;
        // The boolean is passed to the patch dispatch as a Byte of 1 or 0.
        if (PatchProxy.isSupport(new Object[]{str, new Long(j), new Byte(z ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "d814af88f2e2db750e377005a2158840", 4611686018427387904L, new Class[]{String.class, Long.TYPE, Boolean.TYPE}, AddSignboardPreviewDialog.class)) {
            addSignboardPreviewDialog = (AddSignboardPreviewDialog) PatchProxy.accessDispatch(new Object[]{str, new Long(j), new Byte(z ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "d814af88f2e2db750e377005a2158840", new Class[]{String.class, Long.TYPE, Boolean.TYPE}, AddSignboardPreviewDialog.class);
        } else {
            addSignboardPreviewDialog = new AddSignboardPreviewDialog();
            Bundle bundle = new Bundle();
            bundle.putString(signboardUrlKey, str);
            bundle.putLong(templateIdKey, j);
            bundle.putBoolean(needBuyKey, z);
            // State goes through the arguments Bundle rather than constructor parameters, so the
            // fragment can be rebuilt from it; for example, ("/sdcard/s.jpg", 12, false) is read
            // back in onCreateView as signboardUrl, templateId 12 and needBuy false.
            addSignboardPreviewDialog.setArguments(bundle);
        }
        return addSignboardPreviewDialog;
    }

    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect, false, "2ef9eff1c9a0e523ff7d27c1540e764a", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect, false, "2ef9eff1c9a0e523ff7d27c1540e764a", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL, and the no-action-bar theme is applied on top of
        // it.
        setStyle(0, com.sankuai.meituan.meituanwaimaibusiness.R.style.Theme_AppCompat_NoActionBar);
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, "e4b2fbbb7b352400e2bcd95d01099f1d", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, "e4b2fbbb7b352400e2bcd95d01099f1d", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View inflate = layoutInflater.inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.main_signboard_add_preview, viewGroup, false);
        // Binding comes before bindPreview because bindPreview writes to the @BindView fields.
        ButterKnife.bind(this, inflate);
        Bundle arguments = getArguments();
        // Without arguments the dialog dismisses itself and returns no view, so no field is read
        // or bound.
        if (arguments == null) {
            dismiss();
            return null;
        }
        // Missing keys give Bundle defaults: a null path, templateId 0 and needBuy false.
        this.signboardUrl = arguments.getString(signboardUrlKey);
        this.templateId = arguments.getLong(templateIdKey);
        this.needBuy = arguments.getBoolean(needBuyKey);
        bindPreview();
        return inflate;
    }

    private void bindPreview() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e0a7f25c8984c94cfc759db0430ea28a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e0a7f25c8984c94cfc759db0430ea28a", new Class[0], Void.TYPE);
            return;
        }
        PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
        // With no PoiInfo only the shop name and logo are skipped.
        if (poiInfo != null) {
            this.mPoiName.setText(poiInfo.poiName);
            ImageLoader2.getInstance().load(poiInfo.logo).with(this).transform(new ImageTransformation()).into(this.mPoiIcon);
        }
        // needBuy only controls the submit button; the preview and poster are loaded either way.
        if (this.needBuy) {
            this.mSubmit.setVisibility(View.GONE);
        } else {
            this.mSubmit.setVisibility(View.VISIBLE);
        }
        // Both caches are turned off, so the image at signboardUrl is read fresh rather than
        // served from an earlier load.
        ImageLoader2.getInstance().with(this).diskCache(false).memoryCache(false).load(this.signboardUrl).into(this.mSignboardPreview);
        // The poster request is sent last, after all local views have been filled.
        loadPosterPreview();
    }

    private void loadPosterPreview() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ed55cf97302ed5f6c45068409aa77ccb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ed55cf97302ed5f6c45068409aa77ccb", new Class[0], Void.TYPE);
        } else {
            // The reply goes to AddSignboardPreviewDialog$1, which fills mPosterPreview or falls
            // back to a placeholder.
            WMNetwork.request(WMNetwork.getService(SignboardService.class).getPreviewSignboardPoster(), new AddSignboardPreviewDialog$1(this), NetworkTagUtils.getTag(this));
        }
    }

    @OnClick({2131690735})
    public void close() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e1b8bae2cbc195c76659cb1e6459d55c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e1b8bae2cbc195c76659cb1e6459d55c", new Class[0], Void.TYPE);
        } else {
            dismiss();
        }
    }

    @OnClick({2131690736})
    public void submit() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "65446c710fb9e5529866b4adfe6963a8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "65446c710fb9e5529866b4adfe6963a8", new Class[0], Void.TYPE);
        } else {
            // The upload reads the same signboardUrl that is shown in the preview.
            uploadSignboardImage(this.signboardUrl);
        }
    }

    private void uploadSignboardImage(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, patchRedirect, false, "514b2e3664cc89b20ed0d9e2a66cc9d6", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, patchRedirect, false, "514b2e3664cc89b20ed0d9e2a66cc9d6", new Class[]{String.class}, Void.TYPE);
            return;
        }
        try {
            // Progress is shown first, and each exit path clears it: the size-check return, the
            // catch block, and both upload callbacks.
            showProgress(com.sankuai.meituan.meituanwaimaibusiness.R.string.loading);
            File file = new File(str);
            // The size check runs only when AppContext.isImageCheckEnabled() is true; otherwise
            // the file goes straight to upload.
            if (AppContext.isImageCheckEnabled()) {
                // checkImageSize gets the values 750 and 288; a false result toasts and logs the
                // same message, clears progress and returns without uploading.
                if (!ImageUploadHelper.checkImageSize(file, 750, 288)) {
                    ToastUtils2.show(com.sankuai.meituan.meituanwaimaibusiness.R.string.wrong_signboard_image);
                    LogUtils.log(logTag, TextFormatUtils.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.wrong_signboard_image));
                    dismissProgress();
                    return;
                }
            }
            // The upload result goes to AddSignboardPreviewDialog$2, which clears progress and, on
            // success, starts addSignboard.
            ImageUploadHelper.upload(logTag, new File(str), "864000", new AddSignboardPreviewDialog$2(this));
        } catch (Exception e) {
            // Any exception, such as one from building the File or starting the upload, clears
            // progress and goes to FragmentMonitor; no toast is shown.
            dismissProgress();
            FragmentMonitor.getInstance().report(e, getClass().getName());
        }
    }

    private void addSignboard(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, patchRedirect, false, "d2ce43c9aeedbc565094df0f0a11f4d0", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, patchRedirect, false, "d2ce43c9aeedbc565094df0f0a11f4d0", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // doOnUnsubscribe attaches AddSignboardPreviewDialog$3 so that progress is cleared when
        // the subscription is released, and AddSignboardPreviewDialog$4 handles the reply.
        WMNetwork.request(WMNetwork.getService(ShopDecorationService.class).addSignBoard(str, this.templateId).doOnUnsubscribe(new AddSignboardPreviewDialog$3(this)), new AddSignboardPreviewDialog$4(this), NetworkTagUtils.getTag(this));
    }
}
