/*
 * Task screen at position 4 of Home's list; TaskFragment hides the toolbar.
 */
package com.zentetec.collection.earn.cash.Fragments;

public class AllTask5Fragment extends TaskFragment {
}
