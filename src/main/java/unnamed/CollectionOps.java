/*
 * Static collection helpers that mirror Kotlin standard-library functions for Java callers. The
 * helpers that return lists build a fresh ArrayList each time, except listOf and listOfOne, which
 * return Arrays.asList or Collections views. Inputs stay unchanged, except the list in removeLast
 * and the target in addAll. Negative counts raise IllegalArgumentException, and an empty input to
 * first, last or removeLast raises NoSuchElementException. Subclasses such as CollectionUtils
 * reach these helpers by inheritance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;

/** Kotlin's collection functions for Java callers; the other collection helper names reach these. */
@SuppressWarnings({"unchecked", "rawtypes"})
public class CollectionOps {
    // This is only a sizing hint: a Collection gives its exact size, any other Iterable gives an
    // initial capacity of 10, and the list still grows past it.
    public static final int sizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }

    // Always returns a new list in iteration order, even when the input already is an ArrayList,
    // so callers may change the result without touching the source.
    public static final ArrayList toList(Iterable iterable) {
        ArrayList list = new ArrayList(sizeOrDefault(iterable));
        for (Object o : iterable) {
            list.add(o);
        }
        return list;
    }

    // Copies first, then appends second; e.g. [1, 2] and [3] give [1, 2, 3].
    public static final ArrayList plus(Iterable first, Iterable second) {
        ArrayList list = toList(first);
        for (Object o : second) {
            list.add(o);
        }
        return list;
    }

    // Skips the first n elements but still walks the whole input; e.g. drop([a, b, c], 1) gives
    // [b, c], and any n at or past the size gives an empty list.
    public static final List drop(Iterable iterable, int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        }
        ArrayList list = new ArrayList();
        int i = 0;
        for (Object o : iterable) {
            if (i++ >= n) {
                list.add(o);
            }
        }
        return list;
    }

    // Stops reading after n elements, so the iterator is never advanced past element n; an n of 0
    // returns before iterator() is called.
    public static final List take(Iterable iterable, int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        }
        ArrayList list = new ArrayList();
        if (n == 0) {
            return list;
        }
        for (Object o : iterable) {
            list.add(o);
            if (list.size() == n) {
                break;
            }
        }
        return list;
    }

    // Sorts a copy, and Collections.sort is stable, so elements the comparator ranks equal keep
    // their input order.
    public static final List sortedWith(Iterable iterable, Comparator comparator) {
        ArrayList list = toList(iterable);
        Collections.sort(list, comparator);
        return list;
    }

    // Keeps the first occurrence of each element by equals and hashCode, in order; e.g. [b, a, b]
    // gives [b, a].
    public static final List distinct(Iterable iterable) {
        return new ArrayList(toSet(iterable));
    }

    public static final <T> LinkedHashSet<T> toSet(Iterable<? extends T> iterable) {
        LinkedHashSet<T> set = new LinkedHashSet<>();
        for (T o : iterable) {
            set.add(o);
        }
        return set;
    }

    public static final Object first(Iterable iterable) {
        Iterator it = iterable.iterator();
        if (!it.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        return it.next();
    }

    // Returns null both for an empty input and for a null first element, so callers can't tell the
    // two apart.
    public static final Object firstOrNull(Iterable iterable) {
        Iterator it = iterable.iterator();
        return it.hasNext() ? it.next() : null;
    }

    public static final Object last(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    // The index comes first; any index below 0, or at or past the size, gives null instead of an
    // exception.
    public static final Object getOrNull(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** joinToString(separator, prefix, postfix, transform); null arguments take Kotlin's defaults. */
    public static final String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int mask) {
        // A null prefix, separator or postfix falls back to "", ", " and ""; e.g. [1, 2] with
        // prefix "[" and postfix "]" gives "[1, 2]".
        StringBuilder sb = new StringBuilder(prefix != null ? prefix : "");
        int count = 0;
        for (Object o : iterable) {
            if (count++ > 0) {
                sb.append(separator != null ? separator : ", ");
            }
            if (transform != null) {
                // The transform must return a CharSequence, or the cast throws ClassCastException.
                sb.append((CharSequence) transform.invoke(o));
            } else if (o instanceof Character) {
                // A Character is appended as a char; without a transform, other values go through
                // String.valueOf, so a null element prints as "null".
                sb.append(((Character) o).charValue());
            } else {
                sb.append(o instanceof CharSequence ? (CharSequence) o : String.valueOf(o));
            }
        }
        return sb.append(postfix != null ? postfix : "").toString();
    }

    // Removes by index, so List.remove(int) runs rather than remove(Object).
    public static final Object removeLast(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.remove(list.size() - 1);
    }

    // A Collection source goes to the target's own addAll. Otherwise each element is added, and
    // the result is true if any add changed the target, e.g. false when a Set already holds them
    // all.
    public static final boolean addAll(Collection target, Iterable elements) {
        if (elements instanceof Collection) {
            return target.addAll((Collection) elements);
        }
        boolean changed = false;
        for (Object o : elements) {
            changed |= target.add(o);
        }
        return changed;
    }

    public static final ArrayList listOfNotNull(Object[] elements) {
        ArrayList list = new ArrayList();
        for (Object o : elements) {
            if (o != null) {
                list.add(o);
            }
        }
        return list;
    }

    // A non-empty array becomes a fixed-size list backed by it: writes to either show in both, and
    // add or remove throw. An empty array gives the shared immutable empty list.
    public static final List listOf(Object[] elements) {
        return elements.length > 0 ? java.util.Arrays.asList(elements) : Collections.emptyList();
    }

    // An immutable one-element list; a null element is allowed.
    public static final List listOfOne(Object element) {
        return Collections.singletonList(element);
    }
}
