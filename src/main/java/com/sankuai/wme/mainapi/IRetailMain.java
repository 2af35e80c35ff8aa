/*
 * Adapter contract for a retail main view that is bound into a container under a lifecycle owner
 * and receives forwarded activity results.
 */
package com.sankuai.wme.mainapi;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.view.ViewGroup;

import com.sankuai.wme.adapter.Adapter;

public interface IRetailMain extends Adapter {

    void bindView(LifecycleOwner lifecycleOwner, ViewGroup container);

    void onActivityResult(int requestCode, int resultCode, Intent data);

}
