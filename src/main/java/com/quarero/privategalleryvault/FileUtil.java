package com.quarero.privategalleryvault;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Moves files into and out of the hidden folder.
 */
public class FileUtil {

    /**
     * Renames from to to. Where a rename cannot (another volume), the file is copied and the
     * original deleted. Returns whether the file now stands at to.
     */
    public static boolean moveFile(File from, File to, Context context) {
        if (from.renameTo(to)) {
            return true;
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            to.delete();
            return false;
        }
        return from.delete();
    }
}
