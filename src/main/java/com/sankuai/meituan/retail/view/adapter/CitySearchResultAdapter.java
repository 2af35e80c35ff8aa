/*
 * Shows city search results in a RecyclerView, one row per CityBean, with the search keyword
 * coloured inside each city's name path. The adapter holds the list, the keyword and a click
 * listener. Each row holder is an inner class that reads these three outer fields when it binds.
 * updateData swaps keyword and list together and redraws every row. A tap on a row hands that
 * row's CityBean to the listener if one is set.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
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
import com.sankuai.meituan.retail.domain.bean.CityBean;
import com.sankuai.wme.utils.text.StringUtils2;

import java.util.List;

public final class CitySearchResultAdapter extends RecyclerView.Adapter<CitySearchResultAdapter.ResultItemHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5804400296375249385L);
    }

    /**
     * 城市列表
     */
    public List<CityBean> cities;
    /**
     * Receives the tapped city; while it is null, taps on rows do nothing.
     */
    public CityClickListener listener;
    /**
     * 城市搜索关键词，默认空
     */
    public String keyword;

    public CitySearchResultAdapter() {
        // Here and in the other methods, a patch reported by PatchProxy takes over the call and
        // the body below is skipped, so the keyword default is then not set.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "b9c66c4561d179376dc42e4ee8870f5f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "b9c66c4561d179376dc42e4ee8870f5f");
            return;
        }
        // Until updateData sets a keyword, the highlighter gets an empty string rather than null.
        keyword = "";
    }

    @NonNull
    @Override
    public ResultItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, false,
                "44ee82352c7edf09d573b44919cd996b", 4611686018427387904L)) {
            return (ResultItemHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, false,
                    "44ee82352c7edf09d573b44919cd996b");
        }
        // attachToRoot is false because the RecyclerView adds the row view itself; the parent
        // still supplies the layout params.
        final View view = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.retail_product_city_search_result_item), parent, false);
        return new ResultItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ResultItemHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, position}, this, changeQuickRedirect, false,
                "875871202882d4cde0ddbca0f9f4abc3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, position}, this, changeQuickRedirect, false,
                    "875871202882d4cde0ddbca0f9f4abc3");
            return;
        }
        // All row content comes from the holder, which reads the outer cities and keyword.
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "da3695a5c3032e5fd5f7d65c1dc848ef", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "da3695a5c3032e5fd5f7d65c1dc848ef");
        }
        // Before any data is set cities is null, so the list shows no rows instead of throwing.
        return cities != null ? cities.size() : 0;
    }

    private void updateData(String keyword, List<CityBean> cities) {
        if (PatchProxy.isSupport(new Object[]{keyword, cities}, this, changeQuickRedirect, false,
                "644eb3320b0b087d583b1cf4e5748866", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{keyword, cities}, this, changeQuickRedirect, false,
                    "644eb3320b0b087d583b1cf4e5748866");
            return;
        }
        // Keyword and list change together, so every redrawn row highlights the keyword that
        // produced these results; notifyDataSetChanged then rebinds all visible rows.
        this.keyword = keyword;
        this.cities = cities;
        notifyDataSetChanged();
    }

    private void setListener(CityClickListener listener) {
        this.listener = listener;
    }

    /**
     * 城市被点击之后的回调
     */
    public interface CityClickListener {
        void onCitySelected(CityBean city);
    }

    /**
     * Non-static, so bind and highlightName can read the adapter's cities, keyword and listener
     * directly.
     */
    public class ResultItemHolder extends RecyclerView.ViewHolder {
        /**
         * 城市名称
         */
        @BindView(R.layout.list_footer_more)
        public TextView mCityName;
        /**
         * 城市是否被选中
         */
        @BindView(R.id.selectIcon)
        public ImageView mSelectIcon;

        public ResultItemHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{CitySearchResultAdapter.this, itemView}, this, changeQuickRedirect, false,
                    "be45f8128faa921cfa4dbbc0b0d22ba4", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{CitySearchResultAdapter.this, itemView}, this, changeQuickRedirect, false,
                        "be45f8128faa921cfa4dbbc0b0d22ba4");
                return;
            }
            // Fills mCityName and mSelectIcon through the generated binding class.
            ButterKnife.bind(this, itemView);
        }

        public final void bind(int position) {
            if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false,
                    "a839c6a4b15e20c2f6f0dff48e75d272", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false,
                        "a839c6a4b15e20c2f6f0dff48e75d272");
                return;
            }
            // The RecyclerView passes a position below getItemCount, that is below cities.size().
            final CityBean city = cities.get(position);
            mCityName.setText(highlightName(city));
            // Search results never show the selection mark; INVISIBLE rather than GONE keeps the
            // icon's space in the row.
            mSelectIcon.setVisibility(View.INVISIBLE);
            // A new listener is set on each bind, so a reused row reports the city it shows now,
            // captured in city, and not the one it showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCitySelected(city);
                    }
                }
            });

        }

        /**
         * 对需要搜索的关键词做高亮的处理
         */
        private SpannableString highlightName(CityBean city) {
            if (PatchProxy.isSupport(new Object[]{city}, this, changeQuickRedirect, false,
                    "1522a86d1bdb8d53b1ac55b33b9cff59", 4611686018427387904L)) {
                return (SpannableString) PatchProxy.accessDispatch(new Object[]{city}, this, changeQuickRedirect, false,
                        "1522a86d1bdb8d53b1ac55b33b9cff59");
            }
            // With no name path the row text is set to null and shows empty.
            if (TextUtils.isEmpty(city.name_path)) {
                return null;
            }
            // Commas in the path become spaces, e.g. "A,B,C" shows as "A B C", and the keyword is
            // coloured with the resource colour retail_product_city_item_text_selected.
            return StringUtils2.applyColorSpan(city.name_path.replace(",", " ")
                    , keyword
                    , itemView.getResources().getColor(R.color.retail_product_city_item_text_selected));
        }
    }
}
