/*
 * Opened from the wallet's card into R.id.main_frame_container; it shows its name.
 */
package com.zentetec.collection.earn.cash.Fragments;

public class PaymentFragment extends PlainFragment {
}
