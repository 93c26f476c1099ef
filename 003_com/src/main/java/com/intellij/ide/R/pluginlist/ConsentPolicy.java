/*
 * Declares eight lookups that each return a String from an Item or a Record plus a long seed.
 * readEntry also takes a byte, and readMessage takes both a Record and an Item.
 */
package com.intellij.ide.R.pluginlist;

import com.intellij.data.model.Record;
import com.intellij.ide.coroutines.Item;

// the texts a licence record gives its dialogs
public interface ConsentPolicy {

  String readEntry(Item item, long seed, byte seedTail);

  String findValue(Item item, long seed);

  String selectLabel(Record record, long seed);

  String buildTitle(Record record, long seed);

  String readPeriod(Record record, long seed);

  String readText(Record record, long seed);

  String readLabel(long seed, Record record);

  String readMessage(Record record, long seed, Item item);
}
