package com.arialyy.aria.core.scheduler;

import com.arialyy.aria.core.inf.AbsNormalEntity;

/**
 * Replacement for the unserved Aria download core: the base of the generated
 * {@code <class>$$DownloadListenerProxy} classes, which pass task events on to the annotated methods
 * of the object given to setListener. Events arrive on the main thread; a proxy overrides only the
 * events its class has annotated methods for.
 */
public abstract class AbsSchedulerListener<TASK, ENTITY extends AbsNormalEntity> {

    public void onTaskRunning(TASK task) {
    }

    public void onTaskComplete(TASK task) {
    }

    public void onTaskFail(TASK task, Exception e) {
    }

    public void setListener(Object obj) {
    }
}
