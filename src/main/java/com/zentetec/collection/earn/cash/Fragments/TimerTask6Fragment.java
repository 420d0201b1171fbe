/*
 * Task screen at position 12 of Home's list; TaskFragment hides the toolbar.
 */
package com.zentetec.collection.earn.cash.Fragments;

public class TimerTask6Fragment extends TaskFragment {
}
