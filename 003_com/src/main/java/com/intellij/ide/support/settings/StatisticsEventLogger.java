package com.intellij.ide.support.settings;

// logs usage-statistics events
public class StatisticsEventLogger {
}
