/*
 * Signal-quality readings for GSM, WCDMA, LTE and NR, all nullable, handed unchanged to
 * SignalQuality with no state of its own.
 */
package unnamed;

public final class RadioMetrics extends SignalQuality {
    public RadioMetrics(Integer rssi, Integer wcdmaRssi, Integer wcdmaEcio, Integer wcdmaRscp, Integer lteRssi,
            Integer rsrq, Integer rsrp, Double sinr, Integer nrRsrp, Integer nrRsrq, Double nrSinr) {
        super(rssi, wcdmaRssi, wcdmaEcio, wcdmaRscp, lteRssi, rsrq, rsrp, sinr, nrRsrp, nrRsrq, nrSinr);
    }
}
