package com.sankuai.wme.decoration.general;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.common.ImageUploadHelper;
import com.sankuai.wme.decoration.general.contract.PosterEditPresenter;
import com.sankuai.wme.decoration.general.contract.PosterEditView;
import com.sankuai.wme.decoration.poster.PosterFormatter;
import com.sankuai.wme.decoration.poster.list.ShopPosterManagerTemplateVo;
import com.sankuai.wme.decoration.poster.model.PosterH5JumpUtils;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.ToastUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/**
 * Shared flow of the editing presenters: the finished picture is drawn from the template view;
 * a preview shows it in a dialog, completing uploads it and hands the url to onImageUploaded.
 */
public abstract class BaseEditPresenter implements PosterEditPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    protected static final String TAG = "EditPosterPresenter";
    /** Size argument passed with decoration picture uploads. */
    private static final String UPLOAD_IMAGE_SIZE = String.valueOf(864000);
    /** Template units: 750 wide, like the uploaded pictures. */
    protected static final float THEME_WIDTH = 750f;

    protected final ShopPosterManagerTemplateVo templateVo;
    protected final PosterEditView view;

    protected BaseEditPresenter(ShopPosterManagerTemplateVo templateVo, PosterEditView view) {
        this.templateVo = templateVo;
        this.view = view;
    }

    @Override
    public float getThemeWidth() {
        return THEME_WIDTH;
    }

    protected BaseActivity activity() {
        return view.getActivity();
    }

    /** Called with the uploaded picture url; progress is already hidden. */
    protected abstract void onImageUploaded(String imageUrl);

    @Override
    public void onComplete(boolean preview) {
        final File file = drawTemplate();
        if (file == null) {
            ToastUtils2.show(R.string.data_error);
            return;
        }
        if (preview) {
            showPreview(file);
            return;
        }
        activity().showProgress(R.string.loading);
        ImageUploadHelper.upload(TAG, file, UPLOAD_IMAGE_SIZE, new ImageUploadHelper.Callback() {
            @Override
            public void onSuccess(String src) {
                activity().hideProgress();
                onImageUploaded(src);
            }

            @Override
            public void onProgress(float percent, long expectedSize) {
            }

            @Override
            public void onFailure(String message, long retCode) {
                activity().hideProgress();
                ToastUtils2.show(R.string.net_error);
            }
        });
    }

    @Override
    public void onBuyTheme(Map<String, Object> report) {
        OceanTracker.event(activity(), "c_waimai_e_ne9one0e", "b_waimai_e_9cnbhrq9_mc").params(report).click().send();
        if (templateVo != null) {
            PosterH5JumpUtils.jump(activity(), PosterFormatter.buildUrl(templateVo), templateVo.businessId);
        }
    }

    /** Hands the picture url back to the caller and closes the screen. */
    protected void finishWith(String imageUrl) {
        view.setResultParam(imageUrl);
        activity().finish();
    }

    private void showPreview(File file) {
        Dialog dialog = new Dialog(activity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(activity());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageURI(android.net.Uri.fromFile(file));
        final Dialog shown = dialog;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shown.dismiss();
            }
        });
        dialog.setContentView(imageView);
        dialog.show();
    }

    /** Draws the template view into a PNG in the cache directory; null when it cannot be drawn. */
    private File drawTemplate() {
        View template = view.getTemplatorView();
        if (template == null || template.getWidth() <= 0 || template.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(template.getWidth(), template.getHeight(), Bitmap.Config.ARGB_8888);
        template.draw(new Canvas(bitmap));
        File file = new File(activity().getCacheDir(), "decoration_" + System.currentTimeMillis() + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (Exception e) {
            return null;
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
