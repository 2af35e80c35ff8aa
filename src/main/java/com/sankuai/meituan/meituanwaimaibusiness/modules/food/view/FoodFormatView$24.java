/*
 * Focus listener for an input tied to sku.maxStock, working like the stock handler. Focus gain
 * attaches the watcher and queues a cursor move to the end. Focus loss detaches it, flags empty
 * text and checks non-empty text with FoodUtil.isEditTextLegal. After either change it also shows
 * the no-limit string when maxStock is -1.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;
import com.sankuai.wme.utils.LogUtils;

import pnf.this_.object.does.not.Exist;

public final class FoodFormatView$24 implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FoodFormatView formatView;
    public final EditText input;
    public final TextWatcher watcher;
    public final WmProductSkuVo sku;

    public FoodFormatView$24(FoodFormatView foodFormatView, EditText editText, TextWatcher textWatcher, WmProductSkuVo wmProductSkuVo) {
        this.formatView = foodFormatView;
        this.input = editText;
        this.watcher = textWatcher;
        this.sku = wmProductSkuVo;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Exist.b(Exist.a() ? 1 : 0);
        // When a Robust patch is installed, PatchProxy runs it instead, and the return skips
        // everything below, including the maxStock test.
        if (PatchProxy.isSupport(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "330040e68227e0e5d068647e0b567eb2", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "330040e68227e0e5d068647e0b567eb2", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (hasFocus) {
            this.input.addTextChangedListener(this.watcher);
            this.input.post(new FoodFormatView$24$1(this));
        } else {
            this.input.removeTextChangedListener(this.watcher);
            if (TextUtils.isEmpty(this.input.getText().toString())) {
                this.input.setError(FoodFormatView.getActivity(this.formatView).getResources().getString(R.string.add_food_item_view_empty));
            } else {
                this.input.setError(null);
                try {
                    FoodUtil.isEditTextLegal(this.input, 15);
                } catch (NumberFormatException exception) {
                    // The parse failure is logged and not rethrown, so the maxStock test below
                    // still runs.
                    LogUtils.logError(exception);
                }
            }
        }
        // This test runs on focus gain and loss alike. On gain the watcher was just added, so this
        // setText passes through it. The cursor move posted above runs later and lands after the
        // no-limit text.
        if (this.sku.maxStock == -1) {
            this.input.setText(R.string.string_no_limit);
        }
    }
}
