/*
 * Wraps a Future and answers each Future call by looking up a target object and a method through
 * ArgPacker by numeric id and key. It then invokes that method reflectively with the packed
 * arguments. cancel also runs a second call on another looked-up target after the cancel call,
 * whether that call succeeded or failed, and returns the cancel result. Exceptions thrown inside
 * an invoked method are unwrapped from InvocationTargetException and rethrown unchecked, so
 * callers see the original exception type.
 */
package com.intellij.ide.R.t;

import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

class W implements Future {
  /**
   * Future passed to the constructor, kept unchanged for the life of the wrapper.
   */
  private final Future<?> R;
  private final t b;


  W(R8 owner, Future future, t handler) {
    this.R = future;
    this.b = handler;
  }

  /**
   * Resolves a field of this object for the key, reads a second field from that value, and returns
   * it cast to k3; any failure, including a ClassCastException, propagates unchanged.
   */
  public k3 b(long key) {
    try {
      Object holder = ArgPacker.resolveField(-6587559287037193469L, key).get(this);
      return (k3) ArgPacker.resolveField(-6762480833390246628L, key).get(holder);
    } catch (Throwable $ex) {
      throw rethrowUnchecked($ex);
    }
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    long key = 124351456482676L;
    // Derived key, passed as the only argument of the follow-up call on both the failure path and
    // the success path.
    long key2 = key ^ 0x65c6e15c1f75L;
    try {
      boolean invoke;
      try {
        Object target = ArgPacker.resolveField(1226032686232659410L, key).get(this);
        Object[] args = ArgPacker.pack(mayInterruptIfRunning);
        Method method = ArgPacker.resolveMethod(1450109461430592841L, key);
        try {
          invoke = (Boolean) method.invoke(target, args);
        } catch (InvocationTargetException ex) {
          // Rethrows the invoked method's own exception, so the handler below sees it and not the
          // reflective wrapper.
          throw ex.getTargetException();
        }
      } catch (Throwable finallyRethrow) {
        // the follow-up call runs whether or not the cancel call failed
        Object target = ArgPacker.resolveField(1228471868637062811L, key).get(this);
        Object[] args = ArgPacker.pack(key2);
        Method method = ArgPacker.resolveMethod(1228389097565334872L, key);
        try {
          method.invoke(target, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        // Once the follow-up call succeeds, the cancel call's failure is rethrown; if the
        // follow-up throws, its exception replaces that failure.
        throw finallyRethrow;
      }
      Object target = ArgPacker.resolveField(1228471868637062811L, key).get(this);
      Object[] args = ArgPacker.pack(key2);
      Method method = ArgPacker.resolveMethod(1228389097565334872L, key);
      try {
        method.invoke(target, args);
        // The cancel result is returned only after the follow-up call completes without throwing.
        return invoke;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable $ex) {
      throw rethrowUnchecked($ex);
    }
  }

  @Override
  public boolean isCancelled() {
    try {
      long key = 4195181439688L;
      Object target = ArgPacker.resolveField(-5854735644734858642L, key).get(this);
      Object[] args = ArgPacker.packEmpty();
      Method method = ArgPacker.resolveMethod(-6115779097133607609L, key);
      try {
        return (Boolean) method.invoke(target, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable $ex) {
      throw rethrowUnchecked($ex);
    }
  }

  @Override
  public boolean isDone() {
    try {
      long key = 65146461814296L;
      Object target = ArgPacker.resolveField(-400833132649476418L, key).get(this);
      Object[] args = ArgPacker.packEmpty();
      Method method = ArgPacker.resolveMethod(-39360609516188614L, key);
      try {
        return (Boolean) method.invoke(target, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable $ex) {
      throw rethrowUnchecked($ex);
    }
  }

  @Override
  public Object get() throws InterruptedException, ExecutionException {
    try {
      long key = 92078990860269L;
      Object target = ArgPacker.resolveField(-7234297651648991413L, key).get(this);
      Object[] args = ArgPacker.packEmpty();
      Method method = ArgPacker.resolveMethod(-7059200461884612190L, key);
      try {
        return (Object) method.invoke(target, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable $ex) {
      throw rethrowUnchecked($ex);
    }
  }

  @Override
  public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
    try {
      long key = 41568331207211L;
      Object target = ArgPacker.resolveField(-7611950963110976883L, key).get(this);
      // Timeout and unit are packed in order as the two arguments.
      Object[] args = ArgPacker.pack(timeout, unit);
      Method method = ArgPacker.resolveMethod(-7796133715724389370L, key);
      try {
        return (Object) method.invoke(target, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable $ex) {
      throw rethrowUnchecked($ex);
    }
  }
  @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable $ex) throws T {
       throw (T) $ex;
   }
}
