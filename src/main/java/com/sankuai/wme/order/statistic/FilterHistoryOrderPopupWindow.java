/*
 * Shows a full-screen popup where the user picks one option from an order-status group and one
 * from a payment group, and reports both choices when the popup closes. The constructor inflates
 * the layout, binds it through the inner ViewHolder, collects each group's TextViews into
 * orderFilterViews and payFilterViews, and preselects the two "all" options. Each option click
 * clears its own group and then selects the clicked view, so the selection state lives in the
 * views' selected flags. Nothing is reported while the popup is open; on any dismissal the
 * listener receives the position of the selected view in each list.
 */
package com.sankuai.wme.order.statistic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.common.PoiLabelHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * setListener must be called before the popup is dismissed for the choice to reach anyone.
 */
public final class FilterHistoryOrderPopupWindow extends PopupWindow {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Receives the two positions on dismiss; it may stay null, in which case notification is
     * skipped.
     */
    public FilterListener listener;

    /**
     * Root of the inflated layout; it is also the popup's content and carries viewHolder as its
     * tag.
     */
    public View contentView;
    public ViewHolder viewHolder;

    /**
     * Both lists start empty and are replaced in the constructor by the TextViews found under each
     * group container; a view's position here is the index reported to the listener.
     */
    public List<TextView> orderFilterViews = new ArrayList<>();
    public List<TextView> payFilterViews = new ArrayList<>();

    static {
        b.a("142c2280d709b3fe5349d46032c69aa4");
    }

    /**
     * This static bridge and the others below that take the popup as their first argument let the
     * inner ViewHolder and the anonymous listeners reach the private state and methods.
     */
    public static void select(FilterHistoryOrderPopupWindow filterHistoryOrderPopupWindow, TextView textView) {
        filterHistoryOrderPopupWindow.select(textView);
    }

    public static List getPayFilterViews(FilterHistoryOrderPopupWindow filterHistoryOrderPopupWindow) {
        return filterHistoryOrderPopupWindow.payFilterViews;
    }

    /**
     * Does the same check and dispatch as the private notifyFilterChanged, with the popup passed
     * explicitly.
     */
    public static void notifyFilterChanged(FilterHistoryOrderPopupWindow filterHistoryOrderPopupWindow, int i, int i2) {
        Object[] objArr = {new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // When a patch redirect claims this call, it runs instead and the listener is not called
        // here.
        if (PatchProxy.isSupport(objArr, filterHistoryOrderPopupWindow, changeQuickRedirect, false, "5bf4e553bc83ea03b21dffb7118d280b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, filterHistoryOrderPopupWindow, changeQuickRedirect, false, "5bf4e553bc83ea03b21dffb7118d280b");
        } else if (filterHistoryOrderPopupWindow.listener != null) {
            filterHistoryOrderPopupWindow.listener.onFilterChanged(i, i2);
        }
    }

    /**
     * Marks one option as chosen. The selected flag is what getSelectedIndex reads; the colour is
     * only the visual cue. It does not clear other views, which is why the handlers clear the
     * group first.
     */
    private void select(TextView textView) {
        Object[] objArr = {textView};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a0ce0e2ef8100d34c9c2dc6793e8a09d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a0ce0e2ef8100d34c9c2dc6793e8a09d");
            return;
        }
        textView.setSelected(true);
        textView.setTextColor(Color.parseColor("#4BCEBF"));
    }

    /**
     * Resets every view in the list to unselected with the default text colour; an empty list does
     * nothing.
     */
    private void clearSelection(List<TextView> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "acd59ed7f5a823660696ba316c8e3e86", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "acd59ed7f5a823660696ba316c8e3e86");
            return;
        }
        for (TextView textView : list) {
            textView.setSelected(false);
            textView.setTextColor(-16777216);
        }
    }

    /**
     * Runs the same loop as the private clearSelection, for callers in the inner classes.
     */
    public static void clearSelection(FilterHistoryOrderPopupWindow filterHistoryOrderPopupWindow, List list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, filterHistoryOrderPopupWindow, changeQuickRedirect, false, "acd59ed7f5a823660696ba316c8e3e86", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, filterHistoryOrderPopupWindow, changeQuickRedirect, false, "acd59ed7f5a823660696ba316c8e3e86");
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            TextView textView = (TextView) it.next();
            textView.setSelected(false);
            textView.setTextColor(-16777216);
        }
    }

    /**
     * Returns the position of the first selected view, scanning in list order, or 0 when none is
     * selected, so "none" and "first" both report 0. Example: with four order views and the third
     * selected, the loop stops there and indexOf gives 2.
     */
    public static int getSelectedIndex(FilterHistoryOrderPopupWindow filterHistoryOrderPopupWindow, List list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, filterHistoryOrderPopupWindow, changeQuickRedirect, false, "a70d95bf37895e9c23f8044ce4e97151", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, filterHistoryOrderPopupWindow, changeQuickRedirect, false, "a70d95bf37895e9c23f8044ce4e97151")).intValue();
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            TextView textView = (TextView) it.next();
            if (textView.isSelected()) {
                // indexOf returns the first position of this same object; each view appears in the
                // list once, so that is its current position.
                return list.indexOf(textView);
            }
        }
        return 0;
    }

    public static List getOrderFilterViews(FilterHistoryOrderPopupWindow filterHistoryOrderPopupWindow) {
        return filterHistoryOrderPopupWindow.orderFilterViews;
    }

    /**
     * Replaces any earlier listener; only the one held at dismissal time is called.
     */
    public void setListener(FilterListener filterListener) {
        this.listener = filterListener;
    }

    public FilterHistoryOrderPopupWindow(Context context) {
        super(context);
        // The layout is inflated without a parent; the popup becomes its container through
        // setContentView below.
        this.contentView = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(b.a(R.layout.poup_filter_history_order), null);
        // The holder must exist before anything below reads its fields, because its constructor
        // binds all the views and click handlers.
        this.viewHolder = new ViewHolder(this.contentView);
        View view = this.contentView;
        if (view != null) {
            // Tagging the root with the holder lets code that has only the content view get the
            // holder back through getTag.
            view.setTag(this.viewHolder);
        }
        // The complete button has no click handler in the holder, so its listener is attached
        // here. Closing fires the dismiss listener, which reports the filters.
        this.viewHolder.btnComplete.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
                FilterHistoryOrderPopupWindow.this.close();
            }
        });
        // The lists are built only after binding, and their order decides the indexes sent on
        // dismiss. Any TextView subclass inside the containers, a Button for example, is collected
        // too.
        this.orderFilterViews = collectTextViews(this.viewHolder.llOrderFiler);
        this.payFilterViews = collectTextViews(this.viewHolder.llPayFiler);
        setContentView(this.contentView);
        // A width and height of -1 are MATCH_PARENT, so the popup spans the whole window and its
        // tinted background covers the screen behind the options.
        setWidth(-1);
        setHeight(-1);
        // Being focusable lets the back key dismiss the popup, and outside touches dismiss it as
        // well; every such path passes through the dismiss listener below.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent_black)));
        setAnimationStyle(R.style.AnimTop);
        // This is the only place the listener is notified. Each dismissal, whatever its cause,
        // reads both lists and sends the order position followed by the pay position.
        setOnDismissListener(new OnDismissListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onDismiss() {
                FilterHistoryOrderPopupWindow.notifyFilterChanged(FilterHistoryOrderPopupWindow.this, FilterHistoryOrderPopupWindow.getSelectedIndex(FilterHistoryOrderPopupWindow.this, FilterHistoryOrderPopupWindow.getOrderFilterViews(FilterHistoryOrderPopupWindow.this)), FilterHistoryOrderPopupWindow.getSelectedIndex(FilterHistoryOrderPopupWindow.this, FilterHistoryOrderPopupWindow.getPayFilterViews(FilterHistoryOrderPopupWindow.this)));
            }
        });
        // Initial state: both "all" options are selected before the popup is first shown.
        select(this.viewHolder.txtFilterOrderAll);
        select(this.viewHolder.txtFilterPayAll);
        // The labels of two options are filled from format strings with the argument 2 through
        // PoiLabelHelper.formatLabel; resetSelection applies the same text.
        this.viewHolder.txtFilterReceive.setText(PoiLabelHelper.formatLabel("用户已收%1$s", Integer.valueOf(2)));
        this.viewHolder.txtFilterPayOffline.setText(PoiLabelHelper.formatLabel("%1$s到付款", Integer.valueOf(2)));
    }

    /**
     * Ends the popup through dismiss, which fires the dismiss listener. The complete button and
     * the blank area both route here.
     */
    public final void close() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "51f5d4e77a097939034b29cbe80da5f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "51f5d4e77a097939034b29cbe80da5f8");
        } else {
            dismiss();
        }
    }

    /**
     * The instance form of the static scan: returns the first selected view's position, or 0 if
     * none is selected.
     */
    private int getSelectedIndex(List<TextView> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a70d95bf37895e9c23f8044ce4e97151", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a70d95bf37895e9c23f8044ce4e97151")).intValue();
        }
        for (TextView textView : list) {
            if (textView.isSelected()) {
                return list.indexOf(textView);
            }
        }
        return 0;
    }

    /**
     * Marks both "all" options and reapplies the two formatted labels, repeating the constructor's
     * last four steps; it does not clear the groups first.
     */
    private void resetSelection() {
        select(this.viewHolder.txtFilterOrderAll);
        select(this.viewHolder.txtFilterPayAll);
        this.viewHolder.txtFilterReceive.setText(PoiLabelHelper.formatLabel("用户已收%1$s", Integer.valueOf(2)));
        this.viewHolder.txtFilterPayOffline.setText(PoiLabelHelper.formatLabel("%1$s到付款", Integer.valueOf(2)));
    }

    /**
     * The call is skipped when no listener is set.
     */
    private void notifyFilterChanged(int i, int i2) {
        Object[] objArr = {new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5bf4e553bc83ea03b21dffb7118d280b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5bf4e553bc83ea03b21dffb7118d280b");
        } else if (this.listener != null) {
            this.listener.onFilterChanged(i, i2);
        }
    }

    // Recursively gathers every TextView below the given group, in layout order.
    private List<TextView> collectTextViews(ViewGroup viewGroup) {
        Object[] objArr = {viewGroup};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cbcab9761f1aaa3f0b1710b94e5ab7ec", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cbcab9761f1aaa3f0b1710b94e5ab7ec");
        }
        ArrayList arrayList = new ArrayList();
        // The scan is depth-first, so a nested group's TextViews take that group's place. For
        // example, children [A, group{B, C}, D] give [A, B, C, D]. The ViewGroup check runs first,
        // and views that are neither are skipped.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i) instanceof ViewGroup) {
                arrayList.addAll(collectTextViews((ViewGroup) viewGroup.getChildAt(i)));
            } else if (viewGroup.getChildAt(i) instanceof TextView) {
                arrayList.add((TextView) viewGroup.getChildAt(i));
            }
        }
        return arrayList;
    }

    /**
     * Receives the positions in orderFilterViews and payFilterViews; each is 0 when its group has
     * no selection.
     */
    public interface FilterListener {
        void onFilterChanged(int i, int i2);
    }

    /**
     * Holds the bound views and the click handlers. As an inner class, its handlers act on the
     * enclosing popup's lists.
     */
    class ViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        @BindView(R.dimen.dp_377)
        public Button btnComplete;
        @BindView(R.dimen.retail_product_bottom_cube_tips_width)
        public LinearLayout llBlank;
        @BindView(R.dimen.retail_task_center_tab_text_size_select)
        public LinearLayout llOrderFiler;
        @BindView(R.dimen.retail_text_list_item_right)
        public LinearLayout llPayFiler;
        @BindView(2131495732)
        public TextView txtFilterCancel;
        @BindView(2131495733)
        public TextView txtFilterOrderAll;
        @BindView(2131495734)
        public TextView txtFilterPayAll;
        @BindView(2131495735)
        public TextView txtFilterPayOffline;
        @BindView(2131495736)
        public TextView txtFilterPayOnline;
        @BindView(2131495737)
        public TextView txtFilterReceive;
        @BindView(2131495738)
        public TextView txtFilterUncomplete;

        public ViewHolder(View view) {
            Object[] objArr = {FilterHistoryOrderPopupWindow.this, view};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d824c0652fb4631219cd0ccca649eff1", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d824c0652fb4631219cd0ccca649eff1");
            } else {
                // ButterKnife.bind builds the matching view binding, which fills these fields and
                // wires the handlers below to their views.
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Tapping the blank area closes the popup the same way the complete button does, so the
         * current choices are still reported.
         */
        @OnClick({2131494180})
        public void onBlank() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4e9ac3b7494c084737e44dec77bb9046", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4e9ac3b7494c084737e44dec77bb9046");
            } else {
                FilterHistoryOrderPopupWindow.this.close();
            }
        }

        /**
         * Order-group handlers clear only orderFilterViews before selecting, which leaves the pay
         * choice untouched. The order matters: selecting first would be undone by the clear.
         */
        @OnClick({2131495733})
        public void filterOrderAll() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ad905d9c23090703572246a7fa934589", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ad905d9c23090703572246a7fa934589");
                return;
            }
            FilterHistoryOrderPopupWindow.clearSelection(FilterHistoryOrderPopupWindow.this, FilterHistoryOrderPopupWindow.getOrderFilterViews(FilterHistoryOrderPopupWindow.this));
            FilterHistoryOrderPopupWindow.select(FilterHistoryOrderPopupWindow.this, this.txtFilterOrderAll);
        }

        @OnClick({2131495738})
        public void filterUncomplete() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7602139b627664cc8db9df826d7750bd", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7602139b627664cc8db9df826d7750bd");
                return;
            }
            FilterHistoryOrderPopupWindow.clearSelection(FilterHistoryOrderPopupWindow.this, FilterHistoryOrderPopupWindow.getOrderFilterViews(FilterHistoryOrderPopupWindow.this));
            FilterHistoryOrderPopupWindow.select(FilterHistoryOrderPopupWindow.this, this.txtFilterUncomplete);
        }

        @OnClick({2131495737})
        public void filterReceive() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "674f540a3ac4ad0376a90075e7dc4dc8", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "674f540a3ac4ad0376a90075e7dc4dc8");
                return;
            }
            FilterHistoryOrderPopupWindow.clearSelection(FilterHistoryOrderPopupWindow.this, FilterHistoryOrderPopupWindow.getOrderFilterViews(FilterHistoryOrderPopupWindow.this));
            FilterHistoryOrderPopupWindow.select(FilterHistoryOrderPopupWindow.this, this.txtFilterReceive);
        }

        @OnClick({2131495732})
        public void filterCancel() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "dfe52d12cbdff470467e71833066654c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "dfe52d12cbdff470467e71833066654c");
                return;
            }
            FilterHistoryOrderPopupWindow.clearSelection(FilterHistoryOrderPopupWindow.this, FilterHistoryOrderPopupWindow.getOrderFilterViews(FilterHistoryOrderPopupWindow.this));
            FilterHistoryOrderPopupWindow.select(FilterHistoryOrderPopupWindow.this, this.txtFilterCancel);
        }

        /**
         * Pay-group handlers follow the same clear-then-select order within payFilterViews, which
         * leaves the order choice untouched.
         */
        @OnClick({2131495734})
        public void filterPayAll() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7a8a8296bd77eed78007531d1363c39b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7a8a8296bd77eed78007531d1363c39b");
                return;
            }
            FilterHistoryOrderPopupWindow.clearSelection(FilterHistoryOrderPopupWindow.this, FilterHistoryOrderPopupWindow.getPayFilterViews(FilterHistoryOrderPopupWindow.this));
            FilterHistoryOrderPopupWindow.select(FilterHistoryOrderPopupWindow.this, this.txtFilterPayAll);
        }

        @OnClick({2131495735})
        public void filterPayOffline() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a0617111908ede3bb4fdfe085f15e465", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a0617111908ede3bb4fdfe085f15e465");
                return;
            }
            FilterHistoryOrderPopupWindow.clearSelection(FilterHistoryOrderPopupWindow.this, FilterHistoryOrderPopupWindow.getPayFilterViews(FilterHistoryOrderPopupWindow.this));
            FilterHistoryOrderPopupWindow.select(FilterHistoryOrderPopupWindow.this, this.txtFilterPayOffline);
        }

        @OnClick({2131495736})
        public void filterPayOnline() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "98648dfa84b1b26bba72a6f0532c9248", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "98648dfa84b1b26bba72a6f0532c9248");
                return;
            }
            FilterHistoryOrderPopupWindow.clearSelection(FilterHistoryOrderPopupWindow.this, FilterHistoryOrderPopupWindow.getPayFilterViews(FilterHistoryOrderPopupWindow.this));
            FilterHistoryOrderPopupWindow.select(FilterHistoryOrderPopupWindow.this, this.txtFilterPayOnline);
        }
    }
}
