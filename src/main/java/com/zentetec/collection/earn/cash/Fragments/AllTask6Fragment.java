/*
 * Task screen at position 5 of Home's list; TaskFragment hides the toolbar.
 */
package com.zentetec.collection.earn.cash.Fragments;

public class AllTask6Fragment extends TaskFragment {
}
