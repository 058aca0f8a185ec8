/*
 * Deletes and measures the app's on-disk data. Most cleaners hand a directory to
 * deleteFilesByDirectory, which removes only its direct children, so non-empty subdirectories
 * stay; deleteFolderFile is the recursive alternative. cleanApplicationData runs the internal
 * cache, external cache, database and files cleaners in that order, then each custom path.
 * getFolderSize sums file lengths recursively, and both getFilesSize overloads pass that byte
 * total to StringUtil.formatFileSize.
 */
package com.nortevex.customer.base.utils;

import android.content.Context;
import android.os.Environment;

import com.nortevex.customer.base.Globals;

import java.io.File;

public class CacheCleanUtil {

    /**
     * 清除本应用内部缓存
     */
    public static void cleanInternalCache(Context context) {
        deleteFilesByDirectory(context.getCacheDir());
    }

    /**
     * 清除本应用所有数据库(/data/data/包名/databases)
     *
     * @param context
     */
    public static void cleanDatabases(Context context) {
        // The databases path is built from a fixed /data/data prefix plus the package name.
        StringBuffer filePath = new StringBuffer("/data/data/");
        filePath.append(context.getPackageName()).append("/databases");
        deleteFilesByDirectory(new File(filePath.toString()));
    }

    /**
     * 清除本应用shredpreference(/data/data/包名/shared_prefs)
     *
     * @param context
     */
    @SuppressWarnings("unused")
    public static void cleanSharedPreference(Context context) {
        StringBuffer filePath = new StringBuffer("/data/data/");
        filePath.append(context.getPackageName()).append("/shared_prefs");
        deleteFilesByDirectory(new File(filePath.toString()));
    }

    /**
     * 按名字清除本应用数据库
     *
     * @param context
     * @param dbName
     */
    @SuppressWarnings("unused")
    public static void cleanDatabaseByName(Context context, String dbName) {
        // Context.deleteDatabase removes the named database along with its companion files.
        context.deleteDatabase(dbName);
    }

    /**
     * 清除/data/data/包名/files下的内容
     *
     * @param context
     */
    @SuppressWarnings("unused")
    public static void cleanFiles(Context context) {
        deleteFilesByDirectory(context.getFilesDir());
    }

    /**
     * 清除外部cache下的内容(/mnt/sdcard/android/data/包名/cache)
     *
     * @param context
     */
    @SuppressWarnings("unused")
    public static void cleanExternalCache(Context context) {
        // Runs only while external storage is mounted read-write.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteFilesByDirectory(context.getExternalCacheDir());
        }
    }

    /**
     * 清除自定义路径下的文件，使用需小心，请不要误删。而且只支持目录下的文件删除
     *
     * @param filePath
     */
    @SuppressWarnings("unused")
    public static void cleanCustomCache(String filePath) {
        deleteFilesByDirectory(new File(filePath));
    }

    /**
     * 清除本应用所有的数据
     *
     * @param context
     * @param filePath
     */
    public static void cleanApplicationData(Context context, String... filePath) {
        // Shared preferences are not cleared in this sequence.
        cleanInternalCache(context);
        cleanExternalCache(context);
        cleanDatabases(context);
        cleanFiles(context);
        // A null array, from an explicit null argument, is skipped.
        if (filePath != null) {
            for (String dir : filePath) {
                cleanCustomCache(dir);
            }
        }
    }

    /**
     * True when directory is null, missing, not a directory or empty; otherwise false if any
     * direct child failed to delete, which includes every non-empty subdirectory since File.delete
     * cannot remove one.
     */
    private static boolean deleteFilesByDirectory(File directory) {
        boolean result = true;
        if (directory != null && directory.exists() && directory.isDirectory()) {
            File[] allFiles = directory.listFiles();
            if (allFiles != null && allFiles.length > 0) {
                for (File eachFile : allFiles) {
                    // Keeps going after a failure so every child is tried.
                    if (eachFile != null && !eachFile.delete()) {
                        result = false;
                    }
                }
            }
        }
        return result;
    }

    /**
     * 提供文件或文件夹目录删除
     *
     * @param paths 文件路径数组
     * @return 删除完后的结果 true--全部文件删除操作完成 false--还有文件未删除
     */
    public static boolean deleteFiles(String... paths) {
        boolean result = true;
        for (String path : paths) {
            // A path that is a file is deleted; anything else is shallow-cleared, so the directory
            // itself stays. Null entries are skipped without affecting the result.
            if (path != null && !(new File(path).isFile() ? new File(path).delete()
                    : deleteFilesByDirectory(new File(path)))) {
                result = false;
            }
        }
        return result;
    }


    /**
     * 取得文件夹大小
     *
     * @param f
     * @return
     */
    public static long getFolderSize(File f) {
        // listFiles returns null for a plain file or missing path, so passing a file yields 0, not
        // its length.
        long size = 0;
        try {
            File flist[] = f.listFiles();
            if (flist != null) {
                for (int i = 0; i < flist.length; i++) {
                    if (flist[i].isDirectory()) {
                        size = size + getFolderSize(flist[i]);
                    } else {
                        size = size + flist[i].length();
                    }
                }
            }
        } catch (Exception e) {
            if (Globals.Debuggable) {
                LogUtil.e(e);
            }
        }
        return size;
    }

    /**
     * 删除指定目录下文件及目录
     *
     * @param filePath       文件路径
     * @param deleteThisPath 是否删除该文件路径
     * @return
     */
    public static boolean deleteFolderFile(String filePath, boolean deleteThisPath) {
        // True for an empty path or when deleteThisPath is false, whatever happened to the
        // children; with deleteThisPath true, only whether filePath itself was deleted counts.
        boolean result = false;
        try {
            if (!StringUtil.isEmpty(filePath)) {
                File file = new File(filePath);
                // Listed before the isDirectory check.
                File[] files = file.listFiles();
                if (file.isDirectory()) {// 如果下面还有文件
                    if (files == null) {
                        return true;
                    }

                    for (int i = 0; i < files.length; i++) {
                        if (files[i] != null) {
                            // Children always go with deleteThisPath true, so the subtree is
                            // removed bottom-up; their results are ignored.
                            deleteFolderFile(files[i].getAbsolutePath(), true);
                        }
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory()) { // 如果是文件，删除
                        if (file.delete()) {
                            result = true;
                        }
                    } else { // 目录
                        // files still holds the listing taken before the children were removed, so
                        // this reflects the original contents.
                        if (files == null) {
                            return true;
                        }
                        // 子项删除后删除该目录；仍有子项时删除失败
                        if (file.delete()) {
                            result = true;
                        }
                    }
                } else {
                    result = true;
                }
            } else {
                result = true;
            }
        } catch (Exception e) {
            if (Globals.Debuggable) {
                LogUtil.e(e);
            }
        }

        return result;
    }

    /**
     * 获取指定文件大小
     *
     * @return
     */
    public static String getFilesSize(File file) {
        // Byte total from getFolderSize, so a single file passed here reports zero size.
        long blockSize = getFolderSize(file);
        return StringUtil.formatFileSize(blockSize);
    }

    /**
     * 获取指定文件大小
     *
     * @param paths 文件路径数组
     * @return
     */
    @SuppressWarnings("unused")
    public static String getFilesSize(String... paths) {
        long size = 0;

        for (String path : paths) {
            // Paths are summed independently, so nested paths are counted twice.
            size += getFolderSize(new File(path));
        }

        return StringUtil.formatFileSize(size);
    }
}
