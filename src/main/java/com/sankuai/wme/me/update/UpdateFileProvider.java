/*
 * Subclasses the support FileProvider unchanged, adding only a Paladin.record call on load.
 */
package com.sankuai.wme.me.update;

import android.support.v4.content.FileProvider;

import com.meituan.android.paladin.Paladin;

public class UpdateFileProvider extends FileProvider {
    static {
        Paladin.record(4545324993798854514L);
    }
}
