/*
 * Screen for drawer row 4; PlainFragment shows only its class name.
 */
package com.zentetec.collection.earn.cash.Fragments;

public class PlanFragment extends PlainFragment {
}
