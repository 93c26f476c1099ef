/*
 * Names a suggestion by its UUID and holds nothing else.
 */
package com.jetbrains.codeWithMe.model

import java.util.UUID

data class SuggestionTimestampModel(val suggestionId: UUID)
