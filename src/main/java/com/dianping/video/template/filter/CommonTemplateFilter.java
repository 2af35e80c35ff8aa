package com.dianping.video.template.filter;

/**
 * A template filter built from a material's vertex and fragment shader; its uniforms are set by
 * name (see TemplateRenderUtils).
 */
public class CommonTemplateFilter extends BaseTemplateFilter {

    public CommonTemplateFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }
}
