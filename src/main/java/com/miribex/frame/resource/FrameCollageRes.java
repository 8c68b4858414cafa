/*
 * Template resource that adds a list of position rectangles, a list of shape items and an integer
 * pager value. Each accessor stores or returns the reference as is, with no copying or checks.
 */
package com.miribex.frame.resource;

import android.graphics.Rect;

import java.util.List;

import org.aurona.lib.collagelib.resource.LibTemplateRes;

public class FrameCollageRes extends LibTemplateRes {

    /**
     * Null until setPosRect is called, even though the accessors are named in the singular.
     */
    private List<Rect> posRects;
    private List<FrameCollageItemRes> shapes;
    private int pager;

    public List<Rect> getPosRect() {
        return posRects;
    }

    public void setPosRect(List<Rect> posRect) {
        this.posRects = posRect;
    }

    public List<FrameCollageItemRes> getShapes() {
        return shapes;
    }

    public void setShapes(List<FrameCollageItemRes> shapes) {
        this.shapes = shapes;
    }


    public int getPager()
    {
        return pager;
    }

    public void setPager(int pager)
    {
        this.pager = pager;
    }

}
