// Stand-in for App Check's SafetyNet provider factory, which no registry here serves; the real one
// asks a Google service to attest the device, and this one asks nothing.
package com.google.firebase.appcheck.safetynet;

import com.google.firebase.appcheck.AppCheckProviderFactory;

public class SafetyNetAppCheckProviderFactory implements AppCheckProviderFactory {
    private static SafetyNetAppCheckProviderFactory instance;

    public static synchronized SafetyNetAppCheckProviderFactory getInstance() {
        if (instance == null) {
            instance = new SafetyNetAppCheckProviderFactory();
        }
        return instance;
    }
}
