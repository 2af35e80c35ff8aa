/*
 * A base screen that shows three ListViews as a cascading picker, where a subclass supplies a
 * ListHandler for data and selection. onCreate runs in a fixed order: inflate the layout, bind the
 * views, read the "host" and "ids" extras, create the adapters and click listeners, then get the
 * handler and call loadData. This way the adapters exist before any data arrives. Each click
 * listener stores the position on its adapter, redraws, and then calls the handler. The second
 * column either opens the third or submits two positions, and the third column submits three.
 */
package com.sankuai.wme.knb.mtnb;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.knb.mtnb.adapter.FirstListAdapter;
import com.sankuai.wme.knb.mtnb.adapter.SecondListAdapter;
import com.sankuai.wme.knb.mtnb.adapter.ThirdListAdapter;

import java.util.List;

abstract public class ThreeListActivity extends BaseTitleBackActivity {

    @BindView(R.layout.layout_im_chat_recommend_good)
    public ListView mFirstList;
    @BindView(R.layout.retail_order_common_adapter_fees_item)
    public ListView mSecondList;
    @BindView(R.layout.retail_popup_window_weight_unit)
    public ListView mThirdList;

    /**
     * Starting row selections for each column. They stay 0 unless a subclass overwrites them
     * before filling the columns.
     */
    public int mFirstIndex = 0;
    public int mSecondIndex = 0;
    public int mThirdIndex = 0;

    public FirstListAdapter mFirstListAdapter;
    public SecondListAdapter mSecondListAdapter;
    public ThirdListAdapter mThirdListAdapter;

    public ListHandler mThreeListHandler;
    /**
     * Marks an adapter with no row chosen.
     */
    public static final int SELECTED_INDEX_NONE = -1;

    /**
     * Both come from the intent extras and stay null when the intent has no extras.
     */
    public int[] mIds;
    public String mHost;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.three_list));
        // Runs after setContentView so the three list views exist to be found.
        ButterKnife.bind(this);
        handleIntent();
        initList();
        // The listeners read mThreeListHandler only at click time, so assigning it after initList
        // is fine. It must be set before loadData so responses can reach it.
        mThreeListHandler = getListHandler();
        mThreeListHandler.loadData();
    }

    private void initList() {
        mFirstListAdapter = new FirstListAdapter(this);
        mSecondListAdapter = new SecondListAdapter(this);
        mThirdListAdapter = new ThirdListAdapter(this);

        mFirstList.setAdapter(mFirstListAdapter);
        mFirstList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection is stored before the handler call because the handler reads
                // selectedPosition from the adapters.
                mFirstListAdapter.selectedPosition = position;
                mFirstListAdapter.notifyDataSetChanged();
                // Changing the first level hides the third column. Only a second-column click that
                // finds a third level shows it again.
                mThirdList.setVisibility(View.GONE);
                mThreeListHandler.onFirstItemClick(position);
            }
        });

        mSecondList.setAdapter(mSecondListAdapter);
        mSecondList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSecondListAdapter.selectedPosition = position;
                mSecondListAdapter.notifyDataSetChanged();

                if (mThreeListHandler.hasThirdLevel()) {
                    mThirdList.setVisibility(View.VISIBLE);
                    mThreeListHandler.onSecondItemClick(position);
                } else {
                    // With no third level, the two chosen positions end the selection.
                    mThreeListHandler.submitSelection(
                            mFirstListAdapter.selectedPosition,
                            mSecondListAdapter.selectedPosition);
                }
            }
        });

        mThirdList.setAdapter(mThirdListAdapter);
        mThirdList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mThirdListAdapter.selectedPosition = position;
                mThirdListAdapter.notifyDataSetChanged();
                mThreeListHandler.onThirdItemClick(position);
                mThreeListHandler.submitSelection(mFirstListAdapter.selectedPosition,
                        mSecondListAdapter.selectedPosition,
                        mThirdListAdapter.selectedPosition);
            }
        });
    }

    abstract public ThreeListActivity.ListHandler getListHandler();

    public void refreshThirdList(List<String> items) {
        // Resetting to -1 means no row is highlighted in the new list until the user picks one.
        mThirdListAdapter.selectedPosition = SELECTED_INDEX_NONE;
        mThirdListAdapter.setItems(items);
    }

    public void refreshSecondList(List<String> items) {
        mSecondListAdapter.selectedPosition = SELECTED_INDEX_NONE;
        mSecondListAdapter.setItems(items);
    }


    public void handleIntent() {
        // Without extras, mHost and mIds keep their null defaults.
        if (getIntent().getExtras() == null){
            return;
        }
        // A missing "host" key yields an empty string rather than null.
        mHost = getIntent().getExtras().getString("host", "");
        mIds = getIntent().getExtras().getIntArray("ids");
    }

    /**
     * The contract a subclass fills in: it loads data, updates the lower columns on clicks,
     * decides whether a third level exists, and receives the final positions, one per column from
     * the top.
     */
    protected interface ListHandler {
        void onFirstItemClick(int position);
        void onSecondItemClick(int position);
        void onThirdItemClick(int position);

        void submitSelection(int... positions);
        boolean hasThirdLevel();

        void loadData();
    }

}
