/*
 * Fills a list with one row per PrivacyInfo entry. Each row shows a title, the entry's
 * privacyPhoneShow text, and a message button that opens an SMS to the entry's privacyPhone
 * through ContactHelper. The list starts empty and is replaced only when setPrivacyInfos receives
 * a non-empty list, which also refreshes the views; getCount, getItem and getView all read that
 * list. Rows are recycled through a ViewHolder kept in the view's tag and filled by ButterKnife.
 * When a patch is registered on changeQuickRedirect, most methods hand the call to PatchProxy and
 * skip their own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util.retail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ContactHelper;
import com.sankuai.wme.order.R;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.PrivacyInfo;
import com.sankuai.wme.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public final class RetailBackupPhoneAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String source;
    private List<PrivacyInfo> privacyInfos;
    private Order order;
    private Context context;

    /**
     * These static accessors let the row click listener inside getView reach the adapter's private
     * fields through an explicit adapter reference.
     */
    public static List getPrivacyInfos(RetailBackupPhoneAdapter retailBackupPhoneAdapter) {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        return retailBackupPhoneAdapter.privacyInfos;
    }

    public static Context getContext(RetailBackupPhoneAdapter retailBackupPhoneAdapter) {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        return retailBackupPhoneAdapter.context;
    }

    public static Order getOrder(RetailBackupPhoneAdapter retailBackupPhoneAdapter) {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        return retailBackupPhoneAdapter.order;
    }

    public static String getSource(RetailBackupPhoneAdapter retailBackupPhoneAdapter) {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        return retailBackupPhoneAdapter.source;
    }

    public RetailBackupPhoneAdapter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8cef17c51e9f6d6424c4aef334f2bd0b", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8cef17c51e9f6d6424c4aef334f2bd0b", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Starting from an empty list keeps getCount at 0, so getView is not asked for rows until
        // setPrivacyInfos supplies data.
        this.privacyInfos = new ArrayList();
        this.context = context;
    }

    public final void setSource(String str) {
        this.source = str;
    }

    public final void setOrder(Order order) {
        this.order = order;
    }

    public final void setPrivacyInfos(@NonNull List<PrivacyInfo> list) {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "7afe3ca243fed33e42b0515590f43281", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "7afe3ca243fed33e42b0515590f43281", new Class[]{List.class}, Void.TYPE);
        } else {
            // A list that CollectionUtils2.isEmpty reports empty is ignored. The previous entries
            // stay on screen, no refresh is sent, and this method cannot be used to clear the
            // rows.
            if (CollectionUtils2.isEmpty(list)) {
                return;
            }
            // The adapter holds the caller's list object itself, so changes the caller makes to it
            // later are also read by getCount, getItem and getView.
            this.privacyInfos = list;
            notifyDataSetChanged();
        }
    }

    public final int getCount() {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "beeabf7e74c3ebc65d928593d1172d91", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "beeabf7e74c3ebc65d928593d1172d91", new Class[0], Integer.TYPE)).intValue() : this.privacyInfos.size();
    }

    public final Object getItem(int i) {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "e3f4a1b81778f83c8fa6cfba0e5042ef", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class) ? PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "e3f4a1b81778f83c8fa6cfba0e5042ef", new Class[]{Integer.TYPE}, Object.class) : this.privacyInfos.get(i);
    }

    public final long getItemId(int i) {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        // The row id is simply the position, so ids do not follow an entry when the data changes.
        return PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "1af805d998344da8a362c7ba56ac1c9d", 4611686018427387904L, new Class[]{Integer.TYPE}, Long.TYPE) ? ((Long) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "1af805d998344da8a362c7ba56ac1c9d", new Class[]{Integer.TYPE}, Long.TYPE)).longValue() : (long) i;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "2f5d7250a6d542e7a7d62b034817a308", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "2f5d7250a6d542e7a7d62b034817a308", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        ViewHolder viewHolder;
        // A new row is inflated without a parent and its holder is stored in the tag. A recycled
        // row reuses the holder from its tag, so views are looked up once per row rather than on
        // every bind.
        if (view == null) {
            view = View.inflate(this.context, R.layout.item_backup_phone, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // With a single entry the title has no number. Otherwise the position is shown counting
        // from one, so position 0 of three entries is formatted into tv_backup_name_position as 1.
        if (this.privacyInfos.size() == 1) {
            viewHolder.mTvBackupName.setText(this.context.getString(R.string.tv_backup_name));
        } else {
            viewHolder.mTvBackupName.setText(this.context.getString(R.string.tv_backup_name_position, Integer.valueOf(i + 1)));
        }
        viewHolder.mTvBackupPhone.setText(this.privacyInfos.get(i).privacyPhoneShow);
        // A new listener is set on every bind, replacing the one left from the row's previous
        // position, so a recycled row sends the SMS for its current entry. The listener reads the
        // adapter's list when the click happens, not when the row is bound.
        viewHolder.mTvBackupMsg.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View view2) {
                Exist.consume(Exist.isPresent() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "58d0a90c2de41848242c9a6eeef1e887", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "58d0a90c2de41848242c9a6eeef1e887", new Class[]{View.class}, Void.TYPE);
                } else if (RetailBackupPhoneAdapter.getPrivacyInfos(RetailBackupPhoneAdapter.this).get(i) == null || TextUtils.isEmpty(((PrivacyInfo) RetailBackupPhoneAdapter.getPrivacyInfos(RetailBackupPhoneAdapter.this).get(i)).privacyPhone)) {
                } else {
                    // This is reached only when the entry is non-null and has a non-empty
                    // privacyPhone; otherwise the click does nothing. The click report through
                    // RetailOrderHelper.onBackupMessageClick is not made: that helper exists nowhere
                    // in this tree.
                    ContactHelper.sendSms(RetailBackupPhoneAdapter.getContext(RetailBackupPhoneAdapter.this), ((PrivacyInfo) RetailBackupPhoneAdapter.getPrivacyInfos(RetailBackupPhoneAdapter.this).get(i)).privacyPhone);
                }
            }
        });
        return view;
    }

    class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(com.sankuai.meituan.shell.R.id.tv_im_net_tips)
        public TextView mTvBackupMsg;
        @BindView(com.sankuai.meituan.shell.R.id.iv_clear)
        public TextView mTvBackupName;
        @BindView(com.sankuai.meituan.shell.R.id.et_modify_nick_name)
        public TextView mTvBackupPhone;

        /**
         * Binding runs the constructor of RetailBackupPhoneAdapter$ViewHolder_ViewBinding, which
         * assigns the three TextView fields from the row view.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
