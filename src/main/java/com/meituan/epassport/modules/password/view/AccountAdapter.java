/*
 * Adapts a list of accounts for a list widget, showing each row's login and, when it has a usable
 * part key, a formatted key line. setData only swaps the list reference and notifies no observers.
 * getCount treats a null list as zero rows, while getItem and getView read the list directly and
 * expect a non-null list with the position in range. Inflated rows keep an AccHolder in their tag,
 * so later binds reuse the found views.
 */
package com.meituan.epassport.modules.password.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.android.paladin.b;
import com.meituan.epassport.modules.password.model.AccInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

public class AccountAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("c8d30a15641716cd57aeea302a07b73b");
    }

    /**
     * Null until setData runs; public, so other code can also replace it.
     */
    public List<AccInfo.Account> mAccounts;

    public void setData(List<AccInfo.Account> accounts) {
        // Stores the caller's list as is, so later changes to that list show up at the next bind.
        mAccounts = accounts;
    }

    @Override
    public int getCount() {
        // Hot-patch dispatch: a loaded patch replaces this method's body
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = AccountAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2d5105f82e75ba465651011f569adf10",
                4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(args, this, redirect, false,
                    "2d5105f82e75ba465651011f569adf10")).intValue();
        }
        // A null list yields zero rows, so the widget never calls getItem or getView.
        return mAccounts != null ? mAccounts.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        Object[] args = {new Integer(position)};
        ChangeQuickRedirect redirect = AccountAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0359c46480b7c899263c4e0f42b84ce8",
                4611686018427387904L)) {
            return PatchProxy.accessDispatch(args, this, redirect, false,
                    "0359c46480b7c899263c4e0f42b84ce8");
        }
        // No null or range check, so an out-of-range position makes List.get throw
        // IndexOutOfBoundsException.
        return mAccounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when rows move or the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object[] args = {new Integer(position), convertView, parent};
        ChangeQuickRedirect redirect = AccountAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f5f158ea1ee7b64f160ed0e862e56743",
                4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(args, this, redirect, false,
                    "f5f158ea1ee7b64f160ed0e862e56743");
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(b.a(R.layout.biz_pass_word_account_item), parent, false);
            // The holder is built once per inflated row, so findViewById runs only on creation.
            convertView.setTag(new AccHolder(convertView));
        }

        // A recycled row already carries a holder from an earlier inflate, so this cast holds.
        AccHolder holder = (AccHolder) convertView.getTag();
        holder.accountText.setText(mAccounts.get(position).login);

        String num = mAccounts.get(position).part_key;
        // When part_key is empty or "0", accountNum is cleared, so a recycled row does not keep
        // whatever text it showed before.
        if (!TextUtils.isEmpty(num) && !"0".equals(num)) {
            // The part key fills the placeholder in the biz_pw_acc_list string, for example "12".
            holder.accountNum.setText(String.format(convertView.getContext().getString(R.string.biz_pw_acc_list), num));
        } else {
            holder.accountNum.setText("");
        }

        return convertView;
    }

    /**
     * Inner holder for one row's two text views.
     */
    private class AccHolder {
        public TextView accountText;
        public TextView accountNum;

        public AccHolder(View view) {
            accountText = (TextView) view.findViewById(R.id.account_text);
            accountNum = (TextView) view.findViewById(R.id.account_num);
        }
    }
}
