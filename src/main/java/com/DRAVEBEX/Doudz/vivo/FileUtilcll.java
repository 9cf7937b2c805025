/*
 * Writes image data to storage. A Bitmap is compressed to JPEG bytes, and the bytes are written to
 * a file whose whole name is the prefix; the method returns that file's path. The shorter
 * overloads funnel into the byte-array version, which falls back to a timestamped folder under
 * external storage when no path is given.
 */
package com.DRAVEBEX.Doudz.vivo;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtilcll {

    public static String saveFile(Context context, String prefix, Bitmap bitmap) {
        // An empty path makes the byte-array overload choose the default timestamped folder.
        return saveFile(context, "", prefix, bitmap);
    }

    public static String saveFile(Context context, String path, String prefix, Bitmap bitmap) {
        byte[] bts = bitmapToBytes(bitmap);
        return saveFile(context, path, prefix, bts);
    }

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG quality; the bytes are always JPEG, whatever file name
        // is used later.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return stream.toByteArray();
    }

    // Returns the saved file's path, or "" if writing or closing failed.
    public static String saveFile(Context context, String path, String prefix, byte[] bts) {
        String filePath = "";
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        FileOutputStream stream = null;
        try {
            if (path == null || path.trim().length() == 0) {
                // The timestamp has one-second resolution, so two calls within the same second
                // share one folder.
                path = Environment.getExternalStorageDirectory() + "/cxs/" + timestamp + "/";
            }
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            // A null prefix becomes the file name "null" through string concatenation.
            filePath = new File(path, "" + prefix).getPath();
            stream = new FileOutputStream(new File(path, "" + prefix));
            stream.write(bts);
        } catch (Exception e) {
            filePath = "";
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e1) {
                // A failure on close also empties the result, even if the write itself succeeded.
                filePath = "";
            }
        }
        return filePath;
    }
}
