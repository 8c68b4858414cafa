package com.miribex.libsquare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.miribex.libsquare.view.SquareView;
import com.miribex.stylephotocollage.square.SquareActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The square view's rules, on the view of a square editor started with a 1200 x 800 quadrant photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SquareViewTest {
    static final int RED = Color.RED, BLUE = Color.BLUE, GREEN = Color.GREEN, YELLOW = Color.YELLOW;
    SquareView view;
    Bitmap result;

    /** A w x h PNG: red, blue over green, yellow quadrants (or one colour). */
    public static Uri photo(int w, int h, int... colors) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Paint p = new Paint();
        int[] q = colors.length > 0 ? new int[]{colors[0], colors[0], colors[0], colors[0]} : new int[]{RED, BLUE, GREEN, YELLOW};
        for (int i = 0; i < 4; i++) {
            p.setColor(q[i]);
            c.drawRect(i % 2 * w / 2, i / 2 * h / 2, (i % 2 + 1) * w / 2, (i / 2 + 1) * h / 2, p);
        }
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    /** Runs the main looper until the condition holds, letting background threads finish. */
    public static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    public static boolean near(int color, int expected) {
        return Math.abs(Color.red(color) - Color.red(expected)) < 40 && Math.abs(Color.green(color) - Color.green(expected)) < 40
                && Math.abs(Color.blue(color) - Color.blue(expected)) < 40;
    }

    public static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    Bitmap render(int width) {
        result = null;
        view.getSizeBitmap(width);
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    int at(Bitmap b, float x, float y) {
        return b.getPixel((int) (x * b.getWidth()), (int) (y * b.getHeight()));
    }

    @Before
    public void start() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SquareActivity.class)
                .putExtra("SelectPicturePath", photo(1200, 800));
        SquareActivity activity = Robolectric.buildActivity(SquareActivity.class, intent).setup().get();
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
