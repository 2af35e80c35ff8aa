/*
 * Shows the category-choice step of food labelling inside the shared base dialog. showWithLabel
 * stores a label name and shows the dialog; onCreate, which runs on the first show, creates a
 * FoodCategoryPresenter for that label and installs the action cell's completion handler. The
 * presenter drives this view through the FoodCategoryContractView callbacks, which set up and
 * color columns in the bound FoodCategorydynamicLayout and forward progress and toast requests to
 * the hosting BaseActivity. On completion the presenter's categories are checked, written to the
 * shared view model and passed to any CategorySelectListener, and then the dialog is dismissed.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.label.api.FoodCategoryInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.lavels.FoodCategoryContract;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.lavels.FoodCategoryPresenter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.lavels.FoodCategorydynamicLayout;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.action.FoodLabelActionCell;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.action.IFoodLabelActionContact;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.utils.CollectionUtils;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class FoodLabelCategoryDialog extends FoodLabelBaseDialog implements FoodCategoryContract.FoodCategoryContractView {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Created in onCreate, so it is null until the first show.
     */
    private FoodCategoryPresenter categoryPresenter;
    private CategorySelectListener categoryListener;
    /**
     * Must be set before the first show, because onCreate reads it when it initializes the
     * presenter.
     */
    private String labelName;
    @BindView(R.id.label_values)
    public FoodCategorydynamicLayout mRootLayout;

    /**
     * These static accessors let the anonymous action listener in onCreate read the private
     * presenter and listener fields.
     */
    public static FoodCategoryPresenter getCategoryPresenter(FoodLabelCategoryDialog foodLabelCategoryDialog) {
        Exist.record(Exist.isActive() ? 1 : 0);
        return foodLabelCategoryDialog.categoryPresenter;
    }

    public static CategorySelectListener getCategoryListener(FoodLabelCategoryDialog foodLabelCategoryDialog) {
        Exist.record(Exist.isActive() ? 1 : 0);
        return foodLabelCategoryDialog.categoryListener;
    }

    @Override
    public Activity getActivity() {
        Exist.record(Exist.isActive() ? 1 : 0);
        // Assumes the context is a BaseActivity; any other Activity type makes this cast throw.
        return (BaseActivity) this.context;
    }

    /**
     * Optional; the completion handler checks for null, and the listener set last before
     * completion is the one notified.
     */
    public final void setCategoryListener(CategorySelectListener categorySelectListener) {
        this.categoryListener = categorySelectListener;
    }

    /**
     * Receives the category list once the user completes this step, only when the list is
     * non-empty, and before the dialog is dismissed.
     */
    public interface CategorySelectListener {
        void onCategoriesSelected(ArrayList<FoodCategoryInfo> arrayList);
    }

    public FoodLabelCategoryDialog(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "324a49217d4adda1fc05f974502cdcd6", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "324a49217d4adda1fc05f974502cdcd6", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.FoodLabelBaseDialog
    public void onCreate(Bundle bundle) {
        Exist.record(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, quickRedirect, false, "47c49b901950b9fa178ea2159c4c8618", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, quickRedirect, false, "47c49b901950b9fa178ea2159c4c8618", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // super.onCreate must run first: it inflates the layout and binds mActionCell, which is
        // used just below.
        super.onCreate(bundle);
        // The presenter is given this dialog as its view, so its callbacks arrive at the overrides
        // below.
        this.categoryPresenter = new FoodCategoryPresenter(this);
        // The activity's network tag and the label saved by showWithLabel seed the presenter; a
        // Dialog's onCreate runs only on its first show, so later showWithLabel calls do not
        // re-initialize it.
        this.categoryPresenter.init(((BaseActivity) this.context).getNetWorkTag(), this.labelName);
        this.mActionCell.getPresenter().onStepChanged(2);
        // Only completion is handled at this step; the previous and next callbacks are left empty.
        this.mActionCell.setLabelActionClickListener(new FoodLabelActionCell.ActionClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.action.FoodLabelActionCell.ActionClickListener
            public final void onPreviousRequested() {
            }

            @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.action.FoodLabelActionCell.ActionClickListener
            public final void onNextRequested() {
            }

            @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.action.FoodLabelActionCell.ActionClickListener
            public final void onCompleteRequested() {
                Exist.record(Exist.isActive() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "4ebbd35b0deb0f635f3965fec35754a9", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "4ebbd35b0deb0f635f3965fec35754a9", new Class[0], Void.TYPE);
                    return;
                }
                ArrayList<FoodCategoryInfo> categories = FoodLabelCategoryDialog.getCategoryPresenter(FoodLabelCategoryDialog.this).getCategories();
                // When CollectionUtils reports the selection empty, a failure toast is shown and
                // the dialog stays open.
                if (CollectionUtils.isEmpty(categories)) {
                    FoodLabelCategoryDialog.this.showToast(FoodLabelCategoryDialog.this.getBaseActivity().getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_label_category_fail_tip));
                    return;
                }
                // The categories are written to the shared view model before the listener is
                // called, so a listener that reads the model sees the new list.
                FoodLabelCategoryDialog.this.viewModel.getRecommendedCategories().setValue(categories);
                if (FoodLabelCategoryDialog.getCategoryListener(FoodLabelCategoryDialog.this) != null) {
                    FoodLabelCategoryDialog.getCategoryListener(FoodLabelCategoryDialog.this).onCategoriesSelected(categories);
                }
                // Closes with dismiss directly, so an override of dismissDialog does not run on
                // this path.
                FoodLabelCategoryDialog.this.dismiss();
            }
        });
    }

    public final void showWithLabel(String str) {
        Exist.record(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str}, this, quickRedirect, false, "eccc0dd8df17900ce690e99b3cc86295", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, quickRedirect, false, "eccc0dd8df17900ce690e99b3cc86295", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Stored before show(), because show triggers onCreate on the first call, and onCreate
        // passes the label to the presenter.
        this.labelName = str;
        show();
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.FoodLabelBaseDialog
    public final View createContentView() {
        Exist.record(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "3b20a3c6eaf8385037b6af1a9e750ec2", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "3b20a3c6eaf8385037b6af1a9e750ec2", new Class[0], View.class);
        }
        // Inflated without a parent; the base dialog's onCreate adds it into the custom_content
        // frame.
        return LayoutInflater.from(this.context).inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.main_label_category_layout, null);
    }

    /**
     * This override and the hideProgress and showToast overrides below silently do nothing when
     * the context is not a BaseActivity.
     */
    @Override
    public void showProgress(String str) {
        Exist.record(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str}, this, quickRedirect, false, "3c8c51c6a15ec133bc750d3734d450e2", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, quickRedirect, false, "3c8c51c6a15ec133bc750d3734d450e2", new Class[]{String.class}, Void.TYPE);
        } else if (this.context instanceof BaseActivity) {
            ((BaseActivity) this.context).showProgress(str);
        }
    }

    @Override
    public void showProgress(int i) {
        Exist.record(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, quickRedirect, false, "44c5ac28c7d844be8ab5ee90b31bef86", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, quickRedirect, false, "44c5ac28c7d844be8ab5ee90b31bef86", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.context instanceof BaseActivity) {
            ((BaseActivity) this.context).showProgress(i);
        }
    }

    @Override
    public void hideProgress() {
        Exist.record(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "dc6960d77cd92ffdfe8e89e81a5b9016", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "dc6960d77cd92ffdfe8e89e81a5b9016", new Class[0], Void.TYPE);
        } else if (this.context instanceof BaseActivity) {
            ((BaseActivity) this.context).hideProgress();
        }
    }

    @Override
    public void showToast(String str) {
        Exist.record(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str}, this, quickRedirect, false, "a8014a1bc0e7af6cd43ab7f229d5aa77", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, quickRedirect, false, "a8014a1bc0e7af6cd43ab7f229d5aa77", new Class[]{String.class}, Void.TYPE);
        } else if (this.context instanceof BaseActivity) {
            ((BaseActivity) this.context).showToast(str);
        }
    }

    /**
     * Uses the same cast as getActivity; the completion handler calls it to fetch the failure
     * message string.
     */
    public final BaseActivity getBaseActivity() {
        Exist.record(Exist.isActive() ? 1 : 0);
        return (BaseActivity) this.context;
    }

    /**
     * Forwards the presenter's column count to the bound layout; mRootLayout is set only by
     * binding in onCreate, so this must run after that.
     */
    @Override
    public final void initColumns(int i) {
        Exist.record(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, quickRedirect, false, "1efbc0a4cc779ad6fbd7c7af26cc6025", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, quickRedirect, false, "1efbc0a4cc779ad6fbd7c7af26cc6025", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.mRootLayout.initColumns(i);
        }
    }

    @Override
    public final void bindColumn(int i) {
        Exist.record(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, quickRedirect, false, "700f607ceab3ffa4e8bfb74077fc1404", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, quickRedirect, false, "700f607ceab3ffa4e8bfb74077fc1404", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // The presenter goes to the layout together with the column index, so the layout can
            // use the presenter for that column.
            this.mRootLayout.bindColumn(i, this.categoryPresenter);
        }
    }

    @Override
    public final void setColumnColor(int i, int i2) {
        Exist.record(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, quickRedirect, false, "80a5803b19bf29bbd804632f91c4661e", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, quickRedirect, false, "80a5803b19bf29bbd804632f91c4661e", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // Passes the column index and color value straight through to the layout.
            this.mRootLayout.setColumnColor(i, i2);
        }
    }

    /**
     * Implements the contract's items-loaded callback, but this dialog takes no action on it.
     */
    @Override
    public final void onItemsLoaded(String str, int i, long j, String str2, ArrayList<String> arrayList) {
    }
}
