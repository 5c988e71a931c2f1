// Stands in for Firebase's component container (Firebase is not served here): what a component factory gets its dependencies from.
package com.google.firebase.components;

/** The components a factory may ask for, by type or by qualified type. */
public interface ComponentContainer {
    <T> T get(Class<T> type);

    <T> T get(Qualified<T> type);
}
