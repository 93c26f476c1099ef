package com.intellij.ide.R.b.R;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.R.R.b;
import com.intellij.ide.R.pluginlist.ActionLock;
import com.intellij.ide.R.t.RC;
import com.intellij.ide.R.t.Rm;
import com.intellij.ide.R.t.Rr;
import com.intellij.ide.R.t.Rz;
import com.intellij.ide.R.t.bf;
import com.intellij.ide.R.t.kt;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.net.HttpConfigurable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class N {
   private static final Logger t_2;
   private final List<Consumer<String>> e_2;
   @NotNull
   private final ActionLock D;
   @NotNull
   private final com.intellij.ide.R.k.ConsentHost b;
   @NotNull
   private final com.intellij.ide.R.R.s s;
   @NotNull
   private final Runnable k;
   @Nullable
   private com.intellij.ide.R.b.C R;

   public N(@NotNull ActionLock target, @NotNull com.intellij.ide.R.R.s settings, @NotNull Runnable onComplete, long key) {
      try {
         long holderKey = key ^ 0x4040cd4f2d53L;
         if (target == null) {
            b(0);
         }

         if (settings == null) {
            b(1);
         }

         if (onComplete == null) {
            b(2);
         }

         e_2 = new ArrayList<>();
         D = target;
         Object[] holderArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(holderKey);
         Method holderLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-7280962040263427724L, key);
         com.intellij.ide.R.t.bM holder;
         try {
            holder = (com.intellij.ide.R.t.bM) holderLookup.invoke(target, holderArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         b = new com.intellij.ide.R.k.Y(holder,
               (Rz) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-7280706547204976942L, key).get(null));
         this.k = onComplete;
         s = settings;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Nullable
   public com.intellij.ide.R.b.C b(long key) {
      try {
         return (com.intellij.ide.R.b.C) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-6843162554310273375L, key).get(this);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @NlsSafe
   @NotNull
   public String b(long key, byte keyByte) {
      try {
         long mergedKey = key << 8 | (long) keyByte << 56 >>> 56;
         try {
            String fullApplicationName = ApplicationInfoImpl.getShadowInstance().getFullApplicationName();
            if (fullApplicationName == null) {
               Object[] reportArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(3);
               Method reportLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(8158890828275111397L, mergedKey);
               try {
                  reportLookup.invoke(null, reportArgs);
               } catch (InvocationTargetException ite) {
                  throw ite.getTargetException();
               }
            }

            return fullApplicationName;
         } catch (IllegalArgumentException ex) {
            throw a(ex);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @NotNull
   public String R(long key) {
      try {
         try {
            String versionName = ApplicationInfoImpl.getShadowInstance().getVersionName();
            if (key > 0L && versionName == null) {
               Object[] reportArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(4);
               Method reportLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-540979645040206687L, key);
               try {
                  reportLookup.invoke(null, reportArgs);
               } catch (InvocationTargetException ite) {
                  throw ite.getTargetException();
               }
            }

            return versionName;
         } catch (IllegalArgumentException ex) {
            throw a(ex);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public List b_3(long key) {
      try {
         long messageKey = key ^ 0x53df1b9d313eL;
         long nameKey = key ^ 0x6c6b7bc06dfeL;
         long itemKey = key ^ 0x74aa6a78dbbaL;
         long flagKey = key ^ 0x3ad6f4a1c310L;
         Object[] docArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(messageKey, a(640145880 + 17631, 640145880 + 13147, (int) key),
               new Object[0]);
         Method docLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-7546326370057892169L, key);
         String docText;
         try {
            docText = (String) docLookup.invoke(null, docArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         AbstractAction action = new j(this, docText);
         Object[] bugArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(messageKey,
               a(640145880 + 17630, 640145880 + (char) -27771, (int) key), new Object[0]);
         Method bugLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-7546326370057892169L, key);
         String bugText;
         try {
            bugText = (String) bugLookup.invoke(null, bugArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         bE reportAction = new bE(this, bugText);
         com.intellij.ide.R.T[] guard = t.b();
         String settingsPattern = a(640145880 + 17629, 640145880 + (char) -29032, (int) key);
         Object[] settingsParams = new Object[1];
         Object[] nameArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(nameKey);
         Method nameLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-7656308749253675574L, key);
         String applicationName;
         try {
            applicationName = (String) nameLookup.invoke(this, nameArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         settingsParams[0] = applicationName;
         Object[] settingsArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(messageKey, settingsPattern, settingsParams);
         Method settingsLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-7546326370057892169L, key);
         String settingsText;
         try {
            settingsText = (String) settingsLookup.invoke(null, settingsArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         AbstractAction settingsAction = new s(this, settingsText);
         com.intellij.ide.R.T[] guardRef = guard;
         Object itemSource = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-7656197210880858716L, key).get(this);
         Object[] itemArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(itemKey);
         Method itemLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-7765634717611210556L, key);
         com.intellij.ide.coroutines.Item item;
         try {
            item = (com.intellij.ide.coroutines.Item) itemLookup.invoke(itemSource, itemArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         int booleanValue;
         counted: {
            fullList: {
               markDocumentation: {
                  IllegalArgumentException failure;
                  IllegalArgumentException cause;
                  settingsFailed: {
                     IllegalArgumentException problem;
                     checkFailed: {
                        try {
                           if (guardRef == null) {
                              break fullList;
                           }

                           if (item == null) {
                              break markDocumentation;
                           }
                        } catch (IllegalArgumentException caught) {
                           try {
                              throw a(caught);
                           } catch (IllegalArgumentException rethrown) {
                              problem = rethrown;
                              break checkFailed;
                           }
                        }

                        try {
                           try {
                              Object[] flagArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(flagKey);
                              Method flagLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-7711831519517420798L, key);
                              try {
                                 booleanValue = ((Boolean) flagLookup.invoke(item, flagArgs)).booleanValue() ? 1 : 0;
                              } catch (InvocationTargetException ite) {
                                 throw ite.getTargetException();
                              }

                              if (guardRef == null) {
                                 break counted;
                              }
                           } catch (IllegalArgumentException caught) {
                              problem = caught;
                              break checkFailed;
                           }

                           if (booleanValue == 0) {
                              break markDocumentation;
                           }
                        } catch (IllegalArgumentException caught) {
                           failure = caught;
                           break settingsFailed;
                        }

                        try {
                           settingsAction.putValue(a(640145880 + 17628, -640145880 - 18592, (int) key), true);
                           Object[] listArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(new Action[]{settingsAction});
                           Method listLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-7768897089813067185L, key);
                           try {
                              return (List) listLookup.invoke(null, listArgs);
                           } catch (InvocationTargetException ite) {
                              throw ite.getTargetException();
                           }
                        } catch (IllegalArgumentException caught) {
                           cause = caught;
                           throw a(cause);
                        }
                     }

                     try {
                        throw a(problem);
                     } catch (IllegalArgumentException caught) {
                        failure = caught;
                     }
                  }

                  try {
                     throw a(failure);
                  } catch (IllegalArgumentException caught) {
                     cause = caught;
                  }

                  throw a(cause);
               }

               action.putValue(a(640145880 + 17627, 640145880 + (char) -24062, (int) key), true);
            }

            booleanValue = 2;
         }

         Action[] actions = new Action[booleanValue];
         actions[0] = action;
         actions[1] = reportAction;
         Object[] listArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(actions);
         Method listLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-7768897089813067185L, key);
         try {
            return (List) listLookup.invoke(null, listArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void R_3(long key) {
      try {
         long eventKey = key ^ 0x96f52c34f49L;
         long providerKey = key ^ 0x25bde30485ddL;
         long linksKey = key ^ 0x1d8ef5ade565L;
         long sourceKey = key ^ 0x53a53775ade8L;
         long urlKey = key ^ 0x3e9ed6d0e857L;
         Object statistics = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-2030725446267883185L, key).get(this);
         Object[] eventArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-2030885582135079834L,
               key).get(null), com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-2030947224633824804L, key).get(null), eventKey);
         Method logEvent = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-2030805670879097834L, key);
         try {
            logEvent.invoke(statistics, eventArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         Object[] providerArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(providerKey);
         Method providerLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-2232400133376988877L, key);
         Object provider;
         try {
            provider = providerLookup.invoke(null, providerArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         Object[] linksArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(linksKey);
         Method linksLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-2165059937732597924L, key);
         com.intellij.ide.R.g links;
         try {
            links = (com.intellij.ide.R.g) linksLookup.invoke(provider, linksArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         com.intellij.ide.R.g linkBuilder = links;
         Object source = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-2022786676311370762L, key).get(this);
         Object[] sourceArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(sourceKey);
         Method sourceLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-2132230874599866730L, key);
         Object sourceValue;
         try {
            sourceValue = sourceLookup.invoke(source, sourceArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         Object[] urlArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(sourceValue, urlKey, false);
         Method urlLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-2164323261128677164L, key);
         String url;
         try {
            url = (String) urlLookup.invoke(linkBuilder, urlArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         BrowserUtil.browse(url);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void b(Runnable onStart, long key, Runnable onFinish, byte keyByte) {
      try {
         long mergedKey = key << 8 | (long) keyByte << 56 >>> 56;
         long eventKey = mergedKey ^ 0x645e53567310L;
         long taskKey = mergedKey ^ 0x7dd427b01783L;
         long taskKeyBase = taskKey >>> 8;
         int taskKeyByte = (int) (taskKey << 56 >>> 56);
         Object statistics = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-1599819442337006766L, mergedKey).get(this);
         Object[] eventArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(eventKey);
         Method logEvent = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-1598897885824651439L, mergedKey);
         try {
            logEvent.invoke(statistics, eventArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         onStart.run();
         Object[] taskArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(taskKeyBase, (byte) taskKeyByte, (Callable<Z>) () -> {
            try {
               long lambdaKey = 116885667251350L;
               Object[] connectArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(lambdaKey ^ 0x29e07443d744L);
               Method connectLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(519586193045475951L, lambdaKey);
               try {
                  return (Z) connectLookup.invoke(this, connectArgs);
               } catch (InvocationTargetException ite) {
                  throw ite.getTargetException();
               }
            } catch (Throwable thrown) {
               throw rethrow(thrown);
            }
         }, (Consumer<Z>) pair -> {
            try {
               long lambdaKey = 83206536659596L;
               long messageKey = lambdaKey ^ 0xcddca452590L;
               long notifyKey = lambdaKey ^ 0x3f8dc54e09eeL;
               long licenseKey = lambdaKey ^ 0x2ba8bba0cf14L;
               long storeKey = lambdaKey ^ 0x17b04f86c0b1L;
               long refreshKey = lambdaKey ^ 0x44ef41768082L;
               long toggleKey = lambdaKey ^ 0x2394963f1f9cL;
               com.intellij.ide.R.T[] guard = t.b();
               valid: {
                  Exception failure;
                  try {
                     if (guard == null) {
                        return;
                     }

                     try {
                        if ((com.intellij.b.b.R) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-9145725377307049189L, lambdaKey)
                              .get(pair) == null) {
                           ((Logger) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-9145837486703890237L, lambdaKey).get(null))
                                 .error(a(-135264240 - -526, 135264240 - 16457, (int) lambdaKey));
                           Object[] messageArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(messageKey,
                                 a(-135264240 - -513, 135264240 + 1810, (int) lambdaKey), new Object[0]);
                           Method messageLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-8941810040477492711L, lambdaKey);
                           Object message;
                           try {
                              message = messageLookup.invoke(null, messageArgs);
                           } catch (InvocationTargetException ite) {
                              throw ite.getTargetException();
                           }
                           Object[] notifyArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(message,
                                 com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-9145969471241343270L, lambdaKey).get(null), notifyKey);
                           Method notifyCall = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-9145902075268707188L, lambdaKey);
                           try {
                              notifyCall.invoke(this, notifyArgs);
                              return;
                           } catch (InvocationTargetException ite) {
                              throw ite.getTargetException();
                           }
                        }

                        break valid;
                     } catch (Exception caught) {
                        failure = caught;
                     }
                  } catch (Exception caught) {
                     try {
                        throw a(caught);
                     } catch (Exception rethrown) {
                        failure = rethrown;
                     }
                  }

                  throw a(failure);
               }

               try {
                  Object storeTarget = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-9146276267354214134L, lambdaKey).get(this);
                  Object queryTarget = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-9146276267354214134L, lambdaKey).get(this);
                  Object[] licenseArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(licenseKey);
                  Method licenseLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-9181516530426323862L, lambdaKey);
                  Object license;
                  try {
                     license = licenseLookup.invoke(queryTarget, licenseArgs);
                  } catch (InvocationTargetException ite) {
                     throw ite.getTargetException();
                  }
                  Object[] storeArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(license,
                        com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-9145817975357974035L, lambdaKey).get(pair), storeKey);
                  Method storeCall = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-8988485314220128585L, lambdaKey);
                  try {
                     storeCall.invoke(storeTarget, storeArgs);
                  } catch (InvocationTargetException ite) {
                     throw ite.getTargetException();
                  }
                  ((Runnable) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-9138827563818227327L, lambdaKey).get(this)).run();
                  Object[] refreshArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(refreshKey);
                  Method refreshCall = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-9138929264504043799L, lambdaKey);
                  try {
                     refreshCall.invoke(this, refreshArgs);
                  } catch (InvocationTargetException ite) {
                     throw ite.getTargetException();
                  }
                  Object toggleTarget = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-9146276267354214134L, lambdaKey).get(this);
                  Object[] toggleArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(false, toggleKey);
                  Method toggleCall = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-9146096664562715232L, lambdaKey);
                  try {
                     toggleCall.invoke(toggleTarget, toggleArgs);
                     return;
                  } catch (InvocationTargetException ite) {
                     throw ite.getTargetException();
                  }
               } catch (Exception problem) {
                  ((Logger) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-9145837486703890237L, lambdaKey).get(null)).error(problem);
                  Object[] errorArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(problem.getMessage(),
                        com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-9145969471241343270L, lambdaKey).get(null), notifyKey);
                  Method errorNotify = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-9145902075268707188L, lambdaKey);
                  try {
                     errorNotify.invoke(this, errorArgs);
                  } catch (InvocationTargetException ite) {
                     throw ite.getTargetException();
                  }
               } finally {
                  onFinish.run();
               }
            } catch (Throwable thrown) {
               throw rethrow(thrown);
            }
         }, (Consumer<Exception>) error -> {
            try {
               long lambdaKey = 43029696616752L;
               long detailKey = lambdaKey ^ 0x1ccada9dcf59L;
               long notifyKey = lambdaKey ^ 0x53026c899252L;
               com.intellij.ide.R.T[] guard = t.b();
               ((Logger) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1922783932531059583L, lambdaKey).get(null)).error(error);
               com.intellij.ide.R.T[] guardRef = guard;
               String message = error.getMessage();
               boolean flag;
               resolved: {
                  keepMessage: {
                     try {
                        flag = error instanceof com.intellij.ide.R.Y;
                        if (guardRef == null) {
                           break resolved;
                        }

                        if (!flag) {
                           break keepMessage;
                        }
                     } catch (IllegalArgumentException caught) {
                        throw a(caught);
                     }

                     com.intellij.ide.R.Y connectionError = (com.intellij.ide.R.Y) error;
                     try {
                        Object[] detailArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(detailKey);
                        Method detailLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1768037514539893928L, lambdaKey);
                        String detail;
                        try {
                           detail = (String) detailLookup.invoke(connectionError, detailArgs);
                        } catch (InvocationTargetException ite) {
                           throw ite.getTargetException();
                        }
                        flag = StringUtil.isEmpty(detail);
                        if (guardRef == null) {
                           break resolved;
                        }

                        if (flag) {
                           break keepMessage;
                        }
                     } catch (IllegalArgumentException caught) {
                        throw a(caught);
                     }

                     Object[] messageArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(detailKey);
                     Method messageLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1768037514539893928L, lambdaKey);
                     try {
                        message = (String) messageLookup.invoke(connectionError, messageArgs);
                     } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                     }
                  }

                  flag = error instanceof Y;
               }

               b kind;
               chosen: {
                  try {
                     if (flag) {
                        kind = (b) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1914467283336049443L, lambdaKey).get(null);
                        break chosen;
                     }
                  } catch (IllegalArgumentException caught) {
                     throw a(caught);
                  }

                  kind = (b) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1922634304048870758L, lambdaKey).get(null);
               }

               b notificationKind = kind;
               Object[] notifyArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(message, notificationKind, notifyKey);
               Method notifyCall = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1922850169760405296L, lambdaKey);
               try {
                  notifyCall.invoke(this, notifyArgs);
               } catch (InvocationTargetException ite) {
                  throw ite.getTargetException();
               }
               onFinish.run();
            } catch (Throwable thrown) {
               throw rethrow(thrown);
            }
         });
         Method schedule = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-1598839858257583191L, mergedKey);
         try {
            schedule.invoke(null, taskArgs);
            return;
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private void b_4(long key) {
      try {
         long productKey = key ^ 0x195f2ea767a3L;
         long buildKey = key ^ 0x1665491014f0L;
         long numberKey = key ^ 0x3875dcea92d5L;
         long numberKeyBase = numberKey >>> 8;
         int numberKeyByte = (int) (numberKey << 56 >>> 56);
         long itemKey = key ^ 0x6f47fad64f96L;
         long itemNameKey = key ^ 0x3a4a4606cb44L;
         long infoKey = key ^ 0x561546c1cdb9L;
         long infoTextKey = key ^ 0x11bbddd18f99L;
         long reportKey = key ^ 0x216c380e071bL;
         long formatKey = key ^ 0x7d070812b439L;
         long formatKeyBase = formatKey >>> 8;
         int formatKeyByte = (int) (formatKey << 56 >>> 56);
         long urlKey = key ^ 0x66406d06e6a0L;
         Object[] productArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(productKey);
         Method productLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(250749170445732685L, key);
         com.intellij.ide.R.T product;
         try {
            product = (com.intellij.ide.R.T) productLookup.invoke(null, productArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         com.intellij.ide.R.T productRef = product;
         Object[] buildArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(buildKey);
         Method buildLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(250715565463529586L, key);
         Object build;
         try {
            build = buildLookup.invoke(productRef, buildArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         Object[] numberArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(numberKeyBase, (byte) numberKeyByte);
         Method numberLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(264220555635813801L, key);
         int intValue;
         try {
            intValue = (Integer) numberLookup.invoke(build, numberArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         String buildNumber = Integer.toString(intValue);
         com.intellij.ide.R.T[] guard = t.b();
         Object itemSource = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(113613493800972680L, key).get(this);
         Object[] itemArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(itemKey);
         Method itemLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(6464800913186024L, key);
         com.intellij.ide.coroutines.Item item;
         com.intellij.ide.R.T[] guardRef;
         try {
            item = (com.intellij.ide.coroutines.Item) itemLookup.invoke(itemSource, itemArgs);
            guardRef = guard;
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         String itemName;
         resolved: {
            com.intellij.ide.coroutines.Item itemTarget;
            Object[] nameArgs;
            argsReady: {
               freshArgs: {
                  itemPresent: {
                     IllegalArgumentException failure;
                     try {
                        itemTarget = item;
                        nameArgs = guardRef;
                        if (key <= 0L) {
                           break argsReady;
                        }

                        if (nameArgs == null) {
                           break freshArgs;
                        }

                        if (itemTarget != null) {
                           break itemPresent;
                        }
                     } catch (IllegalArgumentException caught) {
                        try {
                           throw a(caught);
                        } catch (IllegalArgumentException rethrown) {
                           failure = rethrown;
                           throw a(failure);
                        }
                     }

                     try {
                        itemName = null;
                        break resolved;
                     } catch (IllegalArgumentException caught) {
                        failure = caught;
                     }

                     throw a(failure);
                  }

                  itemTarget = item;
               }

               nameArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(itemNameKey);
            }

            Method nameLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(250645258459281148L, key);
            com.intellij.ide.coroutines.Item receiver = itemTarget;
            Object[] invokeArgs = nameArgs;
            try {
               itemName = (String) nameLookup.invoke(receiver, invokeArgs);
            } catch (InvocationTargetException ite) {
               throw ite.getTargetException();
            }
         }

         String itemNameValue = itemName;
         Object infoSource = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(113699930681371259L, key).get(this);
         Object[] infoArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(infoKey);
         Method infoLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(9479155352329759L, key);
         Object info;
         try {
            info = infoLookup.invoke(infoSource, infoArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         Object[] infoTextArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(infoTextKey);
         Method infoTextLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1122591472619881L, key);
         String infoText;
         try {
            infoText = (String) infoTextLookup.invoke(info, infoTextArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         String infoTextValue = infoText;
         Object[] reportArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(reportKey);
         Method reportLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(255040071137690914L, key);
         Object report;
         try {
            report = reportLookup.invoke(productRef, reportArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         Object[] formatArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(formatKeyBase, (byte) formatKeyByte);
         Method formatLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(14760285704825789L, key);
         Object formatter;
         try {
            formatter = formatLookup.invoke(report, formatArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         Object[] urlArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(itemNameValue, buildNumber, urlKey, infoTextValue);
         Method urlLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(26607649615186533L, key);
         String url;
         try {
            url = (String) urlLookup.invoke(formatter, urlArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         String urlToOpen;
         try {
            urlToOpen = url;
            if (guardRef != null) {
               if (urlToOpen == null) {
                  return;
               }

               urlToOpen = url;
            }
         } catch (IllegalArgumentException ex) {
            throw a(ex);
         }
         BrowserUtil.browse(urlToOpen);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void b(long key, JComponent component) {
      try {
         long eventKey = key ^ 0x3605808ac77cL;
         Object statistics = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(8651828081709197967L, key).get(this);
         Object[] eventArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(com.jetbrains.codeWithMe.model.ArgPacker.resolveField(8651633038314035110L, key)
               .get(null), eventKey);
         Method logEvent = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(8651942247407238938L, key);
         try {
            logEvent.invoke(statistics, eventArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         HttpConfigurable.editConfigurable(component);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void b(long key, Consumer listener) {
      try {
         Object listeners = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-1437893062519963527L, key).get(this);
         Object[] addArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(listener);
         Method addCall = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-1281211871557406183L, key);
         try {
            addCall.invoke(listeners, addArgs);
            return;
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private Z b_5(long key) throws com.intellij.ide.R.Y {
      try {
         long stateKey = key ^ 0x3409f55a77d4L;
         long schedulerKey = key ^ 0x2aaf8f347a0eL;
         long messageKey = key ^ 0x4de26a474ceL;
         long errorKey = key ^ 0x70e012da0512L;
         long descriptorKey = key ^ 0x1af9eb561c65L;
         long requestKey = key ^ 0x34986d89586eL;
         long submitKey = key ^ 0x5cf1509c7233L;
         long resultKey = key ^ 0x41289e753beeL;
         long handlerKey = key ^ 0x77ef1f2e05faL;
         long handlerKeyBase = handlerKey >>> 8;
         int handlerKeyByte = (int) (handlerKey << 56 >>> 56);
         long tokenKey = key ^ 0x7f9db809f774L;
         long tokenKeyBase = tokenKey >>> 8;
         int tokenKeyByte = (int) (tokenKey << 56 >>> 56);
         long applyKey = key ^ 0x42e0fd90159fL;
         com.intellij.ide.R.T[] guard = t.b();
         N self;
         handlerPath: {
            otherState: {
               try {
                  self = this;
                  if (guard == null) {
                     break handlerPath;
                  }

                  Object stateSource = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-3436319561691415641L, key).get(self);
                  Object[] stateArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(stateKey);
                  Method stateLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-3342236995913876836L, key);
                  com.intellij.ide.R.k.R state;
                  try {
                     state = (com.intellij.ide.R.k.R) stateLookup.invoke(stateSource, stateArgs);
                  } catch (InvocationTargetException ite) {
                     throw ite.getTargetException();
                  }
                  if (state != (com.intellij.ide.R.k.R) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-3344274931384806848L, key)
                        .get(null)) {
                     break otherState;
                  }
               } catch (com.intellij.ide.R.Y connectionError) {
                  throw a(connectionError);
               }

               Object[] schedulerArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-3436266090833551276L,
                     key).get(this), schedulerKey);
               Method schedulerLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-3437237980754314020L, key);
               Rm scheduler;
               try {
                  scheduler = (Rm) schedulerLookup.invoke(null, schedulerArgs);
               } catch (InvocationTargetException ite) {
                  throw ite.getTargetException();
               }
               try {
                  if (scheduler == null) {
                     Object[] messageArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(messageKey,
                           a(454157550 - (char) -30292, -454157550 - -(char) -8851, (int) key), new Object[0]);
                     Method messageLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-3263342646270096569L, key);
                     String message;
                     try {
                        message = (String) messageLookup.invoke(null, messageArgs);
                     } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                     }
                     throw new Y(message, errorKey);
                  }
               } catch (com.intellij.ide.R.Y connectionError) {
                  throw a(connectionError);
               }
               Object descriptorSource = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-3436319561691415641L, key).get(this);
               Object[] descriptorArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(descriptorKey);
               Method descriptorLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-3315245460861743165L, key);
               com.intellij.ide.R.b.bo descriptor;
               try {
                  descriptor = (com.intellij.ide.R.b.bo) descriptorLookup.invoke(descriptorSource, descriptorArgs);
               } catch (InvocationTargetException ite) {
                  throw ite.getTargetException();
               }
               RC kind = (RC) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-3295817153897937268L, key).get(null);
               Object[] listArgs = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
               Method listLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-3282793913499920528L, key);
               List list;
               try {
                  list = (List) listLookup.invoke(null, listArgs);
               } catch (InvocationTargetException ite) {
                  throw ite.getTargetException();
               }
               Object[] submitArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(submitKey, new bf(descriptor, kind, requestKey, list));
               Method submitCall = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-3295716502616976105L, key);
               try {
                  submitCall.invoke(scheduler, submitArgs);
               } catch (InvocationTargetException ite) {
                  throw ite.getTargetException();
               }
               Object[] resultArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(resultKey);
               Method resultLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-3295754570795284416L, key);
               kt result;
               try {
                  result = (kt) resultLookup.invoke(scheduler, resultArgs);
               } catch (InvocationTargetException ite) {
                  throw ite.getTargetException();
               }
               return new Z(scheduler, result);
            }

            self = this;
         }

         Object[] handlerArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-3436266090833551276L,
               key).get(self), handlerKeyBase, (byte) handlerKeyByte);
         Method handlerLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-3437357375594445766L, key);
         Rr handler;
         try {
            handler = (Rr) handlerLookup.invoke(null, handlerArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         Rr handlerRef;
         Object[] callArgs;
         resolveReady: {
            freshArgs: {
               handlerPresent: {
                  com.intellij.ide.R.Y failure;
                  try {
                     if (false) {
                        throw (com.intellij.ide.R.Y) null;
                     }

                     handlerRef = handler;
                     callArgs = guard;
                     if (key <= 0L) {
                        break resolveReady;
                     }

                     if (callArgs == null) {
                        break freshArgs;
                     }

                     if (handlerRef != null) {
                        break handlerPresent;
                     }
                  } catch (com.intellij.ide.R.Y caught) {
                     try {
                        throw a(caught);
                     } catch (com.intellij.ide.R.Y rethrown) {
                        failure = rethrown;
                        throw a(failure);
                     }
                  }

                  try {
                     Object[] messageArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(messageKey,
                           a(454157550 - (char) -30291, -454157550 - -(char) -14534, (int) key), new Object[0]);
                     Method messageLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-3263342646270096569L, key);
                     String message;
                     try {
                        message = (String) messageLookup.invoke(null, messageArgs);
                     } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                     }
                     throw new Y(message, errorKey);
                  } catch (com.intellij.ide.R.Y caught) {
                     failure = caught;
                  }

                  throw a(failure);
               }

               Object[] tokenArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(tokenKeyBase, (byte) tokenKeyByte);
               Method tokenLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-3287933689421429756L, key);
               Object token;
               try {
                  token = tokenLookup.invoke(handler, tokenArgs);
               } catch (InvocationTargetException ite) {
                  throw ite.getTargetException();
               }
               Object[] applyArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(applyKey, token);
               Method applyCall = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-3287981566212317934L, key);
               try {
                  applyCall.invoke(handler, applyArgs);
                  handlerRef = handler;
               } catch (InvocationTargetException ite) {
                  throw ite.getTargetException();
               }
            }

            callArgs = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
         }

         Method resolveLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-3288153720756299581L, key);
         Rr resolveTarget = handlerRef;
         Object[] resolveArgs = callArgs;
         com.intellij.b.b.R resolved;
         try {
            resolved = (com.intellij.b.b.R) resolveLookup.invoke(resolveTarget, resolveArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         return new Z(handler, resolved);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private void b(String message, b kind, long key) {
      try {
         long kindKey = key ^ 0x1c27b2b0e52L;
         Object statistics = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-8591972575268021667L, key).get(this);
         Object[] kindArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(kind, kindKey);
         Method applyKind = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-8592456194864072992L, key);
         try {
            applyKind.invoke(statistics, kindArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         ((List) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-8575213181286177652L, key).get(this))
               .forEach((Consumer<Consumer>) listener -> {
            try {
               long lambdaKey = 73966833898114L;
               Object[] acceptArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(message);
               Method accept = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1438455001970101449L, lambdaKey);
               try {
                  accept.invoke(listener, acceptArgs);
                  return;
               } catch (InvocationTargetException ite) {
                  throw ite.getTargetException();
               }
            } catch (Throwable thrown) {
               throw rethrow(thrown);
            }
         });
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private static Rm b(ActionLock target, long key) {
      try {
         long rootKey = key ^ 0x904d875e444L;
         long childrenKey = key ^ 0x65169257a190L;
         Object[] rootArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(rootKey);
         Method rootLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-6069565933996017862L, key);
         Object root;
         try {
            root = rootLookup.invoke(target, rootArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         Object[] childrenArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(childrenKey, root);
         Method childrenLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-6055922897150784060L, key);
         Object children;
         try {
            children = childrenLookup.invoke(target, childrenArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         Object[] streamArgs = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
         Method streamLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-6338205389229399699L, key);
         Object stream;
         try {
            stream = streamLookup.invoke(children, streamArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         Object[] filterArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack((Predicate<com.intellij.ide.R.G>) node -> node instanceof Rm);
         Method filterLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-6338353864447376165L, key);
         Object filtered;
         try {
            filtered = filterLookup.invoke(stream, filterArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         Object[] mapArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack((Function<com.intellij.ide.R.G, Rm>) node -> (Rm) node);
         Method mapLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-6333200323292470036L, key);
         Object mapped;
         try {
            mapped = mapLookup.invoke(filtered, mapArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         Object[] firstArgs = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
         Method firstLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-6178542180139347406L, key);
         Object first;
         try {
            first = firstLookup.invoke(mapped, firstArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         Object[] orElseArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(null);
         Method orElseLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-6138505661687584311L, key);
         Object found;
         try {
            found = orElseLookup.invoke(first, orElseArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         return (Rm) found;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private static Rr b(ActionLock target, long key, byte keyByte) {
      try {
         long mergedKey = key << 8 | (long) keyByte << 56 >>> 56;
         long rootKey = mergedKey ^ 0x5444486f9bb0L;
         long childrenKey = mergedKey ^ 0x3856024dde64L;
         Object[] rootArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(rootKey);
         Method rootLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-3156798280566798130L, mergedKey);
         Object root;
         try {
            root = rootLookup.invoke(target, rootArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         Object[] childrenArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(childrenKey, root);
         Method childrenLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-3170156501055163856L, mergedKey);
         Object children;
         try {
            children = childrenLookup.invoke(target, childrenArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         Object[] streamArgs = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
         Method streamLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-2882736389049704807L, mergedKey);
         Object stream;
         try {
            stream = streamLookup.invoke(children, streamArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         Object[] filterArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack((Predicate<com.intellij.ide.R.G>) node -> node instanceof Rr);
         Method filterLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-2882873314563736785L, mergedKey);
         Object filtered;
         try {
            filtered = filterLookup.invoke(stream, filterArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         Object[] mapArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack((Function<com.intellij.ide.R.G, Rr>) node -> (Rr) node);
         Method mapLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-2886896847746950376L, mergedKey);
         Object mapped;
         try {
            mapped = mapLookup.invoke(filtered, mapArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         Object[] firstArgs = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
         Method firstLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-3047470337544639034L, mergedKey);
         Object first;
         try {
            first = firstLookup.invoke(mapped, firstArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         Object[] orElseArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(null);
         Method orElseLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-3081595882681313731L, mergedKey);
         Object found;
         try {
            found = orElseLookup.invoke(first, orElseArgs);
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
         return (Rr) found;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private static void R(long key, byte keyByte, Callable task, Consumer onSuccess, Consumer onError) {
      try {
         long mergedKey = key << 8 | (long) keyByte << 56 >>> 56;
         Application application = ApplicationManager.getApplication();
         Object[] runArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack((Runnable) () -> {
            try {
               long lambdaKey = 64471514424866L;
               try {
                  Object[] callArgs = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
                  Method callLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(2702558097428504105L, lambdaKey);
                  Object result;
                  try {
                     result = (Object) callLookup.invoke(task, callArgs);
                  } catch (InvocationTargetException ite) {
                     throw ite.getTargetException();
                  }
                  SwingUtilities.invokeLater(() -> {
                     try {
                        long innerKey = 22032226638420L;
                        Object[] acceptArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(result);
                        Method acceptLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-2657057261840956385L, innerKey);
                        try {
                           acceptLookup.invoke(onSuccess, acceptArgs);
                           return;
                        } catch (InvocationTargetException ite) {
                           throw ite.getTargetException();
                        }
                     } catch (Throwable thrown) {
                        throw rethrow(thrown);
                     }
                  });
               } catch (Exception failure) {
                  SwingUtilities.invokeLater(() -> {
                     try {
                        long innerKey = 85572037177867L;
                        Object[] acceptArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(failure);
                        Method acceptLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-900889638725276608L, innerKey);
                        try {
                           acceptLookup.invoke(onError, acceptArgs);
                           return;
                        } catch (InvocationTargetException ite) {
                           throw ite.getTargetException();
                        }
                     } catch (Throwable thrown) {
                        throw rethrow(thrown);
                     }
                  });
               }
            } catch (Throwable thrown) {
               throw rethrow(thrown);
            }
         });
         Method executeLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-48807835845342195L, mergedKey);
         try {
            executeLookup.invoke(application, runArgs);
            return;
         } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Throws for a null argument (0-2) or a null result (3, 4).
   private static void b(int paramIndex) {
      try {
         long key = 92349647442326L;
         com.intellij.ide.R.T[] guard = t.b();
         String pattern;
         patternChosen: {
            try {
               switch (paramIndex) {
                  case 3:
                  case 4:
                     break;
                  default:
                     pattern = a(739365870 + 1307, -739365870 - -8249, (int) key);
                     break patternChosen;
               }
            } catch (IllegalArgumentException caught) {
               throw a(caught);
            }

            pattern = a(739365870 + 1306, -739365870 - -9534, (int) key);
         }

         int argCount;
         countChosen: {
            IllegalArgumentException failure;
            try {
               argCount = paramIndex;
               if (guard == null) {
                  break countChosen;
               }

               switch (argCount) {
                  case 3:
                  case 4:
                     argCount = 2;
                     break countChosen;
                  default:
                     break;
               }
            } catch (IllegalArgumentException caught) {
               try {
                  throw a(caught);
               } catch (IllegalArgumentException rethrown) {
                  failure = rethrown;
                  throw a(failure);
               }
            }

            try {
               argCount = 3;
               break countChosen;
            } catch (IllegalArgumentException caught) {
               failure = caught;
            }

            throw a(failure);
         }

         Object[] args;
         firstFilled: {
            IllegalArgumentException failure;
            forIndexThreeOrFour: {
               IllegalArgumentException cause;
               thirdFailed: {
                  forIndexTwo: {
                     IllegalArgumentException problem;
                     secondFailed: {
                        forIndexOne: {
                           IllegalArgumentException fault;
                           firstFailed: {
                              try {
                                 args = new Object[argCount];
                                 if (guard == null) {
                                    break firstFilled;
                                 }

                                 switch (paramIndex) {
                                    case 1:
                                       break forIndexOne;
                                    case 2:
                                       break forIndexTwo;
                                    case 3:
                                    case 4:
                                       break forIndexThreeOrFour;
                                    default:
                                       break;
                                 }
                              } catch (IllegalArgumentException caught) {
                                 try {
                                    throw a(caught);
                                 } catch (IllegalArgumentException rethrown) {
                                    fault = rethrown;
                                    break firstFailed;
                                 }
                              }

                              try {
                                 try {
                                    args[0] = a(739365870 + 1313, -739365870 - 7437, (int) key);
                                    if (guard == null) {
                                       break forIndexOne;
                                    }

                                    break firstFilled;
                                 } catch (IllegalArgumentException caught) {
                                    fault = caught;
                                 }
                              } catch (IllegalArgumentException caught) {
                                 problem = caught;
                                 break secondFailed;
                              }
                           }

                           try {
                              throw a(fault);
                           } catch (IllegalArgumentException caught) {
                              problem = caught;
                              break secondFailed;
                           }
                        }

                        try {
                           try {
                              args[0] = a(739365870 + 1312, 739365870 + 6916, (int) key);
                              if (guard == null) {
                                 break forIndexTwo;
                              }

                              break firstFilled;
                           } catch (IllegalArgumentException caught) {
                              problem = caught;
                           }
                        } catch (IllegalArgumentException caught) {
                           cause = caught;
                           break thirdFailed;
                        }
                     }

                     try {
                        throw a(problem);
                     } catch (IllegalArgumentException caught) {
                        cause = caught;
                        break thirdFailed;
                     }
                  }

                  try {
                     try {
                        args[0] = a(739365870 + 1311, -739365870 - -6747, (int) key);
                        if (guard == null) {
                           break forIndexThreeOrFour;
                        }

                        break firstFilled;
                     } catch (IllegalArgumentException caught) {
                        cause = caught;
                     }
                  } catch (IllegalArgumentException caught) {
                     failure = caught;
                     throw a(failure);
                  }
               }

               try {
                  throw a(cause);
               } catch (IllegalArgumentException caught) {
                  failure = caught;
                  throw a(failure);
               }
            }

            try {
               args[0] = a(739365870 + 1310, -739365870 - -4096, (int) key);
               break firstFilled;
            } catch (IllegalArgumentException caught) {
               failure = caught;
            }

            throw a(failure);
         }

         secondFilled: {
            IllegalArgumentException failure;
            forIndexFour: {
               IllegalArgumentException cause;
               secondCheckFailed: {
                  try {
                     switch (paramIndex) {
                        case 3:
                           break;
                        case 4:
                           break forIndexFour;
                        default:
                           args[1] = a(739365870 + 1317, -739365870 - 8085, (int) key);
                           if (guard == null) {
                              break;
                           }

                           break secondFilled;
                     }
                  } catch (IllegalArgumentException caught) {
                     try {
                        throw a(caught);
                     } catch (IllegalArgumentException rethrown) {
                        cause = rethrown;
                        break secondCheckFailed;
                     }
                  }

                  try {
                     try {
                        args[1] = a(739365870 + 1316, 739365870 - 2396, (int) key);
                        if (guard == null) {
                           break forIndexFour;
                        }

                        break secondFilled;
                     } catch (IllegalArgumentException caught) {
                        cause = caught;
                     }
                  } catch (IllegalArgumentException caught) {
                     failure = caught;
                     throw a(failure);
                  }
               }

               try {
                  throw a(cause);
               } catch (IllegalArgumentException caught) {
                  failure = caught;
                  throw a(failure);
               }
            }

            try {
               args[1] = a(739365870 + 1315, -739365870 - -16973, (int) key);
               break secondFilled;
            } catch (IllegalArgumentException caught) {
               failure = caught;
            }

            throw a(failure);
         }

         try {
            switch (paramIndex) {
               case 3:
               case 4:
                  break;
               default:
                  args[2] = a(739365870 + 1314, 739365870 + 10229, (int) key);
                  break;
            }
         } catch (IllegalArgumentException caught) {
            try {
               throw a(caught);
            } catch (IllegalArgumentException rethrown) {
               throw a(rethrown);
            }
         }

         RuntimeException exception;
         built: {
            String text;
            try {
               text = String.format(pattern, args);
               switch (paramIndex) {
                  case 3:
                  case 4:
                     break;
                  default:
                     exception = new IllegalArgumentException(text);
                     break built;
               }
            } catch (IllegalArgumentException caught) {
               throw a(caught);
            }

            exception = new IllegalStateException(text);
         }

         throw exception;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private static final String[] a;
   private static final String[] c;

   private static Exception a(Exception exception) {
      return exception;
   }

   // Decrypts a string of the table once and caches it.
   private static String a(int id, int seed, int salt) {
      int slot = (id ^ salt ^ 0xffff8895) & 0xffff;
      if (N.c[slot] == null) {
         char[] chars = a[slot].toCharArray();
         int shift;
         switch (chars[0] & 0xff) {
            case 0:
               shift = 87;
               break;
            case 1:
               shift = 253;
               break;
            case 2:
               shift = 100;
               break;
            case 3:
               shift = 25;
               break;
            case 4:
               shift = 93;
               break;
            case 5:
               shift = 177;
               break;
            case 6:
               shift = 64;
               break;
            case 7:
               shift = 85;
               break;
            case 8:
               shift = 189;
               break;
            case 9:
               shift = 236;
               break;
            case 10:
               shift = 209;
               break;
            case 11:
               shift = 145;
               break;
            case 12:
               shift = 218;
               break;
            case 13:
               shift = 2;
               break;
            case 14:
               shift = 227;
               break;
            case 15:
               shift = 165;
               break;
            case 16:
               shift = 242;
               break;
            case 17:
               shift = 224;
               break;
            case 18:
               shift = 187;
               break;
            case 19:
               shift = 204;
               break;
            case 20:
               shift = 162;
               break;
            case 21:
               shift = 141;
               break;
            case 22:
               shift = 72;
               break;
            case 23:
               shift = 96;
               break;
            case 24:
               shift = 148;
               break;
            case 25:
               shift = 29;
               break;
            case 26:
               shift = 157;
               break;
            case 27:
               shift = 126;
               break;
            case 28:
               shift = 161;
               break;
            case 29:
               shift = 192;
               break;
            case 30:
               shift = 104;
               break;
            case 31:
               shift = 248;
               break;
            case 32:
               shift = 252;
               break;
            case 33:
               shift = 140;
               break;
            case 34:
               shift = 62;
               break;
            case 35:
               shift = 39;
               break;
            case 36:
               shift = 61;
               break;
            case 37:
               shift = 168;
               break;
            case 38:
               shift = 114;
               break;
            case 39:
               shift = 109;
               break;
            case 40:
               shift = 42;
               break;
            case 41:
               shift = 250;
               break;
            case 42:
               shift = 38;
               break;
            case 43:
               shift = 221;
               break;
            case 44:
               shift = 214;
               break;
            case 45:
               shift = 12;
               break;
            case 46:
               shift = 132;
               break;
            case 47:
               shift = 137;
               break;
            case 48:
               shift = 83;
               break;
            case 49:
               shift = 11;
               break;
            case 50:
               shift = 14;
               break;
            case 51:
               shift = 80;
               break;
            case 52:
               shift = 159;
               break;
            case 53:
               shift = 73;
               break;
            case 54:
               shift = 89;
               break;
            case 55:
               shift = 79;
               break;
            case 56:
               shift = 19;
               break;
            case 57:
               shift = 105;
               break;
            case 58:
               shift = 138;
               break;
            case 59:
               shift = 53;
               break;
            case 60:
               shift = 27;
               break;
            case 61:
               shift = 210;
               break;
            case 62:
               shift = 173;
               break;
            case 63:
               shift = 219;
               break;
            case 64:
               shift = 123;
               break;
            case 65:
               shift = 48;
               break;
            case 66:
               shift = 118;
               break;
            case 67:
               shift = 115;
               break;
            case 68:
               shift = 220;
               break;
            case 69:
               shift = 92;
               break;
            case 70:
               shift = 212;
               break;
            case 71:
               shift = 128;
               break;
            case 72:
               shift = 1;
               break;
            case 73:
               shift = 229;
               break;
            case 74:
               shift = 239;
               break;
            case 75:
               shift = 234;
               break;
            case 76:
               shift = 125;
               break;
            case 77:
               shift = 54;
               break;
            case 78:
               shift = 117;
               break;
            case 79:
               shift = 206;
               break;
            case 80:
               shift = 50;
               break;
            case 81:
               shift = 149;
               break;
            case 82:
               shift = 10;
               break;
            case 83:
               shift = 146;
               break;
            case 84:
               shift = 135;
               break;
            case 85:
               shift = 169;
               break;
            case 86:
               shift = 244;
               break;
            case 87:
               shift = 46;
               break;
            case 88:
               shift = 158;
               break;
            case 89:
               shift = 240;
               break;
            case 90:
               shift = 196;
               break;
            case 91:
               shift = 153;
               break;
            case 92:
               shift = 33;
               break;
            case 93:
               shift = 91;
               break;
            case 94:
               shift = 99;
               break;
            case 95:
               shift = 191;
               break;
            case 96:
               shift = 57;
               break;
            case 97:
               shift = 254;
               break;
            case 98:
               shift = 147;
               break;
            case 99:
               shift = 193;
               break;
            case 100:
               shift = 223;
               break;
            case 101:
               shift = 94;
               break;
            case 102:
               shift = 129;
               break;
            case 103:
               shift = 184;
               break;
            case 104:
               shift = 213;
               break;
            case 105:
               shift = 13;
               break;
            case 106:
               shift = 17;
               break;
            case 107:
               shift = 194;
               break;
            case 108:
               shift = 120;
               break;
            case 109:
               shift = 166;
               break;
            case 110:
               shift = 163;
               break;
            case 111:
               shift = 103;
               break;
            case 112:
               shift = 179;
               break;
            case 113:
               shift = 43;
               break;
            case 114:
               shift = 81;
               break;
            case 115:
               shift = 69;
               break;
            case 116:
               shift = 78;
               break;
            case 117:
               shift = 171;
               break;
            case 118:
               shift = 47;
               break;
            case 119:
               shift = 3;
               break;
            case 120:
               shift = 16;
               break;
            case 121:
               shift = 144;
               break;
            case 122:
               shift = 0;
               break;
            case 123:
               shift = 67;
               break;
            case 124:
               shift = 41;
               break;
            case 125:
               shift = 9;
               break;
            case 126:
               shift = 59;
               break;
            case 127:
               shift = 51;
               break;
            case 128:
               shift = 154;
               break;
            case 129:
               shift = 251;
               break;
            case 130:
               shift = 202;
               break;
            case 131:
               shift = 230;
               break;
            case 132:
               shift = 28;
               break;
            case 133:
               shift = 20;
               break;
            case 134:
               shift = 231;
               break;
            case 135:
               shift = 60;
               break;
            case 136:
               shift = 238;
               break;
            case 137:
               shift = 200;
               break;
            case 138:
               shift = 18;
               break;
            case 139:
               shift = 150;
               break;
            case 140:
               shift = 101;
               break;
            case 141:
               shift = 203;
               break;
            case 142:
               shift = 71;
               break;
            case 143:
               shift = 175;
               break;
            case 144:
               shift = 130;
               break;
            case 145:
               shift = 172;
               break;
            case 146:
               shift = 155;
               break;
            case 147:
               shift = 190;
               break;
            case 148:
               shift = 106;
               break;
            case 149:
               shift = 32;
               break;
            case 150:
               shift = 182;
               break;
            case 151:
               shift = 76;
               break;
            case 152:
               shift = 58;
               break;
            case 153:
               shift = 75;
               break;
            case 154:
               shift = 108;
               break;
            case 155:
               shift = 205;
               break;
            case 156:
               shift = 35;
               break;
            case 157:
               shift = 233;
               break;
            case 158:
               shift = 183;
               break;
            case 159:
               shift = 143;
               break;
            case 160:
               shift = 127;
               break;
            case 161:
               shift = 31;
               break;
            case 162:
               shift = 44;
               break;
            case 163:
               shift = 249;
               break;
            case 164:
               shift = 186;
               break;
            case 165:
               shift = 232;
               break;
            case 166:
               shift = 170;
               break;
            case 167:
               shift = 45;
               break;
            case 168:
               shift = 156;
               break;
            case 169:
               shift = 199;
               break;
            case 170:
               shift = 107;
               break;
            case 171:
               shift = 70;
               break;
            case 172:
               shift = 178;
               break;
            case 173:
               shift = 211;
               break;
            case 174:
               shift = 24;
               break;
            case 175:
               shift = 195;
               break;
            case 176:
               shift = 36;
               break;
            case 177:
               shift = 198;
               break;
            case 178:
               shift = 208;
               break;
            case 179:
               shift = 55;
               break;
            case 180:
               shift = 95;
               break;
            case 181:
               shift = 164;
               break;
            case 182:
               shift = 5;
               break;
            case 183:
               shift = 23;
               break;
            case 184:
               shift = 246;
               break;
            case 185:
               shift = 241;
               break;
            case 186:
               shift = 176;
               break;
            case 187:
               shift = 222;
               break;
            case 188:
               shift = 6;
               break;
            case 189:
               shift = 66;
               break;
            case 190:
               shift = 255;
               break;
            case 191:
               shift = 217;
               break;
            case 192:
               shift = 201;
               break;
            case 193:
               shift = 119;
               break;
            case 194:
               shift = 139;
               break;
            case 195:
               shift = 8;
               break;
            case 196:
               shift = 121;
               break;
            case 197:
               shift = 34;
               break;
            case 198:
               shift = 77;
               break;
            case 199:
               shift = 4;
               break;
            case 200:
               shift = 142;
               break;
            case 201:
               shift = 243;
               break;
            case 202:
               shift = 112;
               break;
            case 203:
               shift = 116;
               break;
            case 204:
               shift = 167;
               break;
            case 205:
               shift = 122;
               break;
            case 206:
               shift = 225;
               break;
            case 207:
               shift = 113;
               break;
            case 208:
               shift = 110;
               break;
            case 209:
               shift = 216;
               break;
            case 210:
               shift = 136;
               break;
            case 211:
               shift = 247;
               break;
            case 212:
               shift = 197;
               break;
            case 213:
               shift = 68;
               break;
            case 214:
               shift = 84;
               break;
            case 215:
               shift = 15;
               break;
            case 216:
               shift = 102;
               break;
            case 217:
               shift = 90;
               break;
            case 218:
               shift = 7;
               break;
            case 219:
               shift = 237;
               break;
            case 220:
               shift = 98;
               break;
            case 221:
               shift = 49;
               break;
            case 222:
               shift = 40;
               break;
            case 223:
               shift = 181;
               break;
            case 224:
               shift = 30;
               break;
            case 225:
               shift = 56;
               break;
            case 226:
               shift = 63;
               break;
            case 227:
               shift = 245;
               break;
            case 228:
               shift = 97;
               break;
            case 229:
               shift = 188;
               break;
            case 230:
               shift = 226;
               break;
            case 231:
               shift = 111;
               break;
            case 232:
               shift = 152;
               break;
            case 233:
               shift = 174;
               break;
            case 234:
               shift = 82;
               break;
            case 235:
               shift = 134;
               break;
            case 236:
               shift = 185;
               break;
            case 237:
               shift = 124;
               break;
            case 238:
               shift = 86;
               break;
            case 239:
               shift = 65;
               break;
            case 240:
               shift = 133;
               break;
            case 241:
               shift = 207;
               break;
            case 242:
               shift = 52;
               break;
            case 243:
               shift = 88;
               break;
            case 244:
               shift = 215;
               break;
            case 245:
               shift = 21;
               break;
            case 246:
               shift = 131;
               break;
            case 247:
               shift = 160;
               break;
            case 248:
               shift = 228;
               break;
            case 249:
               shift = 37;
               break;
            case 250:
               shift = 74;
               break;
            case 251:
               shift = 151;
               break;
            case 252:
               shift = 26;
               break;
            case 253:
               shift = 235;
               break;
            case 254:
               shift = 22;
               break;
            default:
               shift = 180;
               break;
         }

         int base = shift;
         int mixed;
         int evenKey = ((mixed = seed ^ salt) & 0xff) - base;
         if (evenKey < 0) {
            evenKey += 256;
         }

         int oddKey = ((mixed & 0xffff) >>> 8) - base;
         if (oddKey < 0) {
            oddKey += 256;
         }

         for (int pos = 0; pos < chars.length; pos++) {
            int parity = pos % 2;
            int at = pos;
            char ch = chars[at];
            if (parity == 0) {
               chars[at] = (char) (ch ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
            } else {
               chars[at] = (char) (ch ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
            }
         }

         N.c[slot] = new String(chars).intern();
      }

      return N.c[slot];
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   // Decodes the packed string table, then creates the logger.
   static {
      long seed = 37157177393005L;
      String[] decoded = new String[20];
      int count = 0;
      String packed = "";
      int packedLength = ""
            .length();
      char chunk = '\u0018';
      int pos = -1;
      outer: while (true) {
         int mask = 44;
         pos++;
         String piece = packed.substring(pos, Math.min(pos + chunk, packed.length()));
         int mode = -1;
         while (true) {
            int branch = mode;
            int branchCopy = mode;
            char[] chars = piece.toCharArray();
            int charCount = chars.length;
            int index = 0;
            int limit = charCount;
            char[] buffer = chars;
            int maskCopy = mask;
            int pending;
            if (charCount == 1) {
               pending = 0;
            } else {
               pending = 1;
            }

            while (true) {
               if (pending != 0) {
                  int limitView = limit;
                  char[] bufferView = buffer;
                  int maskView = maskCopy;
                  limit = limitView;
                  if (limitView <= index) {
                     String value = new String(buffer).intern();
                     int limitAgain = limit;
                     switch (branch) {
                        case 0:
                           decoded[count++] = value;
                           if ((pos += chunk) < packedLength) {
                              chunk = packed.charAt(pos);
                              break;
                           }

                           a = decoded;
                           c = new String[20];
                           t_2 = Logger.getInstance(a(-1415293860 - -9109, -1415293860 - 14576, (int) seed));
                           break outer;
                        default:
                           decoded[count++] = value;
                           if ((pos += chunk) < packedLength) {
                              chunk = packed.charAt(pos);
                              continue outer;
                           }

                           packed = "";
                           packedLength = ""
                                 .length();
                           chunk = '\u000f';
                           pos = -1;
                           break;
                     }

                     mask = 30;
                     pos++;
                     piece = packed.substring(pos, Math.min(pos + chunk, packed.length()));
                     mode = 0;
                     break;
                  }

                  pending = 0;
                  continue;
               }

               int maskValue = maskCopy;
               char[] target = buffer;
               int position = index;
               while (true) {
                  char[] out = target;
                  int slot = position;
                  int xorMask = maskValue;
                  char original = target[position];
                  int salt;
                  switch (index % 7) {
                     case 0:
                        salt = 16;
                        break;
                     case 1:
                        salt = 73;
                        break;
                     case 2:
                        salt = 121;
                        break;
                     case 3:
                        salt = 39;
                        break;
                     case 4:
                        salt = 78;
                        break;
                     case 5:
                        salt = 38;
                        break;
                     default:
                        salt = 107;
                        break;
                  }

                  out[slot] = (char) (original ^ (xorMask ^ salt));
                  index++;
                  if (maskCopy != 0) {
                     pending = 1;
                     break;
                  }

                  maskValue = maskCopy;
                  target = buffer;
                  position = maskCopy;
               }
            }
         }
      }
   }
}
