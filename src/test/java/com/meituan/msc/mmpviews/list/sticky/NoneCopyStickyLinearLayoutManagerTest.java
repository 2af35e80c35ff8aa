package com.meituan.msc.mmpviews.list.sticky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.msc.mmpviews.scroll.custom.MSCCustomScrollView;
import com.meituan.msc.mmpviews.scroll.custom.manager.MSCCustomScrollController;
import com.meituan.msc.mmpviews.scroll.sticky.MultiStickyHeader;
import com.meituan.msc.mmpviews.scroll.sticky.StickyDataProvider;
import com.meituan.msc.mmpviews.scroll.sticky.StickyHeaderGroup;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Sticky headers of MSC's custom scroll lists: a list on NoneCopyStickyLinearLayoutManager whose
 * sticky tree is built as MSCCustomScrollController.layoutStickyNodes builds it pins the header at
 * item 2 to the top of the list once item 2 has scrolled past, and tells the listener it stuck.
 */
@RunWith(RobolectricTestRunner.class)
public class NoneCopyStickyLinearLayoutManagerTest {

    private static final int LIST_TAG = 7;
    private static final int HEADER_TAG = 102;
    private static final int WIDTH = 300;
    private static final int ITEM_HEIGHT = 100;

    private ActivityController<Activity> controller;

    @After
    public void closeScreen() {
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scrolledPastItemTwoItsHeaderIsPinnedAtTheListTopAndReportedStuck() {
        List<Integer> itemTags = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            itemTags.add(100 + i);
        }
        // The list's children as layoutStickyNodes walks them: plain items move the group's
        // anchor, the sticky-header node (offsetTop 0, bindStickOnTop) becomes a leaf.
        StickyHeaderGroup root = new StickyHeaderGroup(null, null, LIST_TAG, true);
        for (int tag : itemTags) {
            if (tag == HEADER_TAG) {
                MultiStickyHeader header = new MultiStickyHeader(root, tag, 0, true);
                header.index = itemTags.indexOf(tag);
                header.position = header.index;
                root.addChild(header);
                root.groupIndex = tag;
                root.sortKey = header.index;
            } else {
                root.groupIndex = tag;
                root.sortKey = itemTags.indexOf(tag);
                root.setPinState(false, -1);
            }
        }

        controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();
        FrameLayout container = new FrameLayout(activity);
        RecyclerView list = new RecyclerView(activity);
        container.addView(list, new FrameLayout.LayoutParams(WIDTH, 4 * ITEM_HEIGHT));
        NoneCopyStickyLinearLayoutManager manager = new NoneCopyStickyLinearLayoutManager(list,
                RecyclerView.VERTICAL, false, new StickyDataProvider<StickyHeaderGroup>() {
                    @Override
                    public StickyHeaderGroup getStickyData() {
                        return root;
                    }

                    @Override
                    public int findHeaderIndex(int index) {
                        return index;
                    }
                });
        List<String> told = new ArrayList<>();
        List<View> toldViews = new ArrayList<>();
        manager.setStickyListener((view, id, stuck) -> {
            told.add(id + (stuck ? " stuck" : " unstuck"));
            toldViews.add(view);
        });
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<MSCCustomScrollView.ItemViewHolder>() {
            @Override
            public MSCCustomScrollView.ItemViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                FrameLayout frame = new FrameLayout(parent.getContext());
                frame.addView(new TextView(parent.getContext()));
                frame.setLayoutParams(new RecyclerView.LayoutParams(WIDTH, ITEM_HEIGHT));
                return new MSCCustomScrollView.ItemViewHolder(frame);
            }

            @Override
            public void onBindViewHolder(MSCCustomScrollView.ItemViewHolder holder, int position) {
                MSCCustomScrollController.CustomItem item =
                        new MSCCustomScrollController.CustomItem(itemTags.get(position), position);
                item.width = WIDTH;
                item.height = ITEM_HEIGHT;
                holder.itemView.setTag(R.id.native_item_tag, new MSCCustomScrollView.ItemTag(item, new HashMap<>()));
                ((TextView) ((ViewGroup) holder.itemView).getChildAt(0)).setText("item " + position);
                // As NewVersionScrollView.onItemBound records a bound header's rect.
                root.updateHeaderRect(item, new Rect(0, 0, WIDTH, ITEM_HEIGHT));
            }

            @Override
            public int getItemCount() {
                return itemTags.size();
            }
        });
        activity.setContentView(container);
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, list.getChildCount());
        assertEquals(new ArrayList<String>(), told);

        list.scrollBy(0, 3 * ITEM_HEIGHT + ITEM_HEIGHT / 2);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, manager.findFirstVisibleItemPosition());
        List<String> expected = new ArrayList<>();
        expected.add(HEADER_TAG + " stuck");
        assertEquals(expected, told);
        View pinned = toldViews.get(0);
        assertSame(container, pinned.getParent());
        assertEquals("item 2", ((TextView) ((ViewGroup) pinned).getChildAt(0)).getText().toString());
        assertEquals(list.getTop() + list.getPaddingTop(), pinned.getTop() + Math.round(pinned.getTranslationY()));
        assertTrue(pinned.getTranslationZ() > 0);
    }
}
