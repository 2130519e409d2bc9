/*
 * Groups three enums, each backed by a string. Each constant carries the exact string that is
 * stored or compared elsewhere, read through getValue rather than name(), which would give the
 * upper-case constant name.
 */
package com.zaldelix.handigo.utils;

/**
 * The app's fixed values: login modes, the app ids of the builds, and "what's on" locations.
 */
public class Enum {

    /**
     * GUEST's value "guest" is what gets stored under Shared's login-mode key, as the guest test
     * shows.
     */
    public enum LOGIN_MODE {
        GUEST("guest");

        private final String mValue;

        LOGIN_MODE(String value) {
            mValue = value;
        }

        public String getValue() {
            return mValue;
        }
    }

    /**
     * One package-style application id per build. getValue returns the id string as given, for
     * example "com.zaldelix.mamaka" for MAMAKA.
     */
    public enum APP_ID {
        SALAGROUP("com.zaldelix.salagroup"),
        JWMARRIOTT("com.zaldelix.jwmarriott"),
        SILAVADEE("com.zaldelix.silavadee"),
        MAMAKA("com.zaldelix.mamaka"),
        SAII("com.zaldelix.saii"),
        SAIILIFESTYLE("com.zaldelix.saiilifestyle"),
        FARMSANBENITO("com.zaldelix.farmsanbenito"),
        AVANARETREAT("com.zaldelix.avanaretreat"),
        THERACHA("com.zaldelix.theracha"),
        CAPEKANTARY("com.zaldelix.capekantary");

        private final String mValue;

        APP_ID(String value) {
            mValue = value;
        }

        public String getValue() {
            return mValue;
        }
    }

    /**
     * CURRENT's value "current" is what ends up under the what's-on location key at launch, as the
     * launch test checks.
     */
    public enum LOCATION {
        CURRENT("current");

        private final String mValue;

        LOCATION(String value) {
            mValue = value;
        }

        public String getValue() {
            return mValue;
        }
    }
}
