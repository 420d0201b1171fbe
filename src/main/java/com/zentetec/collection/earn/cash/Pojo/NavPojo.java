/*
 * Both fields are set only in the constructor and have no setters, so a row's title and icon
 * number never change after creation.
 */
package com.zentetec.collection.earn.cash.Pojo;

/**
 * One drawer row: its title and icon.
 */
public class NavPojo {

    private String title;
    private int drawable;

    public NavPojo(String title, int drawable) {
        this.title = title;
        this.drawable = drawable;
    }

    public String getTitle() {
        return title;
    }

    public int getDrawable() {
        return drawable;
    }
}
