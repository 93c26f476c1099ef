// Stand-in for the host IDE platform's marker of text that needs no translation.
package com.intellij.openapi.util

@Retention(AnnotationRetention.SOURCE)
annotation class NlsSafe
