/*
 * Task screen at position 9 of Home's list; TaskFragment hides the toolbar.
 */
package com.zentetec.collection.earn.cash.Fragments;

public class TimerTask3Fragment extends TaskFragment {
}
