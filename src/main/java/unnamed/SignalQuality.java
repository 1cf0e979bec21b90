/*
 * An immutable record of signal readings. values() returns every field in constructor order.
 */
package unnamed;

/**
 * Decoded signal strength (NAS 0x004F). Values are dBm or dB; absent ones are null.
 */
public class SignalQuality extends DataRecord {
    public final Integer rssi;
    public final Integer wcdmaRssi;
    public final Integer wcdmaEcio;
    public final Integer wcdmaRscp;
    public final Integer lteRssi;
    public final Integer rsrq;
    public final Integer rsrp;
    /**
     * Only the two SINR readings are Double. The rest are Integer, so only SINR keeps fractional
     * dB.
     */
    public final Double sinr;
    public final Integer nrRsrp;
    public final Integer nrRsrq;
    public final Double nrSinr;

    public SignalQuality(Integer rssi, Integer wcdmaRssi, Integer wcdmaEcio, Integer wcdmaRscp, Integer lteRssi,
            Integer rsrq, Integer rsrp, Double sinr, Integer nrRsrp, Integer nrRsrq, Double nrSinr) {
        this.rssi = rssi;
        this.wcdmaRssi = wcdmaRssi;
        this.wcdmaEcio = wcdmaEcio;
        this.wcdmaRscp = wcdmaRscp;
        this.lteRssi = lteRssi;
        this.rsrq = rsrq;
        this.rsrp = rsrp;
        this.sinr = sinr;
        this.nrRsrp = nrRsrp;
        this.nrRsrq = nrRsrq;
        this.nrSinr = nrSinr;
    }

    /**
     * Final, so subclasses cannot change this list. A new field must be added here in constructor
     * order.
     */
    @Override
    protected final Object[] values() {
        // Eleven values in all, nulls included for absent readings.
        return new Object[]{rssi, wcdmaRssi, wcdmaEcio, wcdmaRscp, lteRssi, rsrq, rsrp, sinr, nrRsrp, nrRsrq, nrSinr};
    }
}
