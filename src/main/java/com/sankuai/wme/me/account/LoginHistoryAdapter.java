/*
 * Adapter for the login history list: each AccLoginLog row shows device alias, device type, city
 * and login time, plus an action label whose text, color and clickability depend on the entry's
 * status. Rows come from the DelegateManager built in the constructor, which inflates one layout
 * into a ViewHolder; ViewHolder.bindData then calls the static bindItem with the holder. bindItem
 * attaches a per-row click listener, and a tap on a clickable label reaches dispatchLogClick and
 * then the LoginLogListener set through setListener. bindItem repeats inline the bodies of
 * setLocalStatus, setOfflineStatus, setOnlineStatus and updateItemColors, so a change to one of
 * them has to be copied into it.
 */
package com.sankuai.wme.me.account;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.recycleview.GroupedAdapter;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecyclerAdapter;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.baseui.widget.recycleview.DelegateManager;
import com.sankuai.wme.baseui.widget.recycleview.HeaderFooterAdapter;
import com.sankuai.wme.common.bean.AppInfo;
import com.sankuai.wme.me.data.loginhistory.AccLoginLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class LoginHistoryAdapter extends HeaderFooterAdapter<DelegateManager, AccLoginLog> {
    /**
     * Hook shared by this class's methods: when PatchProxy.isSupport accepts a call,
     * accessDispatch handles it and the shown body is skipped, so none of the field setup or
     * binding written below runs for that call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setListener is called; until then clicks are dropped in dispatchLogClick.
     */
    private LoginLogListener listener;
    /**
     * Built once in the constructor and handed out by getDelegateManager.
     */
    private DelegateManager viewHolderFactory;
    private Context context;
    /**
     * One instance shared by every bind; SimpleDateFormat is not thread-safe, so formatting has to
     * stay on the thread that binds rows.
     */
    private SimpleDateFormat dateFormat;
    /**
     * The two text colors and the offline row background are computed once in the constructor so
     * binding only reads ints.
     */
    private int onlineTextColor;
    private int offlineTextColor;
    private int offlineBackgroundColor;

    static {
        PaladinResolver.register("2af75844cfc9d4a1f49b5cf96578dc7c");
    }

    public LoginHistoryAdapter(@NonNull final Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e629c277210f3ec60d71f5cf947dc327", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e629c277210f3ec60d71f5cf947dc327");
            return;
        }
        // Every view type gets the same row layout; the GroupInfo and type arguments are not used.
        this.viewHolderFactory = new DelegateManager() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final BaseViewHolder createViewHolder(@NonNull ViewGroup viewGroup, GroupedAdapter.GroupInfo adapterPageInfo, int i) {
                Object[] objArr2 = {viewGroup, adapterPageInfo, Integer.valueOf(i)};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "4aa246a8731eee9ee629349039fdedc8", 4611686018427387904L)) {
                    return (BaseViewHolder) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "4aa246a8731eee9ee629349039fdedc8");
                }
                // Inflated with a null parent and attachToRoot false, so the row comes back
                // unattached to viewGroup and the root's layout_ attributes are not applied
                // against it.
                return new ViewHolder(LayoutInflater.from(LoginHistoryAdapter.getContext(LoginHistoryAdapter.this)).inflate(PaladinResolver.resolveResource(R.layout.adapter_login_history_item), null, false));
            }
        };
        this.context = context;
        this.offlineTextColor = Color.parseColor("#CBCCD1");
        this.onlineTextColor = Color.parseColor("#FFD161");
        this.offlineBackgroundColor = this.context.getResources().getColor(R.color.white_food_background);
        // Minute precision with a 24-hour clock; formatting uses the default time zone of the
        // device.
        this.dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
    }

    /**
     * Static accessor that lets the anonymous DelegateManager read the private context.
     */
    public static Context getContext(LoginHistoryAdapter loginHistoryAdapter) {
        return loginHistoryAdapter.context;
    }

    /**
     * Fills one row from accLoginLog; position i only decides the divider. Every view, color and
     * listener is set again on each call, because a holder reused for another entry would
     * otherwise keep the old values.
     */
    public static void bindItem(LoginHistoryAdapter loginHistoryAdapter, int i, AccLoginLog accLoginLog, ViewHolder viewHolder) {
        int i2;
        Object[] objArr = {Integer.valueOf(i), accLoginLog, viewHolder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, loginHistoryAdapter, changeQuickRedirect2, false, "49fb7081079c0f363aadce835b0561f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, loginHistoryAdapter, changeQuickRedirect2, false, "49fb7081079c0f363aadce835b0561f0");
            return;
        }
        viewHolder.mTvDeviceName.setText(accLoginLog.deviceAlias);
        // The device type goes into the history_devices_prefix format string as its one argument.
        viewHolder.mTvDeviceType.setText(loginHistoryAdapter.context.getString(R.string.history_devices_prefix, new Object[]{accLoginLog.deviceType}));
        viewHolder.mTvLoginLocation.setText(accLoginLog.city);
        // ctime is in seconds and Date takes milliseconds, so a ctime of 90 becomes new
        // Date(90000); the long literal makes the multiply happen in long arithmetic.
        viewHolder.mTvLoginTime.setText(loginHistoryAdapter.dateFormat.format(new Date(accLoginLog.ctime * 1000L)));
        // setOnClickListener also makes the view clickable, which is why each status branch below
        // sets clickability after it.
        viewHolder.mTvAction.setOnClickListener(new LoginHistoryAdapter$1(loginHistoryAdapter, accLoginLog));
        // The local device is found by comparing AppInfo's device UUID with the entry's UUID as a
        // string; this test runs before loginStatus, so the local entry is never shown as offline.
        if (TextUtils.equals(AppInfo.getDeviceUuid(), String.valueOf(accLoginLog.deviceUuid))) {
            // i2 is 1 for offline and 0 otherwise, and picks the row colors once the status branch
            // is done.
            i2 = 0;
            Object[] objArr2 = {viewHolder.mTvAction};
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, loginHistoryAdapter, changeQuickRedirect3, false, "57144903ebebfd5dfc4f2f7a7232b45f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, loginHistoryAdapter, changeQuickRedirect3, false, "57144903ebebfd5dfc4f2f7a7232b45f");
            } else if (viewHolder.mTvAction != null) {
                viewHolder.mTvAction.setText(loginHistoryAdapter.context.getString(R.string.history_local));
                // -16777216 is opaque black as an ARGB int; the local row's label is not
                // clickable, so it offers no action.
                viewHolder.mTvAction.setTextColor(-16777216);
                viewHolder.mTvAction.setBackgroundResource(17170445);
                viewHolder.mTvAction.setClickable(false);
            }
        } else if (accLoginLog.loginStatus != 1) {
            i2 = 1;
            Object[] objArr3 = {viewHolder.mTvAction};
            ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr3, loginHistoryAdapter, changeQuickRedirect4, false, "ac843469969253f61d3ca3528fdd73fc", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr3, loginHistoryAdapter, changeQuickRedirect4, false, "ac843469969253f61d3ca3528fdd73fc");
            } else if (viewHolder.mTvAction != null) {
                viewHolder.mTvAction.setText(loginHistoryAdapter.context.getString(R.string.history_offline));
                viewHolder.mTvAction.setTextColor(loginHistoryAdapter.offlineTextColor);
                viewHolder.mTvAction.setBackgroundResource(17170445);
                // Not clickable, so taps on an offline label do not reach the listener attached
                // above.
                viewHolder.mTvAction.setClickable(false);
            }
        } else {
            i2 = 0;
            Object[] objArr4 = {viewHolder.mTvAction};
            ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr4, loginHistoryAdapter, changeQuickRedirect5, false, "440fdac61ebcd5eb27a4802d9363055b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr4, loginHistoryAdapter, changeQuickRedirect5, false, "440fdac61ebcd5eb27a4802d9363055b");
            } else if (viewHolder.mTvAction != null) {
                viewHolder.mTvAction.setText(loginHistoryAdapter.context.getString(R.string.history_online));
                viewHolder.mTvAction.setTextColor(loginHistoryAdapter.onlineTextColor);
                // Only the online state gets this drawable and stays clickable, so only another
                // device's active login can trigger onLogClick.
                viewHolder.mTvAction.setBackgroundResource(PaladinResolver.resolveResource(R.drawable.bg_rect_blue_60x35));
                viewHolder.mTvAction.setClickable(true);
            }
        }
        Object[] objArr5 = {Byte.valueOf((byte) i2), viewHolder};
        ChangeQuickRedirect changeQuickRedirect6 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr5, loginHistoryAdapter, changeQuickRedirect6, false, "936cc9abe305ba5d6cb94c7704eeb83a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr5, loginHistoryAdapter, changeQuickRedirect6, false, "936cc9abe305ba5d6cb94c7704eeb83a");
        } else if (i2 != 0) {
            viewHolder.mTvDeviceName.setTextColor(loginHistoryAdapter.offlineTextColor);
            viewHolder.mItem.setBackgroundColor(loginHistoryAdapter.offlineBackgroundColor);
        } else {
            viewHolder.mTvDeviceName.setTextColor(-16777216);
            viewHolder.mItem.setBackgroundColor(-1);
        }
        // Hides the divider under the final row only, e.g. with getItemCount() of 5 the row at
        // position 4; INVISIBLE keeps the divider's space, so row height is the same either way.
        if (i == loginHistoryAdapter.getItemCount() - 1) {
            viewHolder.mDivider.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static so the row click listener class can call it; does nothing while no listener is set.
     */
    public static void dispatchLogClick(LoginHistoryAdapter loginHistoryAdapter, AccLoginLog accLoginLog) {
        Object[] objArr = {accLoginLog};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, loginHistoryAdapter, changeQuickRedirect2, false, "0c9eace0503f12b129047ee44a970cc0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, loginHistoryAdapter, changeQuickRedirect2, false, "0c9eace0503f12b129047ee44a970cc0");
        } else if (loginHistoryAdapter.listener != null) {
            loginHistoryAdapter.listener.onLogClick(accLoginLog);
        }
    }

    /**
     * The field is read on each click, not at bind time, so setting or replacing it later applies
     * to rows already shown.
     */
    public final void setListener(LoginLogListener loginLogListener) {
        this.listener = loginLogListener;
    }

    @Override
    @NonNull
    public final DelegateManager getDelegateManager() {
        return this.viewHolderFactory;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    /**
     * Receives the entry of a row whose action label was tapped while clickable, which in bindItem
     * is only the online state.
     */
    interface LoginLogListener {
        void onLogClick(AccLoginLog accLoginLog);
    }

    /**
     * Instance form of the static bindItem with the same body; ViewHolder calls the static one.
     */
    private void bindItem(int i, AccLoginLog accLoginLog, ViewHolder viewHolder) {
        int i2;
        Object[] objArr = {Integer.valueOf(i), accLoginLog, viewHolder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "49fb7081079c0f363aadce835b0561f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "49fb7081079c0f363aadce835b0561f0");
            return;
        }
        viewHolder.mTvDeviceName.setText(accLoginLog.deviceAlias);
        viewHolder.mTvDeviceType.setText(this.context.getString(R.string.history_devices_prefix, new Object[]{accLoginLog.deviceType}));
        viewHolder.mTvLoginLocation.setText(accLoginLog.city);
        viewHolder.mTvLoginTime.setText(this.dateFormat.format(new Date(accLoginLog.ctime * 1000L)));
        viewHolder.mTvAction.setOnClickListener(new LoginHistoryAdapter$1(this, accLoginLog));
        if (TextUtils.equals(AppInfo.getDeviceUuid(), String.valueOf(accLoginLog.deviceUuid))) {
            i2 = 0;
            Object[] objArr2 = {viewHolder.mTvAction};
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "57144903ebebfd5dfc4f2f7a7232b45f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "57144903ebebfd5dfc4f2f7a7232b45f");
            } else if (viewHolder.mTvAction != null) {
                viewHolder.mTvAction.setText(this.context.getString(R.string.history_local));
                viewHolder.mTvAction.setTextColor(-16777216);
                viewHolder.mTvAction.setBackgroundResource(17170445);
                viewHolder.mTvAction.setClickable(false);
            }
        } else if (accLoginLog.loginStatus != 1) {
            i2 = 1;
            Object[] objArr3 = {viewHolder.mTvAction};
            ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "ac843469969253f61d3ca3528fdd73fc", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "ac843469969253f61d3ca3528fdd73fc");
            } else if (viewHolder.mTvAction != null) {
                viewHolder.mTvAction.setText(this.context.getString(R.string.history_offline));
                viewHolder.mTvAction.setTextColor(this.offlineTextColor);
                viewHolder.mTvAction.setBackgroundResource(17170445);
                viewHolder.mTvAction.setClickable(false);
            }
        } else {
            i2 = 0;
            Object[] objArr4 = {viewHolder.mTvAction};
            ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect5, false, "440fdac61ebcd5eb27a4802d9363055b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect5, false, "440fdac61ebcd5eb27a4802d9363055b");
            } else if (viewHolder.mTvAction != null) {
                viewHolder.mTvAction.setText(this.context.getString(R.string.history_online));
                viewHolder.mTvAction.setTextColor(this.onlineTextColor);
                viewHolder.mTvAction.setBackgroundResource(PaladinResolver.resolveResource(R.drawable.bg_rect_blue_60x35));
                viewHolder.mTvAction.setClickable(true);
            }
        }
        Object[] objArr5 = {Byte.valueOf((byte) i2), viewHolder};
        ChangeQuickRedirect changeQuickRedirect6 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr5, this, changeQuickRedirect6, false, "936cc9abe305ba5d6cb94c7704eeb83a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr5, this, changeQuickRedirect6, false, "936cc9abe305ba5d6cb94c7704eeb83a");
        } else if (i2 != 0) {
            viewHolder.mTvDeviceName.setTextColor(this.offlineTextColor);
            viewHolder.mItem.setBackgroundColor(this.offlineBackgroundColor);
        } else {
            viewHolder.mTvDeviceName.setTextColor(-16777216);
            viewHolder.mItem.setBackgroundColor(-1);
        }
        if (i == getItemCount() - 1) {
            viewHolder.mDivider.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * z true means offline: grey device name on the offline background; false gives black text on
     * a white row.
     */
    private void updateItemColors(boolean z, ViewHolder viewHolder) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : (byte) 0), viewHolder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "936cc9abe305ba5d6cb94c7704eeb83a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "936cc9abe305ba5d6cb94c7704eeb83a");
        } else if (z) {
            viewHolder.mTvDeviceName.setTextColor(this.offlineTextColor);
            viewHolder.mItem.setBackgroundColor(this.offlineBackgroundColor);
        } else {
            viewHolder.mTvDeviceName.setTextColor(-16777216);
            viewHolder.mItem.setBackgroundColor(-1);
        }
    }

    /**
     * A null textView is ignored; otherwise the label shows the local text in black, gets the same
     * background resource as the offline state and is not clickable.
     */
    private void setLocalStatus(TextView textView) {
        Object[] objArr = {textView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "57144903ebebfd5dfc4f2f7a7232b45f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "57144903ebebfd5dfc4f2f7a7232b45f");
        } else if (textView != null) {
            textView.setText(this.context.getString(R.string.history_local));
            textView.setTextColor(-16777216);
            textView.setBackgroundResource(17170445);
            textView.setClickable(false);
        }
    }

    /**
     * A null textView is ignored; the offline label uses offlineTextColor and cannot be clicked.
     */
    private void setOfflineStatus(TextView textView) {
        Object[] objArr = {textView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ac843469969253f61d3ca3528fdd73fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ac843469969253f61d3ca3528fdd73fc");
        } else if (textView != null) {
            textView.setText(this.context.getString(R.string.history_offline));
            textView.setTextColor(this.offlineTextColor);
            textView.setBackgroundResource(17170445);
            textView.setClickable(false);
        }
    }

    /**
     * A null textView is ignored; the online label uses onlineTextColor on the bg_rect_blue_60x35
     * drawable and is clickable, so the row listener can fire.
     */
    private void setOnlineStatus(TextView textView) {
        Object[] objArr = {textView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "440fdac61ebcd5eb27a4802d9363055b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "440fdac61ebcd5eb27a4802d9363055b");
        } else if (textView != null) {
            textView.setText(this.context.getString(R.string.history_online));
            textView.setTextColor(this.onlineTextColor);
            textView.setBackgroundResource(PaladinResolver.resolveResource(R.drawable.bg_rect_blue_60x35));
            textView.setClickable(true);
        }
    }

    /**
     * Instance form of the static dispatchLogClick, with the same null check on the listener.
     */
    private void dispatchLogClick(AccLoginLog accLoginLog) {
        Object[] objArr = {accLoginLog};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0c9eace0503f12b129047ee44a970cc0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0c9eace0503f12b129047ee44a970cc0");
        } else if (this.listener != null) {
            this.listener.onLogClick(accLoginLog);
        }
    }

    // Moves this device's entry to the top before handing the list over
    private void setDataLocalFirst(List<AccLoginLog> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3f2e910805ac2604aa510fb03005b2f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3f2e910805ac2604aa510fb03005b2f3");
            return;
        }
        // A null list skips the reordering and goes to setData as it is.
        if (list != null) {
            String localUuid = AppInfo.getDeviceUuid();
            AccLoginLog accLoginLog = null;
            // The scan never breaks early, so if several entries carry the local UUID the last of
            // them is moved; if none does the order is unchanged.
            for (AccLoginLog accLoginLog2 : list) {
                if (TextUtils.equals(localUuid, accLoginLog2.deviceUuid)) {
                    accLoginLog = accLoginLog2;
                }
            }
            if (accLoginLog != null) {
                // remove(Object) drops the first element equal to the match and add(0, ...) puts
                // it in front, e.g. [A, L, B] becomes [L, A, B]; on a list that cannot be changed
                // remove throws UnsupportedOperationException.
                list.remove(accLoginLog);
                list.add(0, accLoginLog);
            }
        }
        // No copy is made here: setData gets the caller's own list, now reordered.
        setData(list);
    }

    /**
     * Row holder whose view fields are filled by ButterKnife.bind in its constructor, through the
     * ViewBinding class for this holder.
     */
    class ViewHolder extends BaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131493463)
        public LinearLayout mItem;
        @BindView(2131494273)
        public TextView mTvDeviceName;
        @BindView(2131494303)
        public TextView mTvLoginTime;
        @BindView(2131494240)
        public TextView mTvAction;
        @BindView(2131494302)
        public TextView mTvLoginLocation;
        @BindView(2131494274)
        public TextView mTvDeviceType;
        @BindView(2131493258)
        public View mDivider;

        @Override
        public final void bindData(Object obj, int i) {
            AccLoginLog accLoginLog = (AccLoginLog) obj;
            Object[] objArr = {accLoginLog, Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9a56e6ec1c87a997762ab4ebc7df4edc", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9a56e6ec1c87a997762ab4ebc7df4edc");
            } else {
                LoginHistoryAdapter.bindItem(LoginHistoryAdapter.this, i, accLoginLog, this);
            }
        }

        public ViewHolder(View view) {
            super(view);
            Object[] objArr = {LoginHistoryAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "04b1faf8d502829160eee2e8eaf55df9", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "04b1faf8d502829160eee2e8eaf55df9");
                return;
            }
            // Has to run before any bind, since bindItem uses these fields directly; a view
            // missing from the row layout makes this call throw.
            ButterKnife.bind(this, view);
        }

        /**
         * Typed form of bindData that forwards to the same static bindItem.
         */
        private void bindItem(AccLoginLog accLoginLog, int i) {
            Object[] objArr = {accLoginLog, Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9a56e6ec1c87a997762ab4ebc7df4edc", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9a56e6ec1c87a997762ab4ebc7df4edc");
            } else {
                LoginHistoryAdapter.bindItem(LoginHistoryAdapter.this, i, accLoginLog, this);
            }
        }
    }
}
