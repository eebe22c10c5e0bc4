package com.arialyy.aria.core.download;

import com.arialyy.aria.core.inf.AbsNormalEntity;
import com.arialyy.aria.core.scheduler.AbsSchedulerListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Replacement for the unserved Aria download core: what Aria.download(obj) returns. register() finds
 * the generated class {@code <obj's class>$$DownloadListenerProxy} by reflection and hands it obj;
 * every registered proxy then gets the events of every download, on the main thread, until
 * unRegister(). Tasks are kept by url for the life of the process.
 */
public class DownloadReceiver {

    private static final Map<Object, AbsSchedulerListener<DownloadTask, AbsNormalEntity>> LISTENERS =
            new LinkedHashMap<>();

    private final Object obj;

    public DownloadReceiver(Object obj) {
        this.obj = obj;
    }

    @SuppressWarnings("unchecked")
    public void register() {
        String name = obj.getClass().getName() + "$$DownloadListenerProxy";
        try {
            AbsSchedulerListener<DownloadTask, AbsNormalEntity> listener =
                    (AbsSchedulerListener<DownloadTask, AbsNormalEntity>) Class.forName(name).newInstance();
            listener.setListener(obj);
            LISTENERS.put(obj, listener);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no listener proxy " + name, e);
        }
    }

    public void unRegister() {
        LISTENERS.remove(obj);
    }

    public boolean taskExists(String url) {
        return DownloadTask.get(url) != null;
    }

    public DownloadEntity getDownloadEntity(String url) {
        DownloadTask task = DownloadTask.get(url);
        return task == null ? null : task.getEntity();
    }

    public DownloadTarget load(String url) {
        return new DownloadTarget(url);
    }

    /** The registered proxies; called on the main thread only. */
    static List<AbsSchedulerListener<DownloadTask, AbsNormalEntity>> listeners() {
        return new ArrayList<>(LISTENERS.values());
    }
}
