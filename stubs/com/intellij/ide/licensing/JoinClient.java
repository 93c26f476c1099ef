// Stand-in for the host IDE platform's licensing: a client that joined a licensed session.
package com.intellij.ide.licensing;

public class JoinClient {
}
