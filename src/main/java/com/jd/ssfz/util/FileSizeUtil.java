package com.jd.ssfz.util;

import java.io.File;

public class FileSizeUtil {

    /**
     * Size of a file, or of all files under a folder, in B, KB, MB or GB for type 1, 2, 3 or 4.
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        // Divides by 1024^(sizeType - 1). For example, 3 145 728 bytes with type 3 gives 3.0.
        return sizeOf(new File(filePath)) / Math.pow(1024, sizeType - 1);
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        // Null for a plain file or a folder that can't be listed. A missing path counts 0.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
