/*
 * File helpers for the app files directory, UTF-8 text reading and writing, and deleting files and
 * directory trees. Read and write failures come back as "" or false, not as exceptions.
 */
package com.basic.framework.filemanager;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class FileUtils {

    /**
     * 应用文件目录下的dir目录（不存在时创建），不以"/"结尾
     */
    public static String getFilePath(Context context, String dir) {
        File file = new File(context.getFilesDir(), dir);
        // The mkdirs result is not checked; the path is returned either way.
        file.mkdirs();
        return file.getAbsolutePath();
    }

    /**
     * 文件不存在或读取失败时返回""
     */
    public static String readFile(String path) {
        File file = new File(path);
        // A missing path and a directory both give "", just like an empty file.
        if (!file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Chunks are collected as raw bytes and decoded once, so a multi-byte UTF-8 character
            // split across an 8192-byte boundary still decodes correctly.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * @param append   追加到文件末尾
     * @param mkParent 父目录不存在时创建
     */
    public static boolean saveStringToFile(String path, String text, boolean append, boolean mkParent) {
        File file = new File(path);
        // getParentFile is null for a bare file name, and then no directory is made.
        if (mkParent && file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        // With append false an existing file is truncated and overwritten. Without mkParent, a
        // missing parent directory makes this fail, and the method returns false.
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean deleteFile(File file) {
        // Only regular files are deleted; a directory or a missing path gives false.
        return file != null && file.isFile() && file.delete();
    }

    public static boolean deleteDirWithFiles(File dir) {
        if (dir == null || !dir.exists()) {
            return false;
        }
        // listFiles returns null for a plain file or on an I/O error, and then only dir itself is
        // deleted. So passing a plain file deletes that file.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Depth-first, because a directory can be deleted only once it is empty.
                    deleteDirWithFiles(file);
                } else {
                    file.delete();
                }
            }
        }
        // The result covers only the top directory. A child that could not be deleted leaves it
        // non-empty, and the result is false.
        return dir.delete();
    }
}
