package com.intellij.ide.support.text;

import com.intellij.ide.pluginstate.impl.StringSource;

interface StringConstants {

  StringSource impl = new DecodedString();
}
