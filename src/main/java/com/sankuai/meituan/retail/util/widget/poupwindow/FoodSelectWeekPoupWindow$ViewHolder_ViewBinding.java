/*
 * Connects each field of FoodSelectWeekPoupWindow.ViewHolder to the view with the matching id
 * under a root view, and releases those references again in unbind. The constructor runs once per
 * holder before its fields are used, and unbind can succeed only once.
 */
package com.sankuai.meituan.retail.util.widget.poupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodSelectWeekPoupWindow$ViewHolder_ViewBinding implements Unbinder {

    /**
     * 绑定的ViewHolder
     */
    public FoodSelectWeekPoupWindow.ViewHolder holder;

    /**
     * 初始化代码
     *
     * @param holder 需要修改的字段
     * @param view   关联的根布局
     */
    @UiThread
    public FoodSelectWeekPoupWindow$ViewHolder_ViewBinding(FoodSelectWeekPoupWindow.ViewHolder holder, View view) {
        // Keeps the holder so unbind can later null the same fields.
        this.holder = holder;
        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // from the layout or the view is not of the requested class.
        holder.tvCancel = Utils.findRequiredViewAsType(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        holder.tvSave = Utils.findRequiredViewAsType(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        holder.checkbox1 = Utils.findRequiredViewAsType(view, R.id.checkbox_1, "field 'checkbox1'", CheckBox.class);
        holder.checkbox2 = Utils.findRequiredViewAsType(view, R.id.checkbox_2, "field 'checkbox2'", CheckBox.class);
        holder.checkbox3 = Utils.findRequiredViewAsType(view, R.id.checkbox_3, "field 'checkbox3'", CheckBox.class);
        holder.checkbox4 = Utils.findRequiredViewAsType(view, R.id.checkbox_4, "field 'checkbox4'", CheckBox.class);
        holder.checkbox5 = Utils.findRequiredViewAsType(view, R.id.checkbox_5, "field 'checkbox5'", CheckBox.class);
        holder.checkbox6 = Utils.findRequiredViewAsType(view, R.id.checkbox_6, "field 'checkbox6'", CheckBox.class);
        holder.checkbox7 = Utils.findRequiredViewAsType(view, R.id.checkbox_7, "field 'checkbox7'", CheckBox.class);
        holder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The holder reference is cleared before its fields, so a second unbind finds it null and
        // throws instead of clearing twice.
        FoodSelectWeekPoupWindow.ViewHolder viewHolder = this.holder;
        if (viewHolder != null) {
            this.holder = null;
            viewHolder.tvCancel = null;
            viewHolder.tvSave = null;
            viewHolder.checkbox1 = null;
            viewHolder.checkbox2 = null;
            viewHolder.checkbox3 = null;
            viewHolder.checkbox4 = null;
            viewHolder.checkbox5 = null;
            viewHolder.checkbox6 = null;
            viewHolder.checkbox7 = null;
            viewHolder.tvTitle = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
