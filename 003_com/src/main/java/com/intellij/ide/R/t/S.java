package com.intellij.ide.R.t;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.extensions.PluginId;
import com.intellij.openapi.util.Key;
import com.intellij.util.SmartList;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Future;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Members are reached reflectively through com.jetbrains.codeWithMe.model.e using keys derived from the caller's key.
public class S extends com.intellij.ide.R.T {
	public static final Key<String> D;
	private com.intellij.ide.R.x t;
	private com.intellij.ide.R.u f;
	private com.intellij.ide.R.b.bc e_2;
	private final ConcurrentMap<String, x> s;
	private static final String[] a;
	private static final String[] c;

	// Fills the encrypted string table; entries are decoded lazily by b(int, int, int).
	static {
		long seed = 23421323744361L;
		String[] table = new String[16];
		int count = 0;
		String packed = "";
		int packedLength = ""
				.length();
		char chunkLength = '\u0005';
		int offset = -1;
		outer: while (true) {
			int mask = 108;
			offset++;
			String chunk = packed.substring(offset, Math.min(offset + chunkLength, packed.length()));
			int stage = -1;
			while (true) {
				int currentStage = stage;
				int previousStage = stage;
				char[] chars = chunk.toCharArray();
				int charCount = chars.length;
				int index = 0;
				int limit = charCount;
				char[] buffer = chars;
				int currentMask = mask;
				int decoding;
				if (charCount == 1) {
					decoding = 0;
				} else {
					decoding = 1;
				}
				while (true) {
					if (decoding != 0) {
						int limitCopy = limit;
						char[] bufferCopy = buffer;
						int maskCopy = currentMask;
						limit = limitCopy;
						if (limitCopy <= index) {
							String decoded = new String(buffer).intern();
							int limitSnapshot = limit;
							switch (currentStage) {
								case 0:
									table[count++] = decoded;
									if ((offset += chunkLength) < packedLength) {
										chunkLength = packed.charAt(offset);
										break;
									}
									a = table;
									c = new String[16];
									D = Key.create(b(-867028050 + -(char) -11455, -867028050 + -(char) -11119, (int) seed));
									break outer;
								default:
									table[count++] = decoded;
									if ((offset += chunkLength) < packedLength) {
										chunkLength = packed.charAt(offset);
										continue outer;
									}
									packed = "";
									packedLength = ""
											.length();
									chunkLength = '\u001c';
									offset = -1;
									break;
							}
							mask = 107;
							offset++;
							chunk = packed.substring(offset, Math.min(offset + chunkLength, packed.length()));
							stage = 0;
							break;
						}
						decoding = 0;
						continue;
					}
					int maskValue = currentMask;
					char[] target = buffer;
					int position = index;
					while (true) {
						char[] targetChars = target;
						int slot = position;
						int xorBase = maskValue;
						char original = target[position];
						int salt;
						switch (index % 7) {
							case 0:
								salt = 76;
								break;
							case 1:
								salt = 107;
								break;
							case 2:
								salt = 28;
								break;
							case 3:
								salt = 83;
								break;
							case 4:
								salt = 57;
								break;
							case 5:
								salt = 4;
								break;
							default:
								salt = 74;
								break;
						}
						targetChars[slot] = (char) (original ^ (xorBase ^ salt));
						index++;
						if (currentMask != 0) {
							decoding = 1;
							break;
						}
						maskValue = currentMask;
						target = buffer;
						position = currentMask;
					}
				}
			}
		}
	}

	public S() {
		super();
		long key = 124577370604153L;
		long infoKey = key ^ 0x7c4faeab62aeL;
		long providerKey = key ^ 0x72bdbcb945ffL;
		long providerKeyHigh = providerKey >>> 8;
		int providerKeyLow = (int) (providerKey << 56 >>> 56);
		long stateKey = key ^ 0x66825f6a83deL;
		long nameKey = key ^ 0x2377f2ff248cL;
		long settingsKey = key ^ 0x71990a91c857L;
		long bridgeKey = key ^ 0x6cb0bd85771eL;
		boolean flag = x.Z();
		try {
			boolean skip = flag;
			this.s = new ConcurrentHashMap<>();
			RS registry = new RS();
			com.jetbrains.codeWithMe.model.ArgPacker.resolveField(278242797946796999L, key).set(null, registry);
			Object[] lookupArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(ApplicationNamesInfo.getInstance()
					.getLowercaseProductName(), infoKey);
			Method lookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(262555863348912665L, key);
			com.intellij.ide.coroutines.Item info;
			try {
				info = (com.intellij.ide.coroutines.Item) lookup.invoke(null, lookupArgs);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			resolved: {
				try {
					if (skip) {
						return;
					}
					if (info != null) {
						break resolved;
					}
				} catch (IllegalStateException ex) {
					throw a(ex);
				}
				info = (com.intellij.ide.coroutines.Item) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(262541802913996379L, key).get(null);
			}
			f = new RG(providerKeyHigh, (byte) providerKeyLow, info);
			t = new com.intellij.ide.R.x(stateKey, info);
			com.intellij.ide.coroutines.Item receiver = info;
			Object[] nameArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(nameKey);
			Method nameGetter = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(286696559426568659L, key);
			String name;
			try {
				name = (String) nameGetter.invoke(receiver, nameArgs);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			e_2 = new com.intellij.ide.R.b.bc(new com.intellij.ide.R.e.f(name, settingsKey), bridgeKey);
			com.jetbrains.codeWithMe.model.ArgPacker.resolveField(279261570986855057L, key).setBoolean(this, true);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public static synchronized S b_11(long key, byte keyByte) {
		try {
			long fullKey = key << 8 | (long) keyByte << 56 >>> 56;
			long checkKey = fullKey ^ 0x318bc0e46c80L;
			long existingKey = fullKey ^ 0x3122e418e1caL;
			long registerKey = fullKey ^ 0x5cbc0a16d623L;
			boolean flag = x.Z();
			com.intellij.ide.R.T instance;
			found: {
				try {
					Object[] checkArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(checkKey);
					Method check = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-8810936965070001983L, fullKey);
					boolean present;
					try {
						present = (Boolean) check.invoke(null, checkArgs);
					} catch (InvocationTargetException ex) {
						throw ex.getTargetException();
					}
					if (present) {
						Object[] existingArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(existingKey);
						Method existing = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-8857455155363459804L, fullKey);
						try {
							instance = (com.intellij.ide.R.T) existing.invoke(null, existingArgs);
							break found;
						} catch (InvocationTargetException ex) {
							throw ex.getTargetException();
						}
					}
				} catch (IllegalStateException ex) {
					throw a(ex);
				}
				Object[] registerArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(new S(), registerKey);
				Method register = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-8811005453839755861L, fullKey);
				try {
					instance = (com.intellij.ide.R.T) register.invoke(null, registerArgs);
				} catch (InvocationTargetException ex) {
					throw ex.getTargetException();
				}
			}
			com.intellij.ide.R.T current = instance;
			com.intellij.ide.R.T result;
			checked: {
				IllegalStateException pending;
				try {
					result = current;
					if (flag) {
						break checked;
					}
					if (!(result instanceof S)) {
						return null;
					}
				} catch (IllegalStateException caught) {
					try {
						throw a(caught);
					} catch (IllegalStateException rethrown) {
						pending = rethrown;
						throw a(pending);
					}
				}
				try {
					result = current;
					break checked;
				} catch (IllegalStateException caught) {
					pending = caught;
				}
				throw a(pending);
			}
			return (S) result;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public x b(String id, Function function, long key) {
		try {
			Object registry = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-7940274277663187757L, key).get(this);
			Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.pack(id, function);
			Method target = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-7940617153565026666L, key);
			Object result;
			try {
				result = target.invoke(registry, args);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			return (x) result;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public x b(String id, long key, byte keyByte) {
		try {
			long fullKey = key << 8 | (long) keyByte << 56 >>> 56;
			Object registry = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1790286949342008773L, fullKey).get(this);
			Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.pack(id);
			Method target = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1791029441424231082L, fullKey);
			Object result;
			try {
				result = target.invoke(registry, args);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			return (x) result;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public x R(long key, String id) {
		try {
			long initKey = key ^ 0x2cd378770dd8L;
			boolean flag = x.T();
			Object registry = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(3530866115881499677L, key).get(this);
			Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.pack(id);
			Method target = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(3531859899242068434L, key);
			Object result;
			try {
				result = target.invoke(registry, args);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			x entry = (x) result;
			boolean check = flag;
			x value;
			IllegalStateException pending;
			try {
				value = entry;
				if (!check) {
					return value;
				}
				if (value == null) {
					value = entry;
					return value;
				}
			} catch (IllegalStateException caught) {
				try {
					throw a(caught);
				} catch (IllegalStateException rethrown) {
					pending = rethrown;
					throw a(pending);
				}
			}
			try {
				Object[] initArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(initKey);
				Method init = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(3531895964716733295L, key);
				try {
					init.invoke(entry, initArgs);
					value = entry;
					return value;
				} catch (InvocationTargetException ex) {
					throw ex.getTargetException();
				}
			} catch (IllegalStateException caught) {
				pending = caught;
			}
			throw a(pending);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	@NotNull
	public Iterable b(long key, byte keyByte) {
		try {
			long fullKey = key << 8 | (long) keyByte << 56 >>> 56;
			try {
				Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
				Method target = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-7128603837395265517L, fullKey);
				List list;
				try {
					list = (List) target.invoke(null, args);
				} catch (InvocationTargetException ex) {
					throw ex.getTargetException();
				}
				if (keyByte <= 0 && list == null) {
					Object[] errorArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(0);
					Method error = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-7102968494078559370L, fullKey);
					try {
						error.invoke(null, errorArgs);
					} catch (InvocationTargetException ex) {
						throw ex.getTargetException();
					}
				}
				return list;
			} catch (IllegalStateException ex) {
				throw a(ex);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public boolean s(long key) {
		try {
			boolean flag = x.Z();
			try {
				Object state = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-5126736017425566265L, key).get(this);
				Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
				Method target = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-5123390068964072574L, key);
				boolean result;
				try {
					result = (Boolean) target.invoke(state, args);
				} catch (InvocationTargetException ex) {
					throw ex.getTargetException();
				}
				if (!flag) {
					result = !result;
				}
				return result;
			} catch (IllegalStateException ex) {
				throw a(ex);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public void b(@Nullable String first, @Nullable String second, com.intellij.ide.R.E type, long key) {}

	@Override
	public void b(@NotNull long key, @NotNull com.intellij.ide.R.h handler) {
		try {
			try {
				if (key >= 0L && handler == null) {
					Object[] errorArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(1);
					Method error = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-7110263235163194552L, key);
					try {
						error.invoke(null, errorArgs);
					} catch (InvocationTargetException ex) {
						throw ex.getTargetException();
					}
				}
				return;
			} catch (IllegalStateException ex) {
				throw a(ex);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public com.intellij.ide.R.g b_5(long key) {
		try {
			Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.pack(com.jetbrains.codeWithMe.model.ArgPacker.resolveField(357294858335844403L, key)
					.get(this));
			Method target = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(357392540256457129L, key);
			try {
				return (com.intellij.ide.R.g) target.invoke(this, args);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	private com.intellij.ide.R.g b(com.intellij.ide.R.b.bc bridge) {
		return new g(this, bridge);
	}

	@Override
	@NotNull
	public com.intellij.ide.R.x b_4(long key) {
		try {
			long entryKey = key ^ 0L;
			boolean flag = x.Z();
			Object entries = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-1033437446975865675L, key).get(this);
			Object[] valuesArgs = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
			Method valuesGetter = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-1033314238268141829L, key);
			Object values;
			try {
				values = valuesGetter.invoke(entries, valuesArgs);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			Object[] iteratorArgs = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
			Method iteratorGetter = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-1068715902157659412L, key);
			Iterator iterator;
			boolean skip;
			try {
				iterator = (Iterator) iteratorGetter.invoke(values, iteratorArgs);
				skip = flag;
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			Object current;
			found: {
				fallback: {
					IllegalStateException pending;
					try {
						current = iterator;
						InvocationTargetException failure;
						if (key > 0L) {
							if (skip) {
								break found;
							}
							Object[] hasNextArgs = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
							Method hasNext = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-1071362471650388573L, key);
							Object receiver = current;
							try {
								current = hasNext.invoke(receiver, hasNextArgs);
							} catch (InvocationTargetException caught) {
								failure = caught;
								throw failure.getTargetException();
							}
						}
						boolean hasMore;
						try {
							if (false) {
								throw (InvocationTargetException) null;
							}
							hasMore = (Boolean) current;
						} catch (InvocationTargetException caught) {
							failure = caught;
							throw failure.getTargetException();
						}
						if (!hasMore) {
							break fallback;
						}
					} catch (IllegalStateException caught) {
						try {
							throw a(caught);
						} catch (IllegalStateException rethrown) {
							pending = rethrown;
							throw a(pending);
						}
					}
					try {
						Object[] nextArgs = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
						Method next = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-1071381763539421667L, key);
						try {
							current = next.invoke(iterator, nextArgs);
							break found;
						} catch (InvocationTargetException ex) {
							throw ex.getTargetException();
						}
					} catch (IllegalStateException caught) {
						pending = caught;
					}
					throw a(pending);
				}
				try {
					com.intellij.ide.R.x fallbackState = (com.intellij.ide.R.x) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-1033403876682478683L,
							key).get(this);
					if (key > 0L && fallbackState == null) {
						Object[] errorArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(3);
						Method error = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-1033529146111846477L, key);
						try {
							error.invoke(null, errorArgs);
						} catch (InvocationTargetException ex) {
							throw ex.getTargetException();
						}
					}
					return fallbackState;
				} catch (IllegalStateException ex) {
					throw a(ex);
				}
			}
			x entry = (x) current;
			try {
				Object[] stateArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(entryKey);
				Method stateGetter = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-1012087798758281881L, key);
				com.intellij.ide.R.x state;
				try {
					state = (com.intellij.ide.R.x) stateGetter.invoke(entry, stateArgs);
				} catch (InvocationTargetException ex) {
					throw ex.getTargetException();
				}
				if (key >= 0L && state == null) {
					Object[] errorArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(2);
					Method error = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-1033529146111846477L, key);
					try {
						error.invoke(null, errorArgs);
					} catch (InvocationTargetException ex) {
						throw ex.getTargetException();
					}
				}
				return state;
			} catch (IllegalStateException ex) {
				throw a(ex);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public String b_6(long key) {
		try {
			long firstKey = key ^ 0x7bb6f393e83dL;
			long secondKey = key ^ 0x37970ca2343bL;
			long nameKey = key ^ 0x30ab6ce9d836L;
			Object[] firstArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(firstKey);
			Method first = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-63713396953865247L, key);
			Object owner;
			try {
				owner = first.invoke(this, firstArgs);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			Object[] secondArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(secondKey);
			Method second = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-20698419384108176L, key);
			Object info;
			try {
				info = second.invoke(owner, secondArgs);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			Object[] nameArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(nameKey);
			Method nameGetter = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-53868523891163799L, key);
			String name;
			try {
				name = (String) nameGetter.invoke(info, nameArgs);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			return name + b(201716730 - (char) -5836, -201716730 - -31748, (int) key);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	@NotNull
	public com.intellij.ide.R.u b_8(long key) {
		try {
			long entryKey = key ^ 0L;
			boolean flag = x.T();
			Object entries = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1666913683699358271L, key).get(this);
			Object[] valuesArgs = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
			Method valuesGetter = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1667036765613287537L, key);
			Object values;
			try {
				values = valuesGetter.invoke(entries, valuesArgs);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			Object[] iteratorArgs = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
			Method iteratorGetter = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1702721004509135974L, key);
			Iterator iterator;
			boolean proceed;
			try {
				iterator = (Iterator) iteratorGetter.invoke(values, iteratorArgs);
				proceed = flag;
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			Object current;
			found: {
				fallback: {
					IllegalStateException pending;
					try {
						current = iterator;
						InvocationTargetException failure;
						if (key >= 0L) {
							if (!proceed) {
								break found;
							}
							Object[] hasNextArgs = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
							Method hasNext = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1705648979738489641L, key);
							Object receiver = current;
							try {
								current = hasNext.invoke(receiver, hasNextArgs);
							} catch (InvocationTargetException caught) {
								failure = caught;
								throw failure.getTargetException();
							}
						}
						boolean hasMore;
						try {
							if (false) {
								throw (InvocationTargetException) null;
							}
							hasMore = (Boolean) current;
						} catch (InvocationTargetException caught) {
							failure = caught;
							throw failure.getTargetException();
						}
						if (!hasMore) {
							break fallback;
						}
					} catch (IllegalStateException caught) {
						try {
							throw a(caught);
						} catch (IllegalStateException rethrown) {
							pending = rethrown;
							throw a(pending);
						}
					}
					try {
						Object[] nextArgs = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
						Method next = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1705668821369442455L, key);
						try {
							current = next.invoke(iterator, nextArgs);
							break found;
						} catch (InvocationTargetException ex) {
							throw ex.getTargetException();
						}
					} catch (IllegalStateException caught) {
						pending = caught;
					}
					throw a(pending);
				}
				try {
					com.intellij.ide.R.u fallbackProvider = (com.intellij.ide.R.u) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1667231861781305162L,
							key).get(this);
					if (key >= 0L && fallbackProvider == null) {
						Object[] errorArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(5);
						Method error = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1666971229274534201L, key);
						try {
							error.invoke(null, errorArgs);
						} catch (InvocationTargetException ex) {
							throw ex.getTargetException();
						}
					}
					return fallbackProvider;
				} catch (IllegalStateException ex) {
					throw a(ex);
				}
			}
			x entry = (x) current;
			try {
				Object[] providerArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(entryKey);
				Method providerGetter = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1696359658665376898L, key);
				com.intellij.ide.R.u provider;
				try {
					provider = (com.intellij.ide.R.u) providerGetter.invoke(entry, providerArgs);
				} catch (InvocationTargetException ex) {
					throw ex.getTargetException();
				}
				if (key > 0L && provider == null) {
					Object[] errorArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(4);
					Method error = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1666971229274534201L, key);
					try {
						error.invoke(null, errorArgs);
					} catch (InvocationTargetException ex) {
						throw ex.getTargetException();
					}
				}
				return provider;
			} catch (IllegalStateException ex) {
				throw a(ex);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	@NotNull
	public Deferred b_9(long key, byte keyByte) {
		try {
			long fullKey = key << 8 | (long) keyByte << 56 >>> 56;
			long asyncKey = fullKey ^ 0xe2eefd66dc7L;
			long asyncKeyHigh = asyncKey >>> 8;
			int asyncKeyLow = (int) (asyncKey << 56 >>> 56);
			try {
				Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.pack(asyncKeyHigh, GlobalScope.INSTANCE, (Supplier<List>) () -> {
					try {
						long seed = 67396445594273L;
						long loadKey = seed ^ 0x316b73bd5026L;
						long loadKeyHigh = loadKey >>> 8;
						int loadKeyLow = (int) (loadKey << 56 >>> 56);
						long awaitKey = seed ^ 0x6476c683bcd8L;
						boolean flag = x.T();
						SmartList results = new SmartList();
						boolean proceed = flag;
						Object entries = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-2054427284248940960L, seed).get(this);
						Object[] valuesArgs = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
						Method valuesGetter = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-2054303920922125266L, seed);
						Object values;
						try {
							values = valuesGetter.invoke(entries, valuesArgs);
						} catch (InvocationTargetException ex) {
							throw ex.getTargetException();
						}
						Object[] iteratorArgs = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
						Method iteratorGetter = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-2018065805731237831L, seed);
						Iterator iterator;
						try {
							iterator = (Iterator) iteratorGetter.invoke(values, iteratorArgs);
						} catch (InvocationTargetException ex) {
							throw ex.getTargetException();
						}
						SmartList collected;
						while (true) {
							Object[] hasNextArgs = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
							Method hasNext = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-2020837667204626570L, seed);
							boolean hasMore;
							try {
								hasMore = (Boolean) hasNext.invoke(iterator, hasNextArgs);
							} catch (InvocationTargetException ex) {
								throw ex.getTargetException();
							}
							if (!hasMore) {
								break;
							}
							Object[] nextArgs = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
							Method next = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-2020738898963684152L, seed);
							Object item;
							try {
								item = next.invoke(iterator, nextArgs);
							} catch (InvocationTargetException ex) {
								throw ex.getTargetException();
							}
							x entry = (x) item;
							Object[] loadArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(loadKeyHigh, (byte) loadKeyLow);
							Method load = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-2086951014933670855L, seed);
							Deferred pendingResult;
							try {
								pendingResult = (Deferred) load.invoke(entry, loadArgs);
							} catch (InvocationTargetException ex) {
								throw ex.getTargetException();
							}
							try {
								Object[] awaitArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(pendingResult, awaitKey);
								Method await = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-2061070419985109804L, seed);
								try {
									await.invoke(null, awaitArgs);
								} catch (InvocationTargetException ex) {
									throw ex.getTargetException();
								}
								collected = results;
								if (!proceed) {
									return collected;
								}
								Object[] addArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(pendingResult.getCompleted());
								Method add = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-2085629421893271761L, seed);
								SmartList target = collected;
								try {
									add.invoke(target, addArgs);
								} catch (InvocationTargetException ex) {
									throw ex.getTargetException();
								}
								if (proceed) {
									continue;
								}
							} catch (IllegalStateException ex) {
								throw a(ex);
							}
							break;
						}
						collected = results;
						return collected;
					} catch (Throwable thrown) {
						throw rethrow(thrown);
					}
				}, (byte) asyncKeyLow);
				Method launch = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-5523174445246509360L, fullKey);
				Deferred deferred;
				try {
					deferred = (Deferred) launch.invoke(null, args);
				} catch (InvocationTargetException ex) {
					throw ex.getTargetException();
				}
				if (key >= 0L && deferred == null) {
					Object[] errorArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(6);
					Method error = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-5522731973978434240L, fullKey);
					try {
						error.invoke(null, errorArgs);
					} catch (InvocationTargetException ex) {
						throw ex.getTargetException();
					}
				}
				return deferred;
			} catch (IllegalStateException ex) {
				throw a(ex);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public static void b(Future future, @NotNull long key, @NotNull com.intellij.ide.R.b.b2 callback) {
		try {
			try {
				if (key <= 0L) {
					return;
				}
				if (callback == null) {
					Object[] errorArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(7);
					Method error = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(933474301727566575L, key);
					try {
						error.invoke(null, errorArgs);
					} catch (InvocationTargetException ex) {
						throw ex.getTargetException();
					}
				}
			} catch (IllegalStateException ex) {
				throw a(ex);
			}
			SwingUtilities.invokeLater(new bv(future, callback));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@NotNull
	static Iterator b(@NotNull long key, @NotNull Collection collection) {
		try {
			boolean flag = x.T();
			Object source;
			loaded: {
				checked: {
					IllegalStateException pending;
					try {
						source = collection;
						if (!flag) {
							break loaded;
						}
						if (source != null) {
							break checked;
						}
					} catch (IllegalStateException caught) {
						try {
							throw a(caught);
						} catch (IllegalStateException rethrown) {
							pending = rethrown;
							throw a(pending);
						}
					}
					try {
						Object[] errorArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(8);
						Method error = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(3696649463746155862L, key);
						try {
							error.invoke(null, errorArgs);
							break checked;
						} catch (InvocationTargetException ex) {
							throw ex.getTargetException();
						}
					} catch (IllegalStateException caught) {
						pending = caught;
					}
					throw a(pending);
				}
				CompletableFuture enabledPluginRawList = PluginManagerCore.INSTANCE.getEnabledPluginRawList();
				Object[] joinArgs = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
				Method join = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(3693506470661357125L, key);
				try {
					source = join.invoke(enabledPluginRawList, joinArgs);
				} catch (InvocationTargetException ex) {
					throw ex.getTargetException();
				}
			}
			List plugins = (List) source;
			Object[] streamArgs = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
			Method stream = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(3694989620795046432L, key);
			Object entries;
			try {
				entries = stream.invoke(collection, streamArgs);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			Object[] mapArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack((Function<com.intellij.ide.R.e.k, PluginId>) entry -> {
				try {
					long seed = 80031622827195L;
					Object[] idArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(seed ^ 0x41020f92342L);
					Method idGetter = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(970546030438793060L, seed);
					try {
						return (PluginId) idGetter.invoke(entry, idArgs);
					} catch (InvocationTargetException ex) {
						throw ex.getTargetException();
					}
				} catch (Throwable thrown) {
					throw rethrow(thrown);
				}
			});
			Method map = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(3699396346550091681L, key);
			Object mapped;
			try {
				mapped = map.invoke(entries, mapArgs);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			Object[] collectorArgs = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
			Method collector = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(3696359514300850382L, key);
			Object toSet;
			try {
				toSet = collector.invoke(null, collectorArgs);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			Object[] collectArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(toSet);
			Method collect = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(3700082265368063980L, key);
			Object collectedIds;
			try {
				collectedIds = collect.invoke(mapped, collectArgs);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			Set knownIds = (Set) collectedIds;
			ArrayList result = new ArrayList<>(collection);
			Object[] iteratorArgs = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
			Method iteratorGetter = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(3730991271770024481L, key);
			Iterator iterator;
			try {
				iterator = (Iterator) iteratorGetter.invoke(plugins, iteratorArgs);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			while (true) {
				Object[] hasNextArgs = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
				Method hasNext = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(3730326497955665734L, key);
				boolean hasMore;
				try {
					hasMore = (Boolean) hasNext.invoke(iterator, hasNextArgs);
				} catch (InvocationTargetException ex) {
					throw ex.getTargetException();
				}
				Iterator current = null;
				int done;
				if (hasMore) {
					current = iterator;
					done = 0;
				} else {
					done = 1;
				}
				while (true) {
					if (done != 0) {
						Object[] resultIteratorArgs = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
						Method resultIterator = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(3730991271770024481L, key);
						try {
							current = (Iterator) resultIterator.invoke(result, resultIteratorArgs);
						} catch (InvocationTargetException ex) {
							throw ex.getTargetException();
						}
						if (key < 0L) {
							done = 0;
							continue;
						}
					} else if (key > 0L && flag) {
						Object[] nextArgs = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
						Method next = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(3730289304499483896L, key);
						Iterator receiver = current;
						Object item;
						try {
							item = next.invoke(receiver, nextArgs);
						} catch (InvocationTargetException ex) {
							throw ex.getTargetException();
						}
						IdeaPluginDescriptor descriptor = (IdeaPluginDescriptor) item;
						Object[] containsArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(descriptor.getPluginId());
						Method contains = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(3698476941521399897L, key);
						boolean known;
						try {
							known = (Boolean) contains.invoke(knownIds, containsArgs);
						} catch (InvocationTargetException ex) {
							throw ex.getTargetException();
						}
						if (!known) {
							String productCode = descriptor.getProductCode();
							try {
								if (productCode != null) {
									Object[] wrapArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(descriptor);
									Method wrap = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(3700616448140035251L, key);
									Object wrapped;
									try {
										wrapped = wrap.invoke(null, wrapArgs);
									} catch (InvocationTargetException ex) {
										throw ex.getTargetException();
									}
									Object[] addArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(wrapped);
									Method add = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(3692417202703003423L, key);
									try {
										add.invoke(result, addArgs);
									} catch (InvocationTargetException ex) {
										throw ex.getTargetException();
									}
								}
							} catch (IllegalStateException ex) {
								throw a(ex);
							}
						}
						if (!flag) {
							done = 1;
							continue;
						}
						break;
					}
					try {
						if (key >= 0L && current == null) {
							Object[] errorArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(9);
							Method error = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(3696649463746155862L, key);
							try {
								error.invoke(null, errorArgs);
							} catch (InvocationTargetException ex) {
								throw ex.getTargetException();
							}
						}
						return current;
					} catch (IllegalStateException ex) {
						throw a(ex);
					}
				}
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Builds and throws the argument or state exception for the given error code.
	private static void R(int code) {
		long seed = 101367752674761L;
		boolean flag = x.T();
		String format;
		formatChosen: {
			try {
				switch (code) {
					case 1:
					case 7:
					case 8:
						break;
					default:
						format = b(2065401060 + (char) -19222, -2065401060 + -(char) -10072, (int) seed);
						break formatChosen;
				}
			} catch (IllegalStateException ex) {
				throw a(ex);
			}
			format = b(2065401060 + (char) -19221, -2065401060 + -(char) -14330, (int) seed);
		}
		int size;
		sized: {
			IllegalStateException pending;
			try {
				size = code;
				if (!flag) {
					break sized;
				}
				switch (size) {
					case 1:
					case 7:
					case 8:
						size = 3;
						break sized;
					default:
						break;
				}
			} catch (IllegalStateException caught) {
				try {
					throw a(caught);
				} catch (IllegalStateException rethrown) {
					pending = rethrown;
					throw a(pending);
				}
			}
			try {
				size = 2;
				break sized;
			} catch (IllegalStateException caught) {
				pending = caught;
			}
			throw a(pending);
		}
		Object[] args;
		firstArg: {
			IllegalStateException failure;
			caseEight: {
				IllegalStateException defaultFailure;
				firstDefaultFailed: {
					caseOneSeven: {
						IllegalStateException switchFailure;
						firstSwitchFailed: {
							try {
								args = new Object[size];
								if (!flag) {
									break firstArg;
								}
								switch (code) {
									case 1:
									case 7:
										break caseOneSeven;
									case 8:
										break caseEight;
									default:
										break;
								}
							} catch (IllegalStateException caught) {
								try {
									throw a(caught);
								} catch (IllegalStateException rethrown) {
									switchFailure = rethrown;
									break firstSwitchFailed;
								}
							}
							try {
								try {
									args[0] = b(2065401060 + (char) -19228, 2065401060 + 32523, (int) seed);
									if (!flag) {
										break caseOneSeven;
									}
									break firstArg;
								} catch (IllegalStateException caught) {
									switchFailure = caught;
								}
							} catch (IllegalStateException caught) {
								defaultFailure = caught;
								break firstDefaultFailed;
							}
						}
						try {
							throw a(switchFailure);
						} catch (IllegalStateException caught) {
							defaultFailure = caught;
							break firstDefaultFailed;
						}
					}
					try {
						try {
							args[0] = b(2065401060 + (char) -19227, -2065401060 + -(char) -8003, (int) seed);
							if (!flag) {
								break caseEight;
							}
							break firstArg;
						} catch (IllegalStateException caught) {
							defaultFailure = caught;
						}
					} catch (IllegalStateException caught) {
						failure = caught;
						throw a(failure);
					}
				}
				try {
					throw a(defaultFailure);
				} catch (IllegalStateException caught) {
					failure = caught;
					throw a(failure);
				}
			}
			try {
				args[0] = b(2065401060 + (char) -19226, 2065401060 + (char) -5371, (int) seed);
				break firstArg;
			} catch (IllegalStateException caught) {
				failure = caught;
			}
			throw a(failure);
		}
		secondArg: {
			IllegalStateException failure;
			caseNine: {
				IllegalStateException fourFiveFailure;
				fourFiveFailed: {
					caseSix: {
						IllegalStateException twoThreeFailure;
						twoThreeFailed: {
							caseFourFive: {
								IllegalStateException defaultFailure;
								secondDefaultFailed: {
									caseTwoThree: {
										IllegalStateException switchFailure;
										secondSwitchFailed: {
											try {
												switch (code) {
													case 1:
													case 7:
													case 8:
														break;
													case 2:
													case 3:
														break caseTwoThree;
													case 4:
													case 5:
														break caseFourFive;
													case 6:
														break caseSix;
													case 9:
														break caseNine;
													default:
														args[1] = b(2065401060 + (char) -19225,
																2065401060 + (char) -27012, (int) seed);
														if (!flag) {
															break;
														}
														break secondArg;
												}
											} catch (IllegalStateException caught) {
												try {
													throw a(caught);
												} catch (IllegalStateException rethrown) {
													switchFailure = rethrown;
													break secondSwitchFailed;
												}
											}
											try {
												try {
													args[1] = b(2065401060 + (char) -19232, 2065401060 + (char) -6839,
															(int) seed);
													if (!flag) {
														break caseTwoThree;
													}
													break secondArg;
												} catch (IllegalStateException caught) {
													switchFailure = caught;
												}
											} catch (IllegalStateException caught) {
												defaultFailure = caught;
												break secondDefaultFailed;
											}
										}
										try {
											throw a(switchFailure);
										} catch (IllegalStateException caught) {
											defaultFailure = caught;
											break secondDefaultFailed;
										}
									}
									try {
										try {
											args[1] = b(2065401060 + (char) -19231, 2065401060 + (char) -21017, (int) seed);
											if (!flag) {
												break caseFourFive;
											}
											break secondArg;
										} catch (IllegalStateException caught) {
											defaultFailure = caught;
										}
									} catch (IllegalStateException caught) {
										twoThreeFailure = caught;
										break twoThreeFailed;
									}
								}
								try {
									throw a(defaultFailure);
								} catch (IllegalStateException caught) {
									twoThreeFailure = caught;
									break twoThreeFailed;
								}
							}
							try {
								try {
									args[1] = b(2065401060 + (char) -19230, 2065401060 + (char) -2637, (int) seed);
									if (!flag) {
										break caseSix;
									}
									break secondArg;
								} catch (IllegalStateException caught) {
									twoThreeFailure = caught;
								}
							} catch (IllegalStateException caught) {
								fourFiveFailure = caught;
								break fourFiveFailed;
							}
						}
						try {
							throw a(twoThreeFailure);
						} catch (IllegalStateException caught) {
							fourFiveFailure = caught;
							break fourFiveFailed;
						}
					}
					try {
						try {
							args[1] = b(2065401060 + (char) -19229, 2065401060 + (char) -25522, (int) seed);
							if (!flag) {
								break caseNine;
							}
							break secondArg;
						} catch (IllegalStateException caught) {
							fourFiveFailure = caught;
						}
					} catch (IllegalStateException caught) {
						failure = caught;
						throw a(failure);
					}
				}
				try {
					throw a(fourFiveFailure);
				} catch (IllegalStateException caught) {
					failure = caught;
					throw a(failure);
				}
			}
			try {
				args[1] = b(2065401060 + (char) -19236, 2065401060 + (char) -22005, (int) seed);
				break secondArg;
			} catch (IllegalStateException caught) {
				failure = caught;
			}
			throw a(failure);
		}
		thirdArg: {
			IllegalStateException failure;
			thirdCaseEight: {
				IllegalStateException defaultFailure;
				thirdDefaultFailed: {
					caseSeven: {
						IllegalStateException switchFailure;
						thirdSwitchFailed: {
							try {
								switch (code) {
									case 1:
										break;
									case 7:
										break caseSeven;
									case 8:
										break thirdCaseEight;
									default:
										if (!flag) {
											break;
										}
										break thirdArg;
								}
							} catch (IllegalStateException caught) {
								try {
									throw a(caught);
								} catch (IllegalStateException rethrown) {
									switchFailure = rethrown;
									break thirdSwitchFailed;
								}
							}
							try {
								try {
									args[2] = b(2065401060 + (char) -19235, -2065401060 + -(char) -31369, (int) seed);
									if (!flag) {
										break caseSeven;
									}
									break thirdArg;
								} catch (IllegalStateException caught) {
									switchFailure = caught;
								}
							} catch (IllegalStateException caught) {
								defaultFailure = caught;
								break thirdDefaultFailed;
							}
						}
						try {
							throw a(switchFailure);
						} catch (IllegalStateException caught) {
							defaultFailure = caught;
							break thirdDefaultFailed;
						}
					}
					try {
						try {
							args[2] = b(2065401060 + (char) -19234, 2065401060 + (char) -6139, (int) seed);
							if (!flag) {
								break thirdCaseEight;
							}
							break thirdArg;
						} catch (IllegalStateException caught) {
							defaultFailure = caught;
						}
					} catch (IllegalStateException caught) {
						failure = caught;
						throw a(failure);
					}
				}
				try {
					throw a(defaultFailure);
				} catch (IllegalStateException caught) {
					failure = caught;
					throw a(failure);
				}
			}
			try {
				args[2] = b(2065401060 + (char) -19233, 2065401060 + (char) -29552, (int) seed);
				break thirdArg;
			} catch (IllegalStateException caught) {
				failure = caught;
			}
			throw a(failure);
		}
		RuntimeException error;
		built: {
			String message;
			try {
				message = String.format(format, args);
				switch (code) {
					case 1:
					case 7:
					case 8:
						break;
					default:
						error = new IllegalStateException(message);
						break built;
				}
			} catch (IllegalStateException ex) {
				throw a(ex);
			}
			error = new IllegalArgumentException(message);
		}
		throw error;
	}

	private static IllegalStateException a(IllegalStateException ex) {
		return ex;
	}

	// Decodes an entry of the string table on first use and caches it.
	private static String b(int index, int salt, int seed) {
		int slot = (index ^ seed ^ 0xfffff405) & 0xffff;
		if (S.c[slot] == null) {
			char[] chars = a[slot].toCharArray();
			int shift;
			switch (chars[0] & 0xff) {
				case 0:
					shift = 247;
					break;
				case 1:
					shift = 159;
					break;
				case 2:
					shift = 142;
					break;
				case 3:
					shift = 61;
					break;
				case 4:
					shift = 248;
					break;
				case 5:
					shift = 185;
					break;
				case 6:
					shift = 234;
					break;
				case 7:
					shift = 232;
					break;
				case 8:
					shift = 55;
					break;
				case 9:
					shift = 60;
					break;
				case 10:
					shift = 108;
					break;
				case 11:
					shift = 26;
					break;
				case 12:
					shift = 211;
					break;
				case 13:
					shift = 152;
					break;
				case 14:
					shift = 65;
					break;
				case 15:
					shift = 122;
					break;
				case 16:
					shift = 129;
					break;
				case 17:
					shift = 20;
					break;
				case 18:
					shift = 187;
					break;
				case 19:
					shift = 249;
					break;
				case 20:
					shift = 168;
					break;
				case 21:
					shift = 9;
					break;
				case 22:
					shift = 97;
					break;
				case 23:
					shift = 126;
					break;
				case 24:
					shift = 169;
					break;
				case 25:
					shift = 173;
					break;
				case 26:
					shift = 133;
					break;
				case 27:
					shift = 31;
					break;
				case 28:
					shift = 68;
					break;
				case 29:
					shift = 48;
					break;
				case 30:
					shift = 95;
					break;
				case 31:
					shift = 147;
					break;
				case 32:
					shift = 171;
					break;
				case 33:
					shift = 19;
					break;
				case 34:
					shift = 58;
					break;
				case 35:
					shift = 153;
					break;
				case 36:
					shift = 220;
					break;
				case 37:
					shift = 136;
					break;
				case 38:
					shift = 25;
					break;
				case 39:
					shift = 138;
					break;
				case 40:
					shift = 205;
					break;
				case 41:
					shift = 115;
					break;
				case 42:
					shift = 183;
					break;
				case 43:
					shift = 245;
					break;
				case 44:
					shift = 112;
					break;
				case 45:
					shift = 100;
					break;
				case 46:
					shift = 254;
					break;
				case 47:
					shift = 213;
					break;
				case 48:
					shift = 41;
					break;
				case 49:
					shift = 194;
					break;
				case 50:
					shift = 29;
					break;
				case 51:
					shift = 7;
					break;
				case 52:
					shift = 62;
					break;
				case 53:
					shift = 21;
					break;
				case 54:
					shift = 226;
					break;
				case 55:
					shift = 221;
					break;
				case 56:
					shift = 123;
					break;
				case 57:
					shift = 151;
					break;
				case 58:
					shift = 36;
					break;
				case 59:
					shift = 71;
					break;
				case 60:
					shift = 140;
					break;
				case 61:
					shift = 195;
					break;
				case 62:
					shift = 113;
					break;
				case 63:
					shift = 18;
					break;
				case 64:
					shift = 172;
					break;
				case 65:
					shift = 166;
					break;
				case 66:
					shift = 42;
					break;
				case 67:
					shift = 240;
					break;
				case 68:
					shift = 214;
					break;
				case 69:
					shift = 77;
					break;
				case 70:
					shift = 210;
					break;
				case 71:
					shift = 82;
					break;
				case 72:
					shift = 104;
					break;
				case 73:
					shift = 111;
					break;
				case 74:
					shift = 87;
					break;
				case 75:
					shift = 180;
					break;
				case 76:
					shift = 105;
					break;
				case 77:
					shift = 157;
					break;
				case 78:
					shift = 246;
					break;
				case 79:
					shift = 110;
					break;
				case 80:
					shift = 114;
					break;
				case 81:
					shift = 236;
					break;
				case 82:
					shift = 119;
					break;
				case 83:
					shift = 39;
					break;
				case 84:
					shift = 146;
					break;
				case 85:
					shift = 130;
					break;
				case 86:
					shift = 72;
					break;
				case 87:
					shift = 179;
					break;
				case 88:
					shift = 4;
					break;
				case 89:
					shift = 202;
					break;
				case 90:
					shift = 1;
					break;
				case 91:
					shift = 231;
					break;
				case 92:
					shift = 139;
					break;
				case 93:
					shift = 63;
					break;
				case 94:
					shift = 24;
					break;
				case 95:
					shift = 101;
					break;
				case 96:
					shift = 86;
					break;
				case 97:
					shift = 160;
					break;
				case 98:
					shift = 233;
					break;
				case 99:
					shift = 67;
					break;
				case 100:
					shift = 17;
					break;
				case 101:
					shift = 27;
					break;
				case 102:
					shift = 164;
					break;
				case 103:
					shift = 241;
					break;
				case 104:
					shift = 91;
					break;
				case 105:
					shift = 28;
					break;
				case 106:
					shift = 92;
					break;
				case 107:
					shift = 79;
					break;
				case 108:
					shift = 176;
					break;
				case 109:
					shift = 222;
					break;
				case 110:
					shift = 93;
					break;
				case 111:
					shift = 209;
					break;
				case 112:
					shift = 37;
					break;
				case 113:
					shift = 80;
					break;
				case 114:
					shift = 228;
					break;
				case 115:
					shift = 230;
					break;
				case 116:
					shift = 243;
					break;
				case 117:
					shift = 174;
					break;
				case 118:
					shift = 22;
					break;
				case 119:
					shift = 162;
					break;
				case 120:
					shift = 125;
					break;
				case 121:
					shift = 182;
					break;
				case 122:
					shift = 45;
					break;
				case 123:
					shift = 83;
					break;
				case 124:
					shift = 70;
					break;
				case 125:
					shift = 206;
					break;
				case 126:
					shift = 244;
					break;
				case 127:
					shift = 200;
					break;
				case 128:
					shift = 207;
					break;
				case 129:
					shift = 193;
					break;
				case 130:
					shift = 134;
					break;
				case 131:
					shift = 167;
					break;
				case 132:
					shift = 250;
					break;
				case 133:
					shift = 145;
					break;
				case 134:
					shift = 8;
					break;
				case 135:
					shift = 238;
					break;
				case 136:
					shift = 177;
					break;
				case 137:
					shift = 141;
					break;
				case 138:
					shift = 116;
					break;
				case 139:
					shift = 165;
					break;
				case 140:
					shift = 88;
					break;
				case 141:
					shift = 75;
					break;
				case 142:
					shift = 44;
					break;
				case 143:
					shift = 198;
					break;
				case 144:
					shift = 51;
					break;
				case 145:
					shift = 163;
					break;
				case 146:
					shift = 148;
					break;
				case 147:
					shift = 143;
					break;
				case 148:
					shift = 237;
					break;
				case 149:
					shift = 0;
					break;
				case 150:
					shift = 11;
					break;
				case 151:
					shift = 255;
					break;
				case 152:
					shift = 34;
					break;
				case 153:
					shift = 124;
					break;
				case 154:
					shift = 109;
					break;
				case 155:
					shift = 186;
					break;
				case 156:
					shift = 132;
					break;
				case 157:
					shift = 188;
					break;
				case 158:
					shift = 84;
					break;
				case 159:
					shift = 33;
					break;
				case 160:
					shift = 99;
					break;
				case 161:
					shift = 137;
					break;
				case 162:
					shift = 218;
					break;
				case 163:
					shift = 158;
					break;
				case 164:
					shift = 215;
					break;
				case 165:
					shift = 199;
					break;
				case 166:
					shift = 196;
					break;
				case 167:
					shift = 149;
					break;
				case 168:
					shift = 216;
					break;
				case 169:
					shift = 128;
					break;
				case 170:
					shift = 118;
					break;
				case 171:
					shift = 127;
					break;
				case 172:
					shift = 59;
					break;
				case 173:
					shift = 208;
					break;
				case 174:
					shift = 66;
					break;
				case 175:
					shift = 38;
					break;
				case 176:
					shift = 90;
					break;
				case 177:
					shift = 197;
					break;
				case 178:
					shift = 64;
					break;
				case 179:
					shift = 40;
					break;
				case 180:
					shift = 156;
					break;
				case 181:
					shift = 16;
					break;
				case 182:
					shift = 224;
					break;
				case 183:
					shift = 170;
					break;
				case 184:
					shift = 47;
					break;
				case 185:
					shift = 98;
					break;
				case 186:
					shift = 3;
					break;
				case 187:
					shift = 191;
					break;
				case 188:
					shift = 89;
					break;
				case 189:
					shift = 239;
					break;
				case 190:
					shift = 53;
					break;
				case 191:
					shift = 5;
					break;
				case 192:
					shift = 49;
					break;
				case 193:
					shift = 242;
					break;
				case 194:
					shift = 54;
					break;
				case 195:
					shift = 46;
					break;
				case 196:
					shift = 212;
					break;
				case 197:
					shift = 30;
					break;
				case 198:
					shift = 189;
					break;
				case 199:
					shift = 43;
					break;
				case 200:
					shift = 227;
					break;
				case 201:
					shift = 12;
					break;
				case 202:
					shift = 81;
					break;
				case 203:
					shift = 175;
					break;
				case 204:
					shift = 144;
					break;
				case 205:
					shift = 69;
					break;
				case 206:
					shift = 178;
					break;
				case 207:
					shift = 78;
					break;
				case 208:
					shift = 201;
					break;
				case 209:
					shift = 155;
					break;
				case 210:
					shift = 50;
					break;
				case 211:
					shift = 121;
					break;
				case 212:
					shift = 252;
					break;
				case 213:
					shift = 223;
					break;
				case 214:
					shift = 14;
					break;
				case 215:
					shift = 106;
					break;
				case 216:
					shift = 52;
					break;
				case 217:
					shift = 135;
					break;
				case 218:
					shift = 57;
					break;
				case 219:
					shift = 10;
					break;
				case 220:
					shift = 107;
					break;
				case 221:
					shift = 73;
					break;
				case 222:
					shift = 96;
					break;
				case 223:
					shift = 15;
					break;
				case 224:
					shift = 219;
					break;
				case 225:
					shift = 2;
					break;
				case 226:
					shift = 103;
					break;
				case 227:
					shift = 74;
					break;
				case 228:
					shift = 161;
					break;
				case 229:
					shift = 154;
					break;
				case 230:
					shift = 13;
					break;
				case 231:
					shift = 190;
					break;
				case 232:
					shift = 225;
					break;
				case 233:
					shift = 35;
					break;
				case 234:
					shift = 102;
					break;
				case 235:
					shift = 131;
					break;
				case 236:
					shift = 253;
					break;
				case 237:
					shift = 6;
					break;
				case 238:
					shift = 181;
					break;
				case 239:
					shift = 217;
					break;
				case 240:
					shift = 76;
					break;
				case 241:
					shift = 120;
					break;
				case 242:
					shift = 192;
					break;
				case 243:
					shift = 117;
					break;
				case 244:
					shift = 203;
					break;
				case 245:
					shift = 229;
					break;
				case 246:
					shift = 184;
					break;
				case 247:
					shift = 150;
					break;
				case 248:
					shift = 94;
					break;
				case 249:
					shift = 204;
					break;
				case 250:
					shift = 56;
					break;
				case 251:
					shift = 85;
					break;
				case 252:
					shift = 251;
					break;
				case 253:
					shift = 23;
					break;
				case 254:
					shift = 235;
					break;
				default:
					shift = 32;
					break;
			}
			int base = shift;
			int mixed;
			int evenKey = ((mixed = salt ^ seed) & 0xff) - base;
			if (evenKey < 0) {
				evenKey += 256;
			}
			int oddKey = ((mixed & 0xffff) >>> 8) - base;
			if (oddKey < 0) {
				oddKey += 256;
			}
			for (int pos = 0; pos < chars.length; pos++) {
				int parity = pos % 2;
				int current = pos;
				char ch = chars[current];
				if (parity == 0) {
					chars[current] = (char) (ch ^ evenKey);
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
				} else {
					chars[current] = (char) (ch ^ oddKey);
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
				}
			}
			S.c[slot] = new String(chars).intern();
		}
		return S.c[slot];
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
