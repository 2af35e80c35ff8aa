/*
 * Declares what a template filter offers its callers: binding input textures and reading the
 * texture of its framebuffer, which the existing comment marks OpenGL-only, and setting shader
 * uniforms by name. Uniform setters cover ints, floats, a name-to-float map, float arrays, and 2-,
 * 3- and 4-component vectors and matrices.
 */
package com.dianping.video.template.filter;

import java.util.List;
import java.util.Map;

public interface ITemplateFilter {
    /** OpenGL 专属方法 */
    void setTextureIds(Integer... textureIds);

    void setTextureIds(List<Integer> textureIds);

    void setTextureId(int textureId);

    int getFBOTextureId();

    /** OpenGL 专属方法 --end */

    void setUniform1i(String uniform, int intValue);

    void setUniform1f(String uniform, float floatValue);

    void setUniform1fs(Map<String,Float> uniform);

    void setUniformFloatArray(String uniform, float[] floatArray);

    void setUniform2fv(String uniform, float[] floatArray);

    void setUniform2fm(String uniform, float[] floatMatrix);

    void setUniform3fv(String uniform, float[] floatArray);

    void setUniform3fm(String uniform, float[] floatMatrix);

    void setUniform4fv(String uniform, float[] floatArray);

    void setUniform4fm(String uniform, float[] floatMatrix);

}
