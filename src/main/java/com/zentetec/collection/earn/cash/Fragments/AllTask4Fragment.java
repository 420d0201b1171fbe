/*
 * Task screen at position 3 of Home's list; TaskFragment hides the toolbar.
 */
package com.zentetec.collection.earn.cash.Fragments;

public class AllTask4Fragment extends TaskFragment {
}
