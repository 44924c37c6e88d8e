// Stand-in for the B4A runtime's AbsObjectWrapper: the base of every B4A wrapper type.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> implements ObjectWrapper<T> {
    private T object;

    public T getObject() {
        if (object == null) throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
        return object;
    }
    public T getObjectOrNull() { return object; }
    public void setObject(T o) { object = o; }
    public boolean IsInitialized() { return object != null; }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ObjectWrapper ConvertToWrapper(ObjectWrapper w, Object o) {
        w.setObject(o instanceof ObjectWrapper ? ((ObjectWrapper) o).getObjectOrNull() : o);
        return w;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectWrapper) o = ((ObjectWrapper<?>) o).getObjectOrNull();
        return object == null ? o == null : object.equals(o);
    }
    @Override
    public int hashCode() { return object == null ? 0 : object.hashCode(); }
    @Override
    public String toString() { return object == null ? "(not initialized)" : object.toString(); }
}
