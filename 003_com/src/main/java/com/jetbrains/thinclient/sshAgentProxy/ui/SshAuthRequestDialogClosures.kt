/*
 * Binds the SSH consent dialog's controls to its state. Property objects read and write the key
 * path and forwarding type in a ConnectionParams, and the access type in an AuthDialogState, so
 * each edit lands in those objects directly. A suspend closure looks for a default key in the
 * user's .ssh folder. It records the key as the autodetected path and fills the key field only
 * while the field is empty.
 */
package com.jetbrains.thinclient.sshAgentProxy.ui

import com.intellij.openapi.ui.TextFieldWithBrowseButton
import com.intellij.ui.dsl.builder.Cell
import com.intellij.ui.dsl.builder.MutableProperty
import com.intellij.ui.dsl.builder.SpacingConfiguration
import com.jetbrains.thinclient.sshAgentProxy.ConnectionParams
import com.jetbrains.thinclient.sshAgentProxy.ForwardingType
import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.nio.file.Files
import java.nio.file.Path

// the requester's details, set close together
internal class SshAuthRequestDialogCreateAuthRequestPanelPanelSpacingConfigurationClosure1x2x1 : SpacingConfiguration

// the key file field: the path the user named
internal class SshAuthRequestDialogCreateAuthRequestPanelPanelKeyTextFieldClosure1x3x2x3(private val params: ConnectionParams) : MutableProperty<String> {
  override fun get(): String = params.filePath

  /**
   * A non-blank path written here takes precedence over the autodetected one in resolvedKeyPath.
   */
  override fun set(value: String) {
    params.filePath = value
  }
}

// finds the user's default key and shows it in the empty field
internal class SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x3x2x1(
  private val state: AuthDialogState,
  private val cell: Cell<TextFieldWithBrowseButton>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The names are tried in the order ed25519, ecdsa, rsa, and the first regular file wins. With
    // only id_rsa present, found is the id_rsa file in the .ssh folder. With none present, nothing
    // changes.
    val found = listOf("id_ed25519", "id_ecdsa", "id_rsa")
      .map { Path.of(System.getProperty("user.home"), ".ssh", it) }
      .firstOrNull { Files.isRegularFile(it) } ?: return
    // This is stored even when the field already has text, so the state's resolvedKeyPath falls
    // back to it if the named path is blank.
    state.connectionParams.autodetectedKeyPath = found.toString()
    // Only the field update switches to the main dispatcher; the file lookup above runs on the
    // caller's dispatcher.
    withContext(Dispatchers.Main) {
      // Text the user has already typed is never overwritten.
      if (cell.component.text.isEmpty()) cell.component.text = found.toString()
    }
  }
}

// the kind of agent handed on
internal class SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x4(private val params: ConnectionParams) : MutableProperty<ForwardingType> {
  override fun get(): ForwardingType = params.forwardingType

  override fun set(value: ForwardingType) {
    params.forwardingType = value
  }
}

// how long the consent holds
internal class SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x5x1(private val state: AuthDialogState) : MutableProperty<ProvideAccessType> {
  /**
   * This writes into the dialog state, not into the connection params.
   */
  override fun get(): ProvideAccessType = state.accessType

  override fun set(value: ProvideAccessType) {
    state.accessType = value
  }
}
