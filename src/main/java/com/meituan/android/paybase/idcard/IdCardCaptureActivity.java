/*
 * Runs a two-step ID card capture on top of OcrCaptureActivity. cardType 0 asks for the portrait
 * side, and once that preview returns RESULT_OK, cardType becomes 1 and the screen asks for the
 * national-emblem side. updateTips sets the tip bitmap and the mask for the current step, and
 * rotateView reloads the mask through updateMaskPic on each orientation change. create crops each
 * captured frame to the centred mask region, and onIDCardCaptured collects both saved paths,
 * opening the preview screen after each capture. On the second step a back press asks for
 * confirmation; both exits lead to IdCardOcrDemoActivity.
 */
package com.meituan.android.paybase.idcard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paybase.R;
import com.meituan.android.paybase.common.analyse.AnalyseUtils;
import com.meituan.android.paybase.common.dialog.DialogFactory;
import com.meituan.android.paybase.config.PayBaseConfig;
import com.meituan.android.paybase.idcard.utils.AnalyseParams;
import com.meituan.android.paybase.utils.ExceptionLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IdCardCaptureActivity extends OcrCaptureActivity {
    /**
     * Every method except onAutoFocus first asks PatchProxy.isSupport with this field; when it
     * reports support, the call goes to accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read from the card_type extra. onBackPressed, updateMaskPic and onIDCardCaptured treat any
     * nonzero value as the second step, while updateTips checks for exactly 1.
     */
    private int cardType;
    /**
     * Vertical-layout ratios: widthRatio scales the short picture side and heightRatio the long
     * one; create uses the same numbers as literals.
     */
    public double widthRatio;
    public double heightRatio;

    /**
     * Horizontal-layout ratios: horizontalWidthRatio scales the long picture side and
     * horizontalHeightRatio the short one.
     */
    public double horizontalWidthRatio;
    public double horizontalHeightRatio;

    /**
     * Built once in onCreate: backBitmap carries the portrait-side tip text and fontBitmap the
     * emblem-side text.
     */
    private Bitmap backBitmap;
    private Bitmap fontBitmap;


    /**
     * backPath is set by the first capture and frontPath by the second; both go to the preview
     * screen after the second.
     */
    private String frontPath;
    private String backPath;

    /**
     * With a PatchProxy redirect, accessDispatch runs instead and the four ratio fields stay 0.
     */
    public IdCardCaptureActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3abff3d3cca15a823c288644d98cfbe6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3abff3d3cca15a823c288644d98cfbe6", new Class[0], Void.TYPE);
        } else {
            this.widthRatio = 0.837333;
            this.heightRatio = 0.3508246;
            this.horizontalWidthRatio = 0.5547226;
            this.horizontalHeightRatio = 0.6293333;
        }
    }

    /**
     * The output directory and card type travel as the outputDir and card_type extras; the
     * caller's onActivityResult later receives requestCode.
     */
    public static void startActivityForResult(Activity activity, String outputDir, int cardType, int requestCode) {
        Intent intent;
        if (PatchProxy.isSupport(new Object[]{activity, outputDir, new Integer(cardType), new Integer(requestCode)}, null, changeQuickRedirect, true, "9d885d2e19b51e6f9a54401de91a9d3b", 4611686018427387904L, new Class[]{Activity.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, outputDir, new Integer(cardType), new Integer(requestCode)}, null, changeQuickRedirect, true, "9d885d2e19b51e6f9a54401de91a9d3b", new Class[]{Activity.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        intent = new Intent(activity, IdCardCaptureActivity.class);
        intent.putExtra("outputDir", outputDir);
        intent.putExtra("card_type", cardType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "cbcfcb2e425d7cce6ce7f53a6e8c0a65", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "cbcfcb2e425d7cce6ce7f53a6e8c0a65", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        this.img_cancel.setImageResource(R.drawable.paybase__ocr_icon_white_back);
        this.img_mask.setVisibility(View.VISIBLE);
        this.img_mask.setScaleType(ImageView.ScaleType.FIT_XY);
        this.img_mask_desc.setVisibility(View.VISIBLE);
        // A missing extra gives 0, so the screen starts at the first step.
        this.cardType = getIntent().getIntExtra("card_type", 0);
        // Both tip bitmaps must exist before updateTips, which picks one of them to show.
        this.backBitmap = createTextImage("请拍摄您身份证的人像面", 14, "#FFFFFFFF");
        this.fontBitmap = createTextImage("请拍摄您身份证的国徽面", 14, "#FFFFFFFF");
        updateTips(this.cardType);
    }

    private void updateTips(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, "3c76edcce8413bd4f502263475c40060", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, "3c76edcce8413bd4f502263475c40060", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Exactly 1 shows the emblem-side text; 0 and any other value show the portrait-side text.
        if (type == 1) {
            this.img_mask_desc.setImageBitmap(this.fontBitmap);
        } else {
            this.img_mask_desc.setImageBitmap(this.backBitmap);
        }
        // Refreshing the mask here with the current screen orientation makes a step change swap
        // the mask drawable as well.
        updateMaskPic(this.mScreenExifOrientation);
    }

    @Override
    public Bitmap create(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "cc499bf44cf9520f9f6c19e2c6693d25", 4611686018427387904L, new Class[]{byte[].class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "cc499bf44cf9520f9f6c19e2c6693d25", new Class[]{byte[].class}, Bitmap.class);
        }
        // Uses the camera picture size, so the crop rectangle is in picture pixels, not screen
        // pixels.
        Camera.Size pictureSize = this.mCamera.getParameters().getPictureSize();
        int width = pictureSize.width;
        int height = pictureSize.height;
        // The longer side of the picture is treated as its width
        if (width <= height) {
            int swap = width;
            width = height;
            height = swap;
        }
        int cameraDisplayOrientation = getCameraDisplayOrientation(this.curCameraId);
        // Crop region of the card, matching the mask proportions for the screen orientation
        int left;
        int top;
        int cropWidth;
        int cropHeight;
        // Only 90 and 270 use the horizontal ratios; 0, 180 and any other value use the vertical
        // ones.
        if (this.mScreenExifOrientation == 90 || this.mScreenExifOrientation == 270) {
            // Each offset is half of one minus the matching size ratio, which centres the region.
            // For a 1920x1080 picture: left = 1920*0.4452774/2 ≈ 427, cropWidth ≈ 1065, top =
            // 1080*0.3706667/2 ≈ 200, cropHeight ≈ 679.
            left = (int) (width * 0.44527740000000005 / 2.0);
            top = (int) (height * 0.3706667 / 2.0);
            cropWidth = (int) (width * 0.5547226);
            cropHeight = (int) (height * 0.6293333);
        } else {
            // In portrait the long side runs vertically, so the short side feeds left and
            // cropWidth. For 1920x1080: left ≈ 87, cropWidth ≈ 904, top ≈ 623, cropHeight ≈ 673.
            left = (int) (height * 0.162667 / 2.0);
            top = (int) (width * 0.6491754000000001 / 2.0);
            cropWidth = (int) (height * 0.837333);
            cropHeight = (int) (width * 0.3508246);
        }
        Bitmap createBitmap;
        // A front-facing camera, read from its camera info, passes true and any other false. The
        // rotation adds screen and camera display orientation, kept below 360 by the modulo for
        // non-negative inputs.
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            // If this throws, info keeps its default facing value, which is not
            // CAMERA_FACING_FRONT, so the frame takes the non-front path.
            Camera.getCameraInfo(this.curCameraId, info);
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Example: screen orientation 270 plus display orientation 90 gives 360 % 360 = 0, and
            // 90 plus 90 gives 180.
            createBitmap = createBitmap(data, left, top, cropWidth, cropHeight, true, (this.mScreenExifOrientation + cameraDisplayOrientation) % 360);
        } else {
            createBitmap = createBitmap(data, left, top, cropWidth, cropHeight, false, (this.mScreenExifOrientation + cameraDisplayOrientation) % 360);
        }
        return createBitmap;
    }

    @Override
    public void rotateView(int orientation) {
        if (PatchProxy.isSupport(new Object[]{new Integer(orientation)}, this, changeQuickRedirect, false, "857f6869a8ed3a845246b5bb1bf61a42", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(orientation)}, this, changeQuickRedirect, false, "857f6869a8ed3a845246b5bb1bf61a42", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The parent handles the rotation first; then the mask is reloaded for the new
        // orientation.
        super.rotateView(orientation);
        updateMaskPic(orientation);
        // Counter-rotates the tip text: 90 gives 270, and 0 gives 360, which looks the same as no
        // rotation.
        this.img_mask_desc.setRotation((float) (360 - orientation));
    }

    private void updateMaskPic(int orientation) {
        if (PatchProxy.isSupport(new Object[]{new Integer(orientation)}, this, changeQuickRedirect, false, "baf1e43d11b38d8887bee107a39bee23", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(orientation)}, this, changeQuickRedirect, false, "baf1e43d11b38d8887bee107a39bee23", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Each mask is loaded at half the window size in both dimensions and then stretched to the
        // view by FIT_XY.
        if (orientation == 90 || orientation == 270) {
            if (this.cardType == 0) {
                PayBaseConfig.getInstance().getImageLoader().override(this.mWindowSize.x / 2, this.mWindowSize.y / 2).load(R.drawable.paybase__ocr_bg_renxiang_horizontal).into(this.img_mask);
            } else {
                PayBaseConfig.getInstance().getImageLoader().override(this.mWindowSize.x / 2, this.mWindowSize.y / 2).load(R.drawable.paybase__ocr_bg_guohui_horizontal).into(this.img_mask);
            }
            // In the horizontal branch 90 flips the mask by 180 and 270 leaves it at 0; in the
            // vertical branch only 180 flips it.
            if (orientation != 270) {
                this.img_mask.setOrientation(180, false);
            } else {
                this.img_mask.setOrientation(0, false);
            }
        } else {
            if (this.cardType == 0) {
                PayBaseConfig.getInstance().getImageLoader().override(this.mWindowSize.x / 2, this.mWindowSize.y / 2).load(R.drawable.paybase__ocr_bg_renxiang_vertical).into(this.img_mask);
            } else {
                PayBaseConfig.getInstance().getImageLoader().override(this.mWindowSize.x / 2, this.mWindowSize.y / 2).load(R.drawable.paybase__ocr_bg_guohui_vertical).into(this.img_mask);
            }

            if (orientation == 180) {
                this.img_mask.setOrientation(180, false);
            } else {
                this.img_mask.setOrientation(0, false);
            }
        }
        this.img_mask.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public Bitmap createTextImage(String text, int textSize, String color) {
        if (PatchProxy.isSupport(new Object[]{text, new Integer(textSize), color}, this, changeQuickRedirect, false, "8fc80500a107ac7a4e5d0e7cdb2e3b6a", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, String.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{text, new Integer(textSize), color}, this, changeQuickRedirect, false, "8fc80500a107ac7a4e5d0e7cdb2e3b6a", new Class[]{String.class, Integer.TYPE, String.class}, Bitmap.class);
        }
        // Renders the text into a bitmap without attaching the view to the window.
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) textSize);
        textView.setTextColor(Color.parseColor(color));
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setDrawingCacheEnabled(true);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        // Both dimensions are fixed at 80% of the screen width, and layout also uses the measured
        // width as the height, so the bitmap is square. A 1080-pixel-wide screen gives 864 by 864,
        // with the text centred horizontally at the top.
        textView.measure(View.MeasureSpec.makeMeasureSpec((int) (((double) screenWidth) * 0.8d), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec((int) (((double) screenWidth) * 0.8d), View.MeasureSpec.EXACTLY));
        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredWidth());
        textView.buildDrawingCache();
        // The drawing cache is read here, before destroyDrawingCache releases it.
        Bitmap createBitmap = Bitmap.createBitmap(textView.getDrawingCache());
        textView.destroyDrawingCache();
        return createBitmap;
    }

    /**
     * Empty override: the autofocus result is ignored on this screen.
     */
    @Override
    public void onAutoFocus(boolean success) {
    }

    @Override
    public void onIDCardCaptured(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, "ba29c2572d4c64135552f1ceb366d9bd", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, false, "ba29c2572d4c64135552f1ceb366d9bd", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // First step: the path is stored and the preview opens for a result, which
        // onActivityResult uses to move to the second step.
        if (this.cardType == 0) {
            this.backPath = path;
            OcrCapturePreviewActivity.startActivityForResult(this, 1, path, 0);
            return;
        }
        // Second step: the preview gets both saved paths and opens through startActivity, so
        // onActivityResult has nothing to handle for this step.
        this.frontPath = path;
        OcrCapturePreviewActivity.startActivity(this, this.frontPath, 1, this.backPath, frontPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "1033b84e1c6d85b57db8619cb26698c7", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "1033b84e1c6d85b57db8619cb26698c7", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. The cardType check makes the switch to step 1 happen only
        // once; later results leave the state unchanged.
        if (1 == requestCode && resultCode == -1 && this.cardType == 0) {
            this.cardType = 1;
            updateTips(this.cardType);
        }
    }

    /**
     * super.onBackPressed is never called, so a back press never finishes this activity directly.
     * On the first step the tap is logged and IdCardOcrDemoActivity starts at once; later steps
     * ask first.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "54501d809bb79a4afaff04ab066e2cc2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "54501d809bb79a4afaff04ab066e2cc2", new Class[0], Void.TYPE);
        } else if (this.cardType != 0) {
            backDialog();
        } else {
            AnalyseUtils.logEvent(getPageName(), "点击返回", AnalyseParams.getBizId(), AnalyseParams.getBizExtra());
            IdCardOcrDemoActivity.startActivity(this, AnalyseParams.getBizId(), AnalyseParams.getBizExtra());
        }
    }

    public void backDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f7a70a869e8bc00bb5e4db180cf4c65", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f7a70a869e8bc00bb5e4db180cf4c65", new Class[0], Void.TYPE);
        } else {
            // Only the positive button reaches onLeaveConfirmed; setCancelable(false) and
            // setCanceledOnTouchOutside(false) stop back presses and outside taps from closing the
            // dialog.
            new DialogFactory.AlertDialogBuilder(this).setMessage("确认要离开吗？").setNegativeButton("取消", null).setPositiveButton("确认", this::onLeaveConfirmed).setCancelable(false).setCanceledOnTouchOutside(false).create().show();
        }
    }

    /**
     * Logs the confirm tap and dismisses the dialog before starting IdCardOcrDemoActivity with the
     * same analytics parameters as the direct back path.
     */
    final void onLeaveConfirmed(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "94c034d8979293dceabe63d706f443a5", 4611686018427387904L, new Class[]{Dialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "94c034d8979293dceabe63d706f443a5", new Class[]{Dialog.class}, Void.TYPE);
            return;
        }
        AnalyseUtils.logEvent(getPageName(), "点击确认返回", AnalyseParams.getBizId(), AnalyseParams.getBizExtra());
        dialog.dismiss();
        IdCardOcrDemoActivity.startActivity(this, AnalyseParams.getBizId(), AnalyseParams.getBizExtra());
    }
}
