package com.dianping.model;

/**
 * Base of the API data models: each writes itself as a JSON object into a buffer (used by
 * BabelUtils when serializing nested models).
 */
public abstract class BasicModel {

    public abstract void appendJson(StringBuilder buffer);
}
