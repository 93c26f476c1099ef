package com.intellij.ide.R.e;

public class k extends RuntimeException {
}
