/*
 * Forwards main and the Object methods equals, hashCode, toString and clone to functions in the
 * Clojure namespace pellavik-selenium.core, which is loaded when the class initializes. Each
 * Object method reads its var on every call and falls back to the Object implementation while that
 * var is unbound; main throws instead.
 */
package galtevo;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public class core {

	private static final Var mainVar = Var.internPrivate("pellavik-selenium.core", "-main");
	private static final Var equalsVar = Var.internPrivate("pellavik-selenium.core", "-equals");
	private static final Var toStringVar = Var.internPrivate("pellavik-selenium.core", "-toString");
	private static final Var hashCodeVar = Var.internPrivate("pellavik-selenium.core", "-hashCode");
	private static final Var cloneVar = Var.internPrivate("pellavik-selenium.core", "-clone");

	static {
		// Runs once at class initialization, so the namespace is loaded before any method checks
		// whether its var is bound.
		RT.var("clojure.core", "load").invoke("/pellavik_selenium/core");
	}

	@Override
	public Object clone() {
		try {
			IFn fn = (cloneVar.isBound()) ? (IFn) cloneVar.get() : null;
			return (fn != null) ? fn.invoke(this) : super.clone();
		} catch (Throwable t) {
			// Checked exceptions from super.clone() or the function leave unwrapped, through
			// rethrow.
			throw rethrow(t);
		}
	}

	@Override
	public int hashCode() {
		IFn fn = (hashCodeVar.isBound()) ? (IFn) hashCodeVar.get() : null;
		// The function may return any Number; intValue narrows it, so a Long is cut to its low 32
		// bits.
		return (fn != null) ? ((Number) fn.invoke(this)).intValue() : super.hashCode();
	}

	@Override
	public String toString() {
		IFn fn = (toStringVar.isBound()) ? (IFn) toStringVar.get() : null;
		return (fn != null) ? (String) fn.invoke(this) : super.toString();
	}

	@Override
	public boolean equals(Object obj) {
		IFn fn = (equalsVar.isBound()) ? (IFn) equalsVar.get() : null;
		return (fn != null) ? (Boolean) fn.invoke(this, obj) : super.equals(obj);
	}

	public static void main(String[] args) {
		IFn fn = (mainVar.isBound()) ? (IFn) mainVar.get() : null;
		// applyTo spreads the array, so args ["a", "b"] call -main with two arguments.
		if (fn != null)
			fn.applyTo(RT.seq(args));
		else
			throw new UnsupportedOperationException("pellavik-selenium.core/-main not defined");
	}

	// Rethrows any throwable unchecked, bypassing the compiler's checked-exception rules
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast is erased, so the original throwable propagates unchanged; the return type only
        // lets callers write throw rethrow(t).
        throw (T)t;
    }
}
