/*
 * Shows a dialog that lists several accounts bound to one mobile number, and logs in with
 * whichever account the user taps. The static of method shows it in a FragmentManager and replaces
 * any copy already there, while instance only builds one. Both store the switch response, mobile
 * info, isBindWx flag and wx inputs through setData before any view exists. onCreate creates the
 * presenter, and onCreateView inflates the layout, fills the masked-number hint and hands the
 * account list to the presenter. The presenter answers through onInitAccountList, which builds the
 * adapter, and a tapped row's ticket goes back to the presenter. Login results return through
 * onLoginSuccess and onLoginException.
 */
package com.meituan.epassport.libcore.modules.chooseaccount;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.b;
import com.meituan.epassport.V2SdkDelegate;
import com.meituan.epassport.libcore.modules.base.CommonDialogFragment;
import com.meituan.epassport.libcore.modules.loginv2.model.MobileInfoNew;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.NeedAcctSwitch;
import com.meituan.epassport.base.utils.DensityUtil;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.utils.ToastUtil;
import com.meituan.epassport.widgets.v2.EPassportTitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for the presenter, which calls back onInitAccountList, onLoginSuccess and
 * onLoginException and reaches the host activity through getFragmentActivity.
 */
public class EPassportChoseAccountFragment extends CommonDialogFragment implements IEPassportChooseAccountView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only through setData. initData reads its account list, so a null response leaves the
     * dialog without rows.
     */
    private MobileSwitchResponse response;
    private EPassportChooseAccountPresenter presenter;
    private RecyclerView recyclerView;
    private AccountListAdapter adapter;
    private MobileInfoNew mobileInfo;
    /**
     * The wx token and open id reach the presenter only when isBindWx is true, from the row click
     * handler in onInitAccountList.
     */
    private String wxAccessToken;
    private String wxOpenId;
    /**
     * Starts as a default callback made in the constructor, and setChoseAccountLoginCallBack
     * replaces it only with a non-null one. Its boolean result in onLoginSuccess decides whether
     * this fragment shows its own toast and finishes the activity.
     */
    private EPassportChoseAccountLoginCallBack choseAccountLoginCallBack;
    private boolean isBindWx;

    static {
        b.a("ace1e1cf4318723f0d543dd8808c61ac");
    }

    public EPassportChoseAccountFragment() {
        // This redirect check recurs in most methods. When PatchProxy.isSupport returns true,
        // PatchProxy.accessDispatch runs instead and the rest of the body is skipped, here the
        // default callback assignment.
        if (PatchProxy.isSupport(new Object[0], (Object)this, changeQuickRedirect, false, "8998349eb6b6db5414920394ea17a286", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], (Object)this, changeQuickRedirect, false, "8998349eb6b6db5414920394ea17a286");
            return;
        }
        this.choseAccountLoginCallBack = new EPassportChoseAccountLoginCallBack();
    }

    /**
     * Builds a fragment holding the given data, but does not add it to any FragmentManager or set
     * a callback, so the constructor's default callback stays in place and the caller must show
     * the fragment itself.
     */
    public static EPassportChoseAccountFragment instance(final MobileInfoNew mobileInfo, final MobileSwitchResponse mobileSwitchResponse, final boolean isBindWx, final String wxAccessToken, final String wxOpenId) {
        if (PatchProxy.isSupport(new Object[] { mobileInfo, mobileSwitchResponse, new Byte((byte)(isBindWx ? 1 : 0)), wxAccessToken, wxOpenId }, (Object)null, EPassportChoseAccountFragment.changeQuickRedirect, true, "ed1dea1203734fc25cb5e43ac8fe5f1b", 4611686018427387904L)) {
            return (EPassportChoseAccountFragment)PatchProxy.accessDispatch(new Object[] { mobileInfo, mobileSwitchResponse, new Byte((byte)(isBindWx ? 1 : 0)), wxAccessToken, wxOpenId }, (Object)null, EPassportChoseAccountFragment.changeQuickRedirect, true, "ed1dea1203734fc25cb5e43ac8fe5f1b");
        }
        final EPassportChoseAccountFragment ePassportChoseAccountFragment = new EPassportChoseAccountFragment();
        ePassportChoseAccountFragment.setData(mobileSwitchResponse, mobileInfo, isBindWx, wxAccessToken, wxOpenId);
        return ePassportChoseAccountFragment;
    }

    /**
     * Returns true once the add is committed. Returns false when the manager is null or destroyed,
     * or when any step throws; in the throwing case a toast from a string resource is shown
     * instead.
     */
    public static boolean of(final FragmentManager fragmentManager, final Bundle arguments, final MobileInfoNew mobileInfo, final MobileSwitchResponse mobileSwitchResponse, final boolean isBindWx, final String wxAccessToken, final String wxOpenId, final EPassportChoseAccountLoginCallBack choseAccountLoginCallBack) {
        if (PatchProxy.isSupport(new Object[] { fragmentManager, arguments, mobileInfo, mobileSwitchResponse, new Byte((byte)(isBindWx ? 1 : 0)), wxAccessToken, wxOpenId, choseAccountLoginCallBack }, (Object)null, EPassportChoseAccountFragment.changeQuickRedirect, true, "4776c63b5aa8cde601dd6d248be97954", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(new Object[] { fragmentManager, arguments, mobileInfo, mobileSwitchResponse, new Byte((byte)(isBindWx ? 1 : 0)), wxAccessToken, wxOpenId, choseAccountLoginCallBack }, (Object)null, EPassportChoseAccountFragment.changeQuickRedirect, true, "4776c63b5aa8cde601dd6d248be97954");
        }
        if (fragmentManager != null && !fragmentManager.isDestroyed()) {
            try {
                // Running pending transactions first lets findFragmentByTag see a copy whose add
                // is still queued from an earlier call, so that copy is removed rather than
                // doubled.
                fragmentManager.executePendingTransactions();
                // replace any instance that is already shown
                final EPassportChoseAccountFragment fragmentByTag = (EPassportChoseAccountFragment)fragmentManager.findFragmentByTag(EPassportChoseAccountFragment.class.getSimpleName());
                if (fragmentByTag != null) {
                    fragmentManager.beginTransaction().remove(fragmentByTag).commitAllowingStateLoss();
                }
                // Created by reflection through the no-argument constructor, which installs the
                // default callback before the given one is applied.
                final EPassportChoseAccountFragment ePassportChoseAccountFragment = EPassportChoseAccountFragment.class.newInstance();
                // A null callback is ignored, so the default stays in place.
                ePassportChoseAccountFragment.setChoseAccountLoginCallBack(choseAccountLoginCallBack);
                ePassportChoseAccountFragment.setArguments(arguments);
                ePassportChoseAccountFragment.setData(mobileSwitchResponse, mobileInfo, isBindWx, wxAccessToken, wxOpenId);
                // The tag is the simple class name, the same key looked up above.
                // commitAllowingStateLoss lets the add go through even after the host's state is
                // saved, but then the transaction is not kept if that state is restored.
                fragmentManager.beginTransaction().add(ePassportChoseAccountFragment, EPassportChoseAccountFragment.class.getSimpleName()).commitAllowingStateLoss();
                return true;
            } catch (Throwable t) {
                ToastUtil.show(V2SdkDelegate.application, V2SdkDelegate.application.getString(R.string.epassport_open_voice_code_fail));
                return false;
            }
        }
        return false;
    }

    /**
     * Ignores null, so a null argument can never replace the callback that onLoginSuccess calls
     * without checking it.
     */
    public void setChoseAccountLoginCallBack(final EPassportChoseAccountLoginCallBack choseAccountLoginCallBack) {
        if (choseAccountLoginCallBack == null) {
            return;
        }
        this.choseAccountLoginCallBack = choseAccountLoginCallBack;
    }

    @Override
    public void onCreate(@Nullable final Bundle bundle) {
        if (PatchProxy.isSupport(new Object[] { bundle }, (Object)this, EPassportChoseAccountFragment.changeQuickRedirect, false, "8e7becdadbb0a8852e8ff4d33e42914f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { bundle }, (Object)this, EPassportChoseAccountFragment.changeQuickRedirect, false, "8e7becdadbb0a8852e8ff4d33e42914f");
            return;
        }
        super.onCreate(bundle);
        // Created here, before onCreateView runs, because initData and the row click handler both
        // call into it.
        this.presenter = new EPassportChooseAccountPresenter(this);
    }

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, @Nullable final Bundle bundle) {
        if (PatchProxy.isSupport(new Object[] { layoutInflater, viewGroup, bundle }, (Object)this, EPassportChoseAccountFragment.changeQuickRedirect, false, "c8853bd3d6696412fc4dcc4ca9258624", 4611686018427387904L)) {
            return (View)PatchProxy.accessDispatch(new Object[] { layoutInflater, viewGroup, bundle }, (Object)this, EPassportChoseAccountFragment.changeQuickRedirect, false, "c8853bd3d6696412fc4dcc4ca9258624");
        }
        // Inflated with attachToRoot false, because the fragment system attaches the returned view
        // itself.
        final View inflate = layoutInflater.inflate(b.a(R.layout.epassport_fragment_choose_account), viewGroup, false);
        // initView must run before initData, because it assigns recyclerView, which
        // onInitAccountList uses when it sets the adapter.
        this.initView(inflate);
        this.initData();
        return inflate;
    }

    /**
     * Fills the fields that initView, initData and the click handler read later. In this class
     * only instance and of call it, before the fragment is shown.
     */
    private void setData(final MobileSwitchResponse response, final MobileInfoNew mobileInfo, final boolean isBindWx, final String wxAccessToken, final String wxOpenId) {
        if (PatchProxy.isSupport(new Object[] { response, mobileInfo, new Byte((byte)(isBindWx ? 1 : 0)), wxAccessToken, wxOpenId }, (Object)this, EPassportChoseAccountFragment.changeQuickRedirect, false, "b8e075666c0b0d9424b293a666a13414", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { response, mobileInfo, new Byte((byte)(isBindWx ? 1 : 0)), wxAccessToken, wxOpenId }, (Object)this, EPassportChoseAccountFragment.changeQuickRedirect, false, "b8e075666c0b0d9424b293a666a13414");
            return;
        }
        this.response = response;
        this.mobileInfo = mobileInfo;
        this.wxAccessToken = wxAccessToken;
        this.wxOpenId = wxOpenId;
        this.isBindWx = isBindWx;
    }

    /**
     * Makes the title bar's left button dismiss the dialog and gives the list a
     * LinearLayoutManager, which lays out vertically by default. It fills the hint, a format
     * string with one %s, with the masked mobile, or with an empty string when mobileInfo is null.
     */
    private void initView(final View view) {
        if (PatchProxy.isSupport(new Object[] { view }, (Object)this, EPassportChoseAccountFragment.changeQuickRedirect, false, "838b4f12f12072c439a3d540f9e49148", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { view }, (Object)this, EPassportChoseAccountFragment.changeQuickRedirect, false, "838b4f12f12072c439a3d540f9e49148");
            return;
        }
        ((EPassportTitleBar)view.findViewById(R.id.title_bar)).setLeftOnClickListener(v -> dismiss());
        this.recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
        this.recyclerView.setLayoutManager((RecyclerView.LayoutManager)new LinearLayoutManager(this.getContext()));
        ((TextView)view.findViewById(R.id.account_name_tips)).setText((CharSequence)String.format("\u60a8\u7684\u624b\u673a\u53f7 %s \u7ed1\u5b9a\u4e86\u591a\u4e2a\u8d26\u53f7\uff0c\u8bf7\u9009\u62e9\u9700\u8981\u767b\u5f55\u7684\u8d26\u53f7", new Object[] { (this.mobileInfo != null) ? this.maskMobile(this.mobileInfo.getMobile()) : "" }));
    }

    /**
     * Passes the account list to the presenter only when the response and the list are non-null
     * and the list is non-empty. Otherwise no adapter is ever set and the list stays blank.
     */
    private void initData() {
        if (PatchProxy.isSupport(new Object[0], (Object)this, EPassportChoseAccountFragment.changeQuickRedirect, false, "89874e8e600bc645974cb3cd75740059", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], (Object)this, EPassportChoseAccountFragment.changeQuickRedirect, false, "89874e8e600bc645974cb3cd75740059");
            return;
        }
        if (this.response == null || this.response.getNeedAcctSwitch() == null || this.response.getNeedAcctSwitch().isEmpty()) {
            return;
        }
        this.presenter.setAccountListData(this.response.getNeedAcctSwitch());
    }

    /**
     * Masks the middle four characters. For "12345678901" it keeps substring(0, 3) = "123" and
     * substring(7) = "8901", giving "123****8901". A null string, or one shorter than 11, comes
     * back unchanged. A longer string keeps every character from index 7 on, so a 12-character
     * input ends with five visible ones.
     */
    private String maskMobile(final String s) {
        if (PatchProxy.isSupport(new Object[] { s }, (Object)this, EPassportChoseAccountFragment.changeQuickRedirect, false, "d081dae2aa413846846ed8714fa05bbb", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(new Object[] { s }, (Object)this, EPassportChoseAccountFragment.changeQuickRedirect, false, "d081dae2aa413846846ed8714fa05bbb");
        }
        if (s == null || s.length() < 11) {
            return s;
        }
        return String.format("%s****%s", s.substring(0, 3), s.substring(7));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Builds a new adapter on each call; the adapter copies the list. It then routes the tapped
     * row's ticket to the presenter.
     */
    @Override
    public void onInitAccountList(final List<NeedAcctSwitch> list) {
        if (PatchProxy.isSupport(new Object[] { list }, (Object)this, EPassportChoseAccountFragment.changeQuickRedirect, false, "5d9d45c30715c5486d4d5e72291c3b9c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { list }, (Object)this, EPassportChoseAccountFragment.changeQuickRedirect, false, "5d9d45c30715c5486d4d5e72291c3b9c");
            return;
        }
        this.adapter = new AccountListAdapter(list);
        this.adapter.setOnItemClickListener(position -> {
            // isBindWx, read when the row is tapped, picks the login-and-bind call, which also
            // sends the wx token and open id. Otherwise the presenter gets a plain login with the
            // row's ticket.
            if (isBindWx) {
                presenter.chooseAccountLoginAndBindWX(mobileInfo, adapter.getItem(position).getTicket(), wxAccessToken, wxOpenId);
            } else {
                presenter.chooseAndLogin(mobileInfo, adapter.getItem(position).getTicket());
            }
        });
        this.recyclerView.setAdapter((RecyclerView.Adapter)this.adapter);
    }

    /**
     * Asks the callback first. Only when it returns false does this fragment show the success
     * toast and finish the whole host activity, so a callback that returns true takes over what
     * happens next.
     */
    @Override
    public void onLoginSuccess(final MobileSwitchResponse response) {
        if (PatchProxy.isSupport(new Object[] { response }, (Object)this, EPassportChoseAccountFragment.changeQuickRedirect, false, "f615a26593506130b414bd8d73e20be4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { response }, (Object)this, EPassportChoseAccountFragment.changeQuickRedirect, false, "f615a26593506130b414bd8d73e20be4");
            return;
        }
        if (!this.choseAccountLoginCallBack.onLoginSuccess(response)) {
            ToastUtil.show(this.getFragmentActivity(), this.getString(R.string.epassport_login_success));
            this.getFragmentActivity().finish();
        }
    }

    /**
     * A ServerException's own message field is shown as the toast text; any other throwable gets
     * the generic failure string.
     */
    @Override
    public void onLoginException(final Throwable t) {
        if (PatchProxy.isSupport(new Object[] { t }, (Object)this, EPassportChoseAccountFragment.changeQuickRedirect, false, "56b3b2c4db646282b10aaabbe6f1f582", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { t }, (Object)this, EPassportChoseAccountFragment.changeQuickRedirect, false, "56b3b2c4db646282b10aaabbe6f1f582");
            return;
        }
        if (t instanceof ServerException) {
            ToastUtil.show(this.getFragmentActivity(), ((ServerException) t).message);
            return;
        }
        ToastUtil.show(this.getFragmentActivity(), this.getString(R.string.epassport_login_fail));
    }

    /**
     * Gives the presenter the host activity; getActivity returns null while the fragment is not
     * attached.
     */
    @Override
    public FragmentActivity getFragmentActivity() {
        if (PatchProxy.isSupport(new Object[0], (Object)this, EPassportChoseAccountFragment.changeQuickRedirect, false, "9beb3e39f4ef870a60f3bc59a9fc24f5", 4611686018427387904L)) {
            return (FragmentActivity)PatchProxy.accessDispatch(new Object[0], (Object)this, EPassportChoseAccountFragment.changeQuickRedirect, false, "9beb3e39f4ef870a60f3bc59a9fc24f5");
        }
        return this.getActivity();
    }

    /**
     * Forwards hide and show changes to the presenter after the framework's own handling.
     */
    @Override
    public void onHiddenChanged(final boolean hidden) {
        if (PatchProxy.isSupport(new Object[] { new Byte((byte)(hidden ? 1 : 0)) }, (Object)this, EPassportChoseAccountFragment.changeQuickRedirect, false, "cdfbd901055007a059b098c42f611ca3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { new Byte((byte)(hidden ? 1 : 0)) }, (Object)this, EPassportChoseAccountFragment.changeQuickRedirect, false, "cdfbd901055007a059b098c42f611ca3");
            return;
        }
        super.onHiddenChanged(hidden);
        this.presenter.onHiddenChanged(hidden);
    }

    /**
     * Forwards the pause to the presenter after super, keeping it in step with the fragment's
     * lifecycle.
     */
    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], (Object)this, EPassportChoseAccountFragment.changeQuickRedirect, false, "b67a9ec29bb189f0037a9adea8aada47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], (Object)this, EPassportChoseAccountFragment.changeQuickRedirect, false, "b67a9ec29bb189f0037a9adea8aada47");
            return;
        }
        super.onPause();
        this.presenter.onPause();
    }

    @Override
    public void onWxBindSuccess() {
    }

    @Override
    public void onWxBindFail(final Throwable t) {
    }

    /**
     * Forwards destruction to the presenter after super, as the last lifecycle step this fragment
     * passes on.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], (Object)this, EPassportChoseAccountFragment.changeQuickRedirect, false, "0f13e1cf2ee27f63755e5f2b7ff6ffee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], (Object)this, EPassportChoseAccountFragment.changeQuickRedirect, false, "0f13e1cf2ee27f63755e5f2b7ff6ffee");
            return;
        }
        super.onDestroy();
        this.presenter.onDestroy();
    }

    /**
     * Holds the views of one account row. bind refills them each time the row is reused for
     * another account.
     */
    public static class AccountViewHolder extends RecyclerView.ViewHolder
    {
        public static ChangeQuickRedirect changeQuickRedirect;
        private TextView name;
        private LinearLayout tagContainer;
        private TextView lastLoginTime;

        public AccountViewHolder(@NonNull final View view) {
            super(view);
            if (PatchProxy.isSupport(new Object[] { view }, (Object)this, AccountViewHolder.changeQuickRedirect, false, "dc3c8e35987ecfc46ba8995ea5073a99", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[] { view }, (Object)this, AccountViewHolder.changeQuickRedirect, false, "dc3c8e35987ecfc46ba8995ea5073a99");
                return;
            }
            this.name = (TextView)view.findViewById(R.id.name);
            this.tagContainer = (LinearLayout)view.findViewById(R.id.tag_container);
            this.lastLoginTime = (TextView)view.findViewById(R.id.login_time);
        }

        public void bind(final NeedAcctSwitch needAcctSwitch) {
            if (PatchProxy.isSupport(new Object[] { needAcctSwitch }, (Object)this, AccountViewHolder.changeQuickRedirect, false, "39391bcc574f8eb870ea07bb78a1f2d0", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[] { needAcctSwitch }, (Object)this, AccountViewHolder.changeQuickRedirect, false, "39391bcc574f8eb870ea07bb78a1f2d0");
                return;
            }
            this.name.setText((CharSequence)needAcctSwitch.getLogin());
            // Rows are recycled, so tags left from the previous account are cleared before the new
            // ones are added.
            this.tagContainer.removeAllViews();
            if (needAcctSwitch.getBizLines() != null) {
                for (int i = 0; i < needAcctSwitch.getBizLines().size(); ++i) {
                    final TextView tag = this.createTag(needAcctSwitch.getBizLines().get(i));
                    // -2 is WRAP_CONTENT for both width and height.
                    final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                    // Only the tags after the first get a 5 dp left margin, which leaves gaps
                    // between tags and none before the first.
                    if (i != 0) {
                        layoutParams.leftMargin = this.dp2px(5);
                    }
                    this.tagContainer.addView((View)tag, (ViewGroup.LayoutParams)layoutParams);
                }
            }
            // TextUtils.isEmpty treats null like an empty string, so either one hides the line.
            // The early return skips setting the text.
            if (TextUtils.isEmpty(needAcctSwitch.getLasLoginTime())) {
                this.lastLoginTime.setVisibility(View.GONE);
                return;
            }
            // Set back to VISIBLE explicitly, because a recycled row may still be GONE from an
            // earlier account that had no time.
            this.lastLoginTime.setVisibility(View.VISIBLE);
            // A format string whose %s takes the last login time as the model returns it.
            this.lastLoginTime.setText((CharSequence)String.format("\u4e0a\u6b21\u767b\u5f55\uff1a%s", needAcctSwitch.getLasLoginTime()));
        }

        /**
         * Sets the listener on the whole row view, so a tap anywhere on the row counts.
         */
        public void setOnClickListener(final View.OnClickListener onClickListener) {
            if (PatchProxy.isSupport(new Object[] { onClickListener }, (Object)this, AccountViewHolder.changeQuickRedirect, false, "fe7742780ed6354f122cf1846bc7cbd1", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[] { onClickListener }, (Object)this, AccountViewHolder.changeQuickRedirect, false, "fe7742780ed6354f122cf1846bc7cbd1");
                return;
            }
            this.itemView.setOnClickListener(onClickListener);
        }

        /**
         * Builds one tag label in code with the tag background drawable, 4 dp side padding, 2 dp
         * top and 1 dp bottom padding, and #555555 text at 12 sp.
         */
        private TextView createTag(final String text) {
            if (PatchProxy.isSupport(new Object[] { text }, (Object)this, AccountViewHolder.changeQuickRedirect, false, "8fd1099507173a410dd0a02a3de50c9c", 4611686018427387904L)) {
                return (TextView)PatchProxy.accessDispatch(new Object[] { text }, (Object)this, AccountViewHolder.changeQuickRedirect, false, "8fd1099507173a410dd0a02a3de50c9c");
            }
            final TextView textView = new TextView(this.itemView.getContext());
            textView.setText((CharSequence)text);
            textView.setBackgroundResource(b.a(R.drawable.epassport_choose_account_tag_bg));
            textView.setPadding(this.dp2px(4), this.dp2px(2), this.dp2px(4), this.dp2px(1));
            textView.setTextColor(Color.parseColor("#555555"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
            return textView;
        }

        /**
         * Converts dp to pixels for this row's display, using DensityUtil and the item view's
         * context.
         */
        private int dp2px(final int dp) {
            if (PatchProxy.isSupport(new Object[] { new Integer(dp) }, (Object)this, AccountViewHolder.changeQuickRedirect, false, "2843d6548440c8cba56852948c1760e6", 4611686018427387904L)) {
                return (int)PatchProxy.accessDispatch(new Object[] { new Integer(dp) }, (Object)this, AccountViewHolder.changeQuickRedirect, false, "2843d6548440c8cba56852948c1760e6");
            }
            return DensityUtil.dip2px(this.itemView.getContext(), dp);
        }
    }

    /**
     * Feeds account rows to the RecyclerView from its own copy of the list and reports taps by row
     * position.
     */
    public static class AccountListAdapter extends RecyclerView.Adapter<AccountViewHolder>
    {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<NeedAcctSwitch> dataList;
        private OnItemClickListener itemClickListener;

        /**
         * Copies the elements into a new ArrayList, so later changes to the caller's list do not
         * reach the adapter. A null collection throws here; initData hands the presenter only a
         * non-null, non-empty list.
         */
        private AccountListAdapter(final List<NeedAcctSwitch> collection) {
            if (PatchProxy.isSupport(new Object[] { collection }, (Object)this, AccountListAdapter.changeQuickRedirect, false, "551b1b0d89b4afef46babcbc30cf8e96", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[] { collection }, (Object)this, AccountListAdapter.changeQuickRedirect, false, "551b1b0d89b4afef46babcbc30cf8e96");
                return;
            }
            (this.dataList = new ArrayList<>()).addAll(collection);
        }

        @Override
        public AccountViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
            if (PatchProxy.isSupport(new Object[] { viewGroup, new Integer(viewType) }, (Object)this, AccountListAdapter.changeQuickRedirect, false, "5764d9c444947b44bcd4dd5563528036", 4611686018427387904L)) {
                return (AccountViewHolder)PatchProxy.accessDispatch(new Object[] { viewGroup, new Integer(viewType) }, (Object)this, AccountListAdapter.changeQuickRedirect, false, "5764d9c444947b44bcd4dd5563528036");
            }
            // Every row uses the same item layout, and viewType is not read.
            return new AccountViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(b.a(R.layout.epassport_choose_account_item), viewGroup, false));
        }

        /**
         * Throws IndexOutOfBoundsException for a position outside the list, as ArrayList.get does.
         */
        public NeedAcctSwitch getItem(final int position) {
            if (PatchProxy.isSupport(new Object[] { new Integer(position) }, (Object)this, AccountListAdapter.changeQuickRedirect, false, "1ae010d809a17fea8ea5300b34993c6c", 4611686018427387904L)) {
                return (NeedAcctSwitch)PatchProxy.accessDispatch(new Object[] { new Integer(position) }, (Object)this, AccountListAdapter.changeQuickRedirect, false, "1ae010d809a17fea8ea5300b34993c6c");
            }
            return this.dataList.get(position);
        }

        /**
         * May be null, and taps are then ignored by the check in onBindViewHolder.
         */
        public void setOnItemClickListener(final OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onBindViewHolder(final AccountViewHolder accountViewHolder, final int position) {
            if (PatchProxy.isSupport(new Object[] { accountViewHolder, new Integer(position) }, (Object)this, AccountListAdapter.changeQuickRedirect, false, "abe52c505335a6f65efabc1021d27248", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[] { accountViewHolder, new Integer(position) }, (Object)this, AccountListAdapter.changeQuickRedirect, false, "abe52c505335a6f65efabc1021d27248");
                return;
            }
            accountViewHolder.bind(this.getItem(position));
            // A fresh listener is set on each bind. It captures the position given at bind time
            // and reads itemClickListener only when tapped, so a listener set after binding still
            // applies.
            accountViewHolder.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], (Object)this, AccountListAdapter.changeQuickRedirect, false, "d1a5282b25460c0c7cbe7d9a5e3d7c85", 4611686018427387904L)) {
                return (int)PatchProxy.accessDispatch(new Object[0], (Object)this, AccountListAdapter.changeQuickRedirect, false, "d1a5282b25460c0c7cbe7d9a5e3d7c85");
            }
            return this.dataList.size();
        }

        /**
         * Receives the adapter position of the tapped row, which the fragment maps back to an
         * account with getItem.
         */
        public interface OnItemClickListener
        {
            void onItemClick(final int position);
        }
    }
}
