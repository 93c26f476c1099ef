package com.intellij.b.b;

public class R<T> {
}
