/*
 * Shows one custom food label as a name and a value, and reports taps on it. The constructor
 * inflates the layout into this LinearLayout, makes the whole view clickable and binds the two
 * TextViews. setValueInfo stores a FoodLabelValueInfo and fills the texts, and setListener
 * supplies the callback. A tap hands the most recently stored value to the listener, so
 * setValueInfo is expected to run before the user can tap.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.form;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.utils.LogUtils;

public class FoodLabelCustomView extends LinearLayout {
    /**
     * Each PatchProxy.isSupport check in this class tests this redirect. When it reports a patch,
     * accessDispatch runs instead and the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Log tag used by the click handler. It is assigned only when no patch takes over the static
     * initializer.
     */
    private static String simpleName;
    @BindView(R.id.tv_hint)
    public TextView tvName;
    @BindView(R.id.tv_title_reason_des)
    public TextView tvValue;
    /**
     * Value handed to the listener on a tap. It stays null until setValueInfo is called.
     */
    private FoodLabelValueInfo valueInfo;
    /**
     * Receiver of taps. While it is null, taps are only logged.
     */
    private SelectListener listener;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "affdf278ba5a3717fa8d0baf054e7fbd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "affdf278ba5a3717fa8d0baf054e7fbd", new Class[0], Void.TYPE);
        } else {
            simpleName = FoodLabelCustomView.class.getSimpleName();
        }
    }

    /**
     * Callback for a tap on this view. It receives the stored value, which may be null.
     */
    public interface SelectListener {
        void onValueSelected(FoodLabelValueInfo valueInfo);
    }

    public FoodLabelCustomView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "12e6faa0645d09ee76ca513da42073f3", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "12e6faa0645d09ee76ca513da42073f3", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.valueInfo = null;
        this.listener = null;
        // With a non-null root, inflate attaches the layout to this view and returns the root. So
        // inflate is this view itself, and the click listener below covers the whole control.
        View inflate = LayoutInflater.from(context).inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.food_label_custom_view, this);
        inflate.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "f65190c25c69ad60c4bbd6547d3b8ad2", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "f65190c25c69ad60c4bbd6547d3b8ad2", new Class[]{View.class}, Void.TYPE);
                } else if (FoodLabelCustomView.this.listener != null) {
                    FoodLabelCustomView.this.listener.onValueSelected(FoodLabelCustomView.this.valueInfo);
                } else {
                    LogUtils.log(FoodLabelCustomView.simpleName, "custom label click listener == null");
                }
            }
        });
        // Binding comes after inflation because the annotated TextViews are looked up inside the
        // inflated layout.
        ButterKnife.bind(inflate);
    }

    public void setValueInfo(FoodLabelValueInfo foodLabelValueInfo) {
        if (PatchProxy.isSupport(new Object[]{foodLabelValueInfo}, this, patchRedirect, false, "48d942d3ec4a2dc7af02d29f2adb02f4", 4611686018427387904L, new Class[]{FoodLabelValueInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodLabelValueInfo}, this, patchRedirect, false, "48d942d3ec4a2dc7af02d29f2adb02f4", new Class[]{FoodLabelValueInfo.class}, Void.TYPE);
            return;
        }
        // The value is stored before the texts are set, so a later tap reports it even if a
        // TextView is unbound.
        this.valueInfo = foodLabelValueInfo;
        // The null checks skip a TextView that binding left unset. The argument must be non-null
        // whenever a TextView is bound, since its fields are read.
        if (this.tvName != null) {
            this.tvName.setText(foodLabelValueInfo.labelName);
        }
        if (this.tvValue != null) {
            this.tvValue.setText(foodLabelValueInfo.value);
        }
    }

    /**
     * Replaces any earlier listener. Passing null makes later taps only log.
     */
    public void setListener(SelectListener selectListener) {
        this.listener = selectListener;
    }
}
