/*
 * Describes one frame border through settable state with no checks: borderType picks either the
 * single image inherited from WBImageRes or the eight piece paths, and backgroundType picks among
 * the asset name, the gradient and a plain colour. getGradientDrawable is the only method that
 * computes anything. It builds a new drawable from the stored colours, the default colour and the
 * orientation on each call. Nothing here keeps the piece paths or background fields in line with
 * the chosen types; each stays null or zero until it is set.
 */
package com.miribex.frame.resource;

import android.graphics.drawable.GradientDrawable;

import org.aurona.lib.resource.WBImageRes;

import java.util.List;

/**
 * A border: one stretched image (IMAGE, the image of this WBImageRes) or eight edge and corner
 * asset pieces (NINE), plus the background it brings (solid colour, gradient or asset image).
 */
public class FrameBorderRes extends WBImageRes {
    /**
     * Null until setBorderType is called; the class never sets it itself.
     */
    private BorderType borderType;
    private BackgroundType backgroundType;
    private String bgAssetPath;
    /**
     * Zero until set; it is the only colour used when fewer than two gradient colours are stored.
     */
    private int defaultColor;
    /**
     * Kept by reference, not copied, so later changes to the caller's list show up in the next
     * getGradientDrawable call.
     */
    private List<Integer> gradientColors;
    /**
     * Starts as LEFT_RIGHT, and setOrientation skips null, so the gradient constructor always gets
     * a non-null orientation.
     */
    private GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
    /**
     * The four edge pieces and the four corner pieces below are read only for a NINE border.
     */
    private String leftUri;
    private String rightUri;
    private String topUri;
    private String bottomUri;
    private String leftTopCornerUri;
    private String leftBottomCornerUri;
    private String rightTopCornerUri;
    private String rightBottomCornerUri;

    public FrameBorderRes() {
    }

    public BackgroundType getBackgroundType() {
        return backgroundType;
    }

    public void setBackgroundType(BackgroundType type) {
        backgroundType = type;
    }

    public void setBgAssetPath(String assetPath) {
        bgAssetPath = assetPath;
    }

    /** The background image's name as stored by the manager (looked up in ImageManager). */
    public String getBgImageResName() {
        return bgAssetPath;
    }

    public void setDefaultColor(int color) {
        defaultColor = color;
    }

    public void setGradientColorArray(List<Integer> colors) {
        gradientColors = colors;
    }

    public void setOrientation(GradientDrawable.Orientation orientation) {
        if (orientation != null)
            this.orientation = orientation;
    }

    /** A new gradient of the stored colours, or (fewer than two) a solid one of the default colour. */
    public GradientDrawable getGradientDrawable() {
        if (gradientColors == null || gradientColors.size() < 2) {
            GradientDrawable solid = new GradientDrawable();
            solid.setColor(defaultColor);
            return solid;
        }
        // Unboxes the list into the int array that the GradientDrawable constructor takes; for
        // example, two stored colours give a two-stop left-to-right gradient.
        int[] colors = new int[gradientColors.size()];
        for (int i = 0; i < colors.length; i++)
            colors[i] = gradientColors.get(i);
        GradientDrawable gd = new GradientDrawable(orientation, colors);
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return gd;
    }

    public BorderType getBorderType() {
        return borderType;
    }

    public void setBorderType(BorderType type) {
        borderType = type;
    }

    public String getLeftUri() {
        return leftUri;
    }

    public void setLeftUri(String path) {
        leftUri = path;
    }

    public String getRightUri() {
        return rightUri;
    }

    public void setRightUri(String path) {
        rightUri = path;
    }

    public String getTopUri() {
        return topUri;
    }

    public void setTopUri(String path) {
        topUri = path;
    }

    public String getBottomUri() {
        return bottomUri;
    }

    public void setBottomUri(String path) {
        bottomUri = path;
    }

    public String getLeftTopCornerUri() {
        return leftTopCornerUri;
    }

    public void setLeftTopCornerUri(String path) {
        leftTopCornerUri = path;
    }

    public String getLeftBottomCornerUri() {
        return leftBottomCornerUri;
    }

    public void setLeftBottomCornerUri(String path) {
        leftBottomCornerUri = path;
    }

    public String getRightTopCornerUri() {
        return rightTopCornerUri;
    }

    public void setRightTopCornerUri(String path) {
        rightTopCornerUri = path;
    }

    public String getRightBottomCornerUri() {
        return rightBottomCornerUri;
    }

    public void setRightBottomCornerUri(String path) {
        rightBottomCornerUri = path;
    }

    public static enum BackgroundType { BGIMAGE, GRADIENT, NORMAL }

    public static enum BorderType { IMAGE, NINE }
}
