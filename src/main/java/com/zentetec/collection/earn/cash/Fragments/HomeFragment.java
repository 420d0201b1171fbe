/*
 * Builds Home's list straight from the TASKS array: each row's text is a class's simple name. A
 * tap instantiates the class at that position and replaces Home in R.id.frame_layout, on the back
 * stack. Back pops to Home, whose onCreateView runs again and calls showheader to bring back the
 * toolbar that TaskFragment hid. The host activity must implement MyInterface, or the cast throws
 * ClassCastException.
 */
package com.zentetec.collection.earn.cash.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cash.world.app.earn.R;
import com.zentetec.collection.earn.cash.utils.MyInterface;

/**
 * Lists the task screens; a tap opens one in place of Home, on the back stack.
 */
public class HomeFragment extends Fragment {

    /**
     * The array order is the list order: position 0 opens AllTaskFragment and position 11 opens
     * TimerTask5Fragment. Each class needs a public no-argument constructor for
     * Fragment.instantiate.
     */
    private static final Class<?>[] TASKS = {
            AllTaskFragment.class, AllTask2Fragment.class, AllTask3Fragment.class, AllTask4Fragment.class,
            AllTask5Fragment.class, AllTask6Fragment.class, AllTask7Fragment.class,
            TimerTaskFragment.class, TimerTask2Fragment.class, TimerTask3Fragment.class, TimerTask4Fragment.class,
            TimerTask5Fragment.class, TimerTask6Fragment.class, TimerTask7Fragment.class};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String[] names = new String[TASKS.length];
        for (int i = 0; i < TASKS.length; i++) {
            names[i] = TASKS[i].getSimpleName();
        }
        // Built in code, so no layout is inflated and the fragment's whole view is this list.
        ListView list = new ListView(getActivity());
        list.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Fragment task = Fragment.instantiate(getActivity(), TASKS[position].getName());
                // Tagged with the class name, so findFragmentByTag can find the open task by that
                // name.
                getFragmentManager().beginTransaction()
                        .replace(R.id.frame_layout, task, task.getClass().getName())
                        .addToBackStack(null)
                        .commit();
            }
        });
        ((MyInterface) getActivity()).showheader();
        return list;
    }
}
