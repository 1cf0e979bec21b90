/*
 * Builds single-line JSON log records for measurement rounds. sessionName gives a
 * prefix-plus-timestamp name. wrapRecord writes a header with the type, local time text and epoch
 * milliseconds, then splices in the members of a JSONObject and an optional raw fragment.
 * roundRecord turns a GPS fix, throughput figures and a CellularStatus into that JSONObject before
 * handing it to wrapRecord. Both formatters are immutable DateTimeFormatters shared by every call.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CellReportJson {
    /**
     * Millisecond precision with the zone offset, which is printed as Z for a zero offset; used
     * for the readable t member.
     */
    public static final DateTimeFormatter TIMESTAMP_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
    /**
     * Digits and a single dash only, with no colons or spaces.
     */
    public static final DateTimeFormatter FILE_STAMP_FORMAT = DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss");

    /**
     * Returns qbm- followed by the eight-digit date, a dash and the six-digit time of millis in
     * zoneId; a null zoneId fails at the getClass check with a NullPointerException.
     */
    public static String sessionName(long millis, ZoneId zoneId) {
        zoneId.getClass();
        StringBuilder sb = new StringBuilder("qbm-");
        ZonedDateTime time = Instant.ofEpochMilli(millis).atZone(zoneId);
        sb.append(FILE_STAMP_FORMAT.format(time));
        return sb.toString();
    }

    /**
     * Members come out in this order: type, t, ts, then the members of fields, then extra. type is
     * placed between quotes unchanged, so it must hold nothing JSON would need escaped. extra must
     * be one or more complete name:value members with no surrounding braces.
     */
    public static String wrapRecord(String type, long millis, ZoneId zoneId, JSONObject fields, String extra) {
        String json = fields.toString();
        json.getClass();
        // Initial capacity covers the member text plus 64 characters for the header.
        StringBuilder sb = new StringBuilder((extra != null ? extra.length() : 0) + json.length() + 64);
        sb.append("{\"type\":\"" + type + "\",\"t\":");
        ZonedDateTime time = Instant.ofEpochMilli(millis).atZone(zoneId);
        // JSONObject.quote adds the surrounding quotes and escapes the formatted time.
        StringBuilder appended = sb.append(JSONObject.quote(TIMESTAMP_FORMAT.format(time)));
        appended.append(",\"ts\":");
        appended.append(millis);
        // Merge the members of the given object into this record, without its braces.
        if (json.length() > 2) {
            // An object printing as {} has length 2 and adds nothing, so no stray comma is
            // written; {"a":1} contributes ,"a":1.
            sb.append(',');
            sb.append(json, 1, json.length() - 1);
        }
        // A null extra adds nothing; otherwise it follows a comma, like the merged members.
        if (extra != null) {
            sb.append(',');
            sb.append(extra);
        }
        sb.append('}');
        return sb.toString();
    }

    /**
     * Skips null, NaN and both infinities: NaN fails the comparison and an infinity exceeds
     * Double.MAX_VALUE. JSONObject.put rejects non-finite doubles with a JSONException, so one bad
     * reading would otherwise fail the whole record.
     */
    public static void putFinite(JSONObject object, String key, Double value) throws JSONException {
        if (value != null && Math.abs(value.doubleValue()) <= Double.MAX_VALUE) {
            object.put(key, value.doubleValue());
        }
    }

    /**
     * cellularStatus and its lists must be non-null; gpsFix, throughputStats, operator and raw may
     * be null. raw is written after "raw": without quoting, so it must already be valid JSON text.
     */
    public static String roundRecord(long millis, ZoneId zoneId, long elapsed, String operator, GpsFix gpsFix, CellularStatus cellularStatus, ThroughputStats throughputStats, String raw) throws JSONException {
        JSONObject record = new JSONObject().put("el", elapsed).put("sim", cellularStatus.sim);
        if (operator != null) {
            record.put("op", operator);
        }
        // A missing fix is written as an explicit JSON null so the gps key is always present,
        // unlike op and thput, which are left out when absent.
        Object gps;
        if (gpsFix != null) {
            JSONObject gpsObject = new JSONObject();
            gps = gpsObject;
            putFinite(gpsObject, "lat", gpsFix.latitude);
            putFinite(gpsObject, "lon", gpsFix.longitude);
            putFinite(gpsObject, "acc", gpsFix.accuracy);
            putFinite(gpsObject, "alt", gpsFix.altitude);
            putFinite(gpsObject, "spd", gpsFix.speed);
            putFinite(gpsObject, "brg", gpsFix.bearing);
            // Age is written even when every coordinate was skipped as non-finite.
            gpsObject.put("age", gpsFix.age);
            String provider = gpsFix.provider;
            if (provider != null) {
                gpsObject.put("prov", provider);
            }
        } else {
            gps = JSONObject.NULL;
        }
        record.put("gps", gps);
        if (throughputStats != null) {
            JSONObject throughput = new JSONObject();
            putFinite(throughput, "dl", throughputStats.downlink);
            putFinite(throughput, "ul", throughputStats.uplink);
            record.put("thput", throughput);
        }
        Collection failed = cellularStatus.failed;
        List rrcStates = cellularStatus.rrcStates;
        JSONObject status = new JSONObject();
        status.put("mode", cellularStatus.mode.name());
        status.put("label", cellularStatus.label);
        PlmnId plmnId = cellularStatus.plmn;
        if (plmnId != null) {
            status.put("plmn", plmnId.toString());
        }
        Boolean roaming = cellularStatus.roaming;
        if (roaming != null) {
            status.put("roam", roaming.booleanValue());
        }
        status.put("roundMs", cellularStatus.roundMs);
        // Empty lists are left out rather than written as []; the same holds for more and failed
        // below.
        if (!rrcStates.isEmpty()) {
            status.put("rrc", SharedUtils.toJsonArray(rrcStates));
        }
        JSONArray cells = new JSONArray();
        // One object per serving cell, in list order; f and m are always present, more only when
        // non-empty, nci only when known.
        for (ServingCell servingCell : (List<ServingCell>) cellularStatus.cells) {
            JSONObject cellObject = new JSONObject();
            String title = servingCell.title;
            List extraFields = servingCell.extraFields;
            cellObject.put("title", title);
            cellObject.put("rat", servingCell.rat.name());
            Number nci = servingCell.nci;
            if (nci != null) {
                cellObject.put("nci", nci.longValue());
            }
            cellObject.put("f", SharedUtils.toJsonArray(servingCell.fields));
            if (!extraFields.isEmpty()) {
                cellObject.put("more", SharedUtils.toJsonArray(extraFields));
            }
            cellObject.put("m", SharedUtils.measurementsToJson(servingCell.measurements));
            cells.put(cellObject);
        }
        status.put("cells", cells);
        // groups is always written, as [] when there are none, while endc appears only when
        // present.
        JSONArray groups = new JSONArray();
        Iterator it = cellularStatus.groups.iterator();
        while (it.hasNext()) {
            groups.put(SharedUtils.groupToJson((CellGroup) it.next()));
        }
        status.put("groups", groups);
        CellGroup endc = cellularStatus.endc;
        if (endc != null) {
            status.put("endc", SharedUtils.groupToJson(endc));
        }
        // Neighbour entries carry channel and id as label and value side by side; band and beam
        // are added only when known.
        JSONArray neighbors = new JSONArray();
        for (NeighborCell neighborCell : (List<NeighborCell>) cellularStatus.neighbors) {
            JSONObject neighborObject = new JSONObject();
            neighborObject.put("rat", neighborCell.rat.name());
            neighborObject.put("chL", neighborCell.channelLabel);
            neighborObject.put("ch", neighborCell.channel);
            neighborObject.put("idL", neighborCell.idLabel);
            neighborObject.put("id", neighborCell.id);
            BandInfo bandInfo = neighborCell.band;
            if (bandInfo != null) {
                neighborObject.put("band", bandInfo.label);
            }
            Number beam = neighborCell.beam;
            if (beam != null) {
                neighborObject.put("beam", beam.intValue());
            }
            neighborObject.put("m", SharedUtils.measurementsToJson(neighborCell.measurements));
            neighbors.put(neighborObject);
        }
        status.put("nb", neighbors);
        JSONArray antennas = new JSONArray();
        // Each carrier gets its optional fields, then a chains array with one object per radio
        // chain, written even when empty.
        for (CarrierInfo carrierInfo : (List<CarrierInfo>) cellularStatus.antennas) {
            JSONObject carrierObject = new JSONObject();
            carrierObject.put("rat", carrierInfo.rat.name());
            SharedUtils.putOptional(carrierObject, "carrier", carrierInfo.carrier);
            SharedUtils.putOptional(carrierObject, "band", carrierInfo.band);
            SharedUtils.putOptional(carrierObject, "ch", carrierInfo.channel);
            Number pci = carrierInfo.pci;
            if (pci != null) {
                carrierObject.put("pci", pci.intValue());
            }
            Boolean traffic = carrierInfo.traffic;
            if (traffic != null) {
                carrierObject.put("traffic", traffic.booleanValue());
            }
            SharedUtils.putOptionalNumber(carrierObject, "tx", carrierInfo.tx);
            JSONArray chains = new JSONArray();
            for (RadioChain radioChain : (List<RadioChain>) carrierInfo.chains) {
                JSONObject chainObject = new JSONObject();
                chainObject.put("c", radioChain.index);
                chainObject.put("tuned", radioChain.tuned);
                SharedUtils.putOptionalNumber(chainObject, "rx", radioChain.rx);
                SharedUtils.putOptionalNumber(chainObject, "ecio", radioChain.ecio);
                SharedUtils.putOptionalNumber(chainObject, "rscp", radioChain.rscp);
                SharedUtils.putOptionalNumber(chainObject, "rsrp", radioChain.rsrp);
                SharedUtils.putOptionalNumber(chainObject, "phase", radioChain.phase);
                SharedUtils.putOptionalNumber(chainObject, "rsrq", radioChain.rsrq);
                SharedUtils.putOptionalNumber(chainObject, "sinr", radioChain.sinr);
                SharedUtils.putOptionalNumber(chainObject, "csi", radioChain.csi);
                chains.put(chainObject);
            }
            carrierObject.put("chains", chains);
            antennas.put(carrierObject);
        }
        status.put("ant", antennas);
        if (!failed.isEmpty()) {
            // The failed collection is copied into an array in its iteration order.
            status.put("failed", new JSONArray(failed));
        }
        record.put("s", status);
        // With raw null the extra argument is null and no raw member is written.
        return wrapRecord("round", millis, zoneId, record, raw != null ? "\"raw\":".concat(raw) : null);
    }
}
