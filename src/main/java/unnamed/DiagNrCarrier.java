/*
 * Holds one carrier's diagnostic readings in forty-two final fields, all set once by the
 * constructor. Primitive fields always hold a value, while boxed ones may hold null. copy builds a
 * new instance that keeps every field except csiPorts and ulPucch, which come from the arguments
 * unless a mask bit asks for the source's values. equals, hashCode and toString cover every field
 * in declaration order, so a new field must be added to all three as well as to the constructor
 * and copy.
 */
package unnamed;

import java.util.List;

public final class DiagNrCarrier {
    public final int cc;
    /**
     * Boxed, so it has three states: null, true and false. A null value hashes to 0, while
     * Boolean.FALSE does not.
     */
    public final Boolean pcell;
    /**
     * pci, arfcn, transportBlocks and mbps are primitives and can never be null; equals compares
     * them directly.
     */
    public final int pci;
    public final long arfcn;
    /**
     * Unlike arfcn, this is a boxed Long and may be null; the two are compared and hashed
     * independently.
     */
    public final Long dlArfcn;
    public final Integer band;
    public final Integer bandwidthMhz;
    public final Integer scsKhz;
    public final Integer maxLayers;
    /**
     * Boxed Double readings like this one go through EqualityUtils.areEqual in equals rather than
     * Double.compare.
     */
    public final Double rsrp;
    public final Double rsrq;
    public final Double sinr;
    public final Integer cqi;
    public final Integer ri;
    public final int transportBlocks;
    /**
     * Primitive double: equals uses Double.compare and hashCode uses Double.hashCode, so NaN
     * equals NaN, 0.0 differs from -0.0, and the two methods agree.
     */
    public final double mbps;
    /**
     * Boxed, unlike the primitive mbps, so it may be null.
     */
    public final Double ulMbps;
    public final Double bler;
    public final Double mcs;
    public final Double rbs;
    public final Double layers;
    public final String modulation;
    public final Integer rxAntennas;
    public final Double beamSinr;
    public final Double csiSinr;
    public final Integer csiPorts;
    /**
     * A raw List with no element type. The constructor stores the caller's list itself, so later
     * changes made through that reference alter this object's equals and hashCode results.
     */
    public final List rsrpRx;
    public final List sinrRx;
    public final List csiSinrRx;
    public final Double ulRbs;
    public final Double ulMcs;
    public final String ulModulation;
    public final Double ulLayers;
    public final String ulTxMode;
    public final Double ulPower;
    public final Double ulPucch;
    public final Double ulBler;
    public final Integer bwpMhz;
    public final Integer qRxLevMin;
    public final Integer qQualMin;
    public final Integer ssbPower;
    /**
     * Last field. TddConfig's own equals and hashCode decide how carriers compare on it, and a
     * null tdd adds 0 to the hash.
     */
    public final TddConfig tdd;

    /**
     * Assigns each argument to the field of the same name without checks, so every reference
     * parameter accepts null. The argument order must match the field order, because copy passes
     * all 42 values positionally.
     */
    public DiagNrCarrier(int cc, Boolean pcell, int pci, long arfcn, Long dlArfcn, Integer band, Integer bandwidthMhz, Integer scsKhz, Integer maxLayers, Double rsrp, Double rsrq, Double sinr, Integer cqi, Integer ri, int transportBlocks, double mbps, Double ulMbps, Double bler, Double mcs, Double rbs, Double layers, String modulation, Integer rxAntennas, Double beamSinr, Double csiSinr, Integer csiPorts, List rsrpRx, List sinrRx, List csiSinrRx, Double ulRbs, Double ulMcs, String ulModulation, Double ulLayers, String ulTxMode, Double ulPower, Double ulPucch, Double ulBler, Integer bwpMhz, Integer qRxLevMin, Integer qQualMin, Integer ssbPower, TddConfig tdd) {
        this.cc = cc;
        this.pcell = pcell;
        this.pci = pci;
        this.arfcn = arfcn;
        this.dlArfcn = dlArfcn;
        this.band = band;
        this.bandwidthMhz = bandwidthMhz;
        this.scsKhz = scsKhz;
        this.maxLayers = maxLayers;
        this.rsrp = rsrp;
        this.rsrq = rsrq;
        this.sinr = sinr;
        this.cqi = cqi;
        this.ri = ri;
        this.transportBlocks = transportBlocks;
        this.mbps = mbps;
        this.ulMbps = ulMbps;
        this.bler = bler;
        this.mcs = mcs;
        this.rbs = rbs;
        this.layers = layers;
        this.modulation = modulation;
        this.rxAntennas = rxAntennas;
        this.beamSinr = beamSinr;
        this.csiSinr = csiSinr;
        this.csiPorts = csiPorts;
        this.rsrpRx = rsrpRx;
        this.sinrRx = sinrRx;
        this.csiSinrRx = csiSinrRx;
        this.ulRbs = ulRbs;
        this.ulMcs = ulMcs;
        this.ulModulation = ulModulation;
        this.ulLayers = ulLayers;
        this.ulTxMode = ulTxMode;
        this.ulPower = ulPower;
        this.ulPucch = ulPucch;
        this.ulBler = ulBler;
        this.bwpMhz = bwpMhz;
        this.qRxLevMin = qRxLevMin;
        this.qQualMin = qQualMin;
        this.ssbPower = ssbPower;
        this.tdd = tdd;
    }

    /**
     * Copies the carrier; csiPorts is replaced unless bit 0x2000000 of mask is set,
     * ulPucch unless bit 8 of mask2 is set.
     */
    public static DiagNrCarrier copy(DiagNrCarrier source, Integer csiPorts, Double ulPucch, int mask, int mask2) {
        // Bits other than 0x2000000 in mask and 8 in mask2 are ignored. For example, copy(c, 4,
        // 1.5, 0, 0) yields c with csiPorts 4 and ulPucch 1.5, while masks 0x2000000 and 8 yield a
        // carrier equal to c whatever the two arguments were.
        if ((mask & 0x2000000) != 0) {
            csiPorts = source.csiPorts;
        }

        if ((mask2 & 8) != 0) {
            ulPucch = source.ulPucch;
        }

        // Every other field, lists included, is passed straight from source, so the copy shares
        // the same list objects. A null source throws NullPointerException here at the latest.
        return new DiagNrCarrier(source.cc, source.pcell, source.pci, source.arfcn, source.dlArfcn, source.band, source.bandwidthMhz, source.scsKhz, source.maxLayers, source.rsrp, source.rsrq, source.sinr, source.cqi, source.ri, source.transportBlocks, source.mbps, source.ulMbps, source.bler, source.mcs, source.rbs, source.layers, source.modulation, source.rxAntennas, source.beamSinr, source.csiSinr, csiPorts, source.rsrpRx, source.sinrRx, source.csiSinrRx, source.ulRbs, source.ulMcs, source.ulModulation, source.ulLayers, source.ulTxMode, source.ulPower, ulPucch, source.ulBler, source.bwpMhz, source.qRxLevMin, source.qQualMin, source.ssbPower, source.tdd);
    }

    /**
     * The class is final, so these equals, hashCode and toString methods are the ones every
     * carrier uses.
     */
    @Override
    public final String toString() {
        // Concatenates every field in declaration order; null fields print as the text null, and
        // lists print through their own toString.
        return "DiagNrCarrier(cc=" + this.cc + ", pcell=" + this.pcell + ", pci=" + this.pci + ", arfcn=" + this.arfcn + ", dlArfcn=" + this.dlArfcn + ", band=" + this.band + ", bandwidthMhz=" + this.bandwidthMhz + ", scsKhz=" + this.scsKhz + ", maxLayers=" + this.maxLayers + ", rsrp=" + this.rsrp + ", rsrq=" + this.rsrq + ", sinr=" + this.sinr + ", cqi=" + this.cqi + ", ri=" + this.ri + ", transportBlocks=" + this.transportBlocks + ", mbps=" + this.mbps + ", ulMbps=" + this.ulMbps + ", bler=" + this.bler + ", mcs=" + this.mcs + ", rbs=" + this.rbs + ", layers=" + this.layers + ", modulation=" + this.modulation + ", rxAntennas=" + this.rxAntennas + ", beamSinr=" + this.beamSinr + ", csiSinr=" + this.csiSinr + ", csiPorts=" + this.csiPorts + ", rsrpRx=" + this.rsrpRx + ", sinrRx=" + this.sinrRx + ", csiSinrRx=" + this.csiSinrRx + ", ulRbs=" + this.ulRbs + ", ulMcs=" + this.ulMcs + ", ulModulation=" + this.ulModulation + ", ulLayers=" + this.ulLayers + ", ulTxMode=" + this.ulTxMode + ", ulPower=" + this.ulPower + ", ulPucch=" + this.ulPucch + ", ulBler=" + this.ulBler + ", bwpMhz=" + this.bwpMhz + ", qRxLevMin=" + this.qRxLevMin + ", qQualMin=" + this.qQualMin + ", ssbPower=" + this.ssbPower + ", tdd=" + this.tdd + ")";
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, multiplying the running value by 31 after each
        // inline step, with each null reference field adding 0. The set of fields must stay the
        // same as the one equals compares.
        int result = Integer.hashCode(this.cc) * 31;
        result = (result + (this.pcell == null ? 0 : this.pcell.hashCode())) * 31;
        // pci and arfcn are folded in through CommonHelpers.hashInt and hashLong, each given the
        // running value and the multiplier 31.
        result = CommonHelpers.hashLong(CommonHelpers.hashInt(this.pci, result, 31), 31, this.arfcn);
        result = (result + (this.dlArfcn == null ? 0 : this.dlArfcn.hashCode())) * 31;
        result = (result + (this.band == null ? 0 : this.band.hashCode())) * 31;
        result = (result + (this.bandwidthMhz == null ? 0 : this.bandwidthMhz.hashCode())) * 31;
        result = (result + (this.scsKhz == null ? 0 : this.scsKhz.hashCode())) * 31;
        result = (result + (this.maxLayers == null ? 0 : this.maxLayers.hashCode())) * 31;
        result = (result + (this.rsrp == null ? 0 : this.rsrp.hashCode())) * 31;
        result = (result + (this.rsrq == null ? 0 : this.rsrq.hashCode())) * 31;
        result = (result + (this.sinr == null ? 0 : this.sinr.hashCode())) * 31;
        result = (result + (this.cqi == null ? 0 : this.cqi.hashCode())) * 31;
        result = (result + (this.ri == null ? 0 : this.ri.hashCode())) * 31;
        // transportBlocks uses the same int helper; mbps is a primitive and needs no null check.
        result = CommonHelpers.hashInt(this.transportBlocks, result, 31);
        result = (Double.hashCode(this.mbps) + result) * 31;
        result = (result + (this.ulMbps == null ? 0 : this.ulMbps.hashCode())) * 31;
        result = (result + (this.bler == null ? 0 : this.bler.hashCode())) * 31;
        result = (result + (this.mcs == null ? 0 : this.mcs.hashCode())) * 31;
        result = (result + (this.rbs == null ? 0 : this.rbs.hashCode())) * 31;
        result = (result + (this.layers == null ? 0 : this.layers.hashCode())) * 31;
        result = (result + (this.modulation == null ? 0 : this.modulation.hashCode())) * 31;
        result = (result + (this.rxAntennas == null ? 0 : this.rxAntennas.hashCode())) * 31;
        result = (result + (this.beamSinr == null ? 0 : this.beamSinr.hashCode())) * 31;
        result = (result + (this.csiSinr == null ? 0 : this.csiSinr.hashCode())) * 31;
        result = (result + (this.csiPorts == null ? 0 : this.csiPorts.hashCode())) * 31;
        result = (result + (this.rsrpRx == null ? 0 : this.rsrpRx.hashCode())) * 31;
        result = (result + (this.sinrRx == null ? 0 : this.sinrRx.hashCode())) * 31;
        result = (result + (this.csiSinrRx == null ? 0 : this.csiSinrRx.hashCode())) * 31;
        result = (result + (this.ulRbs == null ? 0 : this.ulRbs.hashCode())) * 31;
        result = (result + (this.ulMcs == null ? 0 : this.ulMcs.hashCode())) * 31;
        result = (result + (this.ulModulation == null ? 0 : this.ulModulation.hashCode())) * 31;
        result = (result + (this.ulLayers == null ? 0 : this.ulLayers.hashCode())) * 31;
        result = (result + (this.ulTxMode == null ? 0 : this.ulTxMode.hashCode())) * 31;
        result = (result + (this.ulPower == null ? 0 : this.ulPower.hashCode())) * 31;
        result = (result + (this.ulPucch == null ? 0 : this.ulPucch.hashCode())) * 31;
        result = (result + (this.ulBler == null ? 0 : this.ulBler.hashCode())) * 31;
        result = (result + (this.bwpMhz == null ? 0 : this.bwpMhz.hashCode())) * 31;
        result = (result + (this.qRxLevMin == null ? 0 : this.qRxLevMin.hashCode())) * 31;
        result = (result + (this.qQualMin == null ? 0 : this.qQualMin.hashCode())) * 31;
        result = (result + (this.ssbPower == null ? 0 : this.ssbPower.hashCode())) * 31;
        // The last field is added without a trailing multiply by 31.
        return result + (this.tdd == null ? 0 : this.tdd.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once; anything that is not a DiagNrCarrier, null
        // included, is not.
        if (this == other) {
            return true;
        } else if (!(other instanceof DiagNrCarrier)) {
            return false;
        } else {
            DiagNrCarrier carrier = (DiagNrCarrier)other;
            // Fields are checked in declaration order, and the first mismatch returns false. The
            // int and long fields use !=, mbps uses Double.compare, and each reference field goes
            // through EqualityUtils.areEqual.
            if (this.cc != carrier.cc) {
                return false;
            } else if (!EqualityUtils.areEqual(this.pcell, carrier.pcell)) {
                return false;
            } else if (this.pci != carrier.pci) {
                return false;
            } else if (this.arfcn != carrier.arfcn) {
                return false;
            } else if (!EqualityUtils.areEqual(this.dlArfcn, carrier.dlArfcn)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.band, carrier.band)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.bandwidthMhz, carrier.bandwidthMhz)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.scsKhz, carrier.scsKhz)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.maxLayers, carrier.maxLayers)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.rsrp, carrier.rsrp)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.rsrq, carrier.rsrq)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.sinr, carrier.sinr)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.cqi, carrier.cqi)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.ri, carrier.ri)) {
                return false;
            } else if (this.transportBlocks != carrier.transportBlocks) {
                return false;
            } else if (Double.compare(this.mbps, carrier.mbps) != 0) {
                return false;
            } else if (!EqualityUtils.areEqual(this.ulMbps, carrier.ulMbps)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.bler, carrier.bler)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.mcs, carrier.mcs)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.rbs, carrier.rbs)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.layers, carrier.layers)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.modulation, carrier.modulation)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.rxAntennas, carrier.rxAntennas)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.beamSinr, carrier.beamSinr)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.csiSinr, carrier.csiSinr)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.csiPorts, carrier.csiPorts)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.rsrpRx, carrier.rsrpRx)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.sinrRx, carrier.sinrRx)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.csiSinrRx, carrier.csiSinrRx)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.ulRbs, carrier.ulRbs)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.ulMcs, carrier.ulMcs)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.ulModulation, carrier.ulModulation)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.ulLayers, carrier.ulLayers)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.ulTxMode, carrier.ulTxMode)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.ulPower, carrier.ulPower)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.ulPucch, carrier.ulPucch)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.ulBler, carrier.ulBler)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.bwpMhz, carrier.bwpMhz)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.qRxLevMin, carrier.qRxLevMin)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.qQualMin, carrier.qQualMin)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.ssbPower, carrier.ssbPower)) {
                return false;
            } else {
                // All 41 earlier fields matched, so the result rests on tdd alone.
                return EqualityUtils.areEqual(this.tdd, carrier.tdd);
            }
        }
    }
}
