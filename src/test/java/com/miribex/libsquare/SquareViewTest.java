/*
 * Checks the square editor's SquareView under Robolectric, started with a 1200 x 800 photo: the
 * result bitmap it delivers through its listener has the requested size, and setting a drawable
 * background turns the blur flag off.
 */
package com.miribex.libsquare;

import static com.redniz.snapcamphoto.TestPhotos.photo;
import static com.redniz.snapcamphoto.TestUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.miribex.libsquare.view.SquareView;
import com.miribex.stylephotocollage.square.SquareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The square view's rules, on the view of a square editor started with a 1200 x 800 photo. */
@RunWith(RobolectricTestRunner.class)
public class SquareViewTest {
    /**
     * Set by the listener callback; it stays null until getSizeBitmap delivers a result.
     */
    Bitmap result;

    @Test
    public void resultHasTheAskedWidthAndADrawableReplacesTheBlur() throws Exception {
        SquareActivity activity = startSquareEditor(photo(1200, 800, Color.RED));
        SquareView view = find(activity.getWindow().getDecorView(), SquareView.class);
        view.setOnGetResultBitmapListener(b -> result = b);
        // A 777-pixel request yields a 777 by 777 result from the 1200 x 800 photo. idle lets the
        // listener run before the asserts.
        view.getSizeBitmap(777);
        idle();
        assertEquals(777, result.getWidth());
        assertEquals(777, result.getHeight());

        view.setBlurBackground(0f, 0.5f, true);
        assertTrue(view.getIsBlurBackground());
        // A drawable background replaces the blur, so the blur flag reads false afterwards.
        view.setSquareBackground(new ColorDrawable(Color.GREEN), false);
        assertFalse(view.getIsBlurBackground());
    }
}
