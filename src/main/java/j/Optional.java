/*
 * Wraps one reference that may be absent. a() returns the single shared empty instance and
 * c(value) wraps a non-null value. b() unwraps the value and throws when it is empty.
 */
package j$.util;

import java.util.NoSuchElementException;

public final class Optional<T> {
    private static final Optional b = new Optional();
    private final Object a;

    private Optional() {
        this.a = null;
    }

    private Optional(Object value) {
        // Called only so that a null argument throws NullPointerException, which keeps null out of
        // every non-empty instance.
        value.getClass();
        this.a = value;
    }

    public static Optional a() {
        return b;
    }

    public static Optional c(Object value) {
        return new Optional(value);
    }

    /**
     * Throws NoSuchElementException on the empty instance, so check isPresent() first when absence
     * is possible.
     */
    public final Object b() {
        Object obj = this.a;
        if (obj == null) {
            throw new NoSuchElementException("No value present");
        }
        return obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Optional)) {
            return false;
        }
        return k_2.s(this.a, ((Optional) obj).a);
    }

    @Override
    public final int hashCode() {
        // The empty instance hashes to 0, and a present value hashes the same as the wrapped value
        // itself.
        Object obj = this.a;
        if (obj != null) {
            return obj.hashCode();
        }
        return 0;
    }

    public boolean isPresent() {
        return this.a != null;
    }

    @Override
    public final String toString() {
        Object obj = this.a;
        return obj != null ? String.format("Optional[%s]", obj) : "Optional.empty";
    }
}
