package com.velsator.mobile.a2a.utils;

// Carries a logged message to crash reporting when no throwable was given
final class CrashTree$ExceptionForLogging extends Exception {
    /**
     * Stack trace is filled at construction here, then trimmed by CrashlyticsTree.
     */
    public CrashTree$ExceptionForLogging(String message) {
        super(message);
    }
}
