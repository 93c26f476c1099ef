package com.jetbrains.thinclient.cef

import com.jetbrains.rd.ide.model.RdCefRequest
import org.cef.network.CefRequest

// the request as the host is sent it
fun CefRequest.toModel(): RdCefRequest = RdCefRequest(url, method, HashMap<String, String>().also { getHeaderMap(it) })
