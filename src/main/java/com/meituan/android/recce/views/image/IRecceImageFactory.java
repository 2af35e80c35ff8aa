/*
 * A factory contract that creates an image view of subtype T from a RecceContext2.
 */
package com.meituan.android.recce.views.image;

import com.meituan.android.recce.context.RecceContext2;

public interface IRecceImageFactory<T extends RecceRoundImageView> {
  T createRecceImageInstance(RecceContext2 context);
}
