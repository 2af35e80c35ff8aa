package com.dianping.titans.service;

import static org.junit.Assert.assertEquals;

import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ConfigSerializerTest {
    static class Config {
        String name;
        int version;
    }

    /** A stored value reads back as the serializer's type, a generic list with its element type. */
    @Test
    public void storedValuesReadBackAsTheirType() {
        ConfigSerializer<Config> serializer = new ConfigSerializer<Config>(new TypeToken<Config>() {});
        Config config = serializer.deserializeFromString("{\"name\":\"a\",\"version\":2}");
        assertEquals("a", config.name);
        assertEquals(2, config.version);

        ConfigSerializer<List<Config>> listSerializer = new ConfigSerializer<List<Config>>(new TypeToken<List<Config>>() {});
        List<Config> list = listSerializer.deserializeFromString(listSerializer.serializeAsString(Collections.singletonList(config)));
        assertEquals("a", list.get(0).name);
    }
}
