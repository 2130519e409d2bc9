/*
 * Gives subclasses a fixed setup order once their view exists, and a findViewById that searches
 * the fragment's own view through getView. That lookup needs getView to be non-null, so it only
 * works from onViewCreated until the view is destroyed.
 */
package com.module.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base of the app's fragments: once the layout is inflated, eventBus and then initFragment run on
 * it, so subclasses can look their views up by id.
 */
public abstract class LFIREFragment extends Fragment {

    protected abstract void eventBus(Bundle savedInstanceState);

    protected abstract void initFragment();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        eventBus(savedInstanceState);
        initFragment();
    }

    public View findViewById(int id) {
        return getView().findViewById(id);
    }
}
