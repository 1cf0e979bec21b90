/*
 * A channel-bandwidth record of RAT, band, channel and a nullable bandwidth, held by
 * KeyValuePairInfo.
 */
package unnamed;

public final class ChannelBandwidthEntry extends KeyValuePairInfo {
    public ChannelBandwidthEntry(int rat, int band, long channel, Double bandwidth) {
        super(rat, band, channel, bandwidth);
    }
}
