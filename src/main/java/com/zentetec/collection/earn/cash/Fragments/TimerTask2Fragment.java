/*
 * Task screen at position 8 of Home's list; TaskFragment hides the toolbar.
 */
package com.zentetec.collection.earn.cash.Fragments;

public class TimerTask2Fragment extends TaskFragment {
}
