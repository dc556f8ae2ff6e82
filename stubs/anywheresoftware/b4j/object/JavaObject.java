// Stand-in for the B4A runtime's JavaObject (anywheresoftware.b4j.object), which no registry serves;
// written from its caller in main.java: reflection on a class's static members.
package anywheresoftware.b4j.object;

import java.lang.reflect.Method;

public class JavaObject {
    private Class<?> cls;

    public void InitializeStatic(String className) throws ClassNotFoundException {
        cls = Class.forName(className);
    }

    public Object GetField(String field) throws Exception {
        return cls.getField(field).get(null);
    }

    public Object RunMethod(String method, Object[] params) throws Exception {
        for (Method m : cls.getMethods())
            if (m.getName().equals(method) && m.getParameterTypes().length == params.length)
                return m.invoke(null, params);
        throw new NoSuchMethodException(method);
    }
}
