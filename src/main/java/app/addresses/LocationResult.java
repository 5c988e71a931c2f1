package app.addresses;

/**
 * Base of the states of the Biciclami form: location lookup and report sending.
 */
public abstract class LocationResult {
}
