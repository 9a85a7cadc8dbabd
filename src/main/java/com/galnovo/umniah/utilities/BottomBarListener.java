/*
 * Callback asking its implementer to select the bottom bar item with the given id.
 */
package com.galnovo.umniah.utilities;

public interface BottomBarListener {

    void changeBottomBarSelection(String id);

}
