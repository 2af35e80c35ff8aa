/*
 * Describes a file row of a bundle list: its full path, its last path segment and the layout used
 * to draw the row.
 */
package com.sankuai.waimai.mach.assistant.bundle;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.io.File;

public final class BundleFileItem implements BundleItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String path;
    public String fileName;

    static {
        Paladin.record(-3364042325247811926L);
    }

    public BundleFileItem(String path){
        this.path = path;
        // With no separator, lastIndexOf gives -1 and fileName becomes the whole path; a trailing
        // separator leaves fileName empty.
        this.fileName = path.substring(path.lastIndexOf(File.separatorChar) + 1);
    }

    @Override
    public int getLayoutId(){
        return Paladin.trace(R.layout.mach_assistant_bundle_manager_item_file);
    }
}
