/*
 * Describes a directory row of a bundle list: its full path, its last path segment and the layout
 * used to draw the row.
 */
package com.sankuai.waimai.mach.assistant.bundle;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.io.File;

public final class BundleDirItem implements BundleItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String path;
    public String fileName;

    static {
        Paladin.record(-3359482719828148077L);
    }

    public BundleDirItem(String path){
        this.path = path;
        // With no separator, lastIndexOf gives -1, so fileName is the whole path; a path ending in
        // a separator gives an empty name.
        this.fileName = path.substring(path.lastIndexOf(File.separatorChar) + 1);
    }

    @Override
    public int getLayoutId(){
        return Paladin.trace(R.layout.mach_assistant_bundle_manager_item_dir);
    }
}
