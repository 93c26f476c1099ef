package com.intellij.ide.remote.session;

// a project's licence session
public class ProjectSession {
}
