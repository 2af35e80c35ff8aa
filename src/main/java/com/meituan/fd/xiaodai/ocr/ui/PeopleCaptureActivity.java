/*
 * Runs a photo capture screen on top of CaptureActivity, with a people mask overlay sized to the
 * screen. A caller starts it for a result and passes an output directory as an extra. onCreate
 * reads only the bounds of the mask image, derives a box of screen width minus 50dp that keeps the
 * image's aspect ratio, and shows the mask in that box. A captured file path goes straight to
 * CapturePreviewActivity. Rotation and autofocus callbacks do nothing, and back just finishes.
 * Each method checks PatchProxy first and lets a registered patch replace its body.
 */
package com.meituan.fd.xiaodai.ocr.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meituan.fd.xiaodai.base.utils.ErrorReporter;
import com.meituan.fd.xiaodai.ocr.R;
import com.meituan.fd.xiaodai.ocr.utils.ImageSaver;
import com.meituan.fd.xiaodai.ocr.utils.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class PeopleCaptureActivity extends CaptureActivity implements View.OnClickListener {
    /**
     * Patch hook read by every PatchProxy.isSupport check in this class; while it holds no patch,
     * each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PeopleCaptureActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5840e2a46ec5bbc6edc1532246ff4e28", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5840e2a46ec5bbc6edc1532246ff4e28", new Class[0], Void.TYPE);
        }
    }

    /**
     * The requestCode given here is the one the caller's onActivityResult will see. outputDir is
     * handed over only as the "outputDir" extra.
     */
    public static void startActivityForResult(Activity context, String outputDir, int requestCode) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, outputDir, Integer.valueOf(requestCode)}, null, changeQuickRedirect, true, "36261c3b2cfe025187fff81d064cd753", 4611686018427387904L, new Class[]{Activity.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, outputDir, Integer.valueOf(requestCode)}, null, changeQuickRedirect, true, "36261c3b2cfe025187fff81d064cd753", new Class[]{Activity.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(context, PeopleCaptureActivity.class);
        intent.putExtra("outputDir", outputDir);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Left empty, so orientation changes do not rotate any view on this screen.
     */
    @Override
    public void rotateView(int orientation) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "363369343987e24c18043f49bc3e350a", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "363369343987e24c18043f49bc3e350a", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Any failure while sizing the mask is reported and swallowed. The steps after the failing
        // one are skipped, so the mask keeps its previous size and visibility, and the screen
        // still opens.
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inJustDecodeBounds fills only outWidth and outHeight without decoding pixels, so the
            // image's size is read without loading the bitmap.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(getResources(), R.mipmap.xiaodai_ocr_bg_people, options);
            // Example: on a 650px-wide screen where 50dp is 150px, width is 500. A 1000x600 image
            // gives scale 1000/500 = 2.0 and height (int)(600/2.0) = 300, so the box is 500x300
            // with the same aspect ratio.
            int width = getResources().getDisplayMetrics().widthPixels - ScreenUtils.dp2px(this, 50);
            float scale = ((float) options.outWidth) / ((float) width);
            int height = (int) (((float) options.outHeight) / scale);
            // The cast requires img_mask to sit in a RelativeLayout; any other parent throws
            // ClassCastException, which lands in the catch below.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img_mask.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            img_mask.setLayoutParams(layoutParams);
            img_mask.setVisibility(View.VISIBLE);
            // FIT_XY stretches the image to the box, which already has the image's aspect ratio,
            // so nothing is distorted.
            img_mask.setScaleType(ImageView.ScaleType.FIT_XY);
            // Half the box size is passed, 250 and 150 in the example above.
            ImageSaver.showImage(img_mask, R.mipmap.xiaodai_ocr_bg_people, width / 2, height / 2);
        } catch (Exception e) {
            ErrorReporter.report(getClass(), e);
        }
        // This runs outside the try, so the bottom bar is tinted even when sizing the mask failed.
        bottom_layout.setBackgroundColor(getResources().getColor(R.color.xiaodai_base_color_66000000));
    }

    /**
     * Autofocus results are ignored on this screen.
     */
    @Override
    public void onAutoFocus(boolean success) {
    }

    @Override
    public void onIDCardCaptured(String filePath) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{filePath}, this, changeQuickRedirect, false, "afa4ff156654976a9fd1e806638b1ea7", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{filePath}, this, changeQuickRedirect, false, "afa4ff156654976a9fd1e806638b1ea7", new Class[]{String.class}, Void.TYPE);
        } else {
            // The same file path is passed in both path positions, alongside 1 and 2, with this
            // activity as the starting context.
            CapturePreviewActivity.startActivityForResult(this, 1, filePath, 2, filePath);
        }
    }

    @Override
    public void onBackPressed() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4918c2620c0ec765ef0d120a58a4b30d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4918c2620c0ec765ef0d120a58a4b30d", new Class[0], Void.TYPE);
        } else {
            // Back only finishes. No result is set here, so the caller sees RESULT_CANCELED unless
            // a result was set elsewhere.
            finish();
        }
    }
}
