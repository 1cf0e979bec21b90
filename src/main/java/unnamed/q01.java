package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The main screen under the name SettingsScreenContent calls it by: the same arguments in the same
 * order as MainScreenKt.mainScreen, given under the short type names, handed on to it.
 */
public final class q01 {
    private q01() {
    }

    public static void a(m71 p1, yd0 p2, je0 p3, tw0 p4, je0 p5, boolean p6, je0 p7, boolean p8, je0 p9, boolean p10,
            je0 p11, boolean p12, je0 p13, boolean p14, je0 p15, int p16, int p17, je0 p18, ne0 p19, je0 p20, yd0 p21,
            yd0 p22, yd0 p23, Set p24, je0 p25, int p26, int p27, c31 p28, boolean p29, boolean p30, yd0 p31, yd0 p32,
            boolean p33, String p34, String p35, yd0 p36, w02 p37, String p38, boolean p39, boolean p40, yd0 p41,
            boolean p42, je0 p43, boolean p44, boolean p45, je0 p46, j30 p47, je0 p48, boolean p49, je0 p50,
            boolean p51, yd0 p52, je0 p53, oe0 p54, je0 p55, je0 p56, je0 p57, je0 p58, in p59, yd0 p60, Map p61,
            je0 p62, boolean p63, yd0 p64, int p65, Boolean p66, boolean p67, List p68, wc p69, je0 p70, yd0 p71,
            boolean p72, yd0 p73, boolean p74, yd0 p75, boolean p76, yd0 p77, boolean p78, yd0 p79,
            ff0 composer, int changed) {
        MainScreenKt.mainScreen((SimInfoMonitor) p1, sup(p2), act(p3), (TextTuple) p4, act(p5), p6, act(p7), p8, act(p9),
                p10, act(p11), p12, act(p13), p14, act(p15), p16, p17, act(p18), fn2(p19), act(p20), sup(p21), sup(p22),
                sup(p23), p24, act(p25), p26, p27, (NrHotspotConfig) p28, p29, p30, sup(p31), sup(p32), p33, p34, p35,
                sup(p36), (ActionHolder) p37, p38, p39, p40, sup(p41), p42, act(p43), p44, p45, act(p46),
                (DisplayScale) p47, act(p48), p49, act(p50), p51, sup(p52), act(p53), fn3(p54), act(p55), act(p56),
                act(p57), act(p58), (SimSlotInfo) p59, sup(p60), p61, act(p62), p63, sup(p64), p65, p66, p67, p68,
                (SettingsState) p69, act(p70), sup(p71), p72, sup(p73), p74, sup(p75), p76, sup(p77), p78, sup(p79),
                composer, changed);
    }

    static Supplier sup(final yd0 f) {
        if (f == null || f instanceof Supplier) {
            return (Supplier) f;
        }
        return new Supplier() {
            @Override
            public Object a() {
                return f.invoke();
            }
        };
    }

    static Action act(final je0 f) {
        if (f == null || f instanceof Action) {
            return (Action) f;
        }
        return new Action() {
            @Override
            public Object k(Object a) {
                return f.invoke(a);
            }
        };
    }

    static SuspendFunction2 fn2(final ne0 f) {
        if (f == null || f instanceof SuspendFunction2) {
            return (SuspendFunction2) f;
        }
        return new SuspendFunction2() {
            @Override
            public Object g(Object a, Object b) {
                return f.invoke(a, b);
            }
        };
    }

    static Function3Wrapper fn3(final oe0 f) {
        if (f == null || f instanceof Function3Wrapper) {
            return (Function3Wrapper) f;
        }
        return new Function3Wrapper() {
            @Override
            public Object f(Object a, Object b, Object c) {
                return f.invoke(a, b, c);
            }
        };
    }
}
