package com.intellij.remote.handler.release;

import com.intellij.ide.coroutines.SessionHolder;
import com.intellij.openapi.util.Pair;
import com.intellij.remote.event.errors.CryptoException;
import com.intellij.remote.resolve.Resolver;
import com.intellij.remote.resource.ResourceKey;
import com.intellij.util.concurrency.Semaphore;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

final class ReleaseTask implements Runnable {

  private final ResourceKey key;

  private final Semaphore semaphore;

  final ResourceManager this$0;

  ReleaseTask(final ResourceManager owner, final ResourceKey key, long id, byte resourceType) {
    try {
      long lookupKey = id << 8 | (long)resourceType << 56 >>> 56;
      this.this$0 = owner;
      int state = ResourceManager.getState();
      this.semaphore = new Semaphore();
      this.key = key;
      int counter = state;
      try {
        ((Semaphore)ArgPacker.resolveField(-6052651914704155246L, lookupKey).get(this)).down();
        if (SessionHolder.current() == null) {
          counter++;
          ResourceManager.setState(counter);
        }
        return;
      } catch (CryptoException ex) {
        throw passThrough(ex);
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Signals the semaphore, letting the waiting thread proceed.
   */
  public void release(long lockTimeoutMs) {
    try {
      ((Semaphore)ArgPacker.resolveField(-3777528907927393791L, lockTimeoutMs).get(this)).up();
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Obtains a resolver for the key, waits for the pending value and hands the resolver on
   * when the key accepts that value. Any failure is swallowed.
   */
  @Override
  public void run() {
    long sessionId = 129347486563924L;
    long lockHolderId = sessionId ^ 0x5c82dd77e199L;
    long reqPriority = sessionId ^ 0x66d3625d4debL;
    long retryLimit = reqPriority >>> 8;
    int timeoutMs = (int)(reqPriority << 56 >>> 56);
    int resourceSlots = ResourceManager.getState();

    try {
      Object owner = ArgPacker.resolveField(4286445392821678812L, sessionId).get(this);
      Object[] startArgs = ArgPacker.packArgs(lockHolderId);
      Method startMethod = ArgPacker.resolveMethod(4286661567414619184L, sessionId);
      try {
        startMethod.invoke(owner, startArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }

      Object resolverOwner = ArgPacker.resolveField(4286445392821678812L, sessionId).get(this);
      Object resolverFactory = ArgPacker.resolveField(4286607006359541459L, sessionId).get(resolverOwner);
      Object[] resolverArgs = ArgPacker.packArgs(ArgPacker.resolveField(4286823092395585219L, sessionId).get(this));
      Method releaseMethod = ArgPacker.resolveMethod(4286741390374667983L, sessionId);
      Resolver quotaResolver;
      try {
        quotaResolver = (Resolver)releaseMethod.invoke(resolverFactory, resolverArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }

      Object res = quotaResolver;
      if (resourceSlots == 0) {
        if (res == null) {
          return;
        }
        ((Semaphore)ArgPacker.resolveField(4286555286532659950L, sessionId).get(this)).waitFor();
        Object pendingOwner = ArgPacker.resolveField(4286445392821678812L, sessionId).get(this);
        res = ((AtomicReference)ArgPacker.resolveField(4245813750629715089L, sessionId).get(pendingOwner)).get();
      }

      Pair pair = (Pair)res;
      if (pair == null) {
        return;
      }
      if (resourceSlots == 0) {
        Object keyRef = ArgPacker.resolveField(4286823092395585219L, sessionId).get(this);
        Object[] checkArgs = ArgPacker.packArgs(pair.first);
        Method shouldReleaseMethod = ArgPacker.resolveMethod(4287000913161926192L, sessionId);
        boolean shouldRelease;
        try {
          shouldRelease = (Boolean)shouldReleaseMethod.invoke(keyRef, checkArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        if (!shouldRelease) {
          return;
        }
      }

      Object updateOwner = ArgPacker.resolveField(4286445392821678812L, sessionId).get(this);
      Object taskScheduler = ArgPacker.resolveField(4243122343041612464L, sessionId).get(updateOwner);
      Object[] updateArgs = ArgPacker.packArgs(quotaResolver, retryLimit, (byte)timeoutMs);
      Method executeMethod = ArgPacker.resolveMethod(4286876801245051804L, sessionId);
      try {
        executeMethod.invoke(taskScheduler, updateArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable ignored) {
    }
  }

  private static Throwable passThrough(Throwable error) {
    return error;
  }

  // Rethrows a checked throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
