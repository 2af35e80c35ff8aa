/*
 * Shows a window-sized picker where the user chooses a product category, which is returned to the
 * caller as an activity result. onCreate wires two RecyclerViews and the confirm and cancel
 * buttons, reads an optional product from the intent, then getCategoryList fetches the first-level
 * tags. Its callback preselects the product's current tag or the first one, fills the second-level
 * list from that tag's sub-tags in retail mode, and redraws both lists. Both adapters, the two
 * click listener classes and the confirm handler share the public list and selection fields, where
 * -1 means no selection. Confirm returns the selected second-level tag if there is one, else the
 * first-level tag.
 */
package com.sankuai.wme.wmproduct.food.foodtag;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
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
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.DividerItemDecoration2;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.FoodTagResponse;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;
import com.sankuai.wme.wmproductapi.request.GetFoodTAGRequestService;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class FoodCategoryChooseActivity extends BaseActivity {
    public static final int RECYCLE_CATEGORY = 100;

    public EmptyView mEmptyView;
    public RecyclerView mRvCategory;
    public FoodCategoryChooseActivity.FirstCategoryAdapter mFirstCategoryAdapter;
    public FrameLayout mFlSecondCategory;
    public EmptyRecyclerView mRvSecondCategoryList;
    public SecondCategoryAdapter mSecondCategoryAdapter;
    /**
     * Replaced wholesale by the response list in getCategoryList, so the adapters always read
     * through this field rather than keeping their own copy.
     */
    public List<WmProductTagVo> mFirstCategoryList = new ArrayList<>();
    /**
     * Points at the selected tag's own subWmProductTagVos list, which may be null, and stays the
     * initial empty list outside retail mode because only retail code assigns it.
     */
    public List<WmProductTagVo> mSecondCategoryList = new ArrayList<>();

    /**
     * When present, its tagId and secondTagId decide which rows are preselected after the fetch.
     */
    public WmProductSpuVo mWmProductSpuVo = null;

    /**
     * Index into mFirstCategoryList of the highlighted row; it stays -1 until a fetch succeeds
     * with a non-empty list.
     */
    public int mCategorySelectPosition = -1;
    /**
     * Index into mSecondCategoryList; it is -1 when the current first-level tag has no sub-tags or
     * outside retail mode. Confirm prefers it over the first-level selection whenever it is 0 or
     * more.
     */
    public int mSecondCategorySelectPosition = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Paladin.trace(R.layout.activity_food_category_choose));

        // Sizes the window to a fraction of the screen; for example, a 1080x1920 screen gives
        // 864x1344 pixels, and the int cast truncates any fraction.
        int width = (int) (DisplayUtil2.getScreenWidth(this) * 0.8);
        int height = (int) (DisplayUtil2.getScreenHeight(this) * 0.7);
        getWindow().setLayout(width, height);

        // Lock to portrait, except on Android 8.0
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        mEmptyView = (EmptyView) findViewById(R.id.empty_view);

        mRvCategory = (RecyclerView) findViewById(R.id.rv_first_level);

        mFirstCategoryAdapter = new FirstCategoryAdapter();

        mRvCategory.setLayoutManager(new LinearLayoutManager(this));
        // First-level rows get dividers only outside retail mode, where the second-level panel is
        // hidden.
        if (!PoiLicenseHelper.isRetailProduct()) {
            mRvCategory.addItemDecoration(new DividerItemDecoration2(this, 1, 0, getResources().getColor(R.color.divider_line)));
        }

        mRvCategory.setAdapter(mFirstCategoryAdapter);

        mFlSecondCategory = (FrameLayout) findViewById(R.id.fl_second_category);
        mRvSecondCategoryList = (EmptyRecyclerView) findViewById(R.id.rv_food_list);

        mSecondCategoryAdapter = new SecondCategoryAdapter();
        mRvSecondCategoryList.setLayoutManager(new LinearLayoutManager(this));
        mRvSecondCategoryList.addItemDecoration(new DividerItemDecoration2(this, 1, 2, getResources().getColor(R.color.white_background)));
        mRvSecondCategoryList.setAdapter(mSecondCategoryAdapter);
        // The empty view starts hidden and is registered with the second-level list;
        // setEmptyViewDesc later makes it visible with a message.
        mEmptyView.setVisibility(View.GONE);
        mRvSecondCategoryList.setEmptyCallback(mEmptyView);
        // One listener class serves both buttons and tells them apart by view id.
        findViewById(R.id.tv_confirm).setOnClickListener(new ButtonClickListener());
        findViewById(R.id.tv_cancel).setOnClickListener(new ButtonClickListener());

        // getExtras can return null when the intent carries no extras, in which case
        // mWmProductSpuVo stays null and the first rows get preselected.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mWmProductSpuVo = bundle.getParcelable("food_spu");
        }
        // Sent only after the adapters and the empty view exist, since the success callback uses
        // all of them.
        getCategoryList();

        // The second-level panel is shown only in retail mode, matching the retail-only sub-tag
        // handling in the fetch callback and FirstCategoryClickListener.
        if (PoiLicenseHelper.isRetailProduct()) {
            mFlSecondCategory.setVisibility(View.VISIBLE);
        } else {
            mFlSecondCategory.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the empty view visible and picks one of two fixed messages by spuCount. A count of
     * zero gives the first text; any other count is formatted into the second, for example
     * spuCount 5 replaces %s with 5. Called for the preselected tag after the fetch, and for each
     * tapped first-level tag in retail mode.
     */
    final void setEmptyViewDesc(WmProductTagVo vo) {
        mEmptyView.setVisibility(View.VISIBLE);

        if(vo.spuCount == 0){
            mEmptyView.setEmptyTextImage(-1,"\u8be5\u5206\u7c7b\u4e0b\u6ca1\u6709\u5546\u54c1,\u4e5f\u6ca1\u6709\u4e8c\u7ea7\u5206\u7c7b");
        }else{
            mEmptyView.setEmptyTextImage(-1,String.format("\u8be5\u5206\u7c7b\u4e0b\u6709%s\u4e2a\u5546\u54c1,\u6ca1\u6709\u4e8c\u7ea7\u5206\u7c7b", vo.spuCount));
        }
    }

    //获取一级分类
    private void getCategoryList() {
        // Replaces the first-level list, chooses the initial selections and redraws both lists.
        ResponseSubscriber categoryListSubscriber =
            new ResponseSubscriber() {
                @Override
                public void onSuccess(BaseResponse baseResponse) {
                    FoodTagResponse response = (FoodTagResponse) baseResponse;
                    // Copied into a static field of FoodUtil before the null check, so it is
                    // stored even when data is missing.
                    FoodUtil.scanSwitch = response.scanSwitch;

                    // With no data nothing is redrawn and both selections keep their earlier
                    // values.
                    if (null == response.data) {
                        return;
                    }

                    mFirstCategoryList = response.data;
                    if(mFirstCategoryList != null && mFirstCategoryList.size() > 0) {
                        if (mWmProductSpuVo == null) {
                            mCategorySelectPosition = 0;
                        } else {
                            // getTagVoPosition returns 0 when tagId is not in the list, so a
                            // non-empty list always ends with an in-range selection here.
                            mCategorySelectPosition = getTagVoPosition(mFirstCategoryList,
                                    mWmProductSpuVo.tagId);
                        }

                        setEmptyViewDesc(mFirstCategoryList.get(mCategorySelectPosition));

                        if (PoiLicenseHelper.isRetailProduct()) {
                            // This aliases the chosen tag's own sub-tag list, which may be null;
                            // getItemCount treats null as zero rows.
                            mSecondCategoryList = mFirstCategoryList.get(mCategorySelectPosition).subWmProductTagVos;

                            if (mSecondCategoryList != null && mSecondCategoryList.size() > 0) {
                                if (mWmProductSpuVo == null) {
                                    mSecondCategorySelectPosition = 0;
                                } else {
                                    // Does the same lookup for secondTagId; an unmatched id again
                                    // selects row 0.
                                    mSecondCategorySelectPosition = getTagVoPosition(mSecondCategoryList,
                                            mWmProductSpuVo.secondTagId);
                                }
                            } else {
                                mSecondCategorySelectPosition = -1;

                            }
                            mSecondCategoryAdapter.notifyDataSetChanged();

                            // Row 0 is already at the top, so only later rows need a scroll; for
                            // example, a match at index 7 posts a scroll that brings row 7 to the
                            // top.
                            if (mSecondCategorySelectPosition > 0) {
                                scrollToPosition(mRvSecondCategoryList, mSecondCategorySelectPosition);
                            }
                        }
                    }

                    // Redrawn even for an empty response, so the adapter picks up the new
                    // mFirstCategoryList reference.
                    if (mFirstCategoryAdapter != null) {
                        mFirstCategoryAdapter.notifyDataSetChanged();
                    }

                    if (mCategorySelectPosition > 0) {
                        scrollToPosition(mRvCategory, mCategorySelectPosition);
                    }
                }
            };

        String pageNum = String.valueOf(0);
        String pageSize = String.valueOf(-1);

        // Sends the request tagged with getNetWorkTag; results arrive in
        // categoryListSubscriber.onSuccess.
        WMNetwork.sendRequest(
                WMNetwork.getService(GetFoodTAGRequestService.class).request(
                    "product"
                    ,pageNum
                    ,pageSize
            ),
            categoryListSubscriber,
            getNetWorkTag());
    }

    /**
     * Posting defers the scroll until after the layout pass queued by notifyDataSetChanged. An
     * offset of 0 places the row at the top edge. The cast relies on the LinearLayoutManager that
     * onCreate sets on both lists.
     */
    private void scrollToPosition(final RecyclerView recyclerView, final int position) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .scrollToPositionWithOffset(position, 0);
            }
        });
    }

    /**
     * Linear search that returns the index of the first tag whose id matches, or 0 when none
     * matches. Both callers pass only non-empty lists, so 0 is always a valid index for them.
     */
    private int getTagVoPosition(List<WmProductTagVo> list, long id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).id == id) {
                return i;
            }
        }
        return 0;
    }

    final class ButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();

            // Confirm builds the result from the current selections; cancel returns
            // RESULT_CANCELED with no intent data.
            if (R.id.tv_confirm == id) {
                Intent intent = new Intent();
                WmProductTagVo vo = null;
                // The first-level tag is read first and then overwritten by a selected
                // second-level tag, so the deeper choice wins; for example, first 2 and second 1
                // return sub-tag 1 of tag 2.
                if (mCategorySelectPosition >= 0 && mFirstCategoryList != null) {
                    vo = mFirstCategoryList.get(mCategorySelectPosition);
                }
                if (mSecondCategorySelectPosition >= 0 && mSecondCategoryList != null) {
                    vo = mSecondCategoryList.get(mSecondCategorySelectPosition);
                }

                // With nothing selected, the result is still RESULT_OK, just without a food_tag
                // extra.
                if (vo != null) {
                    intent.putExtra("food_tag", vo);
                }

                setResult(RESULT_OK, intent);
                finish();
            } else if (R.id.tv_cancel == id) {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    /**
     * Reads mSecondCategoryList and mSecondCategorySelectPosition directly, so whoever changes
     * either must call notifyDataSetChanged on this adapter.
     */
    final class SecondCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        // Outer activity, used by the item click listeners
        final FoodCategoryChooseActivity activity = FoodCategoryChooseActivity.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Inflated with a null parent, unlike first-level rows, which inflate against the
            // RecyclerView with attachToRoot false.
            View itemView = View.inflate(FoodCategoryChooseActivity.this, Paladin.trace(R.layout.item_food_name), null);
            return new SecondCategoryViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemClick(holder, position);
        }

        /**
         * Shows the name and marks the row selected, with the check icon visible, only when
         * position equals mSecondCategorySelectPosition. Each bind attaches a new listener holding
         * the current position, so positions stay correct after a full redraw.
         */
        private void bindItemClick(RecyclerView.ViewHolder holder, final int position) {
            WmProductTagVo vo = mSecondCategoryList.get(position);
            SecondCategoryViewHolder viewHolder = (SecondCategoryViewHolder) holder;
            viewHolder.nameText.setText(vo.name);

            if (position == mSecondCategorySelectPosition) {
                viewHolder.nameText.setSelected(true);
                viewHolder.chooseIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.nameText.setSelected(false);
                // INVISIBLE keeps the icon's space, so the row layout does not shift when the
                // selection moves.
                viewHolder.chooseIcon.setVisibility(View.INVISIBLE);
            }

            viewHolder.layout.setOnClickListener(new SecondCategoryClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return (mSecondCategoryList == null ? 0 : mSecondCategoryList.size());
        }

        final class SecondCategoryViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout layout;
            TextView nameText;
            ImageView chooseIcon;

            SecondCategoryViewHolder(View itemView) {
                super(itemView);

                layout = (RelativeLayout) itemView.findViewById(R.id.rl_food_layout);
                nameText = (TextView) itemView.findViewById(R.id.tv_food_name);
                chooseIcon = (ImageView) itemView.findViewById(R.id.iv_choose);
            }
        }
    }

    /**
     * Driven by mFirstCategoryList and mCategorySelectPosition, and redrawn in full on every
     * selection change.
     */
    final class FirstCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        // Outer activity, used by the item click listeners
        final FoodCategoryChooseActivity activity = FoodCategoryChooseActivity.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View itemView = LayoutInflater.from(FoodCategoryChooseActivity.this).inflate(Paladin.trace(R.layout.item_category), viewGroup, false);
            return new FirstCategoryViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindCategoryClick(holder, position);
        }

        private void bindCategoryClick(RecyclerView.ViewHolder holder, final int position) {
            WmProductTagVo vo = mFirstCategoryList.get(position);
            FirstCategoryViewHolder viewHolder = (FirstCategoryViewHolder) holder;
            viewHolder.nameText.setText(vo.name);


            // The selected state is set on all four views, so every part of the row follows the
            // highlight.
            if (position == mCategorySelectPosition) {
                viewHolder.layout.setSelected(true);
                viewHolder.indicator.setSelected(true);
                viewHolder.nameText.setSelected(true);
                viewHolder.arrow.setSelected(true);
            } else {
                viewHolder.layout.setSelected(false);
                viewHolder.indicator.setSelected(false);
                viewHolder.nameText.setSelected(false);
                viewHolder.arrow.setSelected(false);
            }

            // The arrow appears only for tags that have sub-tags.
            if (vo.subWmProductTagVos == null || vo.subWmProductTagVos.size() == 0) {
                viewHolder.arrow.setVisibility(View.GONE);
            } else {
                viewHolder.arrow.setVisibility(View.VISIBLE);
            }

            if (PoiLicenseHelper.isRetailProduct()) {
                viewHolder.indicator.setVisibility(View.VISIBLE);
            } else {
                viewHolder.indicator.setVisibility(View.GONE);
            }

            // A new listener per bind captures this position for FirstCategoryClickListener.
            viewHolder.layout.setOnClickListener(new FirstCategoryClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return (mFirstCategoryList == null ? 0 : mFirstCategoryList.size());
        }

        final class FirstCategoryViewHolder extends RecyclerView.ViewHolder {

            RelativeLayout layout;
            ImageView indicator;
            TextView nameText;
            ImageView arrow;

            FirstCategoryViewHolder(View itemView) {
                super(itemView);

                layout = (RelativeLayout) itemView.findViewById(R.id.rl_category_layout);
                indicator = (ImageView) itemView.findViewById(R.id.iv_indicator);
                nameText = (TextView) itemView.findViewById(R.id.tv_category_name);
                arrow = (ImageView) itemView.findViewById(R.id.iv_right_arrow);
            }
        }
    }

}
