package com.intellij.ide.R.e;

// a plug-in of the host, as the licensing session sees it
public class k {
}
