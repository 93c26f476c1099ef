/*
 * Drives a sequence of dialogs for an ActionLock context. dispatch derives one key per step by
 * XORing its resultCode with a fixed constant, looks each operation up at run time through
 * ArgPacker.resolveMethod, and invokes it reflectively with argument arrays built by
 * ArgPacker.pack. Results flow from a SessionHolder and a ProxyPromptDialog, through an optional
 * ExitCodeDialog and its selection, to items taken from the context and possibly a Marker notice.
 * Whether ControlFlags.get() returns null decides which branches run, both in dispatch and in the
 * state lambda of isSessionClosed. Text comes from a nine-entry table that the static initializer
 * unpacks once and decodeString decodes per index on demand.
 */
package com.intellij.ide.R.pluginlist;

import com.intellij.client.model.ClientState;
import com.intellij.ide.coroutines.ClientRef;
import com.intellij.ide.coroutines.Item;
import com.intellij.ide.coroutines.SessionHolder;
import com.intellij.ide.R.R.EventFilter;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.awt.Component;
import java.awt.Dimension;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

/**
 * Marked deprecated for removal, so the compiler flags uses of the class with removal warnings;
 * run-time behaviour is unchanged.
 */
@Deprecated(since = "2024.3", forRemoval = true)
public class SessionDialogs implements ActionDispatcher {

	/**
	 * Raw entries produced by the static initializer. decodeString reads entry i only to fill
	 * decryptCache[i], so both arrays must keep the same length of nine.
	 */
	private static final String[] encryptedStrings;

	/**
	 * Per-index cache of decoded text. A null slot means the entry is not decoded yet; once
	 * filled, the interned string is returned on every later call with that index.
	 */
	private static final String[] decryptCache;

    
	/**
	 * Runs the whole flow for one context. All keys derive from resultCode, so the same context
	 * with a different resultCode feeds different values to the resolved operations. The returns
	 * at the two exit-code checks leave without calling the prompt dialog's showKey operation;
	 * every other path calls it before ending.
	 */
	@Override
	public void dispatch(ActionLock context, long resultCode) {
		try {
			// Each key is resultCode XOR a fixed constant, so flipping one bit of resultCode flips
			// the same bit in every key. The keys are only passed on or split here, never
			// compared.
			long sessionKey = resultCode ^ 0x67509df20906L;
			long promptKey = resultCode ^ 0x2a912d898bL;
			long stateKey = resultCode ^ 0x77e389ef5338L;
			long showKey = resultCode ^ 0x3e073ea57c64L;
			long fallbackKey = resultCode ^ 0x676e9072139dL;
			long exitDialogKey = resultCode ^ 0xe4d54e2ed3aL;
			long initKey = resultCode ^ 0x3414a087d072L;
			long checkKey = resultCode ^ 0x1d995dea6a58L;
			long selectionKey = resultCode ^ 0x586817e84c00L;
			// Splits selectionKey into everything above the low byte and the low byte itself. For
			// a key of 0x1234, selectionHigh is 0x12 and selectionLow is 0x34. The low byte is
			// later cast to byte, so values from 128 to 255 arrive as negative bytes; for example,
			// 0xF0 becomes -16.
			long selectionHigh = selectionKey >>> 8;
			int selectionLow = (int) (selectionKey << 56 >>> 56);
			long itemKey = resultCode ^ 0x114849832133L;
			long itemCheckKey = resultCode ^ 0x1725cfb59c7eL;
			long markerKey = resultCode ^ 0x3140706a59bdL;
			// A null result enables the checks guarded by flags == null. A non-null array skips
			// them and is also assigned to item in the exit-dialog branch.
			int[] flags = ControlFlags.get();
			Object[] objArray = ArgPacker.pack(sessionKey);
			// The id names the operation and resultCode is passed along to resolve it. The
			// returned Method is invoked with a null receiver, which makes it a static call.
			Method clientMethod = ArgPacker.resolveMethod(7917232510817347048L, resultCode);
			SessionHolder client;
			try {
				client = (SessionHolder) clientMethod.invoke(null, objArray);
			} catch (InvocationTargetException e) {
				// Rethrows the exception raised inside the invoked method rather than the
				// reflective wrapper, so the outer catch sees the original type. The same pattern
				// follows every invoke in this class.
				throw e.getTargetException();
			}
			// The prompt dialog is built before any branching because several later paths run
			// operations on it, including the early return just below.
			Object[] promptArgs = ArgPacker.pack(promptKey, context);
			Method promptMethod = ArgPacker.resolveMethod(8030083905631734839L, resultCode);
			ProxyPromptDialog promptDialog;
			try {
				promptDialog = (ProxyPromptDialog) promptMethod.invoke(null, promptArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] stateArgs = ArgPacker.pack(stateKey);
			Method stateMethod = ArgPacker.resolveMethod(7863913581735418976L, resultCode);
			boolean flag;
			try {
				// Unlike the two calls above, this one runs on the client instance, so it depends
				// on client being non-null.
				flag = (Boolean) stateMethod.invoke(client, stateArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			if (flags == null) {
				// With flags null and the client check true, the prompt dialog's showKey operation
				// runs and dispatch ends without any exit dialog or item handling.
				if (flag) {
					Object[] showArgs = ArgPacker.pack(showKey);
					Method showMethod = ArgPacker.resolveMethod(8031970016328452960L, resultCode);
					try {
						showMethod.invoke(promptDialog, showArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					return;
				}
				Object[] fallbackArgs = ArgPacker.pack(fallbackKey);
				Method fallbackMethod = ArgPacker.resolveMethod(8004824669368533205L, resultCode);
				try {
					// When the client check is false, a second static check decides the branch
					// instead. With non-null flags, neither the shortcut above nor this fallback
					// runs, and the client result is used as is.
					flag = (Boolean) fallbackMethod.invoke(null, fallbackArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
			}
			Object item;
			// A true flag leads through the exit-code dialog; a false flag goes straight to
			// reading the item from the context in the else branch.
			if (flag) {
				Object[] exitArgs = ArgPacker.pack(context, exitDialogKey);
				Method exitMethod = ArgPacker.resolveMethod(8031924217705822024L, resultCode);
				ExitCodeDialog dialog;
				try {
					// The dialog is created by a resolved static call given the context and its
					// key. The operation under initKey then runs on it before its exit code or
					// selection is read.
					dialog = (ExitCodeDialog) exitMethod.invoke(null, exitArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				Object[] initArgs = ArgPacker.pack(initKey);
				Method initMethod = ArgPacker.resolveMethod(8032135098797848572L, resultCode);
				try {
					initMethod.invoke(dialog, initArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				Object[] checkArgs = ArgPacker.pack(context, checkKey);
				Method checkMethod = ArgPacker.resolveMethod(8032039402117083216L, resultCode);
				int code;
				try {
					// The boolean result of the context check becomes 1 or 0; with flags null, a 1
					// ends dispatch immediately below.
					code = ((Boolean) checkMethod.invoke(null, checkArgs)).booleanValue() ? 1 : 0;
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				// Starts as the dialog itself, so when reading is skipped the cast below is
				// applied to the dialog object.
				Object selection = dialog;
				boolean readSelection = true;
				if (flags == null) {
					if (code != 0) {
						return;
					}
					// With flags null, a negative resultCode skips both the exit-code read and the
					// selection call; zero or a positive value reads the exit code first.
					if (resultCode < 0L) {
						readSelection = false;
					}
					else {
						// The exit code is read only after the initKey operation has run on the
						// dialog, and it replaces the 0 left by the context check.
						code = dialog.getExitCode();
						// exit code 3 closes without further action
						if (code == 3) {
							return;
						}
					}
				}
				if (readSelection) {
					// Passes the split selection key, high part first and then the low byte. The
					// result replaces the dialog as the selection and may be null, which the
					// choice check below handles.
					Object[] selectArgs = ArgPacker.pack(selectionHigh, (byte) selectionLow);
					Method selectMethod = ArgPacker.resolveMethod(8031685597468018401L, resultCode);
					try {
						selection = selectMethod.invoke(selection, selectArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				}
				DialogSelection choice = (DialogSelection) selection;
				// item starts as flags. When resultCode is zero or negative, it stays that way
				// until the Item cast after this branch.
				item = flags;
				// Only positive resultCode values apply the selection; zero is excluded along with
				// negative values.
				if (resultCode > 0L) {
					if (flags == null) {
						// A null choice skips the mapping and applying steps but still reaches the
						// prompt dialog's showKey call.
						if (choice != null) {
							Object[] itemsArgs = ArgPacker.pack(itemKey);
							Method itemsMethod = ArgPacker.resolveMethod(7976870807474025037L, resultCode);
							Object items;
							try {
								// Items are read from the context with the same operation id used
								// later for item lookup. They are then handed to a static call,
								// and the next two operations run on its result.
								items = itemsMethod.invoke(context, itemsArgs);
							} catch (InvocationTargetException e) {
								throw e.getTargetException();
							}
							Object[] streamArgs = ArgPacker.pack(items);
							Method streamMethod = ArgPacker.resolveMethod(7997342629761981572L, resultCode);
							Object stream;
							try {
								stream = streamMethod.invoke(null, streamArgs);
							} catch (InvocationTargetException e) {
								throw e.getTargetException();
							}
							// Each entry is converted to a ConfigurableItem by an operation on
							// promptDialog, captured from the enclosing method. The lambda must
							// rethrow through sneakyThrow because Function.apply declares no
							// checked exceptions.
							Object[] mapArgs = ArgPacker.pack((Function<Item, ConfigurableItem>) entry -> {
								try {
									// The lambda uses a fixed key instead of resultCode, so the
									// conversion it resolves does not vary with the caller's
									// resultCode.
									long convertKey = 10887466962660L;
									Object[] convertArgs = ArgPacker.pack(entry,
											convertKey ^ 0x77ed181c5ccbL);
									Method convertMethod = ArgPacker.resolveMethod(-3658741850765130305L,
											convertKey);
									try {
										return (ConfigurableItem) convertMethod.invoke(promptDialog, convertArgs);
									} catch (InvocationTargetException invocationError) {
										throw invocationError.getTargetException();
									}
								} catch (Throwable lambdaError) {
									throw sneakyThrow(lambdaError);
								}
							});
							Method mapMethod = ArgPacker.resolveMethod(7997269011648678857L, resultCode);
							Object mapped;
							try {
								mapped = mapMethod.invoke(stream, mapArgs);
							} catch (InvocationTargetException e) {
								throw e.getTargetException();
							}
							// Each converted item receives the same choice through an operation
							// resolved with another fixed key. choice is never reassigned, which
							// the lambda needs in order to capture it.
							Object[] applyArgs = ArgPacker.pack((Consumer<ConfigurableItem>) configurableItem -> {
								try {
									long applyKey = 120736340298749L;
									Object[] choiceArgs = ArgPacker.pack(choice,
											applyKey ^ 0x4d19cd1a9dfdL);
									Method choiceMethod = ArgPacker.resolveMethod(-4026178390399636153L,
											applyKey);
									try {
										choiceMethod.invoke(configurableItem, choiceArgs);
									} catch (InvocationTargetException invocationError) {
										throw invocationError.getTargetException();
									}
								} catch (Throwable lambdaError) {
									throw sneakyThrow(lambdaError);
								}
							});
							Method applyMethod = ArgPacker.resolveMethod(7997519224489643502L, resultCode);
							try {
								applyMethod.invoke(mapped, applyArgs);
							} catch (InvocationTargetException e) {
								throw e.getTargetException();
							}
						}
						// With flags null, this showKey call always runs on the positive path,
						// whether or not a choice was applied, and the return after it ends
						// dispatch there.
						Object[] showArgs = ArgPacker.pack(showKey);
						Method showMethod = ArgPacker.resolveMethod(8031970016328452960L, resultCode);
						try {
							showMethod.invoke(promptDialog, showArgs);
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
					}
					// Reads flags again, so a null array ends dispatch here. A non-null array
					// falls through and item is replaced with the context's item.
					item = flags;
					if (item == null) {
						return;
					}
					Object[] itemArgs = ArgPacker.pack(itemKey);
					Method itemMethod = ArgPacker.resolveMethod(7976870807474025037L, resultCode);
					try {
						item = itemMethod.invoke(context, itemArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				}
			}
			else {
				// When the exit-dialog branch is skipped, the item always comes from the context
				// through the same id used above.
				Object[] itemArgs = ArgPacker.pack(itemKey);
				Method itemMethod = ArgPacker.resolveMethod(7976870807474025037L, resultCode);
				try {
					item = itemMethod.invoke(context, itemArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
			}
			Item selectedItem = (Item) item;
			// Repeats the static check with the same id and key as the exit-code check, so its
			// result is evaluated again at this point rather than reused.
			Object[] noticeArgs = ArgPacker.pack(context, checkKey);
			Method noticeMethod = ArgPacker.resolveMethod(8032039402117083216L, resultCode);
			boolean showNotice;
			try {
				showNotice = (Boolean) noticeMethod.invoke(null, noticeArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			// The notice path runs when flags is non-null or when the check was false. With flags
			// null, the per-item check then replaces showNotice; with non-null flags, the context
			// check's result is used directly.
			if (flags != null || !showNotice) {
				if (flags == null) {
					Object[] itemCheckArgs = ArgPacker.pack(selectedItem, itemCheckKey);
					Method itemCheckMethod = ArgPacker.resolveMethod(8004739311463860929L, resultCode);
					try {
						showNotice = (Boolean) itemCheckMethod.invoke(null, itemCheckArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				}
				if (showNotice) {
					Object[] labelArgs = ArgPacker.pack(selectedItem);
					Method labelMethod = ArgPacker.resolveMethod(7969513313220081100L, resultCode);
					String label;
					try {
						// The label comes from an operation on the context for the selected item.
						// It is passed with markerKey to a Marker, which is shown before the
						// closing call below.
						label = (String) labelMethod.invoke(context, labelArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					new Marker(markerKey, label).show();
				}
			}
			// Reached by every path that did not return early, so the prompt dialog's showKey
			// operation is the last step of a full dispatch.
			Object[] showArgs = ArgPacker.pack(showKey);
			Method showMethod = ArgPacker.resolveMethod(8031970016328452960L, resultCode);
			try {
				showMethod.invoke(promptDialog, showArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Builds a pipeline over the context's list: each entry becomes a ClientRef, each ref a
	 * ClientState, and each state a Boolean. A last call given false produces the returned value.
	 * The three per-element steps share one operation id, so they are the same resolved call
	 * applied in sequence.
	 */
	private static boolean isSessionClosed(ActionLock context, long resultCode) {
		try {
			Object[] listArgs = ArgPacker.pack(resultCode ^ 0xcd114694b6bL);
			Method listMethod = ArgPacker.resolveMethod(354539883106555925L, resultCode);
			Object clientList;
			try {
				clientList = listMethod.invoke(context, listArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] sessionsArgs = ArgPacker.pack(clientList);
			Method sessionsMethod = ArgPacker.resolveMethod(334490512728225500L, resultCode);
			Object sessions;
			try {
				sessions = sessionsMethod.invoke(null, sessionsArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] refArgs = ArgPacker.pack((Function<Item, ClientRef>) entry -> {
				try {
					long refKey = 25718622738024L;
					long refArgKey = refKey ^ 0x3e9e294c9ceaL;
					// The lookup key is split like the others, high part first and low byte as the
					// third argument; a key whose low byte is 0xA0 yields the byte -96.
					Object[] lookupArgs = ArgPacker.pack(refArgKey >>> 8, entry,
							(byte) (int) (refArgKey << 56 >>> 56));
					Method lookupMethod = ArgPacker.resolveMethod(6084932724342717697L, refKey);
					try {
						return (ClientRef) lookupMethod.invoke(context, lookupArgs);
					} catch (InvocationTargetException invocationError) {
						throw invocationError.getTargetException();
					}
				} catch (Throwable lambdaError) {
					throw sneakyThrow(lambdaError);
				}
			});
			Method refMethod = ArgPacker.resolveMethod(334423411539665297L, resultCode);
			Object refs;
			try {
				refs = refMethod.invoke(sessions, refArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] stateArgs = ArgPacker.pack((Function<ClientRef, ClientState>) client -> {
				try {
					// The fixed key makes the state read independent of the outer resultCode.
					long stateKey = 12658217596013L;
					Object[] readArgs = ArgPacker.pack(stateKey ^ 0x22b534d5389eL);
					Method readMethod = ArgPacker.resolveMethod(3824939450958669285L, stateKey);
					try {
						return (ClientState) readMethod.invoke(client, readArgs);
					} catch (InvocationTargetException invocationError) {
						throw invocationError.getTargetException();
					}
				} catch (Throwable lambdaError) {
					throw sneakyThrow(lambdaError);
				}
			});
			Method stateMethod = ArgPacker.resolveMethod(334423411539665297L, resultCode);
			Object states;
			try {
				states = stateMethod.invoke(refs, stateArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] checkArgs = ArgPacker.pack((Function<ClientState, Boolean>) state -> {
				try {
					long checkKey = 57990171774350L;
					long checkArgKey = checkKey ^ 0x655c058b2883L;
					long checkHigh = checkArgKey >>> 8;
					int checkLow = (int) (checkArgKey << 56 >>> 56);
					// Read on each call of the lambda, so each state uses what ControlFlags
					// returns at that moment. When it returns null, the resolved result is negated
					// before being returned.
					int[] flags = ControlFlags.get();
					boolean active;
					try {
						Object[] activeArgs = ArgPacker.pack(checkHigh, (byte) checkLow);
						Method activeMethod = ArgPacker.resolveMethod(-3678094992612204711L, checkKey);
						try {
							active = (Boolean) activeMethod.invoke(state, activeArgs);
						} catch (InvocationTargetException invocationError) {
							throw invocationError.getTargetException();
						}
						if (flags == null) {
							active = !active;
						}
					} catch (IllegalStateException stateError) {
						throw unwrapException(stateError);
					}
					return active;
				} catch (Throwable lambdaError) {
					throw sneakyThrow(lambdaError);
				}
			});
			Method checkMethod = ArgPacker.resolveMethod(334423411539665297L, resultCode);
			Object checks;
			try {
				checks = checkMethod.invoke(states, checkArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			// The final call receives false boxed as a Boolean. Its result is unboxed on return,
			// so a null result would throw NullPointerException there.
			Object[] defaultArgs = ArgPacker.pack(Boolean.valueOf(false));
			Method defaultMethod = ArgPacker.resolveMethod(423514606732805862L, resultCode);
			Object result;
			try {
				result = defaultMethod.invoke(checks, defaultArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			return (Boolean) result;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Creates the exit-code dialog from the context and a split key, packs it, and widens it to at
	 * least 670 pixels while keeping the packed height. A packed width of 520 becomes 670; one of
	 * 900 stays 900. Unlike the prompt dialog sizes, this width is not passed through JBUI.scale.
	 */
	private static ExitCodeDialog createExitCodeDialog(ActionLock context, long resultCode) {
		long dialogKey = resultCode ^ 0x49fd59074cd9L;
		ExitCodeDialog dialog = new ExitCodeDialog(dialogKey >>> 8,
				context, (byte) (int) (dialogKey << 56 >>> 56));
		// pack must run before getSize, because the size read next is the layout size that pack
		// computes.
		dialog.pack();
		Dimension size = dialog.getSize();
		dialog.setSize(Math.max(size.width, 670), size.height);
		// Modal, so showing it blocks until it closes; not resizable, so the enforced width holds.
		dialog.setModal(true);
		dialog.setResizable(false);
		return dialog;
	}

	@NotNull
	private static ProxyPromptDialog createPromptDialog(long resultCode, ActionLock context) {
		try {
			long dialogKey = resultCode ^ 0x617488a80935L;
			long titleKey = resultCode ^ 0x3617a94b423cL;
			ProxyPromptDialog promptDialog = new ProxyPromptDialog(dialogKey, context);
			promptDialog.setModal(true);
			Object[] objArray = ArgPacker.pack(titleKey,
					decodeString(1795265790 + 5981, -1795265790 - -2022, (int) resultCode), new Object[0]);
			Method titleMethod = ArgPacker.resolveMethod(-1998342666439410251L, resultCode);
			String title;
			try {
				title = (String) titleMethod.invoke(null, objArray);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			promptDialog.setTitle(title);
			promptDialog.pack();
			Dimension dimension = promptDialog.getPreferredSize();
			// Both bounds go through JBUI.scale. At a scale of 2, a preferred size of 700 by 600
			// becomes 1600 wide and max(1080, 600) = 1080 high.
			dimension.width = Math.max(JBUI.scale(800), dimension.width);
			int[] flags = ControlFlags.get();
			dimension.height = Math.max(JBUI.scale(540), dimension.height);
			// A negative resultCode returns the dialog at its packed size, and non-null flags hand
			// the width to a resolved static call instead. Only the remaining case applies the
			// computed size.
			if (resultCode < 0L) {
				return promptDialog;
			}
			if (flags != null) {
				Object[] widthArgs = ArgPacker.pack(dimension.width);
				Method widthMethod = ArgPacker.resolveMethod(-1802603584189672913L, resultCode);
				try {
					widthMethod.invoke(null, widthArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				return promptDialog;
			}
			promptDialog.setSize(dimension.width, dimension.height);
			// JBDimension scales its 800 by 540 itself, matching the scaled minimum computed
			// above.
			promptDialog.getWindow().setMinimumSize(new JBDimension(800, 540));
			return promptDialog;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Returns the label text from a resolved static call given the context and the split label
	 * key. unwrapException leaves an IllegalStateException unchanged, so it surfaces as thrown.
	 */
	static @Nls @NotNull String readLabel(ActionLock context, long resultCode) {
		try {
			long labelKey = resultCode ^ 0x7a9a6847adc6L;
			long labelHigh = labelKey >>> 8;
			int labelLow = (int) (labelKey << 56 >>> 56);
			try {
				Object[] objArray = ArgPacker.pack(context, labelHigh, (byte) labelLow);
				Method labelMethod = ArgPacker.resolveMethod(-5596612959909718224L, resultCode);
				String label;
				try {
					label = (String) labelMethod.invoke(null, objArray);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				return label;
			} catch (IllegalStateException e) {
				throw unwrapException(e);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Asks a yes-or-no question parented to component and returns true only when the chosen button
	 * text equals yesText; the no button is listed first. All four texts come from one resolved
	 * call with the same messageKey and different decoded entries.
	 */
	private static boolean showConfirmDialog(long resultCode, Component component) {
		try {
			long messageKey = resultCode ^ 0x5ec87fabb789L;
			String ideName = ApplicationNamesInfo.getInstance().getFullProductName();
			Object[] objArray = ArgPacker.pack(messageKey,
					decodeString(-1109245410 + -(char) -6097, 1109376480 - (char) -10178, (int) resultCode),
					new Object[0]);
			Method titleMethod = ArgPacker.resolveMethod(1292846666163931136L, resultCode);
			String title;
			try {
				title = (String) titleMethod.invoke(null, objArray);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] objArray2 = ArgPacker.pack(messageKey,
					decodeString(-1109245410 + -(char) -6094, -1109376480 - -(char) -8942, (int) resultCode),
					new Object[]{});
			Method questionMethod = ArgPacker.resolveMethod(1292846666163931136L, resultCode);
			String question;
			try {
				question = (String) questionMethod.invoke(null, objArray2);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] objArray3 = ArgPacker.pack(messageKey,
					decodeString(-1109245410 + -(char) -6095, 1109245410 + (char) -7156, (int) resultCode),
					new Object[0]);
			Method yesMethod = ArgPacker.resolveMethod(1292846666163931136L, resultCode);
			String yesText;
			try {
				yesText = (String) yesMethod.invoke(null, objArray3);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] objArray4 = ArgPacker.pack(messageKey,
					decodeString(-1109245410 + -(char) -6092, 1109245410 + (char) -5502, (int) resultCode),
					new Object[0]);
			Method noMethod = ArgPacker.resolveMethod(1292846666163931136L, resultCode);
			String noText;
			try {
				noText = (String) noMethod.invoke(null, objArray4);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			// MessageDialogBuilder.Message.show returns the text of the pressed button, so the
			// answer is decided by text, not by position. If yesText and noText were equal, either
			// button would count as yes. The project argument is null, so the parent component
			// places the dialog.
			return yesText.equals((new MessageDialogBuilder.Message(question, title))
					.buttons(new String[]{noText, yesText})
					.show(null, component));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Forwards the context and its derived key to a resolved static call and returns the result
	 * cast to EventFilter.
	 */
	static EventFilter getEventFilter(long resultCode, ActionLock context) {
		try {
			Object[] objArray = ArgPacker.pack(resultCode ^ 0x5b4c8a1c56b6L,
					context);
			Method filterMethod = ArgPacker.resolveMethod(6103350778848395148L, resultCode);
			try {
				return (EventFilter) filterMethod.invoke(null, objArray);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Hands the context and a derived key to a resolved static call. Nothing is returned, so the
	 * whole effect lies in that call.
	 */
	static void reloadSession(long resultCode, ActionLock context) {
		try {
			Object[] objArray = ArgPacker.pack(context, resultCode ^ 0x4c6157a4d47dL);
			Method reloadMethod = ArgPacker.resolveMethod(203448999647604513L, resultCode);
			try {
				reloadMethod.invoke(null, objArray);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Like reloadSession, but the key is split into high part and low byte after the context.
	 */
	static void closeSession(long resultCode, ActionLock context) {
		try {
			long closeKey = resultCode ^ 0x15a2f3586b96L;
			Object[] objArray = ArgPacker.pack(context, closeKey >>> 8,
					(byte) (int) (closeKey << 56 >>> 56));
			Method closeMethod = ArgPacker.resolveMethod(-5704943538701715299L, resultCode);
			try {
				closeMethod.invoke(null, objArray);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Always throws an IllegalStateException whose message is a decoded format string filled with
	 * two arguments. The second argument depends on index only when flags is null; otherwise it
	 * stays null.
	 */
	private static void throwFormattedError(int index) {
		long resultCode = 75352067191484L;
		int[] flags = ControlFlags.get();
		String fmt = decodeString(1161018060 - (char) -16630, 1160886990 + (char) -13450, (int) resultCode);
		Object[] objArray = new Object[2];
		objArray[0] = decodeString(1161018060 - (char) -16629, -1160886990 + -(char) -9701, (int) resultCode);
		if (flags == null) {
			switch (index) {
			case 1:
				objArray[1] = decodeString(1161018060 - (char) -16643, -1161018060 - -(char) -16954,
						(int) resultCode);
				break;
			default:
				objArray[1] = decodeString(1161018060 - (char) -16628, 1161018060 - (char) -7281,
						(int) resultCode);
				break;
			}
		}
		throw new IllegalStateException(String.format(fmt, objArray));
	}

	// Unpacks the encoded string table.
	static {
		// Fills the nine-entry table in two passes over the data string, each with its own seed
		// and first chunk length. Within a pass, each chunk is XORed character by character with
		// seed XOR a mask cycling through seven values, then stored interned. The character just
		// after each chunk gives the next chunk's length.
		String[] decoded = new String[9];
		int count = 0;
		String data = "";
		int dataLength = "".length();
		char chunkLength = '\u0015';
		int offset = -1;
		int seed = 105;
		boolean secondPart = false;
		while (true) {
			offset++;
			// offset is incremented before reading, which skips the length character that precedes
			// each chunk; Math.min keeps the last chunk inside the string.
			char[] chars = data.substring(offset, Math.min(offset + chunkLength, data.length())).toCharArray();
			int index = 0;
			if (chars.length > 0) do {
				int mask;
				// The mask depends on the position within the chunk modulo 7, so positions 0 and 7
				// share a mask. The applied value is seed ^ mask; position 1 in the first pass
				// XORs with 105 ^ 47 = 70.
				switch (index % 7) {
				case 0:
					mask = 1;
					break;
				case 1:
					mask = 47;
					break;
				case 2:
					mask = 38;
					break;
				case 3:
					mask = 15;
					break;
				case 4:
					mask = 57;
					break;
				case 5:
					mask = 4;
					break;
				default:
					mask = 72;
					break;
				}
				chars[index] = (char) (chars[index] ^ (seed ^ mask));
				index++;
			} while (index < chars.length);
			// count advances once per chunk, so the two passes together must hold at most nine
			// chunks, or the store runs past the array.
			decoded[count++] = new String(chars).intern();
			if ((offset += chunkLength) < dataLength) {
				chunkLength = data.charAt(offset);
				continue;
			}
			// The end of the first pass switches to the second, with seed 66 and first length 19;
			// the end of the second pass leaves the loop.
			if (secondPart) {
				break;
			}
			data = "";
			dataLength = "".length();
			chunkLength = '\u0013';
			offset = -1;
			seed = 66;
			secondPart = true;
		}
		// Assigned only after both passes, and the cache is sized to match the table.
		encryptedStrings = decoded;
		decryptCache = new String[9];
	}
	/**
	 * Returns its argument unchanged, so callers rethrow the same IllegalStateException.
	 */
	private static IllegalStateException unwrapException(IllegalStateException e) {
		return e;
	}

	// Decodes and caches one entry of the string table.
	private static String decodeString(int i, int j, int resultCode) {
		// The table index is (i ^ resultCode ^ 18811) & 65535, so i and resultCode together select
		// the entry and must land within 0 to 8; j only affects the running keys below.
		i ^= resultCode;
		i ^= 18811;
		i &= 65535;

		if (decryptCache[i] == null) {
			char[] arr = encryptedStrings[i].toCharArray();
			int r;
			int sOffset = 106;
			// The low byte of the first character picks r through this table. A value of 255 has
			// no case and keeps the default of 106. The first character is then decoded along with
			// the rest.
			switch ((int)arr[0] & 255) {
			case 0: sOffset = 219; break;
			case 1: sOffset = 235; break;
			case 2: sOffset = 89; break;
			case 3: sOffset = 189; break;
			case 4: sOffset = 5; break;
			case 5: sOffset = 90; break;
			case 6: sOffset = 37; break;
			case 7: sOffset = 222; break;
			case 8: sOffset = 114; break;
			case 9: sOffset = 22; break;
			case 10: sOffset = 150; break;
			case 11: sOffset = 224; break;
			case 12: sOffset = 48; break;
			case 13: sOffset = 31; break;
			case 14: sOffset = 128; break;
			case 15: sOffset = 86; break;
			case 16: sOffset = 192; break;
			case 17: sOffset = 200; break;
			case 18: sOffset = 34; break;
			case 19: sOffset = 13; break;
			case 20: sOffset = 207; break;
			case 21: sOffset = 10; break;
			case 22: sOffset = 79; break;
			case 23: sOffset = 115; break;
			case 24: sOffset = 23; break;
			case 25: sOffset = 161; break;
			case 26: sOffset = 93; break;
			case 27: sOffset = 163; break;
			case 28: sOffset = 180; break;
			case 29: sOffset = 143; break;
			case 30: sOffset = 208; break;
			case 31: sOffset = 67; break;
			case 32: sOffset = 146; break;
			case 33: sOffset = 0; break;
			case 34: sOffset = 139; break;
			case 35: sOffset = 172; break;
			case 36: sOffset = 236; break;
			case 37: sOffset = 65; break;
			case 38: sOffset = 168; break;
			case 39: sOffset = 210; break;
			case 40: sOffset = 131; break;
			case 41: sOffset = 173; break;
			case 42: sOffset = 36; break;
			case 43: sOffset = 100; break;
			case 44: sOffset = 255; break;
			case 45: sOffset = 243; break;
			case 46: sOffset = 156; break;
			case 47: sOffset = 108; break;
			case 48: sOffset = 138; break;
			case 49: sOffset = 7; break;
			case 50: sOffset = 229; break;
			case 51: sOffset = 55; break;
			case 52: sOffset = 148; break;
			case 53: sOffset = 136; break;
			case 54: sOffset = 46; break;
			case 55: sOffset = 244; break;
			case 56: sOffset = 88; break;
			case 57: sOffset = 107; break;
			case 58: sOffset = 240; break;
			case 59: sOffset = 166; break;
			case 60: sOffset = 254; break;
			case 61: sOffset = 45; break;
			case 62: sOffset = 169; break;
			case 63: sOffset = 187; break;
			case 64: sOffset = 17; break;
			case 65: sOffset = 162; break;
			case 66: sOffset = 52; break;
			case 67: sOffset = 59; break;
			case 68: sOffset = 119; break;
			case 69: sOffset = 27; break;
			case 70: sOffset = 237; break;
			case 71: sOffset = 9; break;
			case 72: sOffset = 92; break;
			case 73: sOffset = 147; break;
			case 74: sOffset = 202; break;
			case 75: sOffset = 132; break;
			case 76: sOffset = 127; break;
			case 77: sOffset = 109; break;
			case 78: sOffset = 80; break;
			case 79: sOffset = 105; break;
			case 80: sOffset = 197; break;
			case 81: sOffset = 83; break;
			case 82: sOffset = 116; break;
			case 83: sOffset = 12; break;
			case 84: sOffset = 82; break;
			case 85: sOffset = 223; break;
			case 86: sOffset = 8; break;
			case 87: sOffset = 50; break;
			case 88: sOffset = 193; break;
			case 89: sOffset = 203; break;
			case 90: sOffset = 15; break;
			case 91: sOffset = 53; break;
			case 92: sOffset = 170; break;
			case 93: sOffset = 251; break;
			case 94: sOffset = 196; break;
			case 95: sOffset = 24; break;
			case 96: sOffset = 124; break;
			case 97: sOffset = 41; break;
			case 98: sOffset = 215; break;
			case 99: sOffset = 228; break;
			case 100: sOffset = 21; break;
			case 101: sOffset = 158; break;
			case 102: sOffset = 66; break;
			case 103: sOffset = 74; break;
			case 104: sOffset = 245; break;
			case 105: sOffset = 33; break;
			case 106: sOffset = 242; break;
			case 107: sOffset = 201; break;
			case 108: sOffset = 72; break;
			case 109: sOffset = 225; break;
			case 110: sOffset = 73; break;
			case 111: sOffset = 141; break;
			case 112: sOffset = 14; break;
			case 113: sOffset = 153; break;
			case 114: sOffset = 175; break;
			case 115: sOffset = 157; break;
			case 116: sOffset = 171; break;
			case 117: sOffset = 181; break;
			case 118: sOffset = 167; break;
			case 119: sOffset = 209; break;
			case 120: sOffset = 2; break;
			case 121: sOffset = 149; break;
			case 122: sOffset = 249; break;
			case 123: sOffset = 42; break;
			case 124: sOffset = 20; break;
			case 125: sOffset = 198; break;
			case 126: sOffset = 160; break;
			case 127: sOffset = 188; break;
			case 128: sOffset = 134; break;
			case 129: sOffset = 64; break;
			case 130: sOffset = 110; break;
			case 131: sOffset = 102; break;
			case 132: sOffset = 43; break;
			case 133: sOffset = 199; break;
			case 134: sOffset = 18; break;
			case 135: sOffset = 87; break;
			case 136: sOffset = 248; break;
			case 137: sOffset = 221; break;
			case 138: sOffset = 137; break;
			case 139: sOffset = 123; break;
			case 140: sOffset = 99; break;
			case 141: sOffset = 29; break;
			case 142: sOffset = 69; break;
			case 143: sOffset = 142; break;
			case 144: sOffset = 120; break;
			case 145: sOffset = 216; break;
			case 146: sOffset = 63; break;
			case 147: sOffset = 239; break;
			case 148: sOffset = 70; break;
			case 149: sOffset = 246; break;
			case 150: sOffset = 4; break;
			case 151: sOffset = 11; break;
			case 152: sOffset = 96; break;
			case 153: sOffset = 60; break;
			case 154: sOffset = 212; break;
			case 155: sOffset = 44; break;
			case 156: sOffset = 159; break;
			case 157: sOffset = 206; break;
			case 158: sOffset = 35; break;
			case 159: sOffset = 234; break;
			case 160: sOffset = 218; break;
			case 161: sOffset = 230; break;
			case 162: sOffset = 204; break;
			case 163: sOffset = 211; break;
			case 164: sOffset = 154; break;
			case 165: sOffset = 58; break;
			case 166: sOffset = 151; break;
			case 167: sOffset = 76; break;
			case 168: sOffset = 232; break;
			case 169: sOffset = 133; break;
			case 170: sOffset = 220; break;
			case 171: sOffset = 165; break;
			case 172: sOffset = 130; break;
			case 173: sOffset = 38; break;
			case 174: sOffset = 94; break;
			case 175: sOffset = 30; break;
			case 176: sOffset = 113; break;
			case 177: sOffset = 91; break;
			case 178: sOffset = 231; break;
			case 179: sOffset = 61; break;
			case 180: sOffset = 205; break;
			case 181: sOffset = 54; break;
			case 182: sOffset = 174; break;
			case 183: sOffset = 47; break;
			case 184: sOffset = 145; break;
			case 185: sOffset = 62; break;
			case 186: sOffset = 51; break;
			case 187: sOffset = 25; break;
			case 188: sOffset = 95; break;
			case 189: sOffset = 247; break;
			case 190: sOffset = 98; break;
			case 191: sOffset = 241; break;
			case 192: sOffset = 164; break;
			case 193: sOffset = 71; break;
			case 194: sOffset = 253; break;
			case 195: sOffset = 186; break;
			case 196: sOffset = 104; break;
			case 197: sOffset = 97; break;
			case 198: sOffset = 85; break;
			case 199: sOffset = 78; break;
			case 200: sOffset = 57; break;
			case 201: sOffset = 178; break;
			case 202: sOffset = 118; break;
			case 203: sOffset = 217; break;
			case 204: sOffset = 144; break;
			case 205: sOffset = 155; break;
			case 206: sOffset = 19; break;
			case 207: sOffset = 185; break;
			case 208: sOffset = 84; break;
			case 209: sOffset = 117; break;
			case 210: sOffset = 233; break;
			case 211: sOffset = 112; break;
			case 212: sOffset = 176; break;
			case 213: sOffset = 32; break;
			case 214: sOffset = 111; break;
			case 215: sOffset = 126; break;
			case 216: sOffset = 49; break;
			case 217: sOffset = 195; break;
			case 218: sOffset = 238; break;
			case 219: sOffset = 39; break;
			case 220: sOffset = 75; break;
			case 221: sOffset = 191; break;
			case 222: sOffset = 125; break;
			case 223: sOffset = 190; break;
			case 224: sOffset = 122; break;
			case 225: sOffset = 101; break;
			case 226: sOffset = 129; break;
			case 227: sOffset = 214; break;
			case 228: sOffset = 194; break;
			case 229: sOffset = 182; break;
			case 230: sOffset = 121; break;
			case 231: sOffset = 81; break;
			case 232: sOffset = 140; break;
			case 233: sOffset = 179; break;
			case 234: sOffset = 213; break;
			case 235: sOffset = 77; break;
			case 236: sOffset = 3; break;
			case 237: sOffset = 40; break;
			case 238: sOffset = 16; break;
			case 239: sOffset = 250; break;
			case 240: sOffset = 135; break;
			case 241: sOffset = 26; break;
			case 242: sOffset = 1; break;
			case 243: sOffset = 226; break;
			case 244: sOffset = 177; break;
			case 245: sOffset = 6; break;
			case 246: sOffset = 252; break;
			case 247: sOffset = 227; break;
			case 248: sOffset = 56; break;
			case 249: sOffset = 68; break;
			case 250: sOffset = 28; break;
			case 251: sOffset = 184; break;
			case 252: sOffset = 152; break;
			case 253: sOffset = 103; break;
			case 254: sOffset = 183; break;
			}
			
			r = sOffset & 255;
			int xorend = resultCode ^ j;

			int l;
			// The starting keys are the low and second bytes of resultCode ^ j minus r, wrapped
			// into 0 to 255. With a low byte of 10 and r of 20, x is 10 - 20 + 256 = 246.
			int x = (xorend & 255) - r;
			if(x < 0) {
				x += 256;
			}
			int y = ((xorend >>> 8) & 255) - r;
			if(y < 0) {
				y += 256;
			}

			// Even positions use x and odd positions use y. After each character, the key becomes
			// the decoded character XOR the key rotated left by five bits within a byte. For x =
			// 246 the rotation gives 222, so the next x is that character XOR 222, masked to 255.
			for(int n = 0; n < arr.length; n++) {
				l = n % 2;
				if(l == 0) {
					arr[n] = (char)(arr[n] ^ x);
					x = (arr[n] ^ ((x << 5) | (x >>> 3))) & 255;
				}
				else {
					arr[n] = (char)(arr[n] ^ y);
					y = (arr[n] ^ ((y << 5) | (y >>> 3))) & 255;
				}
			}
			// Interned and cached, so later calls with the same index skip decoding and return
			// this same instance.
			decryptCache[i] = new String(arr).intern();
		}
		return decryptCache[i];
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at each call, which lets checked throwables escape
		// undeclared. The RuntimeException return type lets callers write throw sneakyThrow(e), so
		// the compiler treats the path as ending, though the method itself never returns.
		throw (T) thrown;
	}
}
