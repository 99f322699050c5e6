// Stand-in for part of GNU Kawa: require, which finds the one instance of a module class.
package kawa.standard;

import gnu.expr.ModuleInfo;

public class require {
    public static Object find(String className) {
        try {
            // Loading the class runs its static initialiser, which may register its instance.
            Class<?> module = Class.forName(className);
            Object instance = ModuleInfo.find(className);
            if (instance == null) {
                instance = module.getConstructor().newInstance();
                ModuleInfo.register(instance);
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
