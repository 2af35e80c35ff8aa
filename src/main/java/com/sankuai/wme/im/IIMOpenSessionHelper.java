/*
 * Adapter contract that opens an IM session by user uid and codes.
 */
package com.sankuai.wme.im;

import android.content.Context;

import com.sankuai.wme.adapter.Adapter;

public interface IIMOpenSessionHelper extends Adapter {
    void openSession(Context context, long uid, long code, long siteBizCode);
}
