/*
 * Task screen at position 1 of Home's list; TaskFragment hides the toolbar.
 */
package com.zentetec.collection.earn.cash.Fragments;

public class AllTask2Fragment extends TaskFragment {
}
