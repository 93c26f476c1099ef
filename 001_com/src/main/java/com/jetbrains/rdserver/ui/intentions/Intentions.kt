package com.jetbrains.rdserver.ui.intentions

import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.codeInsight.intention.impl.preview.IntentionPreviewInfo
import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.ide.model.popups.RdIntentionPreviewInfo
import java.util.concurrent.atomic.AtomicInteger

internal val LOG: Logger = Logger.getInstance(AltEnterMenu::class.java)

// the ids of the items of the menus a client shows
internal val idCounter = AtomicInteger()

// the preview as the client shows it; none when the intention changes nothing
internal fun IntentionPreviewInfo.toRd(): RdIntentionPreviewInfo? = when (this) {
  is IntentionPreviewInfo.Diff -> RdIntentionPreviewInfo(originalText, modifiedText)
  // An empty preview sends null, so the client shows no preview.
  IntentionPreviewInfo.EMPTY -> null
}

// the marker of an intention a client runs from its menu
object IntentionActionFeelLuckyUiMarker {
  /**
   * A data class, so two tokens for the same action are equal.
   */
  data class Token(val action: IntentionAction)

  fun createToken(action: IntentionAction): Token = Token(action)
}
