/*
 * Task screen at position 10 of Home's list; TaskFragment hides the toolbar.
 */
package com.zentetec.collection.earn.cash.Fragments;

public class TimerTask4Fragment extends TaskFragment {
}
