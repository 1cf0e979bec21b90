package unnamed;

/** The name the TLV decoders use for CarrierState; its constants are CarrierState's. */
public interface ScellState {
    CarrierState DECONFIGURED = CarrierState.DECONFIGURED;
    CarrierState CONFIGURED = CarrierState.CONFIGURED;
    CarrierState ACTIVATED = CarrierState.ACTIVATED;
    CarrierState UNKNOWN = CarrierState.UNKNOWN;
}
