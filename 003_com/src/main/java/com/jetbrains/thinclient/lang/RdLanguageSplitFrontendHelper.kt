/*
 * Merges the plugin's module and extension layout reported by the backend over RPC with the layout
 * collected locally on the frontend into one ModulesInfo. Each module is tagged COMMON, BE or FE
 * by which sides report it, and its extensions are rechecked against that tag. Missing mandatory
 * extensions from both sides are merged, keeping a COMMON one only when both sides report it.
 * Error text is kept in an encoded table that the object's init unpacks and decryptString decodes
 * and caches on demand.
 */
package com.jetbrains.thinclient.lang

import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitRpc

/**
 * Passed to decryptString through toInt, which keeps only the low 32 bits.
 */
private val stringKey: Long = 55369211024638

object RdLanguageSplitFrontendHelper {
  /**
   * Filled once by init, one slot per table entry; decryptString reads it by index.
   */
  private val encryptedStrings: Array<String?>
  /**
   * Same size as encryptedStrings; a slot stays null until decryptString first decodes that entry.
   */
  private val decryptedStrings: Array<String?>

  init {
    // Unpacks the encrypted string table; every chunk after the first is prefixed by its length
    val strings = arrayOfNulls<String>(3)
    // Number of entries unpacked so far, which is also the next slot to write.
    var count = 0
    val data = ""
    val dataLength = data.length
    // Only the first chunk has this fixed length; later lengths are read from the data itself.
    var chunkLength = 8
    // Starts at -1 so the increment at the top of the loop lands on 0 for the first chunk and, on
    // later passes, steps past the length char.
    var offset = -1
    while (dataLength > 0) {
      offset++
      val chars = data.substring(offset, offset + chunkLength).toCharArray()
      var pos = 0
      do {
        // Mask repeats with period 7, so position 7 reuses the mask of position 0, and each char
        // is XORed with 7 xor mask, e.g. 7 xor 29 = 26 at position 0.
        val mask = when (pos % 7) {
          0 -> 29
          1 -> 68
          2 -> 120
          3 -> 69
          4 -> 98
          5 -> 63
          else -> 38
        }
        chars[pos] = (chars[pos].code xor (7 xor mask)).toChar()
        pos++
      } while (pos < chars.size)
      strings[count++] = String(chars).intern()
      offset += chunkLength
      // Stops once the chunk just read reaches the end of the data; otherwise the char at offset
      // gives the next chunk's length.
      if (offset >= dataLength) break
      chunkLength = data[offset].code
    }
    encryptedStrings = strings
    decryptedStrings = arrayOfNulls(3)
  }

  /**
   * Suspends because the backend data comes from an RPC call.
   */
  suspend fun collectAllModulesInfo(frontendPluginDescriptor: IdeaPluginDescriptor,
                                    backendPluginId: String): RdLanguageSplitHelper.Companion.ModulesInfo {

    val rpc = RdLanguageSplitRpc.getInstance()
    val backendModuleInfo = rpc.getModulesInfo(backendPluginId)

    val frontendModulesInfo = RdLanguageSplitHelper(RdLanguageSplitHelper.Companion.ModuleType.FE)
      .collectModulesInfo(frontendPluginDescriptor)

    val modulesInfo: MutableList<RdLanguageSplitHelper.Companion.ModuleInfo> = mutableListOf()
    // associateBy keeps the last module when a name repeats on one side.
    val backendModules = backendModuleInfo.modules.associateBy { it.moduleName }
    val frontendModules = frontendModulesInfo.modules.associateBy { it.moduleName }
    // Set union yields each name once: backend names first, then names seen only on the frontend.
    for (moduleName in (backendModules.keys + frontendModules.keys)) {
      val moduleType = when {
        moduleName in backendModules && moduleName in frontendModules -> RdLanguageSplitHelper.Companion.ModuleType.COMMON
        moduleName in backendModules -> RdLanguageSplitHelper.Companion.ModuleType.BE
        moduleName in frontendModules -> RdLanguageSplitHelper.Companion.ModuleType.FE
        else -> error(decryptString(1507305000 + (-28991).toChar().code, -1507305000 + -(-21162).toChar().code, stringKey.toInt())
                      + moduleName
                      + decryptString(1507305000 + (-28992).toChar().code, 1507305000 + 31300, stringKey.toInt()))
      }
      // The backend entry wins when both sides have the module; the non-null assertion holds
      // because the name came from one of the two maps.
      val moduleInfo = backendModules[moduleName] ?: frontendModules[moduleName]!!
      // Extensions come from the chosen side's module, but the fourth argument is recomputed as
      // true only when the merged moduleType is in that extension's allowed types.
      val extensionsInfo = moduleInfo.extensions.map {
        RdLanguageSplitHelper.Companion.ExtensionInfo(
          it.epName,
          it.whereItRuns,
          moduleType in it.whereItRuns.allowedTypes,
          it.severity,
          it.implementationList
        )
      }
      modulesInfo.add(RdLanguageSplitHelper.Companion.ModuleInfo(
        moduleInfo.moduleName,
        moduleType,
        extensionsInfo,
      ))
    }

    val extensionsInfo: MutableList<RdLanguageSplitHelper.Companion.ExtensionInfo> = mutableListOf()
    val backendExtensions = backendModuleInfo.missingMandatoryExtensions.associateBy { it.epName }
    val frontendExtensions = frontendModulesInfo.missingMandatoryExtensions.associateBy { it.epName }
    for (extensionName in (backendExtensions.keys + frontendExtensions.keys)) {
      val extension = backendExtensions[extensionName] ?: frontendExtensions[extensionName]!!
      // Non-COMMON extensions are always kept; a COMMON one is kept only if both sides list it
      // missing, since it counts as missing only when neither side provides it.
      if (extension.whereItRuns != RdLanguageSplitHelper.Companion.WhereItRuns.COMMON || (extension.epName in backendExtensions && extension.epName in frontendExtensions)) {
        extensionsInfo += extension
      }
    }
    val resultModulesInfo = RdLanguageSplitHelper.Companion.ModulesInfo(modulesInfo, extensionsInfo)

    return resultModulesInfo
  }

  // Decrypts an entry of the string table on first use and caches it
  private fun decryptString(id: Int, salt: Int, key: Int): String {
    // Index is the low 16 bits of id xor key xor the constant, and must land inside the three-slot
    // table.
    val index = (id xor key xor 0xffffa017.toInt()) and 0xffff
    if (decryptedStrings[index] == null) {
      val chars = encryptedStrings[index]!!.toCharArray()
      // Shift comes from the low byte of the entry's first char passed through substitute.
      val shift = substitute(chars[0].code and 0xff)
      val mixed = salt xor key
      // Even and odd keys are the low and second bytes of salt xor key minus the shift, wrapped
      // into 0..255; e.g. a low byte of 10 with shift 20 gives -10, then 246.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // The key rotates right by 3 within 8 bits and is XORed with the decoded char, so every
          // char depends on earlier decoded chars of the same parity.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        } else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      // Interned and cached, so later calls for the same index return the same instance without
      // decoding again.
      decryptedStrings[index] = String(chars).intern()
    }
    return decryptedStrings[index]!!
  }

  // Byte substitution used to derive the per-string shift
  private fun substitute(value: Int): Int = when (value) {
    0 -> 89; 1 -> 252; 2 -> 116; 3 -> 46; 4 -> 21; 5 -> 155; 6 -> 242; 7 -> 114
    8 -> 98; 9 -> 176; 10 -> 237; 11 -> 149; 12 -> 27; 13 -> 251; 14 -> 80; 15 -> 95
    16 -> 201; 17 -> 187; 18 -> 28; 19 -> 36; 20 -> 127; 21 -> 33; 22 -> 87; 23 -> 169
    24 -> 30; 25 -> 43; 26 -> 101; 27 -> 71; 28 -> 241; 29 -> 15; 30 -> 88; 31 -> 161
    32 -> 96; 33 -> 118; 34 -> 1; 35 -> 210; 36 -> 52; 37 -> 199; 38 -> 72; 39 -> 172
    40 -> 82; 41 -> 230; 42 -> 190; 43 -> 62; 44 -> 121; 45 -> 160; 46 -> 145; 47 -> 205
    48 -> 189; 49 -> 146; 50 -> 254; 51 -> 79; 52 -> 227; 53 -> 48; 54 -> 37; 55 -> 156
    56 -> 214; 57 -> 144; 58 -> 248; 59 -> 60; 60 -> 163; 61 -> 226; 62 -> 124; 63 -> 166
    64 -> 61; 65 -> 57; 66 -> 19; 67 -> 9; 68 -> 74; 69 -> 35; 70 -> 58; 71 -> 8
    72 -> 97; 73 -> 202; 74 -> 92; 75 -> 26; 76 -> 49; 77 -> 134; 78 -> 94; 79 -> 165
    80 -> 175; 81 -> 181; 82 -> 162; 83 -> 184; 84 -> 3; 85 -> 143; 86 -> 106; 87 -> 188
    88 -> 238; 89 -> 44; 90 -> 182; 91 -> 213; 92 -> 31; 93 -> 183; 94 -> 83; 95 -> 11
    96 -> 159; 97 -> 148; 98 -> 255; 99 -> 105; 100 -> 20; 101 -> 167; 102 -> 197; 103 -> 64
    104 -> 4; 105 -> 243; 106 -> 12; 107 -> 125; 108 -> 85; 109 -> 113; 110 -> 218; 111 -> 234
    112 -> 152; 113 -> 73; 114 -> 153; 115 -> 76; 116 -> 168; 117 -> 158; 118 -> 63; 119 -> 107
    120 -> 78; 121 -> 109; 122 -> 14; 123 -> 200; 124 -> 179; 125 -> 253; 126 -> 217; 127 -> 215
    128 -> 119; 129 -> 122; 130 -> 180; 131 -> 164; 132 -> 141; 133 -> 137; 134 -> 91; 135 -> 40
    136 -> 142; 137 -> 77; 138 -> 219; 139 -> 244; 140 -> 56; 141 -> 207; 142 -> 130; 143 -> 157
    144 -> 216; 145 -> 211; 146 -> 67; 147 -> 228; 148 -> 206; 149 -> 170; 150 -> 209; 151 -> 126
    152 -> 103; 153 -> 185; 154 -> 135; 155 -> 196; 156 -> 29; 157 -> 115; 158 -> 198; 159 -> 70
    160 -> 104; 161 -> 224; 162 -> 68; 163 -> 193; 164 -> 39; 165 -> 32; 166 -> 171; 167 -> 53
    168 -> 59; 169 -> 102; 170 -> 222; 171 -> 0; 172 -> 186; 173 -> 22; 174 -> 195; 175 -> 246
    176 -> 245; 177 -> 24; 178 -> 194; 179 -> 236; 180 -> 250; 181 -> 239; 182 -> 69; 183 -> 140
    184 -> 129; 185 -> 191; 186 -> 47; 187 -> 178; 188 -> 221; 189 -> 138; 190 -> 17; 191 -> 247
    192 -> 147; 193 -> 120; 194 -> 139; 195 -> 75; 196 -> 174; 197 -> 154; 198 -> 203; 199 -> 66
    200 -> 90; 201 -> 100; 202 -> 235; 203 -> 93; 204 -> 41; 205 -> 111; 206 -> 117; 207 -> 6
    208 -> 51; 209 -> 123; 210 -> 225; 211 -> 13; 212 -> 233; 213 -> 128; 214 -> 151; 215 -> 192
    216 -> 150; 217 -> 86; 218 -> 132; 219 -> 84; 220 -> 45; 221 -> 110; 222 -> 223; 223 -> 7
    224 -> 18; 225 -> 208; 226 -> 10; 227 -> 42; 228 -> 25; 229 -> 16; 230 -> 65; 231 -> 240
    232 -> 173; 233 -> 50; 234 -> 38; 235 -> 34; 236 -> 133; 237 -> 81; 238 -> 212; 239 -> 249
    240 -> 229; 241 -> 55; 242 -> 136; 243 -> 231; 244 -> 131; 245 -> 108; 246 -> 5; 247 -> 112
    248 -> 2; 249 -> 99; 250 -> 177; 251 -> 204; 252 -> 232; 253 -> 23; 254 -> 220
    else -> 54
  }

}
