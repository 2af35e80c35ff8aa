/*
 * Shows a bottom dialog with two sets of product views and four buttons, each mapped to a result
 * code. initViews, called from the base constructor, binds the views, sets the width to 90% of the
 * screen and blocks the back key and outside touches, so only a button tap ends the dialog. A tap
 * passes its code to the listener and then dismisses.
 */
package com.sankuai.meituan.retail.modules.exfood.weight.correction;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.SpProductDetail;
import com.sankuai.meituan.retail.modules.exfood.data.SpWmProductWrapperData;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.util.ProductUtil;

public final class PreCorrectionDialog extends BottomDialogBase implements View.OnClickListener {

    static {
        Paladin.record(2652601997363340268L);
    }

    public interface ResultListener2 {

        void onResult(int result);
    }

    public TextView categoryText0, nameText0, specText0;
    public ImageView thumbImage0;
    public TextView categoryText1, nameText1, specText1;
    public ImageView thumbImage1;
    public ResultListener2 listener;


    private PreCorrectionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return Paladin.trace(R.layout.retail_dialog_create_product_pre_correction);
    }

    @SuppressLint("CutPasteId")
    @Override
    public void initViews() {
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming every key, back included, keeps the dialog from being cancelled by
                // keys.
                return true;
            }
        });
        setCanceledOnTouchOutside(false);
        // onAttachedToWindow reads this after initViews returns, so the content takes 90% of the
        // display width.
        widthRatio = 0.9f;

        categoryText0 = findViewById(R.id.tvCategory0);
        nameText0 = findViewById(R.id.tvName0);
        specText0 = findViewById(R.id.tvSpecification0);
        thumbImage0 = findViewById(R.id.ivThumb0);

        categoryText1 = findViewById(R.id.tvCategory1);
        nameText1 = findViewById(R.id.tvName1);
        specText1 = findViewById(R.id.tvSpecification1);
        thumbImage1 = findViewById(R.id.ivThumb1);

        findViewById(R.id.tvBottom0).setOnClickListener(this);
        findViewById(R.id.tvBottom1).setOnClickListener(this);
        findViewById(R.id.tvBottom2).setOnClickListener(this);
        findViewById(R.id.tvCancel).setOnClickListener(this);
    }

    @Deprecated
    private void bindWrapperData(SpWmProductWrapperData productWrapperData) {
        // A null wrapper leaves all views unchanged.
        if (productWrapperData == null) return;
        SpProductDetail original = new SpProductDetail();
        WmProductSpuVo modified = productWrapperData.getWmProductSpuVo();
        //init data
        nameText0.setText(original.name);
        ProductUtil.loadImage(thumbImage0, original.pic);
        nameText1.setText(modified.name);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tvBottom0 == id) {
            // The codes do not follow the view order: tvBottom1 sends 103 and tvBottom2 sends 102.
            submitResult(101);
        } else if (R.id.tvBottom1 == id) {
            submitResult(103);
        } else if (R.id.tvBottom2 == id) {
            submitResult(102);
        } else if (R.id.tvCancel == id) {
            submitResult(105);
        }

    }


    private void submitResult(int result) {
        // Dismissal happens only after the listener receives the code; without a listener the tap
        // has no effect and the dialog stays open.
        if (this.listener != null) {
            this.listener.onResult(result);
            dismiss();
        }
    }


    private void setListener(ResultListener2 listener) {
        // This must be set before a button tap, or the tap neither reports nor closes.
        this.listener = listener;
    }
}
