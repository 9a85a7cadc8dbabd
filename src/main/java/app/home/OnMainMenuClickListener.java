/*
 * Callback invoked with the FragmentTab chosen from the main menu.
 */
package app.home;

import api.models.FragmentTab;

public interface OnMainMenuClickListener {
   void onMainMenuClicked(FragmentTab tab);
}
