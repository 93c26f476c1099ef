package com.intellij.ide.R.license.R;

import com.intellij.ide.coroutines.Item;
import com.intellij.ide.activation.LicenseInfo;
import com.intellij.ide.coroutines.SessionHolder;
import com.intellij.ide.R.pluginlist.ActionLock;
import com.intellij.ide.R.pluginlist.CardContext;
import com.intellij.ide.R.pluginlist.LicenseStatus;
import com.intellij.registration.model.LicenseData;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

class TrialPeriodChecker extends LicenseBase implements LicenseChecker {
  private static final String[] encryptedStrings;
  private static final String[] stringCache;

  // Unpacks the encoded string table in chunks
  static {
    String[] decoded = new String[7];
    int count = 0;
    String data = "";
    int dataLength = ""
        .length();
    char chunkLength = '>';
    int offset = -1;
    nextChunk: while (true) {
      int key = 105;
      offset++;
      String chunk = data.substring(offset, Math.min(offset + chunkLength, data.length()));
      int stage = -1;
      while (true) {
        int currentStage = stage;
        int stageCopy = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int limit = charCount;
        char[] buffer = chars;
        int keyCopy = key;
        int mode;
        if (charCount == 1) {
          mode = 0;
        } else {
          mode = 1;
        }
        while (true) {
          if (mode != 0) {
            int limitCopy = limit;
            char[] bufferCopy = buffer;
            int keyAlias = keyCopy;
            limit = limitCopy;
            if (limitCopy <= index) {
              String value = new String(buffer).intern();
              int limitAlias = limit;
              switch (currentStage) {
                case 0:
                  decoded[count++] = value;
                  if ((offset += chunkLength) < dataLength) {
                    chunkLength = data.charAt(offset);
                    break;
                  }
                  encryptedStrings = decoded;
                  stringCache = new String[7];
                  break nextChunk;
                default:
                  decoded[count++] = value;
                  if ((offset += chunkLength) < dataLength) {
                    chunkLength = data.charAt(offset);
                    continue nextChunk;
                  }
                  data = "";
                  dataLength = ""
                      .length();
                  chunkLength = '\u0006';
                  offset = -1;
                  break;
              }
              key = 60;
              offset++;
              chunk = data.substring(offset, Math.min(offset + chunkLength, data.length()));
              stage = 0;
              break;
            }
            mode = 0;
            continue;
          }
          int xorKey = keyCopy;
          char[] target = buffer;
          int position = index;
          while (true) {
            char[] targetCopy = target;
            int positionCopy = position;
            int keyValue = xorKey;
            char current = target[position];
            int mask;
            switch (index % 7) {
              case 0:
                mask = 62;
                break;
              case 1:
                mask = 115;
                break;
              case 2:
                mask = 97;
                break;
              case 3:
                mask = 82;
                break;
              case 4:
                mask = 25;
                break;
              case 5:
                mask = 102;
                break;
              default:
                mask = 33;
                break;
            }
            targetCopy[positionCopy] = (char) (current ^ (keyValue ^ mask));
            index++;
            if (keyCopy != 0) {
              mode = 1;
              break;
            }
            xorKey = keyCopy;
            target = buffer;
            position = keyCopy;
          }
        }
      }
    }
  }

  TrialPeriodChecker(@NotNull SessionHolder session, @NotNull Item item, @NotNull long key, @NotNull ActionLock lock)
    throws IllegalAccessException {
    long baseKey = key ^ 0x169ccf8fff82L;
    long superKey = baseKey >>> 8;
    int superSalt = (int) (baseKey << 56 >>> 56);
    long argsKey = key ^ 0x677503af7c4L;
    long initKey = key ^ 0x6d1665d48036L;
    if (session == null) {
      reportError(0);
    }
    if (item == null) {
      reportError(1);
    }
    if (lock == null) {
      reportError(2);
    }
    super(session, item, superKey, lock, (byte) superSalt,
          (CardContext) ArgPacker.resolveField(-1866958089337563839L, key).get(null));
    try {
      Object target = ArgPacker.resolveField(-1776975208651419429L, key).get(null);
      Object[] factoryArgs = ArgPacker.pack(argsKey, item, lock);
      Method factory = ArgPacker.resolveMethod(-2279237154215518709L, key);
      Object created;
      try {
        created = factory.invoke(null, factoryArgs);
      } catch (InvocationTargetException problem) {
        throw problem.getTargetException();
      }
      Object[] initArgs = ArgPacker.pack(target, created, initKey);
      Method initializer = ArgPacker.resolveMethod(-1848634295822892844L, key);
      try {
        initializer.invoke(this, initArgs);
        return;
      } catch (InvocationTargetException problem) {
        throw problem.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  // Derives the grace period state from the lock's license data and its expiry date
  private static DescribedItem evaluateLicense(@NotNull long key, @NotNull Item item, @NotNull ActionLock lock)
  {
    try {
      long statusKey = key ^ 0x54f370f732cbL;
      long infoSeed = key ^ 0x16718fb9d92eL;
      long infoKey = infoSeed >>> 8;
      int infoSalt = (int) (infoSeed << 56 >>> 56);
      long validKey = key ^ 0x9bf58d74293L;
      long dataKey = key ^ 0x16bdbfef1f5fL;
      long revokedSeed = key ^ 0x6e6a55b7f6a1L;
      long revokedKey = revokedSeed >>> 8;
      int revokedSalt = (int) (revokedSeed << 56 >>> 56);
      long expiryKey = key ^ 0x63ef4955ffcfL;
      long startSeed = key ^ 0x300b59322805L;
      long startKey = startSeed >>> 8;
      int startSalt = (int) (startSeed << 56 >>> 56);
      SessionHolder[] holders = FeatureRegistry.sessions();
      try {
        if (item == null) {
          Object[] callArgs = ArgPacker.pack(3);
          Method method = ArgPacker.resolveMethod(1700779611879237924L, key);
          try {
            method.invoke(null, callArgs);
          } catch (InvocationTargetException problem) {
            throw problem.getTargetException();
          }
        }
      } catch (IllegalArgumentException problem) {
        throw passThrough(problem);
      }
      IllegalArgumentException problem;
      IllegalArgumentException failure;
      rethrowProblem: {
        ActionLock currentLock;
        Object[] callArgs;
        checkStatus: {
          reloadHolders: {
            lockPresent: {
              IllegalArgumentException caught;
              try {
                currentLock = lock;
                callArgs = holders;
                if (key <= 0L) {
                  break checkStatus;
                }
                if (callArgs == null) {
                  break reloadHolders;
                }
                if (currentLock != null) {
                  break lockPresent;
                }
              } catch (IllegalArgumentException raised) {
                try {
                  throw passThrough(raised);
                } catch (IllegalArgumentException nested) {
                  caught = nested;
                  throw passThrough(caught);
                }
              }
              try {
                Object[] invokeArgs = ArgPacker.pack(4);
                Method method = ArgPacker.resolveMethod(1700779611879237924L, key);
                try {
                  method.invoke(null, invokeArgs);
                  break lockPresent;
                } catch (InvocationTargetException raised) {
                  throw raised.getTargetException();
                }
              } catch (IllegalArgumentException raised) {
                caught = raised;
              }
              throw passThrough(caught);
            }
            currentLock = lock;
          }
          try {
            callArgs = holders;
          } catch (IllegalArgumentException caught) {
            problem = caught;
            break rethrowProblem;
          }
        }
        loadInfo: {
          buildInfoArgs: {
            statusDiffers: {
              try {
                if (key < 0L) {
                  break loadInfo;
                }
                if (callArgs == null) {
                  break buildInfoArgs;
                }
                Object[] invokeArgs = ArgPacker.pack(statusKey);
                Method method = ArgPacker.resolveMethod(1234642356312813391L, key);
                ActionLock receiver = currentLock;
                LicenseStatus status;
                try {
                  status = (LicenseStatus) method.invoke(receiver, invokeArgs);
                } catch (InvocationTargetException caught) {
                  throw caught.getTargetException();
                }
                if (status != (LicenseStatus) ArgPacker.resolveField(1308758847752749857L,
                    key).get(null)) {
                  break statusDiffers;
                }
              } catch (IllegalArgumentException caught) {
                problem = caught;
                break rethrowProblem;
              }
              try {
                return new NoGracePeriod();
              } catch (IllegalArgumentException caught) {
                failure = caught;
                throw passThrough(failure);
              }
            }
            currentLock = lock;
          }
          callArgs = ArgPacker.pack(infoKey, item, (byte) infoSalt);
        }
        Method method = ArgPacker.resolveMethod(1276259210353293509L, key);
        ActionLock receiver = currentLock;
        Object[] invokeArgs = callArgs;
        LicenseInfo info;
        try {
          info = (LicenseInfo) method.invoke(receiver, invokeArgs);
        } catch (InvocationTargetException caught) {
          throw caught.getTargetException();
        }
        IllegalArgumentException caught;
        invalid: {
          IllegalArgumentException raised;
          rethrowInfo: {
            LicenseInfo currentInfo;
            Object[] infoArgs;
            checkValid: {
              try {
                currentInfo = info;
                infoArgs = holders;
                if (key < 0L) {
                  break checkValid;
                }
                if (infoArgs != null) {
                  if (currentInfo == null) {
                    break invalid;
                  }
                  currentInfo = info;
                }
              } catch (IllegalArgumentException nested) {
                throw passThrough(nested);
              }
              try {
                infoArgs = holders;
              } catch (IllegalArgumentException nested) {
                raised = nested;
                break rethrowInfo;
              }
            }
            loadData: {
              try {
                if (key < 0L) {
                  break loadData;
                }
                if (infoArgs != null) {
                  Object[] checkArgs = ArgPacker.pack(validKey);
                  Method infoMethod = ArgPacker.resolveMethod(1308557041567131001L, key);
                  LicenseInfo infoReceiver = currentInfo;
                  boolean booleanValue;
                  try {
                    booleanValue = (Boolean) infoMethod.invoke(infoReceiver, checkArgs);
                  } catch (InvocationTargetException nested) {
                    throw nested.getTargetException();
                  }
                  if (!booleanValue) {
                    break invalid;
                  }
                  currentInfo = info;
                }
              } catch (IllegalArgumentException nested) {
                raised = nested;
                break rethrowInfo;
              }
              infoArgs = ArgPacker.pack(dataKey);
            }
            Method infoMethod = ArgPacker.resolveMethod(1357235103670911524L, key);
            LicenseInfo infoReceiver = currentInfo;
            Object[] checkArgs = infoArgs;
            LicenseData data;
            try {
              data = (LicenseData) infoMethod.invoke(infoReceiver, checkArgs);
            } catch (InvocationTargetException nested) {
              throw nested.getTargetException();
            }
            IllegalArgumentException nested;
            noGrace: {
              IllegalArgumentException fault;
              rethrowData: {
                LicenseData currentData;
                Object[] dataArgs;
                checkRevoked: {
                  try {
                    currentData = data;
                    dataArgs = holders;
                    if (key <= 0L) {
                      break checkRevoked;
                    }
                    if (dataArgs != null) {
                      if (currentData == null) {
                        break noGrace;
                      }
                      currentData = data;
                    }
                  } catch (IllegalArgumentException error) {
                    throw passThrough(error);
                  }
                  try {
                    dataArgs = holders;
                  } catch (IllegalArgumentException error) {
                    fault = error;
                    break rethrowData;
                  }
                }
                loadExpiry: {
                  try {
                    if (key <= 0L) {
                      break loadExpiry;
                    }
                    if (dataArgs != null) {
                      Object[] dateArgs = ArgPacker.pack(revokedKey, (byte) revokedSalt);
                      Method dataMethod = ArgPacker.resolveMethod(1357486884787847547L, key);
                      LicenseData dataReceiver = currentData;
                      boolean booleanValue;
                      try {
                        booleanValue = (Boolean) dataMethod.invoke(dataReceiver, dateArgs);
                      } catch (InvocationTargetException error) {
                        throw error.getTargetException();
                      }
                      if (booleanValue) {
                        break noGrace;
                      }
                      currentData = data;
                    }
                  } catch (IllegalArgumentException error) {
                    fault = error;
                    break rethrowData;
                  }
                  dataArgs = ArgPacker.pack(expiryKey);
                }
                Method dataMethod = ArgPacker.resolveMethod(1270260945424389086L, key);
                LicenseData dataReceiver = currentData;
                Object[] dateArgs = dataArgs;
                Date expiry;
                try {
                  expiry = (Date) dataMethod.invoke(dataReceiver, dateArgs);
                } catch (InvocationTargetException error) {
                  throw error.getTargetException();
                }
                Date currentExpiry;
                Object[] instantArgs;
                convertExpiry: {
                  noExpiryCheck: {
                    expiryPresent: {
                      IllegalArgumentException error;
                      try {
                        currentExpiry = expiry;
                        instantArgs = holders;
                        if (key < 0L) {
                          break convertExpiry;
                        }
                        if (instantArgs == null) {
                          break noExpiryCheck;
                        }
                        if (currentExpiry != null) {
                          break expiryPresent;
                        }
                      } catch (IllegalArgumentException issue) {
                        try {
                          throw passThrough(issue);
                        } catch (IllegalArgumentException rethrown) {
                          error = rethrown;
                          throw passThrough(error);
                        }
                      }
                      try {
                        return new NoGracePeriod();
                      } catch (IllegalArgumentException issue) {
                        error = issue;
                      }
                      throw passThrough(error);
                    }
                    currentExpiry = expiry;
                  }
                  instantArgs = ArgPacker.packEmpty();
                }
                Method toInstant = ArgPacker.resolveMethod(1210425762329018186L, key);
                Date expiryReceiver = currentExpiry;
                Object[] convertArgs = instantArgs;
                Instant expiryInstant;
                try {
                  expiryInstant = (Instant) toInstant.invoke(expiryReceiver, convertArgs);
                } catch (InvocationTargetException error) {
                  throw error.getTargetException();
                }
                // One day of grace after the expiry date
                Instant graceEnd = expiryInstant.plus(1L, ChronoUnit.DAYS);
                Instant now = Instant.now();
                int pastDue;
                countDays: {
                  notPastDue: {
                    IllegalArgumentException error;
                    try {
                      pastDue = now.isAfter(graceEnd) ? 1 : 0;
                      if (holders == null) {
                        break countDays;
                      }
                      if (pastDue == 0) {
                        break notPastDue;
                      }
                    } catch (IllegalArgumentException issue) {
                      try {
                        throw passThrough(issue);
                      } catch (IllegalArgumentException rethrown) {
                        error = rethrown;
                        throw passThrough(error);
                      }
                    }
                    try {
                      return new NoGracePeriod();
                    } catch (IllegalArgumentException issue) {
                      error = issue;
                    }
                    throw passThrough(error);
                  }
                  pastDue = (int) ChronoUnit.DAYS.between(now, graceEnd);
                }
                int daysLeft = pastDue;
                ChronoUnit unit = ChronoUnit.DAYS;
                Object[] startArgs = ArgPacker.pack(startKey, (byte) startSalt);
                Method startMethod = ArgPacker.resolveMethod(1299522303547132006L, key);
                Object start;
                try {
                  start = startMethod.invoke(data, startArgs);
                } catch (InvocationTargetException error) {
                  throw error.getTargetException();
                }
                Object[] startInstantArgs = ArgPacker.packEmpty();
                Method startToInstant = ArgPacker.resolveMethod(1210425762329018186L, key);
                Instant startInstant;
                try {
                  startInstant = (Instant) startToInstant.invoke(start, startInstantArgs);
                } catch (InvocationTargetException error) {
                  throw error.getTargetException();
                }
                int remaining = Math.min(Math.max((int) unit.between(startInstant, graceEnd), 0), daysLeft + 1);
                return new GracePeriodDays(remaining);
              }
              try {
                throw passThrough(fault);
              } catch (IllegalArgumentException error) {
                nested = error;
                throw passThrough(nested);
              }
            }
            try {
              return new NoGracePeriod();
            } catch (IllegalArgumentException fault) {
              nested = fault;
            }
            throw passThrough(nested);
          }
          try {
            throw passThrough(raised);
          } catch (IllegalArgumentException nested) {
            caught = nested;
            throw passThrough(caught);
          }
        }
        try {
          return new InvalidLicense();
        } catch (IllegalArgumentException raised) {
          caught = raised;
        }
        throw passThrough(caught);
      }
      try {
        throw passThrough(problem);
      } catch (IllegalArgumentException caught) {
        failure = caught;
      }
      throw passThrough(failure);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  // Throws the null-argument failure for the given parameter slot
  private static void reportError(int kind)
  {
    long key = 38068196784760L;
    SessionHolder[] holders = FeatureRegistry.sessions();
    String format;
    Object[] formatArgs;
    argumentChosen: {
      IllegalArgumentException problem;
      lockCase: {
        IllegalArgumentException failure;
        rethrowFailure: {
          itemCase: {
            IllegalArgumentException caught;
            rethrowCaught: {
              try {
                format = decrypt(-1901694630 - -(char) -10290, 1901563560 + (char) -1384, (int) key);
                formatArgs = new Object[3];
                if (holders == null) {
                  break argumentChosen;
                }
                switch (kind) {
                  case 1:
                  case 3:
                    break itemCase;
                  case 2:
                  case 4:
                    break lockCase;
                  default:
                    break;
                }
              } catch (IllegalArgumentException raised) {
                try {
                  throw passThrough(raised);
                } catch (IllegalArgumentException nested) {
                  caught = nested;
                  break rethrowCaught;
                }
              }
              try {
                try {
                  formatArgs[0] = decrypt(-1901694630 - -(char) -10289, 1901563560 + (char) -3656, (int) key);
                  if (holders == null) {
                    break itemCase;
                  }
                  break argumentChosen;
                } catch (IllegalArgumentException raised) {
                  caught = raised;
                }
              } catch (IllegalArgumentException raised) {
                failure = raised;
                break rethrowFailure;
              }
            }
            try {
              throw passThrough(caught);
            } catch (IllegalArgumentException raised) {
              failure = raised;
              break rethrowFailure;
            }
          }
          try {
            try {
              formatArgs[0] = decrypt(-1901694630 - -(char) -10288, -1901694630 - -(char) -19688, (int) key);
              if (holders == null) {
                break lockCase;
              }
              break argumentChosen;
            } catch (IllegalArgumentException caught) {
              failure = caught;
            }
          } catch (IllegalArgumentException caught) {
            problem = caught;
            throw passThrough(problem);
          }
        }
        try {
          throw passThrough(failure);
        } catch (IllegalArgumentException caught) {
          problem = caught;
          throw passThrough(problem);
        }
      }
      try {
        formatArgs[0] = decrypt(-1901694630 - -(char) -10287, -1901694630 - -(char) -8215, (int) key);
        break argumentChosen;
      } catch (IllegalArgumentException failure) {
        problem = failure;
      }
      throw passThrough(problem);
    }
    thirdChosen: {
      IllegalArgumentException problem;
      alternateThird: {
        IllegalArgumentException failure;
        rethrowThird: {
          try {
            formatArgs[1] = decrypt(-1901694630 - -(char) -10286, -1901694630 - -(char) -297, (int) key);
            if (holders == null) {
              break thirdChosen;
            }
            switch (kind) {
              case 3:
              case 4:
                break alternateThird;
              default:
                break;
            }
          } catch (IllegalArgumentException caught) {
            try {
              throw passThrough(caught);
            } catch (IllegalArgumentException raised) {
              failure = raised;
              break rethrowThird;
            }
          }
          try {
            try {
              formatArgs[2] = decrypt(-1901694630 - -(char) -10285, 1901694630 - (char) -19156, (int) key);
              if (holders == null) {
                break alternateThird;
              }
              break thirdChosen;
            } catch (IllegalArgumentException caught) {
              failure = caught;
            }
          } catch (IllegalArgumentException caught) {
            problem = caught;
            throw passThrough(problem);
          }
        }
        try {
          throw passThrough(failure);
        } catch (IllegalArgumentException caught) {
          problem = caught;
          throw passThrough(problem);
        }
      }
      try {
        formatArgs[2] = decrypt(-1901694630 - -(char) -10284, -1901694630 - -(char) -18447, (int) key);
        break thirdChosen;
      } catch (IllegalArgumentException failure) {
        problem = failure;
      }
      throw passThrough(problem);
    }
    String message = String.format(format, formatArgs);
    throw new IllegalArgumentException(message);
  }

  private static IllegalArgumentException passThrough(IllegalArgumentException exception)
  {
    return exception;
  }

  // Decodes an entry of the string table once and caches it
  private static String decrypt(int index, int seed, int key) {
    int slot = (index ^ key ^ 0xfffff350) & 0xffff;
    if (TrialPeriodChecker.stringCache[slot] == null) {
      char[] chars = encryptedStrings[slot].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 120; break;
        case 1: shift = 219; break;
        case 2: shift = 123; break;
        case 3: shift = 208; break;
        case 4: shift = 211; break;
        case 5: shift = 10; break;
        case 6: shift = 153; break;
        case 7: shift = 119; break;
        case 8: shift = 197; break;
        case 9: shift = 213; break;
        case 10: shift = 253; break;
        case 11: shift = 220; break;
        case 12: shift = 57; break;
        case 13: shift = 51; break;
        case 14: shift = 255; break;
        case 15: shift = 179; break;
        case 16: shift = 168; break;
        case 17: shift = 218; break;
        case 18: shift = 244; break;
        case 19: shift = 182; break;
        case 20: shift = 131; break;
        case 21: shift = 107; break;
        case 22: shift = 17; break;
        case 23: shift = 117; break;
        case 24: shift = 225; break;
        case 25: shift = 3; break;
        case 26: shift = 199; break;
        case 27: shift = 136; break;
        case 28: shift = 88; break;
        case 29: shift = 190; break;
        case 30: shift = 170; break;
        case 31: shift = 38; break;
        case 32: shift = 169; break;
        case 33: shift = 32; break;
        case 34: shift = 192; break;
        case 35: shift = 243; break;
        case 36: shift = 116; break;
        case 37: shift = 24; break;
        case 38: shift = 68; break;
        case 39: shift = 4; break;
        case 40: shift = 95; break;
        case 41: shift = 71; break;
        case 42: shift = 112; break;
        case 43: shift = 33; break;
        case 44: shift = 206; break;
        case 45: shift = 13; break;
        case 46: shift = 240; break;
        case 47: shift = 91; break;
        case 48: shift = 239; break;
        case 49: shift = 254; break;
        case 50: shift = 29; break;
        case 51: shift = 76; break;
        case 52: shift = 121; break;
        case 53: shift = 173; break;
        case 54: shift = 200; break;
        case 55: shift = 247; break;
        case 56: shift = 152; break;
        case 57: shift = 187; break;
        case 58: shift = 118; break;
        case 59: shift = 226; break;
        case 60: shift = 156; break;
        case 61: shift = 122; break;
        case 62: shift = 202; break;
        case 63: shift = 146; break;
        case 64: shift = 114; break;
        case 65: shift = 137; break;
        case 66: shift = 195; break;
        case 67: shift = 223; break;
        case 68: shift = 189; break;
        case 69: shift = 5; break;
        case 70: shift = 92; break;
        case 71: shift = 148; break;
        case 72: shift = 207; break;
        case 73: shift = 185; break;
        case 74: shift = 106; break;
        case 75: shift = 250; break;
        case 76: shift = 221; break;
        case 77: shift = 175; break;
        case 78: shift = 48; break;
        case 79: shift = 62; break;
        case 80: shift = 34; break;
        case 81: shift = 194; break;
        case 82: shift = 84; break;
        case 83: shift = 74; break;
        case 84: shift = 40; break;
        case 85: shift = 164; break;
        case 86: shift = 203; break;
        case 87: shift = 111; break;
        case 88: shift = 54; break;
        case 89: shift = 172; break;
        case 90: shift = 26; break;
        case 91: shift = 144; break;
        case 92: shift = 47; break;
        case 93: shift = 237; break;
        case 94: shift = 212; break;
        case 95: shift = 70; break;
        case 96: shift = 234; break;
        case 97: shift = 90; break;
        case 98: shift = 227; break;
        case 99: shift = 147; break;
        case 100: shift = 72; break;
        case 101: shift = 134; break;
        case 102: shift = 236; break;
        case 103: shift = 232; break;
        case 104: shift = 86; break;
        case 105: shift = 132; break;
        case 106: shift = 222; break;
        case 107: shift = 129; break;
        case 108: shift = 249; break;
        case 109: shift = 204; break;
        case 110: shift = 191; break;
        case 111: shift = 142; break;
        case 112: shift = 229; break;
        case 113: shift = 73; break;
        case 114: shift = 231; break;
        case 115: shift = 55; break;
        case 116: shift = 155; break;
        case 117: shift = 235; break;
        case 118: shift = 81; break;
        case 119: shift = 100; break;
        case 120: shift = 150; break;
        case 121: shift = 21; break;
        case 122: shift = 9; break;
        case 123: shift = 167; break;
        case 124: shift = 44; break;
        case 125: shift = 115; break;
        case 126: shift = 82; break;
        case 127: shift = 36; break;
        case 128: shift = 126; break;
        case 129: shift = 39; break;
        case 130: shift = 245; break;
        case 131: shift = 178; break;
        case 132: shift = 16; break;
        case 133: shift = 41; break;
        case 134: shift = 2; break;
        case 135: shift = 177; break;
        case 136: shift = 56; break;
        case 137: shift = 77; break;
        case 138: shift = 248; break;
        case 139: shift = 110; break;
        case 140: shift = 184; break;
        case 141: shift = 66; break;
        case 142: shift = 15; break;
        case 143: shift = 69; break;
        case 144: shift = 216; break;
        case 145: shift = 181; break;
        case 146: shift = 0; break;
        case 147: shift = 52; break;
        case 148: shift = 233; break;
        case 149: shift = 28; break;
        case 150: shift = 161; break;
        case 151: shift = 166; break;
        case 152: shift = 98; break;
        case 153: shift = 158; break;
        case 154: shift = 214; break;
        case 155: shift = 163; break;
        case 156: shift = 87; break;
        case 157: shift = 96; break;
        case 158: shift = 49; break;
        case 159: shift = 22; break;
        case 160: shift = 80; break;
        case 161: shift = 53; break;
        case 162: shift = 154; break;
        case 163: shift = 45; break;
        case 164: shift = 224; break;
        case 165: shift = 215; break;
        case 166: shift = 25; break;
        case 167: shift = 133; break;
        case 168: shift = 251; break;
        case 169: shift = 210; break;
        case 170: shift = 124; break;
        case 171: shift = 42; break;
        case 172: shift = 89; break;
        case 173: shift = 246; break;
        case 174: shift = 186; break;
        case 175: shift = 60; break;
        case 176: shift = 97; break;
        case 177: shift = 135; break;
        case 178: shift = 6; break;
        case 179: shift = 157; break;
        case 180: shift = 20; break;
        case 181: shift = 127; break;
        case 182: shift = 188; break;
        case 183: shift = 59; break;
        case 184: shift = 23; break;
        case 185: shift = 252; break;
        case 186: shift = 159; break;
        case 187: shift = 83; break;
        case 188: shift = 151; break;
        case 189: shift = 31; break;
        case 190: shift = 130; break;
        case 191: shift = 75; break;
        case 192: shift = 196; break;
        case 193: shift = 165; break;
        case 194: shift = 64; break;
        case 195: shift = 113; break;
        case 196: shift = 242; break;
        case 197: shift = 1; break;
        case 198: shift = 171; break;
        case 199: shift = 217; break;
        case 200: shift = 138; break;
        case 201: shift = 230; break;
        case 202: shift = 141; break;
        case 203: shift = 109; break;
        case 204: shift = 8; break;
        case 205: shift = 201; break;
        case 206: shift = 104; break;
        case 207: shift = 50; break;
        case 208: shift = 61; break;
        case 209: shift = 174; break;
        case 210: shift = 65; break;
        case 211: shift = 180; break;
        case 212: shift = 205; break;
        case 213: shift = 46; break;
        case 214: shift = 176; break;
        case 215: shift = 94; break;
        case 216: shift = 139; break;
        case 217: shift = 14; break;
        case 218: shift = 198; break;
        case 219: shift = 183; break;
        case 220: shift = 78; break;
        case 221: shift = 27; break;
        case 222: shift = 12; break;
        case 223: shift = 67; break;
        case 224: shift = 63; break;
        case 225: shift = 145; break;
        case 226: shift = 105; break;
        case 227: shift = 79; break;
        case 228: shift = 140; break;
        case 229: shift = 149; break;
        case 230: shift = 238; break;
        case 231: shift = 37; break;
        case 232: shift = 7; break;
        case 233: shift = 18; break;
        case 234: shift = 160; break;
        case 235: shift = 85; break;
        case 236: shift = 108; break;
        case 237: shift = 19; break;
        case 238: shift = 241; break;
        case 239: shift = 193; break;
        case 240: shift = 99; break;
        case 241: shift = 103; break;
        case 242: shift = 162; break;
        case 243: shift = 11; break;
        case 244: shift = 101; break;
        case 245: shift = 58; break;
        case 246: shift = 102; break;
        case 247: shift = 125; break;
        case 248: shift = 228; break;
        case 249: shift = 143; break;
        case 250: shift = 128; break;
        case 251: shift = 209; break;
        case 252: shift = 43; break;
        case 253: shift = 30; break;
        case 254: shift = 93; break;
        default: shift = 35; break;
      }
      int base = shift;
      int mixed;
      int evenKey = ((mixed = seed ^ key) & 0xff) - base;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - base;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int position = 0; position < chars.length; position++) {
        int parity = position % 2;
        int at = position;
        char current = chars[at];
        if (parity == 0) {
          chars[at] = (char) (current ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[at] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      TrialPeriodChecker.stringCache[slot] = new String(chars).intern();
    }
    return TrialPeriodChecker.stringCache[slot];
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
