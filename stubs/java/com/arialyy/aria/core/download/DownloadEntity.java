package com.arialyy.aria.core.download;

import com.arialyy.aria.core.inf.AbsNormalEntity;

/**
 * Replacement for the unserved Aria download core: the record of one download (by url). State codes
 * as in Aria: 0 failed, 1 complete, 2 stopped (paused), 4 running.
 */
public class DownloadEntity extends AbsNormalEntity {

    final String url;
    final String filePath;
    volatile int state = DownloadTask.STATE_STOP;
    volatile long fileSize;
    volatile long currentProgress;

    DownloadEntity(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    /** The name of the file the download is saved to. */
    public String getFileName() {
        return new java.io.File(filePath).getName();
    }

    public int getState() {
        return state;
    }

    /** Total size in bytes; 0 while unknown. */
    public long getFileSize() {
        return fileSize;
    }

    /** Bytes downloaded so far. */
    public long getCurrentProgress() {
        return currentProgress;
    }
}
