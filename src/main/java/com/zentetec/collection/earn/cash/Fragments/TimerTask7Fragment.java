/*
 * Task screen at position 13 of Home's list; TaskFragment hides the toolbar.
 */
package com.zentetec.collection.earn.cash.Fragments;

public class TimerTask7Fragment extends TaskFragment {
}
