/*
 * Fills the columns of the hierarchy layout from a PropertyPresenter, which supplies one
 * single-choice adapter per level. Binding gives each column a vertical list and its adapter,
 * tells the adapter how many levels there are, and sends item clicks back to the presenter's
 * selectItem. When showCustomLabel is on, each adapter also gets a footer view and a custom-label
 * listener. That listener's callback either adds a label through the presenter or asks it to open
 * a separate page. The flag is read inside bindColumn, so setShowCustomLabel must be called first,
 * and bindColumn itself must follow initColumns.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.lavels;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.adapter.FoodPropertySingleChoiceAdapter;

import pnf.this_.object.does.not.Exist;

public class FoodPropertydynamicLayout extends AbstractCustomFoodHierarchyLayout<PropertyPresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each constructor only forwards to the parent, which sets dividerWidth and context.
     */
    public FoodPropertydynamicLayout(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "454eb805f491ff0559b497c4230d2f62", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "454eb805f491ff0559b497c4230d2f62", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public FoodPropertydynamicLayout(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "e49b7c60ab821cf1aa20ea027ba09392", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "e49b7c60ab821cf1aa20ea027ba09392", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public FoodPropertydynamicLayout(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "604e081309a1c9b10d3328f4afdb671f", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "604e081309a1c9b10d3328f4afdb671f", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * For i levels, binds columns 0 to i-1 in order to the presenter's adapters at the same index;
     * with i of 0 or less nothing changes. The value of i must fit both the columns built by
     * initColumns and the presenter's adapter list.
     */
    @Override
    public final void bindColumn(int i, PropertyPresenter propertyPresenter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), propertyPresenter}, this, changeQuickRedirect, false, "bd2e8ee6c165ee36a73de5745f98cd60", 4611686018427387904L, new Class[]{Integer.TYPE, PropertyPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), propertyPresenter}, this, changeQuickRedirect, false, "bd2e8ee6c165ee36a73de5745f98cd60", new Class[]{Integer.TYPE, PropertyPresenter.class}, Void.TYPE);
        } else if (i > 0) {
            for (int i2 = 0; i2 < i; i2++) {
                // Each RecyclerView needs its own layout manager instance; a new
                // LinearLayoutManager lays items out vertically.
                this.recyclerViews.get(i2).setLayoutManager(new LinearLayoutManager(this.context));
                FoodPropertySingleChoiceAdapter foodPropertySingleChoiceAdapter = propertyPresenter.adapters.get(i2);
                this.recyclerViews.get(i2).setAdapter(foodPropertySingleChoiceAdapter);
                // Every adapter receives the same total level count i, not its own column index.
                foodPropertySingleChoiceAdapter.setLevelCount(i);
                // A single level uses its own footer layout
                View footerView = i == 1 ? LayoutInflater.from(this.context).inflate(R.layout.layout_property_single_level_footer, this.recyclerViews.get(i2), false) : LayoutInflater.from(this.context).inflate(R.layout.layout_food_category_dynamic_footer, this.recyclerViews.get(i2), false);
                // With the flag off, the adapter gets neither the footer nor the custom-label
                // listener from this class.
                if (this.showCustomLabel) {
                    foodPropertySingleChoiceAdapter.setFooterView(footerView);
                    foodPropertySingleChoiceAdapter.setOnCustomLabelListener(new FoodPropertySingleChoiceAdapter.OnCustomLabelListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        // Branches on the boolean. When true, addCustomLabel receives str and i.
                        // When false, the presenter opens the custom-label page with i, the fixed
                        // route string, the long j and str.
                        @Override
                        public final void onCustomLabelClick(int i, boolean z, String str, long j) {
                            Exist.b(Exist.a() ? 1 : 0);
                            if (PatchProxy.isSupport(new Object[]{new Integer(i), new Byte(z ? (byte) 1 : (byte) 0), str, new Long(j)}, this, changeQuickRedirect, false, "dc3a6c46d365053e071002383e4aa30b", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE, String.class, Long.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{new Integer(i), new Byte(z ? (byte) 1 : (byte) 0), str, new Long(j)}, this, changeQuickRedirect, false, "dc3a6c46d365053e071002383e4aa30b", new Class[]{Integer.TYPE, Boolean.TYPE, String.class, Long.TYPE}, Void.TYPE);
                            } else if (z) {
                                propertyPresenter.addCustomLabel(str, i);
                            } else {
                                propertyPresenter.openCustomLabelPage(i, "/food/dynamics/category/customlabel", j, str);
                            }
                        }
                    });
                }
                // Item clicks are routed to the presenter whether or not showCustomLabel is on.
                foodPropertySingleChoiceAdapter.setOnItemClickListener(new FoodPropertySingleChoiceAdapter.OnItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // As in the category layout, i and i2 are the adapter's values for the click,
                    // shadowing the outer count and loop index, and they go to selectItem
                    // unchanged.
                    @Override
                    public final void onItemClick(View view, int i, int i2) {
                        Exist.b(Exist.a() ? 1 : 0);
                        if (PatchProxy.isSupport(new Object[]{view, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "53c147cbbc4d29815e3f0c49734c1c94", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "53c147cbbc4d29815e3f0c49734c1c94", new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        propertyPresenter.selectItem(i, i2);
                    }
                });
            }
        }
    }
}
