// Stand-in for the host IDE platform's queued update: a named piece of work.
package com.intellij.util.ui.update

abstract class Update(val updateIdentity: Any) : Runnable
