/*
 * Shows order statistics for one date picked on a calendar, starting with the current day.
 * onCreate binds the views and requests today; each calendar tap requests the tapped date through
 * the same loadData, which stores the time in mTime, formats it as yyyy-MM-dd and sends the
 * request. StatResponseCallback then fills the views through setData, finishes the activity when
 * the response has no data, or hides the order-list link and shows a toast on error. goOrderList
 * opens the order list with the last requested mTime.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.statistical;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.account.model.PoiStat;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.api.POIOrderStatRequest;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.util.widget.calendarcard.CalendarCard;
import com.sankuai.wme.baseui.calendarcard.CalendarItem;
import com.sankuai.wme.baseui.calendarcard.OnItemClickListener;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.ToastUtils2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * 营业数据
 */
public class PoiStatActivity extends BaseTitleBackActivity {
    /**
     * Read by every PatchProxy check in this class; when isSupport reports true the call goes to
     * accessDispatch and the rest of that method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.trace("8d307716b284f2103678e2b0bfef6dc4");
    }

    /**
     * These view fields are filled by PoiStatActivity_ViewBinding during ButterKnife.bind in
     * onCreate and set back to null by its unbind.
     */
    @BindView(R.id.calendar)
    public CalendarCard mCalendar;

    @BindView(R.id.tv_total_count)
    public TextView mTvTotalCount;

    @BindView(R.id.tv_total_amount)
    public TextView mTvTotalAmount;

    @BindView(R.id.tv_online_count)
    public TextView mTvOnlineCount;

    @BindView(R.id.tv_online_amount)
    public TextView mTvOnlineAmount;

    @BindView(R.id.tv_offline_count)
    public TextView mTvOfflineCount;

    @BindView(R.id.tv_offline_amount)
    public TextView mTvOfflineAmount;

    @BindView(R.id.tv_orde_list)
    public TextView mTvOrderList;

    /**
     * Built without a locale or time zone, so it uses the device defaults: the same millisecond
     * time can give a different yyyy-MM-dd in another zone.
     */
    public SimpleDateFormat mSdf;

    /**
     * Set when a request is sent, not when it succeeds, so goOrderList passes the last requested
     * date even if that request failed.
     */
    public long mTime;

    public PoiStatActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e5af2f11d68d28c304c59836885fbc99", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e5af2f11d68d28c304c59836885fbc99");
            return;
        }
        mSdf = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2e2f3f7a14c1ff2c55e4ff81a435859c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2e2f3f7a14c1ff2c55e4ff81a435859c");
            return;
        }
        // setContentView must come before ButterKnife.bind, which looks the views up in the
        // content, and bind before init, which uses mCalendar.
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.activity_poi_stat));
        ButterKnife.bind(this);
        init();
        // Today's statistics are loaded once on creation; later loads come only from calendar
        // taps.
        loadData(new Date().getTime());
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "34948cd9463a65e2db307b1f4bcf2739", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "34948cd9463a65e2db307b1f4bcf2739");
            return;
        }
        mCalendar.setOnCellItemClick(new OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(View v, CalendarItem item) {
                if (PatchProxy.isSupport(new Object[]{v, item}, this, changeQuickRedirect, false, "8dacfcab5ce8d044467e885d37b3dc91", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v, item}, this, changeQuickRedirect, false, "8dacfcab5ce8d044467e885d37b3dc91");
                    return;
                }
                // The tapped item's date is turned into epoch milliseconds, the same unit loadData
                // receives from onCreate.
                loadData(item.getDate().getTime().getTime());
                SeedManager.getInstance().getSeedStore().saveLog("30000020", "click_date");
            }
        });
    }

    private void loadData(long time) {
        if (PatchProxy.isSupport(new Object[]{time}, this, changeQuickRedirect, false, "e6d484242aa0aa90af7ac5effbf6114e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{time}, this, changeQuickRedirect, false, "e6d484242aa0aa90af7ac5effbf6114e");
            return;
        }
        // The progress is shown before the request; both onSuccess and onError hide it again.
        showProgress("正在获取营业信息");
        mTime = time;
        // DateFormat.format accepts a Number as epoch milliseconds, so the boxed long is formatted
        // directly to a yyyy-MM-dd string.
        String date = mSdf.format(time);
        POIOrderStatRequest request = WMNetwork.getService(POIOrderStatRequest.class);
        // A new StatResponseCallback is made for each request and holds this activity to deliver
        // the result.
        WMNetwork.sendRequest(request.request(date), new StatResponseCallback(this), getNetWorkTag());
    }

    private void setData(PoiStat stat) {
        if (PatchProxy.isSupport(new Object[]{stat}, this, changeQuickRedirect, false, "860d189f073286c0dc5c7f0cededb3e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{stat}, this, changeQuickRedirect, false, "860d189f073286c0dc5c7f0cededb3e2");
            return;
        }
        // totalCount is the one int field, so it is converted to text here and tested against zero
        // below.
        mTvTotalCount.setText(String.valueOf(stat.totalCount));
        // totalAmount goes in as is and may be null, which setOrderAmoutUI shows as empty text.
        // The texts below are built by concatenation, so they are never null. A missing
        // field shows as "null".
        setOrderAmoutUI(this, stat.totalAmount, mTvTotalAmount, 16, 24);

        // With a count of "12" and a percent of "40%" the text reads "12  占40%", two spaces before
        // 占.
        mTvOnlineCount.setText(stat.onlinePayCount + "  占" + stat.onlinePayCountPercent);
        // The amount text gets the same form, for example "￥30  占60%"; since it starts with ￥,
        // setOrderAmoutUI draws that sign at 10dp and the rest at 12dp.
        setOrderAmoutUI(this, stat.onlinePayAmount + "  占" + stat.onlinePayAmountPercent, mTvOnlineAmount, 10, 12);

        mTvOfflineCount.setText(stat.cashPayCount + "  占" + stat.cashPayCountPercent);
        setOrderAmoutUI(this, stat.cashPayAmount + "  占" + stat.cashPayAmountPercent, mTvOfflineAmount, 10, 12);

        // The order-list link is hidden when totalCount is zero or negative and shown otherwise.
        mTvOrderList.setVisibility(stat.totalCount <= 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f98d39cb698a56d4f9c3a0085d071f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f98d39cb698a56d4f9c3a0085d071f0");
            return;
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_orde_list)
    public void goOrderList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "004433c6e72ae05ef6e9858d85ea20fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "004433c6e72ae05ef6e9858d85ea20fb");
            return;
        }
        // Routes to the order list path with mTime under the "time" extra.
        Router.getInstance().build("/order/list/activity").withLong("time", mTime).navigate(PoiStatActivity.this);
    }

    private static final ArrayList<String> URI_PREFIX = new ArrayList<>(Arrays.asList("imeituan", "tel", "geo", "mailto"));

    /**
     * Static nested, so it holds the activity only through the field set in its constructor.
     */
    private static final class StatResponseCallback extends ResponseCallback<BaseResponse<PoiStat>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private PoiStatActivity activity;

        public StatResponseCallback(PoiStatActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse<PoiStat> response) {
            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "c92fb96c39c51307059ef54fa29049c1", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "c92fb96c39c51307059ef54fa29049c1");
                return;
            }
            activity.hideProgress();
            // A success without data closes the screen instead of leaving the views empty.
            if (response.data == null) {
                activity.finish();
                return;
            }
            activity.setData(response.data);
        }

        @Override
        public final void onError(@NonNull ResponseError<BaseResponse<PoiStat>> error) {
            if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "19951e3246a93c622bcb0edbd7dbb4f4", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "19951e3246a93c622bcb0edbd7dbb4f4");
                return;
            }
            activity.hideProgress();
            // No count is known after an error, so the order-list link is hidden as when the count
            // is zero.
            activity.mTvOrderList.setVisibility(View.GONE);
            ToastUtils2.show(activity, R.string.network_error);
        }
    }

    // Shows a leading currency sign in its own size, the amount after it in another
    public void setOrderAmoutUI(Context context, String s, TextView textView, int dip1, int dip2) {
        if (PatchProxy.isSupport(new Object[]{context, s, textView, new Integer(dip1), new Integer(dip2)}, this, changeQuickRedirect, false, "f708afb4bcef30d0648452ba5afba5ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, s, textView, new Integer(dip1), new Integer(dip2)}, this, changeQuickRedirect, false, "f708afb4bcef30d0648452ba5afba5ea");
            return;
        }
        // Both ￥ and ¥ count as the sign; null or any other first character falls through to plain
        // setText.
        if (s != null && (s.startsWith("￥") || s.startsWith("¥"))) {
            SpannableStringBuilder style = new SpannableStringBuilder(s);
            // AbsoluteSizeSpan takes pixels, hence dpToPx. For "￥128" with 16 and 24, index 0 to 1
            // is drawn at 16dp and 1 to 4 at 24dp.
            style.setSpan(new AbsoluteSizeSpan(DensityUtils2.dpToPx(context, dip1)), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(new AbsoluteSizeSpan(DensityUtils2.dpToPx(context, dip2)), 1, s.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            textView.setText(style);
        } else {
            textView.setText(s);
        }
    }
}
