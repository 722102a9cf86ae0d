/*
 * Tests a proxy class that answers Object, IFn, IObj and Map methods by looking up a function
 * under the method's name and calling it with the proxy first, then the method's arguments. Each
 * test installs a mapping with init-proxy, calls Java methods directly and compares the results.
 * Unmapped IFn, IObj and Map methods throw UnsupportedOperationException, while unmapped Object
 * methods behave like Object's own.
 */
package clojure.proxy.java.lang;

import clojure.java.api.Clojure;
import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.RT;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * Drives the proxy as a Clojure program does: mappings installed with init-proxy and update-proxy,
 * functions from clojure.core. The function list returns its arguments, so it shows what a method
 * hands on.
 */
public class ProxyTest {
	static final IFn LIST = Clojure.var("clojure.core", "list");
	static final IFn IDENTICAL = Clojure.var("clojure.core", "identical?");
	static final IFn CONSTANTLY = Clojure.var("clojure.core", "constantly");
	static final IFn INIT = Clojure.var("clojure.core", "init-proxy");
	static final IFn UPDATE = Clojure.var("clojure.core", "update-proxy");
	static final IFn MAPPINGS = Clojure.var("clojure.core", "proxy-mappings");

	/**
	 * Arguments alternate method name and function; RT.map pairs them, and init-proxy installs the
	 * map on the returned proxy.
	 */
	static Object$IFn$IObj$Map proxy(Object... namesAndFns) {
		Object$IFn$IObj$Map p = new Object$IFn$IObj$Map();
		INIT.invoke(p, RT.map(namesAndFns));
		return p;
	}

	static IFn constantly(Object x) {
		return (IFn) CONSTANTLY.invoke(x);
	}

	/**
	 * Yields 0 up to n-1, so applyTo can be driven with exactly n arguments.
	 */
	static ISeq numbers(int n) {
		return RT.seq(Clojure.var("clojure.core", "range").invoke(n));
	}

	@Test
	public void mappingIsInstalledMergedAndReadBack() {
		IFn a = constantly("a"), b = constantly("b"), c = constantly("c");
		Object$IFn$IObj$Map p = proxy("toString", a, "get", b);
		// update-proxy returns the same proxy and merges: "get" now maps to c, while "toString"
		// keeps a.
		assertSame(p, UPDATE.invoke(p, RT.map("get", c)));
		assertEquals(RT.map("toString", a, "get", c), MAPPINGS.invoke(p));
		assertEquals("c", p.get("k"));
		assertEquals("a", p.toString());
		// A proxy never given init-proxy has no mapping to merge into, so update-proxy throws
		// NullPointerException.
		assertThrows(NullPointerException.class, () -> UPDATE.invoke(new Object$IFn$IObj$Map(), RT.map("get", c)));
	}

	@Test
	public void mapMethodsReachTheirFunctionsWithTheProxyFirst() {
		Object$IFn$IObj$Map p = proxy("put", LIST, "get", LIST, "containsKey", IDENTICAL, "size", constantly(3L));
		assertEquals(RT.list(p, "k", "v"), p.put("k", "v"));
		assertEquals(RT.list(p, "k"), p.get("k"));
		// containsKey is mapped to identical?, so it is true only when the key is the proxy
		// itself.
		assertTrue(p.containsKey(p));
		assertFalse(p.containsKey("k"));
		// The function returns the long 3, and size hands it back as the int 3.
		assertEquals(3, p.size());
		UnsupportedOperationException e = assertThrows(UnsupportedOperationException.class, p::keySet);
		assertEquals("keySet", e.getMessage());
	}

	@Test
	public void functionCallsReachTheirOwnKeys() {
		Object$IFn$IObj$Map p = proxy("invoke", LIST, "applyTo", LIST, "call", LIST);
		assertEquals(RT.list(p), p.invoke());
		assertEquals(RT.list(p, 1), p.invoke(1));
		// Eighteen arguments arrive after the proxy; nineteen make the call throw.
		assertEquals(RT.cons(p, numbers(18)), AFn.applyToHelper(p, numbers(18)));
		assertThrows(UnsupportedOperationException.class, () -> AFn.applyToHelper(p, numbers(19)));
		// applyTo has its own key, so its function gets the argument seq as one item rather than
		// spread out.
		assertEquals(RT.list(p, RT.list(1)), p.applyTo(RT.list(1)));
		assertEquals(RT.list(p), p.call());
		assertThrows(UnsupportedOperationException.class, p::run);
		Object[] ran = new Object[1];
		// After the update, run calls its function with the proxy alone; the array lets the
		// anonymous class record it.
		UPDATE.invoke(p, RT.map("run", new AFn() {
			public Object invoke(Object self) {
				return ran[0] = self;
			}
		}));
		p.run();
		assertSame(p, ran[0]);
	}

	@Test
	public void metadataReachesItsFunctions() {
		IPersistentMap m = RT.map("tag", "x");
		Object$IFn$IObj$Map p = proxy("meta", constantly(m), "withMeta", LIST);
		assertSame(m, p.meta());
		assertEquals(RT.list(p, m), p.withMeta(m));
		Object$IFn$IObj$Map unmapped = new Object$IFn$IObj$Map();
		// IObj methods get no fallback, unlike Object methods below.
		assertThrows(UnsupportedOperationException.class, unmapped::meta);
		assertThrows(UnsupportedOperationException.class, () -> unmapped.withMeta(m));
	}

	@Test
	public void objectMethodsUseTheirFunctionsOrFallBack() throws Exception {
		Object$IFn$IObj$Map p = proxy("toString", constantly("mapped"), "equals", IDENTICAL,
				"hashCode", constantly(7L), "clone", LIST);
		assertEquals("mapped", p.toString());
		assertTrue(p.equals(p));
		// With equals mapped to identical?, a second proxy, even an empty one, is unequal.
		assertFalse(p.equals(proxy()));
		assertEquals(7, p.hashCode());
		assertEquals(RT.list(p), p.clone());
		Object$IFn$IObj$Map unmapped = new Object$IFn$IObj$Map();
		// Without a mapping, toString gives class name, "@" and the hex identity hash.
		assertEquals(Object$IFn$IObj$Map.class.getName() + "@" + Integer.toHexString(System.identityHashCode(unmapped)),
				unmapped.toString());
		assertEquals(System.identityHashCode(unmapped), unmapped.hashCode());
		assertFalse(unmapped.equals(new Object$IFn$IObj$Map()));
		// Unmapped clone throws CloneNotSupportedException.
		assertThrows(CloneNotSupportedException.class, unmapped::clone);
	}
}
