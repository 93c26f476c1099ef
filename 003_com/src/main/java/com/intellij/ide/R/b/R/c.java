package com.intellij.ide.R.b.R;

import com.intellij.icons.AllIcons;
import com.intellij.ide.R.pluginlist.ActionLock;
import com.intellij.ide.R.b.bm;
import com.intellij.openapi.util.Pair;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class c extends com.intellij.ide.R.license.R.RemoteActionBase implements f {
   @Nullable
   private b4 T;
   @NotNull
   private static final t<@NotNull Boolean> h;
   @NotNull
   private static final t<@NotNull Boolean> g;
   private static final String[] decodedStrings;
   private static final String[] decodedCache;

   c(@NotNull com.intellij.ide.R.T owner, @NotNull com.intellij.ide.coroutines.Item action, @NotNull ActionLock view, @NotNull com.intellij.ide.R.k.ConsentHost item, @NotNull long key, byte keyByte, @NotNull com.intellij.ide.R.pluginlist.CardContext source) {
      super(owner, action, ((key << 8 | (long) keyByte << 56 >>> 56) ^ 0x346583c46e99L) >>> 8, view,
            (byte) (int) (((key << 8 | (long) keyByte << 56 >>> 56) ^ 0x346583c46e99L) << 56 >>> 56), item, source);
      long fullKey = key << 8 | (long) keyByte << 56 >>> 56;
      long initKey = fullKey ^ 0x361946d6b57fL;

      try {
         Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.pack(initKey);
         Method method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-6600633452636090970L, fullKey);

         try {
            method.invoke(this, args);
            return;
         } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private void v(long key) {
      try {
         long setKey = key ^ 0x1cd9ec976aaL;
         long listKey = key ^ 0x5f4fab8c6614L;
         long titleKey = key ^ 0x1257dac7b5e8L;
         long linkKey = key ^ 0x223a96e3fdd3L;
         long visibilityKey = key ^ 0x3de49fe17415L;
         long conditionKey = key ^ 0x727897bd0710L;
         long listenerKey = key ^ 0xa718db1077cL;
         long pairKey = key ^ 0x7611b72db33fL;
         Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.pack(com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1176198788742055961L,
               key).get(null), Boolean.valueOf(false), setKey);
         Method method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1208152434665502280L, key);

         try {
            method.invoke(this, args);
         } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
         }

         args = com.jetbrains.codeWithMe.model.ArgPacker.pack(com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1231801076007820134L,
               key).get(null), Boolean.valueOf(false), setKey);
         method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1208152434665502280L, key);

         try {
            method.invoke(this, args);
         } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
         }

         args = com.jetbrains.codeWithMe.model.ArgPacker.pack(com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1231972295007601167L,
               key).get(null), Boolean.valueOf(false), setKey);
         method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1208152434665502280L, key);

         try {
            method.invoke(this, args);
         } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
         }

         Object defaultFlag = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1176142260642881033L, key).get(null);
         args = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
         method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1383364861296980164L, key);

         Object defaultValue;
         try {
            defaultValue = method.invoke(null, args);
         } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
         }

         args = com.jetbrains.codeWithMe.model.ArgPacker.pack(defaultFlag, defaultValue, setKey);
         method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1208152434665502280L, key);

         try {
            method.invoke(this, args);
         } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
         }

         Object holder = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1190310393184121636L, key).get(this);
         args = com.jetbrains.codeWithMe.model.ArgPacker.pack(listKey);
         method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1230486934974404961L, key);

         Object items;
         try {
            items = method.invoke(holder, args);
         } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
         }

         args = com.jetbrains.codeWithMe.model.ArgPacker.pack(items);
         method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1198908212840784603L, key);

         Object stream;
         try {
            stream = method.invoke(null, args);
         } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
         }

         args = com.jetbrains.codeWithMe.model.ArgPacker.pack((Function<bm, String>) bm::k);
         method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1198843301750273430L, key);

         Object names;
         try {
            names = method.invoke(stream, args);
         } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
         }

         args = com.jetbrains.codeWithMe.model.ArgPacker.pack("");
         method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1290168841404715745L, key);

         Object joined;
         try {
            joined = method.invoke(names, args);
         } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
         }

         String description = (String) joined;
         Object linkFlag = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1178833294003667391L, key).get(null);
         args = com.jetbrains.codeWithMe.model.ArgPacker.pack(titleKey,
               decodeString(-411953010 - -(char) -27020, -411953010 - -(char) -16655, (int) key), new Object[0]);
         method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1409716494502447713L, key);

         String title;
         try {
            title = (String) method.invoke(null, args);
         } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
         }

         args = com.jetbrains.codeWithMe.model.ArgPacker.pack(linkFlag, new com.intellij.ide.R.license.R.PluginBase(title, AllIcons.Ide.External_link_arrow, description, linkKey),
               setKey);
         method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1208152434665502280L, key);

         try {
            method.invoke(this, args);
         } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
         }

         Object optionsFlag = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1175956337636012185L, key).get(null);
         args = com.jetbrains.codeWithMe.model.ArgPacker.pack(com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1161253942948500246L,
               key).get(null), com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1161454315894953653L, key).get(null),
               com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1161415088743495635L, key).get(null),
               com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1161577132397445912L, key).get(null));
         method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1251592221413791584L, key);

         Object options;
         try {
            options = method.invoke(null, args);
         } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
         }

         args = com.jetbrains.codeWithMe.model.ArgPacker.pack(optionsFlag, options, setKey);
         method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1208152434665502280L, key);

         try {
            method.invoke(this, args);
         } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
         }

         args = com.jetbrains.codeWithMe.model.ArgPacker.pack(com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1176378096714891128L,
               key).get(null), visibilityKey, com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1176142260642881033L, key).get(null),
               (Function<Set, Boolean>) selection -> {
            try {
               long lambdaKey = 42188862908669L;
               com.intellij.ide.R.T[] guard = t.b();
               boolean result;
               try {
                  Object[] callArgs = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
                  Method call = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-1620435661881591546L, lambdaKey);
                  try {
                     result = (Boolean) call.invoke(selection, callArgs);
                  } catch (InvocationTargetException ex) {
                     throw ex.getTargetException();
                  }
                  if (guard != null) {
                     result = !result;
                  }
               } catch (IllegalArgumentException ex) {
                  throw wrapException(ex);
               }
               return result;
            } catch (Throwable thrown) {
               throw rethrow(thrown);
            }
         });
         method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1182177468464008599L, key);

         try {
            method.invoke(this, args);
         } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
         }

         args = com.jetbrains.codeWithMe.model.ArgPacker.pack(com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1176198788742055961L,
               key).get(null), conditionKey, com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1191690644635473386L, key).get(null),
               com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1176142260642881033L, key).get(null),
               (BiFunction<bN, Set, Boolean>) (state, selection) -> {
            try {
               long lambdaKey = 21839040938247L;
               long checkKey = lambdaKey ^ 0x4f593179fd77L;
               long checkKeyHigh = checkKey >>> 8;
               int checkKeyLow = (int) (checkKey << 56 >>> 56);
               long kindKey = lambdaKey ^ 0x1a925660f430L;
               com.intellij.ide.R.T[] guard = t.b();
               boolean result;
               done: {
                  rejected: {
                     Object kind;
                     try {
                        kind = state;
                        if (guard != null) {
                           if (kind == null) {
                              break rejected;
                           }
                           kind = state;
                        }
                     } catch (IllegalArgumentException ex) {
                        throw wrapException(ex);
                     }
                     resolved: {
                        IllegalArgumentException failure;
                        try {
                           if (guard == null) {
                              break resolved;
                           }
                           Object[] callArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(checkKeyHigh, (byte) checkKeyLow);
                           Method call = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(249571105015849769L, lambdaKey);
                           boolean skip;
                           try {
                              skip = (Boolean) call.invoke(kind, callArgs);
                           } catch (InvocationTargetException ex) {
                              throw ex.getTargetException();
                           }
                           if (skip) {
                              break rejected;
                           }
                        } catch (IllegalArgumentException ex) {
                           try {
                              throw wrapException(ex);
                           } catch (IllegalArgumentException rethrown) {
                              failure = rethrown;
                              throw wrapException(failure);
                           }
                        }
                        try {
                           Object[] callArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(kindKey);
                           Method call = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(245700535559717823L, lambdaKey);
                           try {
                              kind = call.invoke(state, callArgs);
                              break resolved;
                           } catch (InvocationTargetException ex) {
                              throw ex.getTargetException();
                           }
                        } catch (IllegalArgumentException ex) {
                           failure = ex;
                        }
                        throw wrapException(failure);
                     }
                     IllegalArgumentException failure;
                     try {
                        if (kind != (com.intellij.ide.R.k.R) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(235295320894423189L,
                              lambdaKey).get(null)) {
                           break rejected;
                        }
                        Object[] callArgs = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
                        Method call = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(34124287325819132L, lambdaKey);
                        try {
                           result = (Boolean) call.invoke(selection, callArgs);
                        } catch (InvocationTargetException ex) {
                           throw ex.getTargetException();
                        }
                        if (guard == null) {
                           break done;
                        }
                     } catch (IllegalArgumentException ex) {
                        try {
                           throw wrapException(ex);
                        } catch (IllegalArgumentException rethrown) {
                           failure = rethrown;
                           throw wrapException(failure);
                        }
                     }
                     try {
                        if (result) {
                           break rejected;
                        }
                        result = true;
                        break done;
                     } catch (IllegalArgumentException ex) {
                        failure = ex;
                     }
                     throw wrapException(failure);
                  }
                  result = false;
               }
               return result;
            } catch (Throwable thrown) {
               throw rethrow(thrown);
            }
         });
         method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1180504212192392725L, key);

         try {
            method.invoke(this, args);
         } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
         }

         args = com.jetbrains.codeWithMe.model.ArgPacker.pack(com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1188328469750745358L,
               key).get(null), listenerKey, (Consumer<bS>) host -> {
            try {
               long lambdaKey = 60572526877492L;
               long listenerArgKey = lambdaKey ^ 0x6841b6ce8ebcL;
               com.intellij.ide.R.T[] guard = t.b();
               bS receiver;
               try {
                  receiver = host;
                  if (guard != null) {
                     if (receiver == null) {
                        return;
                     }
                     receiver = host;
                  }
               } catch (IllegalArgumentException ex) {
                  throw wrapException(ex);
               }
               Object[] callArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-7370658146873175003L,
                     lambdaKey).get(null), listenerArgKey, (Consumer<b4>) value -> {
                  try {
                     long innerKey = 110158281156177L;
                     long typedKey = innerKey ^ 0x2a4a2f2f602cL;
                     long untypedKey = innerKey ^ 0x6c05883d0d0dL;
                     com.intellij.ide.R.T[] innerGuard = t.b();
                     assign: {
                        IllegalArgumentException failure;
                        fallback: {
                           handled: {
                              IllegalArgumentException error;
                              try {
                                 if (innerGuard == null) {
                                    break handled;
                                 }
                                 if (!(value instanceof f)) {
                                    break fallback;
                                 }
                              } catch (IllegalArgumentException ex) {
                                 try {
                                    throw wrapException(ex);
                                 } catch (IllegalArgumentException rethrown) {
                                    error = rethrown;
                                    throw wrapException(error);
                                 }
                              }
                              try {
                                 Object[] innerArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(typedKey);
                                 Method innerCall = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-6503292227071078633L,
                                       innerKey);
                                 try {
                                    innerCall.invoke(this, innerArgs);
                                    break handled;
                                 } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                 }
                              } catch (IllegalArgumentException ex) {
                                 error = ex;
                              }
                              throw wrapException(error);
                           }
                           try {
                              if (innerGuard != null) {
                                 break assign;
                              }
                           } catch (IllegalArgumentException ex) {
                              failure = ex;
                              throw wrapException(failure);
                           }
                        }
                        try {
                           Object[] innerArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(untypedKey);
                           Method innerCall = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-6503629146387649155L, innerKey);
                           try {
                              innerCall.invoke(this, innerArgs);
                              break assign;
                           } catch (InvocationTargetException ex) {
                              throw ex.getTargetException();
                           }
                        } catch (IllegalArgumentException ex) {
                           failure = ex;
                        }
                        throw wrapException(failure);
                     }
                     com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-6503884520814914071L, innerKey).set(this, value);
                  } catch (Throwable thrown) {
                     throw rethrow(thrown);
                  }
               });
               Method call = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-7398561519576034805L, lambdaKey);
               try {
                  call.invoke(receiver, callArgs);
                  return;
               } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
               }
            } catch (Throwable thrown) {
               throw rethrow(thrown);
            }
         });
         method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1206096317091500580L, key);

         try {
            method.invoke(this, args);
         } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
         }

         args = com.jetbrains.codeWithMe.model.ArgPacker.pack(com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1176198788742055961L,
               key).get(null), com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1231801076007820134L, key).get(null), pairKey,
               (Consumer<Pair>) pair -> {
            try {
               long lambdaKey = 120110116971413L;
               long checkKey = lambdaKey ^ 0x3b169519d9efL;
               long checkKeyHigh = checkKey >>> 8;
               int checkKeyLow = (int) (checkKey << 56 >>> 56);
               long applyKey = lambdaKey ^ 0x254899810ed8L;
               long applyKeyHigh = applyKey >>> 8;
               int applyKeyLow = (int) (applyKey << 56 >>> 56);
               com.intellij.ide.R.T[] guard = t.b();
               boolean enabled;
               read: {
                  IllegalArgumentException failure;
                  try {
                     enabled = (Boolean) pair.getFirst();
                     if (guard == null) {
                        break read;
                     }
                     if (!enabled) {
                        return;
                     }
                  } catch (IllegalArgumentException ex) {
                     try {
                        throw wrapException(ex);
                     } catch (IllegalArgumentException rethrown) {
                        failure = rethrown;
                        throw wrapException(failure);
                     }
                  }
                  try {
                     enabled = (Boolean) pair.getSecond();
                     break read;
                  } catch (IllegalArgumentException ex) {
                     failure = ex;
                  }
                  throw wrapException(failure);
               }
               c target;
               apply: {
                  checked: {
                     IllegalArgumentException failure;
                     IllegalArgumentException error;
                     failed: {
                        try {
                           if (guard == null) {
                              break checked;
                           }
                           if (!enabled) {
                              return;
                           }
                        } catch (IllegalArgumentException ex) {
                           try {
                              throw wrapException(ex);
                           } catch (IllegalArgumentException rethrown) {
                              failure = rethrown;
                              break failed;
                           }
                        }
                        try {
                           try {
                              target = this;
                              if (guard == null) {
                                 break apply;
                              }
                           } catch (IllegalArgumentException ex) {
                              failure = ex;
                              break failed;
                           }
                           Object[] callArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(checkKeyHigh, (byte) checkKeyLow,
                                 com.jetbrains.codeWithMe.model.ArgPacker.resolveField(2340148167696921454L, lambdaKey).get(null));
                           Method call = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(2439368918078448772L, lambdaKey);
                           Object outcome;
                           try {
                              outcome = call.invoke(target, callArgs);
                           } catch (InvocationTargetException ex) {
                              throw ex.getTargetException();
                           }
                           enabled = (Boolean) outcome;
                           break checked;
                        } catch (IllegalArgumentException ex) {
                           error = ex;
                           throw wrapException(error);
                        }
                     }
                     try {
                        throw wrapException(failure);
                     } catch (IllegalArgumentException ex) {
                        error = ex;
                     }
                     throw wrapException(error);
                  }
                  if (!enabled) {
                     return;
                  }
                  target = this;
               }
               Object[] callArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(applyKeyHigh, (byte) applyKeyLow);
               Method call = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(2339811665057051441L, lambdaKey);
               try {
                  call.invoke(target, callArgs);
                  return;
               } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
               }
            } catch (Throwable thrown) {
               throw rethrow(thrown);
            }
         });
         method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1200881525776566416L, key);

         try {
            method.invoke(this, args);
            return;
         } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private void J(long key) {
      try {
         long setKey = key ^ 0x1a90905ca223L;
         long stateKey = key ^ 0x1851d3da3c07L;
         long stateKeyHigh = stateKey >>> 8;
         int stateKeyLow = (int) (stateKey << 56 >>> 56);
         long kindKey = key ^ 0x47348c3f334aL;
         com.intellij.ide.R.T[] guard = t.b();
         boolean sourceAvailable = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-4210402521316510267L, key).get(this) instanceof com.intellij.ide.R.license.R.CodeWithMeModel;
         c target;
         t flag;
         lookup: {
            initial: {
               IllegalArgumentException failure;
               try {
                  target = this;
                  flag = (t) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-4210369654145100154L, key).get(null);
                  if (guard == null) {
                     break lookup;
                  }
                  Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.pack(flag, Boolean.valueOf(true), setKey);
                  Method method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-4301743165517897023L, key);
                  try {
                     method.invoke(target, args);
                  } catch (InvocationTargetException ex) {
                     throw ex.getTargetException();
                  }
                  if (sourceAvailable) {
                     break initial;
                  }
               } catch (IllegalArgumentException ex) {
                  try {
                     throw wrapException(ex);
                  } catch (IllegalArgumentException rethrown) {
                     failure = rethrown;
                     throw wrapException(failure);
                  }
               }
               try {
                  Object defaultFlag = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-4261702144603436416L, key).get(null);
                  Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
                  Method method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-4054461917320125363L, key);
                  Object defaultValue;
                  try {
                     defaultValue = method.invoke(null, args);
                  } catch (InvocationTargetException ex) {
                     throw ex.getTargetException();
                  }
                  args = com.jetbrains.codeWithMe.model.ArgPacker.pack(defaultFlag, defaultValue, setKey);
                  method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-4301743165517897023L, key);
                  try {
                     method.invoke(this, args);
                     break initial;
                  } catch (InvocationTargetException ex) {
                     throw ex.getTargetException();
                  }
               } catch (IllegalArgumentException ex) {
                  failure = ex;
               }
               throw wrapException(failure);
            }
            target = this;
            flag = (t) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-4323271959993220765L, key).get(null);
         }
         Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.pack(stateKeyHigh, (byte) stateKeyLow, flag);
         Method method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-4309308930385641108L, key);
         Object found;
         try {
            found = method.invoke(target, args);
         } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
         }
         bN state = (bN) found;
         boolean matches;
         compared: {
            mismatch: {
               Object kind;
               Object expected;
               IllegalArgumentException failure;
               resolve: {
                  fetch: {
                     IllegalArgumentException error;
                     try {
                        kind = state;
                        expected = guard;
                        if (key < 0L) {
                           break resolve;
                        }
                        if (expected == null) {
                           break fetch;
                        }
                        if (kind == null) {
                           break mismatch;
                        }
                     } catch (IllegalArgumentException ex) {
                        try {
                           throw wrapException(ex);
                        } catch (IllegalArgumentException rethrown) {
                           error = rethrown;
                           throw wrapException(error);
                        }
                     }
                     try {
                        args = com.jetbrains.codeWithMe.model.ArgPacker.pack(kindKey);
                        method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-4318183539629177659L, key);
                        try {
                           kind = method.invoke(state, args);
                           break fetch;
                        } catch (InvocationTargetException ex) {
                           throw ex.getTargetException();
                        }
                     } catch (IllegalArgumentException ex) {
                        error = ex;
                     }
                     throw wrapException(error);
                  }
                  try {
                     expected = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-4307215306425202705L, key).get(null);
                  } catch (IllegalArgumentException ex) {
                     failure = ex;
                     throw wrapException(failure);
                  }
               }
               try {
                  if (kind == (com.intellij.ide.R.k.R) expected) {
                     matches = true;
                     break compared;
                  }
                  break mismatch;
               } catch (IllegalArgumentException ex) {
                  failure = ex;
               }
               throw wrapException(failure);
            }
            matches = false;
         }
         t resultFlag;
         boolean value;
         try {
            resultFlag = (t) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-4210540400429625361L, key).get(null);
            value = matches;
            if (guard != null) {
               value = !value;
            }
         } catch (IllegalArgumentException ex) {
            throw wrapException(ex);
         }
         args = com.jetbrains.codeWithMe.model.ArgPacker.pack(resultFlag, Boolean.valueOf(value), setKey);
         method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-4301743165517897023L, key);
         try {
            method.invoke(this, args);
            return;
         } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private void x(long key) {
      try {
         Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.pack(com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-6291382080382518361L,
               key).get(null), Boolean.valueOf(false), key ^ 0x5cdf374ecf02L);
         Method method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-6238500134107934752L, key);

         try {
            method.invoke(this, args);
            return;
         } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public void b(@NotNull long key, @NotNull F option, boolean selected) {
      try {
         long readKey = key ^ 0x603a2840c45aL;
         long readKeyHigh = readKey >>> 8;
         int readKeyLow = (int) (readKey << 56 >>> 56);
         long writeKey = key ^ 0x62fb6bc65a7eL;
         com.intellij.ide.R.T[] guard = t.b();
         Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.pack(readKeyHigh, (byte) readKeyLow,
               com.jetbrains.codeWithMe.model.ArgPacker.resolveField(4361204150239671005L, key).get(null));
         Method method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(4354763376671914289L, key);

         Object current;
         try {
            current = method.invoke(this, args);
         } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
         }

         HashSet selection = new HashSet<>((Collection) current);
         save: {
            IllegalArgumentException failure;
            remove: {
               IllegalArgumentException error;
               failed: {
                  try {
                     if (guard == null) {
                        break save;
                     }
                     if (!selected) {
                        break remove;
                     }
                  } catch (IllegalArgumentException ex) {
                     try {
                        throw wrapException(ex);
                     } catch (IllegalArgumentException rethrown) {
                        error = rethrown;
                        break failed;
                     }
                  }
                  try {
                     try {
                        args = com.jetbrains.codeWithMe.model.ArgPacker.pack(option);
                        method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(4453300694446574749L, key);
                        try {
                           method.invoke(selection, args);
                        } catch (InvocationTargetException ex) {
                           throw ex.getTargetException();
                        }
                        if (key > 0L) {
                           if (guard == null) {
                              break remove;
                           }
                           break save;
                        }
                        return;
                     } catch (IllegalArgumentException ex) {
                        error = ex;
                     }
                  } catch (IllegalArgumentException ex) {
                     failure = ex;
                     throw wrapException(failure);
                  }
               }
               try {
                  throw wrapException(error);
               } catch (IllegalArgumentException ex) {
                  failure = ex;
                  throw wrapException(failure);
               }
            }
            try {
               args = com.jetbrains.codeWithMe.model.ArgPacker.pack(option);
               method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(4453417194914623867L, key);
               try {
                  ((Boolean) method.invoke(selection, args)).booleanValue();
                  break save;
               } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
               }
            } catch (IllegalArgumentException ex) {
               failure = ex;
            }
            throw wrapException(failure);
         }
         args = com.jetbrains.codeWithMe.model.ArgPacker.pack(com.jetbrains.codeWithMe.model.ArgPacker.resolveField(4361204150239671005L,
               key).get(null), selection, writeKey);
         method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(4328059340608871068L, key);

         try {
            method.invoke(this, args);
            return;
         } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public void m(long key, byte keyByte) {
      try {
         long fullKey = key << 8 | (long) keyByte << 56 >>> 56;
         long hostKey = fullKey ^ 0x6c9c260edc3bL;
         long callKey = fullKey ^ 0x7fb6cf35f2d8L;
         com.intellij.ide.R.T[] guard = t.b();
         Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.pack(this, hostKey);
         Method method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(3360651193204858216L, fullKey);

         bS host;
         try {
            host = (bS) method.invoke(null, args);
         } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
         }

         bS receiver;
         Object[] callArgs;
         prepared: {
            try {
               receiver = host;
               callArgs = guard;
               if (key <= 0L) {
                  break prepared;
               }
               if (callArgs != null) {
                  if (receiver == null) {
                     return;
                  }
                  receiver = host;
               }
            } catch (IllegalArgumentException ex) {
               throw wrapException(ex);
            }
            callArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(callKey);
         }
         method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(3360576044843528020L, fullKey);

         try {
            method.invoke(receiver, callArgs);
            return;
         } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Returns the given exception unchanged.
   private static IllegalArgumentException wrapException(IllegalArgumentException exception) {
      return exception;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   // Unpacks the encoded string table.
   static {
      String[] strings = new String[11];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char segmentLength = '\u0019';
      int position = -1;
      outer:
      while (true) {
         int xorKey = 15;
         position++;
         String segment = packed.substring(position, Math.min(position + segmentLength, packed.length()));
         int stage = -1;
         while (true) {
            char[] chars = segment.toCharArray();
            int index = 0;
            if (chars.length > 0) do {
               int mask;
               switch (index % 7) {
                  case 0:
                     mask = 9;
                     break;
                  case 1:
                     mask = 95;
                     break;
                  case 2:
                     mask = 26;
                     break;
                  case 3:
                     mask = 16;
                     break;
                  case 4:
                     mask = 27;
                     break;
                  case 5:
                     mask = 4;
                     break;
                  default:
                     mask = 115;
                     break;
               }
               chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
               index++;
            } while (index < chars.length);

            String decoded = new String(chars).intern();
            switch (stage) {
               case 0:
                  strings[count++] = decoded;
                  if ((position += segmentLength) < packedLength) {
                     segmentLength = packed.charAt(position);
                     break;
                  }
                  decodedStrings = strings;
                  decodedCache = new String[11];
                  h = new t<>();
                  g = new t<>();
                  break outer;
               default:
                  strings[count++] = decoded;
                  if ((position += segmentLength) < packedLength) {
                     segmentLength = packed.charAt(position);
                     continue outer;
                  }
                  packed = "";
                  packedLength = "".length();
                  segmentLength = '\u0006';
                  position = -1;
                  break;
            }
            xorKey = 89;
            position++;
            segment = packed.substring(position, Math.min(position + segmentLength, packed.length()));
            stage = 0;
         }
      }
   }

   // Decodes one entry of the string table and caches it.
   private static String decodeString(int id, int seed, int key) {
      int slot = (id ^ key ^ 0xffffbdf6) & 0xffff;
      if (decodedCache[slot] == null) {
         char[] chars = decodedStrings[slot].toCharArray();
         int offset;
         switch (chars[0] & 0xff) {
            case 0:
               offset = 234;
               break;
            case 1:
               offset = 103;
               break;
            case 2:
               offset = 37;
               break;
            case 3:
               offset = 222;
               break;
            case 4:
               offset = 22;
               break;
            case 5:
               offset = 176;
               break;
            case 6:
               offset = 184;
               break;
            case 7:
               offset = 130;
               break;
            case 8:
               offset = 115;
               break;
            case 9:
               offset = 195;
               break;
            case 10:
               offset = 131;
               break;
            case 11:
               offset = 235;
               break;
            case 12:
               offset = 86;
               break;
            case 13:
               offset = 6;
               break;
            case 14:
               offset = 247;
               break;
            case 15:
               offset = 56;
               break;
            case 16:
               offset = 248;
               break;
            case 17:
               offset = 135;
               break;
            case 18:
               offset = 196;
               break;
            case 19:
               offset = 99;
               break;
            case 20:
               offset = 244;
               break;
            case 21:
               offset = 61;
               break;
            case 22:
               offset = 246;
               break;
            case 23:
               offset = 108;
               break;
            case 24:
               offset = 230;
               break;
            case 25:
               offset = 241;
               break;
            case 26:
               offset = 19;
               break;
            case 27:
               offset = 25;
               break;
            case 28:
               offset = 192;
               break;
            case 29:
               offset = 101;
               break;
            case 30:
               offset = 157;
               break;
            case 31:
               offset = 213;
               break;
            case 32:
               offset = 73;
               break;
            case 33:
               offset = 218;
               break;
            case 34:
               offset = 161;
               break;
            case 35:
               offset = 53;
               break;
            case 36:
               offset = 20;
               break;
            case 37:
               offset = 94;
               break;
            case 38:
               offset = 65;
               break;
            case 39:
               offset = 64;
               break;
            case 40:
               offset = 77;
               break;
            case 41:
               offset = 59;
               break;
            case 42:
               offset = 160;
               break;
            case 43:
               offset = 0;
               break;
            case 44:
               offset = 204;
               break;
            case 45:
               offset = 170;
               break;
            case 46:
               offset = 145;
               break;
            case 47:
               offset = 9;
               break;
            case 48:
               offset = 96;
               break;
            case 49:
               offset = 151;
               break;
            case 50:
               offset = 163;
               break;
            case 51:
               offset = 134;
               break;
            case 52:
               offset = 117;
               break;
            case 53:
               offset = 165;
               break;
            case 54:
               offset = 111;
               break;
            case 55:
               offset = 29;
               break;
            case 56:
               offset = 129;
               break;
            case 57:
               offset = 50;
               break;
            case 58:
               offset = 35;
               break;
            case 59:
               offset = 85;
               break;
            case 60:
               offset = 100;
               break;
            case 61:
               offset = 185;
               break;
            case 62:
               offset = 190;
               break;
            case 63:
               offset = 11;
               break;
            case 64:
               offset = 197;
               break;
            case 65:
               offset = 193;
               break;
            case 66:
               offset = 188;
               break;
            case 67:
               offset = 112;
               break;
            case 68:
               offset = 102;
               break;
            case 69:
               offset = 143;
               break;
            case 70:
               offset = 237;
               break;
            case 71:
               offset = 17;
               break;
            case 72:
               offset = 7;
               break;
            case 73:
               offset = 181;
               break;
            case 74:
               offset = 58;
               break;
            case 75:
               offset = 198;
               break;
            case 76:
               offset = 23;
               break;
            case 77:
               offset = 104;
               break;
            case 78:
               offset = 71;
               break;
            case 79:
               offset = 159;
               break;
            case 80:
               offset = 128;
               break;
            case 81:
               offset = 24;
               break;
            case 82:
               offset = 89;
               break;
            case 83:
               offset = 175;
               break;
            case 84:
               offset = 156;
               break;
            case 85:
               offset = 18;
               break;
            case 86:
               offset = 139;
               break;
            case 87:
               offset = 69;
               break;
            case 88:
               offset = 199;
               break;
            case 89:
               offset = 207;
               break;
            case 90:
               offset = 93;
               break;
            case 91:
               offset = 252;
               break;
            case 92:
               offset = 240;
               break;
            case 93:
               offset = 68;
               break;
            case 94:
               offset = 187;
               break;
            case 95:
               offset = 224;
               break;
            case 96:
               offset = 148;
               break;
            case 97:
               offset = 236;
               break;
            case 98:
               offset = 54;
               break;
            case 99:
               offset = 30;
               break;
            case 100:
               offset = 74;
               break;
            case 101:
               offset = 162;
               break;
            case 102:
               offset = 249;
               break;
            case 103:
               offset = 81;
               break;
            case 104:
               offset = 132;
               break;
            case 105:
               offset = 12;
               break;
            case 106:
               offset = 133;
               break;
            case 107:
               offset = 173;
               break;
            case 108:
               offset = 243;
               break;
            case 109:
               offset = 43;
               break;
            case 110:
               offset = 106;
               break;
            case 111:
               offset = 227;
               break;
            case 112:
               offset = 120;
               break;
            case 113:
               offset = 38;
               break;
            case 114:
               offset = 52;
               break;
            case 115:
               offset = 146;
               break;
            case 116:
               offset = 113;
               break;
            case 117:
               offset = 177;
               break;
            case 118:
               offset = 10;
               break;
            case 119:
               offset = 221;
               break;
            case 120:
               offset = 232;
               break;
            case 121:
               offset = 206;
               break;
            case 122:
               offset = 92;
               break;
            case 123:
               offset = 245;
               break;
            case 124:
               offset = 154;
               break;
            case 125:
               offset = 83;
               break;
            case 126:
               offset = 144;
               break;
            case 127:
               offset = 215;
               break;
            case 128:
               offset = 149;
               break;
            case 129:
               offset = 13;
               break;
            case 130:
               offset = 21;
               break;
            case 131:
               offset = 127;
               break;
            case 132:
               offset = 1;
               break;
            case 133:
               offset = 141;
               break;
            case 134:
               offset = 250;
               break;
            case 135:
               offset = 153;
               break;
            case 136:
               offset = 39;
               break;
            case 137:
               offset = 210;
               break;
            case 138:
               offset = 137;
               break;
            case 139:
               offset = 180;
               break;
            case 140:
               offset = 95;
               break;
            case 141:
               offset = 219;
               break;
            case 142:
               offset = 125;
               break;
            case 143:
               offset = 178;
               break;
            case 144:
               offset = 228;
               break;
            case 145:
               offset = 40;
               break;
            case 146:
               offset = 27;
               break;
            case 147:
               offset = 32;
               break;
            case 148:
               offset = 201;
               break;
            case 149:
               offset = 136;
               break;
            case 150:
               offset = 238;
               break;
            case 151:
               offset = 16;
               break;
            case 152:
               offset = 107;
               break;
            case 153:
               offset = 220;
               break;
            case 154:
               offset = 31;
               break;
            case 155:
               offset = 121;
               break;
            case 156:
               offset = 49;
               break;
            case 157:
               offset = 226;
               break;
            case 158:
               offset = 231;
               break;
            case 159:
               offset = 36;
               break;
            case 160:
               offset = 140;
               break;
            case 161:
               offset = 255;
               break;
            case 162:
               offset = 168;
               break;
            case 163:
               offset = 47;
               break;
            case 164:
               offset = 8;
               break;
            case 165:
               offset = 123;
               break;
            case 166:
               offset = 179;
               break;
            case 167:
               offset = 116;
               break;
            case 168:
               offset = 42;
               break;
            case 169:
               offset = 34;
               break;
            case 170:
               offset = 75;
               break;
            case 171:
               offset = 214;
               break;
            case 172:
               offset = 217;
               break;
            case 173:
               offset = 80;
               break;
            case 174:
               offset = 122;
               break;
            case 175:
               offset = 46;
               break;
            case 176:
               offset = 174;
               break;
            case 177:
               offset = 233;
               break;
            case 178:
               offset = 114;
               break;
            case 179:
               offset = 90;
               break;
            case 180:
               offset = 183;
               break;
            case 181:
               offset = 212;
               break;
            case 182:
               offset = 41;
               break;
            case 183:
               offset = 98;
               break;
            case 184:
               offset = 79;
               break;
            case 185:
               offset = 33;
               break;
            case 186:
               offset = 155;
               break;
            case 187:
               offset = 87;
               break;
            case 188:
               offset = 254;
               break;
            case 189:
               offset = 51;
               break;
            case 190:
               offset = 84;
               break;
            case 191:
               offset = 124;
               break;
            case 192:
               offset = 82;
               break;
            case 193:
               offset = 45;
               break;
            case 194:
               offset = 202;
               break;
            case 195:
               offset = 209;
               break;
            case 196:
               offset = 229;
               break;
            case 197:
               offset = 150;
               break;
            case 198:
               offset = 78;
               break;
            case 199:
               offset = 72;
               break;
            case 200:
               offset = 147;
               break;
            case 201:
               offset = 138;
               break;
            case 202:
               offset = 158;
               break;
            case 203:
               offset = 118;
               break;
            case 204:
               offset = 223;
               break;
            case 205:
               offset = 5;
               break;
            case 206:
               offset = 172;
               break;
            case 207:
               offset = 28;
               break;
            case 208:
               offset = 142;
               break;
            case 209:
               offset = 109;
               break;
            case 210:
               offset = 119;
               break;
            case 211:
               offset = 164;
               break;
            case 212:
               offset = 44;
               break;
            case 213:
               offset = 3;
               break;
            case 214:
               offset = 205;
               break;
            case 215:
               offset = 26;
               break;
            case 216:
               offset = 55;
               break;
            case 217:
               offset = 251;
               break;
            case 218:
               offset = 189;
               break;
            case 219:
               offset = 239;
               break;
            case 220:
               offset = 211;
               break;
            case 221:
               offset = 88;
               break;
            case 222:
               offset = 57;
               break;
            case 223:
               offset = 60;
               break;
            case 224:
               offset = 200;
               break;
            case 225:
               offset = 62;
               break;
            case 226:
               offset = 182;
               break;
            case 227:
               offset = 110;
               break;
            case 228:
               offset = 67;
               break;
            case 229:
               offset = 15;
               break;
            case 230:
               offset = 242;
               break;
            case 231:
               offset = 63;
               break;
            case 232:
               offset = 191;
               break;
            case 233:
               offset = 76;
               break;
            case 234:
               offset = 194;
               break;
            case 235:
               offset = 48;
               break;
            case 236:
               offset = 152;
               break;
            case 237:
               offset = 216;
               break;
            case 238:
               offset = 171;
               break;
            case 239:
               offset = 105;
               break;
            case 240:
               offset = 225;
               break;
            case 241:
               offset = 91;
               break;
            case 242:
               offset = 126;
               break;
            case 243:
               offset = 186;
               break;
            case 244:
               offset = 167;
               break;
            case 245:
               offset = 169;
               break;
            case 246:
               offset = 66;
               break;
            case 247:
               offset = 4;
               break;
            case 248:
               offset = 166;
               break;
            case 249:
               offset = 70;
               break;
            case 250:
               offset = 14;
               break;
            case 251:
               offset = 2;
               break;
            case 252:
               offset = 203;
               break;
            case 253:
               offset = 253;
               break;
            case 254:
               offset = 208;
               break;
            default:
               offset = 97;
               break;
         }

         int mixed = seed ^ key;
         int evenKey = (mixed & 0xff) - offset;
         if (evenKey < 0) {
            evenKey += 256;
         }

         int oddKey = ((mixed & 0xffff) >>> 8) - offset;
         if (oddKey < 0) {
            oddKey += 256;
         }

         for (int i = 0; i < chars.length; i++) {
            if (i % 2 == 0) {
               chars[i] = (char) (chars[i] ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
            } else {
               chars[i] = (char) (chars[i] ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
            }
         }

         decodedCache[slot] = new String(chars).intern();
      }

      return decodedCache[slot];
   }
}
