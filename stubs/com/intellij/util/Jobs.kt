// Stand-in for the host IDE platform's job helper.
package com.intellij.util

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import kotlinx.coroutines.Job

// cancels the job when the disposable is disposed
fun Job.cancelOnDispose(disposable: Disposable): Job = also { job -> Disposer.register(disposable) { job.cancel() } }
