package com.zentetec.collection.earn.cash.utils;

/**
 * Implemented by MainActivity, so that its fragments can hide and show the toolbar.
 */
public interface MyInterface {

    void hideheader();

    void showheader();

    void showcompletetask();
}
