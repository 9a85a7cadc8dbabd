package app.fragment;

/**
 * Listener for when fragment has opened.
 */
public interface FragmentOpenedListener {
    /**
     * Called when fragment has opened.
     * @param fragmentName- name of the fragment that is opened.
     */
    void onFragmentOpenedListener(String fragmentName);
}
