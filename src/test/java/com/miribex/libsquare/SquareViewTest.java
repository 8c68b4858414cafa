package com.miribex.libsquare;

import static com.redniz.snapcamphoto.TestPhotos.QUADRANTS;
import static com.redniz.snapcamphoto.TestPhotos.photo;
import static com.redniz.snapcamphoto.TestUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.miribex.libsquare.view.SquareView;
import com.miribex.stylephotocollage.square.SquareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The square view's rules, on the view of a square editor started with a 1200 x 800 quadrant photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SquareViewTest {
    static final int RED = Color.RED, BLUE = Color.BLUE, YELLOW = Color.YELLOW;
    SquareView view;
    Bitmap result;

    Bitmap render(int width) {
        result = null;
        view.getSizeBitmap(width);
        idle();
        return result;
    }

    int at(Bitmap b, float x, float y) {
        return b.getPixel((int) (x * b.getWidth()), (int) (y * b.getHeight()));
    }

    @Before
    public void start() throws Exception {
        SquareActivity activity = startEditor(SquareActivity.class, photo(1200, 800, QUADRANTS));
        view = find(activity.getWindow().getDecorView(), SquareView.class);
        view.setOnGetResultBitmapListener(b -> result = b);
        waitFor(() -> near(at(render(100), 0.25f, 0.4f), RED));
    }

    @Test
    public void resultHasTheAskedWidthAndTheViewsShape() {
        Bitmap b = render(777);
        assertEquals(777, b.getWidth());
        assertEquals(777, b.getHeight());
    }

    @Test
    public void blurRatioHalfBlursTheBackgroundAndZeroKeepsItSharp() {
        // The top band is background: the picture is fitted in the middle, its blurred self fills the square.
        view.setBlurBackground(0.5f, 0f, true);
        int sharp = at(render(600), 0.48f, 0.03f);
        view.setBlurBackground(0f, 0.5f, false);
        int blurred = at(render(600), 0.48f, 0.03f);
        assertTrue(near(sharp, RED));
        assertTrue("blue mixed in: " + Integer.toHexString(blurred), Color.blue(blurred) > 50);
        assertTrue(near(at(render(600), 0.25f, 0.4f), RED));
    }

    @Test
    public void flipsMirrorAcrossThenDown() {
        view.reversal(180);
        assertTrue(near(at(render(600), 0.25f, 0.4f), BLUE));
        view.reversal(0);
        assertTrue(near(at(render(600), 0.25f, 0.4f), YELLOW));
    }

    @Test
    public void rotateTurnsByQuarters() {
        assertTrue(near(at(render(600), 0.6f, 0.25f), BLUE));
        view.rotation(90);
        Bitmap b = render(600);
        assertTrue(near(at(b, 0.6f, 0.25f), RED));
        assertTrue(near(at(b, 0.4f, 0.75f), YELLOW));
        view.rotation(-90);
        assertTrue(near(at(render(600), 0.6f, 0.25f), BLUE));
    }
}
