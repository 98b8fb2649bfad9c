/*
 * Small file helpers: the file name from a download URL, a size that is 0 for a missing file, and
 * delete.
 */
package com.evnotor.ubk.sdk.util;

import java.io.File;

public class FileUtils {

    /** The last path segment of the URL, without its query: the apk's file name. */
    public static String getFileName(String url) {
        // Splitting at the first ? or # drops the query and fragment; "h/a/app.apk?x=1" gives
        // "app.apk".
        String path = url.split("[?#]")[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** 0 when the file does not exist. */
    public static long getFileSize(File file) {
        return file.exists() ? file.length() : 0;
    }

    public static boolean deleteFile(File file) {
        return file.delete();
    }
}
