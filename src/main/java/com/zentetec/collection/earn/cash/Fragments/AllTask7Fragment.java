/*
 * Task screen at position 6 of Home's list; TaskFragment hides the toolbar.
 */
package com.zentetec.collection.earn.cash.Fragments;

public class AllTask7Fragment extends TaskFragment {
}
