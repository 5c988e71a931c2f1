package app.addresses;

/**
 * A UiEvent subtype with no state, so its type alone carries meaning to receivers.
 */
public final class AddressDeletedEvent extends UiEvent {
}
