/*
 * Builds a fixed, ordered catalogue of picture-frame border resources from app assets and colour
 * resources, and serves them by position through the WBManager interface. Construction fills one
 * shared list through initResources, which reads the current borderType to pick one of two sets:
 * image borders with solid, gradient or null-path entries, or NINE borders assembled from eight
 * edge and corner images. The private builder overloads each create a FrameBorderRes, point its
 * icon and images at asset files, and set border type, background type, colours and gradient
 * orientation. The context and borderType must be set before initResources runs, because it reads
 * both.
 */
package com.miribex.frame.manager;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.miribex.frame.resource.FrameBorderRes;

import java.util.ArrayList;
import java.util.List;

import org.aurona.lib.resource.WBRes;
import org.aurona.lib.resource.manager.WBManager;
import org.aurona.lib.text.R;

/**
 * Lookup works by position only: callers use getCount and getRes(int) to walk the list in the
 * order initResources appended it.
 */
public class FrameBorderManager implements WBManager {


    public static enum CollageType {
        BASIC,
        FRAME
    }

    /**
     * Holds every built border in insertion order. initResources only appends and never clears, so
     * each call adds a full set after whatever is already there.
     */
    private List<FrameBorderRes> mFrameBorderResList = new ArrayList<FrameBorderRes>();

    /**
     * Read by initResources for colour lookups and handed to every FrameBorderRes through
     * setContext, so it has to be assigned before the first initResources call.
     */
    private Context mContext;

    /**
     * Chooses which set initResources builds. The IMAGE initializer matters to the one-argument
     * constructor, whose first initResources call relies on it.
     */
    private FrameBorderRes.BorderType borderType = FrameBorderRes.BorderType.IMAGE;

    /**
     * Runs initResources twice into the same list: first with the initial IMAGE type, which adds
     * 19 entries from "ori" to "img_border_bd_30", then with NINE, which appends border11 to
     * border21. That gives getCount() == 30: position 0 is "ori" and position 19 is border11. The
     * field is left at NINE afterwards.
     */
    public FrameBorderManager(Context context) {
        this.mContext = context;
        initResources();
        // Switching the type between the two calls is what makes the second pass append the NINE
        // set instead of the image set again.
        borderType = FrameBorderRes.BorderType.NINE;
        initResources();
    }

    /**
     * Builds a single set. IMAGE gives the 19 image entries, and any other value falls to the else
     * branch and gives the 11 NINE entries, border11 first at position 0.
     */
    public FrameBorderManager(Context context, FrameBorderRes.BorderType borderType) {
        this.mContext = context;
        // Must be assigned before initResources, which branches on it immediately.
        this.borderType = borderType;
        initResources();
    }

    @Override
    public int getCount() {
        return mFrameBorderResList.size();
    }

    @Override
    public WBRes getRes(int pos) {
        return mFrameBorderResList.get(pos);
    }

    @Override
    public WBRes getRes(String name) {
        return null;
    }

    @Override
    public boolean isRes(String name) {
        return false;
    }

    /**
     * Appends one set per call, chosen by borderType. Colours are resolved from the context's
     * resources when the set is built, and each int is stored into its entry, so reusing b1 and b2
     * across entries has no effect on earlier entries.
     */
    private void initResources() {
        if(borderType == FrameBorderRes.BorderType.IMAGE){

            // The first image-set entry takes its colour from the library's colour resources. It
            // goes through the eleven-argument NINE builder with all eight edge and corner paths
            // null, so its border type is NINE even though it is added in the IMAGE branch.
            int bgOri = mContext.getResources().getColor(R.color.bg_brown1);
            FrameBorderRes res = withAssetNinePatchBorderRes("ori",
                    "border/border00/icon.png",null,
                    null, null, null,
                    null, null,
                    null,null,bgOri);
            mFrameBorderResList.add(res);

            // Passing two ints selects the gradient overload. With equal start and end, as here,
            // the gradient is a single flat colour, and the name falls through to LEFT_RIGHT
            // orientation.
            int colorb17 = mContext.getResources().getColor(com.redniz.snapcamphoto.R.color.border_17);
            res = withAssetGradientImageBorderRes(
                    "img_border_bd_17", "border/scale/17/icon.png","border/scale/17/b.png",
                    colorb17,colorb17);
            mFrameBorderResList.add(res);

            // A single int selects the NORMAL overload, which stores the colour as a default
            // colour instead of a gradient list.
            int b1 = mContext.getResources().getColor(com.redniz.snapcamphoto.R.color.border_14);
            res = withAssetGradientImageBorderRes(
                    "img_border_bd_32", "border/scale/32/icon.png","border/scale/32/b.png",
                    b1);
            mFrameBorderResList.add(res);

            // Start and end colours form the gradient pair. "img_border_bg_36" is in the diagonal
            // group, so the builder gives it TL_BR.
            b1 = mContext.getResources().getColor(com.redniz.snapcamphoto.R.color.border_36_start);
            int b2 = mContext.getResources().getColor(com.redniz.snapcamphoto.R.color.border_36_end);
            res = withAssetGradientImageBorderRes(
                    "img_border_bg_36", "border/scale/36/icon.png","border/scale/36/b.png",
                    b1,b2);
            mFrameBorderResList.add(res);

            b1 = mContext.getResources().getColor(com.redniz.snapcamphoto.R.color.border_14);
            res = withAssetGradientImageBorderRes(
                    "img_border_bd_14", "border/scale/14/icon.png","border/scale/14/b.png",
                    b1,b1);
            mFrameBorderResList.add(res);

            b1 = mContext.getResources().getColor(com.redniz.snapcamphoto.R.color.border_37_start);
            b2 = mContext.getResources().getColor(com.redniz.snapcamphoto.R.color.border_37_end);
            res = withAssetGradientImageBorderRes(
                    "img_border_bg_37", "border/scale/37/icon.png","border/scale/37/b.png",
                    b1,b2);
            mFrameBorderResList.add(res);

            // "img_border_bd_24" is the only name the gradient builder maps to TOP_BOTTOM, so this
            // pair is painted top to bottom.
            b1 = mContext.getResources().getColor(com.redniz.snapcamphoto.R.color.border_24_start);
            b2 = mContext.getResources().getColor(com.redniz.snapcamphoto.R.color.border_24_end);
            res = withAssetGradientImageBorderRes(
                    "img_border_bd_24", "border/scale/24/icon.png","border/scale/24/b.png",
                    b1,b2);
            mFrameBorderResList.add(res);

            b1 = mContext.getResources().getColor(com.redniz.snapcamphoto.R.color.border_40_start);
            b2 = mContext.getResources().getColor(com.redniz.snapcamphoto.R.color.border_40_end);
            res = withAssetGradientImageBorderRes(
                    "img_border_bg_40", "border/scale/40/icon.png","border/scale/40/b.png",
                    b1,b2);
            mFrameBorderResList.add(res);

            b1 = mContext.getResources().getColor(com.redniz.snapcamphoto.R.color.border_38_start);
            b2 = mContext.getResources().getColor(com.redniz.snapcamphoto.R.color.border_38_end);
            res = withAssetGradientImageBorderRes(
                    "img_border_bg_38", "border/scale/38/icon.png","border/scale/38/b.png",
                    b1,b2);
            mFrameBorderResList.add(res);

            b1 = mContext.getResources().getColor(com.redniz.snapcamphoto.R.color.border_35_start);
            b2 = mContext.getResources().getColor(com.redniz.snapcamphoto.R.color.border_35_end);
            res = withAssetGradientImageBorderRes(
                    "img_border_bg_35", "border/scale/35/icon.png","border/scale/35/b.png",
                    b1,b2);
            mFrameBorderResList.add(res);

            b1 = mContext.getResources().getColor(com.redniz.snapcamphoto.R.color.border_41);
            res = withAssetGradientImageBorderRes(
                    "img_border_bg_41", "border/scale/41/icon.png","border/scale/41/b.png",
                    b1);
            mFrameBorderResList.add(res);

            b1 = mContext.getResources().getColor(com.redniz.snapcamphoto.R.color.border_39_start);
            b2 = mContext.getResources().getColor(com.redniz.snapcamphoto.R.color.border_39_end);
            res = withAssetGradientImageBorderRes(
                    "img_border_bg_39", "border/scale/39/icon.png","border/scale/39/b.png",
                    b1,b2);
            mFrameBorderResList.add(res);

            // "img_border_bg_42" is the only name mapped to BL_TR, giving the diagonal that runs
            // opposite to the bg_34 to bg_40 group.
            b1 = mContext.getResources().getColor(com.redniz.snapcamphoto.R.color.border_42_start);
            b2 = mContext.getResources().getColor(com.redniz.snapcamphoto.R.color.border_42_end);
            res = withAssetGradientImageBorderRes(
                    "img_border_bg_42", "border/scale/42/icon.png","border/scale/42/b.png",
                    b1,b2);
            mFrameBorderResList.add(res);

            // Like bd_32 and bd_30, this entry reuses border_14 as a solid NORMAL colour, while
            // bd_14 uses the same colour as a flat two-stop gradient.
            b1 = mContext.getResources().getColor(com.redniz.snapcamphoto.R.color.border_14);
            res = withAssetGradientImageBorderRes(
                    "img_border_bg_43", "border/scale/43/icon.png","border/scale/43/b.png",
                    b1);
            mFrameBorderResList.add(res);

            b1 = mContext.getResources().getColor(com.redniz.snapcamphoto.R.color.border_34_start);
            b2 = mContext.getResources().getColor(com.redniz.snapcamphoto.R.color.border_34_end);
            res = withAssetGradientImageBorderRes(
                    "img_border_bg_34", "border/scale/34/icon.png","border/scale/34/b.png",
                    b1,b2);
            mFrameBorderResList.add(res);

            b1 = mContext.getResources().getColor(com.redniz.snapcamphoto.R.color.border_bg_1);
            res = withAssetGradientImageBorderRes(
                    "img_border_bd_01", "border/scale/1/icon.png","border/scale/1/b.png",
                    b1);
            mFrameBorderResList.add(res);

            b1 = mContext.getResources().getColor(com.redniz.snapcamphoto.R.color.border_13);
            res = withAssetGradientImageBorderRes(
                    "img_border_bd_13", "border/scale/13/icon.png","border/scale/13/b.png",
                    b1,b1);
            mFrameBorderResList.add(res);

            b1 = mContext.getResources().getColor(com.redniz.snapcamphoto.R.color.border_28);
            res = withAssetGradientImageBorderRes(
                    "img_border_bd_28", "border/scale/28/icon.png","border/scale/28/b.png",
                    b1);
            mFrameBorderResList.add(res);

            b1 = mContext.getResources().getColor(com.redniz.snapcamphoto.R.color.border_14);
            res = withAssetGradientImageBorderRes(
                    "img_border_bd_30", "border/scale/30/icon.png","border/scale/30/b.png",
                    b1);
            mFrameBorderResList.add(res);

        }else {

            // The NINE set starts at 11, and index is raised by one before each later entry. That
            // gives 11 entries, border11 through border21; adding a block continues the numbering.
            int index = 11;
            // String.valueOf(11) gives "11", so name is "border11", and the paths below resolve to
            // values such as "border/border11/icon.png" and "border/border11/l-t.png".
            String name = "border"+String.valueOf(index);
            // Goes through the ten-argument builder, so NINE-set entries carry no default colour,
            // gradient list or background type.
            FrameBorderRes res = withAssetNinePatchBorderRes(name,
                    "border/"+name+"/icon.png","border/"+name+"/l.png",
                    "border/"+name+"/r.png", "border/"+name+"/t.png", "border/"+name+"/b.png",
                    "border/"+name+"/l-t.png", "border/"+name+"/l-b.png",
                    "border/"+name+"/r-t.png","border/"+name+"/r-b.png");
            mFrameBorderResList.add(res);

            index = index + 1;
            name = "border"+String.valueOf(index);
            res = withAssetNinePatchBorderRes(name,
                    "border/"+name+"/icon.png","border/"+name+"/l.png",
                    "border/"+name+"/r.png", "border/"+name+"/t.png", "border/"+name+"/b.png",
                    "border/"+name+"/l-t.png", "border/"+name+"/l-b.png",
                    "border/"+name+"/r-t.png","border/"+name+"/r-b.png");
            mFrameBorderResList.add(res);

            index = index + 1;
            name = "border"+String.valueOf(index);
            res = withAssetNinePatchBorderRes(name,
                    "border/"+name+"/icon.png","border/"+name+"/l.png",
                    "border/"+name+"/r.png", "border/"+name+"/t.png", "border/"+name+"/b.png",
                    "border/"+name+"/l-t.png", "border/"+name+"/l-b.png",
                    "border/"+name+"/r-t.png","border/"+name+"/r-b.png");
            mFrameBorderResList.add(res);

            index = index + 1;
            name = "border"+String.valueOf(index);
            res = withAssetNinePatchBorderRes(name,
                    "border/"+name+"/icon.png","border/"+name+"/l.png",
                    "border/"+name+"/r.png", "border/"+name+"/t.png", "border/"+name+"/b.png",
                    "border/"+name+"/l-t.png", "border/"+name+"/l-b.png",
                    "border/"+name+"/r-t.png","border/"+name+"/r-b.png");
            mFrameBorderResList.add(res);

            index = index + 1;
            name = "border"+String.valueOf(index);
            res = withAssetNinePatchBorderRes(name,
                    "border/"+name+"/icon.png","border/"+name+"/l.png",
                    "border/"+name+"/r.png", "border/"+name+"/t.png", "border/"+name+"/b.png",
                    "border/"+name+"/l-t.png", "border/"+name+"/l-b.png",
                    "border/"+name+"/r-t.png","border/"+name+"/r-b.png");
            mFrameBorderResList.add(res);

            index = index + 1;
            name = "border"+String.valueOf(index);
            res = withAssetNinePatchBorderRes(name,
                    "border/"+name+"/icon.png","border/"+name+"/l.png",
                    "border/"+name+"/r.png", "border/"+name+"/t.png", "border/"+name+"/b.png",
                    "border/"+name+"/l-t.png", "border/"+name+"/l-b.png",
                    "border/"+name+"/r-t.png","border/"+name+"/r-b.png");
            mFrameBorderResList.add(res);

            index = index + 1;
            name = "border"+String.valueOf(index);
            res = withAssetNinePatchBorderRes(name,
                    "border/"+name+"/icon.png","border/"+name+"/l.png",
                    "border/"+name+"/r.png", "border/"+name+"/t.png", "border/"+name+"/b.png",
                    "border/"+name+"/l-t.png", "border/"+name+"/l-b.png",
                    "border/"+name+"/r-t.png","border/"+name+"/r-b.png");
            mFrameBorderResList.add(res);

            index = index + 1;
            name = "border"+String.valueOf(index);
            res = withAssetNinePatchBorderRes(name,
                    "border/"+name+"/icon.png","border/"+name+"/l.png",
                    "border/"+name+"/r.png", "border/"+name+"/t.png", "border/"+name+"/b.png",
                    "border/"+name+"/l-t.png", "border/"+name+"/l-b.png",
                    "border/"+name+"/r-t.png","border/"+name+"/r-b.png");
            mFrameBorderResList.add(res);

            index = index + 1;
            name = "border"+String.valueOf(index);
            res = withAssetNinePatchBorderRes(name,
                    "border/"+name+"/icon.png","border/"+name+"/l.png",
                    "border/"+name+"/r.png", "border/"+name+"/t.png", "border/"+name+"/b.png",
                    "border/"+name+"/l-t.png", "border/"+name+"/l-b.png",
                    "border/"+name+"/r-t.png","border/"+name+"/r-b.png");
            mFrameBorderResList.add(res);

            index = index + 1;
            name = "border"+String.valueOf(index);
            res = withAssetNinePatchBorderRes(name,
                    "border/"+name+"/icon.png","border/"+name+"/l.png",
                    "border/"+name+"/r.png", "border/"+name+"/t.png", "border/"+name+"/b.png",
                    "border/"+name+"/l-t.png", "border/"+name+"/l-b.png",
                    "border/"+name+"/r-t.png","border/"+name+"/r-b.png");
            mFrameBorderResList.add(res);

            index = index + 1;
            name = "border"+String.valueOf(index);
            // The last block uses index 21, so its assets are read from the "border/border21/"
            // folder.
            res = withAssetNinePatchBorderRes(name,
                    "border/"+name+"/icon.png","border/"+name+"/l.png",
                    "border/"+name+"/r.png", "border/"+name+"/t.png", "border/"+name+"/b.png",
                    "border/"+name+"/l-t.png", "border/"+name+"/l-b.png",
                    "border/"+name+"/r-t.png","border/"+name+"/r-b.png");
            mFrameBorderResList.add(res);

        }
    }

    /**
     * Stores the two colours as a list in start-then-end order and picks the gradient direction by
     * the resource name alone. Renaming an entry can therefore change how its gradient is drawn.
     */
    private FrameBorderRes withAssetGradientImageBorderRes(String name, String icon,
                                                   String image,
                                                   int cgradientstart,int cgradientend) {

        FrameBorderRes bd1 = new FrameBorderRes();
        bd1.setContext(mContext);
        bd1.setName(name);
        bd1.setIconType(WBRes.LocationType.ASSERT);
        bd1.setIconFileName(icon);

        bd1.setImageType(WBRes.LocationType.ASSERT);
        bd1.setImageFileName(image);
        bd1.setBorderType(FrameBorderRes.BorderType.IMAGE);
        bd1.setBackgroundType(FrameBorderRes.BackgroundType.GRADIENT);
        List<Integer> glist = new ArrayList<>();
        glist.add(cgradientstart);
        glist.add(cgradientend);
        bd1.setGradientColorArray(glist);
        // compareTo returning 0 means an exact, case-sensitive string match. For example,
        // "img_border_bg_37" matches the second test and gets TL_BR, while "img_border_BG_37"
        // would fall through to LEFT_RIGHT.
        if(name.compareTo("img_border_bd_24") == 0){
            bd1.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        }else if(name.compareTo("img_border_bg_33") == 0||
                name.compareTo("img_border_bg_34") == 0||
                name.compareTo("img_border_bg_35") == 0||
                name.compareTo("img_border_bg_36") == 0||
                name.compareTo("img_border_bg_37") == 0||
                name.compareTo("img_border_bg_38") == 0||
                name.compareTo("img_border_bg_39") == 0||
                name.compareTo("img_border_bg_40") == 0){
            bd1.setOrientation(GradientDrawable.Orientation.TL_BR);
        }else if(name.compareTo("img_border_bg_42") == 0){
            bd1.setOrientation(GradientDrawable.Orientation.BL_TR);
        }else{
            // Every other name lands here, such as "img_border_bd_17", "img_border_bd_14" and
            // "img_border_bd_13" among the entries built above.
            bd1.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        }
        return bd1;
    }



    /**
     * Sets only the icon, the image and the IMAGE border type. Background type, colours and
     * orientation keep whatever FrameBorderRes starts with.
     */
    private FrameBorderRes withAssetGradientImageBorderRes(String name, String icon,
                                                           String image) {

        FrameBorderRes bd1 = new FrameBorderRes();
        bd1.setContext(mContext);
        bd1.setName(name);
        bd1.setIconType(WBRes.LocationType.ASSERT);
        bd1.setIconFileName(icon);

        bd1.setImageType(WBRes.LocationType.ASSERT);
        bd1.setImageFileName(image);
        bd1.setBorderType(FrameBorderRes.BorderType.IMAGE);
        return bd1;
    }


    /**
     * Marks the background as BGIMAGE and records the asset path for the background picture
     * instead of any colour.
     */
    private FrameBorderRes withAssetGradientImageBorderRes(String name, String icon,
                                                           String image,
                                                           String bgAssetName) {

        FrameBorderRes bd1 = new FrameBorderRes();
        bd1.setContext(mContext);
        bd1.setName(name);
        bd1.setIconType(WBRes.LocationType.ASSERT);
        bd1.setIconFileName(icon);

        bd1.setImageType(WBRes.LocationType.ASSERT);
        bd1.setImageFileName(image);
        bd1.setBorderType(FrameBorderRes.BorderType.IMAGE);
        bd1.setBackgroundType(FrameBorderRes.BackgroundType.BGIMAGE);
        bd1.setBgAssetPath(bgAssetName);

        // Orientation is set by the same name rule as the other image builders: TOP_BOTTOM for
        // "img_border_bd_24" and LEFT_RIGHT for all others.
        if(name.compareTo("img_border_bd_24") == 0){
            bd1.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        }else {
            bd1.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        }

        return bd1;
    }


    /**
     * Used by the single-colour entries above (bd_32, bg_41, bg_43, bd_01, bd_28, bd_30). The
     * background is NORMAL, and the colour is kept as the default colour.
     */
    private FrameBorderRes withAssetGradientImageBorderRes(String name, String icon,
                                                   String image,
                                                   int defaultColor) {
        FrameBorderRes bd1 = new FrameBorderRes();
        bd1.setContext(mContext);
        bd1.setName(name);
        bd1.setIconType(WBRes.LocationType.ASSERT);
        bd1.setIconFileName(icon);
        bd1.setImageType(WBRes.LocationType.ASSERT);
        bd1.setImageFileName(image);
        bd1.setBorderType(FrameBorderRes.BorderType.IMAGE);
        bd1.setBackgroundType(FrameBorderRes.BackgroundType.NORMAL);
        bd1.setDefaultColor(defaultColor);
        // Orientation is still assigned, by the same bd_24 rule, even though a NORMAL background
        // stores a single default colour and no gradient list.
        if(name.compareTo("img_border_bd_24") == 0){
            bd1.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        }else {
            bd1.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        }
        return bd1;
    }

    /**
     * Builds a NINE border from eight edge and corner asset paths and a gradient background. As in
     * the image gradient builder, the two colours are stored in start-then-end order, but no
     * orientation is set here.
     */
    private FrameBorderRes withAssetGradientNinePatchBorderRes(String name, String icon,
                                               String left,
                                               String right, String top, String bottom,
                                               String leftTopCorner, String leftBottomCorner,
                                               String rightTopCorner, String rightBottomCorner,int cgradientstart,int cgradientend) {

        FrameBorderRes bd1 = new FrameBorderRes();
        bd1.setContext(mContext);
        bd1.setName(name);
        bd1.setIconType(WBRes.LocationType.ASSERT);
        bd1.setIconFileName(icon);
        bd1.setLeftUri(left);
        bd1.setRightUri(right);
        bd1.setTopUri(top);
        bd1.setBottomUri(bottom);
        bd1.setLeftTopCornerUri(leftTopCorner);
        bd1.setLeftBottomCornerUri(leftBottomCorner);
        bd1.setRightTopCornerUri(rightTopCorner);
        bd1.setRightBottomCornerUri(rightBottomCorner);

        bd1.setBackgroundType(FrameBorderRes.BackgroundType.GRADIENT);
        List<Integer> glist = new ArrayList<>();
        glist.add(cgradientstart);
        glist.add(cgradientend);
        bd1.setGradientColorArray(glist);
        // NINE tells the consumer to assemble the frame from the eight edge and corner URIs
        // instead of a single image file.
        bd1.setBorderType(FrameBorderRes.BorderType.NINE);
        return bd1;
    }

    /**
     * Same eight-part NINE setup, but with no colour arguments and no background type set.
     */
    private FrameBorderRes withAssetGradientNinePatchBorderRes(String name, String icon, String left,
                                               String right, String top, String bottom,
                                               String leftTopCorner, String leftBottomCorner,
                                               String rightTopCorner, String rightBottomCorner) {

        FrameBorderRes bd1 = new FrameBorderRes();
        bd1.setContext(mContext);
        bd1.setName(name);
        bd1.setIconType(WBRes.LocationType.ASSERT);
        bd1.setIconFileName(icon);
        bd1.setLeftUri(left);
        bd1.setRightUri(right);
        bd1.setTopUri(top);
        bd1.setBottomUri(bottom);
        bd1.setLeftTopCornerUri(leftTopCorner);
        bd1.setLeftBottomCornerUri(leftBottomCorner);
        bd1.setRightTopCornerUri(rightTopCorner);
        bd1.setRightBottomCornerUri(rightBottomCorner);

        // The gradient colour list is set to a fresh empty list rather than left unassigned.
        List<Integer> glist = new ArrayList<>();
        bd1.setGradientColorArray(glist);
        bd1.setBorderType(FrameBorderRes.BorderType.NINE);
        return bd1;
    }

    /**
     * Builds a NINE border with a solid default colour. Path arguments may be null, as the first
     * image-set entry passes all eight of them as null.
     */
    private FrameBorderRes withAssetNinePatchBorderRes(String name, String icon, String left,
                                                           String right, String top, String bottom,
                                                           String leftTopCorner, String leftBottomCorner,
                                                           String rightTopCorner, String rightBottomCorner,int defaultColor) {

        FrameBorderRes bd1 = new FrameBorderRes();
        bd1.setContext(mContext);
        bd1.setName(name);
        bd1.setIconType(WBRes.LocationType.ASSERT);
        bd1.setIconFileName(icon);
        bd1.setLeftUri(left);
        bd1.setRightUri(right);
        bd1.setTopUri(top);
        bd1.setBottomUri(bottom);
        bd1.setLeftTopCornerUri(leftTopCorner);
        bd1.setLeftBottomCornerUri(leftBottomCorner);
        bd1.setRightTopCornerUri(rightTopCorner);
        bd1.setRightBottomCornerUri(rightBottomCorner);

        // Unlike the single-colour image builder, this sets no background type, only the default
        // colour next to the NINE border type.
        bd1.setDefaultColor(defaultColor);
        bd1.setBorderType(FrameBorderRes.BorderType.NINE);

        return bd1;
    }

    /**
     * Every NINE-set entry built by initResources comes through here. Only the name, icon, eight
     * part URIs and the NINE type are set; no colour or background information is attached.
     */
    private FrameBorderRes withAssetNinePatchBorderRes(String name, String icon, String left,
                                                       String right, String top, String bottom,
                                                       String leftTopCorner, String leftBottomCorner,
                                                       String rightTopCorner, String rightBottomCorner) {

        FrameBorderRes bd1 = new FrameBorderRes();
        bd1.setContext(mContext);
        bd1.setName(name);
        bd1.setIconType(WBRes.LocationType.ASSERT);
        bd1.setIconFileName(icon);
        bd1.setLeftUri(left);
        bd1.setRightUri(right);
        bd1.setTopUri(top);
        bd1.setBottomUri(bottom);
        bd1.setLeftTopCornerUri(leftTopCorner);
        bd1.setLeftBottomCornerUri(leftBottomCorner);
        bd1.setRightTopCornerUri(rightTopCorner);
        bd1.setRightBottomCornerUri(rightBottomCorner);
        // The border type is set after the URIs, just as in the other NINE builders.
        bd1.setBorderType(FrameBorderRes.BorderType.NINE);
        return bd1;
    }


}
