package com.quarero.privategalleryvault;

import android.content.Context;
import android.provider.MediaStore;

/**
 * MediaStore housekeeping for files that were moved away.
 */
public class MediaFileFunctions {

    /**
     * Removes the MediaStore files row whose data column is path. Returns whether one was removed.
     */
    public static boolean deleteViaContentProvider(Context context, String path) {
        return context.getContentResolver().delete(MediaStore.Files.getContentUri("external"),
                MediaStore.MediaColumns.DATA + " = ?", new String[]{path}) > 0;
    }
}
