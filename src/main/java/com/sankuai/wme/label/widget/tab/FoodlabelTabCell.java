/*
 * Renders label tabs as a row of TextViews inside a horizontal scroll bar and serves as the
 * ILabelTabView that FoodTabPresenter drives. initView inflates the layout and binds mScrollView
 * and mTabContent, which the other view methods need. setTabs then appends one child per
 * LabelTabItem, and a child's position in mTabContent doubles as the item index that selectTab and
 * scrollToPosition use. applyTabStyle maps an item's state to a text color and background, both
 * when a tab is created and when it is restyled. Taps are reported through the optional
 * TabItemListener with the index stored in the tapped view's tag.
 */
package com.sankuai.wme.label.widget.tab;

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

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.cell.view.base.RelativeBaseCell;
import com.sankuai.wme.cell.presenter.IBasePresenterLayer;
import com.sankuai.wme.cell.view.CellView;
import com.sankuai.wme.label.bean.LabelTabItem;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.LogUtils;

import java.util.ArrayList;

public class FoodlabelTabCell extends RelativeBaseCell<IFoodLabelTabContact.ILabelTabPresenter, IFoodLabelTabContact.ILabelTabView> implements IFoodLabelTabContact.ILabelTabView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("4b653f210cec511c6af481a4423cfed2");
    }

    private static final String TAG = FoodlabelTabCell.class.getSimpleName();

    @BindView(R.id.label_bar)
    public HorizontalScrollView mScrollView;

    /**
     * Holds one TextView per tab in item order; selectTab's cast relies on every child being a
     * TextView built by createTabView.
     */
    @BindView(R.id.tab_content_layout)
    public LinearLayout mTabContent;

    /**
     * Read at click time rather than when a tab is built, so a listener set after setTabs still
     * receives taps; null means taps are ignored.
     */
    private TabItemListener listener;

    @Override
    public final IFoodLabelTabContact.ILabelTabPresenter createPresenter(IFoodLabelTabContact.ILabelTabView cellView) {
        return createTabPresenter(cellView);
    }

    /**
     * Receives the position of a tapped tab, taken from the index buildTabItems gave that item.
     */
    public interface TabItemListener {
        void onTabClicked(int position);
    }

    public FoodlabelTabCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "c3b24de9e7f673fb959fb865088fe124", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "c3b24de9e7f673fb959fb865088fe124");
            return;
        }
    }

    private IFoodLabelTabContact.ILabelTabPresenter createTabPresenter(IFoodLabelTabContact.ILabelTabView iView) {
        Object[] objArr = {iView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "64cb59b7c7102a4a8f6f89755b0db080", 4611686018427387904L)) {
            return (IFoodLabelTabContact.ILabelTabPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "64cb59b7c7102a4a8f6f89755b0db080");
        }
        return new FoodTabPresenter(iView);
    }

    public void setTabItemListener(@Nullable TabItemListener listener){
        this.listener = listener;
    }

    @Override
    public final void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "155fbab0ca5933a618aab21e62528320", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "155fbab0ca5933a618aab21e62528320");
        } else {
            // Inflates the layout with this cell as the parent, then binds the two fields through
            // FoodlabelTabCell_ViewBinding; before this runs both fields are null, so it must
            // precede setTabs, selectTab, removeTabs and scrollToPosition.
            ButterKnife.bind(this, inflate(mContext, getLayoutId(), this));
        }
    }

    @Override
    public final void setTabs(ArrayList<LabelTabItem> tabItems) {
        Object[] objArr = {tabItems};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ee03177de19588f74d54d444371f3a25", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ee03177de19588f74d54d444371f3a25");
            return;
        }

        // Children are appended to whatever mTabContent already holds, so removeTabs must run
        // before a rebuild or child positions stop matching item indexes. Only the final item gets
        // last set to true, which adds the trailing margin; an empty list adds nothing.
        int size = tabItems.size();
        for (int i = 0; i < size; i++) {
            mTabContent.addView(createTabView(tabItems.get(i), i == (size - 1)));
        }
    }

    @Override
    public final void selectTab(LabelTabItem item, int index) {
        Object[] objArr = {item, Integer.valueOf(index)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2c2725933ca53cd291293c35400f2cac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2c2725933ca53cd291293c35400f2cac");
            return;
        }

        // Only the upper bound is checked here; FoodTabPresenter passes only indexes of 0 or more.
        // An index past the children is logged and ignored.
        if (index >= mTabContent.getChildCount()) {
            LogUtils.log(TAG, "item select is failed", new Object[0]);
            return;
        }
        applyTabStyle((TextView) mTabContent.getChildAt(index), item.getState());
    }

    @Override
    public final void removeTabs() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "75194dd4379817025f3c365610ebeb72", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "75194dd4379817025f3c365610ebeb72");
        } else {
            mTabContent.removeAllViews();
        }
    }

    @Override
    public final void scrollToPosition(int position) {
        Object[] objArr = {Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e6df329eac9ae8d225b2fc6be5c8c763", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e6df329eac9ae8d225b2fc6be5c8c763");
            return;
        }

        if (position >= mTabContent.getChildCount()) {
            LogUtils.log(TAG, "move position over the tab count", new Object[0]);
            return;
        }

        // Aims to leave a 15 dp gap before the tab, the same as each tab's left margin; e.g. where
        // 15 dp is 30 px, a tab whose left edge is at 330 px scrolls to 300, and the first tab,
        // whose left edge is its own 15 dp margin, yields 0. getLeft is only meaningful after
        // layout, so this needs the tabs to have been laid out.
        int target = mTabContent.getChildAt(position).getLeft() - DensityUtils2.dpToPx(15.0f);
        // A negative target, from a tab closer than 15 dp to the start, is clamped to 0.
        if (target <= 0) {
            target = 0;
        }
        mScrollView.smoothScrollTo(target, 0);
    }

    private void applyTabStyle(TextView view, int state) {
        Object[] objArr = {view, Integer.valueOf(state)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "10dce4308a1af594bd60ca6369ed4f27", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "10dce4308a1af594bd60ca6369ed4f27");
            return;
        }

        // State 1 gets the completed look and 2 the selected look; any other value, including 0,
        // falls back to the uncompleted look, so every state leaves the tab styled.
        switch (state) {
            case 1:
                view.setTextColor(getResources().getColor(R.color.yellow_FFD161));
                view.setBackground(getResources().getDrawable(b.a(R.drawable.main_bg_labeltab_completed)));
                break;
            case 2:
                view.setTextColor(getResources().getColor(R.color.text_white));
                view.setBackground(getResources().getDrawable(b.a(R.drawable.main_bg_labeltab_selected)));
                break;
            default:
                view.setTextColor(getResources().getColor(R.color.common_alert_text1));
                view.setBackground(getResources().getDrawable(b.a(R.drawable.main_bg_labeltab_uncompleted)));
                break;
        }
    }

    private View createTabView(LabelTabItem item, boolean last) {
        Object[] objArr = {item, Byte.valueOf(last ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c57b387d29923e89ae98c0bfa8823cbe", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c57b387d29923e89ae98c0bfa8823cbe");
        }

        TextView view = new TextView(mContext);
        view.setTextSize(12.0f);
        // The handler unboxes the Integer tag set below and passes it to whichever listener is
        // current at the time of the tap.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object[] objArr2 = {v};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "4e7fdec51134152a70f2cd1d6a4deb2f", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "4e7fdec51134152a70f2cd1d6a4deb2f");
                    return;
                }
                if(listener != null){
                    listener.onTabClicked((Integer) v.getTag());
                }
            }
        });

        // Stores the item's index rather than the child position, though buildTabItems makes the
        // two equal.
        view.setTag(item.getIndex());

        applyTabStyle(view, item.getState());

        String text = item.getName();
        view.setText(text);

        // Width wraps the text (-2 is WRAP_CONTENT) while height is fixed at 24 dp; the text is
        // centred vertically both in the row and inside the view, with 6 dp of padding on each
        // side.
        int height = DensityUtils2.dp2px(mContext, 24.0f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, height);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.leftMargin = DensityUtils2.dp2px(mContext, 15.0f);
        // Every tab gets a 15 dp left margin but only the last also gets a right one, so the row
        // ends with the same gap it starts with.
        if (last) {
            params.rightMargin = DensityUtils2.dp2px(mContext, 15.0f);
        }
        int hPad = DensityUtils2.dp2px(mContext, 6.0f);
        view.setPadding(hPad, 0, hPad, 0);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setLayoutParams(params);

        return view;
    }

    @Override
    public final int getLayoutId() {
        // Supplies the layout that initView inflates; it must contain the label_bar and
        // tab_content_layout views, or binding fails.
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "763ae2178b157dccf390f0af56730d7f", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "763ae2178b157dccf390f0af56730d7f")).intValue() : b.a(R.layout.product_label_tab_layout);
    }
}
