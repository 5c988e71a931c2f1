// Stands in for Firebase's component factory (Firebase is not served here).
package com.google.firebase.components;

/** Builds one component from the container's other components. */
public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
