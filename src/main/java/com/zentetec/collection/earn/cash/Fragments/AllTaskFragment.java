/*
 * Task screen at position 0 of Home's list; TaskFragment hides the toolbar.
 */
package com.zentetec.collection.earn.cash.Fragments;

public class AllTaskFragment extends TaskFragment {
}
