package unnamed;

import android.text.TextUtils;

public final class TextMatcher implements TextFilter {
    public final int kind;
    public final String text;

    public TextMatcher(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override // unnamed.TextFilter
    public Object asFilter() {
        return this;
    }

    @Override // unnamed.TextFilter
    public boolean matches(CharSequence charSequence, int start, int end, FilterState filterState) {
        // An exact match on the span from start to end stops the filter by returning false. It keeps
        // the low two bits of flags and sets bit 4; all higher bits are cleared.
        if (TextUtils.equals(charSequence.subSequence(start, end), this.text)) {
            filterState.flags = (filterState.flags & 3) | 4;
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only kind 1 has its own text form, for example "abc" becomes "<abc>".
        switch (this.kind) {
            case 1:
                return "<" + this.text + ">";
            default:
                return super.toString();
        }
    }
}
