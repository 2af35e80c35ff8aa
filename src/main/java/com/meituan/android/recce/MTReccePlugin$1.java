/*
 * Provides the bench code with the file path from BenchmarkFileUtils, and deletes any file that is
 * handed back through onFile.
 */
package com.meituan.android.recce;

import com.meituan.android.recce.bench.BenchFileListener;
import com.meituan.android.recce.utils.BenchmarkFileUtils;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;

public final class MTReccePlugin$1 implements BenchFileListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MTReccePlugin plugin;

    private MTReccePlugin$1(MTReccePlugin plugin) {
        this.plugin = plugin;
    }

    @Override // com.meituan.android.recce.bench.BenchFileListener
    public final File getFile() {
        // The path comes entirely from BenchmarkFileUtils. The stored plugin reference plays no
        // part.
        return BenchmarkFileUtils.getBenchmarkFile();
    }

    @Override // com.meituan.android.recce.bench.BenchFileListener
    public final void onFile(File file) {
        // The file passed in is the one deleted, whether or not getFile returned it.
        BenchmarkFileUtils.deleteFile(file);
    }
}
