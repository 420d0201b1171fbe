/*
 * Screen for drawer row 3; PlainFragment shows only its class name.
 */
package com.zentetec.collection.earn.cash.Fragments;

public class LevelOneFragment extends PlainFragment {
}
