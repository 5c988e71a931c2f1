// Stands in for Firebase's executor qualifier (Firebase is not served here).
package com.google.firebase.annotations.concurrent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Qualifies the background executor (long work, not blocking I/O). */
@Retention(RetentionPolicy.RUNTIME)
public @interface Background {
}
