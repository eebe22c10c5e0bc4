package com.arialyy.aria.core.download;

import android.os.Handler;
import android.os.Looper;

import com.arialyy.aria.core.inf.AbsNormalEntity;
import com.arialyy.aria.core.scheduler.AbsSchedulerListener;
import com.example.innovate.wisdomschool.manager.RootUrlInterceptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Replacement for the unserved Aria download core: one download (key = url), done with OkHttp on a
 * background thread. A resume asks for the rest of the file with a Range header and appends to the
 * bytes on disk (or starts over if the server sends the whole file). Progress (about twice a second),
 * completion and failure go to the registered listener proxies on the main thread.
 */
public class DownloadTask {

    static final int STATE_FAIL = 0;
    static final int STATE_COMPLETE = 1;
    static final int STATE_STOP = 2;
    static final int STATE_RUNNING = 4;

    private static final long RUNNING_INTERVAL_MS = 500;
    /**
     * In this stub, tasks live only in this in-memory map keyed by URL and are lost when the
     * process ends, whereas Aria itself keeps its download records in its database.
     */
    private static final Map<String, DownloadTask> TASKS = new ConcurrentHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;

    private final DownloadEntity entity;
    private volatile Job current;
    private volatile String convertSpeed = "0b/s";

    private DownloadTask(String url, String filePath) {
        entity = new DownloadEntity(url, filePath);
    }

    static DownloadTask get(String url) {
        return TASKS.get(url);
    }

    static DownloadTask create(String url, String filePath) {
        DownloadTask task = new DownloadTask(url, filePath);
        TASKS.put(url, task);
        return task;
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(new RootUrlInterceptor()).build();
        }
        return client;
    }

    public DownloadEntity getEntity() {
        return entity;
    }

    /** The url. */
    public String getKey() {
        return entity.url;
    }

    public int getPercent() {
        long size = entity.fileSize;
        return size > 0 ? (int) (entity.currentProgress * 100 / size) : 0;
    }

    /** The speed of the last interval, e.g. "1.25mb/s". */
    public String getConvertSpeed() {
        return convertSpeed;
    }

    void download(final boolean resume) {
        final Job job = new Job();
        current = job;
        entity.state = STATE_RUNNING;
        new Thread(new Runnable() {
            @Override
            public void run() {
                transfer(job, resume);
            }
        }, "download " + entity.url).start();
    }

    void pause() {
        if (entity.state == STATE_RUNNING) {
            stop();
            entity.state = STATE_STOP;
        }
    }

    void stop() {
        Job job = current;
        if (job != null) {
            synchronized (job) {
                job.stopped = true;
            }
        }
        current = null;
    }

    void cancel() {
        stop();
        entity.state = STATE_STOP;
        TASKS.remove(entity.url, this);
        new File(entity.filePath).delete();
    }

    private void transfer(Job job, boolean resume) {
        File file = new File(entity.filePath);
        long start = resume && file.exists() ? file.length() : 0;
        Request.Builder request = new Request.Builder().url(entity.url);
        if (start > 0) {
            request.header("Range", "bytes=" + start + "-");
        }
        Response response = null;
        try {
            response = client().newCall(request.build()).execute();
            if (response.code() == 416 && start > 0) {
                // nothing after the bytes on disk: the file is complete
                entity.fileSize = start;
                entity.currentProgress = start;
            } else {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + entity.url);
                }
                boolean append = response.code() == 206;
                if (!append) {
                    start = 0;
                }
                long length = response.body().contentLength();
                entity.fileSize = length >= 0 ? start + length : 0;
                entity.currentProgress = start;
                File dir = file.getParentFile();
                if (dir != null) {
                    dir.mkdirs();
                }
                InputStream in = response.body().byteStream();
                OutputStream out = new FileOutputStream(file, append);
                try {
                    byte[] buffer = new byte[8192];
                    long lastTime = System.currentTimeMillis();
                    long lastBytes = start;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        // no byte is written once stop() has returned, so a resume starts from the file's true length
                        synchronized (job) {
                            if (job.stopped) {
                                break;
                            }
                            out.write(buffer, 0, n);
                        }
                        entity.currentProgress += n;
                        long now = System.currentTimeMillis();
                        if (now - lastTime >= RUNNING_INTERVAL_MS) {
                            long progress = entity.currentProgress;
                            convertSpeed = formatSize((progress - lastBytes) * 1000 / (now - lastTime)) + "/s";
                            lastTime = now;
                            lastBytes = progress;
                            deliver(job, STATE_RUNNING, null);
                        }
                    }
                } finally {
                    out.close();
                }
                if (job.stopped) {
                    return;
                }
                if (entity.fileSize <= 0) {
                    entity.fileSize = entity.currentProgress;
                }
            }
            entity.state = STATE_COMPLETE;
            deliver(job, STATE_COMPLETE, null);
        } catch (IOException e) {
            if (!job.stopped) {
                entity.state = STATE_FAIL;
                deliver(job, STATE_FAIL, e);
            }
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    /** Hands the event to every registered proxy on the main thread, unless the job was stopped meanwhile. */
    private void deliver(final Job job, final int event, final Exception e) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (job.stopped) {
                    return;
                }
                // Only the running, complete and fail events ever reach the proxies in this stub,
                // whereas Aria's listener also gets start, stop, cancel and other task events.
                if (event != STATE_RUNNING) {
                    current = null;
                }
                for (AbsSchedulerListener<DownloadTask, AbsNormalEntity> listener : DownloadReceiver.listeners()) {
                    if (event == STATE_RUNNING) {
                        listener.onTaskRunning(DownloadTask.this);
                    } else if (event == STATE_COMPLETE) {
                        listener.onTaskComplete(DownloadTask.this);
                    } else {
                        listener.onTaskFail(DownloadTask.this, e);
                    }
                }
            }
        });
    }

    private static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "b";
        }
        String[] units = {"kb", "mb", "gb"};
        double size = bytes / 1024.0;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", size, units[unit]);
    }

    private static final class Job {
        volatile boolean stopped;
    }
}
