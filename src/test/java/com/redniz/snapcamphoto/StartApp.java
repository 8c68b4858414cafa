package com.redniz.snapcamphoto;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test (its name matches none of surefire's includes): starts the app as a launcher would, under
 * Robolectric: resolves the MAIN/LAUNCHER activity from the manifest, runs it to resumed, prints it with the
 * ids and texts of its visible views, and saves its screen, drawn in the native graphics mode, as
 * target/screens/start.png.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found =
                RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        String name = found.get(0).activityInfo.name;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(cls,
                launch.setClassName(RuntimeEnvironment.getApplication(), name)).setup().get();
        StringBuilder views = new StringBuilder();
        Screens.list(activity.getWindow().getDecorView(), views);
        String screen = Screens.save(activity, "start.png").getAbsolutePath();
        System.out.println("Started " + name + "\nVisible views:\n" + views + "Screen: " + screen);
    }
}
