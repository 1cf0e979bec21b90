package unnamed;

/** The usage setting: voice- or data-centric (VOICE_CENTRIC is a voice setting too). */
public enum ServiceType {
    VOICE,
    VOICE_CENTRIC,
    DATA,
    UNKNOWN
}
