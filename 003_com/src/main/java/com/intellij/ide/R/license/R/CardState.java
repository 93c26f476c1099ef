package com.intellij.ide.R.license.R;

// the state a licence card is in
public class CardState {
}
