/*
 * Routes Aria's download scheduler callbacks for failed, completed and running tasks to the
 * matching methods of one DownloadResourceActivity. For each event, keyMapping may hold a set of
 * task keys under the event's name; when a set exists only tasks whose key is in it are forwarded,
 * and when none exists every task is forwarded. setListener must supply the activity before any
 * callback arrives, since each forward calls through obj.
 */
package com.example.innovate.wisdomschool.ui.activity;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.inf.AbsNormalEntity;
import com.arialyy.aria.core.scheduler.AbsSchedulerListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 下载监听代理
 * 请勿手动修改
 */
public final class DownloadResourceActivity$$DownloadListenerProxy
        extends AbsSchedulerListener<DownloadTask, AbsNormalEntity> {
    private Map<String, Set<String>> keyMapping = new HashMap<>();
    private DownloadResourceActivity obj;

    @Override public void onTaskFail(DownloadTask task, Exception e) {
        // Example: if "taskFail" maps to a set holding a single task key, a failure of any other
        // task is dropped here and the activity never hears of it.
        Set<String> keys = keyMapping.get("taskFail");
        if (keys != null) {
            if (keys.contains(task.getKey())) obj.taskFail(task);
        } else {
           obj.taskFail(task);
        }
    }

    @Override public void onTaskComplete(DownloadTask task) {
        Set<String> keys = keyMapping.get("taskComplete");
        if (keys != null) {
            if (keys.contains(task.getKey())) obj.taskComplete(task);
        } else {
           obj.taskComplete(task);
        }
    }

    @Override public void onTaskRunning(DownloadTask task) {
        Set<String> keys = keyMapping.get("taskRunning");
        if (keys != null) {
            if (keys.contains(task.getKey())) obj.taskRunning(task);
        } else {
           obj.taskRunning(task);
        }
    }


    @Override public void setListener(Object obj) {
        this.obj = (DownloadResourceActivity) obj;
    }
}
