/*
 * Shows the splash layout as a fragment, with a background that changes by app. onCreate records
 * the current-location value through Shared before the view exists. initFragment then compares a
 * fixed package string with two APP_ID constants and recolours or replaces the root frame's
 * background when one of them matches.
 */
package com.zaldelix.handigo.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.module.fragment.LFIREFragment;
import com.zaldelix.handigo.R;
import com.zaldelix.handigo.utils.Enum;
import com.zaldelix.handigo.utils.Shared;

public class RegisterSplashFragment extends LFIREFragment implements View.OnClickListener {


    public static RegisterSplashFragment newInstance() {
        RegisterSplashFragment fragment = new RegisterSplashFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored in onCreate, so the value is saved once per fragment creation, before any view
        // work.
        Shared.commitWhatsOnCurrentLocation(getActivity(), Enum.LOCATION.CURRENT.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.splash_screen_activity, container, false);
    }


    @Override
    protected void eventBus(Bundle savedInstanceState) {

    }

    @Override
    protected void initFragment() {
        // Both checks are separate ifs, not else-if, so each is tested on its own.
        if ("com.zaldelix.salagroup".equals(Enum.APP_ID.JWMARRIOTT.getValue())) {
            FrameLayout layout_main = (FrameLayout) findViewById(R.id.frame_root);
            layout_main.setBackgroundColor(Color.parseColor("#e1bcb5"));
        }

        if ("com.zaldelix.salagroup".equals(Enum.APP_ID.AVANARETREAT.getValue())) {
            FrameLayout layout_main = (FrameLayout) findViewById(R.id.frame_root);
            layout_main.setBackgroundColor(Color.parseColor("#f1e7dd"));
            // setBackgroundResource replaces the colour set just above, so the image is what
            // shows.
            layout_main.setBackgroundResource(R.drawable.img_splash_screen);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {

        }
    }
}
