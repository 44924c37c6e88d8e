// Stand-in for the JavaObject library: calls methods and reads fields by reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
    public JavaObject InitializeContext(BA ba) { setObject(ba.activity != null ? ba.activity : ba.context); return this; }
    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
        return this;
    }
    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        Class<?> c = Class.forName(className);
        for (java.lang.reflect.Constructor<?> k : c.getConstructors()) {
            if (k.getParameterTypes().length != (args == null ? 0 : args.length)) continue;
            try { setObject(k.newInstance(args == null ? new Object[0] : args)); return this; } catch (IllegalArgumentException e) { }
        }
        throw new NoSuchMethodException(className);
    }
    public Object RunMethod(String name, Object[] args) throws Exception {
        Object o = getObject();
        boolean isStatic = o instanceof Class;
        Class<?> c = isStatic ? (Class<?>) o : o.getClass();
        if (args == null) args = new Object[0];
        // Unlike the library, which picks an overload by matching parameter types to the
        // arguments, this tries each public method of that name and arity until invoke accepts
        // them; getMethods has no set order, so overlapping overloads may differ.
        for (Method m : c.getMethods()) {
            if (!m.getName().equals(name) || m.getParameterTypes().length != args.length) continue;
            try {
                return m.invoke(isStatic ? null : o, args);
            } catch (IllegalArgumentException e) {
                // another overload
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
            }
        }
        throw new NoSuchMethodException(c.getName() + "." + name);
    }
    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        JavaObject j = new JavaObject();
        j.setObject(RunMethod(name, args));
        return j;
    }
    public Object GetField(String name) throws Exception {
        Object o = getObject();
        Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass();
        return c.getField(name).get(o instanceof Class ? null : o);
    }
    public Object RunStaticMethod(String className, String name, Object[] args) throws Exception {
        JavaObject j = new JavaObject();
        j.InitializeStatic(className);
        return j.RunMethod(name, args);
    }
}
