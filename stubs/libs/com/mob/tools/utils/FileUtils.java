// Stand-in for MobTools' FileUtils, written from this app's calls.
package com.mob.tools.utils;

import java.io.File;

public class FileUtils {
    /** True when dir exists as a folder or was made; false for null or a file in the way. */
    public static boolean createOrExistsDir(File dir) {
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }
}
