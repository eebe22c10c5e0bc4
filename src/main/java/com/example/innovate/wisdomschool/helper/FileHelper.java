/*
 * Chooses where the app stores its files and builds the local file for a downloaded APK under that
 * root.
 */
package com.example.innovate.wisdomschool.helper;

import android.os.Environment;
import android.text.TextUtils;

import com.example.innovate.wisdomschool.app.AppPools;
import com.example.innovate.wisdomschool.app.ThisApp;

import java.io.File;

public final class FileHelper {

    /**
     * 创建APK本地下载文件
     * @param apkFileName
     * @return
     */
    public static File createApkLocalFile(String apkFileName){
        // The directory constant is appended with no separator added here, so it has to supply its
        // own leading separator.
        File apkSaveDir = new File(rootFilePath() + AppPools.CacheConfig.APK_LOCAL_DIR);
        if (!apkSaveDir.exists()){
            apkSaveDir.mkdirs();
        }
        // Only a File handle is returned; the APK file itself is not created here, only its parent
        // directory.
        return new File(apkSaveDir.getAbsolutePath(),apkFileName);
    }

    /**
     * SD卡是否可用
     *
     * @return true代表着SD卡已挂载且不可移除;否则为false
     */
    public static boolean sdCardAvailable() {
        String storageState = Environment.getExternalStorageState();
        return TextUtils.equals(Environment.MEDIA_MOUNTED, storageState) && !Environment.isExternalStorageRemovable();
    }

    public static String rootFilePath() {
        // Uses the app-specific external files directory only when storage is mounted and not
        // removable; otherwise it falls back to internal files.
        return sdCardAvailable() ?
              ThisApp.getInstance().getExternalFilesDir(null).getPath() : ThisApp.getInstance().getFilesDir().getPath();
    }
}
