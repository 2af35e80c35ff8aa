/*
 * Base fragment for a three-column tree list. A subclass supplies a Builder through createBuilder;
 * createContentView stores that builder and uses it to inflate the view. The builder gives the
 * three RecyclerViews vertical layout managers, turns off their item animations, adds dividers and
 * sizes the second and third columns from the screen width. The presenter reaches the builder
 * through getTreeAdapter and the activity through getHostActivity.
 */
package com.sankuai.meituan.retail.treelist;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment;
import com.sankuai.meituan.retail.util.RecyclerAnimations;
import com.sankuai.meituan.retail.widget.DividerItemDecoration2;
import com.sankuai.wme.utils.DisplayUtil2;

public abstract class TreeListFragment<D> extends RetailMVPFragment<TreeListPresenter<D>> implements TreeListContract.View {

    public Builder builder;

    @Override
    public final int getLayoutId() {
        // Returns 0 rather than a layout id; the view is produced by createContentView below.
        return 0;
    }

    @Override
    public View createContentView(ViewGroup container) {
        // The builder is kept in a field so getTreeAdapter returns the same instance that built
        // the lists; if createBuilder returns null, no view is built.
        builder = createBuilder();
        return builder != null ? builder.buildView() : null;
    }

    public abstract Builder createBuilder();

    @Override
    public final FragmentActivity getHostActivity() {
        return activity;
    }

    @Override
    public final Builder getTreeAdapter() {
        return builder;
    }

    public static final class Builder {
        public RecyclerView primaryList;
        public RecyclerView secondaryList;
        public RecyclerView tertiaryList;
        public View contentView;
        public int columnCount = DEFAULT_COLUMNS;

        public static final int DEFAULT_COLUMNS = 3;
        public final int screenWidth;
        public int primaryWidth;
        public int secondaryWidth;
        public int tertiaryWidth;
        public final Context context;

        public Builder(Context context) {
            screenWidth = DisplayUtil2.getScreenWidth(context);
            this.context = context;
            primaryWidth = screenWidth;
            // Division happens before multiplying, so with a 1080 px screen secondary is 720 and
            // tertiary 360, and with 1081 px they are still 720 and 360.
            secondaryWidth = screenWidth / 3 * 2;
            tertiaryWidth = screenWidth / 3;
        }

        public final View buildView() {
            final View view = View.inflate(context, Paladin.trace(R.layout.retail_product_tree_view_layout), null);

            // The secondary and tertiary lists sit inside these wrappers, and their widths are set
            // on the wrappers rather than on the lists.
            LinearLayoutCompat secondary = view.findViewById(R.id.secondaryLayout);
            LinearLayoutCompat tertiary = view.findViewById(R.id.tertiaryLayout);

            primaryList = view.findViewById(R.id.primary);
            secondaryList = view.findViewById(R.id.secondary);
            tertiaryList = view.findViewById(R.id.tertiary);

            applyLinearLayoutManager(primaryList);
            applyLinearLayoutManager(secondaryList);
            applyLinearLayoutManager(tertiaryList);

            RecyclerAnimations.disableAnimations(primaryList);
            RecyclerAnimations.disableAnimations(secondaryList);
            RecyclerAnimations.disableAnimations(tertiaryList);

            addDecoration(primaryList, createDivider());
            addDecoration(secondaryList, createDivider());
            addDecoration(tertiaryList, createDivider());

            // Reads the width fields at build time, so any change to secondaryWidth or
            // tertiaryWidth must happen before buildView to have an effect.
            setWidth(secondary, secondaryWidth);
            setWidth(tertiary, tertiaryWidth);

            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        private void addDecoration(RecyclerView recyclerView, RecyclerView.ItemDecoration itemDecoration) {
            recyclerView.addItemDecoration(itemDecoration);
        }

        private DividerItemDecoration2 createDivider() {
            // A new divider is created for each list, so the three lists do not share one
            // decoration instance.
            return new DividerItemDecoration2(context, 0, 5,
                    context.getResources().getColor(R.color.retail_product_base_color_F4F4F5),
                    12, 12);
        }

        /**
         * 通过包裹FrameLayout调整宽度
         */
        private void setWidth(View view, int width) {
            // The cast requires the view's parent to be a FrameLayout; any other parent makes this
            // throw ClassCastException.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = width;
            view.setLayoutParams(layoutParams);
        }

        private void applyLinearLayoutManager(RecyclerView recyclerView) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }

        public Builder setColumn(int columnCount) {
            // Values outside 1 to 3 fall back to 3: 0 or 5 give 3, while 2 stays 2.
            this.columnCount = (columnCount <= DEFAULT_COLUMNS && columnCount > 0) ? columnCount : DEFAULT_COLUMNS;
            return this;
        }

        private Builder setPrimaryWidth(int primaryWidth) {
            this.primaryWidth = primaryWidth;
            return this;
        }

        private Builder setSecondaryWidth(int secondaryWidth) {
            this.secondaryWidth = secondaryWidth;
            return this;
        }

        private Builder setTertiaryWidth(int tertiaryWidth) {
            this.tertiaryWidth = tertiaryWidth;
            return this;
        }

        private int getScreenWidth() {
            return screenWidth;
        }

        private int getSecondaryWidth() {
            // Recomputed from screenWidth each call, so it ignores setSecondaryWidth; with a 1080
            // px screen it returns 720.
            return screenWidth / 3 * 2;
        }

        private int getTertiaryWidth() {
            return screenWidth / 3;
        }

        private RecyclerView getPrimaryList() {
            return primaryList;
        }

        private RecyclerView getSecondaryList() {
            return secondaryList;
        }

        private RecyclerView getTertiaryList() {
            return tertiaryList;
        }
    }
}
