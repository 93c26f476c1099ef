package com.intellij.ide.R.b.R;

// the model of a licence server page; its action is run through the hidden table
public class bZ {
  public void b() {
  }
}
