// Stand-in for Firebase App Check, which no registry here serves: it only holds the provider
// factory installed on the default FirebaseApp's instance. No device is attested, no token made.
package com.google.firebase.appcheck;

import com.google.firebase.FirebaseApp;

public class FirebaseAppCheck {
    private static FirebaseAppCheck instance;
    private final FirebaseApp app;
    private AppCheckProviderFactory factory;

    private FirebaseAppCheck(FirebaseApp app) {
        this.app = app;
    }

    /** Throws IllegalStateException, as FirebaseApp.getInstance does, before initializeApp. */
    public static synchronized FirebaseAppCheck getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAppCheck(app);
        }
        return instance;
    }

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        this.factory = factory;
    }
}
