/*
 * Shows a full-width popup where the user picks one joint-order time period from a three-column
 * grid, then reports that period's start and end times through OnTimeSelectListener. updatePeriods
 * fills PeriodAdapter. A tap on a valid cell posts a task that calls the popup's listener, which
 * stores the period's first JointOrderPeriodTime in selectedTime, and then marks that same time in
 * the adapter's selectedTimes so the cell draws as selected. Submit sends the stored times, while
 * reset clears both selections and sends -1 for each; both then dismiss. A SpManager flag hides
 * the intro banner for good once the user closes it, resets or submits.
 */
package com.sankuai.meituan.retail.workbench2.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.workbench2.model.JointOrderPeriod;
import com.sankuai.meituan.retail.workbench2.model.JointOrderPeriodResponse;
import com.sankuai.meituan.retail.workbench2.model.JointOrderPeriodTime;
import com.sankuai.wme.baseui.dialog.SafePopupWindow;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class JointOrderFilterPopupWindow extends SafePopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Preference key for the intro-banner flag. It is read with a default of true, so the banner
     * shows until one of the three click handlers writes false.
     */
    public static final String JOINT_INTRO_KEY = "retail_order_joint_intro";
    public OnTimeSelectListener timeListener;
    /**
     * Time taken from the tapped period. Null means no choice: hasSelectedTime reports it and
     * submitFilter turns it into -1 for both bounds. It is set only through the adapter listener
     * and cleared only by resetFilter.
     */
    public JointOrderPeriodTime selectedTime = null;
    /**
     * Built in the instance initializer, which runs right after the super call and before the
     * constructor body, so it is non-null when the constructor hands it to the RecyclerView.
     */
    public final PeriodAdapter adapter;
    public RecyclerView recyclerView;
    public View introView;
    public ImageView introCloseView;
    public Button resetButton;
    public Button submitButton;

    static {
        Paladin.record(-278694447984586538L);
    }

    {
        adapter = new PeriodAdapter(new OnPeriodSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPeriodSelected(JointOrderPeriod period) {
                Object[] objArr = {period};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                // When PatchProxy reports a replacement for this method, the call goes there and
                // the body below is skipped. The same guard opens most methods in this file.
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2022fc8bf608a3e942eb1b2251440d65", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2022fc8bf608a3e942eb1b2251440d65");
                } else if (period == null) {
                } else {
                    List<JointOrderPeriodTime> list = period.periodTimeList;
                    // Mirrors the adapter's own validity check: a period with no description or no
                    // times is ignored, and selectedTime stays as it was.
                    if (TextUtils.isEmpty(period.desc) || CollectionUtil.isEmpty(list)) {
                        return;
                    }
                    // Only the first time in the list is used, matching the entry the adapter
                    // marks as selected.
                    JointOrderPeriodTime jointOrderPeriodTime = list.get(0);
                    if (jointOrderPeriodTime != null) {
                        JointOrderFilterPopupWindow.this.setSelectedTime(jointOrderPeriodTime);
                    }
                }
            }
        });
    }

    public JointOrderFilterPopupWindow(Context context) {
        super(context);
        View inflate = View.inflate(context, Paladin.trace(R.layout.retail_order_dialog_joint_filter), null);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.retail_order_joint_filter_list);
        this.introView = inflate.findViewById(R.id.retail_order_joint_filter_intro);
        this.introCloseView = (ImageView) inflate.findViewById(R.id.retail_order_joint_filter_intro_close);
        this.resetButton = (Button) inflate.findViewById(R.id.retail_order_joint_filter_reset);
        this.submitButton = (Button) inflate.findViewById(R.id.retail_order_joint_filter_submit);
        // The intro banner stays visible until the user has interacted with the filter once.
        if (SpManager.getInstance().getBoolean(JOINT_INTRO_KEY, true)) {
            this.introView.setVisibility(View.VISIBLE);
        } else {
            this.introView.setVisibility(View.GONE);
        }
        this.introCloseView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                JointOrderFilterPopupWindow.this.introView.setVisibility(View.GONE);
                // Writing false makes every popup built later start with the banner gone.
                SpManager.getInstance().putBoolean(JointOrderFilterPopupWindow.JOINT_INTRO_KEY, false);
            }
        });
        this.resetButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                // resetFilter has already dismissed the popup by the time the banner is hidden
                // here; the flag write still runs.
                JointOrderFilterPopupWindow.this.resetFilter();
                JointOrderFilterPopupWindow.this.introView.setVisibility(View.GONE);
                SpManager.getInstance().putBoolean(JointOrderFilterPopupWindow.JOINT_INTRO_KEY, false);
            }
        });
        this.submitButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                JointOrderFilterPopupWindow.this.submitFilter();
                JointOrderFilterPopupWindow.this.introView.setVisibility(View.GONE);
                SpManager.getInstance().putBoolean(JointOrderFilterPopupWindow.JOINT_INTRO_KEY, false);
            }
        });
        // A tap on the blank area closes the popup without notifying the listener, so both
        // selections are kept for the next time this instance is shown.
        inflate.findViewById(R.id.fl_blank_area).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                JointOrderFilterPopupWindow.this.dismiss();
            }
        });
        // Three cells per row.
        this.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        this.recyclerView.setAdapter(this.adapter);
        setContentView(inflate);
        // -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT: full width, with the height
        // fitting the content.
        setWidth(-1);
        setHeight(-2);
        setFocusable(true);
        setTouchable(true);
        // With a background drawable set, a focusable popup that accepts outside touches is
        // dismissed by a touch outside it.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent__60_percent)));
    }

    private void setSelectedTime(JointOrderPeriodTime jointOrderPeriodTime) {
        this.selectedTime = jointOrderPeriodTime;
    }

    public boolean hasSelectedTime() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // True once a valid period has been tapped, until resetFilter runs; submitting does not
        // clear it.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "39752ac121c15ad705dc48c4883673fd", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "39752ac121c15ad705dc48c4883673fd")).booleanValue() : this.selectedTime != null;
    }

    private void resetFilter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cf98774bdd109cb7e55b51f5924f6be2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cf98774bdd109cb7e55b51f5924f6be2");
            return;
        }
        // Clears the adapter's highlight the same way clearSelection does, behind that method's
        // patch signature, then redraws every cell.
        PeriodAdapter periodAdapter = this.adapter;
        if (periodAdapter != null) {
            Object[] objArr2 = new Object[0];
            ChangeQuickRedirect changeQuickRedirect3 = PeriodAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, periodAdapter, changeQuickRedirect3, false, "63f3ee9ef870b194da64fd00b58c6e33", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, periodAdapter, changeQuickRedirect3, false, "63f3ee9ef870b194da64fd00b58c6e33");
            } else {
                periodAdapter.selectedTimes.clear();
                periodAdapter.notifyDataSetChanged();
            }
        }
        // Both selection stores are cleared, so a later submit without a new tap sends -1, -1.
        this.selectedTime = null;
        OnTimeSelectListener onTimeSelectListener = this.timeListener;
        if (onTimeSelectListener != null) {
            // -1 for both bounds tells the listener there is no time filter, the same value
            // submitFilter sends when nothing is selected.
            onTimeSelectListener.onTimeSelected(-1L, -1L);
        }
        dismiss();
    }

    private void submitFilter() {
        long startTime;
        long endTime;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8440dd2ce78a94ca48e5d43e921ca154", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8440dd2ce78a94ca48e5d43e921ca154");
            return;
        }
        // Without a listener nothing is reported, but the popup still closes.
        if (this.timeListener != null) {
            if (this.selectedTime != null) {
                // Non-positive bounds become -1. For example, a time with periodStartTime 0 and
                // periodEndTime 3600 is reported as (-1, 3600), and one with both at 0 as (-1,
                // -1), the same as no selection.
                startTime = this.selectedTime.periodStartTime > 0 ? this.selectedTime.periodStartTime : -1L;
                endTime = this.selectedTime.periodEndTime > 0 ? this.selectedTime.periodEndTime : -1L;
            } else {
                startTime = -1;
                endTime = -1;
            }
            this.timeListener.onTimeSelected(startTime, endTime);
        }
        dismiss();
    }

    public interface OnTimeSelectListener {
        void onTimeSelected(long startTime, long endTime);
    }

    /**
     * Stores the listener as given. A null listener makes reset and submit report nothing.
     */
    private void setTimeListener(OnTimeSelectListener onTimeSelectListener) {
        this.timeListener = onTimeSelectListener;
    }

    /**
     * Replaces the grid content. A null response or null periodList leaves the current list
     * showing.
     */
    public final void updatePeriods(JointOrderPeriodResponse jointOrderPeriodResponse) {
        Object[] objArr = {jointOrderPeriodResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dd9594db92f5ce9cd593f9f22dc3dc02", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dd9594db92f5ce9cd593f9f22dc3dc02");
        } else if (jointOrderPeriodResponse == null || jointOrderPeriodResponse.periodList == null) {
        } else {
            this.adapter.setPeriods(jointOrderPeriodResponse.periodList);
        }
    }

    @Override
    public void showAsDropDown(View view) {
        // Unlike showAtLocation and dismiss, this override does not catch exceptions.
        super.showAsDropDown(view);
    }

    @Override
    public void showAtLocation(View view, int i, int i2, int i3) {
        // Any exception from showing is logged and swallowed, so the popup simply does not appear
        // instead of crashing the caller.
        try {
            super.showAtLocation(view, i, i2, i3);
        } catch (Exception unused) {
            AppLogger.logInfo("JointOrderFilterPopupWindow.showAtLocation exception");
        }
    }

    @Override
    public void dismiss() {
        try {
            // Handled the same way, because resetFilter, submitFilter and the blank-area tap all
            // end by calling dismiss.
            super.dismiss();
        } catch (Exception unused) {
            AppLogger.logInfo("JointOrderFilterPopupWindow.dismiss exception");
        }
    }

    public interface OnPeriodSelectListener {
        void onPeriodSelected(JointOrderPeriod jointOrderPeriod);
    }

    /**
     * Holds the period list and the set of times drawn as selected. A cell counts as selected when
     * its period's first time is in selectedTimes, and the click handler keeps at most one entry
     * there.
     */
    public static final class PeriodAdapter extends RecyclerView.Adapter<PeriodViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<JointOrderPeriod> periods;
        public Set<JointOrderPeriodTime> selectedTimes;
        public OnPeriodSelectListener listener;

        /**
         * Private, so only the popup's initializer builds it. It starts with an empty list and
         * set, so getItemCount and onBindViewHolder work before updatePeriods runs.
         */
        private PeriodAdapter(OnPeriodSelectListener onPeriodSelectListener) {
            Object[] objArr = {onPeriodSelectListener};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2b1719f78a88e56330cd6b2307facec7", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2b1719f78a88e56330cd6b2307facec7");
                return;
            }
            this.periods = new ArrayList<>();
            this.selectedTimes = new HashSet<>();
            this.listener = onPeriodSelectListener;
        }

        @Override
        @NonNull
        public PeriodViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            Object[] objArr = {viewGroup, new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "32bf6227a41cd1272ef85ad26cad256e", 4611686018427387904L)) {
                return (PeriodViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "32bf6227a41cd1272ef85ad26cad256e");
            }
            final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(Paladin.trace(R.layout.retail_order_joint_filter_item), viewGroup, false);
            final PeriodViewHolder periodViewHolder = new PeriodViewHolder(inflate);
            // Attached once per created holder, the listener looks up the period by the holder's
            // current adapter position at click time. It therefore stays correct after the holder
            // is rebound to another row.
            inflate.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    int adapterPosition = periodViewHolder.getAdapterPosition();
                    // NO_POSITION occurs when the holder has been removed, or when the data
                    // changed and layout has not run yet; the tap is dropped.
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    final JointOrderPeriod jointOrderPeriod = PeriodAdapter.this.periods.get(adapterPosition);
                    if (jointOrderPeriod == null) {
                        return;
                    }
                    final List<JointOrderPeriodTime> list = jointOrderPeriod.periodTimeList;
                    if (TextUtils.isEmpty(jointOrderPeriod.desc) || CollectionUtil.isEmpty(list)) {
                        return;
                    }
                    // The update is posted to the view's message queue, so it runs after the
                    // current click handling returns. It tells the popup first, then replaces the
                    // single selected time and redraws all cells.
                    inflate.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PeriodAdapter.this.listener != null) {
                                PeriodAdapter.this.listener.onPeriodSelected(jointOrderPeriod);
                            }
                            PeriodAdapter.this.selectedTimes.clear();
                            PeriodAdapter.this.selectedTimes.add(list.get(0));
                            PeriodAdapter.this.notifyDataSetChanged();
                        }
                    });
                }
            });
            return periodViewHolder;
        }

        private void setPeriods(List<JointOrderPeriod> list) {
            Object[] objArr = {list};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0b1a67cec7188bdb9203c91e5d583115", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0b1a67cec7188bdb9203c91e5d583115");
            } else if (list == null) {
            } else {
                // The given list itself becomes the adapter's data; it is not copied.
                this.periods = list;
                notifyDataSetChanged();
            }
        }

        /**
         * Empties the selection and redraws. resetFilter performs these same two steps inline.
         */
        private void clearSelection() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "63f3ee9ef870b194da64fd00b58c6e33", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "63f3ee9ef870b194da64fd00b58c6e33");
                return;
            }
            this.selectedTimes.clear();
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull PeriodViewHolder periodViewHolder, int i) {
            Object[] objArr = {periodViewHolder, new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "300a4f49c17a95156175cd90954904b7", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "300a4f49c17a95156175cd90954904b7");
                return;
            }
            // Cleared first because holders are reused, so a null or invalid period must not keep
            // the text or highlight of a previous row.
            periodViewHolder.textView.setSelected(false);
            periodViewHolder.textView.setText("");
            JointOrderPeriod jointOrderPeriod = this.periods.get(i);
            if (jointOrderPeriod == null) {
                return;
            }
            List<JointOrderPeriodTime> list = jointOrderPeriod.periodTimeList;
            if (TextUtils.isEmpty(jointOrderPeriod.desc) || CollectionUtil.isEmpty(list)) {
                return;
            }
            // The highlight follows selectedTimes, which the click handler fills with the
            // first-time object taken from this same period list.
            periodViewHolder.textView.setSelected(this.selectedTimes.contains(list.get(0)));
            periodViewHolder.textView.setText(jointOrderPeriod.desc);
        }

        @Override
        public int getItemCount() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // Counts every period, including invalid ones that bind as blank cells where a tap
            // does nothing.
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "86d59a28976f9d44fd5aa9ed13f0a597", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "86d59a28976f9d44fd5aa9ed13f0a597")).intValue() : this.periods.size();
        }
    }

    /**
     * Holds the single TextView of a grid cell; its selected state drives the highlight.
     */
    static final class PeriodViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView textView;

        public PeriodViewHolder(View view) {
            super(view);
            this.textView = (TextView) view.findViewById(R.id.retail_order_joint_filter_text);
        }
    }
}
