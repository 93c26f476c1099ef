// Stand-in for the host IDE platform's licensing: the licence server a client talks to.
package com.intellij.ide.licensing;

public class ServerDescriptor {
}
