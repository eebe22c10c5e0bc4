package com.arialyy.aria.core.download;

/**
 * Replacement for the unserved Aria download core: the commands for the download of one url, from
 * DownloadReceiver.load(url).
 */
public class DownloadTarget {

    private final String url;
    private String filePath;

    DownloadTarget(String url) {
        this.url = url;
    }

    public DownloadTarget setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    /** Downloads the url from its first byte into the file path (a running download of it stops first). */
    public void start() {
        DownloadTask old = DownloadTask.get(url);
        if (old != null) {
            old.stop();
        }
        DownloadTask.create(url, filePath).download(false);
    }

    /** Stops a running download; the bytes stay on disk for resume. */
    public void pause() {
        DownloadTask task = DownloadTask.get(url);
        if (task != null) {
            task.pause();
        }
    }

    /** Continues a stopped or failed download from the bytes already on disk. */
    public void resume() {
        DownloadTask task = DownloadTask.get(url);
        if (task != null && task.getEntity().getState() != DownloadTask.STATE_RUNNING) {
            task.download(true);
        }
    }

    /** Stops the download, forgets the task and deletes its file. */
    public void cancel() {
        DownloadTask task = DownloadTask.get(url);
        if (task != null) {
            task.cancel();
        }
    }
}
