/*
 * Turns one of four qualified Executor components into a coroutine dispatcher. The kind fixed at
 * construction picks the qualifier annotation used to look up the Executor in the container:
 * Blocking, Lightweight, Background or UiThread. create then wraps that executor in an
 * ExecutorCoroutineDispatcherImpl. The four shared instances cover kinds 0 to 3, and create keeps
 * no state between calls.
 */
package app.executor;

import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.annotations.concurrent.UiThread;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;

import com.google.firebase.components.ComponentContainer;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;

/**
 * Handles creation of Executors through qualifiers.
 */
public final class ExecutorFactory implements ComponentFactory {
  public static final ExecutorFactory BLOCKING = new ExecutorFactory(0);
  public static final ExecutorFactory LIGHTWEIGHT = new ExecutorFactory(1);
  public static final ExecutorFactory BACKGROUND = new ExecutorFactory(2);
  public static final ExecutorFactory UI = new ExecutorFactory(3);
  /**
   * Read only by create: 0 selects Blocking, 1 Lightweight, 2 Background, and every other value
   * UiThread.
   */
  public final int kind;

  public ExecutorFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object create(ComponentContainer c) {
	switch (this.kind) {
		case 0 -> {
		    Object obj = c.get(new Qualified(Blocking.class, Executor.class));
		    // The check runs before the cast, so a container that yields null for this qualifier
		    // fails here with an exception rather than producing a dispatcher around null.
		    Intrinsics.checkNotNullExpressionValue(obj, "c.get(Qualified.qualifie…a, Executor::class.java))");
		    Executor executor = (Executor) obj;
		    return new ExecutorCoroutineDispatcherImpl(executor);
		  }
		case 1 -> {
		    Object obj = c.get(new Qualified(Lightweight.class, Executor.class));
		    Intrinsics.checkNotNullExpressionValue(obj, "c.get(Qualified.qualifie…a, Executor::class.java))");
		    Executor executor = (Executor) obj;
		    return new ExecutorCoroutineDispatcherImpl(executor);
		  }
		case 2 -> {
		    Object obj = c.get(new Qualified(Background.class, Executor.class));
		    Intrinsics.checkNotNullExpressionValue(obj, "c.get(Qualified.qualifie…a, Executor::class.java))");
		    Executor executor = (Executor) obj;
		    return new ExecutorCoroutineDispatcherImpl(executor);
		  }
		// Any kind outside 0 to 2 lands here, for example 7 or -1, so an unexpected kind quietly
		// gets the UI executor instead of failing.
		default -> {
			Object obj = c.get(new Qualified(UiThread.class, Executor.class));
		    Intrinsics.checkNotNullExpressionValue(obj, "c.get(Qualified.qualifie…a, Executor::class.java))");
		    Executor executor = (Executor) obj;
		    return new ExecutorCoroutineDispatcherImpl(executor);
		  }
	}
  }
}
