/*
 * Camera screen for the people photo, built on OcrCaptureActivity. onCreate sizes the inherited
 * img_mask overlay to the screen width while keeping the paybase__ocr_bg_people drawable's aspect
 * ratio, and each captured path is sent on to OcrCapturePreviewActivity. Rotation and autofocus
 * notifications are ignored, and the back key opens PeopleOcrDemoActivity instead of closing this
 * screen.
 */
package com.meituan.android.paybase.idcard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meituan.android.paybase.R;
import com.meituan.android.paybase.common.analyse.AnalyseUtils;
import com.meituan.android.paybase.config.PayBaseConfig;
import com.meituan.android.paybase.idcard.utils.AnalyseParams;
import com.sankuai.wme.utils.DensityUtils;
import com.meituan.android.paybase.utils.ExceptionLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class PeopleCaptureActivity extends OcrCaptureActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PeopleCaptureActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d3021cf64c053ea54e6f8f41c3ac6f62", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d3021cf64c053ea54e6f8f41c3ac6f62", new Class[0], Void.TYPE);
        }
    }

    /**
     * Passes the output directory as the "outputDir" extra and starts this screen for a result
     * under the given requestCode.
     */
    public static void startActivityForResult(Activity context, String outputDir, int requestCode) {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, outputDir, new Integer(requestCode)}, null, changeQuickRedirect, true, "50d77cf6e8120b7b02512dd2a5cfb52e", 4611686018427387904L, new Class[]{Activity.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, outputDir, new Integer(requestCode)}, null, changeQuickRedirect, true, "50d77cf6e8120b7b02512dd2a5cfb52e", new Class[]{Activity.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(context, PeopleCaptureActivity.class);
        intent.putExtra("outputDir", outputDir);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "4f9c0ee0d75b3e40b204a1b3d2ba76b2", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "4f9c0ee0d75b3e40b204a1b3d2ba76b2", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the drawable's dimensions are read, with no pixels decoded, so outWidth and
            // outHeight become available without allocating a bitmap.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(getResources(), R.drawable.paybase__ocr_bg_people, options);
            int resultImgWidth = getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(this, 50.0f);
            // Height scales by the same factor as width. On a 1080 px wide screen where 50 dp is
            // 150 px, the width is 930, and a 620 x 400 image gives 400 / (620 / 930) = 600 px.
            int resultImgHeight = (int) (((float) options.outHeight) / (((float) options.outWidth) / ((float) resultImgWidth)));
            RelativeLayout.LayoutParams resultImgParams = (RelativeLayout.LayoutParams) img_mask.getLayoutParams();
            resultImgParams.width = resultImgWidth;
            resultImgParams.height = resultImgHeight;
            img_mask.setLayoutParams(resultImgParams);
            img_mask.setVisibility(View.VISIBLE);
            img_mask.setScaleType(ImageView.ScaleType.FIT_XY);
            PayBaseConfig.getInstance().getImageLoader().load(R.drawable.paybase__ocr_bg_people).into(img_mask);
        } catch (Exception e) {
            // A failure while sizing or loading the mask is only logged, so the screen still opens
            // and the bottom bar colour below is still applied.
            ExceptionLogger.log(e);
        }
        bottom_layout.setBackgroundColor(Color.parseColor("#66000000"));
    }

    /**
     * Empty override: rotation changes passed down by OcrCaptureActivity move nothing on this
     * screen.
     */
    @Override
    public void rotateView(int rotation) {
    }

    /**
     * Empty override: the focus result is ignored.
     */
    @Override
    public void onAutoFocus(boolean success) {
    }

    /**
     * Hands the captured file to OcrCapturePreviewActivity for a result, passing path twice, with
     * the values 1 and 2 alongside.
     */
    @Override
    public void onIDCardCaptured(String path) {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, "eac93818884a5c4fe77097eb53d96423", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, false, "eac93818884a5c4fe77097eb53d96423", new Class[]{String.class}, Void.TYPE);
        } else {
            OcrCapturePreviewActivity.startActivityForResult(this, 1, path, 2, path);
        }
    }

    /**
     * Logs the back click and opens PeopleOcrDemoActivity. Neither super.onBackPressed nor finish
     * is called, so this method does not close the activity.
     */
    @Override
    public void onBackPressed() {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f8e253bbfb133896bc0a54b2a80f34f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f8e253bbfb133896bc0a54b2a80f34f", new Class[0], Void.TYPE);
            return;
        }
        AnalyseUtils.a(getPageName(), "点击返回", AnalyseParams.getBizId(), AnalyseParams.getNeedHandIdPhoto());
        PeopleOcrDemoActivity.startActivity(this);
    }
}
