/*
 * Bottom bar for the food category screen with two text buttons: one opens the category list
 * editor and one creates a category. The host passes the category type, tag list and selected tag
 * through the setters, and the click handlers read those fields when tapped. Each constructor
 * wires the views and click handlers by calling ButterKnife.bind with the inflated layout. Each
 * method that has a PatchProxy check runs a patched body through accessDispatch and skips its own
 * body when PatchProxy reports a patch.
 */
package com.sankuai.wme.wmproduct.exfood.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproduct.util.ActivityHelper;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import java.util.ArrayList;

public class FoodCategoryBootomView extends RelativeLayout {
    /**
     * Hook read by every PatchProxy.isSupport call in this class; when it carries a patch for a
     * method, that method's own body does not run.
     */
    public static ChangeQuickRedirect patchRedirect;

    @BindView(2131494607)
    public TextView tvFoodCategorySort;

    @BindView(2131494606)
    public TextView tvFoodCategoryNew;

    @BindView(2131493794)
    public LinearLayout llBtnBottomEditFoodcategory;

    private Activity activity;
    private ArrayList<WmProductTagVo> tagList;
    private WmProductTagVo selectedTag;
    /**
     * Defaults to 0, so without a call to setCategoryType the new button takes the
     * addOrUpdateFoodTag branch.
     */
    private int categoryType = 0;//0:普通分类 1:二级分类

    static {
        PaladinResolver.register("24414ed6e8c9c1722c4573443e0f7d19");
    }

    public FoodCategoryBootomView(Context context) {
        super(context);

        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "df4d2472c6ed8a62571b6ab8b9bd5ae9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "df4d2472c6ed8a62571b6ab8b9bd5ae9");
            return;
        }
        // The context must be an Activity, or this cast throws ClassCastException; the activity is
        // later handed to FoodUtil and ActivityHelper on every click.
        activity = (Activity) context;

        // Inflating with this as root attaches the layout under this RelativeLayout, and binding
        // afterwards fills the three @BindView fields and hooks the two @OnClick methods.
        View view = LayoutInflater.from(context).inflate(PaladinResolver.resolve(R.layout.view_food_category_bootomview), this);
        ButterKnife.bind(this, view);
    }

    public FoodCategoryBootomView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "8709d749732ecd77758a5c4955bfc58b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "8709d749732ecd77758a5c4955bfc58b");
            return;
        }
        View view = LayoutInflater.from(context).inflate(PaladinResolver.resolve(R.layout.view_food_category_bootomview), this);

        activity = (Activity) context;

        ButterKnife.bind(this, view);
    }

    public void setCategoryType(int type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, patchRedirect, false, "3a43b9a083eac0aa3fbaf387fe90766e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, patchRedirect, false, "3a43b9a083eac0aa3fbaf387fe90766e");
            return;
        }
        // Only 1 selects the second-level label; 0 or any other value shows the plain label.
        categoryType = type;
        if (categoryType == 1) {
            tvFoodCategoryNew.setText("新建二级分类");
        } else {
            tvFoodCategoryNew.setText("新建分类");
        }
    }

    public final void setTagList(ArrayList<WmProductTagVo> taglist) {
        // Keeps the caller's list reference, so later changes to that list are seen on the next
        // edit click; stays null if never set.
        this.tagList = taglist;
    }

    public final void setSelectedTag(WmProductTagVo tag) {
        this.selectedTag = tag;
    }


    @OnClick({2131494607})
    public void editFoodCategory() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "92a7266e851a936324e3ceb45c9e7063", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "92a7266e851a936324e3ceb45c9e7063");
            return;
        }

        // Passes type, list and selected tag as they stand at click time, so setters called after
        // construction take effect without rebinding.
        FoodUtil.intentFoodcategoryListEditActivity(activity, categoryType, tagList, selectedTag);
        ActivityHelper.onEditCategoryClick(activity);
    }

    @OnClick({2131494606})
    public void newFoodCategory() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "54366a0a47e58c35bcd687dbb7ad0ba0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "54366a0a47e58c35bcd687dbb7ad0ba0");
            return;
        }

        // Type 0 calls addOrUpdateFoodTag with -1L; type 1 with a selected tag passes that tag's
        // id and name; type 1 with no tag, or any other type such as 2, takes the last branch.
        if (categoryType == 0) {
            FoodUtil.addOrUpdateFoodTag(activity, -1L, true);
        } else if (categoryType == 1 && selectedTag != null) {
            FoodUtil.intentCategoryEditActivity(activity, null, selectedTag.id, selectedTag.name, true);
        } else {
            FoodUtil.intentCategoryEditActivity(activity, null, "", true);
        }
        // Reported after whichever branch ran.
        ActivityHelper.onNewCategoryClick(activity);
    }

}
