package com.example.innovate.wisdomschool.utils;

import java.util.Collection;

/**
 * @description：集合工具类
 */
public class CollectionUtils {
    /**
     * Returns {@code true} if the specified {@link Collection} is null or empty. See
     * {@link Collection#isEmpty()}
     * <p>
     * This method exists as a convenience to avoid repetitive null checks when client code only
     * cares whether a collection has elements to iterate through.
     *
     * @param c the {@link Collection} to check
     * @return {@code true} if the specified {@link Collection} is null or empty;
     * {@code false} otherwise
     */
    public static boolean isNullOrEmpty(Collection c) {
        // The null check short-circuits, so isEmpty never runs on null; the raw type accepts
        // collections of any element type.
        return c == null || c.isEmpty();
    }
}
