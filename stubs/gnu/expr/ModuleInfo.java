// Stand-in for part of GNU Kawa: the registry of module instances, one a module class.
package gnu.expr;

import java.util.concurrent.ConcurrentHashMap;

public class ModuleInfo {
    private static final ConcurrentHashMap<String, Object> instances = new ConcurrentHashMap<>();

    public static void register(Object instance) {
        instances.put(instance.getClass().getName(), instance);
    }

    /** The registered instance of that module class, or null. */
    public static Object find(String className) {
        return instances.get(className);
    }
}
