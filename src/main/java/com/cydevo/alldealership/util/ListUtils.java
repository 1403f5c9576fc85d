package com.cydevo.alldealership.util;

import java.util.Collection;

/**
 * Null-safe emptiness checks for lists and strings.
 */
public class ListUtils {

    /** True when the collection is non-null and holds at least one element. */
    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    /** True when the text is non-null and not blank. */
    public static boolean isNotEmpty(String text) {
        return text != null && !text.trim().isEmpty();
    }

    public static boolean isEmpty(Collection<?> collection) {
        return !isNotEmpty(collection);
    }
}
