/*
 * Shows the bottom bar of a category editing screen: a description text plus delete and change
 * buttons whose text and visibility depend on the category passed to setCategory. The two-argument
 * constructor inflates the bar's layout into this view and binds its widgets through ButterKnife,
 * which also routes clicks on the two buttons to deleteCategory and changeCategory. setCategory
 * stores the category and at once calls updateDescription. It must run before either click
 * handler, because all three read the stored category without a null check. Clicks become calls on
 * an optional CategoryChangeListener; with none set, clicks do nothing.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.view;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductTagVo;
import com.sankuai.meituan.shell.R;

import pnf.this_.object.does.not.Exist;

public class EditFoodCategoryBootomView extends RelativeLayout {
    /**
     * Static redirect passed to every PatchProxy.isSupport call below; when isSupport returns
     * true, the call goes to PatchProxy.accessDispatch and the normal body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    @BindView(R.id.ll_video_group)
    public TextView textCategoryDescription;
    @BindView(R.id.txt_food_offline)
    public TextView btnCategoryDelete;
    @BindView(R.id.tv_label_desc)
    public TextView btnCategoryChange;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.img_video_tip)
    public LinearLayout llBtnBottom;
    /**
     * Receives delete and change requests; set through setOnChooseCategoryDialogListener and may
     * stay null.
     */
    private CategoryChangeListener listener;
    private Activity activity;
    /**
     * Category currently shown; null until setCategory runs, yet updateDescription, deleteCategory
     * and changeCategory all dereference it.
     */
    private WmProductTagVo category;

    /**
     * Casts the context to Activity, so any other Context throws ClassCastException; this
     * constructor inflates no layout and binds no views, so the widget fields stay null.
     */
    public EditFoodCategoryBootomView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "a2bda33c92b93d14e22454a329e15e3a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "a2bda33c92b93d14e22454a329e15e3a", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.activity = (Activity) context;
    }

    public EditFoodCategoryBootomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "1cfffe6f1969362496c21a7cad1ae92f", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "1cfffe6f1969362496c21a7cad1ae92f", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // Inflating with this as root attaches the layout's children to this view, and binding has
        // to follow so the ButterKnife lookups can find them.
        View inflate = LayoutInflater.from(context).inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.view_edit_food_category_bootomview, this);
        // The activity is used only to resolve the description strings.
        this.activity = (Activity) context;
        ButterKnife.bind(this, inflate);
    }

    public void setOnChooseCategoryDialogListener(CategoryChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Chooses one of three descriptions, and the child check comes first so a category with
     * children never shows the change button. Example: a subWmProductTagVos list with two entries
     * gives the has-child text and hides the button whatever parentId is. A null or empty list
     * with parentId 0 gives the no-child text. The same list with parentId 7 gives the
     * second-level text.
     */
    public final void updateDescription() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7d15eca8dd593925bce87428ed791bc7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7d15eca8dd593925bce87428ed791bc7", new Class[0], Void.TYPE);
        } else if (this.category.subWmProductTagVos != null && this.category.subWmProductTagVos.size() > 0) {
            this.textCategoryDescription.setText(this.activity.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.category_edit_haschild_des));
            this.btnCategoryChange.setVisibility(View.GONE);
        } else if (this.category.parentId == 0) {
            this.textCategoryDescription.setText(this.activity.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.category_edit_nochild_des));
            this.btnCategoryChange.setVisibility(View.VISIBLE);
        } else {
            this.textCategoryDescription.setText(this.activity.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.category_edit_second));
            this.btnCategoryChange.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Calling it again with another category redraws the description and the change button's
     * visibility.
     */
    public final void setCategory(WmProductTagVo category) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{category}, this, patchRedirect, false, "25f735e16ffa52e4c2f8aab6af987ec3", 4611686018427387904L, new Class[]{WmProductTagVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{category}, this, patchRedirect, false, "25f735e16ffa52e4c2f8aab6af987ec3", new Class[]{WmProductTagVo.class}, Void.TYPE);
            return;
        }
        this.category = category;
        updateDescription();
    }

    /**
     * Passes the shown category's id to the listener; the clicked view argument is not used.
     */
    @OnClick({R.id.txt_food_offline})
    public void deleteCategory(View view) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "c15667b2d9030e2a76c578aa9a33abd1", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "c15667b2d9030e2a76c578aa9a33abd1", new Class[]{View.class}, Void.TYPE);
        } else if (this.listener != null) {
            this.listener.onDeleteCategory(this.category.id);
        }
    }

    /**
     * A category with parentId 0 makes the listener choose a category, while any other category is
     * handed whole to onFirstCategoryChange.
     */
    @OnClick({R.id.tv_label_desc})
    public void changeCategory() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d8cc2dead84bb96fc204c47d3fc47df3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d8cc2dead84bb96fc204c47d3fc47df3", new Class[0], Void.TYPE);
        } else if (this.listener != null) {
            if (this.category.parentId == 0) {
                this.listener.onChooseCategory();
            } else {
                this.listener.onFirstCategoryChange(this.category);
            }
        }
    }

    /**
     * Callbacks for the screen hosting the bar; each fires only from a button click.
     */
    public interface CategoryChangeListener {
        void onChooseCategory();

        void onDeleteCategory(long categoryId);

        void onFirstCategoryChange(WmProductTagVo wmProductTagVo);
    }
}
