// Stand-in for the blocks tool's Scheme runtime module: what the screens call to set properties,
// call component methods and primitives, and open screens, plus the live-development (REPL) entries.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import kawa.standard.Scheme;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class runtime extends ModuleBody implements Runnable {
    public static final runtime $instance = new runtime();
    /** The live-development (REPL) flag: off here. */
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    /** The current form. */
    public static Object $Stthis$Mnform$St;
    /** (open-another-screen name): the current form opens the screen of that name. */
    public static final ModuleMethod open$Mnanother$Mnscreen = new ModuleMethod($instance, 1, "open-another-screen", 4097);

    public runtime() {
        ModuleInfo.register(this);
    }

    /** Nothing left to run: the module's definitions are static initialisers. */
    @Override
    public void run() {
    }

    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    public static void initRuntime() {
        setThisForm();
    }

    public static Object setAndCoerceProperty$Ex(Object component, Object propertyName, Object value, Object type) throws Throwable {
        return call(lookup(component), propertyName.toString(), new Object[] {value}, new Object[] {type});
    }

    public static Object callComponentMethod(Object component, Object methodName, LList args, LList types) throws Throwable {
        return call(lookup(component), methodName.toString(), toArray(args), toArray(types));
    }

    /** Coerces args by the type symbols in types, then applies the primitive to them. */
    public static Object callYailPrimitive(Object primitive, Object args, Object types, Object blockName) throws Throwable {
        Object[] values = toArray(args);
        Object[] typeNames = toArray(types);
        for (int i = 0; i < values.length; i++) {
            values[i] = coerce(values[i], typeNames[i], Object.class, String.valueOf(blockName));
        }
        return Scheme.apply.apply2(primitive, LList.makeList(values, 0));
    }

    public static void addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
        call($Stthis$Mnform$St, "addToFormEnvironment", new Object[] {name, value}, null);
    }

    /** Live development: builds a component in its container on the current form and initialises it. */
    public static Object addComponentWithinRepl(Object containerName, Object componentType, Object componentName, Object initThunk) throws Throwable {
        Object component = Invoke.make.apply2(componentType, lookup(containerName));
        SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, componentName, component);
        addToCurrentFormEnvironment((Symbol) componentName, component);
        if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
        }
        ((Form) $Stthis$Mnform$St).callInitialize(component);
        return component;
    }

    @Override
    public int match1(ModuleMethod proc, Object arg, CallContext ctx) {
        switch (proc.selector) {
            case 1:
                ctx.value1 = arg;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            default:
                return super.match1(proc, arg, ctx);
        }
    }

    @Override
    public Object apply1(ModuleMethod proc, Object arg) throws Throwable {
        switch (proc.selector) {
            case 1:
                ((Form) $Stthis$Mnform$St).openScreen(arg.toString());
                return null;
            default:
                return super.apply1(proc, arg);
        }
    }

    // A symbol names a component bound in the current form (the screen's lookupInFormEnvironment).
    private static Object lookup(Object component) throws Throwable {
        return component instanceof Symbol ? call($Stthis$Mnform$St, "lookupInFormEnvironment", new Object[] {component}, null) : component;
    }

    // Calls target's public method of that name taking args.length arguments, each coerced by its
    // type symbol to the parameter's type (no coercion when types is null).
    private static Object call(Object target, String name, Object[] args, Object[] types) throws Throwable {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                Class<?>[] params = method.getParameterTypes();
                Object[] values = args.clone();
                for (int i = 0; types != null && i < values.length; i++) {
                    values[i] = coerce(values[i], types[i], params[i], name);
                }
                try {
                    return method.invoke(target, values);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        throw new YailRuntimeError("No method " + name + " with " + args.length + " arguments on " + target, "Invalid method");
    }

    // By the type symbol's name: number, text, boolean; other types pass the value through.
    private static Object coerce(Object value, Object type, Class<?> to, String where) {
        String typeName = String.valueOf(type);
        switch (typeName) {
            case "number":
                Number n = value instanceof Number ? (Number) value : value instanceof CharSequence ? parse(value.toString()) : null;
                if (n == null) {
                    break;
                }
                if (to == int.class || to == Integer.class) {
                    return n.intValue();
                }
                if (to == float.class || to == Float.class) {
                    return n.floatValue();
                }
                if (to == double.class || to == Double.class) {
                    return n.doubleValue();
                }
                if (to == long.class || to == Long.class) {
                    return n.longValue();
                }
                return n;
            case "text":
                if (value == null) {
                    break;
                }
                return value.toString();
            case "boolean":
                if (value instanceof Boolean) {
                    return value;
                }
                break;
            default:
                // Types such as list and component pass through unchecked in this stub, while the
                // Scheme runtime also coerces them.
                return value;
        }
        throw new YailRuntimeError(where + ": the value " + value + " is not a " + typeName, "Invalid type");
    }

    private static Number parse(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Object[] toArray(Object list) {
        List<Object> items = new ArrayList<>();
        for (Object rest = list; rest instanceof Pair; rest = ((Pair) rest).getCdr()) {
            items.add(((Pair) rest).getCar());
        }
        return items.toArray();
    }
}
