/*
 * A screen with no content of its own; PlainFragment shows its class name.
 */
package com.zentetec.collection.earn.cash.Fragments;

public class RecivedFragment extends PlainFragment {
}
