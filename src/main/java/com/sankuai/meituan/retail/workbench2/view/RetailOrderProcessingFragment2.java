/*
 * Shows the list of orders being processed, with a radio group that filters it as all, real-time,
 * pre-orders without joint, or pre-orders with joint. A header card is set up in onAttach, and the
 * filter group and joint popup are set up in onCreateView. Each filter choice goes to both the
 * header card and the presenter. A second tap on the joint filter opens a popup of joint periods,
 * loaded by the presenter and returned through showPeriods. A time chosen in that popup comes back
 * through the time listener as a start/end range. That range is shown on the header and sent to
 * the presenter.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.footer.ValueHolder;
import com.sankuai.meituan.retail.card2.OrderCardAdapter;
import com.sankuai.meituan.retail.card2.OrderHeaderCard;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.workbench2.common.ProcessingOrderFilterType;
import com.sankuai.meituan.retail.workbench2.model.JointOrderPeriodResponse;
import com.sankuai.meituan.retail.workbench2.presenter.OrderProcessingPresenter;
import com.sankuai.meituan.retail.workbench2.presenter.SummaryContract;
import com.sankuai.meituan.retail.workbench2.widget.JointOrderFilterPopupWindow;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

public class RetailOrderProcessingFragment2 extends RetailOrderBaseFragment2<OrderProcessingPresenter>
        implements SummaryContract.View2, OrderHeaderCard.OnHeaderActionListener {

    public static final String JOINT_ENABLE_KEY = "ENABLE_JOINT_KEY";
    public static final String JOINT_FIRST_CLICK_KEY = "retail_order_joint_first_click";
    public boolean enableJoint = false;
    public RadioGroup jointFilterGroup;
    public boolean jointClicked = false;
    public RadioButton preWithJointButton;
    public RadioButton allFilterButton;
    /**
     * Formats each end of the selected joint time range as hour:minute in the default time zone.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
    public JointOrderFilterPopupWindow jointPopup;

    @Override
    public final void initData() {
        super.initData();
        // The observer is removed again in onDestroyView, so the two calls must stay paired.
        SpManager.getInstance().addObserver(RetailPoiInfo.class, poiObserver);
    }

    /**
     * POI info changes can arrive off the UI thread, so the visibility update is posted to the UI
     * thread before it touches views.
     */
    public Observer poiObserver = new Observer() {
        @Override
        public void update(final Observable o, final Object arg) {
            ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                @Override
                public void run() {
                    updateJointVisibility();
                }
            });
        }
    };

    /**
     * Static accessors used by the dismiss and time listener classes to reach this fragment's
     * popup, button and range update.
     */
    public static JointOrderFilterPopupWindow getJointPopup(RetailOrderProcessingFragment2 fragment) {
        return fragment.jointPopup;
    }

    public static RadioButton getPreWithJointButton(RetailOrderProcessingFragment2 fragment) {
        return fragment.preWithJointButton;
    }

    public static void updateTimeRange(RetailOrderProcessingFragment2 fragment, long start, long end) {
        fragment.updateTimeRange(start, end);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The header card becomes the shared cardHelper, and this fragment receives its header
        // actions (sort, expand).
        OrderHeaderCard headerCard = new OrderHeaderCard(context, true);
        cardHelper = headerCard;
        headerCard.listener = this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The argument sets only the starting visibility of the filter group;
            // updateJointVisibility may change it later when POI info changes.
            enableJoint = bundle.getBoolean(JOINT_ENABLE_KEY, false);
        }
        // Must run before the listeners below, which rely on jointPopup already existing.
        registerReceivers();

        jointFilterGroup = (RadioGroup) root.findViewById(R.id.retail_order_joint_filter);
        jointFilterGroup.setVisibility(enableJoint ? View.VISIBLE : View.GONE);

        preWithJointButton = (RadioButton) root.findViewById(R.id.retail_order_filter_pre_with_joint);
        allFilterButton = (RadioButton) root.findViewById(R.id.retail_order_filter_all);

        jointFilterGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The IDs map to filter types as follows: all is 1, real-time is 2, pre-orders
                // without joint is 3, pre-orders with joint is 4.
                if (checkedId == R.id.retail_order_filter_all) {
                    applyFilterType(1);
                } else if (checkedId == R.id.retail_order_filter_realtime) {
                    applyFilterType(2);
                } else if (checkedId == R.id.retail_order_filter_pre_with_joint) {
                    applyFilterType(4);
                    // On the very first selection, the extra performClick runs the click listener,
                    // which sets jointClicked without opening a popup. The user's own click is
                    // then handled after this check-change, sees jointClicked already true, and
                    // opens the popup at once. The preference is then cleared, so later selections
                    // need a second tap.
                    if (SpManager.getInstance().getBoolean(JOINT_FIRST_CLICK_KEY, true)) {
                        preWithJointButton.performClick();
                        SpManager.getInstance().putBoolean(JOINT_FIRST_CLICK_KEY, false);
                    }
                } else if (checkedId == R.id.retail_order_filter_pre_without_joint) {
                    applyFilterType(3);
                }
            }
        });

        // The first tap on a button that is not yet selected only marks it as clicked. A tap while
        // it is already marked opens the popup. Choosing any other filter clears the mark.
        preWithJointButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isJointClicked()) {
                    showJointPopup();
                }
                setJointClicked(true);
            }
        });
        return root;
    }

    private void updateJointVisibility() {
        RetailPoiInfo poiInfo = RestaurantManager.getRetailPoiInfo();
        // If POI info or the view is missing, the current visibility is kept unchanged.
        if (poiInfo == null) {
            return;
        }
        if (jointFilterGroup == null) {
            return;
        }
        if (poiInfo.supportJointOrder == true) {
            jointFilterGroup.setVisibility(View.VISIBLE);
        } else {
            jointFilterGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showError(String errMsg) {
        // An empty or null message clears the header's selected state. Otherwise the message
        // replaces the statistic text and the header is marked selected.
        if (TextUtils.isEmpty(errMsg)) {
            cardHelper.setSelected(false);
        } else {
            ((OrderHeaderCard) cardHelper).statisticView.setText(errMsg);
            cardHelper.setSelected(true);
        }
    }

    @Override
    public final void showPeriods(JointOrderPeriodResponse periodResponse) {
        // Periods are requested in showJointPopup. If the popup has not been created, the response
        // is dropped.
        if (jointPopup != null){
            jointPopup.updatePeriods(periodResponse);
        }
    }

    @Override
    public final void showLoading() {
        // Checking "all" fires the group listener when it was not already checked, which applies
        // filter type 1 and clears jointClicked. The header's period text is also cleared.
        allFilterButton.setChecked(true);
        if (cardHelper instanceof OrderHeaderCard) {
            ((OrderHeaderCard) cardHelper).setJointOrderPeriod("");
        }
    }

    @Override
    public final void refreshView() {
        // Skipped once the activity is gone or finishing, because the intro popup needs a live
        // activity.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (cardHelper instanceof OrderHeaderCard) {
            OrderHeaderCard headerCard = ((OrderHeaderCard) cardHelper);
            StockListIntroPopup.show(getActivity(), headerCard.selectedTextView);

        }
    }

    private void registerReceivers() {
        // Creates the popup once; if onCreateView runs again, the same popup and its listeners are
        // reused.
        if (jointPopup == null) {
            jointPopup = new JointOrderFilterPopupWindow(getContext());
            jointPopup.setOnDismissListener(new RetailOrderProcessingFragment2DismissListener(this));
            jointPopup.timeListener = new RetailOrderProcessingFragment2TimeSelectListener(this);
        }
    }

    private void showJointPopup() {
        // Returning when the popup is already showing avoids asking the presenter for periods a
        // second time.
        if (jointPopup == null || jointPopup.isShowing()) {
            return;
        }
        getPresenter().loadJointPeriods();
        int drawableId = R.drawable.retail_order_ic_up_arrow;
        if (jointPopup != null && jointPopup.hasSelectedTime()) {
            // A white arrow marks that a time range is already selected, matching the down arrows
            // chosen in the dismiss listener.
            drawableId = R.drawable.retail_order_ic_up_arrow_white;
        }
        preWithJointButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
        int[] locationXY = new int[2];
        jointFilterGroup.getLocationOnScreen(locationXY);
        // onBecomeVisible gives the screen height in pixels, and onBecomeInvisible gives the top
        // of the visible window frame. For example, with a screen height of 1920, a group top of
        // 300 and a frame top of 60, the height is 1920 - 300 - 30 = 1590. The popup's y position
        // is 300 + group height + 30.
        int height = onBecomeVisible();

        // The popup fills the screen below the filter group.
        jointPopup.setHeight(height - locationXY[1] - onBecomeInvisible() / 2);
        jointPopup.showAtLocation(jointFilterGroup, Gravity.TOP, 0, locationXY[1] + jointFilterGroup.getHeight() + onBecomeInvisible() / 2);
    }

    private int onBecomeVisible() {
        return getContext().getResources().getDisplayMetrics().heightPixels;
    }

    private int onBecomeInvisible() {
        Rect frame = new Rect();
        // The top of the visible display frame is taken as the status bar height. This needs an
        // attached activity window.
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        return statusBarHeight;
    }

    private void applyFilterType(@ProcessingOrderFilterType int filterType) {
        updateBackTopVisibility(filterType);
    }

    private void updateBackTopVisibility(@ProcessingOrderFilterType int filterType) {
        // Any filter other than type 4 clears jointClicked, so returning to the joint filter needs
        // two taps again before the popup opens.
        if (4 != filterType) {
            setJointClicked(false);
        }
        if (cardHelper instanceof OrderHeaderCard) {
            ((OrderHeaderCard) cardHelper).setFilterType(filterType);
        }
        // The presenter may not exist yet, for example while the group listener fires during
        // setup; in that case only the header is updated.
        if (getPresenter() != null) {
            getPresenter().setFilterType(filterType);
        }
    }

    private void updateTimeRange(long start, long end) {
        String period = "";
        // A value of -1 for either bound means no range, which leaves the header text empty. For
        // example, start 3600 and end 7200 are seconds, and each is multiplied by 1000 for Date.
        // These print as "01:00-02:00" in UTC.
        if (start != -1L && end != -1L) {
            // Times are in seconds.
            Date startDate = new Date(start * 1000L);
            Date endDate = new Date(1000L * end);
            period = String.format("%s-%s", dateFormat.format(startDate), dateFormat.format(endDate));
        }
        if (cardHelper instanceof OrderHeaderCard) {
            ((OrderHeaderCard) cardHelper).setJointOrderPeriod(period);
        }
        if (getPresenter() != null) {
            // The raw bounds, including -1, are passed on unchanged, so the presenter sees the
            // same no-range value.
            getPresenter().setTimeRange(start, end);
        }
    }

    private void setJointClicked(boolean clicked) {
        jointClicked = clicked;
    }

    private boolean isJointClicked() {
        return jointClicked;
    }

    /**
     * Any ValueHolder event triggers a reload; the holder's contents are not read.
     */
    public void onEventMainThread(ValueHolder holder) {
        onRetryLoad();
    }

    @Override
    public void onDestroyView() {
        // The popup is dismissed while its anchor view still exists, before the view hierarchy is
        // torn down by super.
        if (jointPopup != null && jointPopup.isShowing()) {
            jointPopup.dismiss();
        }
        super.onDestroyView();
        SpManager.getInstance().removeObserver(RetailPoiInfo.class, poiObserver);
        if (getPresenter() != null) {
            // Gives the presenter a last chance to sync orders as the view goes away.
            getPresenter().syncOrders();
        }
    }

    @NonNull
    @Override
    public final OrderCardAdapter createAdapter() {
        return new OrderCardAdapter(getActivity(), 2, true);
    }


    @Override
    public final int getLayoutId() {
        return R.layout.retail_order_processing_joint;
    }

    @Override
    public final int getCardType() {
        return 2;
    }

    @Override
    public final void onSortClick(final View mSortTextView) {
        // The sort popup needs a live activity, so the click is ignored once the activity is
        // finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        AnalyticsHelper.createBuilder("40739916/c_ifgh9d43", "b_ixvoza_online_e_vt4gpmj5_mc")
                .sendClick();
        // The popup opens with the presenter's current sort type. A new choice is saved before the
        // reload, so onVisibleReload uses it.
        OrderSortPopup.show(getActivity(), mSortTextView, getPresenter().sortType, new OrderSortPopup.SortListener() {
            @Override
            public void onSortChanged(final int newSortType) { // sortType有变化
                if (getPresenter() != null) {
                    getPresenter().saveSortType(newSortType);
                }
                onVisibleReload();
            }
        });
    }


    @Override
    public final void onExpandChanged(final boolean expand) {
        // Applies the header's expand or collapse toggle to every card in the adapter at once.
        adapter.setAllExpanded(expand);
    }


    @Override
    public final int getEmptyIconRes() {
        return R.drawable.retail_order_ic_order_empty_serven;
    }

    @Override
    public final String getPageParams() {
        return "OrderAcceptedFragment_1";
    }

    @Override
    public final PresenterProvider2<OrderProcessingPresenter> createPresenter() {
        // Each getPresenter call on this provider builds a new OrderProcessingPresenter.
        return new PresenterProvider2<OrderProcessingPresenter>() {
            @Override
            public OrderProcessingPresenter getPresenter() {
                return new OrderProcessingPresenter();
            }
        };
    }

    @Nullable
    @Override
    public final String getPageName() {
        return "c_ifgh9d43";
    }

    @Override
    public final int getEmptyTextRes() {
        return R.string.retail_order_empty_processing;
    }
}
