package app.addresses;

/**
 * Marks a request to delete an address, and holds no data of its own.
 */
public final class DeleteAddressIntent extends AddressEvent {
}
