package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

/**
 * Lets the merchant pick the UPC code of a sku row: the current code is offered for editing and
 * the confirmed, non-empty code is handed to the click callback. page is the analytics cid of
 * the calling screen.
 */
public class PickUpcAlertDialog {

    public interface ItemClickCallback {
        void onItemClicked(@NonNull Object entity);
    }

    private final Context context;
    private String upcCode;
    private String page;
    private ItemClickCallback clickCallback;

    public PickUpcAlertDialog(Context context) {
        this.context = context;
    }

    public PickUpcAlertDialog setUpcCode(String upcCode) {
        this.upcCode = upcCode;
        return this;
    }

    public PickUpcAlertDialog setPage(String page) {
        this.page = page;
        return this;
    }

    public PickUpcAlertDialog setClickCallback(ItemClickCallback clickCallback) {
        this.clickCallback = clickCallback;
        return this;
    }

    public void show() {
        final EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setText(upcCode);
        new AlertDialog.Builder(context)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String code = input.getText().toString().trim();
                    if (!TextUtils.isEmpty(code) && clickCallback != null) {
                        clickCallback.onItemClicked(code);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
