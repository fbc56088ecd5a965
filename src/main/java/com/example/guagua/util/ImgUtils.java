/*
 * Compresses picked images to JPEG in the app's external image folder, grabs video frames, hashes
 * strings with MD5, and saves compressed files back to shared storage. savefile copies each
 * entity's afterpath file either over the original or into a fresh timestamped folder, scans the
 * written files into the media store, and records one ImageSave with DataCollectionCenter. The
 * delete helpers empty the app's image and video folders.
 */
package com.example.guagua.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.example.guagua.mode.DataCollectionCenter;
import com.example.guagua.mode.ImageSave;
import com.zenvenor.mediapick.entity.MediaEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//图片压缩、视频缩略图、保存压缩后的文件
public class ImgUtils {

    //压缩质量：Bad 最低，Good 最高
    public enum Sample {
        Bad,
        Good,
        Nomal
    }

    /**
     * Maps Sample to JPEG quality: Bad 30, Good 80, and Nomal, the default branch, 60.
     */
    private static int getQuality(Sample sample) {
        switch (sample) {
            case Bad:
                return 30;
            case Good:
                return 80;
            default:
                return 60;
        }
    }

    //压缩后的图片放在这里
    private static File getCompressorImgDir(Context context) {
        return context.getExternalFilesDir("image");
    }

    //压缩后的视频放在这里（VideoFragment 写入）
    private static File getCompressorVideoDir(Context context) {
        return context.getExternalFilesDir("video");
    }

    /**
     * Decodes the image at path and writes it as JPEG at the sample's quality, named name, into
     * the compressed-photo folder. Returns null when the image can't be decoded. size (the
     * original's bytes) is not needed for a fixed-quality encode.
     */
    public static File compressQuality(Context context, String path, String name, Sample sample, long size) throws FileNotFoundException {
        // decodeFile gives null for a missing or undecodable file, which is the null-return case.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        File file = new File(getCompressorImgDir(context), name);
        // Creates or truncates the target; FileNotFoundException here propagates to the caller.
        FileOutputStream fos = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, getQuality(sample), fos);
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Frees the decoded full-size bitmap, since only the written file is returned.
        bitmap.recycle();
        return file;
    }

    public static void deleteCompressorImgFile(Context context) {
        deleteFiles(getCompressorImgDir(context));
    }

    public static void deleteCompressorVideoFile(Context context) {
        deleteFiles(getCompressorVideoDir(context));
    }

    /**
     * Deletes only dir's direct entries; a null dir or a non-directory is skipped, and File.delete
     * leaves any non-empty subfolder in place.
     */
    private static void deleteFiles(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        for (File item : dir.listFiles()) {
            item.delete();
        }
    }

    /**
     * Returns the 32-character lowercase hex MD5 of the text's bytes in the platform default
     * charset, or null if MD5 is unavailable.
     */
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking turns a negative byte such as -1 into 255, printed as "ff", so each byte
                // gives exactly two digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    //视频的一帧，没有时返回 null
    public static Bitmap getVideoThumbnail(String path) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // An unreadable path throws here and the catch leaves bitmap null.
            retriever.setDataSource(path);
            bitmap = retriever.getFrameAtTime();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // release has its own try because it can throw too, and sits in finally so it runs
                // after both success and failure.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    public static boolean savefiletophoto(Context context, List<MediaEntity> list, boolean cover, Sample sample) {
        return savefile(context, list, cover, Environment.DIRECTORY_PICTURES, "图片");
    }

    public static boolean savefiletovideo(Context context, List<MediaEntity> list, boolean cover) {
        return savefile(context, list, cover, Environment.DIRECTORY_MOVIES, "视频");
    }

    /**
     * Writes each compressed file (afterpath) over its original when cover, else into a new
     * folder of this save's own under the public directory type, tells the media scanner, and
     * records one ImageSave. Returns true when every file was written.
     */
    private static boolean savefile(Context context, List<MediaEntity> list, boolean cover, String type, String strtype) {
        String savepath = null;
        File dir = null;
        // In overwrite mode no folder is created and savepath stays null, so the ImageSave records
        // a null path.
        if (!cover) {
            // The folder name is the current time as the 17-digit yyyyMMddHHmmssSSS, placed under
            // GuaGua in the public directory.
            String dirname = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
            dir = new File(Environment.getExternalStoragePublicDirectory(type), "GuaGua/" + dirname);
            dir.mkdirs();
            savepath = dir.getAbsolutePath();
        }
        boolean success = true;
        int filecount = 0;
        long savesize = 0;
        List<String> paths = new ArrayList<>();
        for (MediaEntity entity : list) {
            // Entities never compressed are skipped without touching the count or success.
            if (entity.getAfterpath() == null) {
                continue;
            }
            File target;
            if (cover) {
                target = new File(entity.getPath());
            } else {
                target = new File(dir, entity.getName());
            }
            if (copyFile(new File(entity.getAfterpath()), target)) {
                filecount++;
                // Bytes saved by this file, e.g. a 5,000,000-byte original compressed to 1,200,000
                // adds 3,800,000.
                savesize += entity.getSize() - entity.getAftersize();
                paths.add(target.getAbsolutePath());
            } else {
                // One failed copy makes the call return false, but later files are still
                // attempted.
                success = false;
            }
        }
        // Only successfully written paths are scanned, so the media store indexes them; no
        // callback is used.
        MediaScannerConnection.scanFile(context, paths.toArray(new String[0]), null, null);

        String savedtime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // One ImageSave is recorded per call, even when no file was copied.
        DataCollectionCenter.getInstance().SaveSavedImages(new ImageSave(savedtime, savepath, filecount, savesize, strtype));
        return success;
    }

    /**
     * Streams from into to in 8 KB chunks; try-with-resources closes both, and any IOException,
     * including a missing source, returns false.
     */
    private static boolean copyFile(File from, File to) {
        try (InputStream in = new FileInputStream(from);
             OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
