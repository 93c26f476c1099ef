/*
 * Wraps the native quiche QUIC library through JNA. The library is loaded lazily on first use, and
 * QuicheConfig builds and tunes a native config. QuicheCommon turns negative result codes into
 * named IOExceptions, and SockAddrI lays out a socket address in native memory for quiche calls.
 * QuicStreamTransport declares the queues that a stream shares with the QUIC thread.
 */
package com.intellij.platform.split.connection.network.quic

import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.R.ConnectionDiagnostics
import com.intellij.platform.split.connection.R.LockedProperty
import com.jetbrains.quiche.stubs.QuicheLibrary
import com.ochafik.lang.jnaerator.runtime.NativeSize
import com.sun.jna.Memory
import com.sun.jna.Native
import com.sun.jna.Pointer
import java.io.IOException
import java.net.Inet4Address
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.concurrent.BlockingDeque

object Quiche {
  /**
   * JNA loads the library on first access, so creating the first QuicheConfig triggers the load
   * and fails there if the library cannot be found.
   */
  val library: QuicheLibrary by lazy { Native.load("quiche", QuicheLibrary::class.java) }
}

// a stream over QUIC: bytes to send and bytes received, and a queue that wakes the QUIC thread
abstract class QuicStreamTransport {
  protected val logger: Logger = Logger.getInstance(javaClass)

  abstract val name: String
  abstract val receivedQueue: BlockingDeque<ByteArray>
  abstract val toSendQueue: BlockingDeque<ByteArray>
  abstract val wakeupQueue: BlockingDeque<Boolean>
  abstract val connected: LockedProperty
}

class QuicTimeoutException(message: String) : IOException(message)

fun decodeName(old: ConnectionDiagnostics?, new: ConnectionDiagnostics): String = "$old -> $new"

class QuicheConfig {
  /**
   * Each instance allocates its own native config pointer, which getPointer exposes.
   */
  private val config: Pointer = Quiche.library.quiche_config_new(QUICHE_PROTOCOL_VERSION)

  /**
   * Sets the idle timeout in milliseconds and a 10,000,000-byte limit for the connection and for
   * each bidirectional stream in both directions. It also allows up to 100 bidirectional streams.
   */
  fun setCommonSensibleOptions(idleTimeout: Duration) {
    with(Quiche.library) {
      quiche_config_set_max_idle_timeout(config, idleTimeout.toMillis())
      quiche_config_set_initial_max_data(config, MAX_DATA)
      quiche_config_set_initial_max_stream_data_bidi_local(config, MAX_DATA)
      quiche_config_set_initial_max_stream_data_bidi_remote(config, MAX_DATA)
      quiche_config_set_initial_max_streams_bidi(config, 100)
    }
  }

  // the protocols as a TLS ALPN list: each name after its length byte
  fun setSupportedProtocols(protocols: Array<String>) {
    // For example, ["h3"] becomes the bytes 2, 'h', '3'.
    val list = protocols.map { it.toByteArray() }.fold(ByteArray(0)) { all, name -> all + name.size.toByte() + name }
    QuicheCommon.assertQuicheError("quiche_config_set_application_protos",
                                   Quiche.library.quiche_config_set_application_protos(config, list, QuicheCommon.toNativeSize(list.size)).toLong())
  }

  fun getPointer(): Pointer = config

  private companion object {
    const val QUICHE_PROTOCOL_VERSION = 1
    const val MAX_DATA = 10_000_000L
  }
}

object QuicheCommon {
  private val errorNames = listOf("DONE", "BUFFER_TOO_SHORT", "UNKNOWN_VERSION", "INVALID_FRAME", "INVALID_PACKET", "INVALID_STATE",
                                  "INVALID_STREAM_STATE", "INVALID_TRANSPORT_PARAM", "CRYPTO_FAIL", "TLS_FAIL", "FLOW_CONTROL",
                                  "STREAM_LIMIT", "FINAL_SIZE", "CONGESTION_CONTROL", "STREAM_STOPPED", "STREAM_RESET", "ID_LIMIT",
                                  "OUT_OF_IDENTIFIERS", "KEY_UPDATE")

  /**
   * Codes count down from -1: -1 maps to index 0, "DONE", and -10 to "TLS_FAIL". A code outside
   * the list, such as -100, gives "QUICHE_ERR_-100".
   */
  fun getQuicheErrorName(code: Number): String = "QUICHE_ERR_" + (errorNames.getOrNull(-code.toInt() - 1) ?: code)

  fun Long.isQuicheErrDone(): Boolean = this == -1L

  fun assertQuicheError(operation: String, result: Long) {
    // Only negative results throw; zero and positive results pass.
    if (result < 0) throw IOException(operation + ": " + getQuicheErrorName(result))
  }

  fun Byte.toBoolean(): Boolean = this != 0.toByte()

  fun toByte(value: Boolean): Byte = if (value) 1 else 0

  fun toNativeSize(size: Int): NativeSize = NativeSize(size.toLong())
}

// a socket address as the native sockaddr_in or sockaddr_in6 structure
class SockAddrI(address: InetSocketAddress) {
  /**
   * The buffer is 16 bytes for sockaddr_in and 28 for sockaddr_in6. The family goes first in
   * native byte order, then the port in network order.
   */
  private val bytes: ByteArray = ByteBuffer.allocate(if (address.address is Inet4Address) 16 else 28).apply {
    order(ByteOrder.nativeOrder()).putShort((if (address.address is Inet4Address) AF_INET else AF_INET6).toShort())
    order(ByteOrder.BIG_ENDIAN).putShort(address.port.toShort())
    // IPv6 puts a zero flow-info field before its 16 address bytes, which leaves the last 4 bytes,
    // the scope id, at zero. IPv4's 4 address bytes leave 8 zero bytes of padding.
    if (address.address !is Inet4Address) putInt(0)
    put(address.address.address)
  }.array()
  private val memory = Memory(bytes.size.toLong()).apply { write(0, bytes, 0, bytes.size) }

  fun getQuicheSockAddr(): Pointer = memory

  fun getNativeSize(): Int = bytes.size

  fun size(): Int = bytes.size

  private companion object {
    const val AF_INET = 2
    const val AF_INET6 = 10
  }
}

fun InetSocketAddress.getQuicheSockAddr(): SockAddrI = SockAddrI(this)
