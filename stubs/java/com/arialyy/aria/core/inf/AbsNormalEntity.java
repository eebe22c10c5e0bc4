package com.arialyy.aria.core.inf;

/**
 * Replacement for the unserved Aria download core: the base type of a task's record (see
 * DownloadEntity), named by the generated listener proxies.
 */
public abstract class AbsNormalEntity {
}
