package com.jetbrains.thinclient.fileEditors

import kotlinx.coroutines.Job

/**
 * Cancels the loading spinner waiting job.
 */
internal fun cancelLoadingSpinnerWaiting(loadingSpinnerWaiting: Job) {
    loadingSpinnerWaiting.cancel()
}
