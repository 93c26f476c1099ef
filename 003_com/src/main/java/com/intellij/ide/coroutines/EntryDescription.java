package com.intellij.ide.coroutines;

// describes an entry that a remote project session connects to
public class EntryDescription {
}
