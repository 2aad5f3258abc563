/*
 * Starts camera and gallery requests, turns their results into readable files, shrinks and
 * re-encodes images as JPEG, converts to and from Base64, and saves images to the public Pictures
 * collection. Camera files and copied files are named by the current millisecond and placed in the
 * folder from getFolder. The caller keeps the File that doTakePhoto or doTakeVideo returns and
 * reads it when onActivityResult brings the matching request code; gallery results go through
 * getNoCropPath. compress goes through decode, which subsamples while decoding, so large images
 * load reduced rather than at full size.
 */
package com.base.library.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Camera, gallery and image file helpers. Results come back to the activity's onActivityResult
 * with request code 168 (photo), 173 (video) or 169 (gallery).
 */
public class PhotoUtil {

    public static final int REQUEST_TAKE_PHOTO = 168;
    public static final int REQUEST_PICK_PHOTO = 169;
    public static final int REQUEST_TAKE_VIDEO = 173;

    /**
     * Starts the camera writing into a new file and returns that file; it holds the photo once the
     * result arrives. Null if the file could not be made.
     */
    public static File doTakePhoto(Activity activity) {
        return capture(activity, MediaStore.ACTION_IMAGE_CAPTURE, ".jpg", REQUEST_TAKE_PHOTO);
    }

    public static File doTakeVideo(Activity activity) {
        return capture(activity, MediaStore.ACTION_VIDEO_CAPTURE, ".mp4", REQUEST_TAKE_VIDEO);
    }

    private static File capture(Activity activity, String action, String suffix, int requestCode) {
        // Because the name is the current time, two captures in the same millisecond collide;
        // createNewFile then returns false and the method gives null.
        File file = new File(getFolder(activity), System.currentTimeMillis() + suffix);
        try {
            if (!file.createNewFile()) return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".DefaultFilePrivider.provider", file)
                : Uri.fromFile(file);
        Intent intent = new Intent(action);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grant flags let the camera app write into the provider Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
        return file;
    }

    public static void doPickPhotoFromGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK_PHOTO);
    }

    /**
     * The file path of a gallery result. A content Uri without a file path is copied into the
     * app's folder first. Null when there is nothing to read.
     */
    public static String getNoCropPath(Activity activity, Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // Asks the provider for the DATA column; a failed query is only logged, so the copy below
        // still runs.
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A path is used only if the app can read that file; otherwise the bytes are copied
        // through the content resolver into a new file.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        File file = new File(getFolder(activity), System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            copy(in, out);
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static File compress(File file, Activity activity) {
        return compress(file, activity, 80, 1080, 1920);
    }

    /**
     * Writes the image to outPath, or to a new file in the app's folder when outPath is null.
     */
    public static File compress(File file, String outPath, Activity activity) {
        File out = outPath == null ? null : new File(outPath);
        return compress(file, out, activity, 80, 1080, 1920);
    }

    /**
     * Scales the image down to fit maxWidth x maxHeight and saves it as a JPEG of the given
     * quality in a new file. Null if the image can't be read or written.
     */
    public static File compress(File file, Activity activity, int quality, int maxWidth, int maxHeight) {
        return compress(file, null, activity, quality, maxWidth, maxHeight);
    }

    /**
     * The bitmap is recycled in finally whether or not the write succeeds, so the returned file is
     * the only result that remains.
     */
    private static File compress(File file, File out, Context context, int quality, int maxWidth, int maxHeight) {
        Bitmap bitmap = decode(file, maxWidth, maxHeight);
        if (bitmap == null) return null;
        // An existing file at out is overwritten.
        if (out == null) {
            out = new File(getFolder(context), "compress_" + System.currentTimeMillis() + ".jpg");
        }
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
            return out;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            bitmap.recycle();
        }
    }

    static Bitmap decode(File file, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The bounds-only pass fills outWidth and outHeight without allocating pixels; for an
        // unreadable file they are negative, so with positive limits the loop does not run and the
        // full decode below returns null.
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        // The sample doubles while one more halving would still leave a side at or above its
        // limit. E.g. 4000 x 3000 with limits 1080 x 1920: 4000/2 = 2000 >= 1080 sets 2, then
        // 4000/4 = 1000 and 3000/4 = 750 both fall short, so the sample stays 2 and the decode is
        // 2000 x 1500.
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) return null;
        // The scale is capped at 1, so images already inside the limits are never enlarged;
        // continuing the example, min(1080/2000, 1920/1500) = 0.54 turns 2000 x 1500 into 1080 x
        // 810.
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        return bitmap;
    }

    /**
     * The file's bytes as Base64 without line breaks; null if it can't be read.
     */
    public static String toBase64(File file, Activity activity) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return Base64.encode(out.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes Base64 image data, with or without a "data:image/...;base64," prefix.
     */
    public static Bitmap base64ToBitmap(String base64) {
        try {
            // A data-URI header is dropped by cutting after its first comma.
            if (base64.startsWith("data:")) {
                base64 = base64.substring(base64.indexOf(',') + 1);
            }
            // Malformed Base64 throws IllegalArgumentException, which is caught below; bytes that
            // are not an image make decodeByteArray return null. A null string is not caught and
            // throws NullPointerException.
            byte[] bytes = android.util.Base64.decode(base64, android.util.Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Copies an image file into the gallery (Pictures). Returns its path there, or null.
     */
    public static String saveImage(Context context, File file) {
        try (InputStream in = new FileInputStream(file)) {
            return saveToGallery(context, in, null);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean saveImage(Context context, Bitmap bitmap) {
        if (bitmap == null) return false;
        try {
            return saveToGallery(context, null, bitmap) != null;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * On Android 10 and later the image is inserted into MediaStore under Pictures and written
     * through the returned Uri; earlier versions write the file directly and then ask the media
     * scanner to index it. The bitmap is written at JPEG quality 100 when non-null; otherwise the
     * stream is copied.
     */
    private static String saveToGallery(Context context, InputStream in, Bitmap bitmap) throws IOException {
        String name = "IMG_" + System.currentTimeMillis() + ".jpg";
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        OutputStream out;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) return null;
            out = context.getContentResolver().openOutputStream(uri);
            if (out == null) return null;
        } else {
            dir.mkdirs();
            out = new FileOutputStream(new File(dir, name));
        }
        try {
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } else {
                copy(in, out);
            }
        } finally {
            // The stream is closed in finally even if writing fails; the exception still reaches
            // the caller, where both public saveImage methods log it.
            out.close();
        }
        // On every version, the returned path is built from the public Pictures directory and the
        // generated name.
        File saved = new File(dir, name);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(saved)));
        }
        return saved.getPath();
    }

    private static File getFolder(Context context) {
        // Prefers the app-specific external pictures folder and falls back to internal files when
        // external storage is unavailable.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = context.getFilesDir();
        dir.mkdirs();
        return dir;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        // read returns -1 at end of stream; only the len bytes filled by each read are written.
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
