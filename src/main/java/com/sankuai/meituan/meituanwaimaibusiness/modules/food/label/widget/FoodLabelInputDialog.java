/*
 * Shows one input page per label key in a ViewPager, with a tab cell and an action cell kept in
 * step with the page on display. showAtIndex builds the key list from the view model, opens the
 * dialog and points the pager, tabs and action cell at the requested index. currentPosition is
 * shared with the listener classes through static accessors: they move the pager, and the
 * page-change listener notifies the page being left before recording the new index. Closing, by
 * the complete action or dismissDialog, notifies the current page, posts an input event and hides
 * the dialog.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.adapter.FoodLabelPagerAdapter;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.action.IFoodLabelActionContact;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.tab.FoodlabelTabCell;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.tab.IFoodLabelTabContact;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.utils.CollectionUtils;
import com.sankuai.wme.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

import pnf.this_.object.does.not.Exist;

public class FoodLabelInputDialog extends FoodLabelBaseDialog {
    /**
     * Passed to PatchProxy in each method; when a patch is reported, its dispatch replaces the
     * method's own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set once in the static initialiser to the class's simple name and used as the log tag.
     */
    private static String TAG;
    /**
     * Keys from labelKeys whose value list in the view model is non-empty; rebuilt on each
     * showAtIndex and handed to the tab presenter.
     */
    private ArrayList<FoodLabelKeyInfo> filledLabelKeys;
    /**
     * Current key list; its order fixes both the page index and the tab index, and currentPosition
     * indexes into it.
     */
    private ArrayList<FoodLabelKeyInfo> labelKeys;
    private FoodLabelPagerAdapter pagerAdapter;
    private FoodLabelKeyInfo selectedLabelKey;
    /**
     * Chooses the key source: true reads viewModel.getLabelKeys, false the recommended keys.
     */
    private boolean selectedOnly;

    @BindView(R.id.tv_edit_tomats)
    public ViewPager mInputPager;

    @BindView(R.id.ll_multi_fomats)
    public FoodlabelTabCell mTabCell;
    /**
     * Index of the page the dialog treats as current; during onPageSelected it still holds the old
     * page until the listener calls setCurrentPosition.
     */
    private int currentPosition;

    public interface LabelChangeCallback {
        void onChanged();
    }

    /**
     * Returns the value it stores, so a caller can assign and use it in one expression.
     */
    public static int setCurrentPosition(FoodLabelInputDialog foodLabelInputDialog, int i) {
        foodLabelInputDialog.currentPosition = i;
        return i;
    }

    public static int getCurrentPosition(FoodLabelInputDialog foodLabelInputDialog) {
        Exist.mark(Exist.check() ? 1 : 0);
        return foodLabelInputDialog.currentPosition;
    }

    /**
     * Hands out the field itself, so listeners see the list set by the most recent setupWindow.
     */
    public static ArrayList getLabelKeys(FoodLabelInputDialog foodLabelInputDialog) {
        Exist.mark(Exist.check() ? 1 : 0);
        return foodLabelInputDialog.labelKeys;
    }

    /**
     * Lets the page-change listener notify a page other than the one it is moving to, namely the
     * page being left.
     */
    public static void notifyLabelAtPosition(FoodLabelInputDialog foodLabelInputDialog, int i) {
        foodLabelInputDialog.notifyLabelAt(i);
    }

    public static void completeInput(FoodLabelInputDialog foodLabelInputDialog) {
        foodLabelInputDialog.saveAndHide();
    }

    static {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "60eacba823ebd51aeae74e472d20819e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "60eacba823ebd51aeae74e472d20819e", new Class[0], Void.TYPE);
        } else {
            TAG = FoodLabelInputDialog.class.getSimpleName();
        }
    }

    /**
     * Leaves selectedOnly false, so this dialog reads the recommended keys.
     */
    private FoodLabelInputDialog(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "c2bca0b7051bd12e48104f2b9438bf8f", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "c2bca0b7051bd12e48104f2b9438bf8f", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.filledLabelKeys = new ArrayList();
        }
    }

    public FoodLabelInputDialog(Context context, boolean selectedOnly) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, new Byte(selectedOnly ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "a6a1c55ec3f0c8b21901efd3c863111e", 6917529027641081856L, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(selectedOnly ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "a6a1c55ec3f0c8b21901efd3c863111e", new Class[]{Context.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.filledLabelKeys = new ArrayList();
        this.selectedOnly = selectedOnly;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect, false, "a7d84dca6cf3d04ed8091c3ffd3c29e4", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect, false, "a7d84dca6cf3d04ed8091c3ffd3c29e4", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Dialog.show calls onCreate only on the first show, and saveAndHide only hides, so the
        // adapter and listeners are created once per dialog object.
        initViews();
    }

    private void initViews() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4b74fe971eeb3f72a2caad6606f1e509", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4b74fe971eeb3f72a2caad6606f1e509", new Class[0], Void.TYPE);
            return;
        }
        // Every later page change, whether from a swipe, a tab tap or an action button, passes
        // through this listener.
        this.mInputPager.addOnPageChangeListener(new FoodLabelInputDialog$1(this));
        this.pagerAdapter = new FoodLabelPagerAdapter(this.context);
        this.mInputPager.setAdapter(this.pagerAdapter);
        this.mActionCell.setLabelActionClickListener(new FoodLabelInputDialog$2(this));
        this.mTabCell.setTabItemListener(new FoodLabelInputDialog$3(this));
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.FoodLabelBaseDialog
    public final void dismissDialog() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1b421d2b753be752efbb915433781ab1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1b421d2b753be752efbb915433781ab1", new Class[0], Void.TYPE);
        } else {
            saveAndHide();
        }
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.FoodLabelBaseDialog
    public final View createContentView() {
        Exist.mark(Exist.check() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "262a4c749861d34355a33b1e39d64377", 4611686018427387904L, new Class[0], View.class) ? (View) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "262a4c749861d34355a33b1e39d64377", new Class[0], View.class) : LayoutInflater.from(this.context).inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.main_label_input_layout, null);
    }

    /**
     * Precondition: i must be a valid index into the key list that setupWindow loads, or
     * labelKeys.get throws; on a null or empty list the dialog stays hidden and only a log line is
     * written.
     */
    public final void showAtIndex(int i) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "cf56bb0735c9ec59f963ae8902a564cc", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "cf56bb0735c9ec59f963ae8902a564cc", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        setupWindow();
        if (CollectionUtils.isEmpty(this.labelKeys)) {
            LogUtils.log(TAG, "show dialog failed because the labelkeys is empty");
            return;
        }
        // show comes before any pager or adapter use because on the first call it runs onCreate,
        // which creates pagerAdapter and attaches the listeners.
        show();
        // Set before syncPager moves the pager, so if that move fires onPageSelected, the listener
        // sees i as both the old and the new index.
        this.currentPosition = i;
        this.selectedLabelKey = this.labelKeys.get(this.currentPosition);
        this.mTabCell.getPresenter().loadLabels();
        this.mTabCell.getPresenter().updateSelectedLabels(this.labelKeys, this.selectedLabelKey, this.filledLabelKeys);
        // A single key calls onStepChanged(2); otherwise onStepChanged(1) plus the selection
        // range, e.g. 4 keys and i = 1 give onSelectionChanged(1, 3).
        if (this.labelKeys.size() == 1) {
            this.mActionCell.getPresenter().onStepChanged(2);
        } else {
            this.mActionCell.getPresenter().onStepChanged(1);
            this.mActionCell.getPresenter().onSelectionChanged(this.currentPosition, this.labelKeys.size() - 1);
        }
        // Adapter data is set before syncPager so the pager holds the pages it is asked to move
        // to.
        this.pagerAdapter.setLabelInfos(this.labelKeys);
        syncPager();
    }

    private void setupWindow() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "05742075813772494e044e936336f35b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "05742075813772494e044e936336f35b", new Class[0], Void.TYPE);
            return;
        }
        // Read fresh on every show, so changes made in the view model between shows are picked up.
        this.labelKeys = this.selectedOnly ? (ArrayList) this.viewModel.getLabelKeys().getValue() : (ArrayList) this.viewModel.getRecommendedLabelKeys().getValue();
        // Cleared first so keys filled during an earlier show do not remain.
        this.filledLabelKeys.clear();
        // A null or empty key list leaves filledLabelKeys empty.
        if (!CollectionUtils.isEmpty(this.labelKeys)) {
            for (FoodLabelKeyInfo foodLabelKeyInfo : this.labelKeys) {
                // Example: keys [A, B, C] where only A and C have values give filledLabelKeys [A,
                // C].
                if (!CollectionUtils.isEmpty((ArrayList) this.viewModel.getLabelValues(foodLabelKeyInfo).getValue())) {
                    this.filledLabelKeys.add(foodLabelKeyInfo);
                }
            }
        }
    }

    private void syncPager() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "25964e12bad56d75d15ab46e1df4c230", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "25964e12bad56d75d15ab46e1df4c230", new Class[0], Void.TYPE);
            return;
        }
        this.mInputPager.setCurrentItem(this.currentPosition);
        // Keeps every other page retained around the current one, e.g. 4 keys give a limit of 3;
        // with one key the value is 0, which ViewPager raises to its default of 1.
        this.mInputPager.setOffscreenPageLimit(this.labelKeys.size() - 1);
    }

    private void saveAndHide() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6562f31d4068f1088303bb8a616991ec", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6562f31d4068f1088303bb8a616991ec", new Class[0], Void.TYPE);
            return;
        }
        // Notifies before hiding so the current page's callback runs even though no page change
        // took place.
        notifyLabelAt(this.currentPosition);
        // Posted after the notify, so observers of input events see the page callback already run.
        this.viewModel.getInputEvents().post("");
        // Hiding keeps the dialog created, so the views, adapter and listeners carry over to the
        // next showAtIndex.
        hide();
    }

    private void notifyLabelAt(int i) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "f504a1f25ec7870264437fd4955dfe19", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "f504a1f25ec7870264437fd4955dfe19", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // i must be in range for labelKeys, or get throws IndexOutOfBoundsException.
        FoodLabelKeyInfo foodLabelKeyInfo = this.labelKeys.get(i);
        HashMap<Long, LabelChangeCallback> viewsByLabelId = this.pagerAdapter.getViewsByLabelId();
        // Callbacks are found by the key's labelId; an empty map or a key with no registered
        // callback is skipped without notice.
        if (!CollectionUtils.isEmpty(viewsByLabelId) && viewsByLabelId.get(foodLabelKeyInfo.labelId) != null) {
            viewsByLabelId.get(foodLabelKeyInfo.labelId).onChanged();
        }
    }
}
