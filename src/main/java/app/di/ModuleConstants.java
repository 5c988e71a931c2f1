/*
 * Builds the Koin Module once, during static initialization, by running a KoinModuleLambda made
 * with 16 on a new Module, then exposes it as rootScope.
 */
package app.di;

import app.koin.KoinModuleLambda;

import org.koin.core.module.Module;

public abstract class ModuleConstants {
    public static final Module rootScope;

    static {
        KoinModuleLambda declaration = new KoinModuleLambda(16);
        Module module = new Module(false);
        // The declarations must run before the assignment, so rootScope is never seen empty.
        declaration.invoke(module);
        rootScope = module;
    }
}
