/*
 * Acts as a client for a remote ticket service: it obtains, prolongs and releases tickets, pings
 * by id, closes and reports on sessions and forwards messages, turning server response codes and
 * failures into TicketResult values, booleans or typed exceptions. Almost every step is a
 * reflective call whose Method or Field ArgPacker picks from a fixed number and the caller's long
 * key. That key, XORed with constants, also becomes an argument, so one key must flow unchanged
 * through a call. obtainTicket, releaseTicket and ping give a client object a lambda that builds
 * the response from a map, and obtainTicket and prolongTicket add a checker that judges it. Log
 * and exception text comes from a string table decoded lazily into a shared static cache.
 */
package com.intellij.ide.remote.session;

import com.intellij.ide.config.ConfigValue;
import com.intellij.ide.coroutines.AppInfoProvider;
import com.intellij.ide.coroutines.ConnectionException;
import com.intellij.ide.licensing.JoinClient;
import com.intellij.ide.coroutines.ProxyHandler;
import com.intellij.ide.licensing.ServerDescriptor;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.protocol.message.BaseMessage;
import com.intellij.util.io.NetUtils;
import com.jetbrains.codeWithMe.model.ArgPacker;
import com.jetbrains.codewithme.crypto.CipherException;
import com.jetbrains.codewithme.crypto.CipherHandle;
import com.jetbrains.codewithme.crypto.CipherSuite;
import com.jetbrains.codewithme.crypto.UnsupportedRequestException;
import com.jetbrains.ls.responses.AbstractFloatingResponse;
import com.jetbrains.ls.responses.ObtainTicketResponse;
import com.jetbrains.ls.responses.PingResponse;
import com.jetbrains.ls.responses.ProlongTicketResponse;
import com.jetbrains.ls.responses.ReleaseTicketResponse;
import com.jetbrains.ls.responses.ResponseCode;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.UnknownHostException;
import java.util.function.Consumer;

import org.jetbrains.annotations.NotNull;

/**
 * The long handed to each method is used twice: ArgPacker turns it into the reflective member to
 * call, and the callee receives it XORed with a constant. A method's key therefore has to stay
 * consistent across all of its steps, and nested lambdas use their own fixed keys instead.
 */
final public class TicketClient extends AbstractRemoteClient implements ProxyHandler {
  /**
   * Set once in the constructor from a reflective call on the info provider and cast to
   * SessionState. Being final, it is the same instance for the client's whole life.
   */
  private final SessionState ticketManager;
  /**
   * Integer result of a static reflective call fed with the object the constructor gets first from
   * the info provider. It is unboxed into a final int, so a null result would fail construction.
   */
  private final int sessionId;
  /**
   * Raw table entries filled by the static initializer, 24 slots. decryptString reads an entry by
   * the index it derives from its arguments.
   */
  private static final String[] encryptedStrings;
  /**
   * Cache parallel to encryptedStrings. A slot stays null until decryptString first decodes that
   * index and then holds the interned text. It is shared by all instances and threads.
   */
  private static final String[] decryptedStrings;

  // Decodes the string table.
  static {
    // Holds one decoded chunk per table entry. count is the next free slot.
    String[] strings = new String[24];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    // chunkLength starts as the length of the first chunk. After that, each chunk's length is read
    // from the character that sits just before it.
    char chunkLength = '\u0018';
    // Starting at -1 lets the pre-increment below land on 0 for the first chunk. Later the same
    // increment steps over the length character.
    int position = -1;
    int key = 84;
    boolean lastBlock = false;
    while (true) {
      if (data.isEmpty()) break;
      position++;
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask cycles through seven fixed values by index modulo 7 and is combined with the
        // block key, so equal characters at different positions decode differently.
        switch (index % 7) {
          case 0: mask = 86; break;
          case 1: mask = 33; break;
          case 2: mask = 61; break;
          case 3: mask = 43; break;
          case 4: mask = 103; break;
          case 5: mask = 17; break;
          default: mask = 98; break;
        }
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      } while (index < chars.length);
      // Interning makes equal entries share one String instance, here and in the decoded cache.
      strings[count++] = new String(chars).intern();
      // Moves past the chunk just read. If data remains, the character at the new position gives
      // the next chunk's length.
      if ((position += chunkLength) < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      // Two blocks are read in turn. When the first runs out, position, chunk length and key are
      // reset for the second block, and the loop stops once that block is exhausted too.
      if (lastBlock) {
        break;
      }
      data = "";
      dataLength = "".length();
      chunkLength = '\u0016';
      position = -1;
      key = 76;
      lastBlock = true;
    }
    encryptedStrings = strings;
    // The cache gets the same 24 slots as the raw table, all null until first use.
    decryptedStrings = new String[24];
  }

  public TicketClient(@NotNull AppInfoProvider infoProvider, long key, Flags enableEncryption) {
    // A pair such as (key ^ C) >>> 8 and (byte) ((key ^ C) << 56 >>> 56) splits one 64-bit value
    // into its upper 56 bits and its low byte. For 0x1234 this gives 0x12 and 0x34. The superclass
    // and getEndpoint receive the two parts separately.
    super((key ^ 0xea4614c017aL) >>> 8, infoProvider,
          infoProvider.getEndpoint((key ^ 0x489c0144eab7L) >>> 8, (byte) ((key ^ 0x489c0144eab7L) << 56 >>> 56)),
          (byte) ((key ^ 0xea4614c017aL) << 56 >>> 56), enableEncryption);
    // The four steps must run in this order, because the first result feeds the call that yields
    // sessionId. The last call receives the current ConfigValue string cast to String.
    try {
      Object source = invoke(infoProvider, ArgPacker.packArgs(key ^ 0x54c6d174d6d1L), ArgPacker.resolveMethod(8915754806940559995L, key));
      sessionId = (Integer) invoke(null, ArgPacker.packArgs(source, key ^ 0x5a2d5603a5baL), ArgPacker.resolveMethod(8923144466461135897L, key));
      ticketManager = (SessionState) invoke(infoProvider,
                                            ArgPacker.packArgs((key ^ 0x57cba2d8dd94L) >>> 8, (byte) ((key ^ 0x57cba2d8dd94L) << 56 >>> 56)),
                                            ArgPacker.resolveMethod(8706038414956666152L, key));
      invoke(null, ArgPacker.packArgs((String) ConfigValue.getInstance().getValue(), key ^ 0xfc1ed647a5fL),
             ArgPacker.resolveMethod(9101480897863061573L, key));
    } catch (Throwable e) {
      // Any failure, checked or not, leaves the constructor as its original exception type, not
      // wrapped.
      throw rethrow(e);
    }
  }

  @Override
  protected String getSessionKey(long origin) {
    try {
      // Returns whatever String the static method chosen from origin yields for origin XOR a
      // constant. No null check is made.
      return (String) invoke(null, ArgPacker.packArgs(origin ^ 0x5a297c6eaf71L), ArgPacker.resolveMethod(-1458208743146483961L, origin));
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public String getLicenseId(long origin) {
    try {
      // The flag is read once, so every branch below sees the same value even if it changes
      // mid-call.
      boolean enabled = Flags.enabled();
      Object data = invoke(this, ArgPacker.packEmpty(), ArgPacker.resolveMethod(1422346602918004975L, origin));
      // First attempt: data fetched from this client goes through a static conversion to a String
      // id.
      String licenseId = (String) invoke(null, ArgPacker.packArgs(origin ^ 0x14c44e041a6dL, data), ArgPacker.resolveMethod(1612408885288651174L, origin));
      // A second static lookup runs only when origin is positive, the flag is enabled and the
      // first attempt gave null.
      if (origin > 0L && enabled && licenseId == null) {
        licenseId = (String) invoke(null, ArgPacker.packArgs(origin ^ 0x22f007feaa0dL), ArgPacker.resolveMethod(1190159309356534601L, origin));
      }
      // With the flag disabled, the first attempt's result is returned even when it is null. With
      // it enabled, a non-null result from either lookup ends the method here.
      if (!enabled || licenseId != null) {
        return licenseId;
      }
      // Last resort: an object held in an instance field supplies data, which goes through the
      // same conversion as the first attempt, with the same method and constant.
      Object fallback = invoke(ArgPacker.resolveField(1615763664159918520L, origin).get(this),
                               ArgPacker.packArgs(origin ^ 0x16dfbcbf429cL),
                               ArgPacker.resolveMethod(1615876746536295643L, origin));
      return (String) invoke(null, ArgPacker.packArgs(origin ^ 0x14c44e041a6dL, fallback), ArgPacker.resolveMethod(1612408885288651174L, origin));
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public void closeSession(long origin, byte revision) {
    try {
      // Packs origin and revision into one key: origin moves up 8 bits and revision fills the low
      // 8 bits as an unsigned byte. For example, origin 3 and revision -1 give 3 << 8 | 255 =
      // 1023. The top 8 bits of origin are lost.
      long fullKey = origin << 8 | (long) revision << 56 >>> 56;
      boolean enabled = Flags.enabled();
      // The request comes from a static lookup over the current value.
      Object current = invoke(null, ArgPacker.packArgs(fullKey ^ 0x20195bf71d4fL), ArgPacker.resolveMethod(-6357313012829012981L, fullKey));
      SessionRequest request = (SessionRequest) invoke(null, ArgPacker.packArgs(current, fullKey ^ 0x3dcfc7053b42L),
                                                       ArgPacker.resolveMethod(-6469106063240738826L, fullKey));
      // With the flag enabled and no request found, a second lookup goes through an object held in
      // an instance field.
      if (enabled && request == null) {
        request = (SessionRequest) invoke(ArgPacker.resolveField(-6832423989899034886L, fullKey).get(this),
                                          ArgPacker.packArgs(fullKey ^ 0x1436e0b6f5deL),
                                          ArgPacker.resolveMethod(-6832314953784513639L, fullKey));
      }
      // Without a request there is nothing to close, and no further reflective calls are made.
      if (request == null) {
        return;
      }
      // Only when this check returns true is the release path tried. Otherwise control goes
      // straight to the final call with the original request.
      boolean active = (Boolean) invoke(null, ArgPacker.packArgs(fullKey ^ 0x2d6cde936437L), ArgPacker.resolveMethod(-6588548476496333204L, fullKey));
      if (active) {
        try {
          boolean keep = false;
          if (revision < 0 || enabled) {
            Object state = this;
            if (revision >= 0) {
              state = invoke(ArgPacker.resolveField(-6565876143556770996L, fullKey).get(this),
                             ArgPacker.packArgs(fullKey ^ 0x2b7da0c9a99L),
                             ArgPacker.resolveMethod(-6592338668846426687L, fullKey));
            }
            keep = (Boolean) state;
          }
          // When keep is true, the existing request is passed on unchanged. Otherwise a
          // replacement is built from data the request returns for the split key.
          SessionRequest released = request;
          if (!keep) {
            Object data = invoke(request,
                                 ArgPacker.packArgs((fullKey ^ 0x529e49d66ccaL) >>> 8, (byte) ((fullKey ^ 0x529e49d66ccaL) << 56 >>> 56)),
                                 ArgPacker.resolveMethod(-6559103278774362407L, fullKey));
            // The replacement comes from a method on this client, given that data, the key and a
            // null third argument.
            released = (SessionRequest) invoke(this, ArgPacker.packArgs(data, fullKey ^ 0x7a79975da11L, null),
                                               ArgPacker.resolveMethod(-6558193242425828332L, fullKey));
          }
          // Each path that found a request reaches this same method with some request: the
          // replacement here, the original in the catch and at the end.
          invoke(this, ArgPacker.packArgs(released, fullKey ^ 0x237cfe274f06L), ArgPacker.resolveMethod(-6580220411850728113L, fullKey));
          return;
        } catch (ConnectionException e) {
          invoke(this, ArgPacker.packArgs(request, fullKey ^ 0x237cfe274f06L), ArgPacker.resolveMethod(-6580220411850728113L, fullKey));
          if (revision < 0 || enabled) {
            return;
          }
        }
      }
      invoke(this, ArgPacker.packArgs(request, fullKey ^ 0x237cfe274f06L), ArgPacker.resolveMethod(-6580220411850728113L, fullKey));
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public void reportFailure(long origin, byte revision) {
    try {
      // Same packing as in closeSession: origin in the upper bits, revision as an unsigned low
      // byte.
      long fullKey = origin << 8 | (long) revision << 56 >>> 56;
      // The current request comes from this client and may be null.
      SessionRequest request = (SessionRequest) invoke(this, ArgPacker.packEmpty(), ArgPacker.resolveMethod(-2785746893568310779L, fullKey));
      boolean disabled = Flags.disabled();
      String name = null;
      String details = null;
      // name and details are read from the request except when origin is positive,
      // Flags.disabled() is false and no request exists. In that case both stay null.
      if (origin <= 0L || disabled || request != null) {
        Object value = request;
        if (origin > 0L) {
          value = invoke(request,
                         ArgPacker.packArgs((fullKey ^ 0x6931ad001162L) >>> 8, (byte) ((fullKey ^ 0x6931ad001162L) << 56 >>> 56)),
                         ArgPacker.resolveMethod(-2787347746181635215L, fullKey));
        }
        name = (String) value;
        details = (String) invoke(request,
                                  ArgPacker.packArgs((fullKey ^ 0x30261cdf51e6L) >>> 8, (byte) ((fullKey ^ 0x30261cdf51e6L) << 56 >>> 56)),
                                  ArgPacker.resolveMethod(-2787239962665117606L, fullKey));
      }
      // name and details, possibly null, go to a method of this client together with the split
      // key. The two calls after it always run, the second with a null first argument.
      invoke(this,
             ArgPacker.packArgs(name, details, (fullKey ^ 0x2976c58e72cfL) >>> 8, (byte) ((fullKey ^ 0x2976c58e72cfL) << 56 >>> 56)),
             ArgPacker.resolveMethod(-2556397044671229205L, fullKey));
      invoke(this, ArgPacker.packArgs(fullKey ^ 0x6276d044d903L), ArgPacker.resolveMethod(-2787827456972894454L, fullKey));
      invoke(this, ArgPacker.packArgs(null, fullKey ^ 0x18d31af132aeL), ArgPacker.resolveMethod(-2808443200421060377L, fullKey));
      // When Flags.disabled() is false, a null name ends the method here. A non-null name first
      // triggers a call on an object held in an instance field. When it is true, neither the check
      // nor that call happens.
      if (!disabled) {
        if (name == null) {
          return;
        }
        invoke(ArgPacker.resolveField(-2556248831047793838L, fullKey).get(this),
               ArgPacker.packArgs(fullKey ^ 0x57eeb9a36873L),
               ArgPacker.resolveMethod(-2729809462951322790L, fullKey));
      }
      // A target obtained from another instance field receives the split key and name. name can
      // reach this step as null only when Flags.disabled() is true.
      Object target = invoke(ArgPacker.resolveField(-2789582217657958684L, fullKey).get(this),
                             ArgPacker.packArgs(fullKey ^ 0x35ee4f9afb5eL),
                             ArgPacker.resolveMethod(-2806084571430915572L, fullKey));
      invoke(target,
             ArgPacker.packArgs((fullKey ^ 0x3b14df986a2dL) >>> 8, (byte) ((fullKey ^ 0x3b14df986a2dL) << 56 >>> 56), name),
             ArgPacker.resolveMethod(-2555210032212127635L, fullKey));
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public void sendRequest(long handle, BaseMessage request, byte flag) throws BindingException {
    try {
      long fullKey = handle << 8 | (long) flag << 56 >>> 56;
      // The message is forwarded unchanged, with the split key, to a method on an object held in
      // an instance field. Any failure, BindingException included, propagates as its original
      // type.
      invoke(ArgPacker.resolveField(-3074499565403141503L, fullKey).get(this),
             ArgPacker.packArgs((fullKey ^ 0x16a4af9d7350L) >>> 8, (byte) ((fullKey ^ 0x16a4af9d7350L) << 56 >>> 56), request),
             ArgPacker.resolveMethod(-3192687892796651863L, fullKey));
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  @NotNull
  protected TicketResult prolongTicket(SessionRequest request, long handle) {
    try {
      boolean enabled = Flags.enabled();
      // requestForLog is a String taken from the request. It is reused in the first static call,
      // in the server call and in the failure log line.
      String requestForLog = (String) invoke(request,
                                             ArgPacker.packArgs((handle ^ 0x7b0dacbb146aL) >>> 8, (byte) ((handle ^ 0x7b0dacbb146aL) << 56 >>> 56)),
                                             ArgPacker.resolveMethod(-2568938815123052935L, handle));
      try {
        invoke(null, ArgPacker.packArgs(handle ^ 0x677c8b1a15dL, requestForLog), ArgPacker.resolveMethod(-2573871285283828119L, handle));
        // When the request reports itself not valid, no server call is made and the same
        // TicketResult constant as a non-retryable response is returned.
        boolean valid = (Boolean) invoke(request, ArgPacker.packArgs(handle ^ 0x40cd2dad16b0L), ArgPacker.resolveMethod(-2577769208377054805L, handle));
        if (!valid) {
          return (TicketResult) ArgPacker.resolveField(-2348992610493692452L, handle).get(null);
        }
        // The checker comes from a static factory. It goes with the server call and is asked again
        // below when deciding on a retry.
        ResponseChecker checker = (ResponseChecker) invoke(null, ArgPacker.packEmpty(), ArgPacker.resolveMethod(-2771661371402579730L, handle));
        ProlongRequest prolongRequest = new ProlongRequest(this, requestForLog, request, handle ^ 0x5f7e975523c5L);
        Object client = invoke(ArgPacker.resolveField(-2575641186438267924L, handle).get(this),
                               ArgPacker.packArgs(handle ^ 0x27d24e21fe56L),
                               ArgPacker.resolveMethod(-2592143952515893500L, handle));
        // The server call gets requestForLog, the key, the ProlongRequest and the checker, and its
        // result is cast to ProlongTicketResponse.
        ProlongTicketResponse response = (ProlongTicketResponse) invoke(client,
                                                                        ArgPacker.packArgs(requestForLog, handle ^ 0x3b024c5d2bfdL, prolongRequest, checker),
                                                                        ArgPacker.resolveMethod(-2771585479224027076L, handle));
        Object reasonValue = response;
        // The status handling below runs only for a positive handle.
        if (handle > 0L) {
          // With the flag enabled and a code other than the expected constant, no data is applied
          // to the request. The result depends on a boolean field of prolongRequest, the checker's
          // verdict and a second code comparison.
          if (enabled && response.getResponseCode() != (ResponseCode) ArgPacker.resolveField(-2525402635036479126L, handle).get(null)) {
            // The checker is consulted only when the field is true. When both agree, the outcome
            // is the same constant the generic failure path returns.
            boolean retry = ArgPacker.resolveField(-2771486616090006218L, handle).getBoolean(prolongRequest);
            if (retry) {
              retry = (Boolean) invoke(checker, ArgPacker.packArgs(response, null), ArgPacker.resolveMethod(-2538622425255327268L, handle));
            }
            if (retry) {
              return (TicketResult) ArgPacker.resolveField(-2348919616386004020L, handle).get(null);
            }
            // Even without a retry, a response code equal to this second constant gives that same
            // constant. Every other code gives the constant also used for a request that is not
            // valid.
            if (response.getResponseCode() == (ResponseCode) ArgPacker.resolveField(-2347763982907333787L, handle).get(null)) {
              return (TicketResult) ArgPacker.resolveField(-2348919616386004020L, handle).get(null);
            }
            return (TicketResult) ArgPacker.resolveField(-2348992610493692452L, handle).get(null);
          }
          reasonValue = invoke(response, ArgPacker.packEmpty(), ArgPacker.resolveMethod(-2587858334093773550L, handle));
        }
        String reason = (String) reasonValue;
        String header = (String) invoke(null,
                                        ArgPacker.packArgs((handle ^ 0x12a1dd92de8L) >>> 8, response, (byte) ((handle ^ 0x12a1dd92de8L) << 56 >>> 56)),
                                        ArgPacker.resolveMethod(-2587751490323351203L, handle));
        String text = reason;
        if (enabled) {
          // With the flag enabled, a null reason becomes an empty string before it is passed on.
          text = text == null ? "" : reason;
        }
        // The header built from the response and the text go to a static call with the key and an
        // empty CipherSuite array.
        invoke(null, ArgPacker.packArgs(header, text, handle ^ 0x12bf970d2ac2L, new CipherSuite[]{}),
               ArgPacker.resolveMethod(-2589064907025148332L, handle));
        // The response data is applied to the request first. Only then is the request handed to
        // the listeners from an instance field and the completion constant returned.
        Object responseData = invoke(response, ArgPacker.packEmpty(), ArgPacker.resolveMethod(-2771417451718032591L, handle));
        invoke(request, ArgPacker.packArgs(responseData, handle ^ 0x6910f6cd1303L), ArgPacker.resolveMethod(-2770258292389327110L, handle));
        Object listeners = invoke(ArgPacker.resolveField(-2575726991599634922L, handle).get(this),
                                  ArgPacker.packEmpty(),
                                  ArgPacker.resolveMethod(-2574044127772718613L, handle));
        invoke(listeners, ArgPacker.packArgs(request), ArgPacker.resolveMethod(-2573998090441439129L, handle));
        return (TicketResult) ArgPacker.resolveField(-2348889136062214789L, handle).get(null);
      } catch (CipherException | ReflectionException e) {
        return (TicketResult) ArgPacker.resolveField(-2348832891090011273L, handle).get(null);
      } catch (Throwable e) {
        // Any other failure builds a log line from table strings, the request's description,
        // requestForLog and the exception's class name, then returns the same constant as the
        // retry branch.
        StringBuilder builder = new StringBuilder();
        // The id argument is computed at runtime. (char) -18131 wraps modulo 65536 to 47405, so
        // the id is 1285796700 - 47405 = 1285749295. The key argument is the handle truncated to
        // int.
        StringBuilder details = builder.append(decryptString(1285796700 - (char) -18131, 1285796700 - (char) -10315, (int) handle));
        String description = (String) invoke(request,
                                             ArgPacker.packArgs((handle ^ 0x221a1d6454eeL) >>> 8, (byte) ((handle ^ 0x221a1d6454eeL) << 56 >>> 56)),
                                             ArgPacker.resolveMethod(-2568830550585795246L, handle));
        details.append(description)
          .append(decryptString(1285796700 - (char) -18130, 1285796700 - (char) -15985, (int) handle))
          .append(requestForLog)
          .append(decryptString(1285796700 - (char) -18129, -1285796700 - -(char) -15960, (int) handle));
        builder.append(e.getClass().getName());
        String message = e.getMessage();
        // The message is appended and the line logged only when the handle is non-negative and the
        // flag is enabled. Otherwise the failure is silent apart from the returned constant.
        if (handle >= 0L && enabled) {
          if (message != null) {
            builder.append(decryptString(1285796700 - (char) -18128, 1285665630 + (char) -1123, (int) handle)).append(message);
          }
          ((Logger) ArgPacker.resolveField(-2568425762559299861L, handle).get(null)).info(builder.toString());
        }
        return (TicketResult) ArgPacker.resolveField(-2348919616386004020L, handle).get(null);
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  protected boolean releaseTicket(String ip, String sessionId, long origin, byte revision) {
    try {
      // Same packing as the other methods: origin shifted up 8 bits, revision as an unsigned low
      // byte.
      long fullKey = origin << 8 | (long) revision << 56 >>> 56;
      boolean enabled = Flags.enabled();
      // With the flag enabled, the method returns false without contacting the server in three
      // cases: a null ip, a null sessionId when origin is non-negative, or an empty sessionId.
      Object value = ip;
      if (enabled) {
        if (value == null) {
          return false;
        }
        value = sessionId;
        if (origin >= 0L) {
          if (value == null) {
            return false;
          }
          value = sessionId;
        }
      }
      if (enabled && ((String) value).isEmpty()) {
        return false;
      }
      try {
        if (enabled) {
          // The manager comes from an object held in an instance field and performs the exchange.
          Object manager = invoke(ArgPacker.resolveField(-6087106693881246677L, fullKey).get(this),
                                  ArgPacker.packArgs(fullKey ^ 0x1c988a148991L),
                                  ArgPacker.resolveMethod(-6070322857820716861L, fullKey));
          // The manager calls this mapper with a map and a second argument the mapper ignores. The
          // mapper builds the release response from ip, sessionId, freshly fetched client info and
          // that map. Its fixed key replaces origin, so its reflective lookups do not depend on
          // the caller's key.
          ResponseMapper mapper = (map, retry) -> {
            long lambdaKey = 113116343417309L;
            Object clientInfo = invoke(this, ArgPacker.packArgs(lambdaKey ^ 0x5b80132948c2L), ArgPacker.resolveMethod(-5177920611154336775L, lambdaKey));
            return (ReleaseTicketResponse) invoke(null, ArgPacker.packArgs(lambdaKey ^ 0x458ad8407c8eL, ip, sessionId, clientInfo, map),
                                                  ArgPacker.resolveMethod(-4758957629705753992L, lambdaKey));
          };
          // A timeout object is built by a static helper from 1000L. The same value is used by
          // ping.
          Object timeout = invoke(null, ArgPacker.packArgs(1000L), ArgPacker.resolveMethod(-5887752762701027091L, fullKey));
          value = invoke(manager, ArgPacker.packArgs(ip, fullKey ^ 0x4888685c3aL, mapper, timeout), ArgPacker.resolveMethod(-5886658836339757061L, fullKey));
        }
        ReleaseTicketResponse response = (ReleaseTicketResponse) value;
        // True only when the response code equals the expected constant. Any other code gives
        // false.
        return response.getResponseCode() == (ResponseCode) ArgPacker.resolveField(-6110033513805396307L, fullKey).get(null);
      } catch (Throwable e) {
        // Failures are logged at info level with sessionId, ip and the exception message between
        // table strings, and are reported as false instead of thrown.
        Logger logger = (Logger) ArgPacker.resolveField(-6080944533422106324L, fullKey).get(null);
        String message = e.getMessage();
        logger.info(decryptString(-2003273880 + -(char) -5764, -2003273880 + -(char) -24195, (int) fullKey) + sessionId
                    + decryptString(-2003273880 + -(char) -5765, 2003273880 + (char) -22930, (int) fullKey) + ip
                    + decryptString(-2003273880 + -(char) -5763, -2003273880 + -(char) -25044, (int) fullKey) + message);
        return false;
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public boolean ping(String id, long handle) {
    try {
      // A static call receives the id before any server contact.
      invoke(null, ArgPacker.packArgs(handle ^ 0x3ff2e10bafbdL, id), ArgPacker.resolveMethod(-3267365692039610231L, handle));
      Object client = invoke(ArgPacker.resolveField(-3269258764540103412L, handle).get(this),
                             ArgPacker.packArgs(handle ^ 0x1e57679bf0b6L),
                             ArgPacker.resolveMethod(-3249660173091407388L, handle));
      // Like the release mapper: builds the PingResponse from the id, client info fetched with the
      // lambda's own fixed key, and the map supplied by the client.
      ResponseMapper mapper = (map, retry) -> {
        long lambdaKey = 51732115457693L;
        Object clientInfo = invoke(this, ArgPacker.packArgs(lambdaKey ^ 0x126c32037782L), ArgPacker.resolveMethod(-8690789153868948295L, lambdaKey));
        return (PingResponse) invoke(null, ArgPacker.packArgs(id, lambdaKey ^ 0x153a22fd8b75L, clientInfo, map),
                                     ArgPacker.resolveMethod(-9028490960713838433L, lambdaKey));
      };
      Object timeout = invoke(null, ArgPacker.packArgs(1000L), ArgPacker.resolveMethod(-2923536815632805430L, handle));
      Object response = invoke(client, ArgPacker.packArgs(id, handle ^ 0x28765e7251dL, mapper, timeout), ArgPacker.resolveMethod(-2924700698903669028L, handle));
      // True only when the response code matches. Any Throwable, such as a null response or a
      // failed cast, is swallowed and gives false, so ping never throws.
      return ((PingResponse) response).getResponseCode() == (ResponseCode) ArgPacker.resolveField(-3309074613510946934L, handle).get(null);
    } catch (Throwable ignore) {
      return false;
    }
  }

  @NotNull
  @Override
  protected SessionRequest obtainTicket(String ticket, Consumer errorHandler, long key) throws TicketException, RemoteDescriptor, TicketFailedException, TicketStateException {
    try {
      // Read once so every check in the method and its catch blocks sees the same flag value. The
      // lambdas read the flag again on their own.
      boolean enabled = Flags.enabled();
      try {
        invoke(null, ArgPacker.packArgs(key ^ 0x3b84e45ea0eL, ticket), ArgPacker.resolveMethod(-7560206233729235654L, key));
        // The same field and method are used again in the RemoteDescriptor handler to reach the
        // client for the second attempt.
        Object client = invoke(ArgPacker.resolveField(-7560842065893953345L, key).get(this),
                               ArgPacker.packArgs(key ^ 0x221dc8d5b505L),
                               ArgPacker.resolveMethod(-7541876807429473193L, key));
        // The request bundles the ticket, the key, a mapper and a checker. The mapper calls the
        // obtain method with the ticket, client info, a count from this client, an int field of
        // this client, its own fixed key, false and the map, then wraps the response in a
        // CipherHandle.
        Object[] requestArgs = ArgPacker.packArgs(ticket, key ^ 0x3ecdcaa960aeL, (ResponseMapper<CipherHandle>) (map, retry) -> {
          long lambdaKey = 130809982920644L;
          Object clientInfo = invoke(this, ArgPacker.packArgs(lambdaKey ^ 0x4b9872ce56dbL), ArgPacker.resolveMethod(-6467937919060410912L, lambdaKey));
          int count = (Integer) invoke(this, ArgPacker.packArgs(lambdaKey ^ 0x7abb3f36b0a9L), ArgPacker.resolveMethod(-6634676890679229506L, lambdaKey));
          ObtainTicketResponse obtained = (ObtainTicketResponse) invoke(null,
                                                                        ArgPacker.packArgs(ticket, clientInfo, count,
                                                                                              ArgPacker.resolveField(-6634726337191202231L, lambdaKey).getInt(this),
                                                                                              lambdaKey ^ 0x71b1fa9097e6L, false, map),
                                                                        ArgPacker.resolveMethod(-6634547863018395077L, lambdaKey));
          // The handle records whether the client supplied a map.
          boolean hasParameters = map != null;
          return new CipherHandle<>(obtained, hasParameters);
        }, (ResponseChecker<CipherHandle>) (handle, error) -> {
          try {
            long lambdaKey = 99345224258659L;
            // With the flag enabled, the floating response is read from a field of the handle, and
            // a null handle gives null. With it disabled, the handle itself is cast. The verdict
            // always comes from a checker made by the static factory.
            boolean active = Flags.enabled();
            ResponseChecker checker = (ResponseChecker) invoke(null, ArgPacker.packEmpty(), ArgPacker.resolveMethod(5782731298113001767L, lambdaKey));
            Object value = handle;
            AbstractFloatingResponse floating;
            if (!active) {
              floating = (AbstractFloatingResponse) value;
            } else if (value == null) {
              floating = null;
            } else {
              floating = (AbstractFloatingResponse) ArgPacker.resolveField(6130179155514095214L, lambdaKey).get(handle);
            }
            return (Boolean) invoke(checker, ArgPacker.packArgs(floating, error), ArgPacker.resolveMethod(6128404629341290517L, lambdaKey));
          } catch (Throwable e) {
            throw rethrow(e);
          }
        });
        CipherHandle result = (CipherHandle) invoke(client, requestArgs, ArgPacker.resolveMethod(-7864872096960294033L, key));
        // The response and the wrongAnswer flag are read back from fields of the returned
        // CipherHandle. A null or non-Boolean flag counts as false.
        ObtainTicketResponse response = (ObtainTicketResponse) ArgPacker.resolveField(-7527565114821561100L, key).get(result);
        boolean wrongAnswer = Boolean.TRUE.equals(ArgPacker.resolveField(-7527172835360297212L, key).get(result));
        ResponseCode responseCode = response.getResponseCode();
        ResponseCode expected = (ResponseCode) ArgPacker.resolveField(-7520744877250512327L, key).get(null);
        // This path is taken only with the flag enabled and the expected code. It is the only path
        // that returns normally. Every other outcome ends in an exception.
        if (enabled && responseCode == expected) {
          String reason = (String) invoke(response, ArgPacker.packEmpty(), ArgPacker.resolveMethod(-7546606625864663487L, key));
          String header = (String) invoke(null,
                                          ArgPacker.packArgs((key ^ 0x4e59b2d66bbL) >>> 8, response, (byte) ((key ^ 0x4e59b2d66bbL) << 56 >>> 56)),
                                          ArgPacker.resolveMethod(-7546501951119314418L, key));
          // A null reason becomes an empty string before the header and text are handed to the
          // static call.
          String text = reason == null ? "" : reason;
          invoke(null, ArgPacker.packArgs(header, text, key ^ 0x177011f96191L, new CipherSuite[]{}),
                 ArgPacker.resolveMethod(-7547242560920331001L, key));
          Object responseData = invoke(response, ArgPacker.packEmpty(), ArgPacker.resolveMethod(-7864380493557091797L, key));
          long responseTime = (Long) invoke(response, ArgPacker.packEmpty(), ArgPacker.resolveMethod(-7864338764950997006L, key));
          Object responseDetails = invoke(response, ArgPacker.packEmpty(), ArgPacker.resolveMethod(-7864701887470958494L, key));
          Object responseExtra = invoke(response, ArgPacker.packEmpty(), ArgPacker.resolveMethod(-7864200140785213317L, key));
          // The new SessionRequest is built from the ticket and four values read from the
          // response. It reaches the listeners from an instance field before it is returned.
          SessionRequest request = (SessionRequest) invoke(this,
                                                           ArgPacker.packArgs(ticket, responseData, responseTime, responseDetails, responseExtra, key ^ 0x11f942021e11L),
                                                           ArgPacker.resolveMethod(-7559552574096368938L, key));
          Object listeners = invoke(ArgPacker.resolveField(-7560936581177721531L, key).get(this),
                                    ArgPacker.packEmpty(),
                                    ArgPacker.resolveMethod(-7560368055359307080L, key));
          invoke(listeners, ArgPacker.packArgs(request), ArgPacker.resolveMethod(-7560321597114940620L, key));
          return request;
        }
        Object value = response;
        // With the flag disabled or a non-negative key, the code is checked again. When enabled,
        // the check uses a second constant. When disabled, it reuses the first. A mismatch throws
        // TicketException with the server message, and a match takes ticketId from the response.
        if (!enabled || key >= 0L) {
          if (enabled) {
            responseCode = response.getResponseCode();
            expected = (ResponseCode) ArgPacker.resolveField(-7547420719021074743L, key).get(null);
          }
          if (responseCode != expected) {
            throw new TicketException(response.getMessage());
          }
          value = invoke(response, ArgPacker.packEmpty(), ArgPacker.resolveMethod(-7864185072631565087L, key));
        }
        String ticketId = (String) value;
        String uid = (String) invoke(response, ArgPacker.packEmpty(), ArgPacker.resolveMethod(-7863500156121473766L, key));
        String floatingId = (String) invoke(response, ArgPacker.packEmpty(), ArgPacker.resolveMethod(-7863447116515277351L, key));
        // With the flag enabled, a null ticketId, or a null uid when the key is positive, throws
        // TicketException. floatingId then decides the outcome. Without the flag, ticketId decides
        // it.
        String check = ticketId;
        if (enabled) {
          if (ticketId == null) {
            throw new TicketException(response.getMessage());
          }
          if (key > 0L && uid == null) {
            throw new TicketException(response.getMessage());
          }
          check = floatingId;
        }
        // A non-null deciding value throws RemoteDescriptor carrying the ids and wrongAnswer,
        // which the handler below takes up. A null one throws TicketException.
        if (check != null) {
          throw new RemoteDescriptor(response.getMessage(), ticketId, floatingId, uid, wrongAnswer);
        }
        throw new TicketException(response.getMessage());
      } catch (TicketException sourceException) {
        // Re-created from the message alone, so the original cause and stack trace are dropped.
        throw new TicketException(sourceException.getMessage());
      } catch (RemoteDescriptor sourceException) {
        // A RemoteDescriptor, including the one just thrown above, leads to a second attempt. The
        // same client receives the ticket, the ids taken from the exception, a true flag, two
        // nulls, the caller's errorHandler, defaults from a static field and a context from a
        // static factory.
        Object client = invoke(ArgPacker.resolveField(-7560842065893953345L, key).get(this),
                               ArgPacker.packArgs(key ^ 0x221dc8d5b505L),
                               ArgPacker.resolveMethod(-7541876807429473193L, key));
        Object ticketId = invoke(sourceException, ArgPacker.packArgs(key ^ 0x2d7d4e8f8515L), ArgPacker.resolveMethod(-7563683264319635295L, key));
        Object uid = invoke(sourceException, ArgPacker.packArgs(key ^ 0x51d8388daeefL), ArgPacker.resolveMethod(-7863391787083643959L, key));
        Object floatingId = invoke(sourceException, ArgPacker.packArgs(key ^ 0x7c20864ee915L), ArgPacker.resolveMethod(-7863341825884526723L, key));
        Object defaults = ArgPacker.resolveField(-7527545686643334754L, key).get(null);
        Object context = invoke(null, ArgPacker.packEmpty(), ArgPacker.resolveMethod(-7641765632283750898L, key));
        ConnectionResult result = (ConnectionResult) invoke(client,
                                                            ArgPacker.packArgs(ticket, ticketId, uid, key ^ 0x270a09a2951aL, floatingId, true, null, null,
                                                                                  errorHandler, defaults, context),
                                                            ArgPacker.resolveMethod(-7647166680115902023L, key));
        Object value = result;
        // For a positive key with the flag enabled: when the result's boolean check is true and
        // its error carries a non-null message, TicketFailedException is thrown with that message.
        // Then joinedId is read from the result.
        if (key > 0L) {
          if (enabled && (Boolean) invoke(result, ArgPacker.packEmpty(), ArgPacker.resolveMethod(-7648934630396862939L, key))) {
            Object error = invoke(result, ArgPacker.packArgs(key ^ 0x2cfe11c06e63L), ArgPacker.resolveMethod(-7648273058878749140L, key));
            String errorMessage = (String) invoke(error, ArgPacker.packEmpty(), ArgPacker.resolveMethod(-7716121854346201786L, key));
            if (errorMessage != null) {
              throw new TicketFailedException(errorMessage);
            }
          }
          value = invoke(result, ArgPacker.packArgs(key ^ 0x347001163c42L), ArgPacker.resolveMethod(-7863786472560254405L, key));
        }
        String joinedId = (String) value;
        // A non-null joinedId is thrown as a new RemoteDescriptor with the original message,
        // floating id, user id and a boolean read from the exception. A throw inside a catch block
        // skips the sibling handlers, so this reaches the caller instead of looping back here.
        if (joinedId != null) {
          String message = sourceException.getMessage();
          String floating = (String) invoke(sourceException, ArgPacker.packArgs(key ^ 0x7c20864ee915L), ArgPacker.resolveMethod(-7863341825884526723L, key));
          String userId = (String) invoke(sourceException, ArgPacker.packArgs(key ^ 0x51d8388daeefL), ArgPacker.resolveMethod(-7863391787083643959L, key));
          boolean guest = (Boolean) invoke(sourceException,
                                           ArgPacker.packArgs((key ^ 0x63bf7675bbfcL) >>> 8, (byte) ((key ^ 0x63bf7675bbfcL) << 56 >>> 56)),
                                           ArgPacker.resolveMethod(-7563612086058428151L, key));
          throw new RemoteDescriptor(message, joinedId, floating, userId, guest);
        }
        // When no joined id comes back, the original message is reported as a
        // TicketFailedException.
        throw new TicketFailedException(sourceException.getMessage());
      } catch (RemoteRequestException re) {
        // The message comes from a reflective getter on the exception, not from getMessage().
        String message = (String) invoke(re, ArgPacker.packEmpty(), ArgPacker.resolveMethod(-7863737004336650587L, key));
        throw new TicketFailedException(message);
      } catch (UnsupportedRequestException sourceException) {
        // The server descriptor comes from an object held in an instance field. It may be null.
        ServerDescriptor server = (ServerDescriptor) invoke(ArgPacker.resolveField(-7560842065893953345L, key).get(this),
                                                            ArgPacker.packArgs(key ^ 0x66bbb2193ecL),
                                                            ArgPacker.resolveMethod(-7530807406083141163L, key));
        decryptString(-900319830 - -31696, 900319830 - (char) -32729, (int) key);
        String address;
        // With the flag enabled, a null server means no address. With the flag disabled, the
        // address call is made regardless.
        if (enabled && server == null) {
          address = null;
        } else {
          Object connection = invoke(ArgPacker.resolveField(-7560936581177721531L, key).get(this),
                                     ArgPacker.packArgs(key ^ 0x7d43350e5c01L),
                                     ArgPacker.resolveMethod(-7526574693799767222L, key));
          // The third argument tells the descriptor whether the object in that field is a
          // JoinClient.
          address = (String) invoke(server,
                                    ArgPacker.packArgs(connection, key ^ 0x257b985c9edeL,
                                                          ArgPacker.resolveField(-7560936581177721531L, key).get(this) instanceof JoinClient),
                                    ArgPacker.resolveMethod(-7530057526817907107L, key));
        }
        String unsupportedRequest;
        // Without an address, the message is a single table string. With one, a link built from
        // the address plus table strings is framed by two more table strings.
        if (address == null) {
          unsupportedRequest = decryptString(-900319830 - -31697, 900319830 - 27744, (int) key);
        } else {
          String link = (String) invoke(null,
                                        ArgPacker.packArgs(address + decryptString(-900319830 - -31690, -900319830 - -(char) -30748, (int) key),
                                                              decryptString(-900319830 - -31691, -900319830 - -19239, (int) key), key ^ 0x4ffab2cdab49L),
                                        ArgPacker.resolveMethod(-7863889349015154337L, key));
          unsupportedRequest = decryptString(-900319830 - -31692, 900319830 - 31683, (int) key) + link
                               + decryptString(-900319830 - -31693, 900319830 - 27816, (int) key);
        }
        throw new TicketFailedException(unsupportedRequest);
      } catch (CipherException sourceException) {
        // Keeps the message when there is one and falls back to the no-argument constructor
        // otherwise.
        String msg = sourceException.getMessage();
        throw msg != null ? new TicketStateException(msg) : new TicketStateException();
      } catch (IOException sourceException) {
        // The solution hint comes from NetUtils and travels as the second constructor argument.
        // The original IOException is attached as the cause.
        String solutionMessage = NetUtils.INSTANCE.getNetworkErrorSolutionMessage(sourceException, false);
        String info;
        // An UnknownHostException contributes only its message after a table prefix. Other
        // IOExceptions contribute their full toString().
        if (sourceException instanceof UnknownHostException) {
          String message = sourceException.getMessage();
          info = decryptString(-900319830 - -31686, -900319830 - -(char) -30807, (int) key) + message;
        } else {
          info = sourceException.toString();
        }
        // The cast is needed because initCause returns Throwable.
        throw (TicketFailedException) new TicketFailedException(
          decryptString(-900319830 - -31687, -900319830 - -20579, (int) key) + ticket
          + decryptString(-900319830 - -31688, -900319830 - -(char) -24503, (int) key) + info, solutionMessage).initCause(sourceException);
      } catch (Throwable sourceException) {
        // Any other failure carries its class name as the second argument and is not attached as
        // the cause.
        String message = sourceException.getMessage();
        throw new TicketFailedException(
          decryptString(-900319830 - -31689, -900319830 - -19564, (int) key) + ticket
          + decryptString(-900319830 - -31701, -900319830 - -(char) -20482, (int) key) + message,
          sourceException.getClass().getName()
        );
      }
    } catch (Throwable e) {
      // Exceptions thrown from the handlers above pass through here unchanged, so callers see
      // exactly the declared exception types.
      throw rethrow(e);
    }
  }

  private static <R extends AbstractFloatingResponse> ResponseChecker<R> createResponseChecker() {
    return (response, error) -> {
      try {
        long lambdaKey = 108954107628271L;
        // Read once per check, so both guarded blocks below see the same value.
        boolean disabled = Flags.disabled();
        // When Flags.disabled() is false, the checker returns false for a null response, for a
        // code equal to a resolved constant, or when either of the first two string getters
        // returns null. Otherwise it returns whether the third getter is non-null.
        if (!disabled) {
          if (response == null) {
            return false;
          }
          if (response.getResponseCode() == (ResponseCode) ArgPacker.resolveField(-3767620407783086545L, lambdaKey).get(null)) {
            return false;
          }
        }
        String value = (String) invoke(response, ArgPacker.packEmpty(), ArgPacker.resolveMethod(-3545874397725529865L, lambdaKey));
        if (!disabled) {
          if (value == null) {
            return false;
          }
          value = (String) invoke(response, ArgPacker.packEmpty(), ArgPacker.resolveMethod(-3546172289440431860L, lambdaKey));
          if (value == null) {
            return false;
          }
          value = (String) invoke(response, ArgPacker.packEmpty(), ArgPacker.resolveMethod(-3546259454741784113L, lambdaKey));
        }
        // When Flags.disabled() is true, only the first getter is consulted, and its non-null
        // result alone decides the verdict.
        return value != null;
      } catch (Throwable e) {
        throw rethrow(e);
      }
    };
  }

  // Calls a method reflectively and rethrows whatever the called method threw.
  private static Object invoke(Object target, Object[] args, Method method) throws Throwable {
    try {
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      // Unwrapping is what lets callers' typed catch blocks for CipherException, IOException,
      // ConnectionException and similar see the callee's real exception. IllegalAccessException
      // and argument errors from Method.invoke itself surface as they are.
      throw e.getTargetException();
    }
  }

  // Decodes an entry of the string table and caches it.
  private static String decryptString(int id, int seed, int key) {
    // The slot index is the low 16 bits of id ^ key ^ 0x2785. Callers pass an id computed from
    // constants together with their key truncated to int, so both parts decide the slot.
    int index = (id ^ key ^ 0x2785) & 0xffff;
    // Only the first request for an index decodes it. Later calls return the cached text whatever
    // seed and key they pass.
    if (decryptedStrings[index] == null) {
      char[] chars = encryptedStrings[index].toCharArray();
      int shift;
      // The low byte of the entry's first character selects a shift from a fixed table with one
      // case for each byte value: 0 to 254 listed explicitly and 255 through the default.
      switch (chars[0] & 0xff) {
        case 0: shift = 1; break;
        case 1: shift = 36; break;
        case 2: shift = 205; break;
        case 3: shift = 203; break;
        case 4: shift = 116; break;
        case 5: shift = 57; break;
        case 6: shift = 96; break;
        case 7: shift = 124; break;
        case 8: shift = 147; break;
        case 9: shift = 198; break;
        case 10: shift = 52; break;
        case 11: shift = 58; break;
        case 12: shift = 67; break;
        case 13: shift = 179; break;
        case 14: shift = 104; break;
        case 15: shift = 24; break;
        case 16: shift = 136; break;
        case 17: shift = 162; break;
        case 18: shift = 196; break;
        case 19: shift = 122; break;
        case 20: shift = 199; break;
        case 21: shift = 92; break;
        case 22: shift = 209; break;
        case 23: shift = 232; break;
        case 24: shift = 0; break;
        case 25: shift = 227; break;
        case 26: shift = 186; break;
        case 27: shift = 149; break;
        case 28: shift = 185; break;
        case 29: shift = 187; break;
        case 30: shift = 143; break;
        case 31: shift = 6; break;
        case 32: shift = 225; break;
        case 33: shift = 131; break;
        case 34: shift = 103; break;
        case 35: shift = 184; break;
        case 36: shift = 235; break;
        case 37: shift = 34; break;
        case 38: shift = 90; break;
        case 39: shift = 241; break;
        case 40: shift = 106; break;
        case 41: shift = 23; break;
        case 42: shift = 54; break;
        case 43: shift = 160; break;
        case 44: shift = 254; break;
        case 45: shift = 22; break;
        case 46: shift = 176; break;
        case 47: shift = 83; break;
        case 48: shift = 10; break;
        case 49: shift = 193; break;
        case 50: shift = 130; break;
        case 51: shift = 145; break;
        case 52: shift = 238; break;
        case 53: shift = 66; break;
        case 54: shift = 109; break;
        case 55: shift = 118; break;
        case 56: shift = 60; break;
        case 57: shift = 173; break;
        case 58: shift = 202; break;
        case 59: shift = 82; break;
        case 60: shift = 68; break;
        case 61: shift = 166; break;
        case 62: shift = 98; break;
        case 63: shift = 120; break;
        case 64: shift = 70; break;
        case 65: shift = 113; break;
        case 66: shift = 89; break;
        case 67: shift = 200; break;
        case 68: shift = 175; break;
        case 69: shift = 161; break;
        case 70: shift = 55; break;
        case 71: shift = 249; break;
        case 72: shift = 18; break;
        case 73: shift = 76; break;
        case 74: shift = 3; break;
        case 75: shift = 40; break;
        case 76: shift = 189; break;
        case 77: shift = 99; break;
        case 78: shift = 177; break;
        case 79: shift = 56; break;
        case 80: shift = 255; break;
        case 81: shift = 59; break;
        case 82: shift = 45; break;
        case 83: shift = 46; break;
        case 84: shift = 180; break;
        case 85: shift = 71; break;
        case 86: shift = 62; break;
        case 87: shift = 115; break;
        case 88: shift = 28; break;
        case 89: shift = 50; break;
        case 90: shift = 85; break;
        case 91: shift = 163; break;
        case 92: shift = 208; break;
        case 93: shift = 86; break;
        case 94: shift = 213; break;
        case 95: shift = 101; break;
        case 96: shift = 74; break;
        case 97: shift = 127; break;
        case 98: shift = 21; break;
        case 99: shift = 129; break;
        case 100: shift = 69; break;
        case 101: shift = 250; break;
        case 102: shift = 84; break;
        case 103: shift = 252; break;
        case 104: shift = 237; break;
        case 105: shift = 220; break;
        case 106: shift = 191; break;
        case 107: shift = 174; break;
        case 108: shift = 26; break;
        case 109: shift = 206; break;
        case 110: shift = 251; break;
        case 111: shift = 32; break;
        case 112: shift = 93; break;
        case 113: shift = 43; break;
        case 114: shift = 126; break;
        case 115: shift = 154; break;
        case 116: shift = 47; break;
        case 117: shift = 72; break;
        case 118: shift = 65; break;
        case 119: shift = 13; break;
        case 120: shift = 38; break;
        case 121: shift = 112; break;
        case 122: shift = 91; break;
        case 123: shift = 44; break;
        case 124: shift = 25; break;
        case 125: shift = 248; break;
        case 126: shift = 105; break;
        case 127: shift = 190; break;
        case 128: shift = 30; break;
        case 129: shift = 204; break;
        case 130: shift = 27; break;
        case 131: shift = 243; break;
        case 132: shift = 77; break;
        case 133: shift = 197; break;
        case 134: shift = 214; break;
        case 135: shift = 140; break;
        case 136: shift = 2; break;
        case 137: shift = 114; break;
        case 138: shift = 164; break;
        case 139: shift = 12; break;
        case 140: shift = 181; break;
        case 141: shift = 100; break;
        case 142: shift = 73; break;
        case 143: shift = 17; break;
        case 144: shift = 182; break;
        case 145: shift = 223; break;
        case 146: shift = 97; break;
        case 147: shift = 61; break;
        case 148: shift = 80; break;
        case 149: shift = 133; break;
        case 150: shift = 224; break;
        case 151: shift = 138; break;
        case 152: shift = 195; break;
        case 153: shift = 159; break;
        case 154: shift = 219; break;
        case 155: shift = 194; break;
        case 156: shift = 16; break;
        case 157: shift = 35; break;
        case 158: shift = 15; break;
        case 159: shift = 75; break;
        case 160: shift = 244; break;
        case 161: shift = 236; break;
        case 162: shift = 239; break;
        case 163: shift = 144; break;
        case 164: shift = 245; break;
        case 165: shift = 88; break;
        case 166: shift = 228; break;
        case 167: shift = 230; break;
        case 168: shift = 53; break;
        case 169: shift = 64; break;
        case 170: shift = 192; break;
        case 171: shift = 108; break;
        case 172: shift = 102; break;
        case 173: shift = 139; break;
        case 174: shift = 222; break;
        case 175: shift = 8; break;
        case 176: shift = 158; break;
        case 177: shift = 188; break;
        case 178: shift = 170; break;
        case 179: shift = 247; break;
        case 180: shift = 167; break;
        case 181: shift = 150; break;
        case 182: shift = 152; break;
        case 183: shift = 169; break;
        case 184: shift = 168; break;
        case 185: shift = 20; break;
        case 186: shift = 142; break;
        case 187: shift = 51; break;
        case 188: shift = 234; break;
        case 189: shift = 128; break;
        case 190: shift = 31; break;
        case 191: shift = 41; break;
        case 192: shift = 229; break;
        case 193: shift = 63; break;
        case 194: shift = 155; break;
        case 195: shift = 211; break;
        case 196: shift = 49; break;
        case 197: shift = 231; break;
        case 198: shift = 233; break;
        case 199: shift = 37; break;
        case 200: shift = 226; break;
        case 201: shift = 201; break;
        case 202: shift = 5; break;
        case 203: shift = 125; break;
        case 204: shift = 11; break;
        case 205: shift = 178; break;
        case 206: shift = 29; break;
        case 207: shift = 81; break;
        case 208: shift = 123; break;
        case 209: shift = 121; break;
        case 210: shift = 153; break;
        case 211: shift = 4; break;
        case 212: shift = 242; break;
        case 213: shift = 135; break;
        case 214: shift = 165; break;
        case 215: shift = 148; break;
        case 216: shift = 146; break;
        case 217: shift = 110; break;
        case 218: shift = 137; break;
        case 219: shift = 218; break;
        case 220: shift = 172; break;
        case 221: shift = 42; break;
        case 222: shift = 212; break;
        case 223: shift = 95; break;
        case 224: shift = 117; break;
        case 225: shift = 48; break;
        case 226: shift = 14; break;
        case 227: shift = 217; break;
        case 228: shift = 207; break;
        case 229: shift = 216; break;
        case 230: shift = 94; break;
        case 231: shift = 183; break;
        case 232: shift = 79; break;
        case 233: shift = 156; break;
        case 234: shift = 215; break;
        case 235: shift = 157; break;
        case 236: shift = 171; break;
        case 237: shift = 132; break;
        case 238: shift = 119; break;
        case 239: shift = 87; break;
        case 240: shift = 7; break;
        case 241: shift = 107; break;
        case 242: shift = 134; break;
        case 243: shift = 33; break;
        case 244: shift = 9; break;
        case 245: shift = 221; break;
        case 246: shift = 111; break;
        case 247: shift = 39; break;
        case 248: shift = 253; break;
        case 249: shift = 246; break;
        case 250: shift = 141; break;
        case 251: shift = 19; break;
        case 252: shift = 240; break;
        case 253: shift = 210; break;
        case 254: shift = 151; break;
        default: shift = 78; break;
      }
      // Both starting keys come from seed ^ key: evenKey from its low byte, oddKey from the next
      // byte, each minus the shift and wrapped into 0 to 255. For example, a low byte of 10 with
      // shift 52 gives 10 - 52 + 256 = 214.
      int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate keys. After each character is decoded, its key is
      // rotated right by 3 within 8 bits and XORed with the decoded character. For example, 214
      // rotates to 218 before that XOR, so each character depends on all earlier characters of the
      // same parity.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // Interning lets repeated lookups of the same entry return one shared String.
      decryptedStrings[index] = new String(chars).intern();
    }
    return decryptedStrings[index];
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable is thrown unchanged even when
    // it is checked. The method never returns normally, and callers write throw rethrow(e) only so
    // the compiler sees the branch end.
    throw (T) thrown;
  }
}
