// Stand-in for the embedded browser's request: its address, method and headers.
package org.cef.network;

import java.util.Map;

public class CefRequest {
  private final String url;
  private final String method;
  private final Map<String, String> headers;

  /**
   * Values are fixed at construction here; JCEF's request is abstract and has setters.
   */
  public CefRequest(String url, String method, Map<String, String> headers) {
    this.url = url;
    this.method = method;
    this.headers = headers;
  }

  public String getURL() {
    return url;
  }

  public String getMethod() {
    return method;
  }

  public void getHeaderMap(Map<String, String> headerMap) {
    headerMap.putAll(headers);
  }
}
