/*
 * Builds the About screen: a toolbar with a back arrow, a version line, a detail text, three link
 * rows and a call button. It tints these with the stored primary colour and hides the call button
 * in guest login mode. initFragment picks each link by comparing a fixed package string with the
 * APP_ID constants in a set order; the first constant whose value matches decides the text, and a
 * final else supplies a default. fromHtml turns the anchor markup into clickable spans. The call
 * button routes through onClick to the inherited phone-permission check.
 */
package com.zaldelix.handigo.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldelix.handigo.R;
import com.zaldelix.handigo.utils.Enum;
import com.zaldelix.handigo.utils.HandigoPermissionFragment;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.Shared;

public class AboutFragment extends HandigoPermissionFragment implements View.OnClickListener {

    private String mContentType;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.about_fragment, container, false);
    }

    @Override
    protected void eventBus(Bundle savedInstanceState) {

    }

    @Override
    protected void initFragment() {
        // Sets the toolbar's back arrow first; the toolbar is tinted on the next line.
        initToolbar();

        HandigoTools.setColorToView(findViewById(R.id.toolbar),Shared.getColorPrimary(getContext()),getContext());
        HandigoTools.setColorToView(findViewById(R.id.btn_about_call),Shared.getColorPrimary(getContext()),getContext());

        // In guest mode the call button is removed from layout (GONE, not just invisible), so its
        // click listener set below is never reached.
        if(Shared.getLoginMode(getContext()).equals(Enum.LOGIN_MODE.GUEST.getValue())){
            findViewById(R.id.btn_about_call).setVisibility(View.GONE);
        }

        TextView tvVersion = (TextView) findViewById(R.id.tv_version);
        // Joins the label resource, a space and the app's version name, so a label "Version" with
        // name "1.2" shows "Version 1.2".
        tvVersion.setText(new StringBuilder()
                .append(getResources().getString(R.string.about_version))
                .append(" ")
                .append(HandigoTools.getVersionNameApp(getActivity())));


        TextView tvDetail = (TextView) findViewById(R.id.tv_detail);
        tvDetail.setText(getResources().getString(R.string.about_detail));


        Spanned url1;
        Spanned url2;
        Spanned url3;

        TextView tvFacebook = (TextView) findViewById(R.id.tv_facebook);
        // LinkMovementMethod is what makes the anchor span inside the text respond to taps;
        // without it the link only renders as styled text.
        tvFacebook.setMovementMethod(LinkMovementMethod.getInstance());
        // Every branch tests the same fixed string against a different APP_ID value, so the result
        // depends only on those enum values and the first match in this order wins.
        if ("com.zaldelix.salagroup".equals(Enum.APP_ID.SALAGROUP.getValue())) {
            url1 = fromHtml("<a href=\"https://www.facebook.com/alphahotels/\">Alpha Hotels</a>");
            tvFacebook.setText(url1);
        } else if ("com.zaldelix.salagroup".equals(Enum.APP_ID.JWMARRIOTT.getValue())) {
            url1 = fromHtml("<a href=\"https://facebook.com/betastay/\">Beta Stay</a>");
            tvFacebook.setText(url1);
        } else if ("com.zaldelix.salagroup".equals(Enum.APP_ID.SILAVADEE.getValue())) {
            url1 = fromHtml("<a href=\"https://www.facebook.com/gammavillas/\">Gamma Villas</a>");
            tvFacebook.setText(url1);
        }else if ("com.zaldelix.salagroup".equals(Enum.APP_ID.MAMAKA.getValue())) {
            url1 = fromHtml("<a href=\"https://business.facebook.com/deltalodge/\">Delta Lodge</a>");
            tvFacebook.setText(url1);
        }else if ("com.zaldelix.salagroup".equals(Enum.APP_ID.SAII.getValue()) || "com.zaldelix.salagroup".equals(Enum.APP_ID.SAIILIFESTYLE.getValue())) {
            // these apps show no Facebook link
        }else if ("com.zaldelix.salagroup".equals(Enum.APP_ID.FARMSANBENITO.getValue())) {
            url1 = fromHtml("<a href=\"https://www.facebook.com/zetagardens/\">Zeta Gardens</a>");
            tvFacebook.setText(url1);
        } else if ("com.zaldelix.salagroup".equals(Enum.APP_ID.AVANARETREAT.getValue())) {
            url1 = fromHtml("<a href=\"https://www.facebook.com/etahaven/\">Eta Haven</a>");
            tvFacebook.setText(url1);
        } else if ("com.zaldelix.salagroup".equals(Enum.APP_ID.THERACHA.getValue())) {
            url1 = fromHtml("<a href=\"https://www.facebook.com/thetahotel/\">https://www.facebook.com/thetahotel</a>");
            tvFacebook.setText(url1);
        }else if ("com.zaldelix.salagroup".equals(Enum.APP_ID.CAPEKANTARY.getValue())) {
            url1 = fromHtml("<a href=\"https://www.facebook.com/iotahotels/\">https://www.facebook.com/iotahotels</a>");
            tvFacebook.setText(url1);
        } else {
            url1 = fromHtml("<a href=\"https://www.facebook.com/ConciergeApp/\">ConciergeApp</a>");
            tvFacebook.setText(url1);
        }
        // Runs after setText because it works on the spans of the text now in the view.
        HandigoTools.removeUnderlines(tvFacebook);


        TextView tvInstagram = (TextView) findViewById(R.id.tv_instagram);
        tvInstagram.setMovementMethod(LinkMovementMethod.getInstance());
        // Uses the same branch order as the Facebook block, so one APP_ID match picks the brand
        // for both rows.
        if ("com.zaldelix.salagroup".equals(Enum.APP_ID.SALAGROUP.getValue())) {
            url2 = fromHtml("<a href=\"https://www.instagram.com/alphahotels/\">Alpha Hotels</a>");
            tvInstagram.setText(url2);
        } else if ("com.zaldelix.salagroup".equals(Enum.APP_ID.JWMARRIOTT.getValue())) {
            url2 = fromHtml("<a href=\"https://www.instagram.com/betastay/\">Beta Stay</a>");
            tvInstagram.setText(url2);
        } else if ("com.zaldelix.salagroup".equals(Enum.APP_ID.SILAVADEE.getValue())) {
            url2 = fromHtml("<a href=\"https://www.instagram.com/gammavillas/\">Gamma Villas</a>");
            tvInstagram.setText(url2);
        }else if ("com.zaldelix.salagroup".equals(Enum.APP_ID.MAMAKA.getValue())) {
            url2 = fromHtml("<a href=\"https://www.instagram.com/deltalodge/\">Delta Lodge</a>");
            tvInstagram.setText(url2);
        }else if ("com.zaldelix.salagroup".equals(Enum.APP_ID.SAII.getValue()) || "com.zaldelix.salagroup".equals(Enum.APP_ID.SAIILIFESTYLE.getValue())) {
            // these apps show no Instagram link
        }else if ("com.zaldelix.salagroup".equals(Enum.APP_ID.FARMSANBENITO.getValue())) {
            url2 = fromHtml("<a href=\"https://www.instagram.com/zetagardens/\">Zeta Gardens</a>");
            tvInstagram.setText(url2);
        } else if ("com.zaldelix.salagroup".equals(Enum.APP_ID.AVANARETREAT.getValue())) {
            url2 = fromHtml("<a href=\"https://www.instagram.com/etahaven/\">Eta Haven</a>");
            tvInstagram.setText(url2);
        } else if ("com.zaldelix.salagroup".equals(Enum.APP_ID.THERACHA.getValue())) {
            url2 = fromHtml("<a href=\"https://www.instagram.com/thetahotel/\">https://www.instagram.com/thetahotel</a>");
            tvInstagram.setText(url2);
        } else if ("com.zaldelix.salagroup".equals(Enum.APP_ID.CAPEKANTARY.getValue())) {
            url2 = fromHtml("<a href=\"https://www.instagram.com/iotahotels/\">https://www.instagram.com/iotahotels</a>");
            tvInstagram.setText(url2);
        } else {
            url2 = fromHtml("<a href=\"https://www.instagram.com/conciergeapp/\">ConciergeApp</a>");
            tvInstagram.setText(url2);
        }
        HandigoTools.removeUnderlines(tvInstagram);


        TextView tvWebsite = (TextView) findViewById(R.id.tv_website);
        tvWebsite.setMovementMethod(LinkMovementMethod.getInstance());
        // Unlike the two social rows, every branch here, including the one shared by SAII and
        // SAIILIFESTYLE, sets a link.
        if ("com.zaldelix.salagroup".equals(Enum.APP_ID.SALAGROUP.getValue())) {
            url3 = fromHtml("<a href=\"http://www.alphahotels.example/\">www.alphahotels.example</a>");
            tvWebsite.setText(url3);
        } else if ("com.zaldelix.salagroup".equals(Enum.APP_ID.JWMARRIOTT.getValue())) {
            url3 = fromHtml("<a href=\"https://www.betastay.example/\">www.betastay.example/</a>");
            tvWebsite.setText(url3);
        } else if ("com.zaldelix.salagroup".equals(Enum.APP_ID.SILAVADEE.getValue())) {
            url3 = fromHtml("<a href=\"https://www.gammavillas.example/\">www.gammavillas.example/</a>");
            tvWebsite.setText(url3);
        }else if ("com.zaldelix.salagroup".equals(Enum.APP_ID.MAMAKA.getValue())) {
            url3 = fromHtml("<a href=\"http://www.deltalodge.example/\">www.deltalodge.example/</a>");
            tvWebsite.setText(url3);
        }else if ("com.zaldelix.salagroup".equals(Enum.APP_ID.SAII.getValue()) || "com.zaldelix.salagroup".equals(Enum.APP_ID.SAIILIFESTYLE.getValue())) {
            url3 = fromHtml("<a href=\"http://www.epsilonstays.example/\">www.epsilonstays.example/</a>");
            tvWebsite.setText(url3);
        }else if ("com.zaldelix.salagroup".equals(Enum.APP_ID.FARMSANBENITO.getValue())) {
            url3 = fromHtml("<a href=\"http://www.zetagardens.example/\">www.zetagardens.example/</a>");
            tvWebsite.setText(url3);
        } else if ("com.zaldelix.salagroup".equals(Enum.APP_ID.AVANARETREAT.getValue())) {
            url3 = fromHtml("<a href=\"http://etahaven.example/\">etahaven.example</a>");
            tvWebsite.setText(url3);
        } else if ("com.zaldelix.salagroup".equals(Enum.APP_ID.THERACHA.getValue())) {
            url3 = fromHtml("<a href=\"https://www.thetahotel.example/\">https://www.thetahotel.example/</a>");
            tvWebsite.setText(url3);
        } else if ("com.zaldelix.salagroup".equals(Enum.APP_ID.CAPEKANTARY.getValue())) {
            url3 = fromHtml("<a href=\"https://www.iotahotels.example/\">https://www.iotahotels.example/</a>");
            tvWebsite.setText(url3);
        } else {
            url3 = fromHtml("<a href=\"http://www.conciergeapp.example/\">www.conciergeapp.example</a>");
            tvWebsite.setText(url3);
        }
        HandigoTools.removeUnderlines(tvWebsite);

        findViewById(R.id.btn_about_call).setOnClickListener(this);
        // Link colouring comes after all three rows have their final text and underline removal,
        // so it applies to the spans actually shown.
        HandigoTools.setColorToLinkTextView(findViewById(R.id.tv_facebook), Shared.getColorPrimary(getContext()));
        HandigoTools.setColorToLinkTextView(findViewById(R.id.tv_instagram), Shared.getColorPrimary(getContext()));
        HandigoTools.setColorToLinkTextView(findViewById(R.id.tv_website), Shared.getColorPrimary(getContext()));

        // Only the website row also gets its whole text colour set; Color.parseColor throws if the
        // stored colour string is not a valid colour.
        tvWebsite.setTextColor(Color.parseColor(Shared.getColorPrimary(getContext())));
    }

    /**
     * On API 24 and above the flag form is used with legacy mode, which gives the same block
     * handling as the older single-argument call used below that level.
     */
    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to the host activity's back handling instead of closing the fragment
                // itself.
                getActivity().onBackPressed();
            }
        });
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();

        switch (id) {
            case R.id.btn_about_call:
                // The number goes to the inherited checkPermissionTel rather than straight to a
                // dial intent, so any permission handling happens there.
                checkPermissionTel("025550100");
                break;
        }
    }


}
