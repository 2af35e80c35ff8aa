/*
 * Shows a list of country calling codes in a RecyclerView, one row per CountryCode, and forwards
 * row taps to a click listener supplied by the caller. The adapter inflates each row once per view
 * holder, then binds a row's Chinese name and its code with a leading "+". It also stores the
 * CountryCode as the row view's tag, so the shared listener can tell which entry was tapped from
 * the View it receives. Every method first asks the Robust PatchProxy whether a patch is installed
 * for it; if so, the patch runs instead and the body below is skipped.
 */
package com.meituan.ssologin.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.entity.CountryCode;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

public final class CountryCodeAdapter extends RecyclerView.Adapter {
    /**
     * Static redirect that PatchProxy.isSupport consults. While it holds no patch for a method,
     * isSupport is false and the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Never null after construction, because the constructor swaps a null argument for an empty
     * list. getItemCount and onBindViewHolder therefore read it without a check.
     */
    public List<? extends CountryCode> countryCodes;
    /**
     * Read each time a row is clicked, not copied into the rows, so assigning a new listener later
     * also affects rows that are already bound.
     */
    public View.OnClickListener onItemClickListener;

    static {
        Paladin.record(-5681094117332147838L);
    }

    public CountryCodeAdapter(List<? extends CountryCode> countryCodes, View.OnClickListener onItemClickListener) {
        Object[] objArr = {countryCodes, onItemClickListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch matches this method key, accessDispatch runs the patched constructor and
        // the return skips the field setup below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "75351d6531db68d79b55e19e2e1c89f3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "75351d6531db68d79b55e19e2e1c89f3");
            return;
        }
        this.countryCodes = countryCodes;
        this.onItemClickListener = onItemClickListener;
        // Passing null gives an empty adapter: getItemCount returns 0 instead of throwing.
        if (this.countryCodes == null) {
            this.countryCodes = new ArrayList();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object[] objArr = {parent, new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Inflates the row layout with attachToRoot false, because RecyclerView attaches the row
        // itself. The holder's constructor then looks up the name, code and item views once, so
        // binding does no lookups.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dc5a94b5c4e400b99b1969facb2728cc", 4611686018427387904L) ? (CountryCodeViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dc5a94b5c4e400b99b1969facb2728cc") : new CountryCodeViewHolder(LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.item_country_code), parent, false));
    }

    /**
     * Builds a holder exactly as onCreateViewHolder does, and is checked against the same patch
     * key.
     */
    private CountryCodeViewHolder newViewHolder(ViewGroup parent, int viewType) {
        Object[] objArr = {parent, new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dc5a94b5c4e400b99b1969facb2728cc", 4611686018427387904L)) {
            return (CountryCodeViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dc5a94b5c4e400b99b1969facb2728cc");
        }
        return new CountryCodeViewHolder(LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.item_country_code), parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CountryCodeViewHolder countryCodeViewHolder = (CountryCodeViewHolder) holder;
        Object[] objArr = {countryCodeViewHolder, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d7ef1fd8a54be166fcbb1f6d0633d356", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d7ef1fd8a54be166fcbb1f6d0633d356");
            return;
        }
        // The position comes from RecyclerView and lies in 0 to getItemCount() - 1.
        CountryCode countryCode = this.countryCodes.get(position);
        Object[] objArr2 = {countryCode};
        ChangeQuickRedirect changeQuickRedirect3 = CountryCodeViewHolder.changeQuickRedirect;
        // The holder's redirect is checked with the same key as
        // CountryCodeViewHolder.bindCountryCode, so a patch for that method also replaces the
        // binding done inline here.
        if (PatchProxy.isSupport(objArr2, countryCodeViewHolder, changeQuickRedirect3, false, "0edb26d5f4f69e2c4d0b93abcbc2a449", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, countryCodeViewHolder, changeQuickRedirect3, false, "0edb26d5f4f69e2c4d0b93abcbc2a449");
        } else if (countryCode != null) {
            countryCodeViewHolder.nameText.setText(countryCode.getZh());
            // The code is prefixed with "+"; for example, a code of 86 is displayed as "+86".
            countryCodeViewHolder.codeText.setText("+" + countryCode.getCode());
            // The tag carries the whole entry, so the click listener can get it back with
            // v.getTag().
            countryCodeViewHolder.item.setTag(countryCode);
            countryCodeViewHolder.item.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    // A null listener makes the tap do nothing rather than throw.
                    if (CountryCodeAdapter.this.onItemClickListener != null) {
                        CountryCodeAdapter.this.onItemClickListener.onClick(v);
                    }
                }
            });
        }
    }

    /**
     * Repeats the binding in onBindViewHolder step for step and uses the same patch keys.
     */
    private void bindItem(CountryCodeViewHolder countryCodeViewHolder, int position) {
        Object[] objArr = {countryCodeViewHolder, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d7ef1fd8a54be166fcbb1f6d0633d356", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d7ef1fd8a54be166fcbb1f6d0633d356");
            return;
        }
        CountryCode countryCode = this.countryCodes.get(position);
        Object[] objArr2 = {countryCode};
        ChangeQuickRedirect changeQuickRedirect3 = CountryCodeViewHolder.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, countryCodeViewHolder, changeQuickRedirect3, false, "0edb26d5f4f69e2c4d0b93abcbc2a449", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, countryCodeViewHolder, changeQuickRedirect3, false, "0edb26d5f4f69e2c4d0b93abcbc2a449");
        } else if (countryCode != null) {
            countryCodeViewHolder.nameText.setText(countryCode.getZh());
            countryCodeViewHolder.codeText.setText("+" + countryCode.getCode());
            countryCodeViewHolder.item.setTag(countryCode);
            countryCodeViewHolder.item.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (CountryCodeAdapter.this.onItemClickListener != null) {
                        CountryCodeAdapter.this.onItemClickListener.onClick(v);
                    }
                }
            });
        }
    }

    @Override
    public final int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e0810c4aa10b177e4d37dc7578d435ed", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e0810c4aa10b177e4d37dc7578d435ed")).intValue();
        }
        // Only reached when no patch handles the call; the list is never null here.
        return this.countryCodes.size();
    }

    /**
     * Inner, non-static holder, so the click listeners it creates can reach the adapter's current
     * onItemClickListener.
     */
    final class CountryCodeViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView codeText;
        public View item;
        public TextView nameText;

        public CountryCodeViewHolder(View view) {
            super(view);
            Object[] objArr = {CountryCodeAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "554d05fdd27adc9c015b96ff57ba79bd", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "554d05fdd27adc9c015b96ff57ba79bd");
                return;
            }
            // The three views are looked up once per holder and then reused for every row bound to
            // it.
            this.nameText = (TextView) view.findViewById(R.id.mCountryNameText);
            this.codeText = (TextView) view.findViewById(R.id.mCodeText);
            this.item = view.findViewById(R.id.mItem);
        }

        /**
         * Same binding as in onBindViewHolder, including the null skip, and under the same patch
         * key: name, "+" code, tag, and a listener that forwards to the adapter's listener.
         */
        private void bindCountryCode(CountryCode result) {
            Object[] objArr = {result};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0edb26d5f4f69e2c4d0b93abcbc2a449", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0edb26d5f4f69e2c4d0b93abcbc2a449");
            } else if (result != null) {
                this.nameText.setText(result.getZh());
                this.codeText.setText("+" + result.getCode());
                this.item.setTag(result);
                this.item.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View v) {
                        if (CountryCodeAdapter.this.onItemClickListener != null) {
                            CountryCodeAdapter.this.onItemClickListener.onClick(v);
                        }
                    }
                });
            }
        }
    }
}
