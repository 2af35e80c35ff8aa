package com.meituan.android.paybase.idcard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.android.paybase.common.activity.PayBaseActivity;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Preview of a captured ID-card / portrait photo, opened by IdCardCaptureActivity and
 * PeopleCaptureActivity with the captured file path and the card type (0 portrait side, 1 emblem
 * side, 2 hand-held photo). "确认" answers RESULT_OK (the capture screen then moves to the next
 * side), "重拍" answers RESULT_CANCELED so the same side is shot again.
 */
public class OcrCapturePreviewActivity extends PayBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String ARG_PATH = "path";
    public static final String ARG_CARD_TYPE = "card_type";
    public static final String ARG_BACK_PATH = "back_path";
    public static final String ARG_FRONT_PATH = "front_path";

    public static void startActivityForResult(Activity activity, int requestCode, String path, int cardType) {
        startActivityForResult(activity, requestCode, path, cardType, null);
    }

    public static void startActivityForResult(Activity activity, int requestCode, String path, int cardType, String frontPath) {
        activity.startActivityForResult(buildIntent(activity, path, cardType, null, frontPath), requestCode);
    }

    public static void startActivity(Activity activity, String path, int cardType, String backPath, String frontPath) {
        activity.startActivity(buildIntent(activity, path, cardType, backPath, frontPath));
    }

    private static Intent buildIntent(Activity activity, String path, int cardType, String backPath, String frontPath) {
        Intent intent = new Intent(activity, OcrCapturePreviewActivity.class);
        intent.putExtra(ARG_PATH, path);
        intent.putExtra(ARG_CARD_TYPE, cardType);
        intent.putExtra(ARG_BACK_PATH, backPath);
        intent.putExtra(ARG_FRONT_PATH, frontPath);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView preview = new ImageView(this);
        preview.setAdjustViewBounds(true);
        String path = getIntent().getStringExtra(ARG_PATH);
        if (!TextUtils.isEmpty(path)) {
            preview.setImageBitmap(BitmapFactory.decodeFile(path));
        }
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button retake = new Button(this);
        retake.setText("重拍");
        retake.setOnClickListener(this::onRetake);
        root.addView(retake);
        Button confirm = new Button(this);
        confirm.setText("确认");
        confirm.setOnClickListener(this::onConfirm);
        root.addView(confirm);
        setContentView(root);
    }

    final void onRetake(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    final void onConfirm(View view) {
        Intent data = new Intent();
        data.putExtras(getIntent());
        setResult(RESULT_OK, data);
        finish();
    }
}
