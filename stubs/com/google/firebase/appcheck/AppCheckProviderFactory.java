// Stand-in for Firebase App Check's provider factory type, which no registry here serves.
package com.google.firebase.appcheck;

/**
 * Empty here, unlike Firebase's interface, which declares create(FirebaseApp).
 */
public interface AppCheckProviderFactory {
}
