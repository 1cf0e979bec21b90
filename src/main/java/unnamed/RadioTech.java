package unnamed;

/** The name the TLV decoders use for RadioType; its constants are RadioType's. */
public interface RadioTech {
    RadioType GSM = RadioType.GSM;
    RadioType WCDMA = RadioType.WCDMA;
    RadioType LTE = RadioType.LTE;
    RadioType NR = RadioType.NR;
}
