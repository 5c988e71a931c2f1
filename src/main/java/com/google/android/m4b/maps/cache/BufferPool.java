package com.google.android.m4b.maps.cache;

import java.lang.ref.SoftReference;

public final class BufferPool
{

  private static final Object enabledToken = new Object();
  private static final Object disabledToken = new Object();
  private static final ThreadLocal<Object> threadState = new ThreadMarkerInitializer();
  private static final ThreadLocal<SoftReference<byte[]>> cachedBuffer = new ThreadLocal<SoftReference<byte[]>>();

  /**
   * Takes this thread's cached buffer if pooling is enabled and the buffer holds at least
   * {@code size} bytes; otherwise returns null.
   */
  public static byte[] takeBuffer(int size)
  {
    // Only enable() stores enabledToken, so any other state on this thread disables pooling.
    if (threadState.get() != enabledToken)
    {
      return null;
    }
    SoftReference<byte[]> result = cachedBuffer.get();
    if (result != null)
    {
      byte[] buffer = result.get();
      // The soft reference may have been cleared by the collector. A returned buffer can be longer
      // than size.
      if ((buffer != null) && (buffer.length >= size))
      {
        // Removed so the same buffer is never handed out twice before it is recycled.
        cachedBuffer.remove();
        return buffer;
      }
    }
    return null;
  }
  
  public static void clearThreadState()
  {
    threadState.remove();
    cachedBuffer.remove();
  }
  
  public static Object getDisabledToken()
  {
    return disabledToken;
  }
  
  /**
   * Keeps {@code buffer} softly referenced for reuse on this thread if pooling is enabled.
   */
  public static void recycleBuffer(byte[] buffer)
  {
    if (threadState.get() != enabledToken)
    {
      return;
    }
    // Replaces any buffer already cached on this thread.
    cachedBuffer.set(new SoftReference<byte[]>(buffer));
  }

  public static void enable()
  {
    threadState.set(enabledToken);
  }
}
