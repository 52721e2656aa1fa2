/*
 * Treats null, an empty Bundle and an empty Collection as empty; every other object, including a
 * zero-length String or array, counts as present.
 */
package com.norrilio.gevx2016.common;

import android.os.Bundle;

import java.util.Collection;

public class NullChecks {

    public static boolean isNullOrEmpty(Object value) {
        return value == null
                || (value instanceof Bundle && ((Bundle) value).isEmpty())
                || (value instanceof Collection && ((Collection<?>) value).isEmpty());
    }
}
