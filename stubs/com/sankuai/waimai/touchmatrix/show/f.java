// Stand-in for the touch matrix (marketing touch-point) SDK's message callback (outside SDK piece absent from the tree; not the original).
package com.sankuai.waimai.touchmatrix.show;

import com.sankuai.waimai.touchmatrix.data.TMatrixMessage;

/**
 * Told what became of a message: a(message, sceneCode) with a scene code, a(message) without one,
 * b(message) on the other outcome.
 */
public interface f {
    void a(TMatrixMessage message, int sceneCode);

    void a(TMatrixMessage message);

    void b(TMatrixMessage message);
}
