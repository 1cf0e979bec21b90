/*
 * Holds a colour scheme as 53 separate MutableValue states, each wrapping a ColorValue made from
 * one of the constructor's packed colour longs. The named accessors read single states through
 * get, which unwraps the packed long. toArray snapshots all states in constructor order, so
 * ColorPalette can rebuild the same colours. The AppColors methods and the short accessors read
 * overlapping states.
 */
package unnamed;

/**
 * The colour scheme: 53 observable colours (a..z, A..Z, a0), so a scheme kept in composition updates
 * its readers when a colour is replaced. The accessors name the ones the screens read.
 */
public class ColorScheme implements AppColors {
    /**
     * Read by g(), primary() and accent().
     */
    public final MutableValue a;
    /**
     * Read by c() and onAccent().
     */
    public final MutableValue b;
    public final MutableValue c;
    public final MutableValue d;
    public final MutableValue e;
    public final MutableValue f;
    public final MutableValue g;
    public final MutableValue h;
    public final MutableValue i;
    public final MutableValue j;
    public final MutableValue k;
    public final MutableValue l;
    public final MutableValue m;
    public final MutableValue n;
    public final MutableValue o;
    /**
     * Read by surface().
     */
    public final MutableValue p;
    public final MutableValue q;
    public final MutableValue r;
    public final MutableValue s;
    public final MutableValue t;
    public final MutableValue u;
    public final MutableValue v;
    /**
     * Read by a().
     */
    public final MutableValue w;
    /**
     * Read by h().
     */
    public final MutableValue x;
    /**
     * Read by d().
     */
    public final MutableValue y;
    public final MutableValue z;
    public final MutableValue A;
    public final MutableValue B;
    public final MutableValue C;
    public final MutableValue D;
    /**
     * Read by bar().
     */
    public final MutableValue E;
    /**
     * Read by b().
     */
    public final MutableValue F;
    public final MutableValue G;
    /**
     * Read by i().
     */
    public final MutableValue H;
    /**
     * Read by e().
     */
    public final MutableValue I;
    public final MutableValue J;
    public final MutableValue K;
    /**
     * Read by f() and mutedText().
     */
    public final MutableValue L;
    public final MutableValue M;
    public final MutableValue N;
    /**
     * Read by j().
     */
    public final MutableValue O;
    public final MutableValue P;
    public final MutableValue Q;
    public final MutableValue R;
    public final MutableValue S;
    public final MutableValue T;
    public final MutableValue U;
    public final MutableValue V;
    public final MutableValue W;
    /**
     * Read by k().
     */
    public final MutableValue X;
    public final MutableValue Y;
    public final MutableValue Z;
    public final MutableValue a0;

    /**
     * toArray and ColorPalette.fromArray rely on this parameter order matching the field order.
     * Each colour gets its own state, so no two fields share one.
     */
    public ColorScheme(long a, long b, long c, long d, long e, long f, long g, long h, long i, long j, long k, long l, long m, long n, long o, long p, long q, long r, long s, long t, long u, long v, long w, long x, long y, long z, long A, long B, long C, long D, long E, long F, long G, long H, long I, long J, long K, long L, long M, long N, long O, long P, long Q, long R, long S, long T, long U, long V, long W, long X, long Y, long Z, long a0) {
        this.a = new MutableValue(new ColorValue(a));
        this.b = new MutableValue(new ColorValue(b));
        this.c = new MutableValue(new ColorValue(c));
        this.d = new MutableValue(new ColorValue(d));
        this.e = new MutableValue(new ColorValue(e));
        this.f = new MutableValue(new ColorValue(f));
        this.g = new MutableValue(new ColorValue(g));
        this.h = new MutableValue(new ColorValue(h));
        this.i = new MutableValue(new ColorValue(i));
        this.j = new MutableValue(new ColorValue(j));
        this.k = new MutableValue(new ColorValue(k));
        this.l = new MutableValue(new ColorValue(l));
        this.m = new MutableValue(new ColorValue(m));
        this.n = new MutableValue(new ColorValue(n));
        this.o = new MutableValue(new ColorValue(o));
        this.p = new MutableValue(new ColorValue(p));
        this.q = new MutableValue(new ColorValue(q));
        this.r = new MutableValue(new ColorValue(r));
        this.s = new MutableValue(new ColorValue(s));
        this.t = new MutableValue(new ColorValue(t));
        this.u = new MutableValue(new ColorValue(u));
        this.v = new MutableValue(new ColorValue(v));
        this.w = new MutableValue(new ColorValue(w));
        this.x = new MutableValue(new ColorValue(x));
        this.y = new MutableValue(new ColorValue(y));
        this.z = new MutableValue(new ColorValue(z));
        this.A = new MutableValue(new ColorValue(A));
        this.B = new MutableValue(new ColorValue(B));
        this.C = new MutableValue(new ColorValue(C));
        this.D = new MutableValue(new ColorValue(D));
        this.E = new MutableValue(new ColorValue(E));
        this.F = new MutableValue(new ColorValue(F));
        this.G = new MutableValue(new ColorValue(G));
        this.H = new MutableValue(new ColorValue(H));
        this.I = new MutableValue(new ColorValue(I));
        this.J = new MutableValue(new ColorValue(J));
        this.K = new MutableValue(new ColorValue(K));
        this.L = new MutableValue(new ColorValue(L));
        this.M = new MutableValue(new ColorValue(M));
        this.N = new MutableValue(new ColorValue(N));
        this.O = new MutableValue(new ColorValue(O));
        this.P = new MutableValue(new ColorValue(P));
        this.Q = new MutableValue(new ColorValue(Q));
        this.R = new MutableValue(new ColorValue(R));
        this.S = new MutableValue(new ColorValue(S));
        this.T = new MutableValue(new ColorValue(T));
        this.U = new MutableValue(new ColorValue(U));
        this.V = new MutableValue(new ColorValue(V));
        this.W = new MutableValue(new ColorValue(W));
        this.X = new MutableValue(new ColorValue(X));
        this.Y = new MutableValue(new ColorValue(Y));
        this.Z = new MutableValue(new ColorValue(Z));
        this.a0 = new MutableValue(new ColorValue(a0));
    }

    /**
     * Each state must hold a ColorValue or the cast fails; the box's field a is the packed colour
     * long.
     */
    static long get(MutableValue state) {
        return ((ColorValue) state.getValue()).a;
    }

    /** Primary. */
    public long g() {
        return get(a);
    }

    /** On-primary. */
    public long c() {
        return get(b);
    }

    /** Error. */
    public long a() {
        // The method a() reads field w, not field a; Java keeps field and method names apart, and
        // field a is read by g().
        return get(w);
    }

    /** Strong text (90% white). */
    public long b() {
        return get(F);
    }

    /** Error container. */
    public long d() {
        return get(y);
    }

    /** Body text. */
    public long e() {
        return get(I);
    }

    /** Muted text (50% white). */
    public long f() {
        return get(L);
    }

    /** On-error. */
    public long h() {
        return get(x);
    }

    /** Inverse text. */
    public long i() {
        return get(H);
    }

    /** Container surface. */
    public long j() {
        return get(O);
    }

    /** Scrim. */
    public long k() {
        return get(X);
    }

    /**
     * primary() and accent() both read field a, so a change to that one state shows in both.
     */
    @Override
    public long primary() {
        return get(a);
    }

    @Override
    public long accent() {
        return get(a);
    }

    @Override
    public long onAccent() {
        return get(b);
    }

    @Override
    public long surface() {
        return get(p);
    }

    @Override
    public long mutedText() {
        return get(L);
    }

    @Override
    public long bar() {
        return get(E);
    }

    /** Every colour in constructor order. */
    public long[] toArray() {
        // Same order as the constructor parameters, so ColorPalette.fromArray(toArray()) rebuilds
        // the same colours. The values are read at call time, and later changes aren't reflected
        // in the returned array.
        MutableValue[] all = {a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a0};
        long[] out = new long[all.length];
        for (int i = 0; i < all.length; i++) {
            out[i] = get(all[i]);
        }
        return out;
    }
}
