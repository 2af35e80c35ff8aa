package com.sankuai.meituan.retail.settle_in;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.settle_in.utils.BarcodeDecoder;
import com.sankuai.wme.picture.PictureProcessController;

import java.lang.ref.WeakReference;

public class PhotoToScanCodeActivity extends AppCompatActivity {
    public static final String PIC_PATH_URL = "pic_path_url";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-14985915913707586L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is locked to portrait on every API level except Android O, where the
        // requested orientation is left unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String picPath = bundle.getString(PIC_PATH_URL);
            // A missing, null or empty extra ends the activity at once with no result.
            if (!TextUtils.isEmpty(picPath)) {
                // Resolve content:// URIs to a file path
                if (picPath.startsWith("content://")) {
                    picPath = (PictureProcessController.findRealPath(PhotoToScanCodeActivity.this,
                            Uri.parse(picPath)));
                }
                // Checked again after resolution so that an empty value from findRealPath also
                // finishes instead of reaching the decoder.
                if (!TextUtils.isEmpty(picPath)) {
                    parsePhoto(picPath);
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    private void parsePhoto(String mPhotoFilePath) {
        // When PatchProxy.isSupport returns true, the call goes to accessDispatch and the body
        // below is skipped; every method in this file except onCreate opens with the same guard.
        if (PatchProxy.isSupport(new Object[]{mPhotoFilePath}, this, changeQuickRedirect, false, "ee22f4d295ba1ca0dc8dd0bc48bc2667",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mPhotoFilePath}, this, changeQuickRedirect, false, "ee22f4d295ba1ca0dc8dd0bc48bc2667");
            return;
        }
        // The path goes both to the constructor and to execute, and doInBackground decodes from
        // the field set by the constructor.
        new QrDecodeTask(this, mPhotoFilePath).execute(mPhotoFilePath);
    }

    /**
     * Handle the result from decoder.
     */
    public void handleQrCode(String rawResult) {
        if (PatchProxy.isSupport(new Object[]{rawResult}, this, changeQuickRedirect, false, "876bc27b450403d1cd76340d9bdb3365",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rawResult}, this, changeQuickRedirect, false, "876bc27b450403d1cd76340d9bdb3365");
            return;
        }
        // A null decode result finishes without a result, so the caller gets RESULT_CANCELED; any
        // non-null string, even an empty one, is returned with RESULT_OK.
        if (rawResult == null) {
            finish();
        } else {
            handleResult(rawResult);
        }
    }

    private void handleResult(String rawResult) {
        if (PatchProxy.isSupport(new Object[]{rawResult}, this, changeQuickRedirect, false, "fd9b05c31349f39332e3d3609b0f0f19",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rawResult}, this, changeQuickRedirect, false, "fd9b05c31349f39332e3d3609b0f0f19");
            return;
        }
        Intent resultIntent = new Intent();
        // The caller reads the decoded text from the "resultData" extra.
        resultIntent.putExtra("resultData", rawResult);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Static nested class, so it reaches the activity only through a WeakReference and does not
     * keep a destroyed activity alive while decoding.
     */
    final static class QrDecodeTask extends AsyncTask<String, Integer, String> {
        public String imagePath;
        public WeakReference<Activity> activityRef;
        public static ChangeQuickRedirect changeQuickRedirect;

        public QrDecodeTask(Activity activity, String imgPaht) {
            if (PatchProxy.isSupport(new Object[]{activity, imgPaht}, this, changeQuickRedirect, false, "bf74463fd246afa341fab5dbde460f3f",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{activity, imgPaht}, this, changeQuickRedirect, false, "bf74463fd246afa341fab5dbde460f3f");
                return;
            }
            activityRef = new WeakReference<>(activity);
            imagePath = imgPaht;
        }

        @Override
        public final String doInBackground(String... params) {
            if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "eee34fb9e42f667a89157d5ec6c3b87d",
                    4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "eee34fb9e42f667a89157d5ec6c3b87d");
            }
            // Runs on a background thread and reads the image at imagePath, the value stored by
            // the constructor.
            return BarcodeDecoder.decodeFromPath(imagePath);
        }

        @Override
        public final void onPostExecute(String result) {
            if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "e01e682dd27d425e0eaa3f49e6b6a0aa",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "e01e682dd27d425e0eaa3f49e6b6a0aa");
                return;
            }
            super.onPostExecute(result);
            // The cast requires the task to have been built with a PhotoToScanCodeActivity, even
            // though the constructor accepts any Activity.
            PhotoToScanCodeActivity activity = (PhotoToScanCodeActivity) activityRef.get();
            // If the activity has already been collected, the decoded result is dropped silently.
            if (activity != null) {
                activity.handleQrCode(result);
            }
        }
    }
}
