/*
 * Four fixed string identifiers, grouped as constants in one interface for shared use.
 */
package com.sankuai.wme.wmproduct;

public interface DjTrackIds {

    String ID_FIRST = "dj-f279f0c0466fd0c8";
    String ID_SECOND = "dj-cd883e837dfd682c";
    String ID_THIRD = "dj-9e3844f8381bf239";
    String ID_FOURTH = "dj-47ed0e46d1ffc043";
}
