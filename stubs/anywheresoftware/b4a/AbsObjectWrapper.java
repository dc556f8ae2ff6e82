// Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves; written from its
// callers in main.java and the designer script.
package anywheresoftware.b4a;

/** A wrapper holds one Android object; the code passes wrappers and unwraps them with getObject. */
public abstract class AbsObjectWrapper<T> {
    private T object;

    public T getObject() {
        return object;
    }

    public T getObjectOrNull() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public static <T> AbsObjectWrapper<T> ConvertToWrapper(AbsObjectWrapper<T> wrapper, T object) {
        wrapper.setObject(object);
        return wrapper;
    }
}
