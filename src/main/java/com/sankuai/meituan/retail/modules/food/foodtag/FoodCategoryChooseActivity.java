/*
 * Shows a two-level category picker, sized as a dialog, with first-level categories in one list
 * and the chosen one's sub-categories in a second list. onCreate wires both RecyclerViews and
 * requests the full tag list. The response handler picks the starting selections from the tag
 * passed in under "food_tag", then refreshes and scrolls both lists. Both adapters read the shared
 * list fields and the two selected-position fields, and row clicks rewrite those fields and
 * rebind. Confirm returns the selected sub-category if there is one, otherwise the selected
 * first-level category, under the same "food_tag" key.
 */
package com.sankuai.meituan.retail.modules.food.foodtag;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.food.api.FoodTagResponse;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class FoodCategoryChooseActivity extends BaseActivity {
    
    /**
     * Read by each PatchProxy.isSupport guard below; when the guard reports support, the call goes
     * through accessDispatch instead and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    static {
        Paladin.record(6660059427446748386L);
    }
    
    /**
     * Replaced wholesale by the response data; FirstCategoryAdapter reads this field directly, so
     * reassigning it and notifying is enough to refresh the list.
     */
    public List<TagValue> mFirstCategoryList = new ArrayList<>();
    
    /**
     * Points at the selected first-level item's mSubTagValues list rather than a copy, and may be
     * null; SecondCategoryAdapter treats null as zero rows.
     */
    public List<TagValue> mSecondCategoryList = new ArrayList<>();
    
    public EmptyRecyclerView mRvSecondCategoryList;
    
    public RecyclerView mRvCategory;
    
    public FrameLayout mFlSecondCategory;
    
    public EmptyView mEmptyView;
    
    /**
     * Tag passed in by the caller, used only to preselect rows once data arrives; null means both
     * lists start at their first entry.
     */
    public TagValue mTagValue = null;
    
    public FirstCategoryAdapter mFirstCategoryAdapter;
    
    public SecondCategoryAdapter mSecondCategoryAdapter;
    
    /**
     * 选中的商品一级分类
     */
    public int mCategorySelectPosition = -1;
    
    /**
     * 选中的商品二级分类
     */
    public int mSecondCategorySelectPosition = -1;
    
    public static final int RECYCLE_CATEGORY = 100;
    
    public FoodCategoryChooseActivity() {
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_activity_food_category_choose));
        // 设置dialog大小
        int width = (int) (DisplayUtil2.getScreenWidth(this) * 0.8);
        int height = (int) (DisplayUtil2.getScreenHeight(this) * 0.7);
        // The int casts truncate, so a 1080x1920 screen gives a 864x1344 window; setting the
        // window layout is what makes the activity appear as a dialog of that size.
        getWindow().setLayout(width, height);
        mEmptyView = findViewById(R.id.empty_view);
        mRvCategory = findViewById(R.id.rv_first_level);
        mFirstCategoryAdapter = new FirstCategoryAdapter();
        mRvCategory.setLayoutManager(new LinearLayoutManager(this));
        mRvCategory.setAdapter(mFirstCategoryAdapter);
        mFlSecondCategory = findViewById(R.id.fl_second_category);
        
        mRvSecondCategoryList = findViewById(R.id.rv_food_list);
        mSecondCategoryAdapter = new SecondCategoryAdapter();
        mRvSecondCategoryList.setLayoutManager(new LinearLayoutManager(this));
        mRvSecondCategoryList.setAdapter(mSecondCategoryAdapter);
        mEmptyView.setVisibility(View.GONE);
        // The empty view starts hidden and is registered with the second list; setEmptyViewDesc
        // makes it visible and sets its text when a first-level category is chosen.
        mRvSecondCategoryList.setEmptyView(mEmptyView);
        // A single listener class serves both buttons and tells them apart by view id.
        findViewById(R.id.tv_confirm).setOnClickListener(new ConfirmCancelListener());
        findViewById(R.id.tv_cancel).setOnClickListener(new ConfirmCancelListener());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Uses the same key the confirm button writes its result under, so a previously
            // returned tag can be passed back in to preselect it.
            mTagValue = bundle.getParcelable("food_tag");
        }
        // The request is asynchronous, so both adapters report zero rows until the response
        // handler fills the lists.
        getCategoryList();
        mFlSecondCategory.setVisibility(View.VISIBLE);
    }
    
    final void setEmptyViewDesc(TagValue tagValue) {
        if (PatchProxy.isSupport(new Object[]{tagValue}, this, changeQuickRedirect, false, "78bae843b4bb081fd3b83f5228777afc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tagValue}, this, changeQuickRedirect, false, "78bae843b4bb081fd3b83f5228777afc");
            return;
        }
        mEmptyView.setVisibility(View.VISIBLE);
        // A spuCount of 0 shows the text "no products and no sub-categories"; a count of 12 shows
        // "this category has 12 products, no sub-categories".
        if (tagValue.spuCount == 0) {
            mEmptyView.setEmptyTextImage(-1, "该分类下没有商品,也没有二级分类");
        } else {
            mEmptyView.setEmptyTextImage(-1, String.format("该分类下有%s个商品,没有二级分类", tagValue.spuCount));
        }
    }
    
    private void getCategoryList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2458efceee2538fda35a42d0a9c50911", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2458efceee2538fda35a42d0a9c50911");
            return;
        }
        ResponseSubscriber<FoodTagResponse> callback = new ResponseSubscriber<FoodTagResponse>() {
            private void handleTagResponse(FoodTagResponse response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "5899e20296450874d4731d1f19041cea", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "5899e20296450874d4731d1f19041cea");
                    return;
                }
                // scanSwitch is copied before the null-data check, so it is updated even when the
                // response carries no categories.
                FoodUtil.scanSwitch = response.scanSwitch;
                if (response.data == null) {
                    return;
                }
                // When data is null the method has already returned, so the previous list and
                // selections stay as they were.
                mFirstCategoryList = response.data;
                
                if (mFirstCategoryList != null && !mFirstCategoryList.isEmpty()) {
                    // 获取一级分类的位置
                    if (mTagValue == null) {
                        mCategorySelectPosition = 0;
                    } else {
                        // Matches the passed tag's parentId against first-level ids;
                        // getTagVoPosition falls back to 0 when nothing matches, so the index is
                        // always valid for this non-empty list.
                        mCategorySelectPosition = getTagVoPosition(mFirstCategoryList, mTagValue.parentId);
                    }
                    // The empty-view text describes the first-level category itself, so it is set
                    // before switching the second list.
                    setEmptyViewDesc(mFirstCategoryList.get(mCategorySelectPosition));
                    // 从选中的一级分类中加载二级分类
                    mSecondCategoryList = mFirstCategoryList.get(mCategorySelectPosition).mSubTagValues;
                    // 二级分类下有数据,如果进入页面指定分类,则置为进入页面指定的分类，否则置为0
                    // 二级分类下无数据,置为-1
                    if (mSecondCategoryList != null && !mSecondCategoryList.isEmpty()) {
                        if (mTagValue == null) {
                            mSecondCategorySelectPosition = 0;
                        } else {
                            // Matches the passed tag's own id among the sub-categories; no match
                            // gives 0, the first sub-category.
                            mSecondCategorySelectPosition = getTagVoPosition(mSecondCategoryList, mTagValue.id);
                        }
                    } else {
                        mSecondCategorySelectPosition = -1;
                    }
                    // The second adapter is notified inside the non-empty branch only, while the
                    // first adapter is notified below in every case where data is present.
                    mSecondCategoryAdapter.notifyDataSetChanged();
                    // 滚动到指定的位置(用户进入页面是该位置)
                    if (mSecondCategorySelectPosition > 0) {
                        scrollToPosition(mRvSecondCategoryList, mSecondCategorySelectPosition);
                    }
                }
                if (mFirstCategoryAdapter != null) {
                    mFirstCategoryAdapter.notifyDataSetChanged();
                }
                // Runs after the first adapter is notified, so the posted scroll targets the
                // refreshed rows.
                if (mCategorySelectPosition > 0) {
                    scrollToPosition(mRvCategory, mCategorySelectPosition);
                }
            }
            
            @Override
            public void onSuccess(FoodTagResponse response) {
                handleTagResponse(response);
            }
        };
        // The page index "0" and page size "-1" are sent as strings, as the request signature
        // takes them.
        String pageIndex = String.valueOf(0), pageSize = String.valueOf(-1);
        // Passes getNetWorkTag() so the request is tagged with this activity's network tag.
        WMNetwork.request(WMNetwork.create(ApiService.class).request(pageIndex, pageSize), callback, getNetWorkTag());
    }
    
    /**
     * 让制定的分类，滚动到第一个，位置
     */
    private void scrollToPosition(final RecyclerView recyclerView, final int position) {
        if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(position)}, this, changeQuickRedirect, false, "a091126633096e8bdda9a9ae3c863d82", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(position)}, this, changeQuickRedirect, false, "a091126633096e8bdda9a9ae3c863d82");
            return;
        }
        // Posting defers the scroll until after the layout pass triggered by the preceding
        // notifyDataSetChanged, so the target row exists when the scroll runs.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }
        });
    }
    
    /**
     * 获取指定tag id的分类列表的位置，找不到时返回0
     */
    private int getTagVoPosition(List<TagValue> tagValueList, long tagId) {
        if (PatchProxy.isSupport(new Object[]{tagValueList, new Long(tagId)}, this, changeQuickRedirect, false, "8c01edf225fcca96326214b0efe92265", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{tagValueList, new Long(tagId)}, this, changeQuickRedirect, false, "8c01edf225fcca96326214b0efe92265");
        }
        // A linear scan where the first match wins: with ids [5, 9, 12], tagId 9 gives 1 and tagId
        // 7 gives 0; callers only pass non-empty lists, so 0 is a usable index.
        for (int i = 0; i < tagValueList.size(); i++) {
            if (tagValueList.get(i).id == tagId) {
                return i;
            }
        }
        return 0;
    }
    
    final class FirstCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(FoodCategoryChooseActivity.this).inflate(Paladin.trace(R.layout.retail_item_category), viewGroup, false);
            final RecyclerView.ViewHolder viewHolder = new CategoryViewHolder(v);
            return viewHolder;
        }
        
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            // Row state is derived entirely from mCategorySelectPosition on each bind, so changing
            // that field and calling notifyDataSetChanged redraws the highlight.
            final TagValue tagValue = mFirstCategoryList.get(i);
            final CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
            holder.name.setText(tagValue.name);
            if (i == mCategorySelectPosition) {
                holder.layout.setSelected(true);
                holder.indicator.setSelected(true);
                holder.name.setSelected(true);
                holder.arrow.setSelected(true);
            } else {
                holder.layout.setSelected(false);
                holder.indicator.setSelected(false);
                holder.name.setSelected(false);
                holder.arrow.setSelected(false);
            }
            // The arrow appears only for categories that have at least one sub-category.
            if (tagValue.mSubTagValues != null && tagValue.mSubTagValues.size() != 0) {
                holder.arrow.setVisibility(View.VISIBLE);
            } else {
                holder.arrow.setVisibility(View.GONE);
            }
            holder.indicator.setVisibility(View.VISIBLE);
            // The listener is rebound on every bind, so a recycled holder always carries the
            // position it currently shows.
            bindItemClick(viewHolder, i);
        }
        
        private void bindItemClick(RecyclerView.ViewHolder viewHolder, final int i) {
            CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click selects the row, rebinds this list, updates the empty-view text,
                    // swaps in the new sub-category list and resets the sub selection to 0, or to
                    // -1 when there are none; unlike the initial load, nothing is scrolled.
                    mCategorySelectPosition = i;
                    notifyDataSetChanged();
                    setEmptyViewDesc(mFirstCategoryList.get(i));
                    mSecondCategoryList = mFirstCategoryList.get(i).mSubTagValues;
                    if (mSecondCategoryList != null && !mSecondCategoryList.isEmpty()) {
                        mSecondCategorySelectPosition = 0;
                    } else {
                        mSecondCategorySelectPosition = -1;
                    }
                    mSecondCategoryAdapter.notifyDataSetChanged();
                }
            });
        }
        
        @Override
        public int getItemCount() {
            return mFirstCategoryList == null ? 0 : mFirstCategoryList.size();
        }
        
        final class CategoryViewHolder extends RecyclerView.ViewHolder {
            
            public RelativeLayout layout;
            public ImageView indicator;
            public TextView name;
            public ImageView arrow;
    
            public CategoryViewHolder(View v) {
                super(v);
                if (PatchProxy.isSupport(new Object[]{FirstCategoryAdapter.this, v}, this, changeQuickRedirect, false, "70d284e5173772c4ce904903e8ac9491", 6917529027641081856L)) {
                    PatchProxy.accessDispatch(new Object[]{FirstCategoryAdapter.this, v}, this, changeQuickRedirect, false, "70d284e5173772c4ce904903e8ac9491");
                    return;
                }
                layout = v.findViewById(R.id.rl_category_layout);
                indicator = v.findViewById(R.id.iv_indicator);
                name = v.findViewById(R.id.tv_category_name);
                arrow = v.findViewById(R.id.iv_right_arrow);
            }
        }
    }
    
    final class SecondCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
        public SecondCategoryAdapter() {
            if (PatchProxy.isSupport(new Object[]{FoodCategoryChooseActivity.this}, this, changeQuickRedirect, false, "356f1dbb3bc823c428e130c174e02dfc", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{FoodCategoryChooseActivity.this}, this, changeQuickRedirect, false, "356f1dbb3bc823c428e130c174e02dfc");
                return;
            }
        }
    
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // View.inflate is given no parent, so the row view is created without any parent
            // layout params.
            View v = View.inflate(FoodCategoryChooseActivity.this, Paladin.trace(R.layout.retail_item_food_name), null);
            RecyclerView.ViewHolder viewHolder = new SecondCategoryViewHolder(v);
            return viewHolder;
        }
        
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            TagValue tagValue = mSecondCategoryList.get(i);
            SecondCategoryViewHolder holder = (SecondCategoryViewHolder) viewHolder;
            holder.name.setText(tagValue.name);
            // INVISIBLE rather than GONE keeps the check icon's space, so rows line up whether or
            // not they are selected.
            if (i == mSecondCategorySelectPosition) {
                holder.name.setSelected(true);
                holder.chooseIcon.setVisibility(View.VISIBLE);
            } else {
                holder.name.setSelected(false);
                holder.chooseIcon.setVisibility(View.INVISIBLE);
            }
            bindItemClick(viewHolder, i);
        }
        
        private void bindItemClick(RecyclerView.ViewHolder viewHolder, final int i) {
            if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, false, "bb4566c284b2a2683a0c5f96a7c49de1", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, false, "bb4566c284b2a2683a0c5f96a7c49de1");
                return;
            }
            SecondCategoryViewHolder holder = (SecondCategoryViewHolder) viewHolder;
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the sub selection changes; the first-level selection and empty-view
                    // text are left as they are.
                    mSecondCategorySelectPosition = i;
                    notifyDataSetChanged();
                }
            });
        }
        
        @Override
        public int getItemCount() {
            return mSecondCategoryList == null ? 0 : mSecondCategoryList.size();
        }
        
        final class SecondCategoryViewHolder extends RecyclerView.ViewHolder {
            
            public RelativeLayout layout;
            public TextView name;
            public ImageView chooseIcon;
    
            public SecondCategoryViewHolder(View v) {
                super(v);
                if (PatchProxy.isSupport(new Object[]{SecondCategoryAdapter.this, v}, this, changeQuickRedirect, false, "a74287910f5c8f22e3f2c2ce49ec2c06", 6917529027641081856L)) {
                    PatchProxy.accessDispatch(new Object[]{SecondCategoryAdapter.this, v}, this, changeQuickRedirect, false, "a74287910f5c8f22e3f2c2ce49ec2c06");
                    return;
                }
                layout = v.findViewById(R.id.rl_food_layout);
                name = v.findViewById(R.id.tv_food_name);
                chooseIcon = v.findViewById(R.id.iv_choose);
            }
        
        }
        
    }
    
    final class ConfirmCancelListener implements View.OnClickListener {
        
        public ConfirmCancelListener() {
            if (PatchProxy.isSupport(new Object[]{FoodCategoryChooseActivity.this}, this, changeQuickRedirect, false, "c67b5a340af37d8033faf05ad0ace636", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{FoodCategoryChooseActivity.this}, this, changeQuickRedirect, false, "c67b5a340af37d8033faf05ad0ace636");
            }
        }
        
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_confirm) {
                Intent resultIntent = new Intent();
                TagValue resultValue = null;
                // The first-level pick is taken first and replaced by a sub-category pick when one
                // exists: first index 2 with sub index -1 returns first-level item 2, while sub
                // index 1 returns sub-category 1 instead.
                if (mCategorySelectPosition >= 0 && mFirstCategoryList != null) {
                    resultValue = mFirstCategoryList.get(mCategorySelectPosition);
                }
                if (mSecondCategorySelectPosition >= 0 && mSecondCategoryList != null) {
                    resultValue = mSecondCategoryList.get(mSecondCategorySelectPosition);
                }
                if (resultValue != null) {
                    // The cast selects the Parcelable overload of putExtra, matching the
                    // getParcelable read in onCreate.
                    resultIntent.putExtra("food_tag", (Parcelable) resultValue);
                }
                // RESULT_OK is sent even when nothing is selected; in that case the intent simply
                // carries no "food_tag" extra.
                setResult(RESULT_OK, resultIntent);
                finish();
            } else if (id == R.id.tv_cancel) {
                // Cancel sends no intent, so the caller receives no data back.
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }
}
