// Stand-in for the host IDE platform's listener handles.
package com.intellij.shared.handle;

public interface ListenerHandle {
}
