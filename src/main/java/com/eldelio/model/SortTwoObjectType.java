/*
 * Describes one node of a category tree: its id, name, image and level, the int up_type, and
 * next_type, a list of SortThreeObjectType children. VideoType reuses these fields unchanged.
 */
package com.eldelio.model;

import java.util.List;

public class SortTwoObjectType {
    private String id;
    private String image_url;
    private int level;
    private String name;
    /**
     * Null until setNext_type is called, so a null list and an empty list are different states for
     * code that iterates it.
     */
    private List<SortThreeObjectType> next_type;
    private int up_type;

    public String getId() {
        return this.id;
    }

    public String getImage_url() {
        return this.image_url;
    }

    public int getLevel() {
        return this.level;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this node.
     */
    public List<SortThreeObjectType> getNext_type() {
        return this.next_type;
    }

    public int getUp_type() {
        return this.up_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNext_type(List<SortThreeObjectType> next_type) {
        this.next_type = next_type;
    }

    public void setUp_type(int up_type) {
        this.up_type = up_type;
    }
}
