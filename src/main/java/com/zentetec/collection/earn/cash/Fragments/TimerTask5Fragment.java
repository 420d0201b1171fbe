/*
 * Task screen at position 11 of Home's list; TaskFragment hides the toolbar.
 */
package com.zentetec.collection.earn.cash.Fragments;

public class TimerTask5Fragment extends TaskFragment {
}
