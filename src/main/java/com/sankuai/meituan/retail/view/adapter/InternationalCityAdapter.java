/*
 * Shows CityBean rows on top of AzListAdapter and tracks one selected city. Each entry of the
 * inherited items list is an AzItem whose data is a CityBean. CityItemHolder renders the name and
 * marks the row selected when isSameCity matches it against selectedCity by admin_code. Tapping a
 * row that is not already selected stores that city, rebinds every row so the old selection
 * clears, and then tells the OnCityClickListener if one is set. Many methods first ask PatchProxy
 * whether a replacement exists; if so, they return its accessDispatch result and skip their own
 * body.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.azlist.AzItem;
import com.sankuai.meituan.retail.common.widget.azlist.AzListAdapter;
import com.sankuai.meituan.retail.domain.bean.CityBean;

import java.util.List;

public final class InternationalCityAdapter extends AzListAdapter {
    /**
     * One row: a name text and a select icon. textColor is a color state list that is loaded once
     * per holder and reapplied on every bind.
     */
    public class CityItemHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131497123)
        public ImageView mSelectIcon;
        @BindView(R.layout.list_footer_more)
        public TextView mCityName;
        public ColorStateList textColor;

        public CityItemHolder(View view) {
            super(view);
            Object[] args = {InternationalCityAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect = CityItemHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "50780577751b6b31c0d2eee604f3cfdc", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "50780577751b6b31c0d2eee604f3cfdc");
                return;
            }
            // Fills mCityName and mSelectIcon from the row view, so it must run before bindCity
            // touches them.
            ButterKnife.bind(this, view);
            this.textColor = view.getResources().getColorStateList(R.color.retail_product_city_name_color_selector);
        }

        /**
         * Renders the row at position from the adapter's shared items list. The single isSameCity
         * result sets the selected state of both the row and its text, so the color state list
         * resolves against the current selection each time the row is bound.
         */
        private void bindCity(int position) {
            Object[] args = {new Integer(position)};
            ChangeQuickRedirect changeQuickRedirect = CityItemHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "701eab29b40d0dc57b383d9845958c94", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "701eab29b40d0dc57b383d9845958c94");
                return;
            }
            // The cast assumes every AzItem in items carries a CityBean as data; any other payload
            // fails here with a ClassCastException.
            CityBean city = (CityBean) ((AzItem) InternationalCityAdapter.this.items.get(position)).data;
            this.mCityName.setTextColor(this.textColor);
            this.mCityName.setText(city.name);
            boolean isSelected = InternationalCityAdapter.this.isSameCity(city);
            this.itemView.setSelected(isSelected);
            this.mCityName.setSelected(isSelected);
        }
    }

    public interface OnCityClickListener {
        void onCityClick(CityBean cityBean, int i);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-978527988750271163L);
    }

    /**
     * The only selection state, where null means no row is selected. Rows are matched to it by
     * admin_code rather than by position, so a reordered list still highlights the right city.
     */
    public CityBean selectedCity;
    public OnCityClickListener listener;

    public InternationalCityAdapter(List dataList) {
        super(dataList);
        Object[] args = {dataList};
        ChangeQuickRedirect changeQuickRedirect = InternationalCityAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "73acf90b4bdbeb6a7e9b992513d20ade", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "73acf90b4bdbeb6a7e9b992513d20ade");
            return;
        }
        // Starts with nothing selected, so the first bind shows every row unselected.
        this.selectedCity = null;
    }

    private CityBean getSelected() {
        return this.selectedCity;
    }

    @NonNull
    private CityItemHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        Object[] args = {parent, new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect = InternationalCityAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c5e6bb793f9fdf594b0c7477b475f21d", 4611686018427387904L)) {
            return (CityItemHolder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c5e6bb793f9fdf594b0c7477b475f21d");
        }
        return new CityItemHolder(LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.retail_product_city_search_result_item), parent, false));
    }

    /**
     * Replaces the selection and refreshes all rows. Only the city is kept, not its old row
     * position, so the previously selected row cannot be refreshed on its own.
     */
    private void updateSelectedCity(CityBean selected) {
        Object[] args = {selected};
        ChangeQuickRedirect changeQuickRedirect = InternationalCityAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "203b5cfa5d1d6edce1ba1adf845ef2ff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "203b5cfa5d1d6edce1ba1adf845ef2ff");
            return;
        }
        this.selectedCity = selected;
        notifyDataSetChanged();
    }

    /**
     * Binds the row contents, then installs a new click listener each time, replacing any listener
     * left from an earlier binding of this recycled view.
     */
    private void bindItemHolder(@NonNull CityItemHolder holder, int position) {
        Object[] args = {holder, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect = InternationalCityAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c3ed1995601489395728b4c5c34880ad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c3ed1995601489395728b4c5c34880ad");
            return;
        }
        holder.bindCity(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not captured at bind time, because
                // rows may have moved since. getAdapterPosition returns -1
                // (RecyclerView.NO_POSITION) for a row being removed; that value, or any index
                // beyond items, ends the click here.
                if (!CollectionUtils2.isValidIndex(InternationalCityAdapter.this.items, holder.getAdapterPosition())) {
                    return;
                }
                CityBean city = (CityBean) ((AzItem) InternationalCityAdapter.this.items.get(holder.getAdapterPosition())).data;
                // Tapping the already selected city changes nothing and does not call the listener
                // again.
                if (InternationalCityAdapter.this.isSameCity(city)) {
                    return;
                }
                InternationalCityAdapter.this.selectedCity = city;
                // Refreshes every row so the previously selected one loses its selected state and
                // the tapped one gains it.
                InternationalCityAdapter.this.notifyDataSetChanged();
                // The listener is optional. With none set, the selection still changes but nothing
                // is notified.
                if (InternationalCityAdapter.this.listener != null) {
                    InternationalCityAdapter.this.listener.onCityClick(InternationalCityAdapter.this.selectedCity, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Two cities match only when both admin_codes are non-empty and equal. The method returns
     * false when nothing is selected, when target is null, or when either code is null or empty. A
     * city with an empty admin_code therefore never counts as selected, not even against itself.
     * Example: a selected code "A1" and a target code "A1" give true even for two different bean
     * objects.
     */
    public final boolean isSameCity(CityBean target) {
        Object[] args = {target};
        ChangeQuickRedirect changeQuickRedirect = InternationalCityAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "547c5b8ed63b5b4e8e12f6151b82b95f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "547c5b8ed63b5b4e8e12f6151b82b95f")).booleanValue();
        } else if (this.selectedCity == null || target == null || TextUtils.isEmpty(this.selectedCity.admin_code) || TextUtils.isEmpty(target.admin_code)) {
            return false;
        } else {
            return this.selectedCity.admin_code.equals(target.admin_code);
        }
    }

    private void setListener(OnCityClickListener listener) {
        this.listener = listener;
    }

    /**
     * Inflates the row layout without attaching it to parent, because RecyclerView attaches the
     * view itself. The body is the same as createItemHolder.
     */
    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Object[] args = {parent, new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect = InternationalCityAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c5e6bb793f9fdf594b0c7477b475f21d", 4611686018427387904L)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c5e6bb793f9fdf594b0c7477b475f21d");
        }
        return new CityItemHolder(LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.retail_product_city_search_result_item), parent, false));
    }

    /**
     * The cast relies on onCreateViewHolder returning a CityItemHolder for every viewType.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((CityItemHolder) holder, position);
    }
}
