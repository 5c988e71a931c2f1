/*
 * Holds shared factories for cipher and MAC engines, each wrapping an EngineCreator in a
 * ProviderLookup chosen at construction.
 */
package crypto;

public final class EngineFactory {
    public final ProviderLookup engine;
    public static final EngineFactory cipherFactory;
    public static final EngineFactory macFactory;

    static {
        cipherFactory = new EngineFactory(new o6.d_2(25));
        macFactory = new EngineFactory(new N6.a_2(26));

        new EngineFactory(new o6.d_2(26));
        new EngineFactory(new i5.e_2(26));
        new EngineFactory(new w4.j(25));
        new EngineFactory(new M6.b_2(26));
        new EngineFactory(new K6.a_2(26));
    }

    public EngineFactory(EngineCreator prov) {
        // The wrapper depends first on the z5.a_2.b flag, then on whether java.vendor reports the
        // Android runtime, with a third wrapper otherwise.
        if (z5.a_2.b.get()) {
            this.engine = new A3.a_2(prov, 9);
        } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            this.engine = new e3.c_2(prov, 11);
        } else {
            this.engine = new z6.c_2(prov, 9);
        }
    }
}
