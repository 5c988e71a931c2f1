package app.addresses;

/**
 * Abstract, memberless base that AddressSavedEvent and AddressDeletedEvent extend.
 */
public abstract class UiEvent {
}
