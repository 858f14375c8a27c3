/*
 * Pairs a menu name with an int image value, both stored as passed and read back through getters;
 * the class is Serializable.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class MenuGridData implements Serializable {

    String MenuName;
    int MenuImage;

    public MenuGridData(String menuName, int menuImage) {
        MenuName = menuName;
        MenuImage = menuImage;
    }

    public String getMenuName() {
        return MenuName;
    }

    public int getMenuImage() {
        return MenuImage;
    }
}
