/*
 * Binds a vertical timeline of compensation records (OrderCansunV2Vo) into row holders. Each row
 * gets connector lines, a dot and a title styled by whether it is the first row, a description
 * that may carry a tappable help link, and an optional status time. Only the first row, when its
 * displayStatus is 1 or 4, gets a live countdown to endTime and an action button. The countdown
 * result goes into the adapter-wide countdownFinished flag, which the later button step and its
 * click handler read, so within a bind the countdown step must run before the button step. Each
 * method first offers its call to PatchProxy and runs its own body only when no redirect handles
 * it.
 */
package com.sankuai.meituan.retail.card2.compensate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.sankuai.wme.orderapi.bean.OrderCansunV2Vo;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Timeline of compensation records; the first item shows the apply/appeal countdown and button.
 */
public final class CompensateCardAdapter extends BaseViewHolderAdapter<OrderCansunV2Vo, CompensationTimelineHolder> {
    /**
     * Redirect hook consulted by every method's PatchProxy.isSupport check; when a redirect
     * handles a call, accessDispatch runs in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set from the inflated view in onCreateViewHolder; binding reads it for strings and passes it
     * to the router, so it stays null until a holder has been created.
     */
    public Context context;
    /**
     * Read by the countdown finish log and by the button's click tracking; assigned only in
     * setOrder.
     */
    public Order order;
    /**
     * Shared by all rows, not kept per item: besides the constructor it is written only while
     * binding a first row that has a countdown, then read by the button step and the click
     * handler. When the first row has endTime 0, the flag keeps whatever value it had before.
     */
    public boolean countdownFinished;
    /**
     * Copy of order.view_id taken in setOrder and sent with the apply/appeal route.
     */
    public long orderViewId;

    static {
        Paladin.record(-4188929178102573606L);
    }

    /**
     * Supplies the row layout; Paladin.trace wraps the resource id before it is returned.
     */
    @Override
    public final int getLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "aabbcc30028fb42f3d1bdbd8ab21a147", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "aabbcc30028fb42f3d1bdbd8ab21a147")).intValue() : Paladin.trace(R.layout.retail_order_cansun_itew_v2);
    }

    /**
     * Stores the order and caches its view_id; passing null throws on the view_id read.
     */
    private void setOrder(Order order2) {
        Object[] objArr = {order2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fb2d6433d011d28310a6708643b2727f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fb2d6433d011d28310a6708643b2727f");
            return;
        }
        this.order = order2;
        this.orderViewId = order2.view_id;
    }

    /**
     * Starts with countdownFinished false, so the button is styled active until a bind finds that
     * the deadline has passed.
     */
    public CompensateCardAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e3ee8c6582ab62d5758cce114b7dfe2d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e3ee8c6582ab62d5758cce114b7dfe2d");
            return;
        }
        this.countdownFinished = false;
    }

    /**
     * Captures the context of each new row view; every holder writes the same adapter field, so
     * the most recently created view's context is the one used.
     */
    @Override
    @NonNull
    public final CompensationTimelineHolder onCreateViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "507d60d655e30a94055c3379816399c7", 4611686018427387904L)) {
            return (CompensationTimelineHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "507d60d655e30a94055c3379816399c7");
        }
        this.context = view.getContext();
        return new CompensationTimelineHolder(view);
    }

    /**
     * Binds one row in five steps run in order: timeline decoration, description, countdown,
     * status time and action button. The last four repeat the bodies of bindContent,
     * bindCountdown, bindStatusTime and bindActionButton. Each step's PatchProxy check uses the
     * same signature as that method, so a redirect for one of them replaces only that step here.
     */
    @Override
    public final void onBindViewHolder(@NonNull CompensationTimelineHolder compensationTimelineHolder, OrderCansunV2Vo orderCansunV2Vo, int i) {
        int adapterPosition;
        int i2;
        final CompensationTimelineHolder compensationTimelineHolder2 = compensationTimelineHolder;
        final OrderCansunV2Vo orderCansunV2Vo2 = orderCansunV2Vo;
        int i3 = i;
        Object[] objArr = {compensationTimelineHolder2, orderCansunV2Vo2, Integer.valueOf(i3)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ea56652b8b02e836477fc714ef6206c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ea56652b8b02e836477fc714ef6206c9");
        } else if (orderCansunV2Vo2 == null) {
            compensationTimelineHolder2.itemView.setVisibility(View.GONE);
        } else {
            // adapterPosition here is a flag, not the position: it is 1 for the first row and 0
            // otherwise, and it drives the top line, the dot and the title color.
            if (compensationTimelineHolder.getAdapterPosition() == 0) {
                adapterPosition = 1;
            } else {
                adapterPosition = 0;
            }
            if (adapterPosition != 0) {
                compensationTimelineHolder2.lineTopView.setVisibility(View.GONE);
            } else {
                compensationTimelineHolder2.lineTopView.setVisibility(View.VISIBLE);
            }
            // i2 is 1 when the holder's position equals i - 1; for example, with i = 3 the row at
            // position 2 loses its bottom line and its 20dp bottom padding.
            if (compensationTimelineHolder.getAdapterPosition() == i3 - 1) {
                i2 = 1;
            } else {
                i2 = 0;
            }
            if (i2 != 0) {
                compensationTimelineHolder2.lineBottomView.setVisibility(View.GONE);
                compensationTimelineHolder2.infoLayout.setPadding(0, 0, 0, 0);
            } else {
                compensationTimelineHolder2.lineBottomView.setVisibility(View.VISIBLE);
                compensationTimelineHolder2.infoLayout.setPadding(0, 0, 0, DisplayUtil2.dpToPx(20.0f));
            }
            // Visibility is restored explicitly because a recycled holder may have been hidden
            // earlier by a null record.
            compensationTimelineHolder2.itemView.setVisibility(View.VISIBLE);
            int grayPoint = Paladin.trace(R.drawable.retail_order_grey_point);
            int blackPoint = Paladin.trace(R.drawable.retail_order_black_point);
            // The first row gets the black dot and the 222222 title color; every other row gets
            // the gray dot and 666666.
            compensationTimelineHolder2.pointView.setBackgroundResource(adapterPosition != 0 ? blackPoint : grayPoint);
            compensationTimelineHolder2.titleView.setTextColor(adapterPosition != 0 ? TextResources.getColor4(R.color.retail_order_color_black_222222) : TextResources.getColor4(R.color.retail_order_color_gray_666666));
            compensationTimelineHolder2.titleView.setText(orderCansunV2Vo2.displayStatusDesc);
            Object[] objArr2 = {compensationTimelineHolder2, orderCansunV2Vo2};
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "5501e5e1c33be9aa3495e66f46f18418", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "5501e5e1c33be9aa3495e66f46f18418");
            } else if (orderCansunV2Vo2.content.contains(TextResources.getString13(R.string.retail_order_compensate_jump_str))) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(orderCansunV2Vo2.content);
                int lastIndexOf = orderCansunV2Vo2.content.lastIndexOf(TextResources.getString13(R.string.retail_order_compensate_jump_str));
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    // Orange text without an underline marks the link.
                    @Override
                    public void updateDrawState(TextPaint textPaint) {
                        super.updateDrawState(textPaint);
                        textPaint.setColor(TextResources.getColor4(R.color.retail_order_refund_orange));
                        textPaint.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View view) {
                        // Tapping the link routes to the help page using the adapter's context.
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "https://help.example/html/index.html").a(CompensateCardAdapter.this.context);
                    }
                }, lastIndexOf, lastIndexOf + 4, 34);
                compensationTimelineHolder2.descView.setText(spannableStringBuilder);
                // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the
                // link would render but not respond.
                compensationTimelineHolder2.descView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                compensationTimelineHolder2.descView.setText(orderCansunV2Vo2.content);
            }
            Object[] objArr3 = {compensationTimelineHolder2, orderCansunV2Vo2};
            ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "bc13cd21c910184db741bdcae45223b0", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "bc13cd21c910184db741bdcae45223b0");
            } else {
                // The holder's timer is stopped first because a recycled holder may still be
                // counting down for the record it showed before, and its listener would keep
                // updating these views.
                compensationTimelineHolder2.countdownView.stop();
                compensationTimelineHolder2.countdownLayout.setVisibility(View.GONE);
                // Only the first row with status 1 or 4 and a nonzero endTime gets a countdown.
                // The button is hidden here too, but the button step below runs later and decides
                // its final visibility, so a first compensable row with endTime 0 still shows the
                // button.
                if (compensationTimelineHolder.getAdapterPosition() != 0 || !isCompensable(orderCansunV2Vo2) || orderCansunV2Vo2.endTime == 0) {
                    compensationTimelineHolder2.countdownLayout.setVisibility(View.GONE);
                    compensationTimelineHolder2.applyButton.setVisibility(View.GONE);
                } else {
                    // updateCountdown both paints the current state and returns the remaining
                    // seconds. Zero or negative means the deadline has passed; an endTime 100
                    // seconds behind server time returns -100.
                    long updateCountdown = updateCountdown(compensationTimelineHolder2, orderCansunV2Vo2);
                    this.countdownFinished = updateCountdown <= 0;
                    if (!(true ^ this.countdownFinished)) {
                        compensationTimelineHolder2.countdownLayout.setVisibility(View.GONE);
                    } else {
                        compensationTimelineHolder2.countdownLayout.setVisibility(View.VISIBLE);
                        // Each tick and the finish callback recompute from server time through
                        // updateCountdown instead of using the tick value, so the display follows
                        // endTime. Neither callback updates countdownFinished.
                        compensationTimelineHolder2.countdownView.setCustomDownCountListener(new CustomCountDownView.DownCountListener() {
                            @Override
                            public void onTick4(long d) {
                                CompensateCardAdapter.this.updateCountdown(compensationTimelineHolder2, orderCansunV2Vo2);
                            }

                            @Override
                            public void onFinish4() {
                                AppLogger.logInfo("onFinish order_num:" + CompensateCardAdapter.this.order.order_num);
                                CompensateCardAdapter.this.updateCountdown(compensationTimelineHolder2, orderCansunV2Vo2);
                            }
                        });
                        // The timer takes milliseconds, so the remaining seconds are scaled by
                        // 1000; 90 seconds left starts a 90000 ms timer.
                        compensationTimelineHolder2.countdownView.startTimer(updateCountdown * 1000);
                    }
                }
            }
            Object[] objArr4 = {compensationTimelineHolder2, orderCansunV2Vo2};
            ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect5, false, "169720859f6b3baec66267719386b375", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect5, false, "169720859f6b3baec66267719386b375");
            } else if (orderCansunV2Vo2.statusCtime == 0) {
                compensationTimelineHolder2.timeView.setVisibility(View.GONE);
            } else {
                compensationTimelineHolder2.timeView.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(orderCansunV2Vo2.statusCtime * 1000)));
                compensationTimelineHolder2.timeView.setVisibility(View.VISIBLE);
            }
            Object[] objArr5 = {compensationTimelineHolder2, orderCansunV2Vo2};
            ChangeQuickRedirect changeQuickRedirect6 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr5, this, changeQuickRedirect6, false, "6df3e2397afd3fd816678cc759c8125f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr5, this, changeQuickRedirect6, false, "6df3e2397afd3fd816678cc759c8125f");
            } else if (compensationTimelineHolder.getAdapterPosition() != 0 || !isCompensable(orderCansunV2Vo2)) {
                compensationTimelineHolder2.applyButton.setVisibility(View.GONE);
            } else {
                compensationTimelineHolder2.applyButton.setVisibility(View.VISIBLE);
                String str = "";
                // Labels exist only for status 1 (apply once) and 4 (appeal); isCompensable
                // already limits the status to these two, so str is always replaced.
                if (orderCansunV2Vo2.displayStatus == 1) {
                    str = this.context.getString(R.string.retail_order_compensate_once);
                } else if (orderCansunV2Vo2.displayStatus == 4) {
                    str = this.context.getString(R.string.retail_order_compensate_appeal);
                }
                // The gray styling for a passed deadline repeats what updateCountdown applied,
                // because this step sets the button's background and text color again after it.
                if (this.countdownFinished) {
                    compensationTimelineHolder2.applyButton.setTextColor(TextResources.getColor4(R.color.retail_order_color_gray_cccccc));
                    compensationTimelineHolder2.applyButton.setBackground(TextResources.getDrawable3(Paladin.trace(R.drawable.retail_order_card_bg_btn_gray)));
                } else {
                    compensationTimelineHolder2.applyButton.setTextColor(TextResources.getColor4(R.color.retail_order_color_black_222222));
                    compensationTimelineHolder2.applyButton.setBackground(TextResources.getDrawable3(Paladin.trace(R.drawable.retail_order_card_bg_btn_normal)));
                }
                compensationTimelineHolder2.applyButton.setText(str);
                // Setting a click listener makes the button clickable again, undoing the
                // setClickable(false) from updateCountdown, so the handler checks
                // countdownFinished itself before routing.
                compensationTimelineHolder2.applyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tracking event is reported on every tap, even after the deadline;
                        // only the navigation is skipped then.
                        if (orderCansunV2Vo2.displayStatus == 1) {
                            OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_efsekh78_mc", CompensateCardAdapter.this.order);
                        } else if (orderCansunV2Vo2.displayStatus == 4) {
                            OrderTrackReporter.reportOrderPageView("b_shangou_online_e_ay7l5i3c_mc", CompensateCardAdapter.this.order);
                        }
                        // countdownFinished is read at tap time, so it reflects the most recent
                        // first-row bind rather than its value when this listener was attached.
                        if (!CompensateCardAdapter.this.countdownFinished) {
                            // The route chain carries orderViewId, the record's applyType and its
                            // displayStatus under the key pageType, and is given the adapter's
                            // context last.
                            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=retail_cansun_apply&flap_entry=RetailCansunApplyPage&moduleName=reco_sc_e_flutter").a("orderViewId", CompensateCardAdapter.this.orderViewId).b("applyType", orderCansunV2Vo2.applyType).b("pageType", orderCansunV2Vo2.displayStatus).a(CompensateCardAdapter.this.context);
                        }
                    }
                });
            }
        }
    }

    /**
     * Renders the description, turning the last occurrence of the jump string into a
     * four-character orange help link; it uses the same logic as the description step inside
     * onBindViewHolder.
     */
    private void bindContent(CompensationTimelineHolder compensationTimelineHolder, OrderCansunV2Vo orderCansunV2Vo) {
        Object[] objArr = {compensationTimelineHolder, orderCansunV2Vo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5501e5e1c33be9aa3495e66f46f18418", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5501e5e1c33be9aa3495e66f46f18418");
        } else if (orderCansunV2Vo.content.contains(TextResources.getString13(R.string.retail_order_compensate_jump_str))) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(orderCansunV2Vo.content);
            int lastIndexOf = orderCansunV2Vo.content.lastIndexOf(TextResources.getString13(R.string.retail_order_compensate_jump_str));
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint textPaint) {
                    super.updateDrawState(textPaint);
                    textPaint.setColor(TextResources.getColor4(R.color.retail_order_refund_orange));
                    textPaint.setUnderlineText(false);
                }

                @Override
                public void onClick(View view) {
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "https://help.example/html/index.html").a(CompensateCardAdapter.this.context);
                }
            }, lastIndexOf, lastIndexOf + 4, 34);
            compensationTimelineHolder.descView.setText(spannableStringBuilder);
            compensationTimelineHolder.descView.setMovementMethod(LinkMovementMethod.getInstance());
            return;
        }
        compensationTimelineHolder.descView.setText(orderCansunV2Vo.content);
    }

    /**
     * Same countdown logic as in onBindViewHolder. It stops any previous timer; then, for a
     * first-row compensable record with an endTime, it sets countdownFinished and, while time
     * remains, shows the countdown and starts the timer.
     */
    private void bindCountdown(final CompensationTimelineHolder compensationTimelineHolder, final OrderCansunV2Vo orderCansunV2Vo) {
        Object[] objArr = {compensationTimelineHolder, orderCansunV2Vo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bc13cd21c910184db741bdcae45223b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bc13cd21c910184db741bdcae45223b0");
            return;
        }
        compensationTimelineHolder.countdownView.stop();
        compensationTimelineHolder.countdownLayout.setVisibility(View.GONE);
        if (compensationTimelineHolder.getAdapterPosition() != 0 || !isCompensable(orderCansunV2Vo) || orderCansunV2Vo.endTime == 0) {
            compensationTimelineHolder.countdownLayout.setVisibility(View.GONE);
            compensationTimelineHolder.applyButton.setVisibility(View.GONE);
        } else {
            long updateCountdown = updateCountdown(compensationTimelineHolder, orderCansunV2Vo);
            this.countdownFinished = updateCountdown <= 0;
            // Once the deadline has passed, the layout stays hidden and no timer is started.
            if (!(true ^ this.countdownFinished)) {
                compensationTimelineHolder.countdownLayout.setVisibility(View.GONE);
                return;
            }
            compensationTimelineHolder.countdownLayout.setVisibility(View.VISIBLE);
            compensationTimelineHolder.countdownView.setCustomDownCountListener(new CustomCountDownView.DownCountListener() {
                @Override
                public void onTick4(long j) {
                    CompensateCardAdapter.this.updateCountdown(compensationTimelineHolder, orderCansunV2Vo);
                }

                @Override
                public void onFinish4() {
                    AppLogger.logInfo("onFinish order_num:" + CompensateCardAdapter.this.order.order_num);
                    CompensateCardAdapter.this.updateCountdown(compensationTimelineHolder, orderCansunV2Vo);
                }
            });
            compensationTimelineHolder.countdownView.startTimer(updateCountdown * 1000);
        }
    }

    /**
     * Shows the status creation time as MM-dd HH:mm, or hides the view when statusCtime is 0.
     */
    private void bindStatusTime(@NonNull CompensationTimelineHolder compensationTimelineHolder, OrderCansunV2Vo orderCansunV2Vo) {
        Object[] objArr = {compensationTimelineHolder, orderCansunV2Vo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "169720859f6b3baec66267719386b375", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "169720859f6b3baec66267719386b375");
        } else if (orderCansunV2Vo.statusCtime == 0) {
            compensationTimelineHolder.timeView.setVisibility(View.GONE);
        } else {
            compensationTimelineHolder.timeView.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(orderCansunV2Vo.statusCtime * 1000)));
            compensationTimelineHolder.timeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rules as the button step in onBindViewHolder, with the first-row check and the status
     * check split into two branches that both hide the button.
     */
    private void bindActionButton(@NonNull CompensationTimelineHolder compensationTimelineHolder, final OrderCansunV2Vo orderCansunV2Vo) {
        Object[] objArr = {compensationTimelineHolder, orderCansunV2Vo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6df3e2397afd3fd816678cc759c8125f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6df3e2397afd3fd816678cc759c8125f");
        } else if (compensationTimelineHolder.getAdapterPosition() != 0) {
            compensationTimelineHolder.applyButton.setVisibility(View.GONE);
        } else if (!isCompensable(orderCansunV2Vo)) {
            compensationTimelineHolder.applyButton.setVisibility(View.GONE);
        } else {
            compensationTimelineHolder.applyButton.setVisibility(View.VISIBLE);
            String str = "";
            if (orderCansunV2Vo.displayStatus == 1) {
                str = this.context.getString(R.string.retail_order_compensate_once);
            } else if (orderCansunV2Vo.displayStatus == 4) {
                str = this.context.getString(R.string.retail_order_compensate_appeal);
            }
            if (this.countdownFinished) {
                compensationTimelineHolder.applyButton.setTextColor(TextResources.getColor4(R.color.retail_order_color_gray_cccccc));
                compensationTimelineHolder.applyButton.setBackground(TextResources.getDrawable3(Paladin.trace(R.drawable.retail_order_card_bg_btn_gray)));
            } else {
                compensationTimelineHolder.applyButton.setTextColor(TextResources.getColor4(R.color.retail_order_color_black_222222));
                compensationTimelineHolder.applyButton.setBackground(TextResources.getDrawable3(Paladin.trace(R.drawable.retail_order_card_bg_btn_normal)));
            }
            compensationTimelineHolder.applyButton.setText(str);
            compensationTimelineHolder.applyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (orderCansunV2Vo.displayStatus == 1) {
                        OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_efsekh78_mc", CompensateCardAdapter.this.order);
                    } else if (orderCansunV2Vo.displayStatus == 4) {
                        OrderTrackReporter.reportOrderPageView("b_shangou_online_e_ay7l5i3c_mc", CompensateCardAdapter.this.order);
                    }
                    if (!CompensateCardAdapter.this.countdownFinished) {
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=retail_cansun_apply&flap_entry=RetailCansunApplyPage&moduleName=reco_sc_e_flutter").a("orderViewId", CompensateCardAdapter.this.orderViewId).b("applyType", orderCansunV2Vo.applyType).b("pageType", orderCansunV2Vo.displayStatus).a(CompensateCardAdapter.this.context);
                    }
                }
            });
        }
    }

    // Only "apply" (1) and "appeal" (4) records can be acted on.
    private boolean isCompensable(@NonNull OrderCansunV2Vo orderCansunV2Vo) {
        // Any other status, including 0, returns false, which hides both the countdown and the
        // button.
        Object[] objArr = {orderCansunV2Vo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "83356bff1dd5fa06a7a99bb26464b714", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "83356bff1dd5fa06a7a99bb26464b714")).booleanValue() : orderCansunV2Vo.displayStatus == 1 || orderCansunV2Vo.displayStatus == 4;
    }

    // Refreshes the countdown text and button state; returns the remaining seconds.
    private long updateCountdown(@NonNull CompensationTimelineHolder compensationTimelineHolder, OrderCansunV2Vo orderCansunV2Vo) {
        Object[] objArr = {compensationTimelineHolder, orderCansunV2Vo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "14c93092c6f741941a819a25d9342b35", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "14c93092c6f741941a819a25d9342b35")).longValue();
        }
        boolean z = false;
        // A zero endTime returns 0 without touching any view.
        if (orderCansunV2Vo.endTime == 0) {
            return 0;
        }
        // Remaining seconds: endTime is compared against server time in whole seconds, so the
        // millisecond clock is divided by 1000 first.
        long serverTimeMillis = orderCansunV2Vo.endTime - (TimeUtil2.getServerTimeMillis() / 1000);
        // Splits the value into hours, minutes and seconds; 3725 seconds gives 1, 2 and 5, padded
        // to 01, 02 and 05. Hours are not capped, so 100 hours stays 100.
        int i = (int) (serverTimeMillis / 3600);
        int i2 = (int) ((serverTimeMillis % 3600) / 60);
        int i3 = (int) ((serverTimeMillis % 3600) % 60);
        String padTimeUnit = padTimeUnit(i);
        String padTimeUnit2 = padTimeUnit(i2);
        String padTimeUnit3 = padTimeUnit(i3);
        String str = "";
        // At zero or below, the padded pieces are discarded: the over text is shown instead, the
        // status label is hidden, and the button is grayed and made unclickable.
        if (serverTimeMillis <= 0) {
            z = true;
        } else {
            str = TextResources.getFormattedString(R.string.retail_order_compensate_countdown_time, padTimeUnit, padTimeUnit2, padTimeUnit3);
        }
        if (z) {
            compensationTimelineHolder.countdownView.setText(TextResources.getString13(R.string.retail_order_compensate_countdown_over));
            compensationTimelineHolder.statusView.setVisibility(View.GONE);
            compensationTimelineHolder.applyButton.setTextColor(TextResources.getColor4(R.color.retail_order_color_gray_cccccc));
            compensationTimelineHolder.applyButton.setBackground(TextResources.getDrawable3(Paladin.trace(R.drawable.retail_order_card_bg_btn_gray)));
            compensationTimelineHolder.applyButton.setClickable(false);
        } else {
            compensationTimelineHolder.countdownView.setText(str);
            compensationTimelineHolder.statusView.setVisibility(View.VISIBLE);
            // Status 1 gets the apply label; any other status gets the appeal label.
            if (orderCansunV2Vo.displayStatus == 1) {
                compensationTimelineHolder.statusView.setText(TextResources.getString13(R.string.retail_order_compensate_countdown_apply));
            } else {
                compensationTimelineHolder.statusView.setText(TextResources.getString13(R.string.retail_order_compensate_countdown_appeal));
            }
            compensationTimelineHolder.applyButton.setTextColor(TextResources.getColor4(R.color.retail_order_color_black_222222));
            compensationTimelineHolder.applyButton.setBackground(TextResources.getDrawable3(Paladin.trace(R.drawable.retail_order_card_bg_btn_normal)));
            compensationTimelineHolder.applyButton.setClickable(true);
        }
        // The raw value is returned, so it can be negative once the deadline is past.
        return serverTimeMillis;
    }

    /**
     * Pads a value to two digits: 0 gives 00, 7 gives 07 and 12 stays 12; values of three or more
     * digits pass through unchanged.
     */
    private String padTimeUnit(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7b38513aee82ab27b371ee0e5c52858a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7b38513aee82ab27b371ee0e5c52858a");
        }
        String valueOf = String.valueOf(i);
        if (i == 0) {
            return "00";
        }
        if (i >= 10) {
            return valueOf;
        }
        return "0" + i;
    }
}
