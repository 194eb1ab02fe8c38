package com.zk.dan.zazhimi.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of Glide's image caches.
 */
public class GlideCacheUtil {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    public String getCacheSize(Context context) {
        // Only Glide's default disk cache directory is measured. If it is missing, listFiles()
        // gives null and File.length() gives 0, so this shows 0B.
        long size = folderSize(new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR));
        if (size < 1024) {
            return size + "B";
        }
        // Example: 2048 bytes is under 1024*1024 and shows as 2.00KB. Locale.US keeps the decimal
        // point a dot.
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024f);
        }
        return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
    }

    /**
     * Clears the memory cache, and the disk cache on a worker thread (Glide refuses the main one),
     * waiting for it so that the size read next is the new one.
     */
    public void clearImageAllCache(Context context) {
        Glide.get(context).clearMemory();
        Thread thread = new Thread(() -> Glide.get(context).clearDiskCache());
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            // Restore the interrupt flag for the caller. The disk clear may not have finished by
            // then.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * A plain file has no children and counts its own length. A directory sums its children
     * recursively.
     */
    private long folderSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += folderSize(child);
        }
        return size;
    }
}
