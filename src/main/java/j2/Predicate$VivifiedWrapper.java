/*
 * Adapts a java.util.function.Predicate, kept in field a, to the j$ Predicate interface. test,
 * equals and hashCode forward to it, while b, c and negate use the wrapped predicate's own or, and
 * and negate, then return the result through convert.
 */
package j2$.util.function;

public final class Predicate$VivifiedWrapper implements j$.util.function.Predicate {
    public final java.util.function.Predicate a;

    private Predicate$VivifiedWrapper(java.util.function.Predicate predicate) {
        this.a = predicate;
    }

    // Unwraps an already wrapped j$ predicate instead of wrapping it twice.
    public static j$.util.function.Predicate convert(java.util.function.Predicate predicate) {
        // A null input gives null, not a wrapper around null.
        if (predicate == null) {
            return null;
        }
        return predicate instanceof p0_2 ? ((p0_2) predicate).a : new Predicate$VivifiedWrapper(predicate);
    }

    @Override
    public final j$.util.function.Predicate b(j$.util.function.Predicate predicate) {
        // Passing the combined predicate through convert makes the result another adapted j$
        // predicate.
        return Predicate$VivifiedWrapper.convert(this.a.or(p0_2.a(predicate)));
    }

    @Override
    public final j$.util.function.Predicate c(j$.util.function.Predicate predicate) {
        return Predicate$VivifiedWrapper.convert(this.a.and(p0_2.a(predicate)));
    }

    @Override
    public final boolean equals(Object object) {
        // Another wrapper is unwrapped first, so two wrappers of one predicate are equal,
        // consistent with the hash taken from a.
        if (object instanceof Predicate$VivifiedWrapper) {
            object = ((Predicate$VivifiedWrapper) object).a;
        }
        return this.a.equals(object);
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }

    @Override
    public final j$.util.function.Predicate negate() {
        return Predicate$VivifiedWrapper.convert(this.a.negate());
    }

    @Override
    public final boolean test(Object t) {
        return this.a.test(t);
    }
}
