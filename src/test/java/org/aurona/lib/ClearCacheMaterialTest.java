package org.aurona.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

import org.aurona.lib.onlinestore.resource.manager.ClearCacheMaterial;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The material cache is cleaned only when the stored last clean is at least a week old, and a clean
 * empties the app's cache folder.
 */
@RunWith(RobolectricTestRunner.class)
public class ClearCacheMaterialTest {
    private static final long DAY = 24L * 60 * 60 * 1000;

    private void storeLastClean(Context context, long time) {
        context.getSharedPreferences("clear_cache_material", Context.MODE_PRIVATE).edit()
                .putLong("last_clean_time", time).commit();
    }

    @Test
    public void dueOnlyWhenLastCleanIsOldEnough() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(ClearCacheMaterial.isFitTimeConditon(context));

        ClearCacheMaterial.clearCache(context);
        assertFalse(ClearCacheMaterial.isFitTimeConditon(context));

        storeLastClean(context, System.currentTimeMillis() - 6 * DAY);
        assertFalse(ClearCacheMaterial.isFitTimeConditon(context));

        storeLastClean(context, System.currentTimeMillis() - 8 * DAY);
        assertTrue(ClearCacheMaterial.isFitTimeConditon(context));
    }

    @Test
    public void clearEmptiesCacheDir() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File cache = context.getCacheDir();
        File sub = new File(cache, "material/bg");
        assertTrue(sub.mkdirs());
        FileOutputStream out = new FileOutputStream(new File(sub, "a.png"));
        out.write(new byte[]{1, 2, 3});
        out.close();
        new FileOutputStream(new File(cache, "b.tmp")).close();

        ClearCacheMaterial.clearCache(context);

        assertTrue(cache.isDirectory());
        assertEquals(0, cache.listFiles().length);
        assertFalse(ClearCacheMaterial.isFitTimeConditon(context));
    }
}
