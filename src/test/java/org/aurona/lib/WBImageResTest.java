package org.aurona.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import org.robolectric.RuntimeEnvironment;

import org.aurona.lib.resource.WBImageRes;
import org.aurona.lib.resource.WBRes;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WBImageResTest {
    private static final String ASSET = "border/border00/icon.png";

    private final Context context = RuntimeEnvironment.getApplication();

    private static class Result implements WBImageRes.OnResImageLoadListener {
        Bitmap bitmap;
        boolean failed;

        @Override
        public void onImageLoadFaile() {
            failed = true;
        }

        @Override
        public void onImageLoadFinish(Bitmap bmp) {
            bitmap = bmp;
        }
    }

    private static WBImageRes assetRes(String path) {
        WBImageRes res = new WBImageRes();
        res.setImageType(WBRes.LocationType.ASSERT);
        res.setImageFileName(path);
        return res;
    }

    @Test
    public void assetImageLoads() {
        Result r = new Result();
        assetRes(ASSET).getImageBitmap(context, r);
        assertFalse(r.failed);
        assertNotNull(r.bitmap);
        assertTrue(r.bitmap.getWidth() > 0);
    }

    @Test
    public void missingImageFails() {
        Result r = new Result();
        assetRes("no/such/image.png").getImageBitmap(context, r);
        assertTrue(r.failed);
        assertNull(r.bitmap);
    }

    @Test
    public void fitTypeIsReadUnderBothNames() {
        WBImageRes res = new WBImageRes();
        res.setScaleType(WBImageRes.FitType.TITLE);
        assertEquals(WBImageRes.FitType.TITLE, res.getScaleType());
        assertEquals(WBImageRes.FitType.TITLE, res.getFitType());
    }
}
