/*
 * Task screen at position 7 of Home's list; TaskFragment hides the toolbar.
 */
package com.zentetec.collection.earn.cash.Fragments;

public class TimerTaskFragment extends TaskFragment {
}
