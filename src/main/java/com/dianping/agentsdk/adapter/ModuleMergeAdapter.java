/*
 * Builds a table that maps each position of the merged list to a global module index and a global
 * section index. parseData walks the child adapters in order and numbers each child's local
 * modules and sections after those of the children before it. It runs again whenever the merged
 * data is changed or invalidated. The two lookups only read that table.
 */
package com.dianping.agentsdk.adapter;

import android.widget.ListAdapter;

import com.dianping.agentsdk.adapter.decorator.ModuleAdapter;
import com.dianping.agentsdk.adapter.decorator.SectionAdapter;

import java.util.ArrayList;
import java.util.HashSet;

public class ModuleMergeAdapter extends MergeAdapter implements ModuleAdapter {
    public ArrayList<ModuleData> parsedDatas = new ArrayList<ModuleData>();
    public int totalModules = 0;
    public int totalSections = 0;

    @Override
    public int getModuleIndex(int position) {
        // Positions past the table's end give module 0.
        if (parsedDatas.size() > position)
            return parsedDatas.get(position).moduleIndex;
        return 0;
    }

    @Override
    public int getSectionIndex(int position) {
        if (parsedDatas.size() > position)
            return parsedDatas.get(position).sectionIndex;
        return 0;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        parseData();
    }

    @Override
    public void notifyDataSetInvalidated() {
        super.notifyDataSetInvalidated();
        parseData();
    }

    public void parseData() {
        parsedDatas.clear();
        totalModules = 0;
        totalSections = 0;
        final HashSet<Integer> moduleIndexes = new HashSet<Integer>();
        final HashSet<Integer> sectionIndexes = new HashSet<Integer>();
        // Module index of the last item placed, carried across children. An attaching child's
        // first module joins it, or gets -1 when nothing comes before.
        int ignoreModuleIndex = -1;
        for (ListAdapter adapter : pieces) {
            if (adapter == null)
                continue;
            moduleIndexes.clear();
            sectionIndexes.clear();
            // Only a non-empty ModuleAdapter that asks to attach joins the previous module.
            boolean isChildAdapeterAutoTurnPage = adapter != null && !adapter.isEmpty() && adapter instanceof ModuleAdapter && ((ModuleAdapter)adapter).attachToPrevious();
            int data = 0;
            for (int i = 0; i < adapter.getCount(); i++) {
                ModuleData moduleData = new ModuleData();
                if (adapter instanceof SectionAdapter) {
                    moduleData.sectionIndex = totalSections + ((SectionAdapter) adapter).getSectionIndex(i);
                    sectionIndexes.add(((SectionAdapter) adapter).getSectionIndex(i));
                } else {
                    // A child without sections gives each item its own section.
                    moduleData.sectionIndex = totalSections + i;
                    sectionIndexes.add(moduleData.sectionIndex);
                }
                if (adapter instanceof ModuleAdapter) {
                    int moduleIndex = ((ModuleAdapter) adapter).getModuleIndex(i);
                    if (isChildAdapeterAutoTurnPage) {
                        // items of the adapter's first module join the previous item's module
                        if (i == 0) {
                            moduleData.moduleIndex = ignoreModuleIndex;
                            data = moduleIndex;
                        } else {
                            // Example: with totalModules 3, the previous item in module 2 and
                            // local modules 0, 0, 1, 2, the items get 2, 2, 3 and 4. totalModules
                            // then becomes 5, since only local modules 1 and 2 are counted.
                            if (moduleIndex == data) {
                                moduleData.moduleIndex = ignoreModuleIndex;
                            } else {
                                // The attached local module takes no global index, so later ones shift down.
                                moduleData.moduleIndex = totalModules + moduleIndex - (moduleIndex > data ? 1 : 0);
                                moduleIndexes.add(moduleIndex);
                            }
                        }
                    } else {
                        moduleData.moduleIndex = totalModules + moduleIndex;
                        moduleIndexes.add(moduleIndex);
                    }
                } else {
                    // A child without modules forms one module of its own.
                    moduleData.moduleIndex = totalModules;
                    moduleIndexes.add(moduleData.moduleIndex);
                }
                parsedDatas.add(moduleData);
                ignoreModuleIndex = moduleData.moduleIndex;
            }
            // The attached module is not counted, since it took no new global index.
            totalModules += moduleIndexes.size();
            totalSections += sectionIndexes.size();
        }
    }

    @Override
    public boolean attachToPrevious() {
        // This merged adapter never asks to attach to a module before it.
        return false;
    }

    protected class ModuleData {
        public int moduleIndex;
        public int sectionIndex;
    }
}
