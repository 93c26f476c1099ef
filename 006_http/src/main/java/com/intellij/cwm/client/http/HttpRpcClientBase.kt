package com.intellij.cwm.client.http

import com.intellij.openapi.diagnostic.Logger
import com.intellij.remoteDev.downloader.exceptions.ErrorHttpResponseException
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpHeaders
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import kotlin.reflect.KClass

// sends RPC requests to the server with the JDK's HTTP client and reads the answers
abstract class HttpRpcClientBase(@Suppress("UNUSED_PARAMETER") config: RpcClientConfig) {
  protected val logger: Logger = Logger.getInstance(javaClass)
  /**
   * one HttpClient serves every request of this instance; the config does not shape it
   */
  private val client: HttpClient = HttpClient.newHttpClient()

  // sends the body to the path under the base address; an answer other than success is an ErrorHttpResponseException
  protected fun <T : Any> executeRequest(baseUrl: String, path: String, method: String, contentType: String, headers: Map<String, String>,
                                         deserializer: (String) -> T, type: KClass<T>, body: String?): Pair<T, HttpHeaders> {
    val request = HttpRequest.newBuilder(URI(baseUrl + path))
      .method(method, if (body == null) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofString(body))
      .header("Content-Type", contentType)
    // added after Content-Type; header() adds a value rather than replacing one, so a Content-Type
    // here sends a second value
    headers.forEach { (name, value) -> request.header(name, value) }
    // blocks the calling thread until the whole answer is read as a string
    val response = client.send(request.build(), HttpResponse.BodyHandlers.ofString())
    // logged before the status check, so failed calls are logged too
    logger.info("$method $baseUrl$path answered ${response.statusCode()} for ${type.simpleName}")
    // any status outside 200..299 becomes the exception, with the status and body; the
    // deserializer never sees such an answer
    if (response.statusCode() !in 200..299) throw ErrorHttpResponseException(response.statusCode(), "$method $path: ${response.statusCode()} ${response.body()}")
    return deserializer(response.body()) to response.headers()
  }
}
