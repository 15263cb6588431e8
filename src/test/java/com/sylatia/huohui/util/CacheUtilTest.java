/*
 * Tests CacheUtil's byte-count text at each unit step and its recursive directory size. It also
 * checks what the Settings size counts and what clearing deletes: the app's internal cache in
 * either storage state, and the external cache only while Robolectric's shadow environment reports
 * storage as mounted.
 */
package com.sylatia.huohui.util;

import android.content.Context;
import android.os.Environment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The size shown in Settings and what 清除缓存 removes. */
@RunWith(RobolectricTestRunner.class)
public class CacheUtilTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Creates missing parent folders first, so names such as "d/e/c" build nested directories. The
     * file is filled with the given number of zero bytes.
     */
    private static File write(File dir, String name, int bytes) throws IOException {
        File f = new File(dir, name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
        return f;
    }

    @Test
    public void formatSteps() {
        assertEquals("0 KB", CacheUtil.formatFileSize(0));
        // Anything under 1024 bytes shows as 0 KB, with no decimals.
        assertEquals("0 KB", CacheUtil.formatFileSize(1023));
        assertEquals("1.00 KB", CacheUtil.formatFileSize(1024));
        assertEquals("1.50 KB", CacheUtil.formatFileSize(1536));
        assertEquals("1.13 KB", CacheUtil.formatFileSize(1152)); // 1.125 rounds half up
        // 1048575 / 1024 is 1023.999…, which rounds up to 1024.00 but stays in KB because it is
        // below the MB step.
        assertEquals("1024.00 KB", CacheUtil.formatFileSize(1024 * 1024 - 1));
        assertEquals("1.00 MB", CacheUtil.formatFileSize(1024 * 1024));
        assertEquals("1.50 MB", CacheUtil.formatFileSize(1.5 * 1024 * 1024));
        assertEquals("1.00 GB", CacheUtil.formatFileSize(1024.0 * 1024 * 1024));
        assertEquals("1.00 TB", CacheUtil.formatFileSize(1024.0 * 1024 * 1024 * 1024));
    }

    @Test
    public void sizeAndClear() throws IOException {
        File root = tmp.newFolder();
        write(root, "a", 100);
        write(root, "d/b", 200);
        write(root, "d/e/c", 300);
        // Files nested two levels deep are counted: 100 + 200 + 300 = 600. A directory that does
        // not exist counts as 0.
        assertEquals(600, CacheUtil.getDirSize(root));
        assertEquals(0, CacheUtil.getDirSize(new File(root, "missing")));

        Context context = RuntimeEnvironment.getApplication();
        File inner = write(context.getCacheDir(), "img/x", 1536);
        File outer = write(context.getExternalCacheDir(), "y", 1024);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 1536 bytes internal plus 1024 bytes external is 2560 bytes, which is 2.50 KB.
        assertEquals("2.50 KB", CacheUtil.getCacheSize(context));

        // external cache is neither counted nor cleared while storage is not mounted
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertEquals("1.50 KB", CacheUtil.getCacheSize(context));
        CacheUtil.clearCache(context);
        assertFalse(inner.exists());
        assertTrue(outer.exists());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CacheUtil.clearCache(context);
        assertFalse(outer.exists());
        // Once both caches are cleared, the size falls below 1024 bytes and shows as 0 KB.
        assertEquals("0 KB", CacheUtil.getCacheSize(context));
    }
}
