/*
 * compressToFile decodes the image through PhotoUtil.decode with the size limits, writes it under
 * cacheDir/images with the extension of the chosen format and frees the bitmap.
 * compressToFileAsFlowable defers that same work until subscription.
 */
package com.base.library.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.reactivex.Flowable;

/**
 * Scales an image down to fit 612 x 816 and re-encodes it (JPEG, quality 80, unless set) into a
 * new file in the app's cache.
 */
public class Compressor {

    private final File destinationDirectory;
    /**
     * Set by setCompressFormat; the output extension follows it.
     */
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private static final int MAX_WIDTH = 612;
    private static final int MAX_HEIGHT = 816;
    private static final int QUALITY = 80;

    public Compressor(Context context) {
        destinationDirectory = new File(context.getCacheDir(), "images");
    }

    public Compressor setCompressFormat(Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;
        return this;
    }

    public File compressToFile(File imageFile) throws IOException {
        Bitmap bitmap = PhotoUtil.decode(imageFile, MAX_WIDTH, MAX_HEIGHT);
        // A null bitmap means the file could not be decoded, and it is turned into an IOException.
        if (bitmap == null) throw new IOException("cannot decode " + imageFile);
        destinationDirectory.mkdirs();
        String name = imageFile.getName();
        int dot = name.lastIndexOf('.');
        // Any format other than PNG and JPEG gets ".webp".
        String ext = compressFormat == Bitmap.CompressFormat.PNG ? ".png" : compressFormat == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
        // The name loses its last extension and takes the new one, e.g. photo.jpeg becomes
        // photo.jpg; a name like ".nomedia", with its dot at 0, is kept whole. Inputs with the
        // same base name overwrite each other's output.
        File out = new File(destinationDirectory, (dot > 0 ? name.substring(0, dot) : name) + ext);
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(compressFormat, QUALITY, os);
        } finally {
            // Recycled even when writing fails, so the pixels are freed on every path.
            bitmap.recycle();
        }
        return out;
    }

    public Flowable<File> compressToFileAsFlowable(File imageFile) {
        // fromCallable runs compressToFile on subscription, so an IOException reaches the
        // subscriber as onError.
        return Flowable.fromCallable(() -> compressToFile(imageFile));
    }
}
