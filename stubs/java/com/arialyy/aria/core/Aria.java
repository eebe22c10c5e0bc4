package com.arialyy.aria.core;

import com.arialyy.aria.core.download.DownloadReceiver;

/**
 * Replacement for the unserved Aria download core (com.arialyy.aria:core; the served 3.8.16 core does
 * not match the app's calls): the entry point. download(obj) gives the receiver through which obj
 * registers its listener proxy and starts, pauses, resumes and cancels downloads (over OkHttp).
 */
public class Aria {

    public static DownloadReceiver download(Object obj) {
        return new DownloadReceiver(obj);
    }
}
