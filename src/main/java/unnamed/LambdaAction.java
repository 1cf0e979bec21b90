package unnamed;

import dev.qcom.bandmenu.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * One class serves three behaviours, and the constructor used fixes mode. Fields mean different
 * things per mode, so each cast in invoke is only valid for the matching constructor.
 */
public final class LambdaAction implements Action {
    public final int mode;
    public final Object host;
    public final Object session;
    public final ValueHolder query;
    public final ValueHolder hint;
    public final Object activity;
    public final Object callback;
    public final Object listener;

    /**
     * Mode 2: host is the service host, session the session, and activity the MainActivity. The
     * three behaviours are chosen in invoke.
     */
    public LambdaAction(ServiceHost host,
                        Session session,
                        MutableState query,
                        MutableState hint,
                        MainActivity activity,
                        AnimatedValue listener,
                        AnimatedValue callback) {
        this.mode = 2;
        this.host = host;
        this.session = session;
        this.query = query;
        this.hint = hint;
        this.activity = activity;
        this.listener = listener;
        this.callback = callback;
    }

    /**
     * Mode 0: activity holds the range entries and callback the allowed set. host is a Boolean
     * state, and session and hint are String states.
     */
    public LambdaAction(MutableState query, List activity, Set callback, AnimatedValue listener, MutableState hint, MutableState host, MutableState session) {
        this.mode = 0;
        this.query = query;
        this.activity = activity;
        this.callback = callback;
        this.listener = listener;
        this.hint = hint;
        this.host = host;
        this.session = session;
    }

    /**
     * Mode 1: the six points go into query, hint, host, session, activity and callback, and the
     * clock into listener.
     */
    public LambdaAction(Point2 q1, Point2 q2, Point2 q3, Point2 q4, Point2 q5, Point2 q6, Clock geom) {
        this.mode = 1;
        this.query = q1;
        this.hint = q2;
        this.host = q3;
        this.session = q4;
        this.activity = q5;
        this.callback = q6;
        this.listener = geom;
    }

    @Override
    public final Object invoke(Object p1) {
        String raw;
        CellLockUi.RangeEntry match;
        switch (this.mode) {
            case 0: {
                raw = (String) p1;
                // A null input fails here, before the query state is touched.
                raw.getClass();
                MutableState queryState = (MutableState) this.query;
                // The raw text is stored before parsing, so the field shows input that is not a
                // number too.
                queryState.setValue(raw);
                // A null result means the text is not a number; the bandwidth lookup is then
                // skipped entirely.
                Number parsed = NumberParser.parseNumber(StringUtils.trim(raw).toString());
                Number bw = null;
                if (parsed != null) {
                    long id = parsed.longValue();
                    Set allowed = (Set) this.callback;
                    List ranges = (List) this.activity;
                    allowed.getClass();
                    Iterator it = ranges.iterator();
                    // Linear scan: the first entry whose id equals the parsed number wins.
                    while (true) {
                        if (!it.hasNext()) {
                            match = null;
                            break;
                        }
                        Object next = it.next();
                        if (((CellLockUi.RangeEntry) next).id == id) {
                            match = (CellLockUi.RangeEntry) next;
                            break;
                        }
                    }
                    // An exact entry's own value takes priority. The fallbacks are tried in order:
                    // the channel number, then the list of matching ids, then a single matching
                    // id.
                    if (match != null && (bw = match.value) != null) {
                        bw = bw.intValue();
                    } else {
                        bw = CellInfoUtils.findChannelNumber(id, ranges, (Set) this.callback);
                        if (bw != null) {
                            bw = RangeTable.bandwidthFor(bw.intValue());
                        } else {
                            Iterable ids = RangeTable.listMatchingIds(id, (Set) this.callback);
                            ArrayList values = new ArrayList(IntsKt.sizeIntObj(ids));
                            Iterator it2 = ids.iterator();
                            while (it2.hasNext()) {
                                values.add(RangeTable.bandwidthFor(
                                        ((Number) it2.next()).intValue()));
                            }
                            List values2 = ListsKt.copyOf(values);
                            // The matching-id list is only used when it yields exactly one value.
                            // None, or several, fall through to findMatchingId.
                            if (values2.size() == 1) {
                                bw = (Integer) values2.get(0);
                            } else {
                                bw = null;
                            }
                            if (bw == null) {
                                Integer matchValue = RangeTable.findMatchingId(id, (Set) this.callback);
                                if (matchValue != null) {
                                    matchValue = RangeTable.bandwidthFor(matchValue.intValue());
                                } else {
                                    matchValue = null;
                                }
                                bw = matchValue;
                            }
                        }
                    }
                    // When no bandwidth resolves, the listener keeps its previous value.
                    if (bw != null) {
                        ((AnimatedValue) this.listener).set(bw.intValue());
                    }
                }
                if (!(StringUtils.isBlank((String) ((MutableState) this.hint).getValue()))) {
                    // Runs only while hint is non-blank, and either the host flag is set or
                    // session is blank. Setting the flag below makes every later edit refresh
                    // session.
                    if (((Boolean) ((MutableState) this.host).getValue()).booleanValue() || StringUtils.isBlank((String) ((MutableState) this.session).getValue())) {
                        String channBase = null;
                        if (parsed != null) {
                            Integer number = CellInfoUtils.findChannelNumber(parsed.longValue(), (List) this.activity, (Set) this.callback);
                            if (number != null) {
                                channBase = String.valueOf(number.intValue());
                            }
                        }
                        if (channBase == null) {
                            // No channel number stores an empty string, so a stale value is
                            // cleared.
                            raw = "";
                        } else {
                            raw = channBase;
                        }
                        ((MutableState) this.session).setValue(raw);
                        ((MutableState) this.host).setValue(Boolean.TRUE);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Scene scene = (Scene) p1;
                scene.getClass();
                // packedSize holds the width's float bits in the high 32 bits and the height's in
                // the low 32. size2 is 9% of the width, used for both the triangle and the stroke.
                float size2 = 0.09f * Float.intBitsToFloat((int) (scene.size.packedSize() >> 32));
                float width = Float.intBitsToFloat((int) (scene.size.packedSize() >> 32)) / 2.0f;
                float height = Float.intBitsToFloat((int) (scene.size.packedSize() & 0xFFFFFFFFL)) / 2.0f;
                // Each point packs its x and y as raw float bits into the high and low halves of a long.
                long p1Center = (long) Float.floatToRawIntBits((-0.2826087f * Float.intBitsToFloat((int) (scene.size.packedSize() >> 32))) + width) << 32
                        | Float.floatToRawIntBits((-0.09130436f * Float.intBitsToFloat((int) (scene.size.packedSize() & 0xFFFFFFFFL))) + height) & 0xFFFFFFFFL;
                long p2ControlL = (long) Float.floatToRawIntBits((-0.052173905f * Float.intBitsToFloat((int) (scene.size.packedSize() >> 32))) + width) << 32
                        | Float.floatToRawIntBits((0.14782608f * Float.intBitsToFloat((int) (scene.size.packedSize() & 0xFFFFFFFFL))) + height) & 0xFFFFFFFFL;
                long p3ControlR = (long) Float.floatToRawIntBits((0.27826086f * Float.intBitsToFloat((int) (scene.size.packedSize() >> 32))) + width) << 32
                        | Float.floatToRawIntBits((-0.2782609f * Float.intBitsToFloat((int) (scene.size.packedSize() & 0xFFFFFFFFL))) + height) & 0xFFFFFFFFL;
                Triangle triangle3 = new Triangle(p1Center, p2ControlL, p3ControlR, width, height, size2);
                StrokeStyle style = new StrokeStyle(size2, 10.0f, 1, 1, 16);
                Renderer renderer = new Renderer(this.query, this.hint, (ValueHolder) this.host, (ValueHolder) this.session, (ValueHolder) this.activity, (ValueHolder) this.callback, (Clock) this.listener, triangle3, style, 0);
                return scene.draw(new DrawCallback(0, renderer));
            }
            default: {
                ((EffectScope) p1).getClass();
                ServiceCallback entry = new ServiceCallback((Session) this.session, (MutableState) this.query, (MutableState) this.hint, (MainActivity) this.activity, (AnimatedValue) this.listener, (AnimatedValue) this.callback);
                ((ServiceHost) this.host).getRegistry().register(entry);
                // The returned action carries the same host and entry that were just registered.
                return new ServiceAction(2, (ServiceHost) this.host, entry);
            }
        }
    }
}
