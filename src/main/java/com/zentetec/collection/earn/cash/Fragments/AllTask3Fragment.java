/*
 * Task screen at position 2 of Home's list; TaskFragment hides the toolbar.
 */
package com.zentetec.collection.earn.cash.Fragments;

public class AllTask3Fragment extends TaskFragment {
}
