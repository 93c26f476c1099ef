/*
 * Sets up and runs an action that keeps a group of properties on this instance in step with a
 * remote request. The constructor checks its six arguments, gives derived key parts to the
 * superclass and to a new RemoteProxy, and then runs a state update. That update fills summary,
 * details and description entries from looked-up text and from the titles and descriptions of
 * ProxyBase entries. execute() picks a target list, reports an option, writes a status property
 * and then, under the ActionLock, sends the list through a client and attaches a callback that
 * writes either a result or a failure text. Nearly every call goes through methods and fields that
 * ArgPacker resolves from a constant and a key, and decryptString supplies the text from a table
 * that the static initializer builds once.
 */
package com.intellij.ide.R.license.R;

import com.intellij.icons.AllIcons;
import com.intellij.ide.coroutines.Item;
import com.intellij.ide.coroutines.SessionHolder;
import com.intellij.ide.R.k.ConsentHost;
import com.intellij.ide.R.pluginlist.ActionLock;
import com.intellij.ide.R.pluginlist.CardContext;
import com.intellij.ide.R.pluginlist.ProxyBase;
import com.intellij.ide.R.pluginlist.RemoteProxy;
import com.intellij.launcher.model.Launcher00;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.function.Function;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public final class RemoteSessionSync extends RemoteActionBase implements CodeWithMeModel {
   /**
    * Stored once from the constructor's non-null executor argument; the methods here never read it
    * by this name.
    */
   @NotNull
   private final Executor executor;
   /**
    * Declared to hold a RemoteProxy, but the constructor never writes this name directly: it
    * stores its new RemoteProxy through a field resolved at run time.
    */
   @NotNull
   private RemoteProxy sessionState;
   /**
    * Fourteen coded entries unpacked by the static initializer; decryptString indexes this by slot
    * and uses the first char of an entry to pick its offset.
    */
   private static final String[] encryptedStrings;
   /**
    * Same size as the coded table and filled lazily: a slot stays null until decryptString first
    * decodes it, and from then on it holds the interned text returned for that slot.
    */
   private static final String[] stringCache;

   /**
    * The null checks run before super(...), so a missing argument fails before any superclass
    * work. After them the constructor passes one long-and-byte pair derived from key to the
    * superclass and builds a RemoteProxy from a second pair. It stores the proxy through a
    * resolved field and invokes a resolved method with the third pair. Any exception from these
    * steps, checked or not, leaves unchanged through rethrow.
    */
   public RemoteSessionSync(@NotNull SessionHolder holder, @NotNull Item item, @NotNull ActionLock lock,
         @NotNull ConsentHost consentHost, @NotNull Executor executor, @NotNull CardContext context, long key) {
      // Each pair is split the same way: key is XORed with a fixed constant, the value shifted
      // right by 8 becomes the long part and its low 8 bits the byte part. For a masked value of
      // 0x1234 the long part is 0x12 and the byte part 0x34, and updateRemoteState rebuilds 0x1234
      // from exactly that pair.
      long superKey = key ^ 0x1570857f4936L;
      long superLong = superKey >>> 8;
      // (int)(v << 56 >>> 56) keeps only the low byte, 0 to 255; the later (byte) cast turns
      // values from 128 up into negatives, so 200 becomes -56, and updateRemoteState masks it back
      // to 200.
      int superByte = (int) (superKey << 56 >>> 56);
      long proxyKey = key ^ 0x57057d5e1bbcL;
      long proxyLong = proxyKey >>> 8;
      int proxyByte = (int) (proxyKey << 56 >>> 56);
      // The third pair is the one packed and handed to the resolved method at the end of the
      // constructor.
      long updateKey = key ^ 0x9854b44383dL;
      long updateLong = updateKey >>> 8;
      int updateByte = (int) (updateKey << 56 >>> 56);
      // The indexes 0 to 5 follow parameter order, holder through context. throwInvalidArgument
      // uses the index to choose the first value of its message, and it throws on every path, so a
      // null never reaches super.
      if (holder == null) {
         throwInvalidArgument(0);
      }

      if (item == null) {
         throwInvalidArgument(1);
      }

      if (lock == null) {
         throwInvalidArgument(2);
      }

      if (consentHost == null) {
         throwInvalidArgument(3);
      }

      if (executor == null) {
         throwInvalidArgument(4);
      }

      if (context == null) {
         throwInvalidArgument(5);
      }

      // Only locals computed from key and the checked arguments are used before this call, because
      // nothing may touch this until the superclass constructor has run.
      super(holder, item, superLong, lock, (byte) superByte, consentHost, context);
      try {
         this.executor = executor;
         // The proxy receives the same consent host, lock and item objects that went to the
         // superclass, plus its own derived long and byte.
         RemoteProxy proxy = new RemoteProxy(consentHost, lock, proxyLong, item, (byte) proxyByte);
         // Both this field lookup and the method lookup below use the caller's raw key, not one of
         // the derived parts; set writes the proxy into this instance.
         ArgPacker.resolveField(-8948688246727144347L, key).set(this, proxy);
         // The packed arguments are a long followed by a byte, the same shape as
         // updateRemoteState's parameters.
         Object[] updateArgs = ArgPacker.pack(updateLong, (byte) updateByte);
         Method update = ArgPacker.resolveMethod(-8950808029026106341L, key);
         try {
            // Returning right after the call keeps the constructor's only normal exit inside the
            // try, so every failure goes through the catch below.
            update.invoke(this, updateArgs);
            return;
         } catch (InvocationTargetException invocationError) {
            // getTargetException gives the exception thrown inside the invoked method, so callers
            // see that exception and not the reflection wrapper; the same unwrapping follows every
            // invoke in this class.
            throw invocationError.getTargetException();
         }
      } catch (Throwable thrown) {
         // rethrow lets any Throwable leave a constructor that declares none, including the
         // checked IllegalAccessException that Method.invoke can throw.
         throw rethrow(thrown);
      }
   }

   /**
    * Fills three properties on this instance through one resolved setter that takes a property, a
    * value and a key, and shows or hides a details entry. The steps run in a fixed order: summary,
    * summary hidden, details built from joined titles, details hidden, description cleared, an
    * optional flag check, and then the description rebuilt from joined descriptions. A false flag
    * returns early, which leaves details hidden and the description null.
    */
   private void updateRemoteState(long key, byte salt) {
      try {
         // Rebuilds the 64-bit key from its two halves. The << 56 >>> 56 mask removes the sign
         // extension the byte picked up, so a salt of -56 contributes 200 (0xC8) to the low byte.
         long fullKey = key << 8 | (long) salt << 56 >>> 56;
         // Five task keys come from the rebuilt key by XOR with constants. messageKey serves every
         // text lookup, linkKey every PluginBase, propertyKey every property write, listKey both
         // entry reads and flagKey the flag check.
         long messageKey = fullKey ^ 0xcded1ee1f05L;
         long linkKey = fullKey ^ 0x3cb39dca573eL;
         long propertyKey = fullKey ^ 0x1f4495e0dc47L;
         long listKey = fullKey ^ 0x41c6a0a5ccf9L;
         long flagKey = fullKey ^ 0x743c173003fcL;
         // Property objects are read with a null receiver, unlike the entry source below, which is
         // read from this.
         Object summaryProperty = ArgPacker.resolveField(-4903574571288387103L, fullKey).get(null);
         // The lookup is invoked with a null receiver and takes the message key, a decoded key
         // string and an empty argument array; its String result becomes the summary entry's first
         // value.
         Object[] summaryTextArgs = ArgPacker.pack(messageKey,
               decryptString(329641050 - (char) -610, 329509980 + (char) -6980, (int) fullKey), new Object[0]);
         Method summaryLookup = ArgPacker.resolveMethod(-5080817772393766772L, fullKey);
         String summaryText;
         try {
            summaryText = (String) summaryLookup.invoke(null, summaryTextArgs);
         } catch (InvocationTargetException invocationError) {
            throw invocationError.getTargetException();
         }
         // A PluginBase here bundles the looked-up text, the external-link arrow icon, a second
         // decoded string and linkKey; the details and description entries reuse the same icon and
         // link key.
         Object[] summaryArgs = ArgPacker.pack(summaryProperty,
               new PluginBase(summaryText, AllIcons.Ide.External_link_arrow,
               decryptString(329641050 - (char) -611, 329509980 + (char) -15857, (int) fullKey), linkKey), propertyKey);
         // All seven property writes in this method resolve this same constant, so one setter
         // takes PluginBase values, Boolean flags and the null reset alike.
         Method summarySetter = ArgPacker.resolveMethod(-5032448545653056347L, fullKey);
         try {
            summarySetter.invoke(this, summaryArgs);
         } catch (InvocationTargetException invocationError) {
            throw invocationError.getTargetException();
         }
         // This array is only tested against null later: when it is null and salt is non-negative,
         // the flag check is skipped and the details stay hidden.
         SessionHolder[] holders = AppLifecycleSubscriber.getHolders();
         // The summary is marked hidden with false right after it is written, and nothing later in
         // this method writes that visibility property again.
         Object[] summaryVisibleArgs = ArgPacker.pack(ArgPacker.resolveField(-4903324006320000856L,
               fullKey).get(null), Boolean.valueOf(false), propertyKey);
         Method summaryVisibleSetter = ArgPacker.resolveMethod(-5032448545653056347L, fullKey);
         try {
            summaryVisibleSetter.invoke(this, summaryVisibleArgs);
         } catch (InvocationTargetException invocationError) {
            throw invocationError.getTargetException();
         }
         SessionHolder[] holdersCopy = holders;
         // The entries come from an instance field queried with listKey; the description pass
         // below reads them again from scratch instead of reusing this result.
         Object titleSource = ArgPacker.resolveField(-5014254093538403895L, fullKey).get(this);
         Object[] titleListArgs = ArgPacker.pack(listKey);
         Method titleListGetter = ArgPacker.resolveMethod(-4900321220601236596L, fullKey);
         Object titleEntries;
         try {
            titleEntries = titleListGetter.invoke(titleSource, titleListArgs);
         } catch (InvocationTargetException invocationError) {
            throw invocationError.getTargetException();
         }
         Object[] titleStreamArgs = ArgPacker.pack(titleEntries);
         Method titleStreamFactory = ArgPacker.resolveMethod(-5021937841731155914L, fullKey);
         Object titleStream;
         try {
            titleStream = titleStreamFactory.invoke(null, titleStreamArgs);
         } catch (InvocationTargetException invocationError) {
            throw invocationError.getTargetException();
         }
         // ProxyBase::getTitle is the function handed to the mapping call, so each entry
         // contributes its title to the text built here.
         Object[] titleMapArgs = ArgPacker.pack((Function<ProxyBase, String>) ProxyBase::getTitle);
         Method titleMapper = ArgPacker.resolveMethod(-5022011488852254853L, fullKey);
         Object titles;
         try {
            titles = titleMapper.invoke(titleStream, titleMapArgs);
         } catch (InvocationTargetException invocationError) {
            throw invocationError.getTargetException();
         }
         // The last call in the chain takes an empty string argument, and its return value is cast
         // to String and becomes the details link text.
         Object[] titleJoinArgs = ArgPacker.pack("");
         Method titleJoiner = ArgPacker.resolveMethod(-4969010595146942452L, fullKey);
         Object joinedTitles;
         try {
            joinedTitles = titleJoiner.invoke(titles, titleJoinArgs);
         } catch (InvocationTargetException invocationError) {
            throw invocationError.getTargetException();
         }
         String titleText = (String) joinedTitles;
         // This labeled block has three exits: break update skips to the description rebuild, the
         // early return ends the method with details hidden, and reaching its end throws the
         // captured IllegalArgumentException.
         update: {
            IllegalArgumentException failure;
            try {
               // The details text uses the same lookup method as the summary, with a different
               // decoded key string.
               Object detailsProperty = ArgPacker.resolveField(-4903428956132898294L, fullKey).get(null);
               Object[] detailsTextArgs = ArgPacker.pack(messageKey,
                     decryptString(329641050 - (char) -612, -329509980 + -(char) -15044, (int) fullKey), new Object[0]);
               Method detailsLookup = ArgPacker.resolveMethod(-5080817772393766772L, fullKey);
               String detailsText;
               try {
                  detailsText = (String) detailsLookup.invoke(null, detailsTextArgs);
               } catch (InvocationTargetException invocationError) {
                  throw invocationError.getTargetException();
               }
               // Unlike the summary, the third PluginBase value is the joined titles and not a
               // decoded string.
               Object[] detailsArgs = ArgPacker.pack(detailsProperty,
                     new PluginBase(detailsText, AllIcons.Ide.External_link_arrow, titleText, linkKey), propertyKey);
               Method detailsSetter = ArgPacker.resolveMethod(-5032448545653056347L, fullKey);
               try {
                  detailsSetter.invoke(this, detailsArgs);
               } catch (InvocationTargetException invocationError) {
                  throw invocationError.getTargetException();
               }
               // Details are hidden first and turned on only at the end of the block when the flag
               // allows it, so an early return never leaves them showing.
               Object[] detailsVisibleArgs = ArgPacker.pack(ArgPacker.resolveField(-4903754552684531995L,
                     fullKey).get(null), Boolean.valueOf(false), propertyKey);
               Method detailsVisibleSetter = ArgPacker.resolveMethod(-5032448545653056347L, fullKey);
               try {
                  detailsVisibleSetter.invoke(this, detailsVisibleArgs);
               } catch (InvocationTargetException invocationError) {
                  throw invocationError.getTargetException();
               }
               // The description property is cleared to null before the flag decision, and it gets
               // a value again only on the paths that leave this block through break update.
               Object[] descriptionResetArgs = ArgPacker.pack(ArgPacker.resolveField(-4903853456517978703L,
                     fullKey).get(null), null, propertyKey);
               Method descriptionResetter = ArgPacker.resolveMethod(-5032448545653056347L, fullKey);
               try {
                  descriptionResetter.invoke(this, descriptionResetArgs);
               } catch (InvocationTargetException invocationError) {
                  throw invocationError.getTargetException();
               }
               // flag starts as the holder array and is replaced by the check's result only when
               // salt is non-negative.
               Object flag = holdersCopy;
               InvocationTargetException targetFailure;
               // salt is the signed byte, so this holds only for low bytes 0 to 127 of the rebuilt
               // key; with 200, seen as -56, the flag check is not called.
               if (salt >= 0) {
                  // A null holder array skips both the check and the details toggle and goes
                  // straight to the description rebuild.
                  if (flag == null) {
                     break update;
                  }
                  // The check is invoked with a null receiver and takes only flagKey; its result
                  // is unboxed as a Boolean below.
                  Object[] flagArgs = ArgPacker.pack(flagKey);
                  Method flagCheck = ArgPacker.resolveMethod(-5021494845865454558L, fullKey);
                  try {
                     flag = flagCheck.invoke(null, flagArgs);
                  } catch (InvocationTargetException invocationError) {
                     targetFailure = invocationError;
                     throw targetFailure.getTargetException();
                  }
               }
               boolean enabled;
               try {
                  if (false) {
                     throw (InvocationTargetException) null;
                  }
                  enabled = (Boolean) flag;
               } catch (InvocationTargetException invocationError) {
                  targetFailure = invocationError;
                  throw targetFailure.getTargetException();
               }
               // A false flag ends the method here: details stay hidden and the description keeps
               // the null from the reset above.
               if (!enabled) {
                  return;
               }
            } catch (IllegalArgumentException argumentError) {
               try {
                  throw passThrough(argumentError);
               } catch (IllegalArgumentException again) {
                  failure = again;
                  throw passThrough(failure);
               }
            }
            // Reached only when the flag is true: the visibility property that was set to false
            // above is now set to true.
            try {
               Object[] detailsShownArgs = ArgPacker.pack(ArgPacker.resolveField(-4903754552684531995L,
                     fullKey).get(null), Boolean.valueOf(true), propertyKey);
               Method detailsShownSetter = ArgPacker.resolveMethod(-5032448545653056347L, fullKey);
               try {
                  detailsShownSetter.invoke(this, detailsShownArgs);
                  // break update skips the throw at the end of the block and continues with the
                  // description rebuild.
                  break update;
               } catch (InvocationTargetException invocationError) {
                  throw invocationError.getTargetException();
               }
            } catch (IllegalArgumentException argumentError) {
               failure = argumentError;
            }
            throw passThrough(failure);
         }
         // The description is built like the details: a lookup with messageKey gives its text, and
         // entries read again from the instance field give its link text, this time from each
         // entry's description.
         Object descriptionProperty = ArgPacker.resolveField(-4903853456517978703L, fullKey).get(null);
         Object[] descriptionTextArgs = ArgPacker.pack(messageKey,
               decryptString(329641050 - (char) -613, -329509980 + -(char) -21203, (int) fullKey), new Object[0]);
         Method descriptionLookup = ArgPacker.resolveMethod(-5080817772393766772L, fullKey);
         String descriptionText;
         try {
            descriptionText = (String) descriptionLookup.invoke(null, descriptionTextArgs);
         } catch (InvocationTargetException invocationError) {
            throw invocationError.getTargetException();
         }
         Icon icon = AllIcons.Ide.External_link_arrow;
         Object descriptionSource = ArgPacker.resolveField(-5014254093538403895L, fullKey).get(this);
         Object[] descriptionListArgs = ArgPacker.pack(listKey);
         Method descriptionListGetter = ArgPacker.resolveMethod(-4900321220601236596L, fullKey);
         Object descriptionEntries;
         try {
            descriptionEntries = descriptionListGetter.invoke(descriptionSource, descriptionListArgs);
         } catch (InvocationTargetException invocationError) {
            throw invocationError.getTargetException();
         }
         Object[] descriptionStreamArgs = ArgPacker.pack(descriptionEntries);
         Method descriptionStreamFactory = ArgPacker.resolveMethod(-5021937841731155914L, fullKey);
         Object descriptionStream;
         try {
            descriptionStream = descriptionStreamFactory.invoke(null, descriptionStreamArgs);
         } catch (InvocationTargetException invocationError) {
            throw invocationError.getTargetException();
         }
         // ProxyBase::getDescription replaces getTitle; the four resolved method constants of this
         // chain match those of the title pass.
         Object[] descriptionMapArgs = ArgPacker.pack((Function<ProxyBase, String>) ProxyBase::getDescription);
         Method descriptionMapper = ArgPacker.resolveMethod(-5022011488852254853L, fullKey);
         Object descriptions;
         try {
            descriptions = descriptionMapper.invoke(descriptionStream, descriptionMapArgs);
         } catch (InvocationTargetException invocationError) {
            throw invocationError.getTargetException();
         }
         Object[] descriptionJoinArgs = ArgPacker.pack("");
         Method descriptionJoiner = ArgPacker.resolveMethod(-4969010595146942452L, fullKey);
         Object joinedDescriptions;
         try {
            joinedDescriptions = descriptionJoiner.invoke(descriptions, descriptionJoinArgs);
         } catch (InvocationTargetException invocationError) {
            throw invocationError.getTargetException();
         }
         // Writes the description property that was cleared earlier, with the looked-up text, the
         // arrow icon, the joined descriptions and linkKey.
         Object[] descriptionArgs = ArgPacker.pack(descriptionProperty,
               new PluginBase(descriptionText, icon, (String) joinedDescriptions, linkKey), propertyKey);
         Method descriptionSetter = ArgPacker.resolveMethod(-5032448545653056347L, fullKey);
         try {
            descriptionSetter.invoke(this, descriptionArgs);
            return;
         } catch (InvocationTargetException invocationError) {
            throw invocationError.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Picks the target list, reports an option state, writes a status property and then, while
    * holding the action lock, sends the list through a client object and attaches a callback to
    * what the client returns. The request and the attachment both happen inside one synchronized
    * block on the ActionLock read from this instance. The callback body takes no lock of its own.
    */
   @Override
   public void execute() {
      try {
         // A fixed seed takes the place of a caller key: every field and method lookup in this
         // method uses it, and the derived keys come from XOR with constants as in the
         // constructor.
         long seed = 7877778107318L;
         // checkLong and checkByte go to both option checks, which differ only in the field value
         // passed as the third argument.
         long checkKey = seed ^ 0x5101f5e891ccL;
         long checkLong = checkKey >>> 8;
         int checkByte = (int) (checkKey << 56 >>> 56);
         long reportKey = seed ^ 0x2490ccac7a6eL;
         long reportLong = reportKey >>> 8;
         int reportByte = (int) (reportKey << 56 >>> 56);
         long statusKey = seed ^ 0x53c0b66e0fe8L;
         long requestKey = seed ^ 0x47bdeb26f728L;
         // targets is assigned on both exits of the resolve block: the parsed list through break
         // resolve, or the default list after it.
         List targets;
         resolve: {
            try {
               // The option check is invoked on this with the long, the byte and a field value;
               // its result is unboxed as a Boolean and decides which source supplies the targets.
               Object[] optionArgs = ArgPacker.pack(checkLong, (byte) checkByte,
                     ArgPacker.resolveField(7520070538063536903L, seed).get(null));
               Method optionCheck = ArgPacker.resolveMethod(7636146790135278759L, seed);
               Object optionEnabled;
               try {
                  optionEnabled = optionCheck.invoke(this, optionArgs);
               } catch (InvocationTargetException invocationError) {
                  throw invocationError.getTargetException();
               }
               if ((Boolean) optionEnabled) {
                  // When the option is on, a parser invoked with a null receiver turns a decoded
                  // string into the List used as targets.
                  Object[] parseArgs = ArgPacker.pack(decryptString(808046550 + 27969, -808046550 - 15039,
                        (int) seed));
                  Method parser = ArgPacker.resolveMethod(7634604555494795697L, seed);
                  try {
                     targets = (List) parser.invoke(null, parseArgs);
                     break resolve;
                  } catch (InvocationTargetException invocationError) {
                     throw invocationError.getTargetException();
                  }
               }
            } catch (IllegalArgumentException argumentError) {
               throw passThrough(argumentError);
            }
            // Otherwise a provider that takes no arguments supplies the targets; packEmpty builds
            // its empty argument array.
            Object[] defaultArgs = ArgPacker.packEmpty();
            Method defaultProvider = ArgPacker.resolveMethod(7644131189250420500L, seed);
            try {
               targets = (List) defaultProvider.invoke(null, defaultArgs);
            } catch (InvocationTargetException invocationError) {
               throw invocationError.getTargetException();
            }
         }
         // selected is the same list as targets and is the value sent inside the synchronized
         // block.
         List selected = targets;
         // The second option check repeats the call with a different field value; its Boolean is
         // passed on to the reporter instead of deciding a branch here.
         Object[] reportOptionArgs = ArgPacker.pack(checkLong, (byte) checkByte,
               ArgPacker.resolveField(7520186413510720842L, seed).get(null));
         Method reportOptionCheck = ArgPacker.resolveMethod(7636146790135278759L, seed);
         Object reportEnabled;
         try {
            reportEnabled = reportOptionCheck.invoke(this, reportOptionArgs);
         } catch (InvocationTargetException invocationError) {
            throw invocationError.getTargetException();
         }
         // The reporter is invoked with a null receiver and takes its own derived long, the
         // option's Boolean and the derived byte, in that order.
         Object[] reportArgs = ArgPacker.pack(reportLong, (Boolean) reportEnabled, (byte) reportByte);
         Method reporter = ArgPacker.resolveMethod(7632945407602336906L, seed);
         try {
            reporter.invoke(null, reportArgs);
         } catch (InvocationTargetException invocationError) {
            throw invocationError.getTargetException();
         }
         // The status write pairs a property read with a null receiver with the value that a
         // no-argument call returns, and passes both through an instance setter keyed by
         // statusKey.
         Object statusProperty = ArgPacker.resolveField(7627304268790844380L, seed).get(null);
         Object[] timeArgs = ArgPacker.packEmpty();
         Method clock = ArgPacker.resolveMethod(7624142178086285806L, seed);
         Object now;
         try {
            now = clock.invoke(null, timeArgs);
         } catch (InvocationTargetException invocationError) {
            throw invocationError.getTargetException();
         }
         Object[] statusArgs = ArgPacker.pack(statusProperty, now, statusKey);
         Method statusSetter = ArgPacker.resolveMethod(7603881783144599306L, seed);
         try {
            statusSetter.invoke(this, statusArgs);
         } catch (InvocationTargetException invocationError) {
            throw invocationError.getTargetException();
         }
         // The monitor is the ActionLock read from an instance field. Other code that synchronizes
         // on the same lock object cannot run between the request and the callback attachment.
         synchronized ((ActionLock) ArgPacker.resolveField(7621927801206508134L, seed).get(this)) {
            // The client is read from an instance field and receives the selected list with
            // requestKey; the object it returns is the one the callback is attached to.
            Object client = ArgPacker.resolveField(7520336770430887927L, seed).get(this);
            Object[] requestArgs = ArgPacker.pack(selected, requestKey);
            Method requester = ArgPacker.resolveMethod(7520803955766604264L, seed);
            Object future;
            try {
               future = requester.invoke(client, requestArgs);
            } catch (InvocationTargetException invocationError) {
               throw invocationError.getTargetException();
            }
            // Inside the lambda, this still means the enclosing instance, so the callback's
            // property writes go to the object whose execute ran. The callback receives a
            // Launcher00 result and a Throwable.
            Object[] callbackArgs = ArgPacker.pack((BiConsumer<Launcher00, Throwable>) (result, error) -> {
               try {
                  // The callback has its own fixed seed for every lookup and derived key,
                  // independent of execute's seed.
                  long lambdaSeed = 44794903918237L;
                  long refreshKey = lambdaSeed ^ 0x3e2907122befL;
                  long stateKey = lambdaSeed ^ 0x421127edfed6L;
                  long resultKey = lambdaSeed ^ 0x7c57261192c3L;
                  long errorKey = lambdaSeed ^ 0x41808cc49204L;
                  long failureKey = lambdaSeed ^ 0x386f15fcf411L;
                  // The holder array is read again each time the callback runs, not captured from
                  // execute.
                  SessionHolder[] holders = AppLifecycleSubscriber.getHolders();
                  // The nested labels pick the outcome. With no error, the callback writes the
                  // formatted result and clears the error property. With a non-null error, it
                  // stores the formatter's output for null as the result and then writes the
                  // failure text. A null holder array leads only to the failure write.
                  reportFailure: {
                     IllegalArgumentException outerFailure;
                     clearResult: {
                        IllegalArgumentException innerFailure;
                        failed: {
                           try {
                              // This test runs before the error test, so with a null holder array
                              // even a call with no error ends in the failure write, with a null
                              // error.
                              if (holders == null) {
                                 break reportFailure;
                              }
                              // A non-null error takes precedence: the result argument is not used
                              // on that path.
                              if (error != null) {
                                 break clearResult;
                              }
                           } catch (IllegalArgumentException caught) {
                              try {
                                 throw passThrough(caught);
                              } catch (IllegalArgumentException again) {
                                 innerFailure = again;
                                 break failed;
                              }
                           }
                           try {
                              try {
                                 // On success a call with refreshKey runs first, then the state
                                 // and result properties are written, then the error property is
                                 // cleared, in that order.
                                 Object[] refreshArgs = ArgPacker.pack(refreshKey);
                                 Method refresher = ArgPacker.resolveMethod(-759754525762825572L,
                                       lambdaSeed);
                                 try {
                                    refresher.invoke(null, refreshArgs);
                                 } catch (InvocationTargetException invocationError) {
                                    throw invocationError.getTargetException();
                                 }
                                 // The state setter takes only a field value and stateKey, nothing
                                 // from the result.
                                 Object[] stateArgs = ArgPacker.pack(ArgPacker.resolveField(-801327098472665087L,
                                       lambdaSeed).get(null), stateKey);
                                 Method stateSetter = ArgPacker.resolveMethod(-799591248980687584L,
                                       lambdaSeed);
                                 try {
                                    stateSetter.invoke(this, stateArgs);
                                 } catch (InvocationTargetException invocationError) {
                                    throw invocationError.getTargetException();
                                 }
                                 Object resultProperty = ArgPacker.resolveField(-796416654632888585L, lambdaSeed)
                                       .get(null);
                                 // The formatter is invoked with a null receiver and receives the
                                 // raw result; the error branch below calls it with null instead.
                                 Object[] formatArgs = ArgPacker.pack(result);
                                 Method formatter = ArgPacker.resolveMethod(-797755864607990425L,
                                       lambdaSeed);
                                 Object formatted;
                                 try {
                                    formatted = formatter.invoke(null, formatArgs);
                                 } catch (InvocationTargetException invocationError) {
                                    throw invocationError.getTargetException();
                                 }
                                 Object[] resultArgs = ArgPacker.pack(resultProperty, formatted, resultKey);
                                 Method resultSetter = ArgPacker.resolveMethod(-815919377041173983L,
                                       lambdaSeed);
                                 try {
                                    resultSetter.invoke(this, resultArgs);
                                 } catch (InvocationTargetException invocationError) {
                                    throw invocationError.getTargetException();
                                 }
                                 // Clearing writes null into the same property that the failure
                                 // branch fills with formatted error text, through a different
                                 // setter that takes the key before the value.
                                 Object[] errorArgs = ArgPacker.pack(ArgPacker.resolveField(-798328998818013757L,
                                       lambdaSeed).get(null), errorKey, null);
                                 Method errorSetter = ArgPacker.resolveMethod(-799404931498083750L,
                                       lambdaSeed);
                                 try {
                                    errorSetter.invoke(this, errorArgs);
                                 } catch (InvocationTargetException invocationError) {
                                    throw invocationError.getTargetException();
                                 }
                                 // holders was checked non-null at the top, so this path always
                                 // reaches the return below.
                                 if (holders == null) {
                                    break clearResult;
                                 }
                                 return;
                              } catch (IllegalArgumentException caught) {
                                 innerFailure = caught;
                              }
                           } catch (IllegalArgumentException caught) {
                              outerFailure = caught;
                              throw passThrough(outerFailure);
                           }
                        }
                        try {
                           throw passThrough(innerFailure);
                        } catch (IllegalArgumentException caught) {
                           outerFailure = caught;
                           throw passThrough(outerFailure);
                        }
                     }
                     // Reached only when error is non-null: the result property gets the
                     // formatter's output for null before the failure text is written.
                     try {
                        Object clearedProperty = ArgPacker.resolveField(-796416654632888585L, lambdaSeed).get(null);
                        Object[] clearedFormatArgs = ArgPacker.pack(null);
                        Method clearedFormatter = ArgPacker.resolveMethod(-797755864607990425L, lambdaSeed);
                        Object clearedValue;
                        try {
                           clearedValue = clearedFormatter.invoke(null, clearedFormatArgs);
                        } catch (InvocationTargetException invocationError) {
                           throw invocationError.getTargetException();
                        }
                        Object[] clearedArgs = ArgPacker.pack(clearedProperty, clearedValue, resultKey);
                        Method clearedSetter = ArgPacker.resolveMethod(-815919377041173983L, lambdaSeed);
                        try {
                           clearedSetter.invoke(this, clearedArgs);
                           break reportFailure;
                        } catch (InvocationTargetException invocationError) {
                           throw invocationError.getTargetException();
                        }
                     } catch (IllegalArgumentException caught) {
                        outerFailure = caught;
                     }
                     throw passThrough(outerFailure);
                  }
                  // The failure formatter takes failureKey and the error, which may be null when
                  // the null-holder path led here.
                  Object failureProperty = ArgPacker.resolveField(-798328998818013757L, lambdaSeed).get(null);
                  Object[] failureFormatArgs = ArgPacker.pack(failureKey, error);
                  Method failureFormatter = ArgPacker.resolveMethod(-799460668210639692L, lambdaSeed);
                  Object failureText;
                  try {
                     failureText = failureFormatter.invoke(null, failureFormatArgs);
                  } catch (InvocationTargetException invocationError) {
                     throw invocationError.getTargetException();
                  }
                  // The failure text goes through the same setter and key as the result, but into
                  // the error property that the success path clears.
                  Object[] failureArgs = ArgPacker.pack(failureProperty, failureText, resultKey);
                  Method failureSetter = ArgPacker.resolveMethod(-815919377041173983L, lambdaSeed);
                  try {
                     failureSetter.invoke(this, failureArgs);
                     return;
                  } catch (InvocationTargetException invocationError) {
                     throw invocationError.getTargetException();
                  }
               } catch (Throwable thrown) {
                  throw rethrow(thrown);
               }
            }, ArgPacker.resolveField(7520441767906609343L, seed).get(this));
            // The attaching method is invoked on the object the client returned, with the callback
            // and that field value as arguments.
            Method completion = ArgPacker.resolveMethod(7624248687377202035L, seed);
            try {
               completion.invoke(future, callbackArgs);
            } catch (InvocationTargetException invocationError) {
               throw invocationError.getTargetException();
            }
         }
      } catch (Throwable thrown) {
         // Any exception from the lookups, the invocations or the lock read leaves execute through
         // rethrow without a throws clause.
         throw rethrow(thrown);
      }
   }

   /**
    * Throws on every path: it formats a decoded template with three values and raises
    * IllegalArgumentException with the result. Only the first value depends on index. The values 1
    * to 5 each pick their own decoded text through the labeled breaks, and 0 or any other value
    * falls to the default text.
    */
   private static void throwInvalidArgument(int index) {
      long seed = 130167666366272L;
      // When this array is null, break formatted runs before the switch, so the first value stays
      // null when the message is formatted.
      SessionHolder[] holders = AppLifecycleSubscriber.getHolders();
      String template;
      Object[] formatArgs;
      // Each break jumps past the end of its labeled block. break first lands on the assignment
      // for index 1, break second on index 2, and so on up to break fifth on index 5, and each
      // assignment then ends with break formatted.
      formatted: {
         IllegalArgumentException error5;
         fifth: {
            IllegalArgumentException error4;
            failed4: {
               fourth: {
                  IllegalArgumentException error3;
                  failed3: {
                     third: {
                        IllegalArgumentException error2;
                        failed2: {
                           second: {
                              IllegalArgumentException error1;
                              failed1: {
                                 first: {
                                    IllegalArgumentException error0;
                                    failed0: {
                                       try {
                                          template = decryptString(92535420 - 30876, 92535420 - 13615, (int) seed);
                                          // Three values: the first depends on index, and the last
                                          // two are fixed texts set just before formatting.
                                          formatArgs = new Object[3];
                                          if (holders == null) {
                                             break formatted;
                                          }
                                          switch (index) {
                                             case 1:
                                                break first;
                                             case 2:
                                                break second;
                                             case 3:
                                                break third;
                                             case 4:
                                                break fourth;
                                             case 5:
                                                break fifth;
                                             // Index 0 and any out-of-range value leave the switch
                                             // and fall to the assignment right after this try, so
                                             // -1 or 6 give the same message as 0.
                                             default:
                                                break;
                                          }
                                       } catch (IllegalArgumentException caught) {
                                          try {
                                             throw passThrough(caught);
                                          } catch (IllegalArgumentException again) {
                                             error0 = again;
                                             break failed0;
                                          }
                                       }
                                       // Assignment for index 0 and every value the switch does
                                       // not list.
                                       try {
                                          try {
                                             formatArgs[0] = decryptString(92535420 - 30873, 92535420 - 11061, (int) seed);
                                             if (holders == null) {
                                                break first;
                                             }
                                             break formatted;
                                          } catch (IllegalArgumentException caught) {
                                             error0 = caught;
                                          }
                                       } catch (IllegalArgumentException caught) {
                                          error1 = caught;
                                          break failed1;
                                       }
                                    }
                                    try {
                                       throw passThrough(error0);
                                    } catch (IllegalArgumentException caught) {
                                       error1 = caught;
                                       break failed1;
                                    }
                                 }
                                 // Assignment reached through break first, for index 1.
                                 try {
                                    try {
                                       formatArgs[0] = decryptString(92535420 - 30874, 92535420 - 14983, (int) seed);
                                       if (holders == null) {
                                          break second;
                                       }
                                       break formatted;
                                    } catch (IllegalArgumentException caught) {
                                       error1 = caught;
                                    }
                                 } catch (IllegalArgumentException caught) {
                                    error2 = caught;
                                    break failed2;
                                 }
                              }
                              try {
                                 throw passThrough(error1);
                              } catch (IllegalArgumentException caught) {
                                 error2 = caught;
                                 break failed2;
                              }
                           }
                           // Assignment reached through break second, for index 2.
                           try {
                              try {
                                 formatArgs[0] = decryptString(92535420 - 30863, -92535420 - -4597, (int) seed);
                                 if (holders == null) {
                                    break third;
                                 }
                                 break formatted;
                              } catch (IllegalArgumentException caught) {
                                 error2 = caught;
                              }
                           } catch (IllegalArgumentException caught) {
                              error3 = caught;
                              break failed3;
                           }
                        }
                        try {
                           throw passThrough(error2);
                        } catch (IllegalArgumentException caught) {
                           error3 = caught;
                           break failed3;
                        }
                     }
                     // Assignment reached through break third, for index 3.
                     try {
                        try {
                           formatArgs[0] = decryptString(92535420 - 30864, -92535420 - -1028, (int) seed);
                           if (holders == null) {
                              break fourth;
                           }
                           break formatted;
                        } catch (IllegalArgumentException caught) {
                           error3 = caught;
                        }
                     } catch (IllegalArgumentException caught) {
                        error4 = caught;
                        break failed4;
                     }
                  }
                  try {
                     throw passThrough(error3);
                  } catch (IllegalArgumentException caught) {
                     error4 = caught;
                     break failed4;
                  }
               }
               // Assignment reached through break fourth, for index 4.
               try {
                  try {
                     formatArgs[0] = decryptString(92535420 - 30861, 92535420 - 7537, (int) seed);
                     if (holders == null) {
                        break fifth;
                     }
                     break formatted;
                  } catch (IllegalArgumentException caught) {
                     error4 = caught;
                  }
               } catch (IllegalArgumentException caught) {
                  error5 = caught;
                  throw passThrough(error5);
               }
            }
            try {
               throw passThrough(error4);
            } catch (IllegalArgumentException caught) {
               error5 = caught;
               throw passThrough(error5);
            }
         }
         // Assignment reached through break fifth, for index 5.
         try {
            formatArgs[0] = decryptString(92535420 - 30862, -92535420 - -17534, (int) seed);
            break formatted;
         } catch (IllegalArgumentException caught) {
            error5 = caught;
         }
         throw passThrough(error5);
      }
      // The second and third values are filled the same way for every index, after the first value
      // has been chosen.
      formatArgs[1] = decryptString(92535420 - 30867, -92535420 - -3878, (int) seed);
      formatArgs[2] = decryptString(92535420 - 30868, -92535420 - -6183, (int) seed);
      // String.format applies the decoded template to the three values, and the resulting message
      // goes into the thrown exception.
      String message = String.format(template, formatArgs);
      throw new IllegalArgumentException(message);
   }

   /**
    * Returns its argument unchanged, so throw passThrough(e) throws e itself, with the stack trace
    * it recorded when it was created.
    */
   private static IllegalArgumentException passThrough(IllegalArgumentException error) {
      return error;
   }

   // Decrypts the table entry selected by the keys and caches the result.
   private static String decryptString(int slotKey, int charKey, int seed) {
      // The slot is the XOR of slotKey, the seed and a constant, kept to 16 bits. It indexes both
      // tables, so the same slotKey and seed always reach the same cached text.
      int slot = (slotKey ^ seed ^ 0x56a5) & 0xffff;
      // Decoding happens once per slot: later calls return the stored text whatever charKey they
      // pass.
      if (stringCache[slot] == null) {
         char[] chars = encryptedStrings[slot].toCharArray();
         int shift;
         // The low byte of the first char picks an offset from this 256-way switch; cases cover 0
         // to 254 and default covers 255.
         switch (chars[0] & 0xff) {
            case 0:
               shift = 53;
               break;
            case 1:
               shift = 148;
               break;
            case 2:
               shift = 204;
               break;
            case 3:
               shift = 198;
               break;
            case 4:
               shift = 166;
               break;
            case 5:
               shift = 12;
               break;
            case 6:
               shift = 253;
               break;
            case 7:
               shift = 182;
               break;
            case 8:
               shift = 184;
               break;
            case 9:
               shift = 67;
               break;
            case 10:
               shift = 97;
               break;
            case 11:
               shift = 210;
               break;
            case 12:
               shift = 199;
               break;
            case 13:
               shift = 147;
               break;
            case 14:
               shift = 43;
               break;
            case 15:
               shift = 217;
               break;
            case 16:
               shift = 15;
               break;
            case 17:
               shift = 208;
               break;
            case 18:
               shift = 57;
               break;
            case 19:
               shift = 175;
               break;
            case 20:
               shift = 95;
               break;
            case 21:
               shift = 202;
               break;
            case 22:
               shift = 6;
               break;
            case 23:
               shift = 118;
               break;
            case 24:
               shift = 131;
               break;
            case 25:
               shift = 187;
               break;
            case 26:
               shift = 30;
               break;
            case 27:
               shift = 110;
               break;
            case 28:
               shift = 107;
               break;
            case 29:
               shift = 2;
               break;
            case 30:
               shift = 72;
               break;
            case 31:
               shift = 241;
               break;
            case 32:
               shift = 32;
               break;
            case 33:
               shift = 54;
               break;
            case 34:
               shift = 254;
               break;
            case 35:
               shift = 247;
               break;
            case 36:
               shift = 139;
               break;
            case 37:
               shift = 150;
               break;
            case 38:
               shift = 239;
               break;
            case 39:
               shift = 64;
               break;
            case 40:
               shift = 60;
               break;
            case 41:
               shift = 162;
               break;
            case 42:
               shift = 189;
               break;
            case 43:
               shift = 237;
               break;
            case 44:
               shift = 145;
               break;
            case 45:
               shift = 33;
               break;
            case 46:
               shift = 106;
               break;
            case 47:
               shift = 209;
               break;
            case 48:
               shift = 165;
               break;
            case 49:
               shift = 137;
               break;
            case 50:
               shift = 173;
               break;
            case 51:
               shift = 231;
               break;
            case 52:
               shift = 69;
               break;
            case 53:
               shift = 245;
               break;
            case 54:
               shift = 92;
               break;
            case 55:
               shift = 81;
               break;
            case 56:
               shift = 214;
               break;
            case 57:
               shift = 234;
               break;
            case 58:
               shift = 58;
               break;
            case 59:
               shift = 136;
               break;
            case 60:
               shift = 100;
               break;
            case 61:
               shift = 160;
               break;
            case 62:
               shift = 135;
               break;
            case 63:
               shift = 1;
               break;
            case 64:
               shift = 115;
               break;
            case 65:
               shift = 207;
               break;
            case 66:
               shift = 179;
               break;
            case 67:
               shift = 122;
               break;
            case 68:
               shift = 87;
               break;
            case 69:
               shift = 22;
               break;
            case 70:
               shift = 48;
               break;
            case 71:
               shift = 191;
               break;
            case 72:
               shift = 74;
               break;
            case 73:
               shift = 16;
               break;
            case 74:
               shift = 205;
               break;
            case 75:
               shift = 62;
               break;
            case 76:
               shift = 193;
               break;
            case 77:
               shift = 129;
               break;
            case 78:
               shift = 76;
               break;
            case 79:
               shift = 252;
               break;
            case 80:
               shift = 246;
               break;
            case 81:
               shift = 49;
               break;
            case 82:
               shift = 181;
               break;
            case 83:
               shift = 171;
               break;
            case 84:
               shift = 149;
               break;
            case 85:
               shift = 144;
               break;
            case 86:
               shift = 225;
               break;
            case 87:
               shift = 28;
               break;
            case 88:
               shift = 24;
               break;
            case 89:
               shift = 218;
               break;
            case 90:
               shift = 151;
               break;
            case 91:
               shift = 26;
               break;
            case 92:
               shift = 83;
               break;
            case 93:
               shift = 96;
               break;
            case 94:
               shift = 63;
               break;
            case 95:
               shift = 79;
               break;
            case 96:
               shift = 45;
               break;
            case 97:
               shift = 180;
               break;
            case 98:
               shift = 98;
               break;
            case 99:
               shift = 40;
               break;
            case 100:
               shift = 224;
               break;
            case 101:
               shift = 206;
               break;
            case 102:
               shift = 25;
               break;
            case 103:
               shift = 37;
               break;
            case 104:
               shift = 52;
               break;
            case 105:
               shift = 143;
               break;
            case 106:
               shift = 126;
               break;
            case 107:
               shift = 159;
               break;
            case 108:
               shift = 216;
               break;
            case 109:
               shift = 157;
               break;
            case 110:
               shift = 168;
               break;
            case 111:
               shift = 23;
               break;
            case 112:
               shift = 59;
               break;
            case 113:
               shift = 36;
               break;
            case 114:
               shift = 177;
               break;
            case 115:
               shift = 124;
               break;
            case 116:
               shift = 61;
               break;
            case 117:
               shift = 255;
               break;
            case 118:
               shift = 121;
               break;
            case 119:
               shift = 233;
               break;
            case 120:
               shift = 21;
               break;
            case 121:
               shift = 229;
               break;
            case 122:
               shift = 108;
               break;
            case 123:
               shift = 142;
               break;
            case 124:
               shift = 109;
               break;
            case 125:
               shift = 70;
               break;
            case 126:
               shift = 0;
               break;
            case 127:
               shift = 174;
               break;
            case 128:
               shift = 5;
               break;
            case 129:
               shift = 102;
               break;
            case 130:
               shift = 133;
               break;
            case 131:
               shift = 88;
               break;
            case 132:
               shift = 232;
               break;
            case 133:
               shift = 128;
               break;
            case 134:
               shift = 42;
               break;
            case 135:
               shift = 213;
               break;
            case 136:
               shift = 132;
               break;
            case 137:
               shift = 238;
               break;
            case 138:
               shift = 146;
               break;
            case 139:
               shift = 192;
               break;
            case 140:
               shift = 34;
               break;
            case 141:
               shift = 203;
               break;
            case 142:
               shift = 172;
               break;
            case 143:
               shift = 86;
               break;
            case 144:
               shift = 99;
               break;
            case 145:
               shift = 152;
               break;
            case 146:
               shift = 155;
               break;
            case 147:
               shift = 50;
               break;
            case 148:
               shift = 38;
               break;
            case 149:
               shift = 250;
               break;
            case 150:
               shift = 8;
               break;
            case 151:
               shift = 140;
               break;
            case 152:
               shift = 186;
               break;
            case 153:
               shift = 116;
               break;
            case 154:
               shift = 55;
               break;
            case 155:
               shift = 120;
               break;
            case 156:
               shift = 75;
               break;
            case 157:
               shift = 251;
               break;
            case 158:
               shift = 85;
               break;
            case 159:
               shift = 65;
               break;
            case 160:
               shift = 185;
               break;
            case 161:
               shift = 39;
               break;
            case 162:
               shift = 71;
               break;
            case 163:
               shift = 215;
               break;
            case 164:
               shift = 244;
               break;
            case 165:
               shift = 235;
               break;
            case 166:
               shift = 7;
               break;
            case 167:
               shift = 197;
               break;
            case 168:
               shift = 89;
               break;
            case 169:
               shift = 10;
               break;
            case 170:
               shift = 228;
               break;
            case 171:
               shift = 223;
               break;
            case 172:
               shift = 101;
               break;
            case 173:
               shift = 226;
               break;
            case 174:
               shift = 112;
               break;
            case 175:
               shift = 170;
               break;
            case 176:
               shift = 29;
               break;
            case 177:
               shift = 201;
               break;
            case 178:
               shift = 119;
               break;
            case 179:
               shift = 84;
               break;
            case 180:
               shift = 130;
               break;
            case 181:
               shift = 211;
               break;
            case 182:
               shift = 17;
               break;
            case 183:
               shift = 105;
               break;
            case 184:
               shift = 14;
               break;
            case 185:
               shift = 68;
               break;
            case 186:
               shift = 138;
               break;
            case 187:
               shift = 153;
               break;
            case 188:
               shift = 44;
               break;
            case 189:
               shift = 169;
               break;
            case 190:
               shift = 243;
               break;
            case 191:
               shift = 123;
               break;
            case 192:
               shift = 222;
               break;
            case 193:
               shift = 212;
               break;
            case 194:
               shift = 227;
               break;
            case 195:
               shift = 35;
               break;
            case 196:
               shift = 196;
               break;
            case 197:
               shift = 248;
               break;
            case 198:
               shift = 18;
               break;
            case 199:
               shift = 103;
               break;
            case 200:
               shift = 230;
               break;
            case 201:
               shift = 117;
               break;
            case 202:
               shift = 51;
               break;
            case 203:
               shift = 90;
               break;
            case 204:
               shift = 41;
               break;
            case 205:
               shift = 111;
               break;
            case 206:
               shift = 167;
               break;
            case 207:
               shift = 78;
               break;
            case 208:
               shift = 163;
               break;
            case 209:
               shift = 20;
               break;
            case 210:
               shift = 161;
               break;
            case 211:
               shift = 3;
               break;
            case 212:
               shift = 66;
               break;
            case 213:
               shift = 11;
               break;
            case 214:
               shift = 158;
               break;
            case 215:
               shift = 104;
               break;
            case 216:
               shift = 113;
               break;
            case 217:
               shift = 114;
               break;
            case 218:
               shift = 188;
               break;
            case 219:
               shift = 240;
               break;
            case 220:
               shift = 9;
               break;
            case 221:
               shift = 178;
               break;
            case 222:
               shift = 91;
               break;
            case 223:
               shift = 27;
               break;
            case 224:
               shift = 13;
               break;
            case 225:
               shift = 236;
               break;
            case 226:
               shift = 221;
               break;
            case 227:
               shift = 190;
               break;
            case 228:
               shift = 134;
               break;
            case 229:
               shift = 249;
               break;
            case 230:
               shift = 125;
               break;
            case 231:
               shift = 77;
               break;
            case 232:
               shift = 156;
               break;
            case 233:
               shift = 164;
               break;
            case 234:
               shift = 183;
               break;
            case 235:
               shift = 242;
               break;
            case 236:
               shift = 154;
               break;
            case 237:
               shift = 93;
               break;
            case 238:
               shift = 176;
               break;
            case 239:
               shift = 94;
               break;
            case 240:
               shift = 82;
               break;
            case 241:
               shift = 73;
               break;
            case 242:
               shift = 200;
               break;
            case 243:
               shift = 141;
               break;
            case 244:
               shift = 46;
               break;
            case 245:
               shift = 47;
               break;
            case 246:
               shift = 31;
               break;
            case 247:
               shift = 127;
               break;
            case 248:
               shift = 19;
               break;
            case 249:
               shift = 220;
               break;
            case 250:
               shift = 56;
               break;
            case 251:
               shift = 195;
               break;
            case 252:
               shift = 80;
               break;
            case 253:
               shift = 4;
               break;
            case 254:
               shift = 194;
               break;
            default:
               shift = 219;
               break;
         }
         int offset = shift;
         int mixed;
         // evenKey is the low byte of charKey ^ seed minus the offset, wrapped into 0 to 255; a
         // low byte of 10 with an offset of 30 gives -20, which becomes 236.
         int evenKey = ((mixed = charKey ^ seed) & 0xff) - offset;
         if (evenKey < 0) {
            evenKey += 256;
         }
         // oddKey is built the same way from the second byte: & 0xffff and then >>> 8 isolate bits
         // 8 to 15.
         int oddKey = ((mixed & 0xffff) >>> 8) - offset;
         if (oddKey < 0) {
            oddKey += 256;
         }
         // Chars at even positions, the first one included, use evenKey and chars at odd positions
         // use oddKey, and the two keys change independently.
         for (int index = 0; index < chars.length; index++) {
            int parity = index % 2;
            int position = index;
            char ch = chars[position];
            if (parity == 0) {
               chars[position] = (char) (ch ^ evenKey);
               // After each char, its key is rotated right by 3 within 8 bits and XORed with the
               // char just decoded, so every output depends on all earlier chars of the same
               // parity; for a key of 0x0F the rotation gives 0xE1 before that XOR.
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
            } else {
               chars[position] = (char) (ch ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
            }
         }
         // Interned, so equal texts share one instance, and stored so the next call for this slot
         // returns it at once.
         stringCache[slot] = new String(chars).intern();
      }
      return stringCache[slot];
   }

   // Throws a checked throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to the type parameter is unchecked and erased, and T is inferred as
      // RuntimeException at each call, so the compiler asks for no throws clause. The
      // RuntimeException return type lets callers write throw rethrow(e) to end a path.
      throw (T) thrown;
   }

   // Unpacks the encrypted string table.
   static {
      // Builds the fourteen-entry coded table in two passes over packed text. Each pass reads
      // chunks whose length is given by the char before them, XORs every char with the pass seed
      // and a mask that cycles every seven positions, and stores the interned result in order.
      String[] decoded = new String[14];
      int count = 0;
      String packed = "";
      int length = ""
            .length();
      // Length of the first chunk of the first pass; each later length is read from the text just
      // after the previous chunk.
      char chunkLength = '%';
      int position = -1;
      // Each restart of this loop begins a first-pass chunk with seed 40 and steps position over
      // the length char.
      chunks: while (true) {
         int seed = 40;
         position++;
         // Math.min keeps the last chunk inside the text when fewer chars remain than the stated
         // length.
         String chunk = packed.substring(position, Math.min(position + chunkLength, packed.length()));
         // mode -1 marks the first pass and 0 the second; the switch below uses it to decide what
         // follows a stored chunk.
         int mode = -1;
         while (true) {
            int currentMode = mode;
            int previousMode = mode;
            char[] chars = chunk.toCharArray();
            int charCount = chars.length;
            int index = 0;
            int limit = charCount;
            char[] buffer = chars;
            int key = seed;
            int check;
            // check 1 means the end test runs before the next char; a one-char chunk starts with 0
            // and decodes its only char straight away.
            if (charCount == 1) {
               check = 0;
            } else {
               check = 1;
            }
            while (true) {
               if (check != 0) {
                  int savedLimit = limit;
                  char[] savedBuffer = buffer;
                  int savedKey = key;
                  limit = savedLimit;
                  // Once index reaches the chunk length, the decoded chars become a string and the
                  // pass either moves on or ends.
                  if (savedLimit <= index) {
                     String text = new String(buffer).intern();
                     int finalLimit = limit;
                     // In mode 0, running out of text publishes the table and an empty cache of
                     // the same size and ends the initializer. In the default mode, the
                     // initializer moves to the next first-pass chunk or, once the first text is
                     // used up, switches to the second text with a first length of 24.
                     switch (currentMode) {
                        case 0:
                           decoded[count++] = text;
                           if ((position += chunkLength) < length) {
                              chunkLength = packed.charAt(position);
                              break;
                           }
                           encryptedStrings = decoded;
                           stringCache = new String[14];
                           break chunks;
                        default:
                           decoded[count++] = text;
                           if ((position += chunkLength) < length) {
                              chunkLength = packed.charAt(position);
                              continue chunks;
                           }
                           packed = "";
                           length = ""
                                 .length();
                           chunkLength = '\u0018';
                           position = -1;
                           break;
                     }
                     // Every second-pass chunk uses seed 103 and mode 0; the break leaves the char
                     // loop, so the mode loop restarts with the new chunk.
                     seed = 103;
                     position++;
                     chunk = packed.substring(position, Math.min(position + chunkLength, packed.length()));
                     mode = 0;
                     break;
                  }
                  check = 0;
                  continue;
               }
               int xorKey = key;
               char[] target = buffer;
               int slot = index;
               while (true) {
                  char[] array = target;
                  int at = slot;
                  int keyPart = xorKey;
                  char ch = target[slot];
                  int mask;
                  // The mask repeats every seven chars within a chunk, so index 9 uses the same
                  // mask as index 2, and index starts again at 0 for each chunk.
                  switch (index % 7) {
                     case 0:
                        mask = 25;
                        break;
                     case 1:
                        mask = 48;
                        break;
                     case 2:
                        mask = 71;
                        break;
                     case 3:
                        mask = 63;
                        break;
                     case 4:
                        mask = 48;
                        break;
                     case 5:
                        mask = 120;
                        break;
                     default:
                        mask = 15;
                        break;
                  }
                  // Each char is XORed with the pass seed combined with its position's mask.
                  array[at] = (char) (ch ^ (keyPart ^ mask));
                  index++;
                  // The seeds here are 40 and 103, never 0, so after each char control always goes
                  // back to the end test.
                  if (key != 0) {
                     check = 1;
                     break;
                  }
                  xorKey = key;
                  target = buffer;
                  slot = key;
               }
            }
         }
      }
   }
}
