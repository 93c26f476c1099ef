// Stand-in for the rd protocol's embedded-browser models: a browser's resource requests and their answers in chunks.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall

data class RdCefRequest(val url: String, val method: String, val headers: Map<String, String>)

data class RdCefFrame(val id: String)

data class RdCefResourceRequest(val request: RdCefRequest, val frame: RdCefFrame?)

data class RdCefHeader(val name: String, val value: String)

class RdCefResponse(
  val status: Int,
  val errorCode: Int,
  val statusText: String,
  val mimeType: String,
  val headers: List<RdCefHeader>,
  val length: Int,
  val redirectUrl: String?,
) {
  // the next chunk of the body, at most the asked size; a short chunk is the last
  val nextDataChunk: RdCall<Int, ByteArray> = RdCall()
}

class RdCefBrowser {
  val resourceRequest: RdCall<RdCefResourceRequest, RdCefResponse> = RdCall()
}
