/*
 * Screen for drawer row 2; PlainFragment shows only its class name.
 */
package com.zentetec.collection.earn.cash.Fragments;

public class NotitficationFragment extends PlainFragment {
}
