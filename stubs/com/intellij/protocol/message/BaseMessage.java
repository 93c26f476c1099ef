// Stand-in for the host IDE platform's protocol messages: a message sent to a licence server.
package com.intellij.protocol.message;

public class BaseMessage {
}
