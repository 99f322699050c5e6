// Stand-in for part of GNU Kawa: a procedure of a module, called through the module's matchN and
// applyN under its selector.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;
import java.util.HashMap;

public class ModuleMethod extends Procedure {
    public final ModuleBody module;
    public int selector;
    private final Object name;
    /** (max << 12) | min; a negative max takes any number of arguments. */
    private final int numArgs;
    private final HashMap<Object, Object> properties = new HashMap<>();

    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        this.module = module;
        this.selector = selector;
        this.name = name;
        this.numArgs = numArgs;
    }

    /**
     * Properties are only stored here and nothing reads them back, while Kawa's procedures can
     * return them through getProperty.
     */
    public void setProperty(Object key, Object value) {
        properties.put(key, value);
    }

    @Override
    public Object apply0() throws Throwable {
        if (numArgs < 0) {
            return module.applyN(this, new Object[0]);
        }
        check(module.match0(this, CallContext.getInstance()));
        return module.apply0(this);
    }

    @Override
    public Object apply1(Object arg1) throws Throwable {
        if (numArgs < 0) {
            return module.applyN(this, new Object[] {arg1});
        }
        check(module.match1(this, arg1, CallContext.getInstance()), arg1);
        return module.apply1(this, arg1);
    }

    @Override
    public Object apply2(Object arg1, Object arg2) throws Throwable {
        if (numArgs < 0) {
            return module.applyN(this, new Object[] {arg1, arg2});
        }
        check(module.match2(this, arg1, arg2, CallContext.getInstance()), arg1, arg2);
        return module.apply2(this, arg1, arg2);
    }

    @Override
    public Object apply4(Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        if (numArgs < 0) {
            return module.applyN(this, new Object[] {arg1, arg2, arg3, arg4});
        }
        check(module.match4(this, arg1, arg2, arg3, arg4, CallContext.getInstance()), arg1, arg2, arg3, arg4);
        return module.apply4(this, arg1, arg2, arg3, arg4);
    }

    /**
     * apply3 is not overridden, so a direct three-argument call always fails in this stub, while
     * Kawa's ModuleMethod passes it to the module.
     */
    @Override
    public Object applyN(Object[] args) throws Throwable {
        return numArgs < 0 ? module.applyN(this, args) : super.applyN(args);
    }

    /** A negative match rejects the call; for a wrong type its low bits name the argument. */
    private void check(int match, Object... args) {
        if (match == 0) {
            return;
        }
        int argument = match & 0xffff;
        if ((match & ~0xffff) == ModuleBody.NO_MATCH_BAD_TYPE && argument >= 1 && argument <= args.length) {
            throw new WrongType(null, String.valueOf(name), argument, args[argument - 1]);
        }
        throw wrongArguments(args.length);
    }

    @Override
    public String toString() {
        return "#<procedure " + name + ">";
    }
}
