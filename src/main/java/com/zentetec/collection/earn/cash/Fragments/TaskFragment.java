package com.zentetec.collection.earn.cash.Fragments;

import android.os.Bundle;
import android.view.View;

import com.zentetec.collection.earn.cash.utils.MyInterface;

/**
 * A task screen, opened from Home. It hides the toolbar; MainActivity shows it again on back.
 */
public class TaskFragment extends PlainFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MyInterface) getActivity()).hideheader();
    }
}
