/*
 * Lays out a single-module dialog body. The constructor inflates a skeleton layout into this view
 * and keeps its module_container LinearLayout, which getModuleContainer returns to the
 * DialogModuleViewNew base. createModuleView builds one full-size FrameLayout wrapper per module
 * and applies the module's top and bottom margins when layout info is present. Its
 * LinearLayout.LayoutParams match the LinearLayout container returned here.
 */
package com.sankuai.waimai.touchmatrix.rebuild.mach;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.touchmatrix.data.AlertInfo;

/**
 * 对单模块,多品的一种封装实现
 * 1.内部持有一个ModuleContainer，用于放置子品
 */
public class SingleModuleItemViewNew extends DialogModuleViewNew {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LinearLayout moduleContainer;

    static {
        Paladin.record(7884696801858290073L);
    }

    public SingleModuleItemViewNew(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Inflates the single-module skeleton and assigns moduleContainer; the one-argument constructor
     * comes here too.
     */
    public SingleModuleItemViewNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflation attaches the skeleton with this view as parent, so findViewById on the next
        // line can resolve module_container. Swapping the two steps would leave moduleContainer
        // null.
        View.inflate(context, Paladin.trace(R.layout.wm_tmatrix_dynamic_dialog_skeleton_single_module_layout), this);
        moduleContainer = findViewById(R.id.module_container);
    }

    @Override
    public ViewGroup getModuleContainer() {
        return moduleContainer;
    }

    @Override
    public final ViewGroup createModuleView(@NonNull AlertInfo.Module moduleInfo) {
        Object[] args = {moduleInfo};
        ChangeQuickRedirect changeQuickRedirect = SingleModuleItemViewNew.changeQuickRedirect;
        // When PatchProxy reports support for this method, the result of its dispatch is returned
        // and the body below is skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e66ff425cdcf42bd608228ce01d7b630",
                4611686018427387904L)) {
            return (ViewGroup) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "e66ff425cdcf42bd608228ce01d7b630");
        }
        FrameLayout frameLayout = new FrameLayout(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Without layoutInfo both margins stay 0. With marginTop 12 and marginBottom 8, the
        // wrapper gets 12 above and 8 below, and the values are passed as given with no unit
        // conversion.
        if (moduleInfo.layoutInfo != null) {
            params.topMargin = moduleInfo.layoutInfo.marginTop;
            params.bottomMargin = moduleInfo.layoutInfo.marginBottom;
        }
        frameLayout.setLayoutParams(params);
        return frameLayout;
    }
}
