/*
 * Describes a container with one Gravity setting and a list of child view handles.
 */
package uniffi.mtb_container_recce_core;

import java.util.List;

/**
 * 相对布局容器
 */
public interface StackView {
    
    void setGravity(Gravity gravity);

    void addChild(ObjectHandle viewPointer);

    List<ObjectHandle> getChildren();

    Gravity getGravity();
    
}
