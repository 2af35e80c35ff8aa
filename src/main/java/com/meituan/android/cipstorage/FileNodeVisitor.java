/*
 * Builds a FileNode tree from a file traversal, using slot 0 of the shared holder array as a
 * cursor. Each visitFile creates a node under the cursor and moves down to it. Each
 * visitFileDetail stores the size and moves back up to the parent. The code needs every visitFile
 * to be closed by a later visitFileDetail in nested order, with the root visited first.
 */
package com.meituan.android.cipstorage;

import com.meituan.android.cipstorage.FileStructureReporter.FileNode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.ArrayList;

public final class FileNodeVisitor extends FileDeleter.FileVisitor2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FileNode owner;
    /**
     * One-element array shared with the caller. Slot 0 is the node being filled; it is null before
     * the root is visited and again after the root is closed.
     */
    public final FileNode[] holder;
    public final int depth;

    public FileNodeVisitor(FileNode owner, FileNode[] holder, int depth) {
        this.owner = owner;
        this.holder = holder;
        this.depth = depth;
    }

    @Override
    public final void visitFile(File file) {
        if (PatchProxy.isSupport(new Object[]{file}, this, changeQuickRedirect, false, "196e3b1883d7c9e2c99176d2147655c7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{file}, this, changeQuickRedirect, false, "196e3b1883d7c9e2c99176d2147655c7");
            return;
        }
        // the first visited file is the root node itself; later ones become children of the current node
        FileNode current;
        if (holder[0] == null) {
            current = owner;
        } else {
            FileNode parent = holder[0];
            String name = file.getName();
            // These steps match FileNode.addChild and use the same patch dispatch key, so a patch
            // to addChild covers this path too.
            if (PatchProxy.isSupport(new Object[]{name}, parent, FileNode.changeQuickRedirect, false, "84c95b12830fabb0e20275b6d965febb", 4611686018427387904L)) {
                current = (FileNode) PatchProxy.accessDispatch(new Object[]{name}, parent, FileNode.changeQuickRedirect, false, "84c95b12830fabb0e20275b6d965febb");
            } else {
                current = FileNode.create(name);
                current.parent = parent;
                if (parent.children == null) {
                    parent.children = new ArrayList<>();
                }
                parent.children.add(current);
            }
        }
        holder[0] = current;
    }

    @Override
    public final void visitFileDetail(File file, final long directorySize, int level, String md5) {
        if (PatchProxy.isSupport(new Object[]{file, new Long(directorySize), new Integer(level), md5}, this, changeQuickRedirect, false, "e8ac5f8b22928bed6f567fe2a2e8bbec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{file, new Long(directorySize), new Integer(level), md5}, this, changeQuickRedirect, false, "e8ac5f8b22928bed6f567fe2a2e8bbec");
            return;
        }
        // 达到上报深度时不再列出子文件
        if (level == depth) {
            // Example: with a depth of 1, a node closed at level 1 keeps its size but loses every
            // child added under it, so its JSON has no files key.
            FileNode child = holder[0];
            child.children = null;
        }
        holder[0].size = directorySize;
        // Closing the root sets the cursor to null, because the root's parent is null.
        holder[0] = holder[0].parent;
    }
}
