package com.meituan.msc.dev.devtools.json;

/** Object/JSON mapping through @JsonProperty fields; see JsonSerializer2. */
public class ObjectMapper extends JsonSerializer2 {
}
