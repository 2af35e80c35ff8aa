/*
 * Draws label tabs as a horizontal row of TextViews inside a scroll view and reports taps by tab
 * index. The presenter from createLabelPresenter calls back into showLabels, updateLabelItem,
 * showEmpty and showLabelCount. Each tab's state chooses its text colour and background through
 * applyStateStyle. Every TextView carries its item index as a tag, and TabClickListener reads that
 * tag to notify the listener set through setTabItemListener. Child positions in mTabContent are
 * used as item indexes, so they line up only when showLabels fills an empty container.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.tab;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.label.bean.LabelTabItem;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.baseui.cell.view.base.RelativeBaseCell;
import com.sankuai.wme.cell.presenter.IBasePresenterLayer;
import com.sankuai.wme.cell.view.CellView;
import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.utils.LogUtils;

import java.util.ArrayList;

public class FoodlabelTabCell extends RelativeBaseCell<IFoodLabelTabContact.ILabelTabPresenter, IFoodLabelTabContact.FoodLabelTabView> implements IFoodLabelTabContact.FoodLabelTabView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the static block unless a redirect handles that block. It serves as the log tag for
     * the two index guards below.
     */
    private static String LOG_TAG;
    @BindView(R.id.tv_edit_multi_formats)
    public HorizontalScrollView mScrollView;
    @BindView(R.id.foodEditAttrView)
    public LinearLayout mTabContent;
    private TabItemListener tabItemListener;

    static {
        // As in the instance methods, an installed redirect takes over the static block, and
        // LOG_TAG is then not assigned here.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "60c5c61a9082dd2d115cd367f027c117", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "60c5c61a9082dd2d115cd367f027c117", new Class[0], Void.TYPE);
        } else {
            LOG_TAG = FoodlabelTabCell.class.getSimpleName();
        }
    }

    /**
     * Receives the index of a tapped tab, which is the value taken from that view's tag.
     */
    public interface TabItemListener {
        void onItemSelected(int i);
    }

    /**
     * Forwards a tab click to the listener, passing the tab index stored in the view's tag.
     */
    public static final class TabClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The listener is read from the cell at click time, so a listener set or cleared after the
         * tabs were built still takes effect.
         */
        public final FoodlabelTabCell cell;

        public TabClickListener(FoodlabelTabCell cell) {
            this.cell = cell;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d0cbf1372358e152b2590cbd2e4cf787", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d0cbf1372358e152b2590cbd2e4cf787", new Class[]{View.class}, Void.TYPE);
            } else if (cell.tabItemListener != null) {
                // The cast unboxes the Integer that createTabView stored with setTag, and it is
                // passed on as an int.
                cell.tabItemListener.onItemSelected((Integer) view.getTag());
            }
        }
    }

    public FoodlabelTabCell(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "4a582492ee701b5cc947ff9db4dbdae6", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "4a582492ee701b5cc947ff9db4dbdae6", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * Builds a FoodTabPresenter bound to the given view, unless a redirect returns a presenter of
     * its own.
     */
    private IFoodLabelTabContact.ILabelTabPresenter createLabelPresenter(IFoodLabelTabContact.FoodLabelTabView foodLabelTabView) {
        if (PatchProxy.isSupport(new Object[]{foodLabelTabView}, this, changeQuickRedirect, false, "30a7b3745956e07cd6c59c89f626e31d", 4611686018427387904L, new Class[]{IFoodLabelTabContact.FoodLabelTabView.class}, IFoodLabelTabContact.ILabelTabPresenter.class)) {
            return (IFoodLabelTabContact.ILabelTabPresenter) PatchProxy.accessDispatch(new Object[]{foodLabelTabView}, this, changeQuickRedirect, false, "30a7b3745956e07cd6c59c89f626e31d", new Class[]{IFoodLabelTabContact.FoodLabelTabView.class}, IFoodLabelTabContact.ILabelTabPresenter.class);
        }
        return new FoodTabPresenter(foodLabelTabView);
    }

    @Override // com.sankuai.wme.baseui.cell.view.base.RelativeBaseCell
    public final IFoodLabelTabContact.ILabelTabPresenter createPresenter(IFoodLabelTabContact.FoodLabelTabView baseView) {
        // Delegates to createLabelPresenter, so both go through the same creation path.
        return createLabelPresenter(baseView);
    }

    public void setTabItemListener(@Nullable TabItemListener tabItemListener) {
        // Null is allowed, and taps are then ignored.
        this.tabItemListener = tabItemListener;
    }

    @Override // com.sankuai.wme.baseui.cell.view.base.RelativeBaseCell
    public final int getLayoutId() {
        return com.sankuai.meituan.meituanwaimaibusiness.R.layout.main_label_tab_layout;
    }

    @Override // com.sankuai.wme.baseui.cell.view.base.RelativeBaseCell
    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ace7b2f9b36f988fb2e873803051e03d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ace7b2f9b36f988fb2e873803051e03d", new Class[0], Void.TYPE);
        } else {
            // View.inflate with this as root attaches the layout to the cell and returns the cell.
            // ButterKnife then binds the fields against the inflated children.
            ButterKnife.bind(this, View.inflate(mContext, com.sankuai.meituan.meituanwaimaibusiness.R.layout.main_label_tab_layout, this));
        }
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.tab.IFoodLabelTabContact.FoodLabelTabView
    public final void showLabels(ArrayList<LabelTabItem> arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "b48d31282d595a395c081776c4db7957", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "b48d31282d595a395c081776c4db7957", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        // Views are appended without clearing first. Call showEmpty before showing a new list so
        // child positions keep matching item indexes.
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            // Only the last tab is flagged, so only it receives a right margin in createTabView.
            this.mTabContent.addView(createTabView(arrayList.get(i), i == size - 1));
        }
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.tab.IFoodLabelTabContact.FoodLabelTabView
    public final void updateLabelItem(LabelTabItem foodLabelItem, int i) {
        if (PatchProxy.isSupport(new Object[]{foodLabelItem, Integer.valueOf(i)}, this, changeQuickRedirect, false, "06643178d8e47136b2f0ac359dc040d2", 4611686018427387904L, new Class[]{LabelTabItem.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodLabelItem, Integer.valueOf(i)}, this, changeQuickRedirect, false, "06643178d8e47136b2f0ac359dc040d2", new Class[]{LabelTabItem.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // An index at or past the child count is logged and ignored. The cast below holds because
        // showLabels adds only TextViews.
        if (i >= this.mTabContent.getChildCount()) {
            LogUtils.log(LOG_TAG, "item select is failed");
            return;
        }
        applyStateStyle((TextView) this.mTabContent.getChildAt(i), foodLabelItem.getState());
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.tab.IFoodLabelTabContact.FoodLabelTabView
    public final void showEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1233e2dd2960ebfaad0e711b2521ad50", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1233e2dd2960ebfaad0e711b2521ad50", new Class[0], Void.TYPE);
        } else {
            this.mTabContent.removeAllViews();
        }
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.tab.IFoodLabelTabContact.FoodLabelTabView
    public final void showLabelCount(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "a7ab936c535386bd0546b73dbee60280", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "a7ab936c535386bd0546b73dbee60280", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Uses the same guard as updateLabelItem: an index at or past the tab count only logs.
        if (i >= this.mTabContent.getChildCount()) {
            LogUtils.log(LOG_TAG, "move position over the tab count");
            return;
        }
        // The scroll target is the tab's left edge minus DensityUtils.dip2pxDefault(15), clamped
        // at 0. Example: with that offset at 30, a left of 20 gives -10, which becomes 0. A left
        // of 200 gives 170. getLeft reflects the last layout pass.
        int left = this.mTabContent.getChildAt(i).getLeft() - DensityUtils.dip2pxDefault(15.0f);
        HorizontalScrollView horizontalScrollView = this.mScrollView;
        if (left <= 0) {
            left = 0;
        }
        horizontalScrollView.smoothScrollTo(left, 0);
    }

    private void applyStateStyle(TextView textView, int i) {
        if (PatchProxy.isSupport(new Object[]{textView, Integer.valueOf(i)}, this, changeQuickRedirect, false, "85a8003a14138077164af100119fcbc3", 4611686018427387904L, new Class[]{TextView.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textView, Integer.valueOf(i)}, this, changeQuickRedirect, false, "85a8003a14138077164af100119fcbc3", new Class[]{TextView.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // State 1 gets green text on the completed background, and 2 gets white text on the
        // selected background. Any other value, including 0, gets the uncompleted look.
        switch (i) {
            case 1:
                textView.setTextColor(getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.green));
                textView.setBackground(getResources().getDrawable(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.main_bg_labeltab_completed));
                return;
            case 2:
                textView.setTextColor(getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.text_white));
                textView.setBackground(getResources().getDrawable(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.main_bg_labeltab_selected));
                return;
            default:
                textView.setTextColor(getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.common_alert_text1));
                textView.setBackground(getResources().getDrawable(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.main_bg_labeltab_uncompleted));
                return;
        }
    }

    private View createTabView(LabelTabItem foodLabelItem, boolean z) {
        if (PatchProxy.isSupport(new Object[]{foodLabelItem, Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "527eb1201a6f7607b0d0e0cc3c5121d9", 4611686018427387904L, new Class[]{LabelTabItem.class, Boolean.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{foodLabelItem, Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "527eb1201a6f7607b0d0e0cc3c5121d9", new Class[]{LabelTabItem.class, Boolean.TYPE}, View.class);
        }
        TextView textView = new TextView(mContext);
        textView.setTextSize(12.0f);
        textView.setOnClickListener(new TabClickListener(this));
        // The item's index travels with the view so TabClickListener can report it without looking
        // up the list.
        textView.setTag(Integer.valueOf(foodLabelItem.getIndex()));
        applyStateStyle(textView, foodLabelItem.getState());
        textView.setText(foodLabelItem.getName());
        // -2 is LayoutParams.WRAP_CONTENT, so the width follows the text. The height comes from
        // DensityUtils.dip2px for 24.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, DensityUtils.dip2px(mContext, 24.0f));
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.leftMargin = DensityUtils.dip2px(mContext, 15.0f);
        // Every tab gets a left margin, and the extra right margin on the last tab leaves the same
        // gap at the end of the row.
        if (z) {
            layoutParams.rightMargin = DensityUtils.dip2px(mContext, 15.0f);
        }
        // Horizontal padding only. Vertical centring comes from the gravity and the fixed height.
        int padding = DensityUtils.dip2px(mContext, 6.0f);
        textView.setPadding(padding, 0, padding, 0);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setLayoutParams(layoutParams);
        return textView;
    }
}
