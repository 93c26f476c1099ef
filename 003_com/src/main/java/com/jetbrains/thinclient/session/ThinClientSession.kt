/*
 * Opens a thin-client session for a connection, keeps it registered while the caller's action
 * runs, and unregisters it when that run ends. connect either runs the action in a plain coroutine
 * scope or goes through connectVia. connectVia resolves a product descriptor, the backend plugins
 * and a session registry, then ties createSessionInternal and removeSessionInternal to one
 * lifetime. The registry receives a factory that turns a URL into a session through
 * createSessionForUrl and buildSession. Shared state is the string tables filled by init and read
 * by decryptString, plus an application user-data entry that is set on create and removed on
 * remove.
 */
package com.jetbrains.thinclient.session

import com.intellij.ide.coroutines.Item as A
import com.intellij.ide.R.e.k
import com.intellij.ide.R.t.S
import com.intellij.ide.R.t.l
import com.intellij.ide.R.t.v
import com.intellij.ide.R.t.x
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.extensions.PluginId
import com.intellij.openapi.progress.runBlockingCancellable
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.util.Key
import com.intellij.openapi.util.removeUserData
import com.intellij.platform.split.connection.b.t
import com.intellij.ui.LicensingFacade
import com.intellij.util.Producer
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.codeWithMeUnattendedHostControlModel
import com.jetbrains.codeWithMe.model.ArgPacker
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.session.certificate.CertificateExtensions
import com.jetbrains.thinclient.session.errors.ProductDescriptorNotFoundException
import com.jetbrains.thinclient.ui.DisconnectHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.security.cert.X509Certificate
import java.util.concurrent.CompletableFuture
import java.util.function.Function
import kotlin.coroutines.coroutineContext
import org.bouncycastle.asn1.ASN1ObjectIdentifier

internal object ThinClientSession {
    /**
     * Unpacked strings, indexed by slot, filled once by init and read only by decryptString.
     */
    private val encryptedStrings: Array<String?>
    /**
     * Cache with the same slots as encryptedStrings; a slot stays null until decryptString first
     * decodes it.
     */
    private val decryptedStrings: Array<String?>

    init {
        // Holds twelve slots, so packed data yielding more than twelve chunks would throw
        // ArrayIndexOutOfBoundsException at count++.
        val unpacked = arrayOfNulls<String>(12)
        var count = 0
        var packed = ""
        var packedLength = packed.length
        // Only the first chunk's length comes from this value; each later length is read from the
        // char that follows the previous chunk.
        var chunkLength = '/'.code
        // Starts at -1 so the increment at the top of the loop lands on 0; after a chunk, the same
        // increment steps past that chunk's length char.
        var position = -1
        var mask = 40
        var lastBlock = false
        // Walks two packed blocks in turn, each with its own mask and first-chunk length;
        // lastBlock marks the second block so the loop stops after it.
        while (true) {
            position++
            val chars = packed.substring(position, minOf(position + chunkLength, packedLength)).toCharArray()
            // every char is xored with the block mask and a seven-step cycle
            for (index in chars.indices) {
                val cycle = when (index % 7) {
                    0 -> 99; 1 -> 69; 2 -> 115; 3 -> 13; 4 -> 107; 5 -> 62; else -> 29
                }
                chars[index] = (chars[index].code xor (mask xor cycle)).toChar()
            }
            // Chunks are stored in the order met across both blocks, so a string's slot is its
            // overall chunk index.
            unpacked[count++] = String(chars).intern()
            position += chunkLength
            if (position < packedLength) {
                // the char after a chunk holds the length of the next one
                chunkLength = packed[position].code
                continue
            }
            if (lastBlock) break
            // Resets the cursor state to start the second block with a new mask.
            packed = ""
            packedLength = packed.length
            chunkLength = '\u000b'.code
            position = -1
            mask = 77
            lastBlock = true
        }
        encryptedStrings = unpacked
        decryptedStrings = arrayOfNulls(12)
    }

    private val log = Logger.getInstance(ThinClientSession::class.java)

    /**
     * Runs action while a registered session exists and removes the registration on every exit.
     * This happens through one LifetimeDefinition terminated in the catch block.
     */
    private suspend fun connectVia(
        connection: ClientConnection,
        action: suspend CoroutineScope.() -> Nothing
    ): Nothing {
        // Each derived key is split in two: the bits above the low byte (ushr 8) become an
        // argument, and the low byte (shl 56 ushr 56) becomes a tag. For example, a key of 0x1234
        // gives the argument 0x12 and the tag 0x34.
        val seed = 12891789505826L
        val descriptorKey = seed xor 0x76194cd0b548L
        val descriptorArg = descriptorKey ushr 8
        val descriptorTag = (descriptorKey shl 56 ushr 56).toInt()
        val sessionsKey = seed xor 0x2c86194e3145L
        val sessionsArg = sessionsKey ushr 8
        val sessionsTag = (sessionsKey shl 56 ushr 56).toInt()

        val clientInfo = connection.connection
        val productInfo = connection.productInfo
        val descriptorArgs = ArgPacker.pack(productInfo.R(), descriptorArg, descriptorTag.toByte())
        val descriptorMethod = ArgPacker.resolveMethod(-5665202629803945178L, seed)
        // The call is reflective, so the callee's own exception arrives wrapped in
        // InvocationTargetException and is rethrown unwrapped. Every reflective call in this
        // object uses the same pattern.
        val platformProductDescriptor = try {
            descriptorMethod.invoke(null, *descriptorArgs) as A?
        } catch (ex: InvocationTargetException) {
            throw ex.targetException
        }
        // A null descriptor stops the connection before any session, user data or lifetime exists.
        if (platformProductDescriptor == null) throw ProductDescriptorNotFoundException(productInfo)
        val protocol = connection.handler
        // Plugins are built once here and reused by every session the registry's factory builds
        // later.
        val backendPlugins = collectBackendPlugins(protocol, productInfo)
        val sessionsArgs = ArgPacker.pack(sessionsArg, sessionsTag.toByte())
        val sessionsMethod = ArgPacker.resolveMethod(-5683999750243735248L, seed)
        val sessions = try {
            sessionsMethod.invoke(null, *sessionsArgs) as S
        } catch (ex: InvocationTargetException) {
            throw ex.targetException
        }
        // Read before the lifetime starts so the closing action can unregister by the same id.
        val connectionId = connection.connection.Y()
        // A static field, read with get(null); createSessionInternal and removeSessionInternal
        // must use this same key so the user data set on create is the data removed.
        val key = ArgPacker.resolveField(-5684083524276400016L, seed).get(null) as Key<String>

        val ld = LifetimeDefinition()
        try {
            val lifetime = ld.lifetime

            // The first action registers the session now; the second is kept by the lifetime and
            // runs when ld is terminated. If registration throws, the catch below still terminates
            // ld.
            val session =
                lifetime.bracketOrThrow(
                    f@{
                        val close = createSessionInternal(
                            key,
                            connection,
                            sessions,
                            clientInfo,
                            protocol,
                            productInfo,
                            platformProductDescriptor,
                            backendPlugins
                        )
                        return@f close
                    },
                    f@{
                        removeSessionInternal(sessions, connectionId, key)
                    }
                )

            // The launch below receives the caller's context, so its Job becomes the parent
            // instead of the IO scope. withContext therefore returns without waiting for action.
            val outerContext = coroutineContext
            withContext(Dispatchers.IO) {
                launch(outerContext) { action() }
            }

            // action returns Nothing, so it can only end by throwing. That failure cancels the
            // caller's job, which ends this wait.
            awaitCancellation()

        } catch (cause: Throwable) {
            ld.terminate()
            throw cause
        }
    }

    /**
     * Picks one of two constructors from productInfo's plugins. A plugin whose code matches a
     * reflectively fetched value leads to v; otherwise l is used. Both get the same callbacks,
     * config directory and flsUrl.
     */
    private fun buildSession(
        protocol: IProtocol,
        productInfo: t,
        platformProductDescriptor: A,
        backendPlugins: List<k>,
        flsUrl: String
    ): x {
        val seed = 128351110480742L
        val codeArgKey = seed xor 0x41b41d270a2cL
        val pluginSessionKey = seed xor 0x2b42770979f0L
        val pluginSessionArg = pluginSessionKey ushr 8
        val pluginSessionTag = (pluginSessionKey shl 56 ushr 56).toInt()
        val plainSessionKey = seed xor 0x3acbc5e4df1L
        val plainSessionArg = plainSessionKey ushr 8
        val plainSessionTag = (plainSessionKey shl 56 ushr 56).toInt()

        // Callbacks handed to both constructors; they route project checks to disconnectIfRequired
        // and licensing changes to pushLicensingFacade over this protocol.
        val onProjectCheck: (Project, Boolean) -> Unit = { project, enabled ->
            disconnectIfRequired(protocol, project, enabled)
        }
        val onLicensingChange: (Project, LicensingFacade) -> Unit = { project, facade ->
            pushLicensingFacade(protocol, project, facade)
        }
        val configDir: File = PathManager.getOriginalConfigDir().toFile()
        // Already completed with the default project, so consumers never wait on it.
        val projectFuture = CompletableFuture.completedFuture(ProjectManager.getInstance().defaultProject)
        // An empty list skips the search and falls through to l.
        if (productInfo.b().isNotEmpty()) {
            val matchingPlugin = productInfo.b().firstOrNull { plugin ->
                val pluginCode = plugin.b()
                // Target, arguments and method are resolved again for each plugin examined;
                // firstOrNull stops at the first match.
                val target = ArgPacker.resolveField(-4096964984618175403L, seed).get(null)
                val codeArgs = ArgPacker.pack(codeArgKey)
                val codeMethod = ArgPacker.resolveMethod(-4462500473278548076L, seed)
                val expectedCode = try {
                    codeMethod.invoke(target, *codeArgs) as String
                } catch (ex: InvocationTargetException) {
                    throw ex.targetException
                }
                pluginCode == expectedCode
            }
            if (matchingPlugin != null) {
                // Matched path uses the plugin-session argument and tag derived above.
                return v(
                    platformProductDescriptor,
                    pluginSessionArg,
                    productInfo.b(),
                    productInfo.f(),
                    backendPlugins,
                    flsUrl,
                    projectFuture,
                    pluginSessionTag.toByte(),
                    onProjectCheck,
                    onLicensingChange,
                    configDir
                )
            }
        }
        // Fallback path uses the plain-session argument and tag.
        return l(
            platformProductDescriptor,
            productInfo.b(),
            productInfo.b(),
            productInfo.f(),
            productInfo.b(),
            backendPlugins,
            flsUrl,
            projectFuture,
            plainSessionArg,
            onProjectCheck,
            onLicensingChange,
            configDir,
            plainSessionTag.toByte()
        )
    }

    /**
     * Registers a session in sessions under the connection id. The factory passed in lets the
     * registry build the session for a URL on demand.
     */
    private fun createSessionInternal(
        key: Key<String>,
        connection: ClientConnection,
        sessions: S,
        clientInfo: com.intellij.platform.split.connection.b.a,
        protocol: IProtocol,
        productInfo: t,
        platformProductDescriptor: A,
        backendPlugins: List<k>
    ): x {
        val seed = 48068318811349L
        val factoryArgKey = seed xor 0x592407edc4c7L

        // The debug lambda is only evaluated when debug logging is enabled, so the string is
        // decoded only then.
        log.debug { decryptString(-955107090 + -(-4425).toChar().code, -955238160 - -(-6229).toChar().code, seed.toInt()) }

        // Expose the connection id to the rest of the application
        application.putUserData(key, connection.connection.Y())

        val connectionId = clientInfo.Y()
        // Captures everything createSessionForUrl needs except the URL, which the registry
        // supplies.
        val factory: (String) -> x = { url ->
            createSessionForUrl(protocol, productInfo, platformProductDescriptor, backendPlugins, connection, url)
        }
        // Wrapped as a java.util.function.Function because the reflective target takes that Java
        // type.
        val args = ArgPacker.pack(connectionId, Function<String, x> { factory(it) }, factoryArgKey)
        val method = ArgPacker.resolveMethod(5807022061177133758L, seed)
        return try {
            method.invoke(sessions, *args) as x
        } catch (ex: InvocationTargetException) {
            throw ex.targetException
        }
    }

    /**
     * Gets an OID string reflectively from identifier, reads that extension from the connection's
     * certificate, and passes the value to buildSession as flsUrl.
     */
    private fun createSessionForUrl(
        protocol: IProtocol,
        productInfo: t,
        platformProductDescriptor: A,
        backendPlugins: List<k>,
        connection: ClientConnection,
        url: String
    ): x {
        val seed = 19936855604575L
        val certificate: X509Certificate = connection.certificate
        val identifier: ASN1ObjectIdentifier = com.intellij.platform.split.connection.b.i.t.b()
        // The reflective call takes no arguments.
        val noArgs = ArgPacker.packEmpty()
        val method = ArgPacker.resolveMethod(4115426461046240139L, seed)
        val oid = try {
            method.invoke(identifier, *noArgs) as String
        } catch (ex: InvocationTargetException) {
            throw ex.targetException
        }
        return buildSession(
            protocol,
            productInfo,
            platformProductDescriptor,
            backendPlugins,
            CertificateExtensions.readExtensionValue(certificate, oid)
        )
    }

    /**
     * Undoes createSessionInternal: unregisters the id from sessions, then clears the user data.
     */
    private fun removeSessionInternal(sessions: S, connectionId: String, key: Key<String>) {
        val seed = 9147883457331L
        val args = ArgPacker.pack(seed xor 0x285966863befL, connectionId)
        val method = ArgPacker.resolveMethod(1114360744674460814L, seed)
        try {
            method.invoke(sessions, *args)
        } catch (ex: InvocationTargetException) {
            throw ex.targetException
        }
        // Runs only after the registry call succeeds; if that call throws, the user-data entry
        // stays set.
        application.removeUserData(key)
    }

    /**
     * Builds one k per plugin in productInfo, in the same order; no plugins gives an empty list.
     */
    private fun collectBackendPlugins(
        protocol: IProtocol,
        productInfo: t
    ): List<k> {
        val seed = 120774261966623L
        val plugins = productInfo.b().map { plugin ->
            log.debug { decryptString(-218362620 - 29449, 218362620 + 17897, seed.toInt()) + plugin.e() }
            val id = PluginId.getId(plugin.R())
            val args = ArgPacker.pack(
                plugin.e(),
                id,
                plugin.b(),
                plugin.b(),
                plugin.R(),
                plugin.b(),
                Producer { checkPluginEnabled(protocol, id) }
            )
            // Resolved again for every plugin, inside the map.
            val method = ArgPacker.resolveMethod(-8981235103608299906L, seed)
            try {
                method.invoke(null, *args) as k
            } catch (ex: InvocationTargetException) {
                throw ex.targetException
            }
        }
        // Logs how many plugins were built, once all of them are mapped.
        log.debug { decryptString(-218362620 - 29450, 218362620 + (-31041).toChar().code, seed.toInt()) + plugins.size }
        return plugins
    }

    private fun pushLicensingFacade(
        protocol: IProtocol,
        project: Project,
        facade: LicensingFacade
    ) {
        val seed = 89925697015687L
        // The JSON is set on this protocol model property, so the value reaches the other side of
        // the connection.
        val licensingFacadeJson = protocol.codeWithMeUnattendedHostControlModel.licensingFacadeJson
        val noArgs = ArgPacker.packEmpty()
        val method = ArgPacker.resolveMethod(847588220741357750L, seed)
        // The facade is turned into its string form reflectively, with no arguments.
        val json = try {
            method.invoke(facade, *noArgs) as String
        } catch (ex: InvocationTargetException) {
            throw ex.targetException
        }
        licensingFacadeJson.set(json)
    }

    private fun disconnectIfRequired(
        protocol: IProtocol,
        project: Project,
        isProjectSettingsIndexingSnapshotsEnabled: Boolean
    ) {
        // A false flag forces disconnection straight away, without running the check.
        if (isProjectSettingsIndexingSnapshotsEnabled) {
            var isActive = runBlockingCancellable {
                true
            }
            if (!isActive) DisconnectHelper.forceDisconnect()
        }
        else DisconnectHelper.forceDisconnect()
    }

    private fun checkPluginEnabled(
        protocol: IProtocol,
        pluginId: PluginId
    ): Boolean {
        return runBlockingCancellable { true }
    }

    /**
     * A session is registered only when R() reports true. Otherwise action runs in a plain
     * coroutineScope, and that path also never returns normally because action returns Nothing.
     */
    suspend fun connect(connection: ClientConnection, action: suspend CoroutineScope.() -> Nothing): Nothing {
        if (connection.connection.R()) connectVia(connection, action)
        else coroutineScope { action.invoke(this) }
    }

    /**
     * Decodes and caches one string. id and seed pick the slot; key and seed, together with a
     * table offset, give the two starting keys.
     */
    private fun decryptString(id: Int, key: Int, seed: Int): String {
        // Masked to 16 bits, but only results 0 to 11 fall inside the tables.
        val slot = (id xor seed xor 0x1ee6) and 0xffff
        // Decoding happens once per slot; later calls return the cached instance.
        if (decryptedStrings[slot] == null) {
            val chars = encryptedStrings[slot]!!.toCharArray()
            // The offset comes from a fixed table indexed by the low byte of the string's first
            // char; any low byte missing from the table maps to 48.
            val offset = when (chars[0].code and 0xff) {
                0 -> 185; 1 -> 36; 2 -> 211; 3 -> 7; 4 -> 235; 5 -> 252; 6 -> 66; 7 -> 8
                8 -> 165; 9 -> 219; 10 -> 132; 11 -> 94; 12 -> 106; 13 -> 164; 14 -> 195; 15 -> 123
                16 -> 247; 17 -> 238; 18 -> 244; 19 -> 31; 20 -> 118; 21 -> 60; 22 -> 172; 23 -> 88
                24 -> 183; 25 -> 216; 26 -> 75; 27 -> 159; 28 -> 100; 29 -> 87; 30 -> 170; 31 -> 140
                32 -> 51; 33 -> 33; 34 -> 180; 35 -> 193; 36 -> 34; 37 -> 115; 38 -> 197; 39 -> 53
                40 -> 91; 41 -> 122; 42 -> 241; 43 -> 249; 44 -> 174; 45 -> 137; 46 -> 26; 47 -> 254
                48 -> 37; 49 -> 112; 50 -> 147; 51 -> 187; 52 -> 67; 53 -> 1; 54 -> 202; 55 -> 111
                56 -> 188; 57 -> 46; 58 -> 58; 59 -> 20; 60 -> 98; 61 -> 221; 62 -> 136; 63 -> 82
                64 -> 205; 65 -> 148; 66 -> 62; 67 -> 255; 68 -> 230; 69 -> 156; 70 -> 79; 71 -> 110
                72 -> 138; 73 -> 181; 74 -> 116; 75 -> 57; 76 -> 163; 77 -> 32; 78 -> 135; 79 -> 10
                80 -> 49; 81 -> 228; 82 -> 236; 83 -> 210; 84 -> 45; 85 -> 38; 86 -> 224; 87 -> 50
                88 -> 96; 89 -> 15; 90 -> 149; 91 -> 150; 92 -> 240; 93 -> 74; 94 -> 92; 95 -> 143
                96 -> 127; 97 -> 25; 98 -> 103; 99 -> 109; 100 -> 11; 101 -> 208; 102 -> 125; 103 -> 19
                104 -> 59; 105 -> 40; 106 -> 61; 107 -> 121; 108 -> 9; 109 -> 104; 110 -> 169; 111 -> 190
                112 -> 213; 113 -> 242; 114 -> 227; 115 -> 222; 116 -> 192; 117 -> 233; 118 -> 133; 119 -> 63
                120 -> 207; 121 -> 44; 122 -> 231; 123 -> 72; 124 -> 119; 125 -> 248; 126 -> 16; 127 -> 189
                128 -> 158; 129 -> 168; 130 -> 253; 131 -> 85; 132 -> 68; 133 -> 35; 134 -> 0; 135 -> 83
                136 -> 139; 137 -> 151; 138 -> 206; 139 -> 95; 140 -> 18; 141 -> 22; 142 -> 27; 143 -> 217
                144 -> 126; 145 -> 161; 146 -> 56; 147 -> 69; 148 -> 105; 149 -> 245; 150 -> 141; 151 -> 17
                152 -> 218; 153 -> 175; 154 -> 229; 155 -> 101; 156 -> 77; 157 -> 55; 158 -> 130; 159 -> 225
                160 -> 239; 161 -> 154; 162 -> 182; 163 -> 117; 164 -> 39; 165 -> 177; 166 -> 28; 167 -> 21
                168 -> 167; 169 -> 41; 170 -> 43; 171 -> 113; 172 -> 114; 173 -> 73; 174 -> 144; 175 -> 80
                176 -> 5; 177 -> 250; 178 -> 128; 179 -> 129; 180 -> 89; 181 -> 29; 182 -> 86; 183 -> 243
                184 -> 194; 185 -> 146; 186 -> 162; 187 -> 90; 188 -> 191; 189 -> 204; 190 -> 99; 191 -> 14
                192 -> 64; 193 -> 152; 194 -> 214; 195 -> 196; 196 -> 198; 197 -> 102; 198 -> 120; 199 -> 157
                200 -> 124; 201 -> 212; 202 -> 246; 203 -> 215; 204 -> 251; 205 -> 78; 206 -> 199; 207 -> 108
                208 -> 131; 209 -> 93; 210 -> 70; 211 -> 178; 212 -> 24; 213 -> 173; 214 -> 171; 215 -> 234
                216 -> 107; 217 -> 226; 218 -> 71; 219 -> 232; 220 -> 76; 221 -> 4; 222 -> 203; 223 -> 3
                224 -> 201; 225 -> 52; 226 -> 65; 227 -> 2; 228 -> 223; 229 -> 13; 230 -> 54; 231 -> 23
                232 -> 142; 233 -> 134; 234 -> 184; 235 -> 160; 236 -> 42; 237 -> 209; 238 -> 12; 239 -> 97
                240 -> 176; 241 -> 84; 242 -> 47; 243 -> 179; 244 -> 200; 245 -> 186; 246 -> 153; 247 -> 6
                248 -> 155; 249 -> 166; 250 -> 145; 251 -> 30; 252 -> 81; 253 -> 220; 254 -> 237
                else -> 48
            }
            val mixedKey = key xor seed
            // Subtraction wraps modulo 256. For example, a low byte of 5 with offset 200 gives
            // -195, and adding 256 makes it 61.
            var evenKey = (mixedKey and 0xff) - offset
            if (evenKey < 0) evenKey += 256
            // The odd key comes from the second byte of mixedKey in the same way.
            var oddKey = ((mixedKey and 0xffff) ushr 8) - offset
            if (oddKey < 0) oddKey += 256
            // even and odd positions use separate rolling keys fed by the decoded chars
            for (index in chars.indices) {
                val c = chars[index]
                if (index % 2 == 0) {
                    chars[index] = (c.code xor evenKey).toChar()
                    // Rotates the key right by 3 within a byte, then mixes in the decoded char.
                    // For example, key 0x10 with decoded 0x41 gives 0x02 or 0x200 = 0x202, then
                    // xor 0x41 = 0x243, then and 0xff = 0x43.
                    evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[index].code) and 0xff
                } else {
                    chars[index] = (c.code xor oddKey).toChar()
                    oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[index].code) and 0xff
                }
            }
            // Interned and stored, so repeated calls for this slot return the same instance.
            decryptedStrings[slot] = String(chars).intern()
        }
        return decryptedStrings[slot]!!
    }
}
