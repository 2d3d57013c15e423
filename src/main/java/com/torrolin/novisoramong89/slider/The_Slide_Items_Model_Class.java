/*
 * Holds a drawable resource id and a caption for one slider page; the pager adapter reads both to
 * build that page.
 */
package com.torrolin.novisoramong89.slider;

public class The_Slide_Items_Model_Class {

    private int featured_image;
    private String title;

    public The_Slide_Items_Model_Class(int featured_image, String title) {
        this.featured_image = featured_image;
        this.title = title;
    }

    public int getFeatured_image() {
        return featured_image;
    }

    public String getTitle() {
        return title;
    }
}
