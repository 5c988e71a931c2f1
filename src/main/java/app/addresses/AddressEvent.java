package app.addresses;

/**
 * Base of the results of an address search on the address-edit screens (the *AddressIntent
 * classes).
 */
public abstract class AddressEvent {
}
