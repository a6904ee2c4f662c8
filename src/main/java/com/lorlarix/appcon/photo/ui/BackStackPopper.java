/*
 * Closes the detail screen by popping the fragment's back stack when it has entries, and otherwise
 * hands off to the host activity's back handling.
 */
package com.lorlarix.appcon.photo.ui;

class BackStackPopper implements Runnable {
    final DetailImageFragment fragment;

    BackStackPopper(DetailImageFragment f) {
        this.fragment = f;
    }

    @Override
    public void run() {
        if (fragment.getFragmentManager().getBackStackEntryCount() > 0) {
            fragment.getFragmentManager().popBackStack();
        } else {
            fragment.getActivity().onBackPressed();
        }
    }
}
