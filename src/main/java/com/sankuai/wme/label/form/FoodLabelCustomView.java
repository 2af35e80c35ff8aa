/*
 * A clickable row that shows one custom label's name and value. The constructor inflates the
 * layout into this view and binds the name and value text views. It makes the whole row clickable,
 * and a tap reports the stored value info to the listener or logs that no listener is set.
 * setValueInfo stores the value and writes its name and value into the bound views.
 */
package com.sankuai.wme.label.form;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;

public class FoodLabelCustomView extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set to the class's simple name in the static block and used as the tag for the
     * missing-listener log entry.
     */
    private static final String logTag;
    @BindView(2131494663)
    public TextView tvName;
    @BindView(2131494768)
    public TextView tvValue;
    /**
     * Null until setValueInfo runs; a tap before that passes null to the listener.
     */
    private FoodLabelValueInfo valueInfo;
    private OnValueClickListener listener;

    public interface OnValueClickListener {
        void onValueClick(FoodLabelValueInfo foodLabelValueInfo);
    }

    static {
        PaladinResolver.record("a9cf05b50143a6e81f86f2f4645f0eb6");
        logTag = FoodLabelCustomView.class.getSimpleName();
    }

    public FoodLabelCustomView(Context context) {
        super(context);
        // These run before the patch check, so both fields start null even when a patch replaces
        // the rest of the constructor.
        this.valueInfo = null;
        this.listener = null;
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f4f8c11d6210c614a8361275c0d6f312", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f4f8c11d6210c614a8361275c0d6f312");
            return;
        }
        View inflate = LayoutInflater.from(context).inflate(PaladinResolver.resolve(R.layout.food_label_custom_view), this);
        // The inflated root is this view itself, so a tap anywhere on the row reaches this
        // listener.
        inflate.setOnClickListener(new View.OnClickListener() { // from class: com.sankuai.wme.label.form.FoodLabelCustomView.1
            public static ChangeQuickRedirect patchRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Object[] objArr2 = {view};
                ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "b2674e6cbf126c58d4f3f3c7ae372e74", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "b2674e6cbf126c58d4f3f3c7ae372e74");
                } else if (FoodLabelCustomView.this.listener != null) {
                    FoodLabelCustomView.this.listener.onValueClick(FoodLabelCustomView.this.valueInfo);
                } else {
                    LogUtils.log(FoodLabelCustomView.logTag, "custom label click listener == null");
                }
            }
        });
        // Binding happens after the click listener is set; if a patch skipped this step,
        // setValueInfo's null checks keep it from failing on the text views.
        ButterKnife.bind(inflate);
    }

    public void setValueInfo(FoodLabelValueInfo foodLabelValueInfo) {
        Object[] objArr = {foodLabelValueInfo};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7a824000b5dc6fca0accf57b10fede99", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7a824000b5dc6fca0accf57b10fede99");
            return;
        }
        // The info is stored even when the text views are unbound, so clicks still report it; the
        // argument must be non-null because its fields are read.
        this.valueInfo = foodLabelValueInfo;
        if (this.tvName != null) {
            this.tvName.setText(foodLabelValueInfo.labelName);
        }
        if (this.tvValue != null) {
            this.tvValue.setText(foodLabelValueInfo.value);
        }
    }

    public void setListener(OnValueClickListener onValueClickListener) {
        this.listener = onValueClickListener;
    }
}
