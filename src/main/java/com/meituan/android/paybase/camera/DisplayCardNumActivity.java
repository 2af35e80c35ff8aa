package com.meituan.android.paybase.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.android.paybase.activity.BaseActivity;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Confirmation of a scanned bank card number, opened by PayBaseCameraActivity with the number's
 * picture (EXTRA_NUM_PHOTO) and the recognized number (EXTRA_CARD_NUM). The user may correct the
 * number; "确认" answers RESULT_OK with "fixedNum" (the number as confirmed) and "fixed" (whether it
 * was changed), back answers RESULT_CANCELED and the scan goes on.
 */
public class DisplayCardNumActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String cardNum;
    private EditText numEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cardNum = getIntent().getStringExtra(PayBaseCameraActivity.EXTRA_CARD_NUM);
        Bitmap numPhoto = getIntent().getParcelableExtra(PayBaseCameraActivity.EXTRA_NUM_PHOTO);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (numPhoto != null) {
            ImageView photo = new ImageView(this);
            photo.setAdjustViewBounds(true);
            photo.setImageBitmap(numPhoto);
            root.addView(photo);
        }
        numEdit = new EditText(this);
        numEdit.setText(cardNum);
        root.addView(numEdit);
        Button confirm = new Button(this);
        confirm.setText("确认");
        confirm.setOnClickListener(this::onConfirm);
        root.addView(confirm);
        setContentView(root);
    }

    final void onConfirm(View view) {
        String fixedNum = numEdit.getText().toString();
        Intent data = new Intent();
        data.putExtra("fixed", !TextUtils.equals(cardNum, fixedNum));
        data.putExtra("fixedNum", fixedNum);
        setResult(RESULT_OK, data);
        finish();
    }
}
