/*
 * Joins several RecyclerView adapters into one list and keeps a table that maps each merged
 * position to a global module index and a global section index. parseData numbers each child's
 * local modules and sections after those of the children before it. Each added child gets an
 * Observer that forwards the child's notices, moved to merged positions, and reruns parseData
 * first where the table may change. addAdapter, removeAdapter and clear edit the child list,
 * rebuild the table and then send a full change.
 */
package com.dianping.agentsdk.adapter;

import android.support.v7.widget.RecyclerView;

import com.dianping.agentsdk.framework.ModuleInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class ModuleMergeRecyclerAdapter extends MergeRecyclerAdapter<RecyclerView.Adapter> implements ModuleInterface {
    public ArrayList<ModuleData> parsedDatas = new ArrayList<ModuleData>();
    public int totalModules = 0;
    public int totalSections = 0;
    // One observer for each child, so that its notices can be moved by the child's offset.
    public HashMap<RecyclerView.Adapter, Observer> observers = new HashMap<RecyclerView.Adapter, Observer>();

    public void parseData() {
        parsedDatas.clear();
        totalModules = 0;
        totalSections = 0;
        final HashSet<Integer> moduleIndexes = new HashSet<Integer>();
        final HashSet<Integer> sectionIndexes = new HashSet<Integer>();
        // Global module index of the last item placed, carried across children, or -1 before any
        // item.
        int ignoreModuleIndex = -1;
        for (int adapterIndex = 0; adapterIndex < mAdapters.size(); adapterIndex++) {
            LocalAdapter adapter = mAdapters.get(adapterIndex);
            if (adapter.mAdapter == null)
                continue;
            moduleIndexes.clear();
            sectionIndexes.clear();
            // Local module index of the child's first item when that item attaches; it stays 0
            // when the first item does not attach.
            int data = 0;
            for (int i = 0; i < adapter.mAdapter.getItemCount(); i++) {
                ModuleData moduleData = new ModuleData();
                if (adapter.mAdapter instanceof ModuleInterface) {
                    moduleData.sectionIndex = totalSections + ((ModuleInterface) adapter.mAdapter).getSectionIndex(i);
                    sectionIndexes.add(((ModuleInterface) adapter.mAdapter).getSectionIndex(i));
                    int moduleIndex = ((ModuleInterface) adapter.mAdapter).getModuleIndex(i);
                    // Attaching is asked item by item, but only the first item's local module
                    // decides which later items join.
                    if (((ModuleInterface) adapter.mAdapter).attachToPreviousModule(i)) {
                        // items of the adapter's first module join the previous item's module
                        if (i == 0) {
                            moduleData.moduleIndex = ignoreModuleIndex;
                            // Any later item with this same local module index joins the previous
                            // module too. The index is still counted so that later offsets stay
                            // past every global index this child uses.
                            data = moduleIndex;
                            moduleIndexes.add(moduleIndex);
                        } else {
                            if (moduleIndex == data) {
                                moduleData.moduleIndex = ignoreModuleIndex;
                            } else {
                                // Example: with totalModules 3, the previous item in module 2 and
                                // local modules 0, 0, 1, all attaching, the items get 2, 2 and 4.
                                // totalModules becomes 5, so global index 3 goes unused.
                                moduleData.moduleIndex = totalModules + moduleIndex;
                                moduleIndexes.add(moduleIndex);
                            }
                        }
                    } else {
                        moduleData.moduleIndex = totalModules + moduleIndex;
                        moduleIndexes.add(moduleIndex);
                    }
                } else {
                    // A child that is not a ModuleInterface gives each item its own section and
                    // puts all its items in one module.
                    moduleData.sectionIndex = totalSections + i;
                    sectionIndexes.add(moduleData.sectionIndex);
                    moduleData.moduleIndex = totalModules;
                    moduleIndexes.add(moduleData.moduleIndex);
                }
                parsedDatas.add(moduleData);
                ignoreModuleIndex = moduleData.moduleIndex;
            }
            totalModules += moduleIndexes.size();
            totalSections += sectionIndexes.size();
        }
    }

    @Override
    public int getSectionIndex(int position) {
        // Positions past the table's end give section 0.
        if (parsedDatas.size() > position)
            return parsedDatas.get(position).sectionIndex;
        return 0;
    }

    @Override
    public int getModuleIndex(int position) {
        if (parsedDatas.size() > position)
            return parsedDatas.get(position).moduleIndex;
        return 0;
    }

    @Override
    public boolean attachToPreviousSection(int position) {
        // This merged adapter never asks to attach to a previous section or module.
        return false;
    }

    @Override
    public boolean attachToPreviousModule(int position) {
        return false;
    }

    @Override
    public void addAdapter(int index, RecyclerView.Adapter adapter) {
        // The table is rebuilt before the full change notice, so lookups made during that notice
        // include the new child.
        mAdapters.add(index, new LocalAdapter(adapter));
        parseData();
        Observer observer = new Observer(adapter);
        observers.put(adapter, observer);
        adapter.registerAdapterDataObserver(observer);
        this.notifyDataSetChanged();
    }

    @Override
    public void removeAdapter(int index) {
        if (index < 0 || index >= mAdapters.size())
            return;
        LocalAdapter localAdapter = mAdapters.remove(index);
        parseData();
        // The observer is taken out of the map and unregistered from the same child it was added
        // to.
        localAdapter.mAdapter.unregisterAdapterDataObserver(observers.remove(localAdapter.mAdapter));
        this.notifyDataSetChanged();
    }

    @Override
    public void clear() {
        for (LocalAdapter localAdapter : mAdapters) {
            // Each child's observer is unregistered before the list is emptied, which leaves the
            // map without their entries.
            localAdapter.mAdapter.unregisterAdapterDataObserver(observers.remove(localAdapter.mAdapter));
        }
        mAdapters.clear();
        parseData();
        this.notifyDataSetChanged();
    }

    protected class ModuleData {
        public int moduleIndex;
        public int sectionIndex;
    }

    protected class Observer extends RecyclerView.AdapterDataObserver {
        private final RecyclerView.Adapter mChild;

        Observer(RecyclerView.Adapter child) {
            mChild = child;
        }

        // Merged position of the child's first item: the item counts of the children before it.
        private int offset() {
            // Example: with children of 3 and 5 items, the second child's offset is 3. A child not
            // in the list gets the item count of all children.
            int offset = 0;
            for (LocalAdapter localAdapter : mAdapters) {
                if (localAdapter.mAdapter == mChild)
                    break;
                offset += localAdapter.mAdapter.getItemCount();
            }
            return offset;
        }

        @Override
        public void onChanged() {
            // A full change may alter any count, so the whole table is rebuilt before the full
            // notice.
            parseData();
            ModuleMergeRecyclerAdapter.this.notifyDataSetChanged();
        }

        /**
         * Range changes are passed on moved by the child's offset. Inserts and removals rerun
         * parseData; item changes do not.
         */
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            ModuleMergeRecyclerAdapter.this.notifyItemRangeChanged(offset() + positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            // With a 3-item child first, an insert of 1 at the second child's position 2 is sent
            // as merged position 5.
            parseData();
            ModuleMergeRecyclerAdapter.this.notifyItemRangeInserted(offset() + positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            // The table is rebuilt before the removal is forwarded, as for inserts.
            parseData();
            ModuleMergeRecyclerAdapter.this.notifyItemRangeRemoved(offset() + positionStart, itemCount);
        }
    }
}
