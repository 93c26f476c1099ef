// Stand-in for the host IDE platform's threading annotation.
package com.intellij.util.concurrency.annotations

annotation class RequiresEdt
