// Stand-in for the host IDE platform's service lookup.
package com.intellij.openapi.components

import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession

inline fun <reified T : Any> service(): T = ApplicationManager.getApplication().getService(T::class.java)

inline fun <reified T : Any> Application.service(): T = getService(T::class.java)

inline fun <reified T : Any> ClientAppSession.service(): T = getService(T::class.java)

inline fun <reified T : Any> com.intellij.openapi.project.Project.service(): T = getService(T::class.java)

inline fun <reified T : Any> com.intellij.openapi.client.ClientProjectSession.service(): T = getService(T::class.java)

/**
 * Never suspends in this stub, unlike the platform's version, which awaits the service's
 * initialization without blocking.
 */
suspend inline fun <reified T : Any> Application.serviceAsync(): T = getService(T::class.java)
