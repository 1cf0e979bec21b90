/*
 * Lists seven signal metric kinds; reordering them changes their ordinals.
 */
package unnamed;

public enum SignalMetric {
    RSRP,
    RSRQ,
    SINR,
    RSSI,
    RSCP,
    ECIO,
    TX_POWER;
}
