/*
 * Flattens a list of sub-categories into one RecyclerView list in which each sub-category adds a
 * title row followed by one row per entry in its taskList. Every positional lookup (view type,
 * item count, title text, task, section index and section name) rebuilds that layout by walking
 * subCategories in order and adding 1 plus the task count per section, so no offsets are cached
 * and results follow the list's current contents. onCreateViewHolder picks a holder from the view
 * type, and onBindViewHolder fills it through getHeaderTitle or getTask. Task rows report clicks
 * through the listener field.
 */
package com.meituan.android.uitool.biz.mock2;

import android.content.Context;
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
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

public final class MockRightListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared by the PatchProxy checks in the adapter's methods: when PatchProxy reports support,
     * the call goes to accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_CONTENT = 1;

    public Context context;
    /**
     * Held by reference from the constructor, so every position calculation reads the caller's
     * list as it is at that moment.
     */
    public List<MockSubCategory.SubCategory> subCategories;
    /**
     * Read when a task row is clicked, not when it is bound, so a listener set after binding still
     * applies; while null, clicks do nothing.
     */
    public OnTaskClickListener listener;

    static {
        Paladin.record(-1017296580299850490L);
    }

    public interface OnTaskClickListener {
        void onTaskClick(MockSubCategory.Task task);
    }

    public MockRightListAdapter(Context context, List<MockSubCategory.SubCategory> subCategories) {
        // When a redirect handles construction, the return leaves context and subCategories
        // unassigned.
        if (PatchProxy.isSupport(new Object[]{context, subCategories}, this, changeQuickRedirect, false, "acbe84a8f8760c612d47b4830e57e99c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, subCategories}, this, changeQuickRedirect, false, "acbe84a8f8760c612d47b4830e57e99c");
            return;
        }
        this.context = context;
        this.subCategories = subCategories;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType; attachToRoot is false because RecyclerView
        // attaches the row itself.
        if (viewType == TYPE_TITLE) {
            return new TitleViewHolder(LayoutInflater.from(context).inflate(
                    Paladin.trace(R.layout.pxe_mock_right_list_item_title),
                    parent,
                    false
            ));
        } else if (viewType == TYPE_CONTENT) {
            return new TaskViewHolder(LayoutInflater.from(context).inflate(
                    Paladin.trace(R.layout.pxe_mock_right_list_item_content),
                    parent,
                    false
            ));
        }
        return null;
    }

    @Override
    public final int getItemViewType(int position) {
        // Example with task counts [2, 3]: title rows sit at 0 and 3. For position 3, index moves
        // 0 → 3 and then matches, giving TYPE_TITLE. For position 4, index moves 0 → 3 → 6 with no
        // match, giving TYPE_CONTENT.
        int index = 0;
        for (MockSubCategory.SubCategory subCategory : subCategories) {
            // 子大类的名称行
            if (index == position) {
                return TYPE_TITLE;
            } else if (index > position) {
                // Once index passes position, the position lies among the tasks of the section
                // just skipped, so no later title can match.
                break;
            }
            index += 1;
            // 子大类的UI测试用例
            index += subCategory.taskList.size();
        }
        // Reached for task rows and also for positions past the last row.
        return TYPE_CONTENT;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class rather than the view type, so each holder gets only its
        // own kind of data.
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).setTitle(getHeaderTitle(position));
        } else if (holder instanceof TaskViewHolder) {
            ((TaskViewHolder) holder).bind(getTask(position));
        }
    }

    @Override
    public final int getItemCount() {
        // With task counts [2, 3] this gives (1 + 2) + (1 + 3) = 7 rows.
        int itemCount = 0;
        for (MockSubCategory.SubCategory subCategory : subCategories) {
            // 名称行
            itemCount += 1;
            // 条目
            itemCount += subCategory.taskList.size();
        }
        return itemCount;
    }

    private void setListener(OnTaskClickListener listener) {
        this.listener = listener;
    }

    // 返回指定index的subCategory在列表中的位置
    public final int getSubCategoryPosition(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "d3e68b5644555c0e26148a9edf8c6428", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "d3e68b5644555c0e26148a9edf8c6428");
        }
        // Sums the rows of every section before index, which gives the index-th title row: with
        // counts [2, 3], index 1 gives 3. index must not exceed subCategories.size(), or List.get
        // throws.
        int position = 0;
        for (int i = 0; i < index; i++) {
            // 名称行
            position += 1;
            // 条目
            position += subCategories.get(i).taskList.size();
        }
        return position;
    }

    // 返回列表中指定位置所属subCategory的名称
    public final String getSubCategoryName(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "35377a5570d18a830c43a31eaab69916", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "35377a5570d18a830c43a31eaab69916");
        }
        int index = 0;
        for (MockSubCategory.SubCategory subCategory : subCategories) {
            // A section covers its title row plus its tasks: with counts [2, 3], the second
            // section spans 3 through 6.
            if (position >= index && position < index + 1 + subCategory.taskList.size()) {
                // 在范围内
                return subCategory.subCategoryName;
            }
            // 名称行
            index += 1;
            // 条目
            index += subCategory.taskList.size();
        }
        // Positions beyond the last section get an empty name.
        return "";
    }

    public int getSubCategoryIndex(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "429751e1d4f2827fa6663a94ba762f08", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "429751e1d4f2827fa6663a94ba762f08");
        }
        int index = 0;
        int subCategoryIndex = 0;

        for (MockSubCategory.SubCategory subCategory : subCategories) {
            // Uses the same range test as getSubCategoryName; with counts [2, 3], position 5 fails
            // [0, 3) and then matches [3, 7), returning 1.
            if (position >= index && position < index + 1 + subCategory.taskList.size()) {
                // 在范围内
                return subCategoryIndex;

            }
            // 如果不在范围内继续
            // 名称行
            index += 1;
            // 条目
            index += subCategory.taskList.size();

            subCategoryIndex += 1;
        }
        // Past the last row, this returns subCategories.size(), one beyond the last valid index.
        return subCategoryIndex;
    }

    private String getHeaderTitle(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "93decea1a8fd2ae62c17723b612a0d47", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "93decea1a8fd2ae62c17723b612a0d47");
        }
        int index = 0;
        for (MockSubCategory.SubCategory subCategory : subCategories) {
            // Matches only exact title positions; a task position yields the empty string below.
            if (index == position) {
                return subCategory.subCategoryName;
            }
            // 名称行
            index += 1;
            // 条目
            index += subCategory.taskList.size();
        }
        return "";
    }

    private MockSubCategory.Task getTask(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "e0bbf8041c195498a9900ba0a3f5507a", 4611686018427387904L)) {
            return (MockSubCategory.Task) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "e0bbf8041c195498a9900ba0a3f5507a");
        }
        int index = 0;
        // Example with counts [2, 3] and position 5: index 1 checks [1, 3) and misses, index
        // becomes 3, then 4 checks [4, 7) and hits, returning taskList.get(1) of the second
        // section.
        for (MockSubCategory.SubCategory subCategory : subCategories) {
            // 名称行
            index += 1;
            // 条目
            if (position >= index && position < (index + subCategory.taskList.size())) {
                // position - index is the zero-based offset of the row within this section's
                // tasks.
                return subCategory.taskList.get(position - index);
            }
            index += subCategory.taskList.size();
        }
        // Title positions and positions past the end find no task.
        return null;
    }

    public final class TitleViewHolder extends RecyclerView.ViewHolder {
        public ChangeQuickRedirect changeQuickRedirect;
        public TextView titleText;

        public TitleViewHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{MockRightListAdapter.this, itemView}, this, changeQuickRedirect, false, "69d14b63f87a34801d7af48e05c98532", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{MockRightListAdapter.this, itemView}, this, changeQuickRedirect, false, "69d14b63f87a34801d7af48e05c98532");
                return;
            }
            // The layout must contain this id, or titleText stays null and setTitle fails.
            titleText = (TextView) itemView.findViewById(R.id.pxe_mock_right_list_title_text);
        }

        private void setTitle(String title) {
            if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "73ff628cdf0b05ed04d29d06207b8ece", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "73ff628cdf0b05ed04d29d06207b8ece");
                return;
            }
            titleText.setText(title);
        }
    }

    public final class TaskViewHolder extends RecyclerView.ViewHolder {
        public ChangeQuickRedirect changeQuickRedirect;
        public TextView contentText;
        public ImageView jumpIcon;
        public MockSubCategory.Task task;

        public TaskViewHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.pxe_mock_right_list_content_text);
            jumpIcon = (ImageView) itemView.findViewById(R.id.jumpIconView);
        }

        private void bind(MockSubCategory.Task task) {
            if (PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, false, "4c6cac3d1be792bd45761865d5f05dbf", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false, "4c6cac3d1be792bd45761865d5f05dbf");
                return;
            }
            // Kept on the holder so the current row's task can be read back after recycling
            // rebinds it.
            this.task = task;
            if (task != null) {
                contentText.setText(task.taskName);
            }
            // A new listener is set on each bind because holders are recycled; it captures the
            // task passed to this call, so a click always reports the row's current task.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTaskClick(task);
                    }
                }
            });
            // INVISIBLE rather than GONE keeps the icon's space, so text stays aligned whether or
            // not a landing page URL exists.
            if (TextUtils.isEmpty(task.landPageURL)) {
                // 不显示跳转icon
                jumpIcon.setVisibility(View.INVISIBLE);
            } else {
                // 显示跳转icon
                jumpIcon.setVisibility(View.VISIBLE);
            }
        }
    }
}
