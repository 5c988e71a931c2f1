package com.velsator.mobile.a2a.utils;

import app.timer.QueuedTask;

import crash.CrashReporter;

import reporting.LogExceptionTask;

import registry.AppRegistry;

import java.util.ArrayList;

import common.ReportingVademecumViewModel;

import logging.LogTree;
import logging.Logger;

/**
 * Records logs above WARN level as non-fatal exceptions; when no throwable is given,
 * the logged [message] is wrapped and the logging classes are removed from its stack trace.
 */
public final class CrashlyticsTree extends LogTree {
    @Override
    public final void log(int logLevel, String message, Throwable throwable) {
        // Levels 2 to 5 (verbose, debug, info, warn in android.util.Log numbering) are dropped.
        // Error, assert and any other value are reported.
        if (logLevel != 2 && logLevel != 3 && logLevel != 4 && logLevel != 5) {
            CrashReporter crashlytics = (CrashReporter) AppRegistry.getInstance().get(CrashReporter.class);
            // A missing crash component throws rather than silently dropping the log.
            if (crashlytics == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            if (throwable == null) {
                // The wrapper's trace is captured here, inside the logging call, so it starts with
                // logging frames.
                throwable = new CrashTree$ExceptionForLogging(message);
                StackTraceElement[] stackTrace = throwable.getStackTrace();
                ArrayList<StackTraceElement> list = new ArrayList<>();
                for (StackTraceElement element : stackTrace) {
                    String className = element.getClassName();
                    // Frames from Logger, CrashlyticsTree and LogTree, as judged by this name
                    // check, are removed so the report points at the calling code.
                    if (!kotlin.text.b_2.F(className, Logger.class.getName(), false)) {
                        String className1 = element.getClassName();
                        if (!kotlin.text.b_2.F(className1, CrashlyticsTree.class.getName(), false)) {
                            String className2 = element.getClassName();
                            if (!kotlin.text.b_2.F(className2, LogTree.class.getName(), false)) {
                                list.add(element);
                            }
                        }
                    }
                }
                throwable.setStackTrace((StackTraceElement[]) list.toArray(new StackTraceElement[0]));
            }
            com.google.firebase.crashlytics.internal.common.a_2 controller = crashlytics.core.controller;
            Thread thread = Thread.currentThread();
            // Time and thread are captured now, on the logging thread, before the task is queued
            // on the worker.
            long currentTimeMillis = System.currentTimeMillis();
            LogExceptionTask task = new LogExceptionTask(controller, currentTimeMillis, throwable, thread);
            ReportingVademecumViewModel worker = controller.e;
            worker.submit(new QueuedTask(task, 3));
        }
    }
}
