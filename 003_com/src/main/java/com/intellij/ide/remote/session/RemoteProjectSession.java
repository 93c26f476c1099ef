package com.intellij.ide.remote.session;

import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.project.Project;
import com.intellij.ui.LicensingFacade;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.Function;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;

// Members are mostly reached through ArgPacker, which resolves fields and methods by numeric keys.
public class RemoteProjectSession extends RemoteProjectSessionImplBase {
   private final com.intellij.ide.coroutines.ClientRef context;
   private final com.intellij.ide.coroutines.AppInfoProvider session;
   private final com.intellij.ide.coroutines.Connection handler;
   private final BiConsumer<? super Project, Boolean> projectCallback;
   private final BiConsumer<? super Project, ? super LicensingFacade> licensingCallback;
   private final Future<? extends Project> projectFuture;
   private final com.intellij.ide.coroutines.Item host;
   private final String sessionName;
   private final File workspaceDir;
   private final Collection<com.intellij.ide.pluginstate.impl.PluginInfo> pendingProjects;
   private final String token;
   private volatile boolean initialized;
   // encoded string table and the cache of its decoded entries
   private static final String[] dataTypePlaceholder;
   private static final String[] authModalityPlaceholder;

   static {
      String[] decoded = new String[13];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      char chunkLength = '\u0015';
      int key = 17;
      boolean secondPart = false;
      int offset = -1;
      while (true) {
         if (data.isEmpty()) break;
         offset++;
         char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
         int index = 0;
         do {
            int mask;
            switch (index % 7) {
               case 0:
                  mask = 34;
                  break;
               case 1:
                  mask = 63;
                  break;
               case 2:
                  mask = 52;
                  break;
               case 3:
                  mask = 23;
                  break;
               case 4:
                  mask = 69;
                  break;
               case 5:
                  mask = 62;
                  break;
               default:
                  mask = 57;
                  break;
            }
            chars[index] = (char) (chars[index] ^ (key ^ mask));
            index++;
         } while (index < chars.length);
         decoded[count++] = new String(chars).intern();
         offset += chunkLength;
         if (offset < dataLength) {
            chunkLength = data.charAt(offset);
            continue;
         }
         if (secondPart) {
            break;
         }
         data = "";
         dataLength = "".length();
         chunkLength = '\u0006';
         offset = -1;
         key = 46;
         secondPart = true;
      }
      dataTypePlaceholder = decoded;
      authModalityPlaceholder = new String[13];
   }

   public RemoteProjectSession(
      com.intellij.ide.coroutines.Item host,
      long seed,
      int index,
      String sessionName,
      Collection<com.intellij.ide.pluginstate.impl.PluginInfo> pendingProjects,
      String token,
      Future<? extends Project> projectFuture,
      byte seedByte,
      @NotNull BiConsumer<? super Project, Boolean> projectCallback,
      BiConsumer<? super Project, ? super LicensingFacade> licensingCallback,
      @NotNull File workspaceDir
   ) {
      super((seed << 8 | (long) seedByte << 56 >>> 56) ^ 0x2d856e9c3161L, new LazyValue(() -> null));
      long key = seed << 8 | (long) seedByte << 56 >>> 56;
      try {
         ArgPacker.resolveField(-5171227904162706580L, key).setBoolean(this, true);
         this.host = host;
         this.token = token;
         Object[] copyArgs = ArgPacker.packArgs(pendingProjects);
         Method copyMethod = ArgPacker.resolveMethod(-4955641258816927302L, key);
         try {
            this.pendingProjects = (Collection<com.intellij.ide.pluginstate.impl.PluginInfo>) copyMethod.invoke(null, copyArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         this.projectFuture = projectFuture;
         this.sessionName = sessionName;
         this.workspaceDir = workspaceDir;
         this.session = new SessionInfoProvider(host, sessionName, index, key ^ 0x349ea8163f83L);
         this.context = new com.intellij.ide.coroutines.ClientRef(key ^ 0x483157d73b31L, host);
         Object[] clientIdArgs = ArgPacker.packArgs(key ^ 0xdc4fa429c63L);
         Method clientIdMethod = ArgPacker.resolveMethod(-4965883022792509124L, key);
         String clientId;
         try {
            clientId = (String) clientIdMethod.invoke(host, clientIdArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         this.handler = new com.intellij.ide.R.pluginlist.ErrorDialogs(
            new com.intellij.ide.pluginstate.impl.BindingFlags(clientId, key ^ 0x5f2a022c70b8L), key ^ 0x4203b538cff1L
         );
         this.projectCallback = projectCallback;
         this.licensingCallback = licensingCallback;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   protected boolean isActive(long key) {
      try {
         return ArgPacker.resolveField(8452546674188256797L, key).getBoolean(this);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public com.intellij.ide.coroutines.Connection getConnection(long key) {
      try {
         return (com.intellij.ide.coroutines.Connection) ArgPacker.resolveField(557916694717087791L, key).get(this);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   @NotNull
   public com.intellij.ide.coroutines.ClientRef getContext(long key) {
      try {
         return (com.intellij.ide.coroutines.ClientRef) ArgPacker.resolveField(-946013060652255042L, key).get(this);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public String getProtocolName(long key) {
      try {
         Object[] nameArgs = ArgPacker.packArgs(key ^ 0x25e131b059dfL,
            lookupString(201716730 - (char) -23565, 201716730 - (char) -7936, (int) key),
            new Object[]{});
         Method nameMethod = ArgPacker.resolveMethod(-24939019064039850L, key);
         try {
            return (String) nameMethod.invoke(null, nameArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   @NotNull
   public com.intellij.ide.coroutines.AppInfoProvider getSession(long key) {
      try {
         return (com.intellij.ide.coroutines.AppInfoProvider) ArgPacker.resolveField(1465273348088356485L, key).get(this);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   protected final boolean isRetryable(long key, byte seedByte) {
      return false;
   }

   @Override
   public void connect(long key, @NotNull com.intellij.ide.coroutines.EntryDescription description) {
      try {
         long listKey = key ^ 0x50518449198aL;
         long collectKey = key ^ 0xbfeef4ce4baL;
         long emptyKey = key ^ 0x32e32224087eL;
         long emptySeed = emptyKey >>> 8;
         int emptySeedByte = (int) (emptyKey << 56 >>> 56);
         long delayKey = key ^ 0x56a7de3d5956L;
         long scheduleKey = key ^ 0x1d8eed9c55c1L;
         long resolveKey = key ^ 0x1a254d8e898eL;
         long applyKey = key ^ 0x18ace9fe91a7L;
         boolean checks = RemoteProjectSessionImplBase.checksEnabled();
         try {
            Object[] prepareArgs = ArgPacker.packEmpty();
            Method prepareMethod = ArgPacker.resolveMethod(-7127355125252063830L, key);
            try {
               prepareMethod.invoke(description, prepareArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         } finally {
            Object[] refreshArgs = ArgPacker.packArgs(listKey, (Iterable<Object>) () -> {
               try {
                  long entriesKey = 12095736039550L;
                  Object[] sourceArgs = ArgPacker.packArgs(entriesKey ^ 0x74bd006bfaefL,
                     ArgPacker.resolveField(-3831966671270233558L, entriesKey).get(this));
                  Method sourceMethod = ArgPacker.resolveMethod(-3920689145543713382L, entriesKey);
                  Object source;
                  try {
                     source = sourceMethod.invoke(null, sourceArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
                  Object[] mapArgs = ArgPacker.packArgs(source,
                     (Function<com.intellij.ide.pluginstate.impl.PluginInfo, DescriptorHandle>) info -> {
                        try {
                           long handleKey = 78775198620444L;
                           long sessionKey = handleKey ^ 0x541b74f65ab1L;
                           return new DescriptorHandle(this, info, handleKey ^ 0x3af1a7bb94daL,
                              new com.intellij.ide.pluginstate.impl.CodeWithMeSession(info,
                                 (String) ArgPacker.resolveField(1851032849471096846L, handleKey).get(this),
                                 sessionKey >>> 8, (byte) (int) (sessionKey << 56 >>> 56),
                                 (File) ArgPacker.resolveField(1851199999433419284L, handleKey).get(this)));
                        } catch (Throwable thrown) {
                           throw sneakyThrow(thrown);
                        }
                     });
                  Method mapMethod = ArgPacker.resolveMethod(-3900733871475998590L, entriesKey);
                  try {
                     return (Iterator) mapMethod.invoke(null, mapArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               } catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
               }
            });
            Method refreshMethod = ArgPacker.resolveMethod(-7113616292130681151L, key);
            try {
               refreshMethod.invoke(this, refreshArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            Object[] collectArgs = ArgPacker.packArgs(true, null, collectKey);
            Method collectMethod = ArgPacker.resolveMethod(-7127269587071771221L, key);
            Collection results;
            try {
               results = (Collection) collectMethod.invoke(this, collectArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            ArgPacker.resolveField(-7127427708296604569L, key).setBoolean(this, true);
            Object target = results;
            boolean handled = false;
            if (key >= 0L) {
               if (checks) {
                  Object[] emptyCheckArgs = ArgPacker.packEmpty();
                  Method emptyCheckMethod = ArgPacker.resolveMethod(-7131966316613614881L, key);
                  boolean empty;
                  try {
                     empty = (Boolean) emptyCheckMethod.invoke(results, emptyCheckArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
                  if (empty) {
                     Object[] emptyArgs = ArgPacker.packArgs(ArgPacker.resolveField(-7126059065796780242L, key).get(null),
                        emptySeed, (byte) emptySeedByte);
                     Method emptyMethod = ArgPacker.resolveMethod(-7113515602528622166L, key);
                     try {
                        emptyMethod.invoke(this, emptyArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                     handled = true;
                  } else {
                     Object scheduler = ArgPacker.resolveField(-7127755413079245560L, key).get(this);
                     Object[] delayArgs = ArgPacker.packArgs(delayKey);
                     Method delayMethod = ArgPacker.resolveMethod(-7127668483873296885L, key);
                     long delay;
                     try {
                        delay = (Long) delayMethod.invoke(null, delayArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                     // the delay is kept between 5 seconds and 15 minutes
                     Object[] scheduleArgs = ArgPacker.packArgs(Math.min(Math.max(5000L, delay), 900000L), scheduleKey, this);
                     Method scheduleMethod = ArgPacker.resolveMethod(-7129343374501572380L, key);
                     try {
                        scheduleMethod.invoke(scheduler, scheduleArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                     Object[] iteratorArgs = ArgPacker.packEmpty();
                     Method iteratorMethod = ArgPacker.resolveMethod(-7075076428064453097L, key);
                     Object iterator;
                     try {
                        iterator = iteratorMethod.invoke(results, iteratorArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                     Object[] nextArgs = ArgPacker.packEmpty();
                     Method nextMethod = ArgPacker.resolveMethod(-7072129143012795674L, key);
                     try {
                        target = nextMethod.invoke(iterator, nextArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                  }
               }
               if (!handled) {
                  DescriptorHandle handle = (DescriptorHandle) target;
                  Object[] resolveArgs = ArgPacker.packArgs(resolveKey);
                  Method resolveMethod = ArgPacker.resolveMethod(-7125998955596402722L, key);
                  try {
                     target = resolveMethod.invoke(handle, resolveArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               }
            }
            if (!handled) {
               com.intellij.ide.coroutines.Item item = (com.intellij.ide.coroutines.Item) target;
               Object[] applyArgs = ArgPacker.packArgs(ArgPacker.resolveField(-7050709161343626276L, key).get(this), applyKey,
                  (com.intellij.ide.R.pluginlist.ApplicationTask) application -> {
                     try {
                        long taskKey = 129865885075436L;
                        Object[] taskArgs = ArgPacker.packArgs(taskKey ^ 0xab5e43a35cL, application, item, null);
                        Method taskMethod = ArgPacker.resolveMethod(-4162062451376800742L, taskKey);
                        try {
                           taskMethod.invoke(this, taskArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                     } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                     }
                  });
               Method applyMethod = ArgPacker.resolveMethod(-7103349778200021433L, key);
               try {
                  applyMethod.invoke(null, applyArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   protected final void reportFailure(long key) {
      try {
         Object[] failureArgs = ArgPacker.packArgs(key ^ 0x3a219d1d02bfL, false);
         Method failureMethod = ArgPacker.resolveMethod(4266000256296731377L, key);
         try {
            failureMethod.invoke(this, failureArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   protected final void reportSuccess(long key) {
      try {
         Object[] successArgs = ArgPacker.packArgs(key ^ 0x3e12639e040aL, true);
         Method successMethod = ArgPacker.resolveMethod(4433482201036342340L, key);
         try {
            successMethod.invoke(this, successArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private void fireProjectCallback(long key, boolean result) {
      boolean checks = RemoteProjectSessionImplBase.checksEnabled();
      try {
         Object future = ArgPacker.resolveField(4147493057657173108L, key).get(this);
         Object[] getArgs = ArgPacker.packArgs(10L, TimeUnit.MILLISECONDS);
         Method getMethod = ArgPacker.resolveMethod(4234138130184576266L, key);
         Object value;
         try {
            value = getMethod.invoke(future, getArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Project project = (Project) value;
         if (checks && project == null) {
            return;
         }

         if (!project.isDisposed()) {
            Application application = ApplicationManager.getApplication();
            if (key < 0L) {
               return;
            }

            if (checks && application == null) {
               return;
            }

            Object[] laterArgs = ArgPacker.packArgs((Runnable) () -> {
               try {
                  long callbackKey = 51077406469127L;
                  if (!project.isDisposed()) {
                     Object callback = ArgPacker.resolveField(3363555824794561377L, callbackKey).get(this);
                     Object[] acceptArgs = ArgPacker.packArgs(project, Boolean.valueOf(result));
                     Method acceptMethod = ArgPacker.resolveMethod(3269922529192686871L, callbackKey);
                     try {
                        acceptMethod.invoke(callback, acceptArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                  }
               } catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
               }
            }, ModalityState.nonModal());
            Method laterMethod = ArgPacker.resolveMethod(4232114551549278853L, key);
            try {
               laterMethod.invoke(application, laterArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
      } catch (Throwable ignored) {
         // failures while notifying are ignored
      }
   }

   @NotNull
   @Override
   public Deferred checkLicenseAsync(long seed, byte seedByte) {
      try {
         long key = seed << 8 | (long) seedByte << 56 >>> 56;
         long superKey = key ^ 0L;
         long superSeed = superKey >>> 8;
         int superSeedByte = (int) (superKey << 56 >>> 56);
         long mapKey = key ^ 0x377ee390d4a1L;
         long mapSeed = mapKey >>> 8;
         int mapSeedByte = (int) (mapKey << 56 >>> 56);
         boolean checks = RemoteProjectSessionImplBase.checksEnabled();
         Deferred deferred = super.checkLicenseAsync(superSeed, (byte) superSeedByte);
         Object firstOwner = ArgPacker.resolveField(-5751434712002036268L, key).get(this);
         Object[] firstArgs = ArgPacker.packEmpty();
         Method firstMethod = ArgPacker.resolveMethod(-5482254193792368475L, key);
         boolean passThrough;
         try {
            passThrough = (Boolean) firstMethod.invoke(firstOwner, firstArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         if (checks) {
            if (!passThrough) {
               return deferred;
            }

            Object secondOwner = ArgPacker.resolveField(-5751434712002036268L, key).get(this);
            Object[] secondArgs = ArgPacker.packEmpty();
            Method secondMethod = ArgPacker.resolveMethod(-5517071583579697912L, key);
            try {
               passThrough = (Boolean) secondMethod.invoke(secondOwner, secondArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }

         if (passThrough) {
            return deferred;
         }

         Object[] mapArgs = ArgPacker.packArgs(GlobalScope.INSTANCE, mapSeed, deferred, (Function<Object, Object>) outcome -> {
            try {
               long mapperKey = 26032207418367L;
               boolean skip = RemoteProjectSessionImplBase.checksSkipped();
               if (skip) {
                  return outcome;
               }

               if (outcome instanceof LicensingFacade) {
                  try {
                     Object owner = ArgPacker.resolveField(-3362263575640793940L, mapperKey).get(this);
                     Object[] projectArgs = ArgPacker.packEmpty();
                     Method projectMethod = ArgPacker.resolveMethod(-3307073110524858960L, mapperKey);
                     Object projectValue;
                     try {
                        projectValue = projectMethod.invoke(owner, projectArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                     Project project = (Project) projectValue;
                     Application application = ApplicationManager.getApplication();
                     Object[] laterArgs = ArgPacker.packArgs((Runnable) () -> {
                        try {
                           long notifyKey = 116874321480219L;
                           Object callback = ArgPacker.resolveField(5238230026653321287L, notifyKey).get(this);
                           Object[] acceptArgs = ArgPacker.packArgs(project, (LicensingFacade) outcome);
                           Method acceptMethod = ArgPacker.resolveMethod(5439606216648217355L, notifyKey);
                           try {
                              acceptMethod.invoke(callback, acceptArgs);
                           } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                           }
                        } catch (Throwable thrown) {
                           throw sneakyThrow(thrown);
                        }
                     }, ModalityState.any());
                     Method laterMethod = ArgPacker.resolveMethod(-3286660008843619747L, mapperKey);
                     try {
                        laterMethod.invoke(application, laterArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                  } catch (Throwable ignored) {
                     // failures while notifying are ignored
                  }
               }

               return outcome;
            } catch (Throwable thrown) {
               throw sneakyThrow(thrown);
            }
         }, (byte) mapSeedByte);
         Method mapMethod = ArgPacker.resolveMethod(-5517003228924936186L, key);
         try {
            return (Deferred) mapMethod.invoke(null, mapArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   protected void dispose(long key) {
      try {
         long cleanupKey = key ^ 0x2704a8f8ce0L;
         long superKey = key ^ 0L;
         try {
            ArgPacker.resolveField(4588685038403702014L, key).setBoolean(this, false);
            Object[] cleanupArgs = ArgPacker.packArgs(cleanupKey, ArgPacker.resolveField(4367621058076064614L, key).get(this));
            Method cleanupMethod = ArgPacker.resolveMethod(4379480149257057322L, key);
            try {
               cleanupMethod.invoke(null, cleanupArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         } finally {
            super.dispose(superKey);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private static String lookupString(int index, int padSeed, int key) {
      int pad = (index ^ key ^ 0xffffaec4) & 0xffff;
      if (authModalityPlaceholder[pad] == null) {
         char[] data = dataTypePlaceholder[pad].toCharArray();
         int shift;
         switch (data[0] & 0xff) {
            case 0:
               shift = 192;
               break;
            case 1:
               shift = 4;
               break;
            case 2:
               shift = 89;
               break;
            case 3:
               shift = 202;
               break;
            case 4:
               shift = 15;
               break;
            case 5:
               shift = 94;
               break;
            case 6:
               shift = 23;
               break;
            case 7:
               shift = 57;
               break;
            case 8:
               shift = 253;
               break;
            case 9:
               shift = 126;
               break;
            case 10:
               shift = 13;
               break;
            case 11:
               shift = 58;
               break;
            case 12:
               shift = 140;
               break;
            case 13:
               shift = 224;
               break;
            case 14:
               shift = 173;
               break;
            case 15:
               shift = 134;
               break;
            case 16:
               shift = 139;
               break;
            case 17:
               shift = 107;
               break;
            case 18:
               shift = 56;
               break;
            case 19:
               shift = 59;
               break;
            case 20:
               shift = 233;
               break;
            case 21:
               shift = 79;
               break;
            case 22:
               shift = 105;
               break;
            case 23:
               shift = 41;
               break;
            case 24:
               shift = 104;
               break;
            case 25:
               shift = 171;
               break;
            case 26:
               shift = 176;
               break;
            case 27:
               shift = 246;
               break;
            case 28:
               shift = 155;
               break;
            case 29:
               shift = 195;
               break;
            case 30:
               shift = 46;
               break;
            case 31:
               shift = 88;
               break;
            case 32:
               shift = 86;
               break;
            case 33:
               shift = 242;
               break;
            case 34:
               shift = 156;
               break;
            case 35:
               shift = 153;
               break;
            case 36:
               shift = 51;
               break;
            case 37:
               shift = 73;
               break;
            case 38:
               shift = 137;
               break;
            case 39:
               shift = 47;
               break;
            case 40:
               shift = 63;
               break;
            case 41:
               shift = 250;
               break;
            case 42:
               shift = 214;
               break;
            case 43:
               shift = 237;
               break;
            case 44:
               shift = 213;
               break;
            case 45:
               shift = 121;
               break;
            case 46:
               shift = 44;
               break;
            case 47:
               shift = 30;
               break;
            case 48:
               shift = 108;
               break;
            case 49:
               shift = 84;
               break;
            case 50:
               shift = 39;
               break;
            case 51:
               shift = 54;
               break;
            case 52:
               shift = 225;
               break;
            case 53:
               shift = 118;
               break;
            case 54:
               shift = 43;
               break;
            case 55:
               shift = 205;
               break;
            case 56:
               shift = 7;
               break;
            case 57:
               shift = 101;
               break;
            case 58:
               shift = 68;
               break;
            case 59:
               shift = 203;
               break;
            case 60:
               shift = 150;
               break;
            case 61:
               shift = 162;
               break;
            case 62:
               shift = 180;
               break;
            case 63:
               shift = 72;
               break;
            case 64:
               shift = 183;
               break;
            case 65:
               shift = 244;
               break;
            case 66:
               shift = 147;
               break;
            case 67:
               shift = 96;
               break;
            case 68:
               shift = 60;
               break;
            case 69:
               shift = 249;
               break;
            case 70:
               shift = 146;
               break;
            case 71:
               shift = 201;
               break;
            case 72:
               shift = 95;
               break;
            case 73:
               shift = 45;
               break;
            case 74:
               shift = 93;
               break;
            case 75:
               shift = 128;
               break;
            case 76:
               shift = 111;
               break;
            case 77:
               shift = 87;
               break;
            case 78:
               shift = 125;
               break;
            case 79:
               shift = 212;
               break;
            case 80:
               shift = 161;
               break;
            case 81:
               shift = 12;
               break;
            case 82:
               shift = 141;
               break;
            case 83:
               shift = 206;
               break;
            case 84:
               shift = 50;
               break;
            case 85:
               shift = 102;
               break;
            case 86:
               shift = 220;
               break;
            case 87:
               shift = 179;
               break;
            case 88:
               shift = 22;
               break;
            case 89:
               shift = 122;
               break;
            case 90:
               shift = 67;
               break;
            case 91:
               shift = 254;
               break;
            case 92:
               shift = 209;
               break;
            case 93:
               shift = 188;
               break;
            case 94:
               shift = 191;
               break;
            case 95:
               shift = 236;
               break;
            case 96:
               shift = 62;
               break;
            case 97:
               shift = 234;
               break;
            case 98:
               shift = 1;
               break;
            case 99:
               shift = 190;
               break;
            case 100:
               shift = 223;
               break;
            case 101:
               shift = 75;
               break;
            case 102:
               shift = 245;
               break;
            case 103:
               shift = 17;
               break;
            case 104:
               shift = 131;
               break;
            case 105:
               shift = 115;
               break;
            case 106:
               shift = 2;
               break;
            case 107:
               shift = 37;
               break;
            case 108:
               shift = 199;
               break;
            case 109:
               shift = 92;
               break;
            case 110:
               shift = 217;
               break;
            case 111:
               shift = 52;
               break;
            case 112:
               shift = 163;
               break;
            case 113:
               shift = 159;
               break;
            case 114:
               shift = 187;
               break;
            case 115:
               shift = 91;
               break;
            case 116:
               shift = 248;
               break;
            case 117:
               shift = 215;
               break;
            case 118:
               shift = 9;
               break;
            case 119:
               shift = 70;
               break;
            case 120:
               shift = 16;
               break;
            case 121:
               shift = 204;
               break;
            case 122:
               shift = 97;
               break;
            case 123:
               shift = 142;
               break;
            case 124:
               shift = 222;
               break;
            case 125:
               shift = 172;
               break;
            case 126:
               shift = 100;
               break;
            case 127:
               shift = 61;
               break;
            case 128:
               shift = 196;
               break;
            case 129:
               shift = 38;
               break;
            case 130:
               shift = 164;
               break;
            case 131:
               shift = 20;
               break;
            case 132:
               shift = 129;
               break;
            case 133:
               shift = 113;
               break;
            case 134:
               shift = 27;
               break;
            case 135:
               shift = 219;
               break;
            case 136:
               shift = 123;
               break;
            case 137:
               shift = 182;
               break;
            case 138:
               shift = 36;
               break;
            case 139:
               shift = 6;
               break;
            case 140:
               shift = 148;
               break;
            case 141:
               shift = 210;
               break;
            case 142:
               shift = 3;
               break;
            case 143:
               shift = 18;
               break;
            case 144:
               shift = 235;
               break;
            case 145:
               shift = 34;
               break;
            case 146:
               shift = 185;
               break;
            case 147:
               shift = 33;
               break;
            case 148:
               shift = 76;
               break;
            case 149:
               shift = 99;
               break;
            case 150:
               shift = 21;
               break;
            case 151:
               shift = 117;
               break;
            case 152:
               shift = 177;
               break;
            case 153:
               shift = 158;
               break;
            case 154:
               shift = 231;
               break;
            case 155:
               shift = 82;
               break;
            case 156:
               shift = 11;
               break;
            case 157:
               shift = 165;
               break;
            case 158:
               shift = 109;
               break;
            case 159:
               shift = 74;
               break;
            case 160:
               shift = 154;
               break;
            case 161:
               shift = 228;
               break;
            case 162:
               shift = 152;
               break;
            case 163:
               shift = 144;
               break;
            case 164:
               shift = 184;
               break;
            case 165:
               shift = 64;
               break;
            case 166:
               shift = 221;
               break;
            case 167:
               shift = 132;
               break;
            case 168:
               shift = 112;
               break;
            case 169:
               shift = 65;
               break;
            case 170:
               shift = 71;
               break;
            case 171:
               shift = 189;
               break;
            case 172:
               shift = 194;
               break;
            case 173:
               shift = 240;
               break;
            case 174:
               shift = 243;
               break;
            case 175:
               shift = 55;
               break;
            case 176:
               shift = 114;
               break;
            case 177:
               shift = 136;
               break;
            case 178:
               shift = 143;
               break;
            case 179:
               shift = 42;
               break;
            case 180:
               shift = 127;
               break;
            case 181:
               shift = 193;
               break;
            case 182:
               shift = 186;
               break;
            case 183:
               shift = 49;
               break;
            case 184:
               shift = 181;
               break;
            case 185:
               shift = 80;
               break;
            case 186:
               shift = 216;
               break;
            case 187:
               shift = 239;
               break;
            case 188:
               shift = 83;
               break;
            case 189:
               shift = 255;
               break;
            case 190:
               shift = 48;
               break;
            case 191:
               shift = 178;
               break;
            case 192:
               shift = 208;
               break;
            case 193:
               shift = 198;
               break;
            case 194:
               shift = 247;
               break;
            case 195:
               shift = 157;
               break;
            case 196:
               shift = 24;
               break;
            case 197:
               shift = 218;
               break;
            case 198:
               shift = 229;
               break;
            case 199:
               shift = 66;
               break;
            case 200:
               shift = 175;
               break;
            case 201:
               shift = 166;
               break;
            case 202:
               shift = 110;
               break;
            case 203:
               shift = 135;
               break;
            case 204:
               shift = 5;
               break;
            case 205:
               shift = 53;
               break;
            case 206:
               shift = 138;
               break;
            case 207:
               shift = 0;
               break;
            case 208:
               shift = 252;
               break;
            case 209:
               shift = 170;
               break;
            case 210:
               shift = 124;
               break;
            case 211:
               shift = 10;
               break;
            case 212:
               shift = 168;
               break;
            case 213:
               shift = 19;
               break;
            case 214:
               shift = 119;
               break;
            case 215:
               shift = 120;
               break;
            case 216:
               shift = 151;
               break;
            case 217:
               shift = 197;
               break;
            case 218:
               shift = 77;
               break;
            case 219:
               shift = 232;
               break;
            case 220:
               shift = 227;
               break;
            case 221:
               shift = 238;
               break;
            case 222:
               shift = 167;
               break;
            case 223:
               shift = 241;
               break;
            case 224:
               shift = 32;
               break;
            case 225:
               shift = 25;
               break;
            case 226:
               shift = 40;
               break;
            case 227:
               shift = 226;
               break;
            case 228:
               shift = 29;
               break;
            case 229:
               shift = 31;
               break;
            case 230:
               shift = 14;
               break;
            case 231:
               shift = 81;
               break;
            case 232:
               shift = 98;
               break;
            case 233:
               shift = 28;
               break;
            case 234:
               shift = 230;
               break;
            case 235:
               shift = 103;
               break;
            case 236:
               shift = 130;
               break;
            case 237:
               shift = 26;
               break;
            case 238:
               shift = 160;
               break;
            case 239:
               shift = 200;
               break;
            case 240:
               shift = 35;
               break;
            case 241:
               shift = 106;
               break;
            case 242:
               shift = 8;
               break;
            case 243:
               shift = 85;
               break;
            case 244:
               shift = 207;
               break;
            case 245:
               shift = 169;
               break;
            case 246:
               shift = 145;
               break;
            case 247:
               shift = 69;
               break;
            case 248:
               shift = 174;
               break;
            case 249:
               shift = 251;
               break;
            case 250:
               shift = 133;
               break;
            case 251:
               shift = 90;
               break;
            case 252:
               shift = 211;
               break;
            case 253:
               shift = 149;
               break;
            case 254:
               shift = 116;
               break;
            default:
               shift = 78;
               break;
         }

         int mixed = padSeed ^ key;
         int evenPad = (mixed & 0xff) - shift;
         if (evenPad < 0) {
            evenPad += 256;
         }

         int oddPad = ((mixed & 0xffff) >>> 8) - shift;
         if (oddPad < 0) {
            oddPad += 256;
         }

         for (int i = 0; i < data.length; i++) {
            char current = data[i];
            if (i % 2 == 0) {
               data[i] = (char) (current ^ evenPad);
               evenPad = ((evenPad >>> 3 | evenPad << 5) ^ data[i]) & 0xff;
            } else {
               data[i] = (char) (current ^ oddPad);
               oddPad = ((oddPad >>> 3 | oddPad << 5) ^ data[i]) & 0xff;
            }
         }

         authModalityPlaceholder[pad] = new String(data).intern();
      }

      return authModalityPlaceholder[pad];
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
