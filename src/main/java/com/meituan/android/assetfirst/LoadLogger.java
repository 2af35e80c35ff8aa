package com.meituan.android.assetfirst;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * The delegate AssetFirst hands asset reads to: opens an asset file and lists an asset folder.
 */
public interface LoadLogger {

    InputStream open(Context context, String fileName) throws IOException;

    String[] list(Context context, String path) throws IOException;
}
