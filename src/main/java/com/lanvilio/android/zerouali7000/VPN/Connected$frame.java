/*
 * Routes calls made through the ModuleMethod objects built in the Connected constructor to the
 * matching methods of its owner form. Each ModuleMethod carries a selector number. The matchN
 * methods check that the selector is one this class serves and that the N arguments have the types
 * the target needs, and they store those arguments in the CallContext. The applyN methods switch
 * on the same selector, cast the arguments and call the target. Selectors not listed in a switch
 * fall back to ModuleBody's own handling, and the selector numbers must stay in step with those
 * the Connected constructor assigns.
 */
package com.lanvilio.android.zerouali7000.VPN;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

public class Connected$frame extends ModuleBody {
    /**
     * The form that instance cases call into. The Connected constructor sets it right after
     * creating this frame, so any instance case reached before that would throw
     * NullPointerException; the static thunk cases in apply0 do not use it.
     */
    Connected owner;

    /**
     * Accepts one-argument calls. For a served selector it saves the argument in value1, records
     * the procedure and sets pc to the argument count, then returns 0 so the call proceeds to
     * apply1. Selectors 3 and 5 reject a non-Symbol with a nonzero code before storing anything,
     * because apply1 casts their argument to Symbol.
     */
    @Override // gnu.expr.ModuleBody
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext context) {
        switch (moduleMethod.selector) {
            // Selector 1 is the logging hook, which takes any object, so there is no type test.
            case 1:
                context.value1 = obj;
                context.proc = moduleMethod;
                context.pc = 1;
                return 0;
            // Selector 3 is also served by match2, because the environment lookup takes an
            // optional default; this one-argument form reaches the overload whose default is
            // Boolean.FALSE.
            case 3:
                if (obj instanceof Symbol) {
                    context.value1 = obj;
                    context.proc = moduleMethod;
                    context.pc = 1;
                    return 0;
                }
                return -786431;
            case 5:
                // Same Symbol test as case 3, written as an early return; the argument is stored
                // only once it passes.
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                context.value1 = obj;
                context.proc = moduleMethod;
                context.pc = 1;
                return 0;
            // Selectors 10, 11 and 12 queue a form thunk, send an error and report an exception;
            // all three take any object, so nothing is checked.
            case 10:
                context.value1 = obj;
                context.proc = moduleMethod;
                context.pc = 1;
                return 0;
            case 11:
                context.value1 = obj;
                context.proc = moduleMethod;
                context.pc = 1;
                return 0;
            case 12:
                context.value1 = obj;
                context.proc = moduleMethod;
                context.pc = 1;
                return 0;
            // Unlisted selectors, including those of the zero-, two- and four-argument methods, go
            // to ModuleBody.
            default:
                return super.match1(moduleMethod, obj, context);
        }
    }

    /**
     * Runs a call that match1 accepted, casting to Symbol only for the selectors whose match1 case
     * checked that type. Targets that return void yield Values.empty, and boolean results come
     * back as the shared Boolean.TRUE or Boolean.FALSE objects.
     */
    @Override // gnu.expr.ModuleBody
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        switch (moduleMethod.selector) {
            case 1:
                this.owner.androidLogForm(obj);
                return Values.empty;
            case 3:
                // An unbound symbol comes back as Boolean.FALSE, the default the one-argument
                // overload supplies.
                return this.owner.lookupInFormEnvironment((Symbol) obj);
            case 5:
                return this.owner.isBoundInFormEnvironment((Symbol) obj) ? Boolean.TRUE : Boolean.FALSE;
            case 10:
                this.owner.addToFormDoAfterCreation(obj);
                return Values.empty;
            case 11:
                this.owner.sendError(obj);
                return Values.empty;
            case 12:
                this.owner.processException(obj);
                return Values.empty;
            default:
                return super.apply1(moduleMethod, obj);
        }
    }

    /**
     * Two-argument counterpart of match1. Only the first argument is type-checked, and only for
     * selectors 2, 3 and 6, whose targets take a Symbol key; the second argument is a value of any
     * type. pc is set to 2 for every accepted call.
     */
    @Override // gnu.expr.ModuleBody
    public int match2(ModuleMethod moduleMethod, Object obj, Object obj2, CallContext context) {
        switch (moduleMethod.selector) {
            case 2:
                if (obj instanceof Symbol) {
                    context.value1 = obj;
                    context.value2 = obj2;
                    context.proc = moduleMethod;
                    context.pc = 2;
                    return 0;
                }
                return -786431;
            case 3:
                if (obj instanceof Symbol) {
                    context.value1 = obj;
                    context.value2 = obj2;
                    context.proc = moduleMethod;
                    context.pc = 2;
                    return 0;
                }
                return -786431;
            case 6:
                if (obj instanceof Symbol) {
                    context.value1 = obj;
                    context.value2 = obj2;
                    context.proc = moduleMethod;
                    context.pc = 2;
                    return 0;
                }
                return -786431;
            // Selectors 7, 9 and 14 take two untyped objects; the lookup handler behind 14
            // converts each to a string itself.
            case 7:
                context.value1 = obj;
                context.value2 = obj2;
                context.proc = moduleMethod;
                context.pc = 2;
                return 0;
            case 9:
                context.value1 = obj;
                context.value2 = obj2;
                context.proc = moduleMethod;
                context.pc = 2;
                return 0;
            case 14:
                context.value1 = obj;
                context.value2 = obj2;
                context.proc = moduleMethod;
                context.pc = 2;
                return 0;
            default:
                return super.match2(moduleMethod, obj, obj2, context);
        }
    }

    /**
     * Calls the target for a selector that match2 accepted. Selector 3 here is the two-argument
     * lookup, so the second argument is the value returned when the symbol is unbound.
     */
    @Override // gnu.expr.ModuleBody
    public Object apply2(ModuleMethod moduleMethod, Object obj, Object obj2) throws Throwable {
        switch (moduleMethod.selector) {
            case 2:
                this.owner.addToFormEnvironment((Symbol) obj, obj2);
                return Values.empty;
            case 3:
                return this.owner.lookupInFormEnvironment((Symbol) obj, obj2);
            case 6:
                this.owner.addToGlobalVarEnvironment((Symbol) obj, obj2);
                return Values.empty;
            case 7:
                this.owner.addToEvents(obj, obj2);
                return Values.empty;
            case 9:
                this.owner.addToGlobalVars(obj, obj2);
                return Values.empty;
            // Returns the handler bound for the component and event, or Boolean.FALSE when none is
            // bound.
            case 14:
                return this.owner.lookupHandler(obj, obj2);
            default:
                return super.apply2(moduleMethod, obj, obj2);
        }
    }

    /**
     * Four-argument entry, serving addToComponents (8) and dispatchEvent (13). Selector 13 checks
     * its arguments in order and returns a different nonzero code for each position that fails, so
     * the first wrong argument decides the code; arguments before it are already stored in the
     * context when a later one fails.
     */
    @Override // gnu.expr.ModuleBody
    public int match4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4, CallContext context) {
        switch (moduleMethod.selector) {
            // addToComponents only stores its four values in a list, so nothing is checked.
            case 8:
                context.value1 = obj;
                context.value2 = obj2;
                context.value3 = obj3;
                context.value4 = obj4;
                context.proc = moduleMethod;
                context.pc = 4;
                return 0;
            case 13:
                if (!(obj instanceof Component)) {
                    return -786431;
                }
                context.value1 = obj;
                if (!(obj2 instanceof String)) {
                    return -786430;
                }
                context.value2 = obj2;
                if (!(obj3 instanceof String)) {
                    return -786429;
                }
                context.value3 = obj3;
                if (!(obj4 instanceof Object[])) {
                    return -786428;
                }
                context.value4 = obj4;
                context.proc = moduleMethod;
                context.pc = 4;
                return 0;
            default:
                return super.match4(moduleMethod, obj, obj2, obj3, obj4, context);
        }
    }

    /**
     * The casts for selector 13 mirror the checks in match4, so they hold for any call match4
     * accepted.
     */
    @Override // gnu.expr.ModuleBody
    public Object apply4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4) throws Throwable {
        switch (moduleMethod.selector) {
            case 8:
                this.owner.addToComponents(obj, obj2, obj3, obj4);
                return Values.empty;
            case 13:
                return this.owner.dispatchEvent((Component) obj, (String) obj2, (String) obj3, (Object[]) obj4) ? Boolean.TRUE : Boolean.FALSE;
            default:
                return super.apply4(moduleMethod, obj, obj2, obj3, obj4);
        }
    }

    /**
     * Zero-argument entry. Each selector from 15 to 39 is accepted with nothing to check, storing
     * only the procedure and pc 0. These cover the null-value thunk, $define, the form-properties
     * thunk, the four event handlers and the per-component property thunks.
     */
    @Override // gnu.expr.ModuleBody
    public int match0(ModuleMethod moduleMethod, CallContext context) {
        switch (moduleMethod.selector) {
            case 15:
                context.proc = moduleMethod;
                context.pc = 0;
                return 0;
            case 16:
                context.proc = moduleMethod;
                context.pc = 0;
                return 0;
            case 17:
                context.proc = moduleMethod;
                context.pc = 0;
                return 0;
            case 18:
                context.proc = moduleMethod;
                context.pc = 0;
                return 0;
            case 19:
                context.proc = moduleMethod;
                context.pc = 0;
                return 0;
            case 20:
                context.proc = moduleMethod;
                context.pc = 0;
                return 0;
            case 21:
                context.proc = moduleMethod;
                context.pc = 0;
                return 0;
            case 22:
                context.proc = moduleMethod;
                context.pc = 0;
                return 0;
            case 23:
                context.proc = moduleMethod;
                context.pc = 0;
                return 0;
            case 24:
                context.proc = moduleMethod;
                context.pc = 0;
                return 0;
            case 25:
                context.proc = moduleMethod;
                context.pc = 0;
                return 0;
            case 26:
                context.proc = moduleMethod;
                context.pc = 0;
                return 0;
            case 27:
                context.proc = moduleMethod;
                context.pc = 0;
                return 0;
            case 28:
                context.proc = moduleMethod;
                context.pc = 0;
                return 0;
            case 29:
                context.proc = moduleMethod;
                context.pc = 0;
                return 0;
            case 30:
                context.proc = moduleMethod;
                context.pc = 0;
                return 0;
            case 31:
                context.proc = moduleMethod;
                context.pc = 0;
                return 0;
            case 32:
                context.proc = moduleMethod;
                context.pc = 0;
                return 0;
            case 33:
                context.proc = moduleMethod;
                context.pc = 0;
                return 0;
            case 34:
                context.proc = moduleMethod;
                context.pc = 0;
                return 0;
            case 35:
                context.proc = moduleMethod;
                context.pc = 0;
                return 0;
            case 36:
                context.proc = moduleMethod;
                context.pc = 0;
                return 0;
            case 37:
                context.proc = moduleMethod;
                context.pc = 0;
                return 0;
            case 38:
                context.proc = moduleMethod;
                context.pc = 0;
                return 0;
            case 39:
                context.proc = moduleMethod;
                context.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, context);
        }
    }

    /**
     * Runs the zero-argument methods. The property thunks are static methods of Connected that set
     * properties by component symbol through the runtime, so they do not use owner; $define and
     * the event handlers are instance calls on owner.
     */
    @Override // gnu.expr.ModuleBody
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            // The thunk $define queues for the *the-null-value* global variable; it yields null.
            case 15:
                return Connected.returnNull();
            case 16:
                // $define returns nothing, so the call yields Values.empty.
                this.owner.$define();
                return Values.empty;
            case 17:
                return Connected.setFormProperties();
            case 18:
                return this.owner.Connected$BackPressed();
            case 19:
                return this.owner.Connected$Initialize();
            case 20:
                // Each component has a pair of selectors: first the init thunk that run passes to
                // the runtime in the REPL, then the deferred thunk that run queues for $define.
                // Both set the same properties.
                return Connected.initHorizontalArrangement1();
            case 21:
                return Connected.initHorizontalArrangement1Deferred();
            case 22:
                return Connected.initTableArrangement1();
            case 23:
                return Connected.initTableArrangement1Deferred();
            case 24:
                return Connected.initImage1();
            case 25:
                return Connected.initImage1Deferred();
            case 26:
                return Connected.initLabel1();
            case 27:
                return Connected.initLabel1Deferred();
            case 28:
                return Connected.initHorizontalArrangement3();
            case 29:
                return Connected.initHorizontalArrangement3Deferred();
            case 30:
                return Connected.initButton1();
            case 31:
                return Connected.initButton1Deferred();
            case 32:
                // The click and ad-loaded handlers sit between the thunk pairs because selectors
                // follow the order in which the constructor creates the methods.
                return this.owner.Button1$Click();
            case 33:
                return Connected.initHorizontalArrangement2();
            case 34:
                return Connected.initHorizontalArrangement2Deferred();
            case 35:
                return Connected.initAdMobBanner1();
            case 36:
                return Connected.initAdMobBanner1Deferred();
            case 37:
                return this.owner.AdMob_Banner1$AdLoaded();
            case 38:
                return Connected.initAdMobInterstitial1();
            case 39:
                return Connected.initAdMobInterstitial1Deferred();
            default:
                return super.apply0(moduleMethod);
        }
    }
}
