/*
 * Fills a RecyclerView with a vertical timeline of OrderCompensate entries for one order, one row
 * per entry. Each bind goes through bindItem, which draws the connector lines and dot by row
 * position, sets title and reason, then calls updateCountdown, updateStatusText and updateButton
 * in that order. updateCountdown and refreshCountdown compute the seconds left from applyEndTime
 * against server time, drive a CustomCountDownView and write the adapter-wide expired flag, which
 * updateButton and the apply click then read. For status codes 1 and 300 a button reports a
 * tracking event and, unless expired, opens the compensate route with the order and the entry.
 */
package com.sankuai.meituan.retail.card2.compensate;

import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderCompensate;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;

public final class CompensateAdapter extends BaseViewHolderAdapter {
    /**
     * Read by PatchProxy.isSupport at the top of every method; when that call returns true,
     * accessDispatch handles the call, its result is returned if the method has one, and the
     * method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Taken from the row view in createViewHolder; updateButton reads it for the button labels and
     * for starting the route, so it is null until at least one view holder has been created.
     */
    public Context context;
    /**
     * One flag shared by all rows, not one per entry: updateCountdown sets it to whether the
     * latest computed remaining seconds is zero or less, and the button styling and click handler
     * of every row read whatever value it holds at that moment.
     */
    public boolean expired;
    /**
     * Read by the countdown finish log and by the apply click, which sends it to tracking and as a
     * route extra; bindOrder sets it together with orderViewId.
     */
    public Order order;
    public long orderViewId;

    public CompensateAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5bca6bc920f0e2fcf5fc93151db7e2ce", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5bca6bc920f0e2fcf5fc93151db7e2ce");
            return;
        }
        this.expired = false;
    }

    static {
        // Runs once when the class loads and records the class with Paladin under a fixed id.
        Paladin.record(-3830784760378118101L);
    }

    /**
     * Stores the order and copies its view_id into orderViewId so the two stay in step; a null
     * order2 would throw when view_id is read.
     */
    private void bindOrder(Order order2) {
        Object[] objArr = {order2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bbd103e5bf2949b37f111e7f1fe3ff81", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bbd103e5bf2949b37f111e7f1fe3ff81");
            return;
        }
        this.order = order2;
        this.orderViewId = order2.view_id;
    }

    /**
     * Captures context from the row view before wrapping it, so context is set before any row is
     * bound.
     */
    @NonNull
    private CompensationTimelineHolderAlt createViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4de21d666f3a883cac8b56ab49dc3a96", 4611686018427387904L)) {
            return (CompensationTimelineHolderAlt) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4de21d666f3a883cac8b56ab49dc3a96");
        }
        this.context = view.getContext();
        return new CompensationTimelineHolderAlt(view);
    }

    /**
     * Casts both arguments: holders must come from onCreateViewHolder and items must be
     * OrderCompensate or null, or a ClassCastException is thrown.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object obj, int i) {
        bindItem((CompensationTimelineHolderAlt) viewHolder, (OrderCompensate) obj, i);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    /**
     * A null entry hides the whole row instead of binding it. The top line is hidden on adapter
     * position 0; the bottom line and bottom padding are removed when the position equals i - 1,
     * so with i = 3 the row at position 2 ends the timeline. Only the first row gets the black dot
     * and darker title; the others use grey.
     */
    private void bindItem(@NonNull final CompensationTimelineHolderAlt compensationTimelineHolderAlt, final OrderCompensate orderCompensate, int i) {
        Object[] objArr = {compensationTimelineHolderAlt, orderCompensate, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9155ff2410c2f429399157dbc7a6bb79", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9155ff2410c2f429399157dbc7a6bb79");
        } else if (orderCompensate == null) {
            compensationTimelineHolderAlt.itemView.setVisibility(View.GONE);
        } else {
            boolean z = true;
            if (compensationTimelineHolderAlt.getAdapterPosition() != 0) {
                z = false;
            }
            if (z) {
                compensationTimelineHolderAlt.lineTopView.setVisibility(View.GONE);
            } else {
                compensationTimelineHolderAlt.lineTopView.setVisibility(View.VISIBLE);
            }
            if (compensationTimelineHolderAlt.getAdapterPosition() == i - 1) {
                compensationTimelineHolderAlt.lineBottomView.setVisibility(View.GONE);
                compensationTimelineHolderAlt.infoLayout.setPadding(0, 0, 0, 0);
            } else {
                compensationTimelineHolderAlt.lineBottomView.setVisibility(View.VISIBLE);
                compensationTimelineHolderAlt.infoLayout.setPadding(0, 0, 0, DisplayUtil2.dpToPx(20.0f));
            }
            // Set back to VISIBLE because a recycled holder may have been hidden earlier by a null
            // entry.
            compensationTimelineHolderAlt.itemView.setVisibility(View.VISIBLE);
            int trace = Paladin.trace(R.drawable.retail_order_grey_point);
            int trace2 = Paladin.trace(R.drawable.retail_order_black_point);
            compensationTimelineHolderAlt.pointView.setBackgroundResource(z ? trace2 : trace);
            compensationTimelineHolderAlt.titleView.setTextColor(TextResources.getColor4(z ? R.color.retail_order_color_black_222222 : R.color.retail_order_color_gray_666666));
            compensationTimelineHolderAlt.titleView.setText(orderCompensate.statusDes);
            compensationTimelineHolderAlt.descView.setText(orderCompensate.reason);
            // The order of these calls matters: updateCountdown sets expired, and updateButton
            // reads it to choose the button colours.
            updateCountdown(compensationTimelineHolderAlt, orderCompensate);
            updateStatusText(compensationTimelineHolderAlt, orderCompensate);
            updateButton(compensationTimelineHolderAlt, orderCompensate);
        }
    }

    private void updateCountdown(CompensationTimelineHolderAlt compensationTimelineHolderAlt, final OrderCompensate orderCompensate) {
        final CompensationTimelineHolderAlt compensationTimelineHolderAlt2 = compensationTimelineHolderAlt;
        Object[] objArr = {compensationTimelineHolderAlt2, orderCompensate};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "776e91f7850d8b7ce535f43fa073505e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "776e91f7850d8b7ce535f43fa073505e");
            return;
        }
        // Holders are recycled, so a timer left from the holder's previous binding is stopped
        // first; otherwise its listener would keep refreshing this row with the old entry's
        // countdown.
        compensationTimelineHolderAlt2.countdownView.stop();
        compensationTimelineHolderAlt2.countdownLayout.setVisibility(View.GONE);
        // An applyEndTime of -1 hides the countdown and the button and leaves expired as it was;
        // updateButton runs afterwards and shows the button again for status 1 or 300.
        if (orderCompensate.applyEndTime.longValue() == -1) {
            compensationTimelineHolderAlt2.countdownLayout.setVisibility(View.GONE);
            compensationTimelineHolderAlt2.applyButton.setVisibility(View.GONE);
        } else {
            // refreshCountdown both draws the current text and returns the remaining seconds; zero
            // or less marks expired and leaves the countdown hidden without starting a timer.
            long refreshCountdown = refreshCountdown(compensationTimelineHolderAlt2, orderCompensate);
            this.expired = refreshCountdown <= 0;
            if (this.expired) {
                compensationTimelineHolderAlt2.countdownLayout.setVisibility(View.GONE);
                return;
            }
            compensationTimelineHolderAlt2.countdownLayout.setVisibility(View.VISIBLE);
            // Each tick recomputes from server time through refreshCountdown instead of counting
            // down locally, so the text follows the server clock; onFinish logs the order number
            // and refreshes once more, which shows the over text and greys the button once time
            // has run out.
            compensationTimelineHolderAlt2.countdownView.setCustomDownCountListener(new CustomCountDownView.DownCountListener() {
                @Override
                public final void onTick4(long j) {
                    CompensateAdapter.this.refreshCountdown(compensationTimelineHolderAlt2, orderCompensate);
                }

                @Override
                public final void onFinish4() {
                    AppLogger.logInfo("onFinish order_num:" + CompensateAdapter.this.order.order_num);
                    CompensateAdapter.this.refreshCountdown(compensationTimelineHolderAlt2, orderCompensate);
                }
            });
            // Converts the remaining seconds to milliseconds by multiplying by 1000, e.g. 3725
            // seconds starts the timer with 3725000.
            compensationTimelineHolderAlt2.countdownView.startTimer(refreshCountdown * 1000);
        }
    }

    /**
     * The row's statusCtime is hidden for status codes 1, 300, 3 and 7 and shown for any other
     * code; both branches set visibility so a recycled row never keeps the previous entry's state.
     */
    private void updateStatusText(@NonNull CompensationTimelineHolderAlt compensationTimelineHolderAlt, OrderCompensate orderCompensate) {
        Object[] objArr = {compensationTimelineHolderAlt, orderCompensate};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3f6a6fc56bf3309a4310db9fcb6ad4e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3f6a6fc56bf3309a4310db9fcb6ad4e6");
        } else if (!(orderCompensate.statusCode == 1 || orderCompensate.statusCode == 300 || orderCompensate.statusCode == 3 || orderCompensate.statusCode == 7)) {
            compensationTimelineHolderAlt.timeView.setText(orderCompensate.statusCtime);
            compensationTimelineHolderAlt.timeView.setVisibility(View.VISIBLE);
        } else {
            compensationTimelineHolderAlt.timeView.setVisibility(View.GONE);
        }
    }

    /**
     * The button appears only when canCompensate holds: status 1 gets the once label and 300 the
     * again label, and since those are the only codes that reach here the empty default label is
     * not used. Its colours follow expired as left by updateCountdown.
     */
    private void updateButton(@NonNull final CompensationTimelineHolderAlt compensationTimelineHolderAlt, final OrderCompensate orderCompensate) {
        Object[] objArr = {compensationTimelineHolderAlt, orderCompensate};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4dee05d5e37649af5b3f5bbb109c60a1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4dee05d5e37649af5b3f5bbb109c60a1");
        } else if (canCompensate(orderCompensate)) {
            compensationTimelineHolderAlt.applyButton.setVisibility(View.VISIBLE);
            String str = "";
            if (orderCompensate.statusCode == 1) {
                str = this.context.getString(R.string.retail_order_compensate_once);
            } else if (orderCompensate.statusCode == 300) {
                str = this.context.getString(R.string.retail_order_compensate_again);
            }
            if (this.expired) {
                compensationTimelineHolderAlt.applyButton.setTextColor(TextResources.getColor4(R.color.retail_order_color_gray_cccccc));
                compensationTimelineHolderAlt.applyButton.setBackground(TextResources.getDrawable3(Paladin.trace(R.drawable.retail_order_card_bg_btn_gray)));
            } else {
                compensationTimelineHolderAlt.applyButton.setTextColor(TextResources.getColor4(R.color.retail_order_color_black_222222));
                compensationTimelineHolderAlt.applyButton.setBackground(TextResources.getDrawable3(Paladin.trace(R.drawable.retail_order_card_bg_btn_normal)));
            }
            compensationTimelineHolderAlt.applyButton.setText(str);
            // Status 1 reports one tracking key and any other status the other. The report is sent
            // on every click, but the route to /retail/order/compensate, carrying orderViewId,
            // order and this entry, is started only while expired is false at click time.
            compensationTimelineHolderAlt.applyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    char c = 1;
                    if (orderCompensate.statusCode != 1) {
                        c = 0;
                    }
                    String str = c != 0 ? "b_ixvoza_online_e_efsekh78_mc" : "b_ixvoza_online_e_iwm742av_mc";
                    OrderTrackReporter.reportOrderPageView(str, CompensateAdapter.this.order);
                    if (!CompensateAdapter.this.expired) {
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/order/compensate").putExtra("orderViewId", CompensateAdapter.this.orderViewId).putExtra("order", (Parcelable) CompensateAdapter.this.order).putExtra("orderCompensate", (Parcelable) orderCompensate).start(CompensateAdapter.this.context);
                    }
                }
            });
        } else {
            // Hidden for every other status so a recycled row does not keep a button from its
            // previous entry.
            compensationTimelineHolderAlt.applyButton.setVisibility(View.GONE);
        }
    }

    /**
     * True only for status codes 1 and 300; updateButton and updateStatusText both depend on these
     * same two codes.
     */
    private boolean canCompensate(@NonNull OrderCompensate orderCompensate) {
        Object[] objArr = {orderCompensate};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7662eb07b8eaca81af821d722356f141", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7662eb07b8eaca81af821d722356f141")).booleanValue();
        }
        return orderCompensate.statusCode == 1 || orderCompensate.statusCode == 300;
    }

    /**
     * Returns 0 for an applyEndTime of -1 without touching any views. Otherwise it subtracts
     * server time in seconds from applyEndTime, which is therefore in seconds, and splits the
     * difference into hours, minutes and seconds.
     */
    private long refreshCountdown(@NonNull CompensationTimelineHolderAlt compensationTimelineHolderAlt, OrderCompensate orderCompensate) {
        Object[] objArr = {compensationTimelineHolderAlt, orderCompensate};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "da035a6e0d152e6b992827c12dd1db45", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "da035a6e0d152e6b992827c12dd1db45")).longValue();
        } else if (orderCompensate.applyEndTime.longValue() == -1) {
            return 0;
        } else {
            // remaining time in seconds
            long remainingSeconds = orderCompensate.applyEndTime - (TimeUtil2.getServerTimeMillis() / 1000);
            // Example: 3725 seconds left gives i = 1, i2 = 125, i3 = 2 and i4 = 5, formatted as
            // 01, 02 and 05 for the hour, minute and second text.
            int i = (int) (remainingSeconds / 3600);
            int i2 = (int) (remainingSeconds % 3600);
            int i3 = i2 / 60;
            int i4 = i2 % 60;
            boolean z = false;
            String format = formatTwoDigits(i);
            String format2 = formatTwoDigits(i3);
            String format3 = formatTwoDigits(i4);
            String text = "";
            // More than 86400 seconds shows hours only, e.g. 90000 seconds shows 25, while exactly
            // 86400 still uses the full format with 24, 00 and 00. Zero or below takes the over
            // branch and leaves text empty.
            if (remainingSeconds > 86400) {
                text = TextResources.getFormattedString(R.string.retail_order_compensate_countdown_hourTime, format);
            } else if (remainingSeconds <= 0) {
                z = true;
            } else {
                text = TextResources.getFormattedString(R.string.retail_order_compensate_countdown_time, format, format2, format3);
            }
            // The over branch greys out and disables the button and hides statusView; the running
            // branch restores all three, so a holder whose countdown had ended becomes clickable
            // again when it is rebound to an entry with time left.
            if (z) {
                compensationTimelineHolderAlt.countdownView.setText(TextResources.getString13(R.string.retail_order_compensate_countdown_over));
                compensationTimelineHolderAlt.statusView.setVisibility(View.GONE);
                compensationTimelineHolderAlt.applyButton.setTextColor(TextResources.getColor4(R.color.retail_order_color_gray_cccccc));
                compensationTimelineHolderAlt.applyButton.setBackground(TextResources.getDrawable3(Paladin.trace(R.drawable.retail_order_card_bg_btn_gray)));
                compensationTimelineHolderAlt.applyButton.setClickable(false);
            } else {
                compensationTimelineHolderAlt.countdownView.setText(text);
                compensationTimelineHolderAlt.statusView.setVisibility(View.VISIBLE);
                compensationTimelineHolderAlt.applyButton.setTextColor(TextResources.getColor4(R.color.retail_order_color_black_222222));
                compensationTimelineHolderAlt.applyButton.setBackground(TextResources.getDrawable3(Paladin.trace(R.drawable.retail_order_card_bg_btn_normal)));
                compensationTimelineHolderAlt.applyButton.setClickable(true);
            }
            // The value goes negative once the deadline has passed; updateCountdown only compares
            // it with zero, and the tick callbacks ignore it.
            return remainingSeconds;
        }
    }

    /**
     * Left-pads single digits with a zero: 0 gives 00, 7 gives 07 and 42 stays 42; values of 100
     * or more keep all their digits, so 124 hours gives 124.
     */
    private String formatTwoDigits(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "50bd4047f1d48d87c24748eb423171f6", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "50bd4047f1d48d87c24748eb423171f6");
        }
        String str = String.valueOf(i);
        if (i == 0) {
            str = "00";
        } else if (i < 10) {
            str = "0" + i;
        }
        return str;
    }

    /**
     * Supplies the row layout resource to BaseViewHolderAdapter, passed through Paladin.trace like
     * the drawables used above.
     */
    @Override
    public final int getLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c32a7fecf4794f458c395c51bc178d04", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c32a7fecf4794f458c395c51bc178d04")).intValue();
        }
        return Paladin.trace(R.layout.retail_order_compensate_itew_new);
    }
}
