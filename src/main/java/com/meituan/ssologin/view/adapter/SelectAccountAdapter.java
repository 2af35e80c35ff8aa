/*
 * Shows a list of selectable accounts in a RecyclerView, one row per SelectAccountInfo, and
 * reports taps to an AccountSelectListener. Accounts build up in accountList through addAccounts.
 * getItemCount reports the list's size, and onBindViewHolder fills the row at each index. Binding
 * sets two click handlers, one on the whole row and one on the select icon. Each passes the tapped
 * view, the account and its position to selectListener when a listener is set. Most methods first
 * call PatchProxy.isSupport; when it returns true, the call goes to accessDispatch and the
 * method's own body is skipped.
 */
package com.meituan.ssologin.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.entity.SelectAccountInfo;
import com.meituan.ssologin.utils.DebouncedClickListener;
import com.meituan.ssologin.view.widget.AccountSelectListener;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

public final class SelectAccountAdapter extends RecyclerView.Adapter {
    /**
     * Static, so every instance shares it; it is passed to each PatchProxy check in the adapter.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May stay null; both click handlers check it first, so taps are then ignored.
     */
    public AccountSelectListener selectListener;
    /**
     * Position i in the list is index i here, and getItemCount returns this list's size.
     */
    public List<SelectAccountInfo> accountList;

    static {
        Paladin.record(6646719059760078153L);
    }

    public SelectAccountAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de231533694bab200b6c8823b889e222",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "de231533694bab200b6c8823b889e222");
            return;
        }
        // The list starts empty, so getItemCount is 0 until addAccounts runs.
        this.accountList = new ArrayList();
    }

    private void setSelectListener(AccountSelectListener accountSelectListener) {
        this.selectListener = accountSelectListener;
    }

    public void addAccounts(List<SelectAccountInfo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "77a5921cb2a3107aeeb759f48aade5a5",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false,
                    "77a5921cb2a3107aeeb759f48aade5a5");
            return;
        }
        // Appends rather than replaces, so adding the same accounts twice shows them twice, and
        // existing rows keep their positions. A null argument makes addAll throw a
        // NullPointerException.
        this.accountList.addAll(list);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false,
                "36edbfefad6891fa5c507b38946218d9", 4611686018427387904L)) {
            return (AccountViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this,
                    changeQuickRedirect, false, "36edbfefad6891fa5c507b38946218d9");
        }
        // The parent is passed so the layout params resolve against it, but attachToRoot is false
        // so RecyclerView adds the row itself. The view type i is ignored, so every row uses the
        // same layout.
        return new AccountViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(
                Paladin.trace(R.layout.select_account_item), viewGroup, false));
    }

    /**
     * Inner rather than static, so its icon handler can reach the adapter's selectListener.
     */
    final class AccountViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public TextView corpNameView;
        public TextView accountTextView;
        public ImageView selectIconView;

        public AccountViewHolder(@NonNull View view) {
            super(view);
            if (PatchProxy.isSupport(new Object[]{SelectAccountAdapter.this, view}, this, changeQuickRedirect, false,
                    "d4848e1d113233bab54a742d61bbcc1c", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{SelectAccountAdapter.this, view}, this, changeQuickRedirect, false,
                        "d4848e1d113233bab54a742d61bbcc1c");
                return;
            }
            // Views are looked up once per holder and reused on every later bind.
            this.corpNameView = (TextView) view.findViewById(R.id.mCorpMame);
            this.accountTextView = (TextView) view.findViewById(R.id.mInfoText);
            this.selectIconView = (ImageView) view.findViewById(R.id.mSelectIcon);
        }

        private void bind(SelectAccountInfo selectAccountInfo, int i) {
            if (PatchProxy.isSupport(new Object[]{selectAccountInfo, new Integer(i)}, this, changeQuickRedirect, false,
                    "2c8e398107bea8ddce7fb08e6ba0f457", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{selectAccountInfo, new Integer(i)}, this, changeQuickRedirect,
                        false, "2c8e398107bea8ddce7fb08e6ba0f457");
                return;
            }
            // A null account skips all updates, so a recycled holder keeps whatever its previous
            // bind set.
            if (selectAccountInfo != null) {
                this.corpNameView.setText(selectAccountInfo.getEntName());
                // With name N and account X the text is "N X"; with a null or empty name it is
                // just "X".
                if (TextUtils.isEmpty(selectAccountInfo.getName())) {
                    this.accountTextView.setText(selectAccountInfo.getAccount());
                } else {
                    this.accountTextView.setText(selectAccountInfo.getName() + " " + selectAccountInfo.getAccount());
                }
                // The icon tap reports the account captured at bind time rather than re-reading
                // accountList.
                this.selectIconView.setOnClickListener(new DebouncedClickListener() {
                    @Override // com.meituan.ssologin.utils.DebouncedClickListener
                    public final void onDebouncedClick(View view) {
                        if (SelectAccountAdapter.this.selectListener != null) {
                            SelectAccountAdapter.this.selectListener.onAccountSelected(view, selectAccountInfo, i);
                        }
                    }
                });
            }
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only creates AccountViewHolder instances.
        bindAccountViewHolder((AccountViewHolder) holder, i);
    }

    private void bindAccountViewHolder(@NonNull AccountViewHolder accountViewHolder, final int i) {
        if (PatchProxy.isSupport(new Object[]{accountViewHolder, new Integer(i)}, this, changeQuickRedirect, false,
                "76e216abbc9763e3256c10141cca2773", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{accountViewHolder, new Integer(i)}, this, changeQuickRedirect, false,
                    "76e216abbc9763e3256c10141cca2773");
            return;
        }
        // Set on every bind; setOnClickListener replaces the earlier handler, so a recycled row
        // reports its new position. This handler reads accountList.get(i) at click time.
        accountViewHolder.itemView.setOnClickListener(new DebouncedClickListener() {
            @Override // com.meituan.ssologin.utils.DebouncedClickListener
            public final void onDebouncedClick(View view) {
                if (SelectAccountAdapter.this.selectListener != null) {
                    SelectAccountAdapter.this.selectListener.onAccountSelected(view,
                            SelectAccountAdapter.this.accountList.get(i), i);
                }
            }
        });
        // get(i) throws IndexOutOfBoundsException unless i is below the list size.
        accountViewHolder.bind(this.accountList.get(i), i);
    }

    @Override
    public final int getItemCount() {
        // Row count is accountList.size() unless the proxy supplies the value.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e9625f1acd8b78bffe5493524aef0815",
                4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                false, "e9625f1acd8b78bffe5493524aef0815")).intValue() : this.accountList.size();
    }
}
