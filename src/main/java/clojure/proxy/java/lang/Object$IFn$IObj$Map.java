/*
 * Routes calls on a Java object that acts as a Map, a callable function and a metadata holder into
 * Clojure functions kept in one persistent map keyed by method name. Each method reads the current
 * map and looks up its own name as a string. If a function is found, the method calls it with this
 * object first and its own arguments after, then casts the result to the declared return type.
 * Without a function, the four Object methods fall back to the inherited behaviour and the rest
 * throw UnsupportedOperationException naming the method. The map is installed with
 * __initClojureFnMappings after construction and can later be extended with
 * __updateClojureFnMappings.
 */
package clojure.proxy.java.lang;

import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import java.util.Map;

/**
 * Implements IFn, which extends Runnable and Callable, so run and call must be provided alongside
 * the Map, IObj and invoke methods.
 */
public class Object$IFn$IObj$Map implements IProxy,IObj,IFn,Map{

	/**
	 * Leaves the mappings unset, so callers must install them through __initClojureFnMappings
	 * before dispatching any method.
	 */
	public Object$IFn$IObj$Map(){
	}
	/**
	 * Volatile so that a map installed by one thread is seen by methods invoked on another. Each
	 * method reads it once for its lookup, so a call works with a single map even if the field is
	 * replaced meanwhile.
	 */
	private volatile IPersistentMap __clojureFnMap;
	/**
	 * Replaces all mappings at once; earlier entries are dropped, not merged.
	 */
	public void __initClojureFnMappings(IPersistentMap m){
		__clojureFnMap = m;
	}
	public void __updateClojureFnMappings(IPersistentMap m){
		// Conses the given map onto the current one, which for Clojure persistent maps adds each
		// entry of m and replaces an existing function under the same name. For example, {"get" f,
		// "size" g} updated with {"size" h} yields {"get" f, "size" h}. A map must already be
		// installed, since the call is made on the field.
		__clojureFnMap = (IPersistentMap)__clojureFnMap.cons(m);}
	/**
	 * Returns the field itself, the same immutable map the dispatch reads.
	 */
	public IPersistentMap __getClojureFnMappings(){
		return __clojureFnMap;
	}
	/**
	 * With a "clone" function, its result is returned as is. Otherwise Object.clone runs, and its
	 * checked CloneNotSupportedException is not declared here. The catch passes that exception,
	 * and anything the function throws, out through rethrow.
	 */
	public Object clone(){
		try {
			Object fn = RT.get(__clojureFnMap,"clone");
			if(fn != null)
				return ((IFn) fn).invoke(this);
			else
				return super.clone();
		} catch(Throwable t){
			// rethrow never returns, so the throw only satisfies the compiler. The caught
			// throwable leaves unchanged, including checked exceptions.
			throw rethrow(t);
		}
	}
	/**
	 * The result is cast to String, so the function must return a string or nil.
	 */
	public String toString(){
		Object fn = RT.get(__clojureFnMap,"toString");
		if(fn != null)
			return (String) ((IFn) fn).invoke(this);
		else
			return super.toString();}
	/**
	 * The function receives this and the other object and must return a Boolean; nil fails on
	 * unboxing and another type fails on the cast. Without a function, Object's identity
	 * comparison applies.
	 */
	public boolean equals(Object arg1){
		Object fn = RT.get(__clojureFnMap,"equals");
		if(fn != null)
			return ((Boolean) ((IFn) fn).invoke(this,arg1)).booleanValue();
		else
			return super.equals(arg1);}
	/**
	 * Any Number result is narrowed by intValue, so a Long 4294967297 becomes 1.
	 */
	public int hashCode(){
		Object fn = RT.get(__clojureFnMap,"hashCode");
		if(fn != null)
			return ((Number) ((IFn) fn).invoke(this)).intValue();
		else
			return super.hashCode();}

	/**
	 * Like every Map method below, this has no default: a missing function means
	 * UnsupportedOperationException, even for reads such as size or isEmpty.
	 */
	public java.util.Set entrySet(){
		Object fn = RT.get(__clojureFnMap,"entrySet");
		if(fn != null)
			return (java.util.Set) ((IFn) fn).invoke(this);
		else
			throw new UnsupportedOperationException("entrySet");}
	/**
	 * The function's result is discarded because this method returns void.
	 */
	public void putAll(java.util.Map arg1){
		Object fn = RT.get(__clojureFnMap,"putAll");
		if(fn != null)
			((IFn) fn).invoke(this,arg1);
		else
			throw new UnsupportedOperationException("putAll");}
	/**
	 * withMeta and meta are served only by mapped functions; the proxy itself stores no metadata.
	 */
	public IObj withMeta(clojure.lang.IPersistentMap arg1){
		Object fn = RT.get(__clojureFnMap,"withMeta");
		if(fn != null)
			return (IObj) ((IFn) fn).invoke(this,arg1);
		else
			throw new UnsupportedOperationException("withMeta");}
	public Object remove(Object arg1){
		Object fn = RT.get(__clojureFnMap,"remove");
		if(fn != null)
			return ((IFn) fn).invoke(this,arg1);
		else
			throw new UnsupportedOperationException("remove");}
	/**
	 * The argument sequence is passed whole as a single argument after this, not spread, so the
	 * function sees exactly two arguments.
	 */
	public Object applyTo(clojure.lang.ISeq arg1){
		Object fn = RT.get(__clojureFnMap,"applyTo");
		if(fn != null)
			return ((IFn) fn).invoke(this,arg1);
		else
			throw new UnsupportedOperationException("applyTo");}
	/**
	 * The result is cast to Boolean and then unboxed. A nil result therefore throws
	 * NullPointerException, and any other non-Boolean throws ClassCastException.
	 */
	public boolean containsKey(Object arg1){
		Object fn = RT.get(__clojureFnMap,"containsKey");
		if(fn != null)
			return (Boolean) ((IFn) fn).invoke(this,arg1);
		else
			throw new UnsupportedOperationException("containsKey");}
	/**
	 * Same unboxing rule as containsKey.
	 */
	public boolean isEmpty(){
		Object fn = RT.get(__clojureFnMap,"isEmpty");
		if(fn != null)
			return (Boolean) ((IFn) fn).invoke(this);
		else
			throw new UnsupportedOperationException("isEmpty");}
	public clojure.lang.IPersistentMap meta(){
		Object fn = RT.get(__clojureFnMap,"meta");
		if(fn != null)
			return (clojure.lang.IPersistentMap) ((IFn) fn).invoke(this);
		else
			throw new UnsupportedOperationException("meta");}
	/**
	 * The function's result is ignored, since run returns nothing.
	 */
	public void run(){
		Object fn = RT.get(__clojureFnMap,"run");
		if(fn != null)
			((IFn) fn).invoke(this);
		else
			throw new UnsupportedOperationException("run");}
	public void clear(){
		Object fn = RT.get(__clojureFnMap,"clear");
		if(fn != null)
			((IFn) fn).invoke(this);
		else
			throw new UnsupportedOperationException("clear");}
	/**
	 * Key and value follow this as the second and third arguments, and the function's value comes
	 * back without a cast.
	 */
	public Object put(Object arg1,Object arg2){
		Object fn = RT.get(__clojureFnMap,"put");
		if(fn != null)
			return ((IFn) fn).invoke(this,arg1,arg2);
		else
			throw new UnsupportedOperationException("put");}
	/**
	 * Unlike the boolean methods, any Number works here, truncated by intValue.
	 */
	public int size(){
		Object fn = RT.get(__clojureFnMap,"size");
		if(fn != null)
			return ((Number) ((IFn) fn).invoke(this)).intValue();
		else
			throw new UnsupportedOperationException("size");}
	public java.util.Set keySet(){
		Object fn = RT.get(__clojureFnMap,"keySet");
		if(fn != null)
			return (java.util.Set) ((IFn) fn).invoke(this);
		else
			throw new UnsupportedOperationException("keySet");}
	public Object get(Object arg1){
		Object fn = RT.get(__clojureFnMap,"get");
		if(fn != null)
			return ((IFn) fn).invoke(this,arg1);
		else
			throw new UnsupportedOperationException("get");}
	public boolean containsValue(Object arg1){
		Object fn = RT.get(__clojureFnMap,"containsValue");
		if(fn != null)
			return (Boolean) ((IFn) fn).invoke(this,arg1);
		else
			throw new UnsupportedOperationException("containsValue");}
	/**
	 * Every fixed invoke arity from zero to eighteen looks up the same "invoke" key. One function
	 * must therefore accept each arity in use with this added first; for example, invoke(a, b)
	 * calls it with three arguments (this a b).
	 */
	public Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, Object arg10, Object arg11, Object arg12){
		Object fn = RT.get(__clojureFnMap,"invoke");
		if(fn != null)
			return ((IFn) fn).invoke(this,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8,arg9,arg10,arg11,arg12);
		else
			throw new UnsupportedOperationException("invoke");}
	public Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, Object arg10, Object arg11, Object arg12, Object arg13, Object arg14, Object arg15, Object arg16){
		Object fn = RT.get(__clojureFnMap,"invoke");
		if(fn != null)
			return ((IFn) fn).invoke(this,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8,arg9,arg10,arg11,arg12,arg13,arg14,arg15,arg16);
		else
			throw new UnsupportedOperationException("invoke");}
	/**
	 * The twenty-argument overload throws without consulting the mappings, so an "invoke" function
	 * is never reached with this many arguments.
	 */
	public Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, Object arg10, Object arg11, Object arg12, Object arg13, Object arg14, Object arg15, Object arg16, Object arg17, Object arg18, Object arg19, Object arg20){
		throw new UnsupportedOperationException("invoke");}
	public Object invoke(Object arg1, Object arg2){
		Object fn = RT.get(__clojureFnMap,"invoke");
		if(fn != null)
			return ((IFn) fn).invoke(this,arg1,arg2);
		else
			throw new UnsupportedOperationException("invoke");}
	public Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6){
		Object fn = RT.get(__clojureFnMap,"invoke");
		if(fn != null)
			return ((IFn) fn).invoke(this,arg1,arg2,arg3,arg4,arg5,arg6);
		else
			throw new UnsupportedOperationException("invoke");}
	public Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, Object arg10){
		Object fn = RT.get(__clojureFnMap,"invoke");
		if(fn != null)
			return ((IFn) fn).invoke(this,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8,arg9,arg10);
		else
			throw new UnsupportedOperationException("invoke");}
	public Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, Object arg10, Object arg11, Object arg12, Object arg13, Object arg14){
		Object fn = RT.get(__clojureFnMap,"invoke");
		if(fn != null)
			return ((IFn) fn).invoke(this,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8,arg9,arg10,arg11,arg12,arg13,arg14);
		else
			throw new UnsupportedOperationException("invoke");}
	public Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, Object arg10, Object arg11, Object arg12, Object arg13, Object arg14, Object arg15, Object arg16, Object arg17, Object arg18){
		Object fn = RT.get(__clojureFnMap,"invoke");
		if(fn != null)
			return ((IFn) fn).invoke(this,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8,arg9,arg10,arg11,arg12,arg13,arg14,arg15,arg16,arg17,arg18);
		else
			throw new UnsupportedOperationException("invoke");}
	public Object invoke(Object arg1, Object arg2, Object arg3, Object arg4){
		Object fn = RT.get(__clojureFnMap,"invoke");
		if(fn != null)
			return ((IFn) fn).invoke(this,arg1,arg2,arg3,arg4);
		else
			throw new UnsupportedOperationException("invoke");}
	public Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8){
		Object fn = RT.get(__clojureFnMap,"invoke");
		if(fn != null)
			return ((IFn) fn).invoke(this,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8);
		else
			throw new UnsupportedOperationException("invoke");}
	public Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, Object arg10, Object arg11, Object arg12, Object arg13, Object arg14, Object arg15, Object arg16, Object arg17){
		Object fn = RT.get(__clojureFnMap,"invoke");
		if(fn != null)
			return ((IFn) fn).invoke(this,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8,arg9,arg10,arg11,arg12,arg13,arg14,arg15,arg16,arg17);
		else
			throw new UnsupportedOperationException("invoke");}
	public Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, Object arg10, Object arg11, Object arg12, Object arg13){
		Object fn = RT.get(__clojureFnMap,"invoke");
		if(fn != null)
			return ((IFn) fn).invoke(this,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8,arg9,arg10,arg11,arg12,arg13);
		else
			throw new UnsupportedOperationException("invoke");}
	public Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9){
		Object fn = RT.get(__clojureFnMap,"invoke");
		if(fn != null)
			return ((IFn) fn).invoke(this,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8,arg9);
		else
			throw new UnsupportedOperationException("invoke");}
	public Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5){
		Object fn = RT.get(__clojureFnMap,"invoke");
		if(fn != null)
			return ((IFn) fn).invoke(this,arg1,arg2,arg3,arg4,arg5);
		else
			throw new UnsupportedOperationException("invoke");}
	public Object invoke(Object arg1){
		Object fn = RT.get(__clojureFnMap,"invoke");
		if(fn != null)
			return ((IFn) fn).invoke(this,arg1);
		else
			throw new UnsupportedOperationException("invoke");}
	/**
	 * Nineteen arguments are refused the same way, whatever the mappings hold.
	 */
	public Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, Object arg10, Object arg11, Object arg12, Object arg13, Object arg14, Object arg15, Object arg16, Object arg17, Object arg18, Object arg19){
		throw new UnsupportedOperationException("invoke");}
	public Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, Object arg10, Object arg11, Object arg12, Object arg13, Object arg14, Object arg15){
		Object fn = RT.get(__clojureFnMap,"invoke");
		if(fn != null)
			return ((IFn) fn).invoke(this,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8,arg9,arg10,arg11,arg12,arg13,arg14,arg15);
		else
			throw new UnsupportedOperationException("invoke");}
	public Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, Object arg10, Object arg11){
		Object fn = RT.get(__clojureFnMap,"invoke");
		if(fn != null)
			return ((IFn) fn).invoke(this,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8,arg9,arg10,arg11);
		else
			throw new UnsupportedOperationException("invoke");}
	public Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7){
		Object fn = RT.get(__clojureFnMap,"invoke");
		if(fn != null)
			return ((IFn) fn).invoke(this,arg1,arg2,arg3,arg4,arg5,arg6,arg7);
		else
			throw new UnsupportedOperationException("invoke");}
	public Object invoke(Object arg1, Object arg2, Object arg3){
		Object fn = RT.get(__clojureFnMap,"invoke");
		if(fn != null)
			return ((IFn) fn).invoke(this,arg1,arg2,arg3);
		else
			throw new UnsupportedOperationException("invoke");}
	/**
	 * With no arguments, the function receives this alone.
	 */
	public Object invoke(){
		Object fn = RT.get(__clojureFnMap,"invoke");
		if(fn != null)
			return ((IFn) fn).invoke(this);
		else
			throw new UnsupportedOperationException("invoke");}
	/**
	 * The returned object is cast to Collection, so the function must return a Java collection or
	 * nil.
	 */
	public java.util.Collection values(){
		Object fn = RT.get(__clojureFnMap,"values");
		if(fn != null)
			return (java.util.Collection) ((IFn) fn).invoke(this);
		else
			throw new UnsupportedOperationException("values");}
	/**
	 * The variadic overload also throws unconditionally, so no arity above eighteen is ever
	 * dispatched.
	 */
	public Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, Object arg10, Object arg11, Object arg12, Object arg13, Object arg14, Object arg15, Object arg16, Object arg17, Object arg18, Object arg19, Object arg20, Object... rest){
		throw new UnsupportedOperationException("invoke");}
	/**
	 * Shares nothing with "invoke"; only a function under "call" is used, and its result is
	 * returned unchanged.
	 */
	public Object call(){
		Object fn = RT.get(__clojureFnMap,"call");
		if(fn != null)
			return ((IFn) fn).invoke(this);
		else
			throw new UnsupportedOperationException("call");}
	// Throws any Throwable, checked or not, without declaring it.
	@SuppressWarnings("unchecked") private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		// The cast to T is erased and never checked at runtime. Callers infer T as
		// RuntimeException, so t leaves unchanged and no throws clause is needed.
		throw (T) t;}
}
