/*
 * Contract for reading and replacing the AbsShape held by an implementer.
 */
package com.sankuai.xm.chatkit.widget.shape;

public interface ShapeLayout {
    AbsShape getShape();

    void setShape(AbsShape shape);
}
