package com.jetbrains.rdserver

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.collectLatest

internal class BackendFileStructureHostClosure2x1x1(
  private val host: BackendFileStructureHost,
) : suspend (SelectedEditor?) -> Unit {
  override suspend fun invoke(editor: SelectedEditor?) {
    try {
      // No editor selected: show an empty structure on the frontend
      if (editor == null) {
        host.sendStructureModelToFrontend(host.emptyStructureModel())
        return
      }

      val data = host.buildStructureViewData(editor)
      // Rebuild the structure on every refresh, dropping any update still in progress
      host.refreshFlow.collectLatest {
        host.updateStructureOnPsiChanged(data, editor)
      }
    }
    catch (e: CancellationException) {
      throw e
    }
    catch (t: Throwable) {
      BackendFileStructureHost.LOG.error(t)
    }
  }
}
