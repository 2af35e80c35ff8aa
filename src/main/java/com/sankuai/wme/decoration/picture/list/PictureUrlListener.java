/*
 * Callback receiving a changed picture URL together with an int type.
 */
package com.sankuai.wme.decoration.picture.list;

public interface PictureUrlListener
{
    void pictureUrlChanged(String url,int type);
}
