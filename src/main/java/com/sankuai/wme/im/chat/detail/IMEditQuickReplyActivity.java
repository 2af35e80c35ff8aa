/*
 * Shows an editable list of chat quick replies in which the user can add entries, drag them to
 * reorder and swipe to delete them, keeping the SessionRepository copy in step. onCreate binds the
 * views, attaches a drag helper and the adapter, then loads the saved replies into
 * mQuickReplyList. That one list is read and changed by the adapter, the drag callbacks and the
 * add dialog. Changes are pushed to the repository with setQuickReplies and persisted with
 * saveQuickReplies; a drag is persisted once, when the item is released. The adapter tracks one
 * open swipe menu and hides a row's sort icon while its menu is open.
 */
package com.sankuai.wme.im.chat.detail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.SwipeMenuLayout;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.DragItemTouchHelper;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemDragListener;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemTouchCallback;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.DividerItemDecoration2;
import com.sankuai.wme.im.chat.model.SessionRepository;
import com.sankuai.wme.im.utils.ImChatHelper;
import com.sankuai.wme.im.utils.OceanEventTracker;
import com.sankuai.wme.im.view.generalMsg.bean.IMQuickReplyItem;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IMEditQuickReplyActivity extends BaseTitleBackActivity {
    public static final String TAG = "IMEditQuickReplyActivit";
    /**
     * Minimum horizontal travel, in the units of MotionEvent.getX (pixels), that a touch on the
     * message text must cover before it opens or closes the swipe menu.
     */
    public static final int DEFAULT_SWIPE_DISTANCE = 5;

    static {
        Paladin.record(3567764683827460181L);
    }

    @BindView(R.id.rv_quick_reply_list)
    public EmptyRecyclerView rvQuickReplyList;
    @BindView(R.id.tv_add_quick_msg)
    public TextView tvAddQuickMsg;
    @BindView(R.id.ll_add_quick_msg)
    public LinearLayout llAddQuickMsg;
    /**
     * Backing list shared by the adapter, the drag listener and the add dialog; the adapter reads
     * it by position, so each change here is followed by a notify call.
     */
    public List<IMQuickReplyItem> mQuickReplyList = new ArrayList<>();
    public DragItemTouchHelper itemTouchHelper;
    /**
     * Set by each accepted move during a drag and cleared when the drag ends, so a drag that moved
     * nothing is not saved.
     */
    public boolean mDragChanged = false;

    public ItemTouchCallback.ItemTouchEventListener onItemTouchCallbackListener = new ItemTouchCallback.ItemSelectionListener() {
        @Override
        public final void onItemCleared(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // not implemented.
        }

        // Runs when the touch helper's action state changes; only the return to idle after at
        // least one move saves the reordered list, giving one save per drag rather than one per
        // step.
        @Override
        public final void onItemSelected(int actionState) {
            // 非拖拽操作
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE && mDragChanged) {
                mDragChanged = false;
                SessionRepository.getInstance().saveQuickReplies(getNetWorkTag(),
                        IMQuickReplyItem.creatQuickReplyStrs(mQuickReplyList), IMEditQuickReplyActivity.this);
            }
        }

        @Override
        public final void onItemSwiped(int position) {
            // no implemented
        }

        // Swaps the two entries and refreshes the repository copy on every step. Example: with [A,
        // B, C], onItemMove(0, 1) gives [B, A, C] and a following onItemMove(1, 2) gives [B, C,
        // A]. Returning false for an out-of-range position or a null entry refuses the move.
        @Override
        public final boolean onItemMove(int fromPosition, int toPosition) {
            if (mQuickReplyList != null && isInList(fromPosition, mQuickReplyList) && isInList(toPosition,
                    mQuickReplyList)) {
                Collections.swap(mQuickReplyList, fromPosition, toPosition);
                SessionRepository.getInstance().setQuickReplies(mQuickReplyList);
                mChatQuickReplyAdapter.notifyItemMoved(fromPosition, toPosition);
                mDragChanged = true;
                return true;
            }

            return false;
        }
    };

    /**
     * Shows the add-reply prompt in place of the list whenever the list has no rows, and the list
     * otherwise.
     */
    public EmptyRecyclerView.EmptyCallback emptyCallback = new EmptyRecyclerView.EmptyCallback() {
        @Override
        public final void onEmptyChanged(EmptyRecyclerView recyclerView, boolean empty) {
            if (empty) {
                llAddQuickMsg.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                llAddQuickMsg.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Order matters: views must be bound before use, the drag helper must exist before the adapter
     * receives it, and the adapter is set before loading so the loaded data can be announced to
     * it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(Paladin.trace(R.layout.im_activity_im_edit_quick_reply));
        ButterKnife.bind(this);
        LinearLayoutManager manager = new LinearLayoutManager(this) ;
        rvQuickReplyList.setLayoutManager(manager);
        rvQuickReplyList.addItemDecoration(new DividerItemDecoration2(this, LinearLayoutManager.VERTICAL,
                0, getResources().getColor(R.color.im_divider)));

        tvAddQuickMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OceanEventTracker.trackClickBackEntry(IMEditQuickReplyActivity.this);
                showAddQuickReplyDialog();
            }
        });
        itemTouchHelper = new DragItemTouchHelper(onItemTouchCallbackListener);
        itemTouchHelper.attachToRecyclerView(rvQuickReplyList);

        mChatQuickReplyAdapter = new ChatQuickReplyAdapter();
        mChatQuickReplyAdapter.setItemTouchHelper(itemTouchHelper);
        rvQuickReplyList.setAdapter(mChatQuickReplyAdapter);
        rvQuickReplyList.setEmptyCallback(emptyCallback);
        queryReplyList();
    }

    /**
     * Replaces the local list with the loaded replies and redraws every row; an empty result
     * returns early and leaves the current list and its empty-state view as they are.
     */
    private void queryReplyList() {
        SessionRepository.getInstance().loadQuickReplies(getNetWorkTag(), this, true, new SessionRepository.QuickReplyListener() {
            @Override
            public final void onQuickRepliesLoaded(List<IMQuickReplyItem> items) {
                if (CollectionUtil.isEmpty(items)) {
                    return;
                }
                mQuickReplyList.clear();
                mQuickReplyList.addAll(items);
                if (mChatQuickReplyAdapter != null) {
                    mChatQuickReplyAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.im_chat_quick_reply_edit, menu);
        // The edit item's title is recolored as soon as the menu is built.
        setEditMode(menu.findItem(R.id.action_edit));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The edit item opens the add dialog rather than switching into a separate mode.
        if (item.getItemId() == R.id.action_edit) {
            setEditMode(item);
            showAddQuickReplyDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Paints the whole add label yellow: the span runs from 0 to the string's length, so a
     * four-character label is covered from 0 to 4, and SPAN_EXCLUSIVE_EXCLUSIVE keeps the span
     * from growing over text inserted at either end.
     */
    private void setEditMode(MenuItem item) {
        String string = getString(R.string.im_quick_reply_msg_add);
        SpannableString spannableString = new SpannableString(string);
        ForegroundColorSpan colorYellow = new ForegroundColorSpan(getResources().getColor(R.color.yellow_F89800));
        spannableString.setSpan(colorYellow, 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        item.setTitle(spannableString);
    }

    /**
     * True only for an index inside the list whose entry is non-null; with three entries,
     * positions 0 to 2 pass if non-null, while -1 and 3 fail.
     */
    private boolean isInList(int position, List list) {
        return position >= 0 && position < list.size() && list.get(position) != null;
    }

    private void showAddQuickReplyDialog() {
        ImChatHelper.showAddQuickReplyDialog(this, new ImChatHelper.QuickReplyCallback() {
            // A new reply goes to the top of the list, is stored in the repository and saved, and
            // any open swipe menu is closed before every row is redrawn.
            @Override
            public final void onQuickReplyAdded(IMQuickReplyItem item) {
                if (mQuickReplyList == null) {
                    mQuickReplyList = new ArrayList<>();
                }
                mQuickReplyList.add(0, item);
                SessionRepository.getInstance().setQuickReplies(mQuickReplyList);
                SessionRepository.getInstance().saveQuickReplies(getNetWorkTag(),
                        IMQuickReplyItem.creatQuickReplyStrs(mQuickReplyList), IMEditQuickReplyActivity.this);
                if (mChatQuickReplyAdapter != null) {
                    mChatQuickReplyAdapter.closeOpenedMenu();
                    mChatQuickReplyAdapter.notifyDataSetChanged();

                }
            }
        });
    }

    public ChatQuickReplyAdapter mChatQuickReplyAdapter;

    /**
     * Adapter for the reply rows. It keeps swipedHolder, the last row whose menu was opened, so
     * that opening another row closes it first. It also keeps downX and lastX, one pair shared by
     * every row for swipe detection.
     */
    final class ChatQuickReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public ViewHolder swipedHolder;
        public ItemTouchHelper itemTouchHelper;

        public ChatQuickReplyAdapter() {
            downX = 0;
            lastX = 0;
        }

        private void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
            this.itemTouchHelper = itemTouchHelper;
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.im_adapter_edit_quick_reply_new), parent, false);
            return new ViewHolder(root);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
            // Only this adapter's own holder type is handled; any other holder is left as it is.
            if (!(viewHolder instanceof ViewHolder)) {
                return;
            }
            final ViewHolder holder = (ViewHolder) viewHolder;
            // Both icons are shown on every bind, so a recycled holder whose sort icon was hidden
            // by an open menu gets it back.
            holder.ivDelete.setVisibility(View.VISIBLE);
            holder.ivSort.setVisibility(View.VISIBLE);
            // 点击删除图标时只需打开左滑菜单即可
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    openSwipeMenu(holder);
                }
            });

            // 左右滑动开关菜单
            holder.tvQuickReplyMsg.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public final boolean onTouch(View v, MotionEvent event) {
                    // While the sort icon is visible this row's menu is not open, so the touch is
                    // passed on; swipes on the text are read only after the delete icon has opened
                    // the menu, which hides the sort icon.
                    if (holder.ivSort.getVisibility() == View.VISIBLE) {
                        return false;
                    }
                    // Example: a press at x = 100 then a move to x = 92 gives downX - lastX = 8,
                    // above 5, and opens the menu. A move to x = 108 gives 8 the other way and
                    // closes it. A move to x = 103 does neither.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        downX = event.getX();
                    } else {
                        lastX = event.getX();
                        AppLogger.logInfo(TAG, " EventX " + (lastX - downX));
                        if (lastX - downX > DEFAULT_SWIPE_DISTANCE) {
                            closeSwipeMenu(holder);
                        } else if (downX - lastX > DEFAULT_SWIPE_DISTANCE) {
                            openSwipeMenu(holder);
                        }
                    }
                    return true;
                }
            });

            holder.mQuickDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    closeSwipeMenu(holder);
                    // The entry is marked with operateType 2, and the whole list, marked entry
                    // included, is saved before the entry is removed locally; the repository copy
                    // is then set to the shortened list. position is the index captured at bind
                    // time, and notifyDataSetChanged rebinds every row so each listener gets its
                    // current index.
                    mQuickReplyList.get(position).mQuickReply.operateType = 2;
                    SessionRepository.getInstance().saveQuickReplies(getNetWorkTag(),
                            IMQuickReplyItem.creatQuickReplyStrs(mQuickReplyList), IMEditQuickReplyActivity.this);
                    // Snaps the menu shut without animation and shows the sort icon at once, so
                    // the holder is not rebound with a menu still open.
                    resetSwipeMenu(holder);
                    mQuickReplyList.remove(position);
                    notifyDataSetChanged();
                    SessionRepository.getInstance().setQuickReplies(mQuickReplyList);
                }
            });

            IMQuickReplyItem replyItem = mQuickReplyList.get(position);
            if (replyItem != null) {
                holder.tvQuickReplyMsg.setText(replyItem.imQuickReplyMsg);
            }
        }

        /**
         * Press and latest x positions of the current touch on a message text; every row shares
         * them, so only one swipe gesture is tracked at a time.
         */
        public float downX;
        public float lastX;

        /**
         * Row holder: touching its sort icon starts a drag through the adapter's touch helper, and
         * the end of a drag redraws the rows.
         */
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener, ItemDragListener {
            @BindView(R.id.iv_delete)
            public ImageView ivDelete;
            @BindView(R.id.iv_sort)
            public ImageView ivSort;
            @BindView(R.id.tv_quick_reply_msg)
            public TextView tvQuickReplyMsg;
            @BindView(R.id.quick_delete)
            public TextView mQuickDelete;
            @BindView(R.id.swipe_layout)
            public SwipeMenuLayout mSwipeMenuLayout;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                // Registered after binding, because ivSort stays null until ButterKnife.bind fills
                // it.
                ivSort.setOnTouchListener(this);
            }

            /**
             * Any touch on the sort icon hands this row to the helper as a drag; returning false
             * lets the event continue to other handlers.
             */
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v == ivSort) {
                    // 触摸排序图标开始拖拽
                    itemTouchHelper.startDrag(this);
                }
                return false;
            }

            @Override
            public final void onDragStart() {

            }

            /**
             * 拖动结束后在列表空闲时刷新
             */
            @Override
            public final void onDragEnd() {
                // A holder no longer in the adapter reports a negative position and is skipped.
                // The redraw runs only while the list is idle and not laying out, because
                // RecyclerView rejects notifyDataSetChanged during a layout pass; if the list is
                // busy, no redraw happens here.
                if (getAdapterPosition() < 0 || getAdapterPosition() >= getItemCount()) {
                    return;
                }
                if (rvQuickReplyList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                        && !rvQuickReplyList.isComputingLayout()) {
                    ChatQuickReplyAdapter.this.notifyDataSetChanged();
                }
            }
        }

        /**
         * open swipe menu
         */
        public final void openSwipeMenu(@NonNull ViewHolder holder) {
            // Keeps one menu open at a time: a different row whose menu is still open is closed
            // first. Hiding the sort icon makes this row's text start reading swipe gestures.
            if (swipedHolder != null && holder != swipedHolder
                    && swipedHolder.mSwipeMenuLayout != null
                    && swipedHolder.mSwipeMenuLayout.menuOpen) {
                closeSwipeMenu(swipedHolder);
            }
            holder.mSwipeMenuLayout.smoothOpen();
            holder.ivSort.setVisibility(View.GONE);
            swipedHolder = holder;
        }

        /**
         * close swipe menu
         */
        public final void closeSwipeMenu(@NonNull final ViewHolder holder) {
            // The sort icon is shown again after a 300 ms delay on the UI thread rather than at
            // once; until then, the row's text keeps reading swipes.
            holder.mSwipeMenuLayout.smoothClose();
            ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.UI, new Runnable() {
                @Override
                public final void run() {
                    holder.ivSort.setVisibility(View.VISIBLE);
                }
            }, 300L);
        }

        /**
         * reset swipe menu.
         */
        private void resetSwipeMenu(ViewHolder holder) {
            // Unlike closeSwipeMenu, closes with no animation and restores the sort icon at once.
            holder.mSwipeMenuLayout.close();
            holder.ivSort.setVisibility(View.VISIBLE);
        }

        /**
         * close opened menu
         */
        private void closeOpenedMenu() {
            // Does nothing when no row has been opened or that row's menu is already shut.
            if (swipedHolder != null && swipedHolder.mSwipeMenuLayout != null
                    && swipedHolder.mSwipeMenuLayout.menuOpen) {
                closeSwipeMenu(swipedHolder);
            }
        }

        @Override
        public final int getItemCount() {
            // A null list counts as zero rows.
            return mQuickReplyList == null ? 0 : mQuickReplyList.size();
        }

        @Override
        public final long getItemId(int position) {
            // Ids are the positions themselves, so a row's id changes when it moves.
            return position;
        }
    }

}
