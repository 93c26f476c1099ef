package com.intellij.ide.remote.session;

// matches a property's value while a licence document is parsed
public class ValueMatcher {
}
