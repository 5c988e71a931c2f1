// Stands in for Firebase's executor qualifier (Firebase is not served here).
package com.google.firebase.annotations.concurrent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Qualifies the executor for short, non-blocking work. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Lightweight {
}
