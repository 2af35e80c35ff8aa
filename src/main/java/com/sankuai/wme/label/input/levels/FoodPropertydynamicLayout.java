/*
 * Builds the property-selection lists level by level, like the category layout but with footers
 * for adding custom labels. bindLevels gives each of the first levels lists a linear layout
 * manager and the matching single-choice adapter from the presenter, tells each adapter how many
 * levels exist, and forwards item taps to the presenter's selectItem. When customLabelEnabled is
 * set, each adapter also gets a footer and an add callback that either adds a named custom label
 * at that level or opens the custom-label page for a category.
 */
package com.sankuai.wme.label.input.levels;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.label.adapter.FoodPropertySingleChoiceAdapter;

/**
 * 属性动态层级布局
 */
public class FoodPropertydynamicLayout extends AbstractCustomFoodHierarchyLayout<FoodPropertyLevelPresenter> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("9727a2c16f07d73144a450d6d83bbe96");
    }


    public FoodPropertydynamicLayout(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "94ecce84fefaec9a86f68f4e2190ecc4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "94ecce84fefaec9a86f68f4e2190ecc4");
        }
    }

    public FoodPropertydynamicLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "7398fa3cc9a287ef728474d39948e299", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "7398fa3cc9a287ef728474d39948e299");
        }
    }

    public FoodPropertydynamicLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "debf1ad88b6d3c3a5ab80b1cc16ca3a8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "debf1ad88b6d3c3a5ab80b1cc16ca3a8");
        }
    }

    @Override
    public final void bindLevels(final int levels, final FoodPropertyLevelPresenter levelInfo) {
        if (PatchProxy.isSupport(new Object[]{levels, levelInfo}, this, changeQuickRedirect, false, "42cb70604f5af3d0780b887185bc6908", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{levels, levelInfo}, this, changeQuickRedirect, false, "42cb70604f5af3d0780b887185bc6908");
            return;
        }
        // Zero or negative levels binds nothing and leaves the lists as they were.
        if (levels <= 0) {
            return;
        }
        // Both recyclerViews and levelInfo.adapters must hold at least levels entries; list i is
        // paired with adapter i on every pass.
        for (int i = 0; i < levels; i++) {
            recyclerViews.get(i).setLayoutManager(new LinearLayoutManager(context));
            FoodPropertySingleChoiceAdapter adapter = levelInfo.adapters.get(i);
            recyclerViews.get(i).setAdapter(adapter);

            // Each adapter receives the total level count, not its own index, so with levels 3 all
            // three adapters get 3.
            adapter.setLevelCount(levels);

            final View footerView;

            // A single level uses the single-level footer layout; two or more use the dynamic
            // footer on every list, so levels 3 gives three lists that all carry the dynamic
            // footer.
            if (levels == 1) {
                // Inflating with the list as parent but attachToRoot false gives the footer the
                // list's layout params while leaving its placement to the adapter.
                footerView = LayoutInflater.from(context).inflate(com.meituan.android.paladin.b.a(R.layout.layout_property_single_level_footer), recyclerViews.get(i), false);
            } else {
                footerView = LayoutInflater.from(context).inflate(com.meituan.android.paladin.b.a(R.layout.layout_food_category_dynamic_footer), recyclerViews.get(i), false);
            }
            // A footer is inflated on every pass, but it is added and the add callback set only
            // when customLabelEnabled is true; otherwise the lists offer no add entry.
            if (customLabelEnabled) {
                adapter.addFooterView(footerView);
                adapter.setOnAddClick(new FoodPropertySingleChoiceAdapter.OnAddClick() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onAddClick(int level, boolean clickAdd, String newLabelName, long categoryId) {
                        if (PatchProxy.isSupport(new Object[]{level, new Byte(clickAdd ? (byte) 1 : (byte) 0), newLabelName, new Long(categoryId)}, this, changeQuickRedirect, false, "16db440b7d7d607eba983a711eddf24f", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{level, new Byte(clickAdd ? (byte) 1 : (byte) 0), newLabelName, new Long(categoryId)}, this, changeQuickRedirect, false, "16db440b7d7d607eba983a711eddf24f");
                            return;
                        }
                        // When clickAdd is true, newLabelName is added directly at level;
                        // otherwise the custom-label page at the route below is opened with level,
                        // categoryId and the name.
                        if (clickAdd) {
                            levelInfo.addCustomLabel(newLabelName, level);
                        } else {
                            levelInfo.openCustomLabelPage(level, "/food/dynamics/category/customlabel", categoryId, newLabelName);
                        }
                    }
                });
            }
            // Set whether or not custom labels are enabled; each tap carries the adapter's own
            // level and item index to the shared presenter.
            adapter.setOnItemClickListener(new FoodPropertySingleChoiceAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onItemClick(View view, int level, int item) {
                    if (PatchProxy.isSupport(new Object[]{view, level, item}, this, changeQuickRedirect, false, "df5220abbcf563c7d7b28c70b019fc41", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{view, level, item}, this, changeQuickRedirect, false, "df5220abbcf563c7d7b28c70b019fc41");
                        return;
                    }
                    levelInfo.selectItem(level, item);
                }
            });
        }
    }
}
