/*
 * Subclasses the support library FileProvider without adding behaviour of its own.
 */
package com.sankuai.xm.ui;

import android.support.v4.content.FileProvider;

public class DxFileProvider extends FileProvider {
}
