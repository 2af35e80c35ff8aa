/*
 * Shows a bottom dialog that fills two sets of product views: the set ending in 0 carries
 * corrected values in a highlight color, and the set ending in 1 carries the modified product's
 * values, struck through where a correction applies. initViews, called by the base constructor,
 * binds the views, fixes the width at 90% of the screen and blocks the back key and outside
 * touches, so only the buttons close it. Button taps pass a result code to the listener and
 * dismiss, while a "no more" toggle flips its selected state without closing.
 */
package com.sankuai.meituan.retail.modules.exfood.weight.correction;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.exfood.view.RetailStateImageView;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

public final class PostCorrectionDialog extends BottomDialogBase implements View.OnClickListener {

    static {
        Paladin.record(3335031212809519171L);
    }


    public interface ResultListener2 {
        void onResult(int result);
    }

    public TextView categoryText0, nameText0, specText0;
    public ImageView thumbImage0;
    public TextView categoryText1, nameText1, specText1;
    public ImageView thumbImage1;
    public RetailStateImageView noMoreView;

    public ResultListener2 listener;


    private PostCorrectionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return Paladin.trace(R.layout.retail_dialog_create_product_post_correction);
    }

    @SuppressLint("CutPasteId")
    @Override
    public void initViews() {
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes every key, including back, so no key can cancel the
                // dialog.
                return true;
            }
        });
        // Set here because onAttachedToWindow reads it later; 0.9 gives 90% of the display width.
        widthRatio = 0.9f;
        setCanceledOnTouchOutside(false);
        categoryText0 = findViewById(R.id.tvCategory0);
        nameText0 = findViewById(R.id.tvName0);
        specText0 = findViewById(R.id.tvSpecification0);
        thumbImage0 = findViewById(R.id.ivThumb0);

        categoryText1 = findViewById(R.id.tvCategory1);
        nameText1 = findViewById(R.id.tvName1);
        specText1 = findViewById(R.id.tvSpecification1);
        thumbImage1 = findViewById(R.id.ivThumb1);
        noMoreView = findViewById(R.id.sivNoMore);
        noMoreView.setOnClickListener(this);

        findViewById(R.id.tvBottom0).setOnClickListener(this);
        findViewById(R.id.tvCancel).setOnClickListener(this);
        findViewById(R.id.tvNoMore).setOnClickListener(this);
    }

    private void bindProductData(WmProductSpuVo original, WmProductSpuVo modified) {
        int hasChanged = getContext().getResources().getColor(R.color.retail_correct_has_changed);
        //name
        if (original.productNameCorrectStatus == 1) {
            // setFlags replaces the paint's flags with just strike-through and anti-alias, marking
            // the modified name as superseded by the corrected name shown in row 0.
            nameText1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            nameText0.setText(original.correctName);
            nameText0.setTextColor(hasChanged);
        } else {
            nameText0.setText(modified.name);
        }
        nameText1.setText(modified.name);
        //spec
        if (original.productBannerCorrectStatus == 1
                || original.productPlaceCorrectStatus == 1
                || original.productPackageCorrectStatus == 1
                || original.productWeightCorrectStatus == 1) {
            // Only styling changes for the spec; this method sets no spec text.
            specText1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            specText0.setTextColor(hasChanged);
        }
        //category
        if (original.productClassifyCorrectStatus == 1) {
            categoryText1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            categoryText0.setTextColor(hasChanged);
            String categoryPath = modified.categoryNamePath;
            // Keeps every level of the path but the last and swaps in the corrected category: path
            // "A,B,C" with correction "D" gives "A,B,D", shown as "A>B>D"; a path with no comma
            // shows the correction alone.
            int lastIndex = categoryPath.lastIndexOf(",");
            if (lastIndex < 0) {
                categoryText0.setText(original.correctClassify);
            } else {
                categoryText0.setText((categoryPath.substring(0, lastIndex + 1) + original.correctClassify)
                        .replaceAll(",", ">"));
            }
        } else {
            String categoryPath = modified.categoryNamePath.replaceAll(",", ">");
            categoryText0.setText(categoryPath);
        }
        // Row 1 always shows the modified path, so "A,B,C" appears as "A>B>C".
        String categoryPath2 = modified.categoryNamePath.replaceAll(",", ">");
        categoryText1.setText(categoryPath2);
    }


    private boolean isNoMoreSelected() {
        // The toggle's choice lives only in the view's selected state; submitResult sends just the
        // code.
        return noMoreView.isSelected();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tvBottom0 == id) {
            // Confirm sends 104 and cancel sends 105; the toggle branch below only changes state
            // and never dismisses.
            submitResult(104);
        } else if (R.id.tvCancel == id) {
            submitResult(105);
        } else if (R.id.sivNoMore == id || R.id.tvNoMore == id) {
            noMoreView.setSelected(!noMoreView.isSelected());
        }
    }

    private void submitResult(int result) {
        // With no listener set, the tap does nothing and the dialog stays open, because dismiss is
        // inside this check.
        if (this.listener != null) {
            this.listener.onResult(result);
            dismiss();
        }
    }

    private void setListener(ResultListener2 listener) {
        this.listener = listener;
    }

}
