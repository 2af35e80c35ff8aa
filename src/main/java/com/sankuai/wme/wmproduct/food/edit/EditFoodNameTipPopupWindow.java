/*
 * Shows a bubble of guidance for a food item's name, inflated from a layout whose views
 * ButterKnife binds into the public fields. Callers construct it, call applyMode to pick the
 * single-name or normal variant, and then show it through PopupWindow's own methods. applyMode
 * only changes views that the constructor has already bound, so it must come after construction.
 * Tapping the standard text logs a click event and then opens a fixed page through the app router.
 */
package com.sankuai.wme.wmproduct.food.edit;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.IntDef;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Desc: 菜品名称气泡提示
 */

public class EditFoodNameTipPopupWindow extends PopupWindow implements PopupCallback {

    /**
     * Static hook that PatchProxy checks at the start of each method. When PatchProxy supports the
     * call, it dispatches the call and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * 单独名称模式
     */
    public static final int MODE_SINGLE = 1;

    /**
     * 正常名称模式
     */
    public static final int MODE_NORMAL = 2;

    @BindView(R.id.main_tip)
    public TextView tv_mainTip;

    @BindView(R.id.standard)
    public TextView tv_standard;

    @BindView(R.id.suggest)
    public TextView tv_suggest;

    @BindView(R.id.example)
    public TextView tv_example;

    @BindView(R.id.divider_label)
    public View divideLine;

    /**
     * Kept for loading the tip strings and for tracking and routing on click.
     */
    private Context context;

    static {
        PaladinResolver.register("def505aab6965ee7876d2ef8c73f1ca0");
    }

    public EditFoodNameTipPopupWindow(Context context) {
        super(context);

        // If PatchProxy takes over the constructor, it returns before anything is inflated or
        // bound, and all view fields stay null.
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "f81fa4618232e427e22babb526687e9c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "f81fa4618232e427e22babb526687e9c");
            return;
        }

        this.context = context;
        View view = View.inflate(context, PaladinResolver.resolve(R.layout.layout_edit_food_name_tip_pop), null);
        // Fills the five @BindView fields and wires onClickStandard to the standard view, using
        // the generated binding class.
        ButterKnife.bind(this, view);
        setContentView(view);
        // A transparent background lets the layout draw its own bubble.
        setBackgroundDrawable(TextFormatUtils.getColorDrawable(R.color.transparent));
        // Content height and full screen width.
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
    }

    @OnClick(R.id.standard)
    public void onClickStandard() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "cf33fb9ee58df67f34ccb295e5262f04", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "cf33fb9ee58df67f34ccb295e5262f04");
            return;
        }

        // Logs the click under fixed page and element ids before routing away.
        OceanTracker.create(context, "c_h0b5nkcf", "b_waimai_e_e5y0dmk6_mc").click().send();
        Router.getInstance().build("https://college.example/post/detail/1542").navigate(context);
    }

    public final void applyMode(@Mode int mode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mode)}, this, quickRedirect, false, "0a9a693728cbffe5f43a38cdeb3fa297", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(mode)}, this, quickRedirect, false, "0a9a693728cbffe5f43a38cdeb3fa297");
            return;
        }

        // MODE_SINGLE shows the suggestion, example and divider, and uses the single-name tip in
        // an accent color. MODE_NORMAL sets those three to GONE so they take no space, and uses
        // the normal tip in a darker color. Any other value leaves every view as it was.
        switch (mode) {
            case MODE_SINGLE:
                tv_suggest.setVisibility(View.VISIBLE);
                tv_example.setVisibility(View.VISIBLE);
                divideLine.setVisibility(View.VISIBLE);
                tv_mainTip.setTextColor(Color.parseColor("#F89800"));
                tv_mainTip.setText(context.getText(R.string.food_name_pop_single_tip));
                break;
            case MODE_NORMAL:
                tv_suggest.setVisibility(View.GONE);
                tv_example.setVisibility(View.GONE);
                divideLine.setVisibility(View.GONE);
                tv_mainTip.setTextColor(Color.parseColor("#36394D"));
                tv_mainTip.setText(context.getText(R.string.food_name_pop_tip));
                break;
            default:

                break;
        }
    }

    /**
     * Source-only IntDef, so lint flags applyMode arguments other than the two constants. It does
     * nothing at run time.
     */
    @IntDef({MODE_SINGLE, MODE_NORMAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {

    }

}
