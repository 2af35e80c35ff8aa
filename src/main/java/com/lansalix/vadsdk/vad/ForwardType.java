package com.lansalix.vadsdk.vad;

/**
 * 推理后端类型。
 */
public enum ForwardType {

    /**
     * CPU类型。
     */
    FORWARD_CPU(0),
    /**
     * OpenCL类型。
     */
    FORWARD_OPENCL(3),
    /**
     * 自动选择类型。
     */
    FORWARD_AUTO(4),
    /**
     * OpenGL类型。
     */
    FORWARD_OPENGL(6),
    /**
     * Vulkan类型。
     */
    FORWARD_VULKAN(7);


    /**
     * ForwardType构造器。
     * @param type 类型。
     */
    ForwardType(int type) {
        // type is the numeric backend code, not the ordinal. FORWARD_OPENCL has ordinal 1 but type
        // 3.
        this.type = type;
    }

    /**
     * 类型。
     */
    public int type;
}
